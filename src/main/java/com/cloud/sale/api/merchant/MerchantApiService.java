/*
 * Declares the Retrofit endpoints for store records and store types, store-visit check-ins and
 * photos, display and stock-tidying entries, debts and day-end payment collection. Every method is
 * a form-encoded POST whose body fields come from the caller's map, so the map's keys must match
 * what the server expects. Retrofit resolves each relative path against the base URL of whichever
 * Retrofit instance creates this interface. Each call yields an Observable of HttpResult wrapping
 * a single object, a PageList, an ArrayList, or Void where no body is read. Nothing is sent until
 * the Observable is subscribed.
 */
package com.cloud.sale.api.merchant;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.ChenLie;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.QianKuan;
import com.cloud.sale.bean.RiJiePrintInfo;
import com.cloud.sale.bean.RiJieShouKuan;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.WCCustomer;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.bean.rijie.ReturnDisplay;
import com.belnovo.baselib.base.PageList;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Some server actions are declared twice with different result types. Merchant/getMoneyList is
 * parsed as Customer pages by getMoneyList1 and as Wanglaizhang pages by getMoneyList.
 * Merchant/getOrderList is parsed as Customer pages by getCustomerorderList and as Wanglaizhang
 * pages by getOrderList. The parsed type therefore depends only on which method is called, not on
 * the request fields. getDebtList and getQianKuanList share an action name but target different
 * controllers, Merchant and MerchantAccount. Retrofit rejects a null field map, or one with a null
 * key or value, with an exception before any request is made.
 */
public interface MerchantApiService {
    /**
     * 添加陈列
     */
    @FormUrlEncoded
    @POST("Display/insertInfo")
    Observable<HttpResult<Void>> addChenlie(@FieldMap Map<String, String> map);

    /**
     * 客户门店资料
     */
    @FormUrlEncoded
    @POST("MerchantType/getList")
    Observable<HttpResult<PageList<Category>>> getTypeList(@FieldMap Map<String, String> map);

    /**
     * 客户门店类型添加
     */
    @FormUrlEncoded
    @POST("MerchantType/insertInfo")
    Observable<HttpResult<Category>> addType(@FieldMap Map<String, String> map);

    /**
     * 客户门店类型修改
     */
    @FormUrlEncoded
    @POST("MerchantType/updateInfo")
    Observable<HttpResult<Category>> updateType(@FieldMap Map<String, String> map);

    /**
     * 客户门店类型删除
     */
    @FormUrlEncoded
    @POST("MerchantType/deInfo")
    Observable<HttpResult<Void>> deleteMerchantType(@FieldMap Map<String, String> map);

    /**
     * 门店资料
     */
    @FormUrlEncoded
    @POST("Merchant/getMerchantList")
    Observable<HttpResult<PageList<Customer>>> getMerchantList(@FieldMap Map<String, String> map);

    /**
     * 门店添加
     */
    @FormUrlEncoded
    @POST("Merchant/insertInfo")
    Observable<HttpResult<Void>> addMerchant(@FieldMap Map<String, String> map);

    /**
     * 设置门店特价
     */
    @FormUrlEncoded
    @POST("Merchant/setShopPrice")
    Observable<HttpResult<Void>> setShopPrice(@FieldMap Map<String, String> map);

    /**
     * 门店更新
     */
    @FormUrlEncoded
    @POST("Merchant/updateInfo")
    Observable<HttpResult<Void>> updateMerchant(@FieldMap Map<String, String> map);

    /**
     * 门店删除
     */
    @FormUrlEncoded
    @POST("Merchant/deInfo")
    Observable<HttpResult<Void>> deleteMerchant(@FieldMap Map<String, String> map);

    /**
     * 我的客户
     */
    @FormUrlEncoded
    @POST("Merchant/countSellInfo")
    Observable<HttpResult<PageList<Customer>>> countSellInfo(@FieldMap Map<String, String> map);

    /**
     * 门店欠款
     */
    @FormUrlEncoded
    @POST("Merchant/getMoneyList")
    Observable<HttpResult<PageList<Customer>>> getMoneyList1(@FieldMap Map<String, String> map);

