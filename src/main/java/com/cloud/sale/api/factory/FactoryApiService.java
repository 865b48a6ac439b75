/*
 * Declares the form-encoded POST endpoints that Retrofit turns into the proxy FactoryApiCall
 * creates. Each method sends the given map as form fields to a path resolved against the role's
 * base URL. It returns an Observable of HttpResult wrapping the payload type, and with the RxJava
 * adapter nothing is sent until FactoryApiExecute subscribes through toSubscribe. Paths fall into
 * the Factory, FactoryOrder, Purchase and Commodity sections. Calls that change data declare
 * HttpResult<Void>, while queries declare a bean or a PageList of beans.
 */
package com.cloud.sale.api.factory;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.FactoryOrderBubble;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Purchase;
import com.cloud.sale.bean.Sum;
import com.belnovo.baselib.base.PageList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FactoryApiService {

    /*
    带判别条件的分页查询接口
    */
    @FormUrlEncoded
    @POST("Factory/countFactoryList")
    Observable<HttpResult<PageList<Factory>>> countFactoryList(@FieldMap Map<String, String> map);

    /*
    指定地区获取自己的订单
     */
    @FormUrlEncoded
    @POST("FactoryOrder/getOrderList")
    Observable<HttpResult<PageList<Order>>> getOrderList(@FieldMap Map<String, String> map);

    /*
    指定地区获取商品列表
     */
    @FormUrlEncoded
    @POST("FactoryOrder/getCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getCommodityList(@FieldMap Map<String, String> map);

    /*
    获取指定订单
     */
    @FormUrlEncoded
    @POST("FactoryOrder/getOrderContent")
    Observable<HttpResult<Order>> getOrderContent(@FieldMap Map<String, String> map);

    /*
        获取指定进货表供应商
         */
    @FormUrlEncoded
    @POST("Purchase/getFactoryContent")
    Observable<HttpResult<Factory>> getPurchaseFactoryContent(@FieldMap Map<String, String> map);

    /**
     * Decodes into Order just as getOrderContent does, so Gson ignores response fields Order lacks
     * and leaves Order fields the response omits at their defaults.
     */
    @FormUrlEncoded
    @POST("FactoryOrder/getLogContent")
    Observable<HttpResult<Order>> getLogContent(@FieldMap Map<String, String> map);

    /*
    下单
     */
    @FormUrlEncoded
    @POST("FactoryOrder/addOrder")
    Observable<HttpResult<Void>> addOrder(@FieldMap Map<String, String> map);

    /*
    绑定供应商
     */
    @FormUrlEncoded
    @POST("Factory/bindingFactory")
    Observable<HttpResult<Void>> bindFactory(@FieldMap Map<String, String> map);

    /*
    解绑供应商
     */
    @FormUrlEncoded
    @POST("Factory/deInfo")
    Observable<HttpResult<Void>> unbindFactory(@FieldMap Map<String, String> map);

    /*
        分页查询供应商
         */
    @FormUrlEncoded
    @POST("Factory/getFactoryList")
    Observable<HttpResult<PageList<Factory>>> getFactoryList(@FieldMap Map<String, String> map);

    /*
        分页查询进货表供应商
         */
    @FormUrlEncoded
    @POST("Purchase/getFactoryList")
    Observable<HttpResult<PageList<Factory>>> getPurchaseFactoryList(@FieldMap Map<String, String> map);

    /*
        分页查询供应商交易记录
         */
    @FormUrlEncoded
    @POST("Purchase/getPurchaseList")
    Observable<HttpResult<PageList<Purchase>>> getPurchaseList(@FieldMap Map<String, String> map);

    /*
 获取供应商历史账单流水（包括进货，还款，退货，订单等信息
  */
    @FormUrlEncoded
    @POST("Factory/getAccountList")
    Observable<HttpResult<PageList<Purchase>>> getFactoryAccountList(@FieldMap Map<String, String> map);

    /*
        获取供应商商品列表，供导入商品时调用
         */
    @FormUrlEncoded
    @POST("Commodity/getAddFactoryCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getFactoryCommodityList(@FieldMap Map<String, String> map);

    /*
     获取指定供应商
     */
    @FormUrlEncoded
    @POST("Factory/getContent")
    Observable<HttpResult<Factory>> getFactoryDetail(@FieldMap Map<String, String> map);

    /*
     修改供应商
     */
    @FormUrlEncoded
    @POST("Factory/updateInfo")
    Observable<HttpResult<Void>> updateFactory(@FieldMap Map<String, String> map);

    /*
     统计订单信息
     */
    @FormUrlEncoded
    @POST("FactoryOrder/countOrderInfo")
    Observable<HttpResult<FactoryOrderBubble>> countOrderInfo(@FieldMap Map<String, String> map);

    /*
     删除进货商
     */
    @FormUrlEncoded
    @POST("Purchase/delFactory")
    Observable<HttpResult<Void>> deletePurchaseFactory(@FieldMap Map<String, String> map);

    /*
    获取进货金额汇总
     */
    @FormUrlEncoded
    @POST("Purchase/getMoneySum")
    Observable<HttpResult<Sum>> getPurchaseMoneySum(@FieldMap Map<String, String> map);

    /*
 获取供应商商品详情
 */
    @FormUrlEncoded
    @POST("Commodity/getFactoryContent")
    Observable<HttpResult<Commodity>> getFactoryCommodityContent(@FieldMap Map<String, String> map);

    /*
 获取供应商汇总
 */
    @FormUrlEncoded
    @POST("Factory/getMoneySum")
    Observable<HttpResult<Sum>> getFactoryMoneySum(@FieldMap Map<String, String> map);

    /*
  修改进货表
   */
    @FormUrlEncoded
    @POST("Purchase/updateInfo")
    Observable<HttpResult<Void>> updatePurchaseFactory(@FieldMap Map<String, String> map);

    /*
     添加供应商进货表
      */
    @FormUrlEncoded
    @POST("Purchase/addFactory")
    Observable<HttpResult<Void>> addPurchaseFactory(@FieldMap Map<String, String> map);

    /*
    添加退货和还款
     */
    @FormUrlEncoded
    @POST("Purchase/addMoney")
    Observable<HttpResult<Void>> addPurchaseMoney(@FieldMap Map<String, String> map);


    /*
    删除退货和还款
     */
    @FormUrlEncoded
    @POST("Purchase/delPurchase")
    Observable<HttpResult<Void>> delPurchaseMoney(@FieldMap Map<String, String> map);

    /*
    使用钱包
     */
    @FormUrlEncoded
    @POST("Purchase/userMoney")
    Observable<HttpResult<Void>> usePurchaseMoney(@FieldMap Map<String, String> map);

    /*
    抛弃
     */
    @FormUrlEncoded
    @POST("FactoryOrder/discard")
    Observable<HttpResult<Void>> discard(@FieldMap Map<String, String> map);

    /*
    导入商品
     */
    @FormUrlEncoded
    @POST("Commodity/insertFactoryInfo")
    Observable<HttpResult<Void>> importCommodities(@FieldMap Map<String, String> map);


    /*
    补单
     */
    @FormUrlEncoded
    @POST("FactoryOrder/checkOrder")
    Observable<HttpResult<Void>> checkOrder(@FieldMap Map<String, String> map);

    /*
    取出货篮
     */
    @FormUrlEncoded
    @POST("FactoryOrder/getOrder")
    Observable<HttpResult<Void>> getOrder(@FieldMap Map<String, String> map);

    /*
    塞入货篮
     */
    @FormUrlEncoded
    @POST("FactoryOrder/addIntoLog")
    Observable<HttpResult<Void>> addIntoLog(@FieldMap Map<String, String> map);

}
