/*
 * Opens the app's screens. Each public static method builds an explicit Intent for one activity
 * class, packs its arguments as extras under the shared key constants, and starts it. Most methods
 * delegate to the private creataIntent overloads at the bottom, which pick keys only from the kind
 * and position of each argument, so the receiving screen must read the same keys. Some methods add
 * keys directly, nest values in a Bundle, or launch for a result with a fixed or caller-given
 * request code. Two methods first fetch data from the server and navigate only from the response
 * callback; one of them also writes the fetched print configuration into a static application
 * field.
 */
package com.cloud.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.BillPrintActivity;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.ChooseOrderActivity;
import com.cloud.sale.activity.SellBillActivity;
import com.cloud.sale.activity.SellBillActivityV2;
import com.cloud.sale.activity.ShaixuanActivity;
import com.cloud.sale.activity.SibnCommodityListActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.bankflow.AddBankFlowActivity;
import com.cloud.sale.activity.chengbao.ChengbaoShoukuanPayActivity;
import com.cloud.sale.activity.count.CustomerCountDetailAcitivity;
import com.cloud.sale.activity.count.FactoryOrderListActivity;
import com.cloud.sale.activity.count.JiaoYiGaiKuangActivity;
import com.cloud.sale.activity.count.SingleCommodityCountActivity;
import com.cloud.sale.activity.count.StaffCountOrderListActivity;
import com.cloud.sale.activity.count.XiaoShouTongjiDetailActivity;
import com.cloud.sale.activity.factory.ChooseFacoryActivity;
import com.cloud.sale.activity.factory.FacoryListActivity;
import com.cloud.sale.activity.factory.FactoryDetailActivity;
import com.cloud.sale.activity.factory.FactoryOrderDeatil;
import com.cloud.sale.activity.factory.FactoryWanglaizhangItemDetailActivity;
import com.cloud.sale.activity.factory.ImportCommodityListActivity;
import com.cloud.sale.activity.factory.PurchaseDetailActivity;
import com.cloud.sale.activity.factory.PurchaseFactoryAddAndEditActivity;
import com.cloud.sale.activity.factory.PurchaseFactoryDetail;
import com.cloud.sale.activity.factory.WanglaizhangFactoryDetail;
import com.cloud.sale.activity.guangkao.GuangKaoDetailActivity;
import com.cloud.sale.activity.guangkao.GuangKaoListActivity;
import com.cloud.sale.activity.jiankong.BaiFangMingXiActivity;
import com.cloud.sale.activity.jiankong.JiankongLSGJActivity;
import com.cloud.sale.activity.jiankong.JiankongSSWZActivity;
import com.cloud.sale.activity.kaoqing.DakaActivity;
import com.cloud.sale.activity.kaoqing.KaoQingDetailActivity;
import com.cloud.sale.activity.manager.ChooseFactoryOrderActivity;
import com.cloud.sale.activity.manager.CustomerAddAndEditActivity;
import com.cloud.sale.activity.manager.DingHuoHuiSubmitActivity;
import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.FeiYongAddAndEditActivity;
import com.cloud.sale.activity.manager.FeiYongInSelectListActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.mine.AboutUsActivity;
import com.cloud.sale.activity.mine.TuiJianActivity;
import com.cloud.sale.activity.mine.TuiJianListActivity;
import com.cloud.sale.activity.mine.UserInfoActivity;
import com.cloud.sale.activity.mine.UserInfoChangeActivity;
import com.cloud.sale.activity.news.JifenActiveActivity;
import com.cloud.sale.activity.news.JifenRecordActivity;
import com.cloud.sale.activity.order.OrderDetailActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.order.OrderShareTemplateActivity;
import com.cloud.sale.activity.rijieshoukuan.ReturnDisplayListActivity;
import com.cloud.sale.activity.rijieshoukuan.RijiShouKuanRecordListActivity;
import com.cloud.sale.activity.sale.AddChenlieActivity;
import com.cloud.sale.activity.sale.BaiFangRenwuActivity;
import com.cloud.sale.activity.sale.HuanHuoJiaoyiActivity;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.JinDianDaKaActivity;
import com.cloud.sale.activity.sale.LiDianActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivityV2;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.activity.sale.PeiSongJiaoyiActivity;
import com.cloud.sale.activity.sale.PeiSongRenwuActivity;
import com.cloud.sale.activity.select.CarRepairAddActivity;
import com.cloud.sale.activity.select.CarRepairDetailActivity;
import com.cloud.sale.activity.select.LiDianZhaoPianActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.cloud.sale.activity.sell.SellPayActivityV2;
import com.cloud.sale.activity.set.GongZiSetDetail1Activity;
import com.cloud.sale.activity.set.AddAndEditKouweiActivity;
import com.cloud.sale.activity.set.BaiFangPathAddAndEditActivity;
import com.cloud.sale.activity.set.BaiFangPathListActivity;
import com.cloud.sale.activity.set.CarAddAndEditActivity;
import com.cloud.sale.activity.set.CategoryAddAndEditActivity;
import com.cloud.sale.activity.set.CommodityAdAndEditActivity;
import com.cloud.sale.activity.set.CommodityDetailActivity;
import com.cloud.sale.activity.set.ComodityCheckActivity;
import com.cloud.sale.activity.set.KaoQingAddressActivity;
import com.cloud.sale.activity.set.KaoQingAddressAddAndEditActivity;
import com.cloud.sale.activity.set.SpecialPriceActivity;
import com.cloud.sale.activity.set.StaffAddAndEditActivity;
import com.cloud.sale.activity.set.StaffKanJiaActivity;
import com.cloud.sale.activity.set.StaffPingTuanActivity;
import com.cloud.sale.activity.set.WCCommodityEditActivity;
import com.cloud.sale.activity.set.WeChatMerchantDetailActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateCreateAndEditActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateDetailWithStaffActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateListActivity;
import com.cloud.sale.activity.set.salary_template.template_fragment.CommodityRangePriceSetActivity;
import com.cloud.sale.activity.set.share.ChooseStaffActivity;
import com.cloud.sale.activity.set.share.CommodityShareInfoActivity;
import com.cloud.sale.activity.set.share.ShareConsumeRecordListActivity;
import com.cloud.sale.activity.set.share.ShareRecordDetailActivity;
import com.cloud.sale.activity.set.share.ShareRecordListActivity;
import com.cloud.sale.activity.set.share.StaffShareActivity;
import com.cloud.sale.activity.set.share.StaffShareDetailActivity;
import com.cloud.sale.activity.wanglaizhang.AddWanglaizhangActivity;
import com.cloud.sale.activity.wanglaizhang.BrandYuFuKuanListActivity;
import com.cloud.sale.activity.wanglaizhang.ChooseQianKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangPayActivity;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.BaiFangDetail;
import com.cloud.sale.bean.BaiFangPath;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Company;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.GuangKao;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.KaoQingAddress;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.Purchase;
import com.cloud.sale.bean.QianKuan;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.UserRecommendInfo;
import com.cloud.sale.bean.WCCommodity;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WeChatMerchant;
import com.cloud.sale.commonui.UserForgetPwdActivity;
import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.commonui.UserRegisterActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; every launcher is static and needs only the calling Activity as the
 * Intent context and as the object that starts the next screen.
 */