    /**
     * 客户订单
     */
    @FormUrlEncoded
    @POST("Merchant/getOrderList")
    Observable<HttpResult<PageList<Customer>>> getCustomerorderList(@FieldMap Map<String, String> map);

    /**
     * 门店详情
     */
    @FormUrlEncoded
    @POST("Merchant/getMerchantContent")
    Observable<HttpResult<Customer>> getMerchantContent(@FieldMap Map<String, String> map);

    /**
     * 欠款详情
     */
    @FormUrlEncoded
    @POST("Merchant/getMoneyList")
    Observable<HttpResult<PageList<Wanglaizhang>>> getMoneyList(@FieldMap Map<String, String> map);

    /**
     * 门店欠款列表
     */
    @FormUrlEncoded
    @POST("Merchant/getDebtList")
    Observable<HttpResult<PageList<Wanglaizhang>>> getDebtList(@FieldMap Map<String, String> map);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("Merchant/getOrderList")
    Observable<HttpResult<PageList<Wanglaizhang>>> getOrderList(@FieldMap Map<String, String> map);

    /**
     * 销售系统巡店
     */
    @FormUrlEncoded
    @POST("PathChecking/getCheckingList")
    Observable<HttpResult<PageList<BaiFangDetail>>> getBaiFangList(@FieldMap Map<String, String> map);

    /**
     * 巡店门店记录
     */
    @FormUrlEncoded
    @POST("PathChecking/getCheckMerchantList")
    Observable<HttpResult<PageList<BaiFangDetail>>> getBaiFangDetailList(@FieldMap Map<String, String> map);

    /**
     * 巡店门店列表
     */
    @FormUrlEncoded
    @POST("PathChecking/getMerchantList")
    Observable<HttpResult<PageList<BaiFangDetail>>> getMerchantPathList(@FieldMap Map<String, String> map);

    /**
     * 获取巡店次数详情
     */
    @FormUrlEncoded
    @POST("PathChecking/getCheckingContnet")
    Observable<HttpResult<BaiFangDetail>> getBaiFangDetail(@FieldMap Map<String, String> map);

    /**
     * 员工列表
     */
    @FormUrlEncoded
    @POST("PathChecking/getStaffList")
    Observable<HttpResult<ArrayList<Staff>>> getStaffList(@FieldMap Map<String, String> map);



    /**
     * 理货记录
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getDisplayList")
    Observable<HttpResult<PageList<ReturnDisplay>>> getDisplayList(@FieldMap Map<String, String> map);

    /**
     * 理货商品列表
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getBrandList")
    Observable<HttpResult<PageList<Brand>>> getBrandList(@FieldMap Map<String, String> map);

    /**
     * 添加理货
     */
    @FormUrlEncoded
    @POST("MerchantAccount/addInfo")
    Observable<HttpResult<Void>> addAccountInfo(@FieldMap Map<String, String> map);



    /**
     * 巡店登入门店
     */
    @FormUrlEncoded
    @POST("PathChecking/loginMerchant")
    Observable<HttpResult<JinDian>> loginMerchant(@FieldMap Map<String, String> map);

    /**
     * 巡店照片
     */
    @FormUrlEncoded
    @POST("PathChecking/loginImg")
    Observable<HttpResult<Void>> loginMerchantImg(@FieldMap Map<String, String> map);

    /**
     * 销售巡店离开门店
     */
    @FormUrlEncoded
    @POST("PathChecking/outMerchant")
    Observable<HttpResult<Void>> outMerchant(@FieldMap Map<String, String> map);



    /**
     * 设置送货门店
     */
    @FormUrlEncoded
    @POST("Path/getSendMerchantList")
    Observable<HttpResult<PageList<Customer>>> getPeiSongRenwuList(@FieldMap Map<String, String> map);

    /**
     * 设置拜访门店
     */
    @FormUrlEncoded
    @POST("Path/getMerchantList")
    Observable<HttpResult<PageList<Customer>>> getBaiFangRenwuList(@FieldMap Map<String, String> map);

    /**
     * 门店信息
     */
    @FormUrlEncoded
    @POST("Merchant/getMerchantInfo")
    Observable<HttpResult<JinDian>> getMerchantInfo(@FieldMap Map<String, String> map);

