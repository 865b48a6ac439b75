/*
 * Declares the company-side HTTP API as a Retrofit interface: every method is a form-encoded POST
 * whose body is the flat string map the caller passes, sent relative to the role-specific base URL
 * held by CompanyApiCall. Each method returns an rx Observable wrapping an HttpResult, whose
 * payload is a single bean, a PageList of beans, or Void for writes. The request is sent only when
 * the Observable is subscribed, typically through CompanyApiCall.toSubscribe. Several methods
 * share one server path and differ only in their declared result type or in the keys the caller
 * puts in the map.
 */
package com.cloud.sale.api.company;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.BaiFangHintSet;
import com.cloud.sale.bean.BaiFangPath;
import com.cloud.sale.bean.BankFlow;
import com.cloud.sale.bean.Bubble;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Company;
import com.cloud.sale.bean.CompanyCountInfo;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.bean.FeiYongType;
import com.cloud.sale.bean.GongZi;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.GuangKao;
import com.cloud.sale.bean.GuangKaoType;
import com.cloud.sale.bean.HomeInfo;
import com.cloud.sale.bean.KaoQingAddress;
import com.cloud.sale.bean.KaoQingSet;
import com.cloud.sale.bean.News;
import com.cloud.sale.bean.NewsTab;
import com.cloud.sale.bean.NewsVideo;
import com.cloud.sale.bean.RedPackage;
import com.cloud.sale.bean.RiJiePrint;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.ShareResult;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.bean.WeChatMerchant;
import com.cloud.sale.bean.XiaoSouSet;
import com.belnovo.baselib.base.PageList;
import com.belnovo.pay.WX_App;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's last path segment,
 * which ends in a slash; a leading slash would resolve from the host root and drop that segment.
 */
public interface CompanyApiService {
    /**
     * 获取公司信息
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Company/getContent")
    Observable<HttpResult<Company>> getContent(@FieldMap Map<String, String> params);

    /**
     * 个人连锁获取绑定商家列表
     *
     * @param params 参数
     * @return 商家列表
     */
    @FormUrlEncoded
    @POST("MerchantCompany/getMerchantList")
    Observable<HttpResult<PageList<Customer>>> getWeChatMerchantCustomerList(@FieldMap Map<String, String> params);

    /**
     * 获取个人连锁商家列表
     *
     * @param params 参数
     * @return 商家列表
     */
    @FormUrlEncoded
    @POST("MerchantCompany/getWeChatMerchantList")
    Observable<HttpResult<PageList<WeChatMerchant>>> getWeChatMerchantList(@FieldMap Map<String, String> params);

    /**
     * 绑定商家
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("MerchantCompany/addMerchant")
    Observable<HttpResult<Void>> addWechatMerchantCustomer(@FieldMap Map<String, String> params);

    /**
     * 删除绑定商家
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("MerchantCompany/delMerchant")
    Observable<HttpResult<Void>> delWechatMerchantCustomer(@FieldMap Map<String, String> params);

    /**
     * 商家的连锁商家
     *
     * @param params 参数
     * @return 连锁商家
     */
    @FormUrlEncoded
    @POST("MerchantCompany/getMerchantContent")
    Observable<HttpResult<WeChatMerchant>> getWeChatMerchantContent(@FieldMap Map<String, String> params);


    /**
     * 公司微信商户信息
     *
     * @param params 参数
     * @return 微信商户信息
     */
    @FormUrlEncoded
    @POST("Account/getAccountConf")
    Observable<HttpResult<ShareAccontInfo>> getShareAccountInfo(@FieldMap Map<String, String> params);

    /**
     * 微信消费记录
     *
     * @param params 参数
     * @return 消费记录
     */
    @FormUrlEncoded
    @POST("Account/getList")
    Observable<HttpResult<PageList<ShareconsumeRecord>>> getShareConsumeRecordList(@FieldMap Map<String, String> params);

    /**
     * 微信消费详情
     *
     * @param params 参数
     * @return 消费详情
     */
    @FormUrlEncoded
    @POST("Account/getContent")
    Observable<HttpResult<ShareconsumeRecord>> getShareDetail(@FieldMap Map<String, String> params);

    /**
     * 微信记录
     *
     * @param params 参数
     * @return 记录详情
     */
    @FormUrlEncoded
    @POST("Account/getShareList")
    Observable<HttpResult<PageList<RedPackage>>> getShareListByAccount(@FieldMap Map<String, String> params);

