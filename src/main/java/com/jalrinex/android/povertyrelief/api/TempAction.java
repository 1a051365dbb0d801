/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one method per server action, each
 * returning an RxJava Observable of its parsed response type. Every annotation holds a full URL on
 * the same host and path prefix, so moving the server means editing each line. Parameters are all
 * Strings, page numbers and sizes included, and become query-string entries under the names in
 * their @Query annotations; Retrofit leaves a null argument out of the query entirely. With
 * Retrofit's RxJava support a request is sent only when the returned Observable is subscribed, and
 * again for each new subscription.
 */
package com.jalrinex.android.povertyrelief.api;

import com.jalrinex.android.povertyrelief.module.ReponseUpdateInfo;
import com.jalrinex.android.povertyrelief.response.RespAdv;
import com.jalrinex.android.povertyrelief.response.ResponaeAllMoney;
import com.jalrinex.android.povertyrelief.response.ResponseActAreaList;
import com.jalrinex.android.povertyrelief.response.ResponseActFileInfo;
import com.jalrinex.android.povertyrelief.response.ResponseActLoginData;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectInfo;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectList;
import com.jalrinex.android.povertyrelief.response.ResponseActQueryProjectHome;
import com.jalrinex.android.povertyrelief.response.ResponseActVillageInfo;
import com.jalrinex.android.povertyrelief.response.ResponseActVillageManagerList;
import com.jalrinex.android.povertyrelief.response.ResponseAllCountry;
import com.jalrinex.android.povertyrelief.response.ResponseAllProject;
import com.jalrinex.android.povertyrelief.response.ResponseFastNews;
import com.jalrinex.android.povertyrelief.response.ResponseFileList;
import com.jalrinex.android.povertyrelief.response.ResponseMapDataList;
import com.jalrinex.android.povertyrelief.response.ResponseMoneyList;
import com.jalrinex.android.povertyrelief.response.ResponseProjectType;
import com.jalrinex.android.povertyrelief.response.ResponseQueryAreaData;
import com.jalrinex.android.povertyrelief.response.ResponseQueryCounryData;
import com.jalrinex.android.povertyrelief.response.ResponseQueryDeparment;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByArea;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByDepartment;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByTime;
import com.jalrinex.android.povertyrelief.response.ResponseQueryYearData;
import com.jalrinex.android.povertyrelief.response.ResponseStatistical;
import com.jalrinex.android.povertyrelief.response.ResponseUploadImage;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

/**
 * 网络请求路由
 */
public interface TempAction {
    /**
     *  用户登录
     * */
    @GET("http://203.0.113.10:8083/againstpoor/app/login.html")
    Observable<ResponseActLoginData> userLogin(@Query("username") String username,  @Query("password")String passworkd);

    /**
     *  密码修改
     * */
    @GET("http://203.0.113.10:8083/againstpoor/app/updatePassword.html")
    Observable<ResponseActLoginData> updatePassword(@Query("validateCode") String validateCode,  @Query("password")String password,
                                                    @Query("password_1")String password1,@Query("password_2")String password2,
                                                    @Query("password_3")String password3);

    /**
     *  版本信息
     * */
    @GET("http://203.0.113.10:8083/againstpoor/app/queryVerConfiguration.html")
    Observable<ReponseUpdateInfo> queryVerConfiguration(@Query("typeVer") String type);

    /**
     *  上传农户地理坐标位置
     * */
    @GET("http://203.0.113.10:8083/againstpoor/app/saveFarmerPosition.html")
    Observable<TempResponse> saveFarmerPosition(@Query("aac001") String aac001, @Query("lng")String lng, @Query("lat")String lat);

    /**
     * The Java parameter pageNm still travels under the pageNum query key, since only the
     * annotation name reaches the server. Paging values are strings, so callers format the numbers
     * themselves; page 2 of 20 rows goes out as pageNum=2&pageSize=20.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/queryPoorProsonCount.html")
    Observable<ResponseStatistical> statiSticalList(@Query("areaCode")String areaCode, @Query("pageNum")String pageNm, @Query("pageSize")String pageSize);

    /**
     * Ten filter values are sent under the keys declared here; passing null for a filter omits
     * that key from the request, while an empty string still sends the key with no value. The same
     * filter layout, with plant and actual in place of address and kind, appears on
     * priceProjectList.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectList.html")
    Observable<ResponseActProjectList> projectList(@Query("type")String type, @Query("address")String address, @Query("kind")String kind,
                                                   @Query("pressType")String pressType, @Query("time")String time, @Query("department")String department,
                                                   @Query("areaCode")String areaCode, @Query("implementTime")String implementTime,
                                                   @Query("pageNum")String pageNum, @Query("pageSize")String pageSize);

    /**
     * Paged like the other list calls, with typeId sent as one added filter.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/articlesList.html")
    Observable<ResponseFastNews> articlesList(@Query("typeId")String typeId, @Query("pageNum")String pageNum, @Query("pageSize")String pageSize);

    /**
     * Every field, image included, goes into the query string of a GET, so the image is passed as
     * a string value; binary content is sent only through the multipart imageUpload method.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/messageCollection.html")
    Observable<TempResponse> messageCollection(@Query("accId")String accId, @Query("farmId")String farmId,
                                                               @Query("address")String address, @Query("details")String details,
                                                               @Query("image")String image);

    /**
     * Takes only a type filter plus paging values and parses the reply into
     * ResponseActQueryProjectHome.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/getProjectCountry.html")
    Observable<ResponseActQueryProjectHome> getProjectCountry(@Query("type")String type, @Query("pageNum")String pageNum, @Query("pageSize")String pageSize);

    /**
     * Takes no parameters, so every subscription requests the same URL with an empty query string.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/getProjectCountryTotal.html")
    Observable<ResponseAllCountry> getProjectCountryTotal();

    /**
     * 图片上传
     */
    @POST("http://203.0.113.10:8083/againstpoor/app/imageUpload.action")
    @Multipart
    Observable<ResponseUploadImage> imageUpload(@PartMap Map<String, RequestBody> maps);

