/*
 * Declares the app's remote data calls. Each method returns an RxJava Observable, so callers get
 * the result by subscribing rather than from the return value. Every method except test wraps its
 * payload in mvvmhabit's BaseResponse, and Object marks calls with no typed body. Inputs are
 * mostly plain strings (agent ids, encrypted agent ids, city ids), entities for card and user
 * updates, Files for uploads, and Map parameter bags for list queries. Beyond genOrderNo yielding
 * a Long of the same type that goPay takes as partnerBizNumber, no shared state or call order is
 * declared here.
 */
package com.torvetec.visitors.data.source;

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

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Has implementations only, no defaults or state, so every call's behaviour comes from whichever
 * class implements it.
 */
public interface MainHttpDataSource {

    /**
     * This is the only method whose stream carries a bare list with no BaseResponse envelope
     * around it.
     */
    Observable<List<String>> test();

    /**
     * Credentials go in as plain strings, and the LoginRes payload comes back inside the envelope.
     */
    Observable<BaseResponse<LoginRes>> login(String username, String password);

    /**
     * The payload type is Object, so callers can rely only on the BaseResponse envelope and not on
     * a typed body.
     */
    Observable<BaseResponse<Object>> changePassword(String oldPassword, String newPassword);

    /**
     * Takes a java.io.File plus a fileType string; addPersonalStyle and addProfileVoice also take
     * a File.
     */
    Observable<BaseResponse<Object>> uploadFile(File file, String fileType);

    /**
     * The plural call is keyed by agentId and returns GuestInfosRes, while the singular call after
     * it accepts a value that may be a phone or an id.
     */
    Observable<BaseResponse<GuestInfosRes>> getGuestsInfo(String agentId, String cityId);

    Observable<BaseResponse<GuestInfoRes>> getGuestInfo(String guestPhoneOrId, String cityId);

    /**
     * The payload arrives as a single String rather than a typed entity.
     */
    Observable<BaseResponse<String>> getConditions(String conditionType);

    /**
     * All four arguments are strings, including houseType and postionUp, so no type checking
     * constrains their values.
     */
    Observable<BaseResponse<Object>> collectHouse(String agentId, String houseId, String houseType, String postionUp);

    /**
     * 获取经纪人名片
     */
    Observable<BaseResponse<CardRes>> getAgentCardInfo(String agentId);

    /**
     * 获取名片全部数据
     */
    Observable<BaseResponse<CardDetailEntity>> getAgentAllCardInfo(String agentEncryptId, String cityId);

    /**
     * 获取经纪人数据
     */
    Observable<BaseResponse<AgentInfoEntity>> getAgentInfo(String encryptAgentId);

    /**
     * 保存经纪人数据
     */
    Observable<BaseResponse<Object>> updateCardInfo(CardEntity cardEntity, String encryptAgentId);

    /**
     * 保存经纪人简介
     */
    Observable<BaseResponse<Object>> updateProfile(CardEntity cardEntity, String encryptAgentId);

    /**
     * 上传工牌
     */
    Observable<BaseResponse<Object>> updateJobPoster(CardEntity cardEntity);

    /**
     * 上传证件照
     */
    Observable<BaseResponse<Object>> updateJobPoster2(CardEntity cardEntity);

    /**
     * 获取委托信息
     */
    Observable<BaseResponse<EntrustRes>> getEntrustList(String encryptAgentId, int type);

    /**
     * 获取委托信息详情
     */
    Observable<BaseResponse<EntrustEntity>> getEntrustDetail(String entrustId);

    /**
     * 修改委托信息
     */
    Observable<BaseResponse<Object>> updateEntrust(String commissionData);

    /**
     * 获取委托信息数量
     */
    Observable<BaseResponse<EntrustCountEntity>> getEntrustCount();

    /**
     * 删除个人风格
     */
    Observable<BaseResponse<Object>> delPersonalStyle(String agentStyleStr, String encryptAgentId);

    /**
     * 更新个人风格
     */
    Observable<BaseResponse<Object>> addPersonalStyle(String styleValue, File file, String encryptAgentId);

    /**
     * 经纪圈分享全部
     */
    Observable<BaseResponse<ShareWordRes>> getShareWords();

    /**
     * 经纪圈分享
     */
    Observable<BaseResponse<List<DictTypeEntity>>> getShareWordList(String agentId, String filterId,
                                                                              String cityId);

    /**
     * 经纪圈分享
     */
    Observable<BaseResponse<List<DictTypeEntity>>> getShareWordType(String type);

    /**
     * 经纪圈分享添加
     */
    Observable<BaseResponse<Object>> addShare(String agentId, String typeName);

    /**
     * 上交易列表
     */
    Observable<BaseResponse<HouseListEntity>> getSellList(Map<String, Object> params);

    /**
     * 上交易
     */
    Observable<BaseResponse<HouseDetailEntity>> getSellDetail(String id);

    /**
     * 上租赁
     */
    Observable<BaseResponse<RentDetailEntity>> getRentDetail(String id);

