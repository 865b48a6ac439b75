/*
 * Declares the Retrofit endpoints for orders and order commodities. Each method turns the caller's
 * map into a POST request to a path relative to the base URL of whichever Retrofit instance
 * creates this interface. It returns an RxJava Observable of HttpResult that wraps the typed
 * payload, and no request goes out until something subscribes. Every method but payOrders sends
 * its map as form fields through @FormUrlEncoded and @FieldMap. Two paths are each bound by two
 * methods with different payloads: Order/checkOrderStatus as CheckStatus or CheckOrderStatus, and
 * Order/assignOrders as assignOrders or assignOrder. Callers pick whichever result type they need.
 */
package com.cloud.sale.api.order;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.CaigouOrder;
import com.cloud.sale.bean.CheckOrderStatus;
import com.cloud.sale.bean.CheckStatus;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.OrderCount;
import com.cloud.sale.bean.PayCommoditys;
import com.cloud.sale.bean.PayOrderResult;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.Sum;
import com.belnovo.baselib.base.PageList;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单
 */

public interface OrderApiService {

	 /**
	  * 添加订单
	  */
	 @FormUrlEncoded
	 @POST("Order/addOrder")
	 Observable<HttpResult<Void>> addOrder(@FieldMap Map<String, String> map);

	/**
	 * 修改订单
	 */
	@FormUrlEncoded
	@POST("Order/upPayOrders")
	Observable<HttpResult<SellResult>> upPayOrders(@FieldMap Map<String, String> map);

	/**
	 * 添加商品
	 */
	@FormUrlEncoded
	@POST("OrderCommodity/addCommodity")
	Observable<HttpResult<Void>> addCommodity(@FieldMap Map<String, String> map);

   /**
    * 删除商品
    */
   @FormUrlEncoded
   @POST("OrderCommodity/deleteCommodity")
   Observable<HttpResult<Void>> deleteCommodity(@FieldMap Map<String, String> map);

   /**
    * 修改商品
    */
   @FormUrlEncoded
   @POST("OrderCommodity/updateCommodity")
   Observable<HttpResult<Void>> updateCommodity(@FieldMap Map<String, String> map);

   /**
    * 获取商品列表
    */
   @FormUrlEncoded
   @POST("OrderCommodity/getCommodityList")
   Observable<HttpResult<PageList<Commodity>>> getCommodityListByCommodityId(@FieldMap Map<String, String> map);

   /**
	 * 获取订单总计
    */
   @FormUrlEncoded
   @POST("Order/getSum")
   Observable<HttpResult<Sum>> getSum(@FieldMap Map<String, String> map);

   /**
    * 获取订单列表,全部
    */
   @FormUrlEncoded
   @POST("Order/getList")
   Observable<HttpResult<PageList<Order>>> getList(@FieldMap Map<String, String> map);

   /**
    * 采购订单列表
    */
   @FormUrlEncoded
   @POST("Order/getPayList")
   Observable<HttpResult<PageList<Order>>> getPayList(@FieldMap Map<String, String> map);


   /**
    * 待发货
    */
   @FormUrlEncoded
   @POST("Order/getSendList")
   Observable<HttpResult<PageList<Order>>> getSendList(@FieldMap Map<String, String> map);


    /**
     * 收款订单列表
     */
    @FormUrlEncoded
    @POST("Order/getSellList")
    Observable<HttpResult<PageList<Order>>> getSellList(@FieldMap Map<String, String> map);


    /**
     * 赊账订单列表
     */
    @FormUrlEncoded
    @POST("Order/getOweList")
    Observable<HttpResult<PageList<Order>>> getOweList(@FieldMap Map<String, String> map);

	/**
    * 查内容
    */
    @FormUrlEncoded
    @POST("Order/getContent")
    Observable<HttpResult<Order>> getContent(@FieldMap Map<String, String> map);

    /**
     * 查内容
     */
    @FormUrlEncoded
    @POST("Order/getRunOrderContent")
    Observable<HttpResult<Order>> getRunOrderContent(@FieldMap Map<String, String> map);

