/*
 * Acts as the single access point for both remote and local data: each network call goes straight
 * to the HTTP source and each storage call to the local source, with nothing transformed, cached
 * or merged on the way. Both sources are fixed at construction, and getInstance hands back one
 * shared instance, so all callers see the same local state. Network methods return the source's
 * Observable unchanged, which leaves subscription, threading and error handling to the source and
 * the caller. Local methods return plain values on the calling thread.
 */
package com.torvetec.visitors.data;

import androidx.annotation.NonNull;

import com.torvetec.visitors.data.source.MainHttpDataSource;
import com.torvetec.visitors.data.source.MainLocalDataSource;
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
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.TwHouseDetailEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.enity.TwRentDetailEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Implements both source interfaces itself, so code holding a MainRepository can call any remote
 * or local method without knowing which source serves it. Adding a method to either interface
 * requires a matching delegating override here.
 */
public class MainRepository extends BaseModel implements MainHttpDataSource, MainLocalDataSource {

    /**
     * Volatile so that a thread reading a non-null value through the unsynchronized first check in
     * getInstance also sees the fields set by the constructor.
     */
    private volatile static MainRepository INSTANCE = null;

    /**
     * Never reassigned after construction; every network method below forwards to it.
     */
    private final MainHttpDataSource mHttpDataSource;
    /**
     * Target of every storage method below; because the singleton holds it, whatever it stores is
     * shared by all callers of the repository.
     */
    private final MainLocalDataSource mLocalDataSource;