    /**
     * 新上出租
     */
    Observable<BaseResponse<RentListEntity>> getRentList(Map<String, Object> params);

    /**
     * 搜索楼盘
     */
    Observable<BaseResponse<EstateSearchEntity>> getSearchEstate(String encryptAgentId, String keyword, String debugMode);

    /**
     * 新上楼盘
     */
    Observable<BaseResponse<NewHouseListEntity>> getNewHouseList(Map<String, Object> params);

    /**
     * 新上楼盘详情
     */
    Observable<BaseResponse<NewHouseDetailEntity>> getNewHouseDetail(String id);

    /**
     * TW新上出售
     */
    Observable<BaseResponse<TwHouseDetailEntity>> getTwSellDetail(String twRoomId);

    /**
     * TW出租出售
     */
    Observable<BaseResponse<TwRentDetailEntity>> getTwRentDetail(String twRoomId);

    /**
     * TW新上楼盘详情
     */
    Observable<BaseResponse<NewHouseDetailEntity>> getTwNewHouseDetail(String twRoomId);

    /**
     * 服务协议
     */
    Observable<BaseResponse<ArticleEntity>> getCompanyArticleInfo(String id);

    /**
     * 服务协议
     */
    Observable<BaseResponse<ArticleListEntity>> getCompanyArticleList(Map<String, String> params);

    /**
     * 敬请期待
     */
    Observable<BaseResponse<Object>> topicVip();

    /**
     * 通用举报
     */
    Observable<BaseResponse<Object>> sendReport(String reportType, String id);

    /**
     * 验证码接口
     */
    Observable<BaseResponse<Object>> sendVerifyCode(String phone, String validCodeType);
    
    /**
     * 修改密码
     */
    Observable<BaseResponse<Object>> resetPassword(String mobile, String validCode, String newPwd);

    /**
     * 打卡记录
     */
    Observable<BaseResponse<VisitorsLogListEntity>> getVisitorsLog(Map<String, String> params);

    /**
     * 生成订单号
     */
    Observable<BaseResponse<Long>> genOrderNo();

    /**
     * 获取第三方应用支付详情
     */
    Observable<BaseResponse<OrderEntity>> goPay(Long partnerBizNumber, String payType, String productName);

    /**
     * 获取支付详情
     */
    Observable<BaseResponse<Object>> getPayDetail(String orderIdStr);

    /**
     * 经纪圈设置
     */
    Observable<BaseResponse<Object>> updateSetting(UserEntity userEntity);

    /**
     * 添加信任员工
     */
    Observable<BaseResponse<Object>> addTrustWorker(String trustAgentId, String encryptAgentId);

    /**
     * 删除信任员工
     */
    Observable<BaseResponse<Object>> delTrustWorker(String trustAgentId, String encryptAgentId);

    /**
     * 推广名片
     */
    Observable<BaseResponse<List<PosterEntity>>> getPosterData(String encryptAgentId);

    /**
     * 获取海报类型
     */
    Observable<BaseResponse<List<DictTypeEntity>>> getPosterType(String groupType);

    /**
     * The page number is passed as a String, not an int, and getMyColleague below follows the same
     * convention.
     */
    Observable<BaseResponse<GuestListEntity>> getMyGuest(String agentId, String page);

    Observable<BaseResponse<ColleagueListEntity>> getMyColleague(String agentId, String page);

    /**
     * The whole guest record travels as a String-to-String map, with no typed entity; keys and
     * values are not checked by this signature.
     */
    Observable<BaseResponse<Object>> saveOrUpdateGuest(Map<String, String> dataMap);

    /**
     * Only agentId is taken, and the result is a ProfileLabelRes.
     */
    Observable<BaseResponse<ProfileLabelRes>> getProfileLabel(String agentId);

    /**
     * Both clientNumber and agentId are plain strings.
     */
    Observable<BaseResponse<CallLogEntity>> getCallLogInfo(String clientNumber, String agentId);

    /**
     * The query bag is Map<String, String>, like getCompanyArticleList and unlike the Map<String,
     * Object> used by getSellList, and both article list calls return ArticleListEntity.
     */
    Observable<BaseResponse<ArticleListEntity>> getArticleList(Map<String, String> params);

    /**
     * The result is ArticleDetailEntity, a different type from the ArticleEntity that
     * getCompanyArticleInfo returns.
     */
    Observable<BaseResponse<ArticleDetailEntity>> getArticleInfo(String articleId);

    /**
     * Takes no arguments at all.
     */
    Observable<BaseResponse<VipIntroduceRes>> getVipIntroduce();

    /**
     * Only the File is passed, with no agent id among the arguments, unlike addPersonalStyle.
     */
    Observable<BaseResponse<Object>> addProfileVoice(File file);

    /**
     * The payload is a ListEntity typed with RegionEntity, named in full because it is not
     * imported.
     */
    Observable<BaseResponse<ListEntity<com.torvetec.visitors.entity.RegionEntity>>> getRegionsDatas(String regionCode);
}