    /**
     * 关闭微信商户
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Account/close")
    Observable<HttpResult<Void>> closeShare(@FieldMap Map<String, String> params);

    //分享人员微信商户
    @FormUrlEncoded
    @POST("Account/getStaffList")
    Observable<HttpResult<PageList<Staff>>> getStaffList(@FieldMap Map<String, String> params);

    //分享人员人员常用分享
    @FormUrlEncoded
    @POST("Account/updateStaffImg")
    Observable<HttpResult<Void>> updateStaffImg(@FieldMap Map<String, String> params);

    /**
     * Unlike the other Account writes, this one decodes its payload into WX_App from the pay
     * library package instead of Void.
     */
    @FormUrlEncoded
    @POST("Account/addMoney")
    Observable<HttpResult<WX_App>> addMoney(@FieldMap Map<String, String> params);

    /**
     * shareStaff and shareCommodity both decode into ShareResult, so one handler type can process
     * either share response.
     */
    @FormUrlEncoded
    @POST("Account/shareStaff")
    Observable<HttpResult<ShareResult>> shareStaff(@FieldMap Map<String, String> params);

    /**
     * Same ShareResult payload as shareStaff; only the server path and the caller's map differ.
     */
    @FormUrlEncoded
    @POST("Account/shareCommodity")
    Observable<HttpResult<ShareResult>> shareCommodity(@FieldMap Map<String, String> params);


    /**
     * 规格、品牌
     */
    @FormUrlEncoded
    @POST("CommodityUnit/getList")
    Observable<HttpResult<PageList<Unit>>> getUnitList(@FieldMap Map<String, String> params);

    /**
     * Writes declared with HttpResult<Void> carry no data back; success or failure is read only
     * from the HttpResult envelope.
     */
    @FormUrlEncoded
    @POST("CommodityUnit/insertInfo")
    Observable<HttpResult<Void>> insertUnit(@FieldMap Map<String, String> params);

    /**
     * Unit deletion uses the deInfo segment, while brand deletion below uses deleteInfo; each
     * string has to match the server route exactly.
     */
    @FormUrlEncoded
    @POST("CommodityUnit/deInfo")
    Observable<HttpResult<Void>> delUnit(@FieldMap Map<String, String> params);

    /**
     * Brand writes have their own controller, while reading goes through getUnitList above, which
     * returns Unit items.
     */
    @FormUrlEncoded
    @POST("Brand/insertInfo")
    Observable<HttpResult<Void>> insertBrand(@FieldMap Map<String, String> params);

    /**
     * Brand update; which record changes depends entirely on the keys the caller puts in params.
     */
    @FormUrlEncoded
    @POST("Brand/updateInfo")
    Observable<HttpResult<Void>> updateBrand(@FieldMap Map<String, String> params);

    /**
     * Brand delete, routed to deleteInfo rather than the deInfo used by the unit, salary and
     * cost-type deletes.
     */
    @FormUrlEncoded
    @POST("Brand/deleteInfo")
    Observable<HttpResult<Void>> delBrand(@FieldMap Map<String, String> params);

    /**
     * This and the next several Salary writes set parts of a salary template; each returns no
     * payload, so the caller reloads data to see the result.
     */
    @FormUrlEncoded
    @POST("Salary/updateSellType")
    Observable<HttpResult<Void>> updateSellType(@FieldMap Map<String, String> params);

    /**
     * Salary write for orders, again with a Void payload.
     */
    @FormUrlEncoded
    @POST("Salary/updateOrders")
    Observable<HttpResult<Void>> updateOrders(@FieldMap Map<String, String> params);

    /**
     * Page items are the nested GongZiSet.SalaryTempCustomerType type, so this list decodes with
     * the same bean family as the salary templates.
     */
    @FormUrlEncoded
    @POST("Salary/getMerchantType")
    Observable<HttpResult<PageList<GongZiSet.SalaryTempCustomerType>>> getMerchantType(@FieldMap Map<String, String> params);

    /**
     * Counterpart write to getMerchantType above, with a Void payload.
     */
    @FormUrlEncoded
    @POST("Salary/updateMerchantType")
    Observable<HttpResult<Void>> updateMerchantType(@FieldMap Map<String, String> params);

    /**
     * Salary commodity-type write, with no payload returned.
     */
    @FormUrlEncoded
    @POST("Salary/updateCommodityType")
    Observable<HttpResult<Void>> updateCommodityType(@FieldMap Map<String, String> params);

