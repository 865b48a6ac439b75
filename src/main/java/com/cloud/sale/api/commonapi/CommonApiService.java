package com.cloud.sale.api.commonapi;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.AdConfig;
import com.cloud.sale.bean.AppVersion;
import com.cloud.sale.bean.Area;
import com.cloud.sale.bean.GaoDeLocations;
import com.cloud.sale.bean.Key;
import com.cloud.sale.bean.User;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service for key, login, account, version, area, location and ad calls, all sent as
 * form-encoded POSTs. CommonApiExecute decides which calls carry the cached key. getKey and
 * getAdConfig also get user_id when logged in. Login, register, getCode and setPasswd go out
 * without the key. The other calls get the key only.
 */
public interface CommonApiService {


    /**
     * 获取服务器key
     *
     * @param map 参数
     * @return 服务器key
     */
    @FormUrlEncoded
    @POST("Sys/getkey")
    Observable<HttpResult<Key>> getKey(@FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map 参数
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("Sys/login")
    Observable<HttpResult<User>> login(@FieldMap Map<String, String> map);


    /**
     * 注册
     *
     * @param map 参数
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("Sys/register")
    Observable<HttpResult<User>> register(@FieldMap Map<String, String> map);


    /**
     * 获取验证码
     *
     * @param map 参数
     * @return 无返回信息
     */
    @FormUrlEncoded
    @POST("Sys/getVerify")
    Observable<HttpResult<Void>> getCode(@FieldMap Map<String, String> map);


    /**
     * 设置密码
     *
     * @param map 参数
     * @return 无返回信息
     */
    @FormUrlEncoded
    @POST("Sys/setPasswd")
    Observable<HttpResult<Void>> setPasswd(@FieldMap Map<String, String> map);


    /**
     * 获取app版本
     *
     * @param map 参数
     * @return app版本信息
     */
    @FormUrlEncoded
    @POST("API/getVersion")
    Observable<HttpResult<AppVersion>> getAppVersion(@FieldMap Map<String, String> map);


    /**
     * 登出
     *
     * @param map 参数
     * @return 无返回信息
     */
    @FormUrlEncoded
    @POST("User/loginout")
    Observable<HttpResult<Void>> userLogOut(@FieldMap Map<String, String> map);


    /**
     * 获取全部城市
     *
     * @param map 参数
     * @return 城市
     */
    @FormUrlEncoded
    @POST("API/getAddress")
    Observable<HttpResult<ArrayList<Area>>> getAreaList(@FieldMap Map<String, String> map);


    /**
     * 获取高德地址
     *
     * @param map 参数
     * @return 高德地址
     */
    @FormUrlEncoded
    @POST("API/getGaoDe")
    Observable<HttpResult<GaoDeLocations>> getGaoDe(@FieldMap Map<String, String> map);


    /**
     * 获取广告配置
     *
     * @param map 参数
     * @return 广告配置
     */
    @FormUrlEncoded
    @POST("Sys/getAdsInfo")
    Observable<HttpResult<AdConfig>> getAdConfig(@FieldMap Map<String, String> map);

    /**
     * 上报广告次数
     *
     * @param map 参数
     * @return 无返回信息
     */
    @FormUrlEncoded
    @POST("Sys/addAdsNum")
    Observable<HttpResult<Void>> addAdsNum(@FieldMap Map<String, String> map);

}