public class ActivityUtils {
    /**
     * Extra keys shared with the receiving screens. Each value equals its constant's name. The
     * numbered variants hold the second, third and fourth value of the same kind, so where an
     * argument sits in a call decides which key it lands under.
     */
    public static final String BEAN = "BEAN";
    public static final String BEAN1 = "BEAN1";
    public static final String BEAN2 = "BEAN2";
    public static final String BEAN3 = "BEAN3";
    public static final String LIST = "LIST";
    public static final String LIST1 = "LIST1";
    public static final String LIST2 = "LIST2";
    /**
     * Strings passed through creataIntent fill STRING and then STRING1. STRING2 and STRING3 are
     * only written directly by the list launchers near the end.
     */
    public static final String STRING = "STRING";
    public static final String STRING1 = "STRING1";
    public static final String STRING2 = "STRING2";
    public static final String STRING3 = "STRING3";
    /**
     * Ints passed through creataIntent fill INTEGER and then INTEGER1. INTEGER2 is not written
     * anywhere in this class.
     */
    public static final String INTEGER = "INTEGER";
    public static final String INTEGER1 = "INTEGER1";
    public static final String INTEGER2 = "INTEGER2";
    /**
     * Written only by the edit-mode ChooseCommodityActivity overload, as its isEdit flag.
     */
    public static final String BOOLEAN = "BOOLEAN";
    /**
     * Carries a HashMap that the launcher adds after creataIntent. No creataIntent overload takes
     * a map.
     */
    public static final String MAP = "MAP";
    /**
     * Used only by the ChooseCustomerActivity overloads, which nest their values in a Bundle
     * instead of putting them on the Intent directly.
     */
    public static final String BUNDLE = "BUNDLE";

    /**
     * Delegates with a null mobile, so the STRING extra is still put, holding null.
     */
    public static void UserLoginActivity(Activity activity) {
        UserLoginActivity(activity, null);
    }
    public static void UserForgetPwdActivity(Activity activity) {
        activity.startActivity(creataIntent(activity, UserForgetPwdActivity.class));
    }
    /**
     * The mobile number goes under STRING through the single-string overload; a null value is put
     * as it is.
     */
    public static void UserLoginActivity(Activity activity, String mobile) {
        activity.startActivity(creataIntent(activity, UserLoginActivity.class, mobile));
    }

    public static void UserRegisterActivity(Activity activity) {
        activity.startActivity(creataIntent(activity, UserRegisterActivity.class));
    }
    public static void MainActivity(Activity activity) {
        activity.startActivity(creataIntent(activity, MainActivity.class));
    }
    /**
     * Builds the intent by hand because no creataIntent overload takes two beans, a list, a string
     * and an int. Keys: BEAN warehouse, BEAN1 otherWarehouse, LIST commodityList, STRING type,
     * INTEGER billType.
     */
    public static void BillPrintActivity(Activity activity, Warehouse warehouse, Warehouse otherWarehouse, ArrayList<Commodity> commodityList, String type, int billType){
        Intent intent = creataIntent(activity, BillPrintActivity.class);
        intent.putExtra(BEAN, warehouse);
        intent.putExtra(BEAN1, otherWarehouse);
        intent.putExtra(LIST, commodityList);
        intent.putExtra(STRING, type);
        intent.putExtra(INTEGER, billType);
        activity.startActivity(intent);
    }

    /**
     * Goes through the two-string overload: url is put under STRING and title under STRING1.
     */
    public static void WebViewActivity(Activity activity, String url, String title) {
        activity.startActivity(creataIntent(activity, WebViewActivity.class, url, title));
    }
    /**
     * Same layout as the overload above, plus the customer under BEAN through the
     * two-string-and-bean overload.
     */
    public static void WebViewActivity(Activity activity, String url, String title, Customer customer) {
        activity.startActivity(creataIntent(activity, WebViewActivity.class, url, title, customer));
    }
    public static void AboutUsActivity(Activity activity) {
        activity.startActivity(creataIntent(activity, AboutUsActivity.class));
    }
    public static void TuiJianActivity(Activity activity){
        activity.startActivity(creataIntent(activity, TuiJianActivity.class));
    }
    public static void TuiJianListActivity(Activity activity){
        activity.startActivity(creataIntent(activity, TuiJianListActivity.class));
    }
    /**
     * The title is the only extra, under STRING.
     */
    public static void JifenRecordActivity(Activity activity, String title){
        activity.startActivity(creataIntent(activity, JifenRecordActivity.class, title));
    }
    /**
     * The recommend info object is the single bean, under BEAN.
     */
    public static void JifenActiveActivity(Activity activity, UserRecommendInfo userRecommendInfo){
        activity.startActivity(creataIntent(activity, JifenActiveActivity.class, userRecommendInfo));
    }
    /**
     * Adds a title under STRING to the no-argument launcher of the same screen.
     */
    public static void TuiJianListActivity(Activity activity, String title){
        activity.startActivity(creataIntent(activity, TuiJianListActivity.class, title));
    }
    public static void UserInfoActivity(Activity activity){
        activity.startActivity(creataIntent(activity, UserInfoActivity.class));
    }
    /**
     * The call passes the arguments in reverse order: vavue goes under STRING and the int title
     * under INTEGER, because creataIntent has a (String, int) overload and no (int, String) one.
     */
    public static void UserInfoChangeActivity(Activity activity, int title, String vavue){
        activity.startActivity(creataIntent(activity, UserInfoChangeActivity.class, vavue, title));
    }

