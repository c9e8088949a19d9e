/*
 * Turns the app's data requests into calls on a MainService held by a lazily created singleton.
 * Most methods pass their arguments straight through. Others first assemble a string or object
 * map, or a multipart form body, before calling the service. Several methods fill in the logged-in
 * agent's id or mobile from two cached fields, which are loaded from the repository's current user
 * on first use. getInstance must run before any request, and the service given on the first call
 * is kept until destroyInstance clears the singleton. Every method returns the service's
 * Observable without subscribing to it.
 */
package com.torvetec.visitors.data.source.http;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.source.MainHttpDataSource;
import com.torvetec.visitors.data.source.http.service.MainService;
import com.torvetec.visitors.entity.AgentInfoEntity;
import com.torvetec.visitors.entity.ArticleDetailEntity;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.ArticleListEntity;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.CardRes;
import com.torvetec.visitors.entity.ColleagueListEntity;
import com.torvetec.visitors.entity.DictTypeEntity;
import com.torvetec.visitors.entity.EntrustCountEntity;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.entity.EntrustRes;
import com.torvetec.visitors.entity.EstateSearchEntity;
import com.torvetec.visitors.entity.GuestInfoRes;
import com.torvetec.visitors.entity.GuestInfosRes;
import com.torvetec.visitors.entity.GuestListEntity;
import com.torvetec.visitors.entity.HouseDetailEntity;
import com.torvetec.visitors.entity.HouseListEntity;
import com.torvetec.visitors.entity.ListEntity;
import com.torvetec.visitors.entity.LoginRes;
import com.torvetec.visitors.entity.NewHouseDetailEntity;
import com.torvetec.visitors.entity.NewHouseListEntity;
import com.torvetec.visitors.entity.OrderEntity;
import com.torvetec.visitors.entity.PosterEntity;
import com.torvetec.visitors.entity.ProfileLabelRes;
import com.torvetec.visitors.entity.RentDetailEntity;
import com.torvetec.visitors.entity.RentListEntity;
import com.torvetec.visitors.entity.ShareWordRes;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.entity.VipIntroduceRes;
import com.torvetec.visitors.entity.VisitorsLogListEntity;
import com.torvetec.visitors.im.enity.TwHouseDetailEntity;
import com.torvetec.visitors.im.enity.TwRentDetailEntity;
import com.torvetec.visitors.utils.Config;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringUtils;

public class MainHttpDataSourceImpl implements MainHttpDataSource {

    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread reading a
     * non-null value here also sees the fully constructed object with apiService already assigned.
     */
    private static volatile MainHttpDataSourceImpl INSTANCE;

    /**
     * Every network request goes through this service; it is set once in the constructor and never
     * replaced.
     */
    private MainService apiService;