    /**
     * checkOrderStatus
     */
    @FormUrlEncoded
    @POST("Order/checkOrderStatus")
    Observable<HttpResult<CheckStatus>> checkOrderStatus(@FieldMap Map<String, String> map);

    /**
     * checkOrderStatus
     */
    @FormUrlEncoded
    @POST("Order/checkOrderStatus")
    Observable<HttpResult<CheckOrderStatus>> checkeOrderSattus(@FieldMap Map<String, String> map);

    /**
     * 订单删除
     */
    @FormUrlEncoded
    @POST("Order/delOrderAccount")
    Observable<HttpResult<Void>> delOrderAccount(@FieldMap Map<String, String> map);

    /**
    * 获取结算内容
    */
     @FormUrlEncoded
     @POST("Order/getAccountContent")
     Observable<HttpResult<SellResult>> getAccountContent(@FieldMap Map<String, String> map);

    /**
     * 获取统计信息
     */
    @FormUrlEncoded
    @POST("Order/getCountInfo")
    Observable<HttpResult<OrderCount>> getCountInfo(@FieldMap Map<String, String> map);

    /**
     * 提交结算
      */
    @FormUrlEncoded
    @POST("Order/addOrderAll")
    Observable<HttpResult<SellResult>> addOrderAll(@FieldMap Map<String, String> map);

    /**
     * 添加收款订单
     */
    @FormUrlEncoded
    @POST("Order/addSellOrder")
    Observable<HttpResult<SellResult>> addSellOrder(@FieldMap Map<String, String> map);

    /**
     *添加赊账订单
     */
    @FormUrlEncoded
    @POST("Order/addOweOrder")
    Observable<HttpResult<SellResult>> addOweOrder(@FieldMap Map<String, String> map);

    /**
     * The method name is singular but the path is Order/addRunOrders, so search by the plural path
     * when matching it to the server. Like the other add methods above, it yields a SellResult.
     */
    @FormUrlEncoded
    @POST("Order/addRunOrders")
    Observable<HttpResult<SellResult>> addRunOrder(@FieldMap Map<String, String> map);

   /**
    *添加发货订单
    */
   @FormUrlEncoded
   @POST("Order/addSendOrder")
   Observable<HttpResult<SellResult>> addSendOrder(@FieldMap Map<String, String> map);


    /**
     * 添加退货单
     */
    @FormUrlEncoded
    @POST("Order/addReturnOrder")
    Observable<HttpResult<Void>> addReturnOrder(@FieldMap Map<String, String> map);

    /**
     * Posts phone-order fields to Order/addTelOrder. Unlike addReturnOrder just above, which
     * carries no payload, this yields a SellResult like the other add methods.
     */
    @FormUrlEncoded
    @POST("Order/addTelOrder")
    Observable<HttpResult<SellResult>> addTelOrder(@FieldMap Map<String, String> map);

    /**
     * 分配订单
     */
    @FormUrlEncoded
    @POST("Order/assignOrders")
    Observable<HttpResult<SellResult>> assignOrders(@FieldMap Map<String, String> map);

    /**
     * 分配订单
     */
    @FormUrlEncoded
    @POST("Order/assignOrders")
    Observable<HttpResult<SellResult>> assignOrder(@FieldMap Map<String, String> map);

    /**
     * 获取采购单商品列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getPayCommoditys")
    Observable<HttpResult<PayCommoditys>> getPayCommoditys(@FieldMap Map<String, String> map);

    /**
     * Form-encoded, yet it yields the same PayOrderResult type as payOrders. That one sends its
     * map as a request body instead of form fields, so the two cannot be swapped without changing
     * how the server reads the parameters.
     */
    @FormUrlEncoded
    @POST("Order/paySendOrders")
    Observable<HttpResult<PayOrderResult>> paySendOrders(@FieldMap Map<String, String> map);

