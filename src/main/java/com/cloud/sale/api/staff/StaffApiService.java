/*
 * Declares the staff-side HTTP endpoints as a Retrofit interface. Each method posts the caller's
 * map as form-encoded fields to a path relative to the base URL of the Retrofit instance that
 * created it. It returns an Observable of the server's HttpResult envelope. Endpoints that only
 * acknowledge an action carry Void, most list endpoints carry PageList pages, and two of the three
 * activation paths carry WX_App. Nothing is stored here, and a request is sent only when its
 * Observable is subscribed.
 */
package com.cloud.sale.api.staff;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Jifen;
import com.cloud.sale.bean.Kaoqing;
import com.cloud.sale.bean.Location;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.StaffActivity;
import com.cloud.sale.bean.StaffTrack;
import com.cloud.sale.bean.User;
import com.cloud.sale.bean.UserRecommendInfo;
import com.cloud.sale.bean.chengbao.PrintInfo;
import com.cloud.sale.bean.chengbao.ShouKuan;
import com.belnovo.baselib.base.PageList;
import com.belnovo.pay.WX_App;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface StaffApiService {

    @FormUrlEncoded
    @POST("Staff/getList")
    Observable<HttpResult<PageList<Staff>>> getStaffList(@FieldMap Map<String, String> fieldMap);

    /**
     * Acknowledgement-only endpoint: the envelope's payload is Void, so subscribers can only react
     * to completion or error.
     */
    @FormUrlEncoded
    @POST("Checking/checking")
    Observable<HttpResult<Void>> daka(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("User/getAccountList")
    Observable<HttpResult<PageList<Jifen>>> getJIfenList(@FieldMap Map<String, String> fieldMap);

    /**
     * Posts to User/activation and returns no data. This is separate from activation below, which
     * posts to Staff/activation and returns a WX_App.
     */
    @FormUrlEncoded
    @POST("User/activation")
    Observable<HttpResult<Void>> activeStaff(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/countSellInfo")
    Observable<HttpResult<PageList<Staff>>> countSellInfo(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("User/addAccount")
    Observable<HttpResult<Void>> finishMission(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/getContent")
    Observable<HttpResult<Staff>> getStaffContent(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Commodity/getStaffCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getStaffCommodityList(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/getUserInfo")
    Observable<HttpResult<User>> getUserInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/insertInfo")
    Observable<HttpResult<Void>> insertInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/updateInfo")
    Observable<HttpResult<Void>> updateInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Staff/deInfo")
    Observable<HttpResult<Void>> deInfo(@FieldMap Map<String, String> fieldMap);

    /**
     * getCheckingList and getCheckingCountInfo both use the StaffChecking path.
     * getCheckingCountInfo returns the same CountInfo type as getCountInfo, but from a different
     * path.
     */
    @FormUrlEncoded
    @POST("StaffChecking/getCheckingList")
    Observable<HttpResult<PageList<Staff>>> getCheckingList(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("StaffChecking/getCountInfo")
    Observable<HttpResult<CountInfo>> getCheckingCountInfo(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("StaffChecking/getStaffCheckingList")
    Observable<HttpResult<PageList<Kaoqing>>> getStaffCheckingList(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("StaffAccount/getPrintInfo")
    Observable<HttpResult<PrintInfo>> getChengbaoPrintInfo(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("Staff/getCountInfo")
    Observable<HttpResult<CountInfo>> getCountInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("StaffAccount/getDayAccountList")
    Observable<HttpResult<PageList<ShouKuan>>> getChengBaoShoukuanList(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("StaffAccount/handDateMoney")
    Observable<HttpResult<Void>> handDateMoney(@FieldMap Map<String, String> fieldMap);


    /**
     * Returns a single StaffTrack object rather than a PageList, even though the path names a
     * merchant list.
     */
    @FormUrlEncoded
    @POST("StaffTrack/getMerchantList")
    Observable<HttpResult<StaffTrack>> getSatffTrack(@FieldMap Map<String, String> fieldMap);

    /**
     * Unlike the other list endpoints, this returns a plain ArrayList of Location with no PageList
     * paging wrapper.
     */
    @FormUrlEncoded
    @POST("StaffTrack/getLastInfo")
    Observable<HttpResult<ArrayList<Location>>> getTrackLastInfo(@FieldMap Map<String, String> fieldMap);




    /**
     * Returns a WX_App payload rather than Void. activityPay posts to Activity/activation and has
     * the same result type.
     */
    @FormUrlEncoded
    @POST("Staff/activation")
    Observable<HttpResult<WX_App>> activation(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Activity/getActivityInfo")
    Observable<HttpResult<StaffActivity>> getActivityInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("Activity/addActivity")
    Observable<HttpResult<Void>> addActivity(@FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST("Activity/activation")
    Observable<HttpResult<WX_App>> activityPay(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("User/getRecommendInfo")
    Observable<HttpResult<UserRecommendInfo>> getRecommendInfo(@FieldMap Map<String, String> fieldMap);



}