    /**
     * Cached id of the logged-in agent, filled by getAgentId on first use and reused for the life
     * of this instance.
     */
    private String mAgentId;
    /**
     * Cached mobile of the logged-in agent, filled by getMobile the same way and kept until the
     * instance is discarded.
     */
    private String mMobile;

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance. The apiService
     * argument only matters on the call that creates the instance; later calls return the existing
     * one and ignore it.
     */
    public static MainHttpDataSourceImpl getInstance(MainService apiService) {
        if (INSTANCE == null) {
            synchronized (MainHttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MainHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new instance, so both cached user fields start
     * empty again and are reloaded from the repository.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private MainHttpDataSourceImpl(MainService apiService) {
        this.apiService = apiService;
    }

    /**
     * 获取经纪人id
     */
    public String getAgentId() {
        // isEmpty is true for both null and "", so the lookup is repeated on every call until it
        // yields a non-empty id. It expects getUser() to return a user at that point.
        if (StringUtils.isEmpty(mAgentId)) {
            mAgentId = Injection.provideRepository().getUser().getId();
        }
        return mAgentId;
    }

    /**
     * 获取经纪人手机号
     */
    public String getMobile() {
        // Same lazy pattern as getAgentId: a null or empty cached value triggers a fresh read of
        // the current user's mobile.
        if (StringUtils.isEmpty(mMobile)) {
            mMobile = Injection.provideRepository().getUser().getMobile();
        }
        return mMobile;
    }

    @Override
    public Observable<BaseResponse<LoginRes>> login(String username, String password) {
        return apiService.login(username, password);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String oldPassword, String newPassword) {
        // The account is identified by the cached mobile, so callers supply only the two
        // passwords.
        return apiService.changePassword(getMobile(), oldPassword, newPassword);
    }

    @Override
    public Observable<BaseResponse<Object>> sendVerifyCode(String mobile, String flg) {
        return apiService.sendVerifyCode(mobile, flg);
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String mobile, String verifyCode, String newPassword) {
        return apiService.resetPassword(mobile, verifyCode, newPassword);
    }

    @Override
    public Observable<BaseResponse<AgentInfoEntity>> getAgentInfo(String agentId) {
        return apiService.getAgentInfo(agentId);
    }

    @Override
    public Observable<BaseResponse<CardRes>> getAgentCardInfo(String agentId) {
        return apiService.getAgentCardInfo(agentId);
    }

    @Override
    public Observable<BaseResponse<Object>> updateCardInfo(CardEntity entity, String avatar) {
        // The five fields put here are always sent, even when a getter returns null, because
        // HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("agentId", entity.getAgentId());
        map.put("username", entity.getUsername());
        map.put("mobile", entity.getMobile());
        map.put("wechatNum", entity.getWechatNum());
        map.put("companyAddress", entity.getCompanyAddress());
        // lng and lat are sent as a pair, but only lng is tested. So a non-empty lng with a null
        // lat still puts a null "lat" entry.
        if (StringUtils.isNotEmpty(entity.getLng())) {
            map.put("lng", entity.getLng());
            map.put("lat", entity.getLat());
        }
        // The QR code is optional and is left out of the form when null or empty.
        if (StringUtils.isNotEmpty(entity.getWechatQrCode())) {
            map.put("wechatQrCode", entity.getWechatQrCode());
        }
        // The avatar comes in as a separate argument rather than from the entity, and it is left
        // out when null or empty.
        if (StringUtils.isNotEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        return apiService.updateCardInfo(map);
    }

    @Override
    public Observable<BaseResponse<Object>> uploadFile(File file, String businessType) {
        // The form has two parts: a "file" part with the file's own name and a generic
        // octet-stream type, and a "businessType" text part. setType(FORM) is needed because
        // OkHttp's builder defaults to multipart/mixed rather than multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.addFormDataPart("businessType", businessType);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return apiService.uploadFile(multipartBody);
    }

    @Override
    public Observable<BaseResponse<Object>> updateSetting(UserEntity entity) {
        // A null or empty activeReply is replaced with "" on the caller's entity itself. This
        // keeps that key from ever carrying null, and the change stays visible to the caller. The
        // other three values may still be null.
        if (StringUtils.isEmpty(entity.getActiveReply())) entity.setActiveReply("");
        Map<String, String> map = new HashMap<>();
        map.put("id", entity.getId());
        map.put("activeReply", entity.getActiveReply());
        map.put("houseRemind", entity.getHouseRemind());
        map.put("articleRemind", entity.getArticleRemind());
        return apiService.updateSetting(map);
    }

    @Override
    public Observable<BaseResponse<VisitorsLogListEntity>> getVisitorsLog(Map<String, String> map) {
        return apiService.getVisitorsLog(map);
    }

    @Override
    public Observable<BaseResponse<ColleagueListEntity>> getMyColleague(String companyCode, String keyword) {
        return apiService.getMyColleague(companyCode, keyword);
    }

    @Override
    public Observable<BaseResponse<GuestListEntity>> getMyGuest(String agentId, String keyword) {
        return apiService.getMyGuest(agentId, keyword);
    }

    @Override
    public Observable<BaseResponse<GuestInfosRes>> getGuestsInfo(String agentId, String registIds) {
        return apiService.getGuestsInfo(agentId, registIds);
    }

    @Override
    public Observable<BaseResponse<GuestInfoRes>> getGuestInfo(String agentId, String csid) {
        return apiService.getGuestInfo(agentId, csid);
    }

    @Override
    public Observable<BaseResponse<Object>> saveOrUpdateGuest(Map<String, String> map) {
        return apiService.saveOrUpdateGuest(map);
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getPosterType(String usetype) {
        return apiService.getPosterType(usetype);
    }

    @Override
    public Observable<BaseResponse<List<PosterEntity>>> getPosterData(String typeid) {
        return apiService.getPosterData(typeid);
    }

    @Override
    public Observable<BaseResponse<ArticleListEntity>> getArticleList(Map<String, String> map) {
        return apiService.getArticleList(map);
    }

    @Override
    public Observable<BaseResponse<ArticleDetailEntity>> getArticleInfo(String artid) {
        return apiService.getArticleInfo(artid);
    }

    @Override
    public Observable<BaseResponse<ArticleListEntity>> getCompanyArticleList(Map<String, String> map) {
        return apiService.getCompanyArticleList(map);
    }

    @Override
    public Observable<BaseResponse<ArticleEntity>> getCompanyArticleInfo(String artid) {
        return apiService.getCompanyArticleInfo(artid);
    }

    @Override
    public Observable<BaseResponse<ListEntity<com.torvetec.visitors.entity.RegionEntity>>> getRegionsDatas(String parentId) {
        return apiService.getRegionsDates(parentId);
    }

    @Override
    public Observable<BaseResponse<String>> getConditions(String condiType) {
        return apiService.getConditions(condiType);
    }

    @Override
    public Observable<BaseResponse<EstateSearchEntity>> getSearchEstate(String estateName, String bizType, String cityId) {
        return apiService.getSearchEstate(estateName, bizType, cityId);
    }

    /**
     * This map and the rent and new-house list maps are passed through unchanged, so the caller
     * builds all filter and paging keys.
     */
    @Override
    public Observable<BaseResponse<HouseListEntity>> getSellList(Map<String, Object> map) {
        return apiService.getSellList(map);
    }

    @Override
    public Observable<BaseResponse<HouseDetailEntity>> getSellDetail(String sellId) {
        // Detail lookups send the cached agent id together with the house id. On the first call
        // this may trigger a repository read through getAgentId.
        return apiService.getSellDetail(getAgentId(), sellId);
    }

    @Override
    public Observable<BaseResponse<RentListEntity>> getRentList(Map<String, Object> map) {
        return apiService.getRentList(map);
    }

    @Override
    public Observable<BaseResponse<RentDetailEntity>> getRentDetail(String rentId) {
        return apiService.getRentDetail(getAgentId(), rentId);
    }

    @Override
    public Observable<BaseResponse<NewHouseListEntity>> getNewHouseList(Map<String, Object> map) {
        return apiService.getNewHouseList(map);
    }

    @Override
    public Observable<BaseResponse<NewHouseDetailEntity>> getNewHouseDetail(String newHouseId) {
        return apiService.getNewHouseDetail(getAgentId(), newHouseId);
    }

    @Override
    public Observable<BaseResponse<Object>> collectHouse(String type, String idType, String status, String houseId) {
        // Only agentId is filled in here, from the cache. The collect type, id type, status and
        // house id are sent exactly as given.
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", getAgentId());
        map.put("type", type);
        map.put("idType", idType);
        map.put("status", status);
        map.put("houseId", houseId);
        return apiService.collectHouse(map);
    }

    @Override
    public Observable<BaseResponse<CallLogEntity>> getCallLogInfo(String agentId, String csId) {
        return apiService.getCallLogInfo(agentId, csId);
    }

    @Override
    public Observable<BaseResponse<CardDetailEntity>> getAgentAllCardInfo(String agentId, String csId) {
        return apiService.getAgentAllCardInfo(agentId, csId);
    }

    @Override
    public Observable<BaseResponse<ProfileLabelRes>> getProfileLabel(String agentId) {
        return apiService.getProfileLabel(agentId);
    }

    @Override
    public Observable<BaseResponse<Object>> addProfileVoice(File file) {
        // Same form layout as uploadFile, but with no businessType part, so the body holds only
        // the file.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return apiService.addProfileVoice(multipartBody);
    }

    @Override
    public Observable<BaseResponse<Object>> updateProfile(CardEntity entity, String labelIds) {
        // wordBrief, homeShow and schoolShow are always sent. The address, school, voice and label
        // fields are added only when non-empty. voiceTimes is tied to voiceBrief and is gated on
        // voiceBrief alone.
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", entity.getAgentId());
        map.put("wordBrief", entity.getWordBrief());
        map.put("homeShow", entity.getHomeShow());
        map.put("schoolShow", entity.getSchoolShow());
        if (StringUtils.isNotEmpty(entity.getHomeAddress()))
            map.put("homeAddress", entity.getHomeAddress());
        if (StringUtils.isNotEmpty(entity.getSchoolName()))
            map.put("schoolName", entity.getSchoolName());
        if (StringUtils.isNotEmpty(entity.getVoiceBrief())) {
            map.put("voiceBrief", entity.getVoiceBrief());
            map.put("voiceTimes", entity.getVoiceTimes());
        }
        if (StringUtils.isNotEmpty(labelIds)) {
            map.put("labelIds", labelIds);
        }
        return apiService.updateProfile(map);
    }

    @Override
    public Observable<BaseResponse<Object>> addPersonalStyle(String agentId, File file, String imgBrief) {
        // Adds two text parts, agentId and imgBrief, after the file part. Unlike most agent calls
        // here, the agent id comes from the argument rather than the cache.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.addFormDataPart("agentId", agentId);
        builder.addFormDataPart("imgBrief", imgBrief);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return apiService.addPersonalStyle(multipartBody);
    }

    @Override
    public Observable<BaseResponse<Object>> delPersonalStyle(String agentId, String trustId) {
        return apiService.delPersonalStyle(agentId, trustId);
    }

    @Override
    public Observable<BaseResponse<Object>> addTrustWorker(String agentId, String trustMobile) {
        return apiService.addTrustWorker(agentId, trustMobile);
    }

    @Override
    public Observable<BaseResponse<Object>> delTrustWorker(String agentId, String trustId) {
        return apiService.delTrustWorker(agentId, trustId);
    }

    @Override
    public Observable<BaseResponse<Object>> updateJobPoster(CardEntity entity) {
        Map<String, Object> map = new HashMap<>();
        // The agent id comes from the cache rather than entity.getAgentId(), which is what
        // updateProfile uses. The poster image is sent only when non-empty, while the show flag is
        // always sent.
        map.put("agentId", getAgentId());
        map.put("posterJobShow", entity.getPosterJobShow());
        if (StringUtils.isNotEmpty(entity.getPosterJobImg()))
            map.put("posterJobImg", entity.getPosterJobImg());
        return apiService.updateJobPoster(map);
    }

    @Override
    public Observable<BaseResponse<Object>> updateJobPoster2(CardEntity entity) {
        // Same shape as updateJobPoster, but it carries the contact-us flag and image and goes to
        // a separate service call.
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", getAgentId());
        map.put("contactUsShow", entity.getContactUsShow());
        if (StringUtils.isNotEmpty(entity.getContactUsImg()))
            map.put("contactUsImg", entity.getContactUsImg());
        return apiService.updateJobPoster2(map);
    }

    @Override
    public Observable<BaseResponse<TwHouseDetailEntity>> getTwSellDetail(String twSellId) {
        // The three Tw detail calls send only the listing id, with no agent id.
        return apiService.getTwSellDetail(twSellId);
    }

    @Override
    public Observable<BaseResponse<TwRentDetailEntity>> getTwRentDetail(String twRentId) {
        return apiService.getTwRentDetail(twRentId);
    }

    @Override
    public Observable<BaseResponse<NewHouseDetailEntity>> getTwNewHouseDetail(String twNewHouseId) {
        return apiService.getTwNewHouseDetail(twNewHouseId);
    }

    @Override
    public Observable<BaseResponse<VipIntroduceRes>> getVipIntroduce() {
        // VIP calls identify the user by the cached mobile instead of the agent id.
        return apiService.getVipIntroduce(getMobile());
    }

    @Override
    public Observable<BaseResponse<Object>> topicVip() {
        return apiService.topicVip(getMobile());
    }

    @Override
    public Observable<BaseResponse<Long>> genOrderNo() {
        return apiService.genOrderNo();
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> goPay(Long orderNo, String depositType, String attributeType) {
        // useEnv depends on Config.isYsServer: "demo" when it is true, "online" when false. openId
        // is filled with the agent's cached mobile. tradeType 4 and amount 1 are fixed values
        // stored as Integer, and orderNo is stored as a Long, the same type genOrderNo emits.
        Map<String, Object> map = new HashMap<>();
        map.put("useEnv", Config.isYsServer ? "demo" : "online");
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("openId", getMobile());
        map.put("orderNo", orderNo);
        map.put("depositType", depositType);
        map.put("tradeType", 4);
        map.put("amount",1);
        map.put("attributeType",attributeType);
        return apiService.goPay(map);
    }

    @Override
    public Observable<BaseResponse<Object>> getPayDetail(String orderNo) {
        return apiService.getPayDetail(orderNo);
    }

    @Override
    public Observable<BaseResponse<ShareWordRes>> getShareWords() {
        return apiService.getShareWords();
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getShareWordType(String idType) {
        return apiService.getShareWordType(idType);
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getShareWordList(String dictType, String idType, String houseId) {
        // The three arguments are sent under keys of the same names, with no agent id added.
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", dictType);
        map.put("idType", idType);
        map.put("houseId", houseId);
        return apiService.getShareWordList(map);
    }

    @Override
    public Observable<BaseResponse<Object>> addShare(String idType, String houseId) {
        // Records a share for the current agent. shareTo is fixed to "wx", so every share sent
        // from here carries that target.
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", getAgentId());
        map.put("idType", idType);
        map.put("houseId", houseId);
        map.put("shareTo","wx");
        return apiService.addShare(map);
    }

    @Override
    public Observable<BaseResponse<EntrustCountEntity>> getEntrustCount() {
        return apiService.getEntrustCount(getMobile());
    }

    @Override
    public Observable<BaseResponse<EntrustRes>> getEntrustList(String entrustType, int i) {
        // Paging: the index i is sent as given and the page size is fixed at 10. For example, i =
        // 2 asks for index 2 with up to 10 entries; whether index counts pages or items is decided
        // by the server.
        Map<String, Object> map = new HashMap<>();
        map.put("shareMobile", getMobile());
        map.put("entrustType", entrustType);
        map.put("index", i);
        map.put("pageSize", 10);
        return apiService.getEntrustList(map);
    }

    @Override
    public Observable<BaseResponse<EntrustEntity>> getEntrustDetail(String csid) {
        // The entrust calls identify the agent in different ways: the count, list and detail calls
        // use the cached mobile, while updateEntrust uses the cached agent id.
        return apiService.getEntrustDetail(csid, getMobile());
    }

    @Override
    public Observable<BaseResponse<Object>> updateEntrust(String csid) {
        return apiService.updateEntrust(csid, getAgentId());
    }

    @Override
    public Observable<BaseResponse<Object>> sendReport(String mobile, String entrustNo) {
        // The agent's own mobile goes first, followed by the target mobile and the entrust number,
        // in the order the service call expects.
        return apiService.sendReport(getMobile(), mobile, entrustNo);
    }

    @Override
    public Observable<List<String>> test() {
        // Builds the strings "0" to "9" locally, with no service call.
        List<String> list = new ArrayList<>();
        for (int i = 0;i <10; i ++) {
            list.add(String.valueOf(i));
        }
        // delay(1, SECONDS) holds the single list emission for one second on RxJava's computation
        // scheduler, so subscribers receive it off the subscribing thread.
        return Observable.just(list).delay(1, TimeUnit.SECONDS);
    }
}