    /**
     * 商品采购
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getOrderCommoditys")
    Observable<HttpResult<PageList<Commodity>>> getOrderCommoditys(@FieldMap Map<String, String> map);

    /**
     * 获取待发货采购列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getSendCommoditys")
    Observable<HttpResult<PageList<Commodity>>> getSendCommoditys(@FieldMap Map<String, String> map);

    /**
     * 收款商品列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getSellCommodityList")
    Observable<HttpResult<OrderCommodityList>> getSellCommodityList(@FieldMap Map<String, String> map);

    /**
     * Returns one page of Commodity items in a PageList, the same shape as the other
     * OrderCommodity list calls in this interface.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getChangeCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getChangeCommodityList(@FieldMap Map<String, String> map);

    /**
     * 赊账列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getOweCommoditys")
    Observable<HttpResult<PageList<Commodity>>> getOweCommoditys(@FieldMap Map<String, String> map);
    /**
     * 收款列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getNeedCommditys")
    Observable<HttpResult<PageList<Commodity>>> getNeedCommditys(@FieldMap Map<String, String> map);

    /**
     * 获取采购单
     */
    @FormUrlEncoded
    @POST("SupplierOrder/getOrderContent")
    Observable<HttpResult<CaigouOrder>> getCaigouOrder(@FieldMap Map<String, String> map);

    /**
     * 获取采购商品单
     */
    @FormUrlEncoded
    @POST("SupplierOrderCommodity/getOrderCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getCaigouOrderCommodityList(@FieldMap Map<String, String> map);

    @POST("Order/payOrders")
    Observable<HttpResult<PayOrderResult>> payOrders(@Body Map<String, String> params);

    /**
     * 获取订单商品列表
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getOrderCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getOrderCommodityList(@FieldMap Map<String, String> map);

    /**
     * HttpResult<Void> carries no payload, so subscribers can only learn success or failure from
     * the wrapper.
     */
    @FormUrlEncoded
    @POST("Order/setTransport")
    Observable<HttpResult<Void>> setTransport(@FieldMap Map<String, String> map);

    /**
     * Returns a paged list of Order, like getList and the other Order list calls above.
     */
    @FormUrlEncoded
    @POST("Order/getSetList")
    Observable<HttpResult<PageList<Order>>> getSetList(@FieldMap Map<String, String> map);

    /**
     * Yields no payload. This makes it the form-encoded payment call that returns nothing, unlike
     * paySendOrders and payOrders, which both yield PayOrderResult.
     */
    @FormUrlEncoded
    @POST("Order/paySellOrder")
    Observable<HttpResult<Void>> paySellOrder(@FieldMap Map<String, String> map);

    /**
     * Returns a single Order, as getContent and getRunOrderContent do, but each of the three reads
     * a different server path.
     */
    @FormUrlEncoded
    @POST("Order/getSellContent")
    Observable<HttpResult<Order>> getSellContent(@FieldMap Map<String, String> map);

    /**
     * 作废订单
     */
    @FormUrlEncoded
    @POST("Order/discard")
    Observable<HttpResult<Void>> discard(@FieldMap Map<String, String> map);

    /**
     * Merchant-level commodity list, paged. The map decides which records the server returns.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getMerchantCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getMerchantCommodityList(@FieldMap Map<String, String> map);


    /**
     * Staff-level counterpart of getMerchantCommodityList, with the same paged Commodity shape.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getStaffCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getStaffCommodityList(@FieldMap Map<String, String> map);


    /**
     * The name says Info, but the payload is a paged Commodity list like the neighbouring calls.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getMerchantSellCommodityInfo")
    Observable<HttpResult<PageList<Commodity>>> getMerchantSellCommodityInfo(@FieldMap Map<String, String> map);

    /**
     * Paged staff sales list, returned as Commodity items rather than Order items.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getStaffSellList")
    Observable<HttpResult<PageList<Commodity>>> getStaffSellList(@FieldMap Map<String, String> map);

    /**
     * The path is OrderCommodity/getSellList, which differs from Order/getSellList bound by
     * getSellList above: that one pages Order objects, this one pages Commodity objects. The
     * method name is changed so the two do not clash.
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getSellList")
    Observable<HttpResult<PageList<Commodity>>> getOrderCommoditySellList(@FieldMap Map<String,String> map);
}
