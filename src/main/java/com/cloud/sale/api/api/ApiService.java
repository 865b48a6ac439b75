/*
 * Declares the backend endpoints as a Retrofit interface that ApiCall turns into an
 * implementation. Every method is a form-encoded POST whose map entries become form fields. Each
 * returns a cold Observable of the HttpResult wrapper; the request is sent on subscription, and
 * HttpResultFunc later removes the wrapper. Paths are relative, so the same path reaches a
 * different backend script depending on the base URL that config chose for the user's role.
 */
package com.cloud.sale.api.api;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.Bank;
import com.cloud.sale.bean.Banner;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.HomeInfo;
import com.cloud.sale.bean.MineInfo;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.TuiJianInfo;
import com.cloud.sale.bean.TuiJianUser;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.PageList;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Functional description: retrofit请求接口
 */
public interface ApiService {

    /**
     * FieldMap only works with FormUrlEncoded, and Retrofit rejects a null key or value in the map
     * when it builds the request.
     */
    @FormUrlEncoded
    @POST("API/getMyInfo")
    Observable<HttpResult<MineInfo>> getMineInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("API/getHomeInfo")
    Observable<HttpResult<HomeInfo>> getHomeInfo(@FieldMap Map<String, String> params);

    /**
     * Receives the map built by getRecommendInfo, which carries the user's company as id.
     */
    @FormUrlEncoded
    @POST("API/getRecommendInfo")
    Observable<HttpResult<TuiJianInfo>> getRecommendInfo(@FieldMap Map<String, String> params);

    /**
     * The PageList type parameter tells Gson which element class to build for the page contents.
     */
    @FormUrlEncoded
    @POST("API/getRecommendList")
    Observable<HttpResult<PageList<TuiJianUser>>> getRecommendList(@FieldMap Map<String, String> params);


    /**
     * The method name differs from the server path; only the annotated path getCommodityBrand is
     * sent.
     */
    @FormUrlEncoded
    @POST("API/getCommodityBrand")
    Observable<HttpResult<PageList<Brand>>> getBrandList(@FieldMap Map<String, String> params);


    /**
     * This payload is a bare list, so the response's result field is parsed as a JSON array rather
     * than a page object.
     */
    @FormUrlEncoded
    @POST("API/getBanner")
    Observable<HttpResult<ArrayList<Banner>>> getBanner(@FieldMap Map<String, String> params);


    /**
     * 获取银行类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getBanktype")
    Observable<HttpResult<ArrayList<Bank>>> getBanktype(@FieldMap Map<String, String> params);
    /**
     * 获取仓库列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getWarehouseList")
    Observable<HttpResult<PageList<Warehouse>>> getWarehouseList(@FieldMap Map<String, String> params);
    /**
     * 获取工厂列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getFactoryList")
    Observable<HttpResult<PageList<Factory>>> getFactoryList(@FieldMap Map<String, String> params);
    /**
     * 获取员工列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getStaffList")
    Observable<HttpResult<PageList<Staff>>> getStaffList(@FieldMap Map<String, String> params);
    /**
     * 获取商家列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getMerchantList")
    Observable<HttpResult<PageList<Customer>>> getMerchantList(@FieldMap Map<String, String> params);
    /**
     * 获取商家列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getHomeMerchantList")
    Observable<HttpResult<PageList<Customer>>> getHomeMerchantList(@FieldMap Map<String, String> params);
    /**
     * vip价格列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getVIPPrice")
    Observable<HttpResult<PageList<VipPrice>>> getVipPrice(@FieldMap Map<String, String> params);
    /**
     * 分享价格列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("API/getSharePrice")
    Observable<HttpResult<PageList<VipPrice>>> getSharePrice(@FieldMap Map<String, String> params);
}