    /**
     * The server path names a staff commodity list; it is decoded as a PageList of Commodity.
     */
    @FormUrlEncoded
    @POST("Salary/getStaffCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getSalaryCommodityList(@FieldMap Map<String, String> params);

    /**
     * Plural updateCommoditys is a different server route from the singular Salary/updateCommodity
     * used by updateStaffSalaryTemplateCommodity.
     */
    @FormUrlEncoded
    @POST("Salary/updateCommoditys")
    Observable<HttpResult<Void>> updateCommoditys(@FieldMap Map<String, String> params);
    /**
     * 薪资模版
     */
    @FormUrlEncoded
    @POST("Salary/getSalaryList")
    Observable<HttpResult<PageList<GongZiSet>>> getSalaryTemplateList(@FieldMap Map<String, String> params);

    /**
     * Returns one GongZiSet, while getSalaryTemplateList above wraps them in a PageList.
     */
    @FormUrlEncoded
    @POST("Salary/getContent")
    Observable<HttpResult<GongZiSet>> getSalaryTemplateDetail(@FieldMap Map<String, String> params);

    /**
     * Insert decodes the payload as GongZiSet rather than Void, so the caller can read back the
     * stored template.
     */
    @FormUrlEncoded
    @POST("Salary/insertInfo")
    Observable<HttpResult<GongZiSet>> addSalaryTemplate(@FieldMap Map<String, String> params);

    /**
     * Salary template delete via the deInfo segment.
     */
    @FormUrlEncoded
    @POST("Salary/deInfo")
    Observable<HttpResult<Void>> delSalaryTemplate(@FieldMap Map<String, String> params);

    /**
     * Salary template update with a Void payload.
     */
    @FormUrlEncoded
    @POST("Salary/updateInfo")
    Observable<HttpResult<Void>> updateSalary(@FieldMap Map<String, String> params);

    /**
     * Per-staff salary rows, decoded as a PageList of GongZi rather than GongZiSet.
     */
    @FormUrlEncoded
    @POST("Salary/getStaffSalaryList")
    Observable<HttpResult<PageList<GongZi>>> getStaffSalaryList(@FieldMap Map<String, String> params);

    /**
     * Posts to Salary/useSet, the same path as useSalaryset below; given the same map, both send
     * an identical request.
     */
    @FormUrlEncoded
    @POST("Salary/useSet")
    Observable<HttpResult<Void>> updateStaffSalaryTemplate(@FieldMap Map<String, String> params);

    /**
     * Singular updateCommodity route, distinct from updateCommoditys above.
     */
    @FormUrlEncoded
    @POST("Salary/updateCommodity")
    Observable<HttpResult<Void>> updateStaffSalaryTemplateCommodity(@FieldMap Map<String, String> params);
    /**
     * 送货人员
     */
    @FormUrlEncoded
    @POST("Staff/addSendStaff")
    Observable<HttpResult<Void>> addSendStaff(@FieldMap Map<String, String> params);

    /**
     * Delivery-staff removal on the Staff controller; the interface itself puts no keys into the
     * map.
     */
    @FormUrlEncoded
    @POST("Staff/delSendStaff")
    Observable<HttpResult<Void>> delSendStaff(@FieldMap Map<String, String> params);

    /**
     * Same Salary/useSet path and Void payload as updateStaffSalaryTemplate.
     */
    @FormUrlEncoded
    @POST("Salary/useSet")
    Observable<HttpResult<Void>> useSalaryset(@FieldMap Map<String, String> params);

    /**
     * One of three staff lists in this interface, alongside Account/getStaffList and
     * Salary/getStaffList; each comes from a different controller and all decode as PageList of
     * Staff.
     */
    @FormUrlEncoded
    @POST("Staff/getSellStaff")
    Observable<HttpResult<PageList<Staff>>> getSellStaffList(@FieldMap Map<String, String> params);

    /**
     * 支出项
     */
    @FormUrlEncoded
    @POST("CostType/getList")
    Observable<HttpResult<PageList<FeiYongType>>> getCostTypeList(@FieldMap Map<String, String> params);

    /**
     * Cost-type insert; getCostTypeList above is the matching read.
     */
    @FormUrlEncoded
    @POST("CostType/insertInfo")
    Observable<HttpResult<Void>> addCostType(@FieldMap Map<String, String> params);

    /**
     * Cost-type update, Void payload.
     */
    @FormUrlEncoded
    @POST("CostType/updateInfo")
    Observable<HttpResult<Void>> updateCostType(@FieldMap Map<String, String> params);

    /**
     * Cost-type delete via deInfo.
     */
    @FormUrlEncoded
    @POST("CostType/deInfo")
    Observable<HttpResult<Void>> delCostType(@FieldMap Map<String, String> params);

    /**
     * 费用
     */
    @FormUrlEncoded
    @POST("Cost/getCostList")
    Observable<HttpResult<PageList<FeiYong>>> getCostList(@FieldMap Map<String, String> params);

    /**
     * Cost insert; the list read is Cost/getCostList, while getCountCostList further down reads
     * Cost/getList.
     */
    @FormUrlEncoded
    @POST("Cost/insertInfo")
    Observable<HttpResult<Void>> addCostContent(@FieldMap Map<String, String> params);

    /**
     * Single cost record, decoded as FeiYong.
     */
    @FormUrlEncoded
    @POST("Cost/getContent")
    Observable<HttpResult<FeiYong>> getCostContent(@FieldMap Map<String, String> params);

    /**
     * Cost update, Void payload.
     */
    @FormUrlEncoded
    @POST("Cost/updateInfo")
    Observable<HttpResult<Void>> updateCostContent(@FieldMap Map<String, String> params);

    /**
     * Staff list from the Salary controller, a separate route from Account/getStaffList and
     * Staff/getSellStaff.
     */
    @FormUrlEncoded
    @POST("Salary/getStaffList")
    Observable<HttpResult<PageList<Staff>>> getStaffListWithSalaryType(@FieldMap Map<String, String> params);

    /**
     * 获取设置
     */
    @FormUrlEncoded
    @POST("CompanyConfig/getSellInfo")
    Observable<HttpResult<XiaoSouSet>> getCompanyConfig(@FieldMap Map<String, String> params);

    /**
     * Sell settings have their own update route, updateSellInfo, unlike the print, remind and pay
     * settings, which share updateInfo.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/updateSellInfo")
    Observable<HttpResult<Void>> updateCompanyConfig(@FieldMap Map<String, String> params);

    /**
     * Day-print settings are read as RiJiePrint.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/getDayPrintInfo")
    Observable<HttpResult<RiJiePrint>> getDayPrintConfig(@FieldMap Map<String, String> params);

    /**
     * Posts to CompanyConfig/updateInfo and declares a SellPrint payload, the type used by the
     * sell-print calls rather than RiJiePrint.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/updateInfo")
    Observable<HttpResult<SellPrint>> updateDayPrintConfig(@FieldMap Map<String, String> params);

    /**
     * Sell-print settings read, decoded as SellPrint.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/getPrintInfo")
    Observable<HttpResult<SellPrint>> getSellPrintConfig(@FieldMap Map<String, String> params);

    /**
     * Same path as updateDayPrintConfig, updateRemindConfig and updateCompanyPayInfo; since the
     * path and encoding match, the request differs only in the keys and values of params.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/updateInfo")
    Observable<HttpResult<SellPrint>> updateSellPrintConfig(@FieldMap Map<String, String> params);

    /**
     * Remind settings are read as BaiFangHintSet.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/getRemindInfo")
    Observable<HttpResult<BaiFangHintSet>> getRemindConfig(@FieldMap Map<String, String> params);

    /**
     * Shares the CompanyConfig/updateInfo path and declares a Void payload.
     */
    @FormUrlEncoded
    @POST("CompanyConfig/updateInfo")
    Observable<HttpResult<Void>> updateRemindConfig(@FieldMap Map<String, String> params);


    /**
     * 公司首页页面
     *
     * @param params 参数
     * @return CompanyCountInfo
     */
    @FormUrlEncoded
    @POST("Company/getCountInfo")
    Observable<HttpResult<CompanyCountInfo>> getCountInfo(@FieldMap Map<String, String> params);

    /**
     * 支出统计详情
     */
    @FormUrlEncoded
    @POST("Cost/getList")
    Observable<HttpResult<PageList<FeiYong>>> getCountCostList(@FieldMap Map<String, String> params);

    /**
     * 公司支付信息
     *
     * @param params 参数
     * @return CompanyPayInfo
     */
    @FormUrlEncoded
    @POST("CompanyConfig/getPayInfo")
    Observable<HttpResult<CompanyPayInfo>> getCompanyPayInfo(@FieldMap Map<String, String> params);

    /**
     * 保存公司支付信息
     *
     * @param params 参数
     * @return void
     */
    @FormUrlEncoded
    @POST("CompanyConfig/updateInfo")
    Observable<HttpResult<Void>> updateCompanyPayInfo(@FieldMap Map<String, String> params);


    /**
     * 更新公司
     *
     * @param params 参数
     * @return void
     */
    @FormUrlEncoded
    @POST("Company/updateInfo")
    Observable<HttpResult<Void>> updateInfo(@FieldMap Map<String, String> params);

    /**
     * 银行账户流水
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("CompanyBank/getList")
    Observable<HttpResult<PageList<BankFlow>>> getBankFlowList(@FieldMap Map<String, String> params);

    /**
     * 银行账户新增流水
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("CompanyBank/insertInfo")
    Observable<HttpResult<Void>> insertBankFlow(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("News/getVideoList")
    Observable<HttpResult<PageList<NewsVideo>>> getNewsVideoList(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("News/getNewType")
    Observable<HttpResult<PageList<NewsTab>>> getNewsTabList(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("News/getNewList")
    Observable<HttpResult<PageList<News>>> getNewList(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Advertising/getTypeList")
    Observable<HttpResult<PageList<GuangKaoType>>> getGunagGaoTypeList(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Advertising/getList")
    Observable<HttpResult<PageList<GuangKao>>> getGunagGaoList(@FieldMap Map<String, String> params);

    /**
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Advertising/getContent")
    Observable<HttpResult<GuangKao>> getGunagGaoDetail(@FieldMap Map<String, String> params);

    /**
     * 气泡信息
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("API/getbubbleInfo")
    Observable<HttpResult<Bubble>> getBubbleInfo(@FieldMap Map<String, String> params);

    /**
     * 百房计划商家列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/getPathMerchanList")
    Observable<HttpResult<PageList<Customer>>> getPathMerchanList(@FieldMap Map<String, String> params);

    /**
     * 百房计划增加商家
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/choosePath")
    Observable<HttpResult<Void>> choosePath(@FieldMap Map<String, String> params);

    /**
     * 百房计划列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/getList")
    Observable<HttpResult<PageList<BaiFangPath>>> getBaiFangPathList(@FieldMap Map<String, String> params);

    /**
     * 百房计划详情
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/getContent")
    Observable<HttpResult<BaiFangPath>> getBaiFangPathDetail(@FieldMap Map<String, String> params);

    /**
     * 百房计划新增
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/insertInfo")
    Observable<HttpResult<Void>> addBaiFangPath(@FieldMap Map<String, String> params);

    /**
     * 百房计划更改
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/updateInfo")
    Observable<HttpResult<Void>> updateBaiFangPath(@FieldMap Map<String, String> params);

    /**
     * 百房计划删除
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/deInfo")
    Observable<HttpResult<Void>> deleteBaiFangPath(@FieldMap Map<String, String> params);

    /**
     * 考勤地址列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/getAddressList")
    Observable<HttpResult<PageList<KaoQingAddress>>> getKaoQingAddressList(@FieldMap Map<String, String> params);

    /**
     * 考勤地址新增
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/addAddress")
    Observable<HttpResult<Void>> addKaoQingAddress(@FieldMap Map<String, String> params);

    /**
     * 考勤地址更改
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/updateAddress")
    Observable<HttpResult<Void>> updateKaoQingAddress(@FieldMap Map<String, String> params);

    /**
     * 考勤地址删除
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/deIAddress")
    Observable<HttpResult<Void>> deleteKaoQingAddress(@FieldMap Map<String, String> params);

    /**
     * 考勤设置获取
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/getContent")
    Observable<HttpResult<KaoQingSet>> getKaoQingSet(@FieldMap Map<String, String> params);

    /**
     * 考勤设置保存
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Checking/updateInfo")
    Observable<HttpResult<Void>> updateKaoQingSet(@FieldMap Map<String, String> params);

    /**
     * 首页信息
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/getStaffHomeInfo")
    Observable<HttpResult<HomeInfo>> getStaffHomeInfo(@FieldMap Map<String, String> params);

    /**
     * 送货商家列表
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("Path/getSendMerchantList")
    Observable<HttpResult<PageList<Customer>>> getSendMerchantList(@FieldMap Map<String, String> params);
}