    /**
     * 统计搜索村民列表
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/getFarmerList.html")
    Observable<ResponseQueryCounryData> getFarmerList(@Query("areaCode") String areaCode);

    /**
     * Coordinates go as strings under the same lng and lat keys that saveFarmerPosition uses, so
     * the caller formats them; no paging values are sent with this call.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/getNearFarmerList.html")
    Observable<ResponseMapDataList> getNearFarmerList(@Query("lng") String lng,@Query("lat") String lat);

    /**
     * Fetches one project by id; the id is sent as a query value, not as a path segment.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectDetail.html")
    Observable<ResponseActProjectInfo> projectDetail(@Query("id") String id);

    /**
     * projectCount, projectCountArea, projectCountDepartment and projectCountImpleTime all filter
     * by the same time key; the three breakdown calls add a pageNum but send no pageSize.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectCount.html")
    Observable<ResponseAllProject> projectCount(@Query("time") String time);

    @GET("http://203.0.113.10:8083/againstpoor/app/projectCountArea.html")
    Observable<ResponseQueryAreaData> projectCountArea(@Query("time") String time,@Query("pageNum") String pageNum);

    /**
     * 统计总览单位
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectCountDepartment.html")
    Observable<ResponseQueryDeparment> projectCountDepartment(@Query("time") String time, @Query("pageNum") String pageNum);

    /**
     * 统计总览时间
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectCountImpleTime.html")
    Observable<ResponseQueryYearData> projectCountImpleTime(@Query("time") String time, @Query("pageNum") String pageNum);


    /**
     * 统计农户管理列表
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/farmerList.html")
    Observable<ResponseFileList> farmerList(@Query("area") String area, @Query("name") String name, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 统计农户详情
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/farmerDetail.html")
    Observable<ResponseActFileInfo> farmerDetail(@Query("id") String id);

    /**
     * Pages through results with no area filter, while poorAreaCountry below narrows the same kind
     * of ResponseActAreaList result with an extra code value.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/poorAreaTown.html")
    Observable<ResponseActAreaList> poorAreaTown(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    /**
     * Parses into the same ResponseActAreaList type as poorAreaTown; code is the only added
     * parameter, sent alongside the paging values.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/poorAreaCountry.html")
    Observable<ResponseActAreaList> poorAreaCountry(@Query("code") String code, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    /**
     * 统计项目类型
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/projectType.html")
    Observable<ResponseProjectType> projectType();


    /**
     * Combines an area code and a type filter with paging; all four are strings, so a null in any
     * of them drops that key from the request.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/reportMessag.html")
    Observable<ResponseActVillageManagerList> reportMessag(@Query("areaCode") String areaCode, @Query("type") String type, @Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    /**
     * Looks up details by accId, the same query key messageCollection sends, and returns
     * ResponseActVillageInfo.
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/messageCollectionDetailes.html")
    Observable<ResponseActVillageInfo> messageCollectionDetailes(@Query("accId") String accId);

    /**
     * 资金查询
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/priceProjectList.html")
    Observable<ResponseMoneyList> priceProjectList(@Query("type")String type, @Query("pressType")String pressType,
                                                    @Query("plant") String plant, @Query("actual")String actual,
                                                    @Query("time")String time,@Query("department") String department,
                                                    @Query("areaCode") String areaCode, @Query("implementTime")String implementTime,
                                                    @Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    /**
     * 资金统计总览
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/priceProjectCount.html")
    Observable<ResponaeAllMoney> priceProjectCount(@Query("time") String time);

    /**
     * 资金统计区域
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/priceProjectArea.html")
    Observable<ResponseQueryMoneyByArea> priceProjectArea(@Query("time") String time, @Query("pageNum") String pageNum);

    /**
     * 资金统计单位
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/priceProjectDepart.html")
    Observable<ResponseQueryMoneyByDepartment> priceProjectDepart(@Query("time") String time, @Query("pageNum") String pageNum);

    /**
     * 资金统计时间
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/priceProjectImpleTime.html")
    Observable<ResponseQueryMoneyByTime> priceProjectImpleTime(@Query("time")String time,@Query("pageNum") String pageNum);


    /**
     * 获取广告栏
     */
    @GET("http://203.0.113.10:8083/againstpoor/app/getAdvertismentList.html")
    Observable<RespAdv> getAdvertismentList();



}