    /**
     * Private so that instances come only from getInstance. The NonNull annotations are hints
     * only: nothing here checks the arguments, so a null source would surface later as a
     * NullPointerException on the first delegated call.
     */
    private MainRepository(@NonNull MainHttpDataSource httpDataSource,
                           @NonNull MainLocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second instance when two threads both saw null before one entered the
     * block. The arguments are used only on the very first call. For example, a first call with
     * sources A and B followed by a call with C and D still returns the repository wrapping A and
     * B.
     */
    public static MainRepository getInstance(MainHttpDataSource httpDataSource,
                                             MainLocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (MainRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MainRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Returns the HTTP source's Observable as it is; the login result is not stored here, and
     * saveUser is a separate call.
     */
    @Override
    public Observable<BaseResponse<LoginRes>> login(String phone, String pwd) {
        return mHttpDataSource.login(phone, pwd);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String userId, String password) {
        return mHttpDataSource.changePassword(userId, password);
    }

    @Override
    public Observable<BaseResponse<Object>> sendVerifyCode(String phone, String isPass) {
        return mHttpDataSource.sendVerifyCode(phone, isPass);
    }

    /**
     * Both password and confirmPassword are forwarded without being compared, so any match check
     * lies outside this method.
     */
    @Override
    public Observable<BaseResponse<Object>> resetPassword(String phone, String password, String confirmPassword) {
        return mHttpDataSource.resetPassword(phone, password, confirmPassword);
    }

    @Override
    public Observable<BaseResponse<AgentInfoEntity>> getAgentInfo(String userId) {
        return mHttpDataSource.getAgentInfo(userId);
    }

    @Override
    public Observable<BaseResponse<CardRes>> getAgentCardInfo(String userId) {
        return mHttpDataSource.getAgentCardInfo(userId);
    }

    /**
     * The card entity and userId go to the HTTP source separately; this call does not update the
     * local copy held through saveCard.
     */
    @Override
    public Observable<BaseResponse<Object>> updateCardInfo(CardEntity parms, String userId) {
        return mHttpDataSource.updateCardInfo(parms, userId);
    }

    /**
     * The api string travels with the file to the HTTP source; the file itself is neither read nor
     * checked here.
     */
    @Override
    public Observable<BaseResponse<Object>> uploadFile(File file, String api) {
        return mHttpDataSource.uploadFile(file, api);
    }

    @Override
    public Observable<BaseResponse<Object>> updateSetting(UserEntity map) {
        return mHttpDataSource.updateSetting(map);
    }

    /**
     * The options map reaches the HTTP source unchanged, so its keys and values, including any
     * paging entries, must already be in the form the source expects.
     */
    @Override
    public Observable<BaseResponse<VisitorsLogListEntity>> getVisitorsLog(Map<String, String> options) {
        return mHttpDataSource.getVisitorsLog(options);
    }

    /**
     * Here the page is a String, whereas getEntrustList takes an int page, so callers convert to
     * match each signature.
     */
    @Override
    public Observable<BaseResponse<ColleagueListEntity>> getMyColleague(String userId, String page) {
        return mHttpDataSource.getMyColleague(userId, page);
    }

    @Override
    public Observable<BaseResponse<GuestListEntity>> getMyGuest(String userId, String page) {
        return mHttpDataSource.getMyGuest(userId, page);
    }

    @Override
    public Observable<BaseResponse<GuestInfosRes>> getGuestsInfo(String userId, String guiedIds) {
        return mHttpDataSource.getGuestsInfo(userId, guiedIds);
    }

    @Override
    public Observable<BaseResponse<GuestInfoRes>> getGuestInfo(String userId, String guiedId) {
        return mHttpDataSource.getGuestInfo(userId, guiedId);
    }

    @Override
    public Observable<BaseResponse<Object>> saveOrUpdateGuest(Map<String, String> options) {
        return mHttpDataSource.saveOrUpdateGuest(options);
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getPosterType(String tname) {
        return mHttpDataSource.getPosterType(tname);
    }

    @Override
    public Observable<BaseResponse<List<PosterEntity>>> getPosterData(String fileClassifyId) {
        return mHttpDataSource.getPosterData(fileClassifyId);
    }

    @Override
    public Observable<BaseResponse<ArticleListEntity>> getArticleList(Map<String, String> options) {
        return mHttpDataSource.getArticleList(options);
    }

    @Override
    public Observable<BaseResponse<ArticleDetailEntity>> getArticleInfo(String articleId) {
        return mHttpDataSource.getArticleInfo(articleId);
    }

    @Override
    public Observable<BaseResponse<ArticleListEntity>> getCompanyArticleList(Map<String, String> options) {
        return mHttpDataSource.getCompanyArticleList(options);
    }

    @Override
    public Observable<BaseResponse<ArticleEntity>> getCompanyArticleInfo(String articleId) {
        return mHttpDataSource.getCompanyArticleInfo(articleId);
    }

    @Override
    public Observable<BaseResponse<ListEntity<com.torvetec.visitors.entity.RegionEntity>>> getRegionsDatas(String parentId) {
        return mHttpDataSource.getRegionsDatas(parentId);
    }

    @Override
    public Observable<BaseResponse<String>> getConditions(String name) {
        return mHttpDataSource.getConditions(name);
    }

    @Override
    public Observable<BaseResponse<EstateSearchEntity>> getSearchEstate(String estateName, String ename, String cname) {
        return mHttpDataSource.getSearchEstate(estateName, ename, cname);
    }

    /**
     * The sale, rent and new-house list queries take Map<String, Object> options, unlike the
     * String-valued maps of the visitor log and article calls, so non-string values pass through
     * to the source.
     */
    @Override
    public Observable<BaseResponse<HouseListEntity>> getSellList(Map<String, Object> options) {
        return mHttpDataSource.getSellList(options);
    }

    @Override
    public Observable<BaseResponse<HouseDetailEntity>> getSellDetail(String houseId) {
        return mHttpDataSource.getSellDetail(houseId);
    }

    @Override
    public Observable<BaseResponse<RentListEntity>> getRentList(Map<String, Object> options) {
        return mHttpDataSource.getRentList(options);
    }

    @Override
    public Observable<BaseResponse<RentDetailEntity>> getRentDetail(String id) {
        return mHttpDataSource.getRentDetail(id);
    }

    @Override
    public Observable<BaseResponse<NewHouseListEntity>> getNewHouseList(Map<String, Object> options) {
        return mHttpDataSource.getNewHouseList(options);
    }

    @Override
    public Observable<BaseResponse<NewHouseDetailEntity>> getNewHouseDetail(String estateId) {
        return mHttpDataSource.getNewHouseDetail(estateId);
    }

    /**
     * The isCollect flag is forwarded in whatever String form the caller gives; no conversion
     * happens here.
     */
    @Override
    public Observable<BaseResponse<Object>> collectHouse(String id, String houseType, String userId, String isCollect) {
        return mHttpDataSource.collectHouse(id, houseType, userId, isCollect);
    }

    @Override
    public Observable<BaseResponse<CallLogEntity>> getCallLogInfo(String id, String from) {
        return mHttpDataSource.getCallLogInfo(id, from);
    }

    @Override
    public Observable<BaseResponse<CardDetailEntity>> getAgentAllCardInfo(String userId, String targetId) {
        return mHttpDataSource.getAgentAllCardInfo(userId, targetId);
    }

    @Override
    public Observable<BaseResponse<ProfileLabelRes>> getProfileLabel(String userId) {
        return mHttpDataSource.getProfileLabel(userId);
    }

    @Override
    public Observable<BaseResponse<Object>> addProfileVoice(File file) {
        return mHttpDataSource.addProfileVoice(file);
    }

    @Override
    public Observable<BaseResponse<Object>> updateProfile(CardEntity parms, String userId) {
        return mHttpDataSource.updateProfile(parms, userId);
    }

    @Override
    public Observable<BaseResponse<Object>> addPersonalStyle(String userId, File imgFile, String content) {
        return mHttpDataSource.addPersonalStyle(userId, imgFile, content);
    }

    @Override
    public Observable<BaseResponse<Object>> delPersonalStyle(String userId, String workStyleId) {
        return mHttpDataSource.delPersonalStyle(userId, workStyleId);
    }

    @Override
    public Observable<BaseResponse<Object>> addTrustWorker(String userId, String targetId) {
        return mHttpDataSource.addTrustWorker(userId, targetId);
    }

    @Override
    public Observable<BaseResponse<Object>> delTrustWorker(String userId, String targetId) {
        return mHttpDataSource.delTrustWorker(userId, targetId);
    }

    @Override
    public Observable<BaseResponse<Object>> updateJobPoster(CardEntity parms) {
        return mHttpDataSource.updateJobPoster(parms);
    }

    /**
     * A separate interface method from updateJobPoster that takes the same CardEntity; each
     * forwards to its own source method, so the caller chooses between them.
     */
    @Override
    public Observable<BaseResponse<Object>> updateJobPoster2(CardEntity parms) {
        return mHttpDataSource.updateJobPoster2(parms);
    }

    /**
     * The Tw detail lookups return their own entity types for sale and rent, but for new houses
     * they reuse NewHouseDetailEntity, the same type getNewHouseDetail returns.
     */
    @Override
    public Observable<BaseResponse<TwHouseDetailEntity>> getTwSellDetail(String id) {
        return mHttpDataSource.getTwSellDetail(id);
    }

    @Override
    public Observable<BaseResponse<TwRentDetailEntity>> getTwRentDetail(String id) {
        return mHttpDataSource.getTwRentDetail(id);
    }

    @Override
    public Observable<BaseResponse<NewHouseDetailEntity>> getTwNewHouseDetail(String id) {
        return mHttpDataSource.getTwNewHouseDetail(id);
    }

    @Override
    public Observable<BaseResponse<VipIntroduceRes>> getVipIntroduce() {
        return mHttpDataSource.getVipIntroduce();
    }

    @Override
    public Observable<BaseResponse<Object>> topicVip() {
        return mHttpDataSource.topicVip();
    }

    /**
     * genOrderNo emits a Long and goPay takes a Long orderNo, but getPayDetail takes a String, so
     * a caller holding the generated number converts it before asking for details.
     */
    @Override
    public Observable<BaseResponse<Long>> genOrderNo() {
        return mHttpDataSource.genOrderNo();
    }

    @Override
    public Observable<BaseResponse<OrderEntity>> goPay(Long orderNo, String payChannel, String orderChannel) {
        return mHttpDataSource.goPay(orderNo, payChannel, orderChannel);
    }

    @Override
    public Observable<BaseResponse<Object>> getPayDetail(String orderNo) {
        return mHttpDataSource.getPayDetail(orderNo);
    }

    @Override
    public Observable<BaseResponse<ShareWordRes>> getShareWords() {
        return mHttpDataSource.getShareWords();
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getShareWordType(String tname) {
        return mHttpDataSource.getShareWordType(tname);
    }

    @Override
    public Observable<BaseResponse<List<DictTypeEntity>>> getShareWordList(String keyword, String labelId, String lastWordId) {
        return mHttpDataSource.getShareWordList(keyword, labelId, lastWordId);
    }

    @Override
    public Observable<BaseResponse<Object>> addShare(String userId, String wordId) {
        return mHttpDataSource.addShare(userId, wordId);
    }

    @Override
    public Observable<BaseResponse<EntrustCountEntity>> getEntrustCount() {
        return mHttpDataSource.getEntrustCount();
    }

    @Override
    public Observable<BaseResponse<EntrustRes>> getEntrustList(String userId, int page) {
        return mHttpDataSource.getEntrustList(userId, page);
    }

    @Override
    public Observable<BaseResponse<EntrustEntity>> getEntrustDetail(String entrustId) {
        return mHttpDataSource.getEntrustDetail(entrustId);
    }

    @Override
    public Observable<BaseResponse<Object>> updateEntrust(String id) {
        return mHttpDataSource.updateEntrust(id);
    }

    @Override
    public Observable<BaseResponse<Object>> sendReport(String content, String userId) {
        return mHttpDataSource.sendReport(content, userId);
    }


    /**
     * Unlike every other network method, the result is not wrapped in BaseResponse, so callers get
     * the raw list directly.
     */
    @Override
    public Observable<List<String>> test() {
        return mHttpDataSource.test();
    }

    /**
     * The storage methods return plain values or nothing and run on whichever thread calls them,
     * since nothing here switches threads. Any blocking the local source does therefore happens on
     * the caller's thread.
     */
    @Override
    public void saveUser(UserEntity user) {
        mLocalDataSource.saveUser(user);
    }

    @Override
    public UserEntity getUser() {
        return mLocalDataSource.getUser();
    }

    /**
     * Forwards only the user clear; nothing in this method clears the card or card detail
     * separately.
     */
    @Override
    public void clearUser() {
        mLocalDataSource.clearUser();
    }

    @Override
    public void saveCard(CardEntity card) {
        mLocalDataSource.saveCard(card);
    }

    @Override
    public CardEntity getCard() {
        return mLocalDataSource.getCard();
    }

    @Override
    public void saveCardDetail(CardDetailEntity card) {
        mLocalDataSource.saveCardDetail(card);
    }

    @Override
    public CardDetailEntity getCardDetail() {
        return mLocalDataSource.getCardDetail();
    }

    /**
     * There are two overloads, one for a single message and one for a list; Java picks between
     * them at compile time from the argument's declared type, and both simply forward.
     */
    @Override
    public void insertTwMsg(TwMsg msg) {
        mLocalDataSource.insertTwMsg(msg);
    }

    @Override
    public void insertTwMsg(List<TwMsg> msgs) {
        mLocalDataSource.insertTwMsg(msgs);
    }

    /**
     * start and count are passed through without range checks, so a negative or oversized value
     * reaches the local source unchanged.
     */
    @Override
    public List<TwMsg> getLocalChatHistory(String fromId, int start, int count) {
        return mLocalDataSource.getLocalChatHistory(fromId, start, count);
    }

    @Override
    public void setReaded(String fromId) {
        mLocalDataSource.setReaded(fromId);
    }

    /**
     * The no-argument overload and the fromId overload each forward to the matching local
     * overload; the repository neither caches nor adds up counts.
     */
    @Override
    public long getUnreadTwMsgCount() {
        return mLocalDataSource.getUnreadTwMsgCount();
    }

    @Override
    public long getUnreadTwMsgCount(String fromId) {
        return mLocalDataSource.getUnreadTwMsgCount(fromId);
    }

    /**
     * This parameter is named from, while the other chat methods use fromId; it is forwarded in
     * the same way.
     */
    @Override
    public void clearTwMsg(String from) {
        mLocalDataSource.clearTwMsg(from);
    }

    @Override
    public void insertMissCall(CallEntity callEntity) {
        mLocalDataSource.insertMissCall(callEntity);
    }

    /**
     * count is forwarded unchanged, so the local source alone limits the list size.
     */
    @Override
    public List<CallEntity> getMissCallList(int count) {
        return mLocalDataSource.getMissCallList(count);
    }

    @Override
    public long getMissCallCount() {
        return mLocalDataSource.getMissCallCount();
    }

    /**
     * Takes the whole CallEntity rather than an id, so the caller must hold the entity, for
     * example one returned by getMissCallList.
     */
    @Override
    public void delMissCall(CallEntity callEntity) {
        mLocalDataSource.delMissCall(callEntity);
    }

    @Override
    public void clearAllMissCall() {
        mLocalDataSource.clearAllMissCall();
    }
}