    /**
     * 销售巡店门店付款
     */
    @FormUrlEncoded
    @POST("MerchantAccount/PayDebt")
    Observable<HttpResult<Void>> PayDebt(@FieldMap Map<String, String> map);

    /**
     * 销售巡店门店付款
     */
    @FormUrlEncoded
    @POST("MerchantAccount/PayMoney")
    Observable<HttpResult<Void>> PayMoney(@FieldMap Map<String, String> map);

    /**
     * 销售巡店门点交欠款
     */
    @FormUrlEncoded
    @POST("MerchantAccount/PayOrderMoney")
    Observable<HttpResult<Void>> PayOrderMoney(@FieldMap Map<String, String> map);

    /**
     * 销售巡店门点交货款
     */
    @FormUrlEncoded
    @POST("MerchantAccount/userMoney")
    Observable<HttpResult<Void>> userMoney(@FieldMap Map<String, String> map);


    /**
     * 销售巡店门点交陈列款
     */
    @FormUrlEncoded
    @POST("MerchantAccount/handDateMoney")
    Observable<HttpResult<RiJieShouKuan>> handDateMoney(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询日结账目金额
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getDateMoney")
    Observable<HttpResult<RiJieShouKuan>> getDateMoney(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询日结账目金额
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getPayDebtList")
    Observable<HttpResult<PageList<RiJieShouKuanRecord>>> getPayDebtList(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询日结账目金额
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getPayMoneyList")
    Observable<HttpResult<PageList<RiJieShouKuanRecord>>> getPayMoneyList(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询日结账目金额
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getPayOrderList")
    Observable<HttpResult<PageList<RiJieShouKuanRecord>>> getPayOrderList(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询日结账目金额
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getDebtList")
    Observable<HttpResult<PageList<QianKuan>>> getQianKuanList(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询是否添加陈列
     */
    @FormUrlEncoded
    @POST("Display/getContent")
    Observable<HttpResult<ChenLie>> getChenLieContent(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询店门店详情
     */
    @FormUrlEncoded
    @POST("Merchant/getProfit")
    Observable<HttpResult<CountInfo>> getProfit(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询店总门点
     */
    @FormUrlEncoded
    @POST("Merchant/getSum")
    Observable<HttpResult<CountInfo>> getSum(@FieldMap Map<String, String> map);

    /**
     * 销售巡店附近门点
     */
    @FormUrlEncoded
    @POST("PathChecking/getNearMerChantList")
    Observable<HttpResult<PageList<Customer>>> getNearMerChantList(@FieldMap Map<String, String> map);

    /**
     * 销售巡店查询门点详情
     */
    @FormUrlEncoded
    @POST("Merchant/getPayInfo")
    Observable<HttpResult<CompanyPayInfo>> getPayInfo(@FieldMap Map<String, String> map);

    /**
     * 销售日结电子打印
     */
    @FormUrlEncoded
    @POST("OrderCommodity/getDayPrint")
    Observable<HttpResult<RiJiePrintInfo>> getRiJiePrintInfo(@FieldMap Map<String, String> map);

    /**
     * 理货记录
     */
    @FormUrlEncoded
    @POST("MerchantAccount/getPayDisplayList")
    Observable<HttpResult<PageList<ReturnDisplay>>> getPayDisplayList(@FieldMap Map<String, String> map);

    /**
     * 获取门店微信信息
     */
    @FormUrlEncoded
    @POST("MerchantCompany/getWeChatMerchantList")
    Observable<HttpResult<PageList<WCCustomer>>> getWeChatMerchantList(@FieldMap Map<String, String> map);

    /**
     * 删除门店微信信息
     */
    @FormUrlEncoded
    @POST("MerchantCompany/delMerchant")
    Observable<HttpResult<Void>> delMerchant(@FieldMap Map<String, String> map);

    /**
     * 获取送货门店
     */
    @FormUrlEncoded
    @POST("Staff/getSendMerchantList")
    Observable<HttpResult<PageList<Customer>>> getSendMerchantList(@FieldMap Map<String, String> map);


}