    public static void JiaoYiGaiKuangActivity(Activity activity){
        activity.startActivity(creataIntent(activity, JiaoYiGaiKuangActivity.class));
    }
    /**
     * The factory is the single bean, under BEAN.
     */
    public static void FactoryOrderListActivity(Activity activity, Factory factory){
        activity.startActivity(creataIntent(activity, FactoryOrderListActivity.class, factory));
    }
    /**
     * Always sends 1 under INTEGER as the type, with the order under BEAN. The overload below lets
     * the caller choose the type and adds a warehouse.
     */
    public static void FactoryOrderDeatil(Activity activity, Order order){
        activity.startActivity(creataIntent(activity, FactoryOrderDeatil.class, order, 1));

    }
    /**
     * Keys follow the argument order of the creataIntent call, not of this signature: BEAN order,
     * BEAN1 warehouses, INTEGER type.
     */
    public static void FactoryOrderDeatil(Activity activity, Order order, int type, Warehouse warehouses){;
        activity.startActivity(creataIntent(activity, FactoryOrderDeatil.class, order, warehouses, type));

    }
    /**
     * The factory is the single bean, under BEAN.
     */
    public static void PurchaseFactoryAddAndEditActivity(Activity activity, Factory factory){;
        activity.startActivity(creataIntent(activity, PurchaseFactoryAddAndEditActivity.class, factory));

    }
    /**
     * BEAN purchase, BEAN1 factory, INTEGER operationType, through the two-bean-and-int overload.
     */
    public static void PurchaseDetailActivity(Activity activity, Purchase purchase, Factory factory, int operationType){;
        activity.startActivity(creataIntent(activity, PurchaseDetailActivity.class, purchase, factory, operationType));

    }
    /**
     * The purchase is the single bean, under BEAN.
     */
    public static void FactoryWanglaizhangItemDetailActivity(Activity activity, Purchase purchase){;
        activity.startActivity(creataIntent(activity, FactoryWanglaizhangItemDetailActivity.class, purchase));

    }

