/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit generates the implementation, and
 * each relative path resolves against the base URL of the Retrofit instance that creates the
 * service. Every call returns an RxJava Observable of BaseResponse<T>, and nothing is sent until
 * it is subscribed. Parameters travel three ways: @Field and @FieldMap go in a form-encoded body,
 * which needs @FormUrlEncoded. @Query and @QueryMap go in the URL, even on POST. A prebuilt
 * MultipartBody carries file uploads.
 */
package com.torvetec.visitors.data.source.http.service;

import com.torvetec.visitors.entity.AgentInfoEntity;
import com.torvetec.visitors.entity.ArticleDetailEntity;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.ArticleListEntity;
import com.torvetec.visitors.entity.CallLogEntity;
import com.torvetec.visitors.entity.CardDetailEntity;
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
import com.torvetec.visitors.entity.VipIntroduceRes;
import com.torvetec.visitors.entity.VisitorsLogListEntity;
import com.torvetec.visitors.im.enity.TwHouseDetailEntity;
import com.torvetec.visitors.im.enity.TwRentDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainService {

    @FormUrlEncoded
    @POST("house/common/app/login")
    Observable<BaseResponse<LoginRes>> login(@Field("username") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("house/agent/card/addOrUpdate")
    Observable<BaseResponse<Object>> updateCardInfo(@FieldMap Map<String, String> params);

    @GET("house/agent/card/detail")
    Observable<BaseResponse<CardRes>> getAgentCardInfo(@Query("agentId") String agentId);

    @GET("house/agent/card/all/detail?createCard=yes")
    Observable<BaseResponse<CardDetailEntity>> getAgentAllCardInfo(@Query("agentId") String agentId,@Query("clientMobile") String clientMobile);

    @GET("house/agent/info")
    Observable<BaseResponse<AgentInfoEntity>> getAgentInfo(@Query("mobile") String mobile);

    /**
     * The same endpoint backs getGuestsInfo with different query keys, and each method parses the
     * reply into its own entity type.
     */
    @GET("public/my/client/list")
    Observable<BaseResponse<GuestListEntity>> getMyGuest(@Query("mobile") String mobile,@Query("keyword") String keyword);

    @GET("public/my/client/list")
    Observable<BaseResponse<GuestInfosRes>> getGuestsInfo(@Query("mobile") String mobile,@Query("clientOpenIds") String clientOpenIds);

    @POST("public/my/client/saveOrUpdate")
    Observable<BaseResponse<Object>> saveOrUpdateGuest(@QueryMap Map<String,String> params);

    @GET("public/my/client/detail")
    Observable<BaseResponse<GuestInfoRes>> getGuestInfo(@Query("mobile") String mobile,@Query("clientOpenId") String clientOpenId);

    @GET("house/agent/worker/list")
    Observable<BaseResponse<ColleagueListEntity>> getMyColleague(@Query("mobile") String mobile, @Query("keyword") String keyword);

    /**
     * The caller builds the whole multipart body, boundary and parts included, and Retrofit sends
     * it unchanged with the body's own content type.
     */
    @POST("house/upload/file")
    Observable<BaseResponse<Object>> uploadFile(@Body MultipartBody body);

    @POST("house/agent/show/upload/file")
    Observable<BaseResponse<Object>> addPersonalStyle(@Body MultipartBody body);

    /**
     * ids is one string, so several ids have to be joined by the caller before the call.
     */
    @POST("house/agent/show/delete")
    Observable<BaseResponse<Object>> delPersonalStyle(@Query("agentId") String agentId,@Query("ids") String ids);

    @POST("house/agent/card/voice/upload")
    Observable<BaseResponse<Object>> addProfileVoice(@Body MultipartBody body);

    @GET("house/agent/label/show/list")
    Observable<BaseResponse<ProfileLabelRes>> getProfileLabel(@Query("agentId") String agentId);

    /**
     * Adding takes workerMobiles as a single string that may hold several entries, while
     * delTrustWorker removes one workerMobile per call.
     */
    @POST("house/agent/trust/worker/add")
    Observable<BaseResponse<Object>> addTrustWorker(@Query("mobile") String mobile, @Query("workerMobiles") String workerMobiles);

    @POST("house/agent/trust/worker/delete")
    Observable<BaseResponse<Object>> delTrustWorker(@Query("mobile") String mobile,@Query("workerMobile") String workerMobile);

    /**
     * Map values of type Object become query strings through Retrofit's default toString
     * conversion.
     */
    @POST("house/agent/card/share/add")
    Observable<BaseResponse<Object>> addShare(@QueryMap Map<String, Object> params);

    /**
     * All three values, images included, go into the URL query, so long content lengthens the URL
     * itself.
     */
    @POST("house/feedback/app/send")
    Observable<BaseResponse<Object>> sendReport(@Query("mobile") String mobile,
                                                @Query("content") String content,
                                                @Query("images") String images);

    @POST("house/agent/card/brief/update") //更新个人简介
    Observable<BaseResponse<Object>> updateProfile(@QueryMap Map<String, Object> params);

    @POST("house/agent/card/job/poster/update") //更新签约海报
    Observable<BaseResponse<Object>> updateJobPoster(@QueryMap Map<String, Object> params);

    /**
     * The path here is the contact-us update endpoint, despite the method name.
     */
    @POST("house/agent/card/contact/us/update")
    Observable<BaseResponse<Object>> updateJobPoster2(@QueryMap Map<String, Object> params);

    /**
     * The mobile number and both passwords are sent as form fields in the body rather than in the
     * URL.
     */
    @FormUrlEncoded
    @POST("house/common/agent/change/password")
    Observable<BaseResponse<Object>> changePassword(@Field("mobile") String mobile,@Field("newPassword") String newPassword,@Field("oldPassword") String oldPassword);

    @POST("house/agent/update")
    Observable<BaseResponse<Object>> updateSetting(@QueryMap Map<String, String> params);

    @POST("house/sms/send")
    Observable<BaseResponse<Object>> sendVerifyCode(@Query("mobile") String mobile,@Query("smsType") String smsType);

    /**
     * The new password and the SMS code travel together in one form-encoded body.
     */
    @FormUrlEncoded
    @POST("house/common/agent/find/password")
    Observable<BaseResponse<Object>> resetPassword(@Field("mobile") String mobile,@Field("password") String password,@Field("smsCode") String smsCode);

    @POST("house/tt/house/agent/operate")
    Observable<BaseResponse<Object>> collectHouse(@QueryMap Map<String, Object> params);

    /**
     * RegionEntity is written fully qualified because it is not imported, and the list comes
     * wrapped in ListEntity.
     */
    @GET("house/city/regions/tree")
    Observable<BaseResponse<ListEntity<com.torvetec.visitors.entity.RegionEntity>>> getRegionsDates(@Query("mobile") String mobile);

    /**
     * The list queries for new, rent and second-hand housing are POSTs whose filters all go in the
     * URL through the map.
     */
    @POST("house/houses/tt/config/query")  //新房
    Observable<BaseResponse<NewHouseListEntity>> getNewHouseList(@QueryMap Map<String, Object> params);

    /**
     * The tt detail endpoints take agentId next to the listing id, unlike the getTw* detail calls
     * further down.
     */
    @GET("house/houses/tt/details")
    Observable<BaseResponse<NewHouseDetailEntity>> getNewHouseDetail(@Query("agentId") String agentId, @Query("housesId") String housesId);

    @POST("house/rent/tt/config/query")  //租房
    Observable<BaseResponse<RentListEntity>> getRentList(@QueryMap Map<String, Object> params);

    @GET("house/rent/tt/details")
    Observable<BaseResponse<RentDetailEntity>> getRentDetail(@Query("agentId") String agentId, @Query("rentHouseId") String rentHouseId);

    @POST("house/second/tt/config/query") //二手房
    Observable<BaseResponse<HouseListEntity>> getSellList(@QueryMap Map<String, Object> params);

    /**
     * The query key is sent exactly as written in the annotation, so renaming the Java parameter
     * does not change the wire name.
     */
    @GET("house/second/tt/details")
    Observable<BaseResponse<HouseDetailEntity>> getSellDetail(@Query("agentId") String agentId, @Query("senondHandId") String senondHandId);

    /**
     * The payload is delivered as a raw String instead of a typed entity.
     */
    @GET("house/config/condition/data")
    Observable<BaseResponse<String>> getConditions(@Query("type") String type);//搜索条件

    /**
     * Map<String, String> limits every filter value to a string, unlike the Object maps used
     * elsewhere.
     */
    @GET("push/tt/house/visit/log")
    Observable<BaseResponse<VisitorsLogListEntity>> getVisitorsLog(@QueryMap Map<String, String> params);

    @GET("push/tt/house/call/log")
    Observable<BaseResponse<CallLogEntity>> getCallLogInfo(@Query("mobile") String mobile,@Query("openId") String openId);

    /**
     * Both article lists return ArticleListEntity, but their details differ, with
     * ArticleDetailEntity here and ArticleEntity for getCompanyArticleInfo.
     */
    @GET("house/infoContent/query") //资讯
    Observable<BaseResponse<ArticleListEntity>> getArticleList(@QueryMap Map<String, String> params);

    @GET("house/infoContent/details")
    Observable<BaseResponse<ArticleDetailEntity>> getArticleInfo(@Query("id") String id);

    @GET("house/inner/info/query") //社内信息
    Observable<BaseResponse<ArticleListEntity>> getCompanyArticleList(@QueryMap Map<String, String> params);

    @GET("house/inner/info/detail")
    Observable<BaseResponse<ArticleEntity>> getCompanyArticleInfo(@Query("id") String id);

    @GET("house/friends/help/query") //分享语
    Observable<BaseResponse<ShareWordRes>> getShareWords();

    /**
     * The house/dict endpoints here and the public/dict ones below take the same dictType key
     * under different path prefixes.
     */
    @GET("house/dict/type/list") //常用分享语
    Observable<BaseResponse<List<DictTypeEntity>>> getShareWordType(@Query("dictType") String type);

    @GET("house/dict/data/list") //常用分享语
    Observable<BaseResponse<List<DictTypeEntity>>> getShareWordList(@QueryMap Map<String, Object> params);

    @GET("public/dict/type/list")
    Observable<BaseResponse<List<DictTypeEntity>>> getPosterType(@Query("dictType") String type);

    /**
     * Poster data is parsed into PosterEntity, while getPosterType reuses DictTypeEntity.
     */
    @GET("public/dict/data/list")
    Observable<BaseResponse<List<PosterEntity>>> getPosterData(@Query("dictType") String dictType);

    @GET("house/vip/common/attribute/list")
    Observable<BaseResponse<VipIntroduceRes>> getVipIntroduce(@Query("mobile") String mobile);

    /**
     * The order number arrives as a Long.
     */
    @GET("public/pay/genOrderNo")
    Observable<BaseResponse<Long>> genOrderNo();

    @POST("public/pay/goPay")
    Observable<BaseResponse<OrderEntity>> goPay(@QueryMap Map<String, Object> params);

    /**
     * orderNo is a String here, so a number from genOrderNo has to be converted before it is
     * passed in.
     */
    @GET("public/pay/detail")
    Observable<BaseResponse<Object>> getPayDetail(@Query("orderNo") String orderNo);

    @POST("house/vip/common/agent/enjoy/topic/save")
    Observable<BaseResponse<Object>> topicVip(@Query("mobile") String mobile);

    /**
     * The count is keyed by shareMobile, while getEntrustDetail identifies the agent by
     * agentMobile.
     */
    @GET("house/entrust/total")
    Observable<BaseResponse<EntrustCountEntity>> getEntrustCount(@Query("shareMobile") String shareMobile);

    @GET("house/entrust/query")
    Observable<BaseResponse<EntrustRes>> getEntrustList(@QueryMap Map<String, Object> params);

    @GET("house/entrust/detail")
    Observable<BaseResponse<EntrustEntity>> getEntrustDetail(@Query("entrustId") String entrustId,@Query("agentMobile") String agentMobile);

    /**
     * updateEntrust identifies the agent by agentId rather than by mobile.
     */
    @POST("house/entrust/update")
    Observable<BaseResponse<Object>> updateEntrust(@Query("entrustId") String entrustId,@Query("agentId") String agentId);

    /**
     * This reuses NewHouseDetailEntity, whereas the rent and sell variants parse into the im.enity
     * Tw* types, and none of the three send an agentId.
     */
    @GET("house/houses/details")
    Observable<BaseResponse<NewHouseDetailEntity>> getTwNewHouseDetail(@Query("housesId") String housesId);

    @GET("house/rent/details")
    Observable<BaseResponse<TwRentDetailEntity>> getTwRentDetail(@Query("rentHouseId") String rentHouseId);

    /**
     * A null publishUser, keyword or idType is left out of the query string.
     */
    @GET("house/community/tt/syn/search")
    Observable<BaseResponse<EstateSearchEntity>> getSearchEstate(@Query("publishUser") String publishUser, @Query("keyword") String keyword, @Query("idType") String idType);

    /**
     * The query key must stay spelled as written, matching getSellDetail.
     */
    @GET("house/second/details")
    Observable<BaseResponse<TwHouseDetailEntity>> getTwSellDetail(@Query("senondHandId") String senondHandId);

}