    public static void WanglaizhangFactoryDetail(Activity activity, Factory factory){;
        activity.startActivity(creataIntent(activity, WanglaizhangFactoryDetail.class, factory));

    }
    public static void PurchaseFactoryDetail(Activity activity, Factory factory){;
        activity.startActivity(creataIntent(activity, PurchaseFactoryDetail.class, factory));

    }
    /**
     * ChooseCommodityActivity is reached through many overloads with different key sets. Here the
     * factory goes under BEAN and commodityType under INTEGER. INTEGER holds a different meaning
     * in each overload, so INTEGER alone does not identify which launcher was used.
     */
    public static void ChooseCommodityActivity(Activity activity, Factory factory, int commodityType){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, factory, commodityType));

    }
    /**
     * Two ints go through the int-int overload: billType under INTEGER and selectType under
     * INTEGER1.
     */
    public static void ChooseCommodityActivity(Activity activity, int billType, int selectType){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, billType, selectType));

    }
    public static void KuCunQingdanActivity(Activity activity){;
        activity.startActivity(creataIntent(activity, KuCunQingdanActivity.class));

    }
    /**
     * The String warehouseId goes under STRING and the int under INTEGER, through the
     * string-and-int overload.
     */
    public static void ChooseCommodityActivity(Activity activity, String warehouseId, final int warehouseID){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, warehouseId, warehouseID));

    }
    /**
     * STRING employeeId, STRING1 employeeNa, INTEGER employeeCus, through the two-strings-and-int
     * overload.
     */
    public static void ChooseCommodityActivity(Activity activity, String employeeId, String employeeNa, int employeeCus){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, employeeId, employeeNa, employeeCus));

    }
    /**
     * The type is the only extra, under INTEGER.
     */
    public static void WarehouseListActivity(Activity activity, int type){;
        activity.startActivity(creataIntent(activity, WarehouseListActivity.class, type));

    }
    /**
     * BEAN warehouse, INTEGER selectType; started without a result.
     */
    public static void ChooseCommodityActivity(Activity activity, Warehouse warehouse, int selectType){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, warehouse, selectType));

    }
    /**
     * BEAN customer, INTEGER selectType; started without a result, unlike the list-carrying
     * overloads below.
     */
    public static void ChooseCommodityActivity(Activity activity, Customer customer, int selectType){;
        activity.startActivity(creataIntent(activity, ChooseCommodityActivity.class, customer, selectType));
    }

    /**
     * Launched for a result, with selectType also used as the request code, so the caller's
     * onActivityResult sees the value it passed. Keys: LIST commodityArrayList, BEAN customer,
     * INTEGER selectType.
     */
    public static void ChooseCommodityActivity(Activity activity, ArrayList<Commodity>commodityArrayList, Customer customer, int selectType){;
        activity.startActivityForResult(creataIntent(activity, ChooseCommodityActivity.class, commodityArrayList, customer, selectType), selectType);

    }
    /**
     * Same layout and request code as the overload above, plus the warehouse under BEAN2. BEAN1
     * stays unset.
     */
    public static void ChooseCommodityActivity(Activity activity, ArrayList<Commodity>commodityArrayList, Customer customer, int selectType, Warehouse warehouse){;
        Intent intent =  creataIntent(activity, ChooseCommodityActivity.class, commodityArrayList, customer, selectType);
        intent.putExtra(BEAN2, warehouse);
        activity.startActivityForResult(intent, selectType);
    }
    /**
     * Edit variant. The request code is fixed at 101 rather than selectType, so callers must
     * handle 101 in onActivityResult. Adds the commodity under BEAN1, the warehouse under BEAN2
     * and isEdit under BOOLEAN, on top of LIST, BEAN and INTEGER.
     */
    public static void ChooseCommodityActivity(Activity activity, ArrayList<Commodity>commodityArrayList, Customer customer, int selectType, Commodity commodity, boolean isEdit, Warehouse warehouse){
        // Prints [] when the list is null, so the log call cannot throw on toString().
        LogUtil.info("LCZ 已选择的换货列表:"+ (commodityArrayList != null ? commodityArrayList.toString(): "[]"));
        Intent intent =  creataIntent(activity, ChooseCommodityActivity.class, commodityArrayList, customer, selectType);
        intent.putExtra(BEAN1, commodity);
        intent.putExtra(BEAN2, warehouse);
        intent.putExtra(BOOLEAN, isEdit);
        activity.startActivityForResult(intent, 101);
    }
    /**
     * Only the type goes under INTEGER. The caller picks the request code separately, so the two
     * can differ.
     */
    public static void ChooseCommodityActivityForResult(Activity activity, int type, int requestCode){
        activity.startActivityForResult(creataIntent(activity, ChooseCommodityActivity.class, type), requestCode);
    }
    /**
     * All BillActivity launchers put the commodity list under LIST and the type under INTEGER. The
     * optional factory or first warehouse goes under BEAN and a second warehouse under BEAN1.
     */
    public static void BillActivity(Activity activity, int type, ArrayList<Commodity> commodityArrayList){
        activity.startActivity(creataIntent(activity, BillActivity.class, commodityArrayList, type));
    }
    public static void BillActivity(Activity activity, int type, ArrayList<Commodity> commodityArrayList, Factory factory){
        activity.startActivity(creataIntent(activity, BillActivity.class, commodityArrayList, factory, type));
    }
    public static void BillActivity(Activity activity, int type, ArrayList<Commodity> commodityArrayList, Warehouse warehouse){
        activity.startActivity(creataIntent(activity, BillActivity.class, commodityArrayList, warehouse, type));
    }
    /**
     * Uses the list-two-beans-int overload: BEAN warehouse, BEAN1 warehouse1.
     */
    public static void BillActivity(Activity activity, int type, ArrayList<Commodity> commodityArrayList, Warehouse warehouse, Warehouse warehouse1){
        activity.startActivity(creataIntent(activity, BillActivity.class, commodityArrayList, warehouse, warehouse1, type));
    }
    /**
     * No creataIntent overload takes a list, a bean, a string and an int, so the title is added
     * afterwards under STRING.
     */
    public static void BillActivity(Activity activity, int type, ArrayList<Commodity> commodityArrayList, Warehouse warehouse, String title){
        Intent intent = creataIntent(activity, BillActivity.class, commodityArrayList, warehouse, type);
        intent.putExtra(STRING, title);
        activity.startActivity(intent);
    }

    /**
     * The customer goes under BEAN through creataIntent, then the map is added under MAP.
     */
    public static void CustomerCountDetailAcitivity(Activity activity, Customer customer, HashMap<String, String> map){
        Intent intent = creataIntent(activity, CustomerCountDetailAcitivity.class, customer);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * Same pattern as the customer variant: BEAN staff, MAP map.
     */
    public static void StaffCountOrderListActivity(Activity activity, Staff staff, HashMap<String, String> map){
        Intent intent = creataIntent(activity, StaffCountOrderListActivity.class, staff);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * BEAN order, INTEGER type.
     */
    public static void OrderDetailActivity(Activity activity, Order order, int type){
        activity.startActivity(creataIntent(activity, OrderDetailActivity.class, order, type));
    }
    /**
     * The monitoring and attendance screens that follow each take the staff member as their single
     * bean under BEAN.
     */
    public static void KaoQingDetailActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, KaoQingDetailActivity.class, staff));
    }
    public static void BaiFangMingXiActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, BaiFangMingXiActivity.class, staff));
    }
    public static void JiankongSSWZActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, JiankongSSWZActivity.class, staff));
    }
    public static void JiankongLSGJActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, JiankongLSGJActivity.class, staff));
    }
    public static void AddBankFlowActivity(Activity activity){
        activity.startActivity(creataIntent(activity, AddBankFlowActivity.class));
    }

    /**
     * BEAN commodity, MAP map.
     */
    public static void XiaoShouTongjiDetailActivity(Activity activity, Commodity commodity, HashMap<String, String> map){
        Intent intent = creataIntent(activity, XiaoShouTongjiDetailActivity.class, commodity);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * The add-and-edit, detail and check screens in this group each receive their object as the
     * single bean under BEAN.
     */
    public static void CategoryAddAndEditActivity(Activity activity, Category category){
        activity.startActivity(creataIntent(activity, CategoryAddAndEditActivity.class, category));
    }
    public static void CommodityAdAndEditActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, CommodityAdAndEditActivity.class, commodity));
    }
    public static void CommodityDetailActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, CommodityDetailActivity.class, commodity));
    }
    /**
     * The barcode is put under STRING, whereas the Commodity overload above puts a bean under
     * BEAN. Each call sets only one of the two keys.
     */
    public static void CommodityAdAndEditActivity(Activity activity, String cbarcode){
        activity.startActivity(creataIntent(activity, CommodityAdAndEditActivity.class, cbarcode));
    }
    /**
     * BEAN staff, INTEGER type.
     */
    public static void StaffAddAndEditActivity(Activity activity, Staff staff, int type){
        activity.startActivity(creataIntent(activity, StaffAddAndEditActivity.class, staff, type));
    }
    public static void StaffPingTuanActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, StaffPingTuanActivity.class, staff));
    }
    public static void StaffKanJiaActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, StaffKanJiaActivity.class, staff));
    }
    /**
     * Opens the edit screen only after a network round trip. The commodity's value is sent as the
     * id parameter, and the screen starts from onNext with the returned WCCommodity under BEAN.
     * commodity and getValue() must be non-null, or toString() throws before any request is sent.
     * If no item arrives, no screen opens.
     */
    public static void WCCommodityEditActivity(final Activity activity, Commodity commodity){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", commodity.getValue().toString());
        CommodityApiExecute.getInstance().getWCContent(new NoProgressSubscriber<WCCommodity>(){

            @Override
            public void onNext(WCCommodity wcCommodity) {
                // Runs inside the anonymous subscriber, which captures activity; this is why the
                // parameter is declared final.
                activity.startActivity(creataIntent(activity, WCCommodityEditActivity.class, wcCommodity));
            }
        }, map);
    }
    /**
     * type is both the INTEGER extra and the request code, so the result returns under the same
     * value. shaiXuan goes under BEAN.
     */
    public static void ShaixuanActivity(Activity activity, int type, ShaiXuan shaiXuan){
        activity.startActivityForResult(creataIntent(activity, ShaixuanActivity.class, shaiXuan, type), type);
    }
    /**
     * Three beans fill BEAN, BEAN1 and BEAN2 in argument order: wanglaizhang, chooseType, brand.
     */
    public static void AddWanglaizhangActivity(Activity activity, Wanglaizhang wanglaizhang, ChooseType chooseType, Brand brand){
        activity.startActivity(creataIntent(activity, AddWanglaizhangActivity.class, wanglaizhang, chooseType, brand));
    }
    public static void BrandYuFuKuanListActivity(Activity activity, Wanglaizhang wanglaizhang){
        activity.startActivity(creataIntent(activity, BrandYuFuKuanListActivity.class, wanglaizhang));
    }
    /**
     * BEAN wanglaizhang, BEAN1 chooseType, through the two-bean overload.
     */
    public static void ChooseQianKuanActivity(Activity activity, Wanglaizhang wanglaizhang, ChooseType chooseType){
        activity.startActivity(creataIntent(activity, ChooseQianKuanActivity.class, wanglaizhang, chooseType));
    }
    /**
     * WanglaizhangPayActivity has three entry forms that share BEAN (wanglaizhang) and BEAN1
     * (chooseType). The third value is a brand under BEAN2, a QianKuan list under LIST, or
     * nothing.
     */
    public static void WanglaizhangPayActivity(Activity activity, Wanglaizhang wanglaizhang, ChooseType chooseType, Brand brand){
        activity.startActivity(creataIntent(activity, WanglaizhangPayActivity.class, wanglaizhang, chooseType, brand));
    }
    /**
     * Goes through the two-beans-and-list overload, so the list lands under LIST and BEAN2 stays
     * unset.
     */
    public static void WanglaizhangPayActivity(Activity activity, Wanglaizhang wanglaizhang, ChooseType chooseType, ArrayList<QianKuan> qianKuanList){
        activity.startActivity(creataIntent(activity, WanglaizhangPayActivity.class, wanglaizhang, chooseType, qianKuanList));
    }
    public static void WanglaizhangPayActivity(Activity activity, Wanglaizhang wanglaizhang, ChooseType chooseType){
        activity.startActivity(creataIntent(activity, WanglaizhangPayActivity.class, wanglaizhang, chooseType));
    }
    public static void SpecialPriceActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, SpecialPriceActivity.class, commodity));
    }
    /**
     * The salary setting is the single bean, under BEAN.
     */
    public static void GongZiSetDetail1Activity(Activity activity, GongZiSet gongZiSet){
        activity.startActivity(creataIntent(activity, GongZiSetDetail1Activity.class, gongZiSet));
    }
    /**
     * Argument order differs between the signature and the call: gongZiSet goes under BEAN and
     * type under INTEGER.
     */
    public static void SalaryTemplateCreateAndEditActivity(Activity activity, int type, GongZiSet gongZiSet){
        activity.startActivity(creataIntent(activity, SalaryTemplateCreateAndEditActivity.class, gongZiSet, type));
    }
        /**
         * BEAN gongZiSet, BEAN1 commodity.
         */
        public static void CommodityRangePriceSetActivity(Activity activity, GongZiSet gongZiSet, Commodity commodity){
        activity.startActivity(creataIntent(activity, CommodityRangePriceSetActivity.class, gongZiSet, commodity));
    }
    /**
     * The type is the only extra, under INTEGER.
     */
    public static void KaoQingAddressActivity(Activity activity, int type){
        activity.startActivity(creataIntent(activity, KaoQingAddressActivity.class, type));
    }
    public static void KaoQingAddressAddAndEditActivity(Activity activity, KaoQingAddress kaoQingAddress){
        activity.startActivity(creataIntent(activity, KaoQingAddressAddAndEditActivity.class, kaoQingAddress));
    }
    public static void CarAddAndEditActivity(Activity activity, Warehouse warehouse){
        activity.startActivity(creataIntent(activity, CarAddAndEditActivity.class, warehouse));
    }
    public static void BaiFangPathAddAndEditActivity(Activity activity, BaiFangPath baiFangPath){
        activity.startActivity(creataIntent(activity, BaiFangPathAddAndEditActivity.class, baiFangPath));
    }
    public static void CustomerAddAndEditActivity(Activity activity, Customer customer){
        activity.startActivity(creataIntent(activity, CustomerAddAndEditActivity.class, customer));
    }
    public static void FeiYongAddAndEditActivity(Activity activity, FeiYong feiYong){
        activity.startActivity(creataIntent(activity, FeiYongAddAndEditActivity.class, feiYong));
    }
    /**
     * The String type goes under STRING.
     */
    public static void FeiYongActivity(Activity activity, String type){
        activity.startActivity(creataIntent(activity, FeiYongActivity.class, type));
    }
    /**
     * Only the map is sent, under MAP.
     */
    public static void FeiYongInSelectListActivity(Activity activity, HashMap<String, String> hashMap){
        Intent intent = creataIntent(activity, FeiYongInSelectListActivity.class);
        intent.putExtra(MAP, hashMap);
        activity.startActivity(intent);
    }
    public static void LiDianZhaoPianActivity(Activity activity, BaiFangDetail baiFangDetail){
        activity.startActivity(creataIntent(activity, LiDianZhaoPianActivity.class, baiFangDetail));
    }
    /**
     * The int comes first in the signature but last in the call: BEAN warehouse, INTEGER type.
     */
    public static void ChooseFactoryOrderActivity(Activity activity, int type, Warehouse warehouse){
        activity.startActivity(creataIntent(activity, ChooseFactoryOrderActivity.class, warehouse, type));
    }
    public static void CarRepairAddActivity(Activity activity, Warehouse warehouse){
        activity.startActivity(creataIntent(activity, CarRepairAddActivity.class, warehouse));
    }
    public static void AddAndEditKouweiActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, AddAndEditKouweiActivity.class, commodity));
    }
    public static void ComodityCheckActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, ComodityCheckActivity.class, commodity));
    }
    public static void CarRepairDetailActivity(Activity activity, Warehouse warehouse){
        activity.startActivity(creataIntent(activity, CarRepairDetailActivity.class, warehouse));
    }
    public static void SingleCommodityCountActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, SingleCommodityCountActivity.class, commodity));
    }

    /**
     * LIST commodityArrayList, BEAN customer, INTEGER type.
     */
    public static void DingHuoHuiSubmitActivity(Activity activity, ArrayList<Commodity> commodityArrayList, int type, Customer customer){
        activity.startActivity(creataIntent(activity, DingHuoHuiSubmitActivity.class, commodityArrayList, customer, type));
    }
    /**
     * The SellPay and OrderConfirm launchers share one layout: customer under BEAN, sellResult
     * under BEAN1 and type under INTEGER, with an optional map under MAP and a prior order under
     * BEAN2.
     */
    public static void SellPayActivity(Activity activity, Customer customer, SellResult sellResult, int type){
        activity.startActivity(creataIntent(activity, SellPayActivity.class, customer, sellResult, type));
    }
    /**
     * beforeOrder goes under BEAN2, because BEAN and BEAN1 already hold customer and sellResult.
     */
    public static void SellPayActivity(Activity activity, Customer customer, SellResult sellResult, int type, HashMap<String, String> map, Order beforeOrder){
        Intent intent = creataIntent(activity, SellPayActivity.class, customer, sellResult, type);
        intent.putExtra(MAP, map);
        intent.putExtra(BEAN2, beforeOrder);
        activity.startActivity(intent);
    }
    public static void SellPayActivityV2(Activity activity, Customer customer, SellResult sellResult, int type){
        activity.startActivity(creataIntent(activity, SellPayActivityV2.class, customer, sellResult, type));
    }
    public static void SellPayActivityV2(Activity activity, Customer customer, SellResult sellResult, int type, HashMap<String, String> map){
        Intent intent = creataIntent(activity, SellPayActivityV2.class, customer, sellResult, type);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * Same keys as the six-argument SellPayActivity launcher. The keys differ, so the order of the
     * two puts does not matter.
     */
    public static void SellPayActivityV2(Activity activity, Customer customer, SellResult sellResult, int type, HashMap<String, String> map, Order beforeOrder){
        Intent intent = creataIntent(activity, SellPayActivityV2.class, customer, sellResult, type);
        intent.putExtra(BEAN2, beforeOrder);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * Same layout as the SellPay launchers, aimed at the confirm screen.
     */
    public static void OrderConfirmActivity(Activity activity, Customer customer, SellResult sellResult, int type, HashMap<String, String> map, Order beforeOrder){
        Intent intent = creataIntent(activity, OrderConfirmActivity.class, customer, sellResult, type);
        intent.putExtra(MAP, map);
        intent.putExtra(BEAN2, beforeOrder);
        activity.startActivity(intent);
    }
    public static void OrderConfirmActivityV2(Activity activity, Customer customer, SellResult sellResult, int type, HashMap<String, String> map, Order beforeOrder){
        Intent intent = creataIntent(activity, OrderConfirmActivityV2.class, customer, sellResult, type);
        intent.putExtra(MAP, map);
        intent.putExtra(BEAN2, beforeOrder);
        activity.startActivity(intent);
    }
    /**
     * BEAN kaoQingAddress, INTEGER type.
     */
    public static void DakaActivity(Activity activity, KaoQingAddress kaoQingAddress, int type){
        activity.startActivity(creataIntent(activity, DakaActivity.class, kaoQingAddress, type));
    }
    public static void BaiFangPathListActivity(Activity activity, int type){
        activity.startActivity(creataIntent(activity, BaiFangPathListActivity.class, type));
    }
    public static void BaiFangRenwuActivity(Activity activity){
        activity.startActivity(creataIntent(activity, BaiFangRenwuActivity.class));
    }
    public static void PeiSongRenwuActivity(Activity activity){
        activity.startActivity(creataIntent(activity, PeiSongRenwuActivity.class));
    }
    /**
     * The int comes first in the signature but last in the call: BEAN customer, INTEGER flag.
     */
    public static void OrderListActivity(Activity activity, int flag, Customer customer){
        activity.startActivity(creataIntent(activity, OrderListActivity.class, customer, flag));
    }
    /**
     * Beans are keyed by position: customer under BEAN and jinDian under BEAN1.
     * JinDianDaKaActivity below puts jinDian under BEAN, so these screens read the same objects
     * from different keys.
     */
    public static void JinDianActivity(Activity activity, Customer customer, JinDian jinDian){
        activity.startActivity(creataIntent(activity, JinDianActivity.class, customer, jinDian));
    }
    public static void LiDianActivity(Activity activity, JinDian jinDian){
        activity.startActivity(creataIntent(activity, LiDianActivity.class, jinDian));
    }
    public static void JinDianDaKaActivity(Activity activity, JinDian jinDian){
        activity.startActivity(creataIntent(activity, JinDianDaKaActivity.class, jinDian));
    }
    /**
     * BEAN jinDian, BEAN1 customer: the reverse of JinDianActivity's layout.
     */
    public static void JinDianDaKaActivity(Activity activity, JinDian jinDian, Customer customer){
        activity.startActivity(creataIntent(activity, JinDianDaKaActivity.class, jinDian, customer));
    }
    public static void HuanHuoJiaoyiActivity(Activity activity, Customer customer){
        activity.startActivity(creataIntent(activity, HuanHuoJiaoyiActivity.class, customer));
    }
    public static void CommodityShareInfoActivity(Activity activity, Commodity commodity){
        activity.startActivity(creataIntent(activity, CommodityShareInfoActivity.class, commodity));
    }

    public static void PeiSongJiaoyiActivity(Activity activity, Customer customer){
        activity.startActivity(creataIntent(activity, PeiSongJiaoyiActivity.class, customer));
    }
    public static void PayOrdersListActivity(Activity activity, Customer customer){
        activity.startActivity(creataIntent(activity, PayOrdersListActivity.class, customer));
    }
    /**
     * Values are nested in a Bundle stored under BUNDLE. The receiver must first call
     * getBundleExtra(BUNDLE) and then read INTEGER from it; reading INTEGER straight from the
     * Intent finds nothing.
     */
    public static void ChooseCustomerActivity(Activity activity, int selectChooseType){
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGER, selectChooseType);
        Intent intent = creataIntent(activity, ChooseCustomerActivity.class);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivity(intent);
    }
    /**
     * The staff member goes into the nested bundle under BEAN with putSerializable, next to the
     * choose type under INTEGER.
     */
    public static void ChooseCustomerActivity(Activity activity, int selectChooseType, Staff staff){
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGER, selectChooseType);
        bundle.putSerializable(BEAN, staff);
        Intent intent = creataIntent(activity, ChooseCustomerActivity.class);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivity(intent);
    }
    /**
     * The customer list under LIST and the type under STRING both go into the nested bundle with
     * putSerializable, including the String, which is not stored with putString.
     */
    public static void ChooseCustomerActivity(Activity activity, int selectChooseType, ArrayList<Customer> customerArrayList, String type){
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGER, selectChooseType);
        bundle.putSerializable(LIST, customerArrayList);
        bundle.putSerializable(STRING, type);
        Intent intent = creataIntent(activity, ChooseCustomerActivity.class);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivity(intent);
    }
    public static void AddChenlieActivity(Activity activity, Customer customer){
        activity.startActivity(creataIntent(activity, AddChenlieActivity.class, customer));
    }
    /**
     * The Warehouse parameter named selectCustomer goes under BEAN and flag under INTEGER.
     */
    public static void ChooseOrderActivity(Activity activity, Warehouse selectCustomer, int flag){
        activity.startActivity(creataIntent(activity, ChooseOrderActivity.class, selectCustomer, flag));
    }
    public static void GuangKaoListActivity(Activity activity){
        activity.startActivity(creataIntent(activity, GuangKaoListActivity.class));
    }
    public static void GuangKaoDetailActivity(Activity activity, GuangKao guangKao){
        activity.startActivity(creataIntent(activity, GuangKaoDetailActivity.class, guangKao));
    }
    public static void WeChatMerchantDetailActivity(Activity activity, WeChatMerchant weChatMerchant){
        activity.startActivity(creataIntent(activity, WeChatMerchantDetailActivity.class, weChatMerchant));
    }
    public static void SalaryTemplateDetailWithStaffActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, SalaryTemplateDetailWithStaffActivity.class, staff));
    }
    /**
     * Launched for a result with request code 100, as are the other SellBill launchers and
     * RijiShouKuanRecordListActivity. Keys: LIST commodityArrayList, LIST1 huanArrayList, BEAN
     * customer, BEAN1 warehouse, INTEGER type.
     */
    public static void SellBillActivity(Activity activity, ArrayList<Commodity> commodityArrayList, ArrayList<Commodity> huanArrayList, int type, Customer customer, Warehouse warehouse){
        Intent intent = creataIntent(activity, SellBillActivity.class, commodityArrayList, customer, warehouse, type);
        intent.putExtra(LIST1, huanArrayList);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Adds tuiArrayList under LIST2 to the layout of the warehouse-based SellBillActivity
     * launcher.
     */
    public static void SellBillActivityV2(Activity activity, ArrayList<Commodity> commodityArrayList, ArrayList<Commodity> huanArrayList, int type, Customer customer, Warehouse warehouse, ArrayList<Commodity> tuiArrayList){
        Intent intent = creataIntent(activity, SellBillActivityV2.class, commodityArrayList, customer, warehouse, type);
        intent.putExtra(LIST1, huanArrayList);
        intent.putExtra(LIST2, tuiArrayList);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * BEAN1 holds an Order here and a Warehouse in the overload above, so the key alone does not
     * show which one was sent.
     */
    public static void SellBillActivityV2(Activity activity, ArrayList<Commodity> commodityArrayList, ArrayList<Commodity> huanArrayList, int type, Customer customer, Order order, ArrayList<Commodity> tuiArrayList){
        Intent intent = creataIntent(activity, SellBillActivityV2.class, commodityArrayList, customer, order, type);
        intent.putExtra(LIST1, huanArrayList);
        intent.putExtra(LIST2, tuiArrayList);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * BEAN1 carries oldOrder instead of a warehouse. There is no LIST2 in this form.
     */
    public static void SellBillActivity(Activity activity, ArrayList<Commodity> commodityArrayList, ArrayList<Commodity> huanArrayList, int type, Customer customer, Order oldOrder){
        Intent intent = creataIntent(activity, SellBillActivity.class, commodityArrayList, customer, oldOrder, type);
        intent.putExtra(LIST1, huanArrayList);
        activity.startActivityForResult(intent, 100);
    }
    public static void SalaryTemplateListActivity(Activity activity, int type){
        activity.startActivity(creataIntent(activity, SalaryTemplateListActivity.class, type));
    }
    /**
     * Staff, times and map are added only when non-null, so hasExtra tells whether they were
     * given. customerNa is put every time, even when null. For a non-null String, prefixing ""
     * yields the same text. Started for a result with request code 100.
     */
    public static void RijiShouKuanRecordListActivity(Activity activity, int type, Staff staff, String time1, String time2, String customerNa, HashMap<String, String> map){
        Intent intent = creataIntent(activity, RijiShouKuanRecordListActivity.class, type);
        if (staff != null){
            intent.putExtra(BEAN, staff);
        }
        if (time1 != null){
            intent.putExtra(STRING1, ""+time1);
        }
        if (time2 != null){
            intent.putExtra(STRING2, ""+time2);
        }

        intent.putExtra(STRING3, customerNa);
        if (map != null){
            intent.putExtra(MAP, map);
        }
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Starts a linear barcode scan through ZXing's IntentIntegrator, with the app's ScanActivity
     * as the capture screen. The result comes back to the calling activity's onActivityResult,
     * where IntentIntegrator.parseActivityResult reads it.
     */
    public static void scanCode(BaseActivity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        // ONE_D_CODE_TYPES limits decoding to linear barcodes such as EAN and UPC; QR codes are
        // not accepted.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("请扫描ISBN");// 底部的提示文字，设为""可以置空
        // Index 0 selects the device's first camera, normally the rear one.
        integrator.setCameraId(0);// 前置或者后置摄像头
        integrator.setBeepEnabled(true);// 扫描成功的「哔哔」声，默认开启
        // Has the scanner save the decoded barcode image and return its path in the scan result.
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }
    public static void FacoryListActivity(Activity activity){
        activity.startActivity(creataIntent(activity, FacoryListActivity.class));
    }
    public static void ChooseFacoryActivity(Activity activity){
        activity.startActivity(creataIntent(activity, ChooseFacoryActivity.class));
    }
    /**
     * The factory is the single bean, under BEAN.
     */
    public static void FactoryDetailActivity(Activity activity, Factory factory){
        activity.startActivity(creataIntent(activity, FactoryDetailActivity.class, factory));
    }
    /**
     * BEAN factory, INTEGER type.
     */
    public static void ImportCommodityListActivity(Activity activity, Factory factory, int type){
        activity.startActivity(creataIntent(activity, ImportCommodityListActivity.class, factory, type));
    }
    public static void ShareConsumeRecordListActivity(Activity activity){
        activity.startActivity(creataIntent(activity, ShareConsumeRecordListActivity.class));
    }

    public static void ShareRecordListActivity(Activity activity){
        activity.startActivity(creataIntent(activity, ShareRecordListActivity.class));
    }
    /**
     * The record is the single bean, under BEAN.
     */
    public static void ShareRecordDetailActivity(Activity activity, ShareconsumeRecord shareconsumeRecord){
        activity.startActivity(creataIntent(activity, ShareRecordDetailActivity.class, shareconsumeRecord));
    }
    public static void ChooseStaffActivity(Activity activity){
        activity.startActivity(creataIntent(activity, ChooseStaffActivity.class));
    }
    /**
     * The mobile number is the only extra, under STRING.
     */
    public static void SibnCommodityListActivity(Activity activity, String mobile){
        activity.startActivity(creataIntent(activity, SibnCommodityListActivity.class, mobile));
    }
    public static void StaffShareActivity(Activity activity, Staff staff){
        activity.startActivity(creataIntent(activity, StaffShareActivity.class, staff));
    }
    /**
     * BEAN staff, INTEGER queryType.
     */
    public static void StaffShareDetailActivity(Activity activity, Staff staff, int queryType){
        activity.startActivity(creataIntent(activity, StaffShareDetailActivity.class, staff, queryType));
    }
    /**
     * Takes a raw HashMap: staffId goes under STRING, shareType under STRING1 and map under MAP.
     */
    public static void ChengbaoShoukuanPayActivity(Activity activity, String staffId, String shareType, HashMap map){
        Intent intent = creataIntent(activity, ChengbaoShoukuanPayActivity.class, staffId, shareType);
        intent.putExtra(MAP, map);
        activity.startActivity(intent);
    }
    /**
     * Puts every value directly, including nulls. The key layout differs from
     * RijiShouKuanRecordListActivity: time1 is under STRING here and under STRING1 there, and
     * searchType takes STRING3.
     */
    public static void ReturnDisplayListActivity(Activity activity, Staff staff, String time1, String time2, String browIds,String searchType){
        Intent intent = creataIntent(activity, ReturnDisplayListActivity.class);
        intent.putExtra(BEAN, staff);
        intent.putExtra(STRING,time1);
        intent.putExtra(STRING1,time2);
        intent.putExtra(STRING2,browIds);
        intent.putExtra(STRING3,searchType);
        activity.startActivity(intent);
    }

    /**
     * Needs two requests in sequence before the screen opens. The current user's company is
     * fetched first, and only its onNext requests the sell print configuration. The intent is
     * built in the innermost onNext, so if either request fails, onNext does not run and no screen
     * opens.
     */
    public static void OrderShareTemplateActivity(Activity activity, Order order, OrderCommodityList orderCommodityList){
        Map<String, String> companyMap = new HashMap<>();
        // getUser_2() is dereferenced directly, so this launcher assumes a user with a company is
        // loaded.
        companyMap.put("id", YunXiaoBaoApplication.getUser_2().getCompany());
        CompanyApiExecute.getInstance().getContent(new ProgressSubscriber<Company>(activity){
            @Override
            public void onNext(final Company company) {
                // The print config request is sent with a null parameter map. Its subscriber also
                // takes the activity, like the outer one.
                CompanyApiExecute.getInstance().getSellPrintConfig(new ProgressSubscriber<SellPrint>(activity){
                    @Override
                    public void onNext(SellPrint sellPrintConfig) {
                        // The config is written to the static application field before the intent
                        // is built, so it is already set when the share screen starts.
                        YunXiaoBaoApplication.sellPrintConfig = sellPrintConfig;
                        Intent intent = creataIntent(activity, OrderShareTemplateActivity.class);
                        // Four beans in fixed slots: order BEAN, commodity list BEAN1, company
                        // BEAN2, print config BEAN3. BEAN3 is used only here.
                        intent.putExtra(BEAN, order);
                        intent.putExtra(BEAN1, orderCommodityList);
                        intent.putExtra(BEAN2, company);
                        intent.putExtra(BEAN3, sellPrintConfig);
                        activity.startActivity(intent);
                    }

                    // Only the base subscriber's error handling runs; no screen is opened.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, null);
            }

            // Same as the inner handler: a failed company fetch stops the chain before the print
            // config is requested.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, companyMap);
    }

    /**
     * Private builders. Each creates an explicit Intent for clazz and puts its arguments by kind
     * and position: beans under BEAN, BEAN1, BEAN2; a list under LIST; strings under STRING,
     * STRING1; ints under INTEGER, INTEGER1. Java picks the overload from the static argument
     * types, so reordering a call's arguments changes which keys are written.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz){
        return new Intent(activity, clazz);
    }
    /**
     * A null string is still put, so the key exists with a null value.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, String string){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(STRING, string);
        return intent;
    }
    /**
     * For example, UserInfoChangeActivity lands here, with vavue under STRING and title under
     * INTEGER.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, String string, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(STRING, string);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    private static Intent creataIntent(Activity activity, Class<?> clazz, String string, String string1){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(STRING, string);
        intent.putExtra(STRING1, string1);
        return intent;
    }
    private static Intent creataIntent(Activity activity, Class<?> clazz, String string, String string1, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(STRING, string);
        intent.putExtra(STRING1, string1);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * Used by the WebViewActivity launcher that carries a customer: url STRING, title STRING1,
     * customer BEAN.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, String string, String string1, BaseBean baseBean){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(STRING, string);
        intent.putExtra(STRING1, string1);
        intent.putExtra(BEAN, baseBean);
        return intent;
    }
    /**
     * The bean comes first in the arguments, but the keys are the usual ones: BEAN and STRING.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, String content){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(STRING, content);
        return intent;
    }
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        return intent;
    }
    /**
     * Takes a raw ArrayList so that a list of any element type can be passed; it is stored as a
     * Serializable extra.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, ArrayList arrayList){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(LIST, arrayList);
        return intent;
    }
    private static Intent creataIntent(Activity activity, Class<?> clazz, ArrayList arrayList, String string, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(LIST, arrayList);
        intent.putExtra(STRING, string);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * Called from ChooseCommodityActivity, BillActivity and DingHuoHuiSubmitActivity launchers.
     * The trailing int always lands under INTEGER.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, ArrayList arrayList, BaseBean baseBean, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(LIST, arrayList);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * Used by BillActivity with two warehouses and by the SellBill launchers, where BEAN1 holds
     * either a Warehouse or an Order.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, ArrayList arrayList, BaseBean baseBean, BaseBean baseBean1, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(LIST, arrayList);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * One bean plus an int, for example OrderDetailActivity passing the order under BEAN and its
     * type under INTEGER.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * For example, BillActivity(activity, type, list) arrives here with the list under LIST and
     * type under INTEGER.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, ArrayList arrayList, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(LIST, arrayList);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * The single int goes under INTEGER, for example the type in WarehouseListActivity.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * The second int goes under INTEGER1, for example billType under INTEGER and selectType under
     * INTEGER1.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, int value, int value1){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(INTEGER, value);
        intent.putExtra(INTEGER1, value1);
        return intent;
    }
    /**
     * Two beans keyed in call order, so swapping them at the call site swaps which screen slot
     * each fills.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, BaseBean baseBean1){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        return intent;
    }
    /**
     * Two beans plus an int, for example FactoryOrderDeatil with order, warehouse and type.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, BaseBean baseBean1, int value){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        intent.putExtra(INTEGER, value);
        return intent;
    }
    /**
     * Reached by the WanglaizhangPayActivity launcher that passes a QianKuan list: BEAN, BEAN1 and
     * LIST.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, BaseBean baseBean1, ArrayList arrayList){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        intent.putExtra(LIST, arrayList);
        return intent;
    }
    /**
     * Three beans in slots BEAN to BEAN2, with the list under LIST.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, BaseBean baseBean1, BaseBean baseBean2, ArrayList arrayList){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        intent.putExtra(BEAN2, baseBean2);
        intent.putExtra(LIST, arrayList);
        return intent;
    }
    /**
     * One bean under BEAN with a list under LIST.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, ArrayList arrayList){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(LIST, arrayList);
        return intent;
    }
    /**
     * Three beans keyed in call order, for example wanglaizhang, chooseType and brand for the
     * AddWanglaizhang and pay screens.
     */
    private static Intent creataIntent(Activity activity, Class<?> clazz, BaseBean baseBean, BaseBean baseBean1, BaseBean baseBean2){
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(BEAN, baseBean);
        intent.putExtra(BEAN1, baseBean1);
        intent.putExtra(BEAN2, baseBean2);
        return intent;
    }
}
