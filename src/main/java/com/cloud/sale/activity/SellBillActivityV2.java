/*
 * Shows a bill of picked commodities split into sell, huan and back lists. The user edits each
 * line in its own row view, the page keeps a running total, and it submits the bill to one of
 * several OrderApiExecute calls, chosen by the integer type read from the launching bundle. Each
 * list exists twice: as an ArrayList of Commodity and as child views in a matching LinearLayout,
 * and the inflate and reCreate methods copy data between the two. Totals, submission and printing
 * read the row views, not the lists. Sell and back picks come back through onActivityResult with
 * request codes 49 and 17, while a SellBillHuanCommodityChooseFinishEvent handler replaces the
 * huan list. Leaving without submitting hands the rebuilt lists back under the same LIST, LIST1
 * and LIST2 keys that initIntent reads.
 */
package com.cloud.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivity;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.SellBillBackCommodityRemoveEvent;
import com.cloud.sale.event.SellBillCommodityRemoveEvent;
import com.cloud.sale.event.SellBillHuanCommodityChooseFinishEvent;
import com.cloud.sale.event.SellBillHuanCommodityRemoveEvent;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.view.ActionButton;
import com.cloud.sale.view.DinghuohuiCommodityViewV2;
import com.cloud.sale.view.HuanCommodityViewV2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.view.CustomerTabItem;
import com.belnovo.baselib.view.ShSwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own tab listener so switching between the three tabs swaps which list container is
 * visible; the listener is only attached for types 16, 18 and 53, the only types that build tabs.
 */
public class SellBillActivityV2 extends BaseSubActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sell_bill_commodity)
    LinearLayout sellBillCommodity;
    @BindView(R.id.huan_bill_commodity)
    LinearLayout huanBillCommodity;
    @BindView(R.id.huan_bill_same)
    ShSwitchView huanBillSame;
    @BindView(R.id.huan_bill_ll)
    LinearLayout huanBillLl;
    @BindView(R.id.back_bill_commodity)
    LinearLayout backBillCommodity;
    @BindView(R.id.back_bill_sheqian)
    ShSwitchView backBillSheqian;
    @BindView(R.id.back_bill_ll)
    LinearLayout backBillLl;
    @BindView(R.id.dayin)
    ActionButton dayin;
    @BindView(R.id.add_commodity)
    ActionButton addCommodity;
    @BindView(R.id.price_totla)
    TextView priceTotla;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.bill_submit)
    ActionButton billSubmit;
    @BindView(R.id.view_back_ll)
    LinearLayout viewBackLl;

    /**
     * Created in initPageView; nothing else in this class reads it.
     */
    private Gson gson;

    /**
     * customer, warehouse and order come from the launching bundle. Only one of warehouse and
     * order is filled there, depending on type, and the choose methods may later fill warehouse
     * with the user's first warehouse.
     */
    Customer customer;
    Warehouse warehouse;
    Order order;


    /**
     * Backing lists for the sell, back and huan row containers; they can be replaced wholesale by
     * chooser results, or cleared and refilled from the row views by the reCreate methods.
     */
    ArrayList<Commodity> commoditiesSell;
    ArrayList<Commodity> commoditiesBack;
    ArrayList<Commodity> commoditiesHuan;

    /**
     * Selects titles, visible controls, add-button routing, stock checks and which submit API is
     * used; initIntent overwrites it with 16 when the bundle has no INTEGER entry.
     */
    int type = 0;

    /**
     * Reads all launch data before the base class continues, so type and the lists are ready by
     * the time initPageView runs.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        // A missing INTEGER key yields 16, which takes the three-tab layout and titles the page
        // with the warehouse name.
        type = bundle.getInt("INTEGER", 16);
        // The casts are unchecked; a missing key gives null, which the inflate methods treat the
        // same as an empty list.
        commoditiesSell = (ArrayList<Commodity>) bundle.getSerializable("LIST");
        commoditiesBack = (ArrayList<Commodity>) bundle.getSerializable("LIST1");

        commoditiesHuan = (ArrayList<Commodity>) bundle.getSerializable("LIST2");

        // Logs every incoming huan commodity for diagnostics and has no effect on page state.
        if(!CollectionsUtil.isEmpty(commoditiesHuan)){
            for(Commodity commodity:commoditiesHuan){
                LogUtil.info("LCZ-->0",commodity.toString());
            }
        }

        customer = (Customer) bundle.getSerializable("BEAN");
        // BEAN1 holds an Order for types 20, 21, 46, 47, 48 and 53 and a Warehouse for all others.
        // For the Order types warehouse stays null until a choose method fills it, and submit then
        // sends no warehouse_id unless the type 20 branch adds one.
        if (type == 20 || type == 21 || type == 46 ||
                type == 47 || type == 48 ||
                type == 53) {
            order = (Order) bundle.getSerializable("BEAN1");
        } else {
            warehouse = (Warehouse) bundle.getSerializable("BEAN1");
        }


        return super.initIntent(bundle);
    }

    /**
     * Builds the layout for the current type, fills the three row containers from the lists, and
     * computes the first total; the order matters because visibility set by the inflate calls is
     * partly overridden afterwards.
     */
    @Override
    protected void initPageView() {
        super.initPageView();

        // The huan switch starts off; its state is only read when opening the huan chooser.
        huanBillSame.setOn(false);

        gson = new Gson();
        // Types 16 and 18 share the three-tab layout and differ only in title. Type 16 needs a
        // non-null warehouse here, which holds because BEAN1 is read as a Warehouse for these
        // types.
        if (type == 16 || type == 18) {
            if (type == 18) {
                setTitle("清单");
            } else {
                setTitle(warehouse.getName());
            }
            CustomerTabItem itemTab0 = new CustomerTabItem(this);
            itemTab0.setTitle("销售");
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab0));

            CustomerTabItem itemTab1 = new CustomerTabItem(this);
            itemTab1.setTitle("换货");

            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab1));

            CustomerTabItem itemTab2 = new CustomerTabItem(this);
            itemTab2.setTitle("退货");

            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab2));

            // Selecting tab 0 before the listener is attached means onTabSelected does not fire
            // here, so the custom tab view is marked selected by hand on the next line.
            tabLayout.getTabAt(0).select();
            ((CustomerTabItem) (tabLayout.getTabAt(0).getCustomView())).selected();
            tabLayout.setOnTabSelectedListener(this);


            viewBackLl.setVisibility(View.GONE);

        } else if (type == 19) {
            setTitle("欠货交易清单");
            tabLayout.setVisibility(View.GONE);
            viewBackLl.setVisibility(View.GONE);
        } else if (type == 20) {
            setTitle("还货交易清单");
            tabLayout.setVisibility(View.GONE);
            dayin.setVisibility(View.VISIBLE);
            addCommodity.setVisibility(View.GONE);
        } else if (type == 21) {
            setTitle("配送交易清单");
            tabLayout.setVisibility(View.GONE);
            viewBackLl.setVisibility(View.GONE);
            // For type 21 the add button appears only when the sales setting's send_add equals 1
            // and the order's is_pay is not 1.
            if (YunXiaoBaoApplication.getXiaosouSet().getSend_add() == 1 && order.getIs_pay() != 1) {
                addCommodity.setVisibility(View.VISIBLE);
            } else {
                addCommodity.setVisibility(View.GONE);
            }
        } else if (type == 22) {
            setTitle("电话下单清单");
            tabLayout.setVisibility(View.GONE);
            dayin.setVisibility(View.VISIBLE);
        } else if (type == 27) {
            tabLayout.setVisibility(View.GONE);
            setTitle("退货清单");
            // For types 27 and 45 the viewBackLl section stays visible unless the user is a run or
            // send salesman.
            if (YunXiaoBaoApplication.isSaleMan_Run() || YunXiaoBaoApplication.isSaleMan_Send()) {
                viewBackLl.setVisibility(View.GONE);
            }
        }else if (type == 45) {
            tabLayout.setVisibility(View.GONE);
            setTitle("换货清单");
            if (YunXiaoBaoApplication.isSaleMan_Run() || YunXiaoBaoApplication.isSaleMan_Send()) {
                viewBackLl.setVisibility(View.GONE);
            }
        }else if (type == 28) {
            tabLayout.setVisibility(View.GONE);
            dayin.setVisibility(View.VISIBLE);
            setTitle("销售清单");
        } else if (type == 46) {
            tabLayout.setVisibility(View.GONE);
            // For types 46 to 48 and 53 adding commodities is possible only while a
            // JinDianActivity instance is alive in AppMgr's tracked activities.
            addCommodity.setVisibility(AppMgr.contais(JinDianActivity.class.getSimpleName()) ? View.VISIBLE : View.GONE);
            setTitle("销售清单");
        } else if (type == 47) {
            tabLayout.setVisibility(View.GONE);
            addCommodity.setVisibility(AppMgr.contais(JinDianActivity.class.getSimpleName()) ? View.VISIBLE : View.GONE);
            setTitle("退货清单");
        } else if (type == 48) {
            tabLayout.setVisibility(View.GONE);
            addCommodity.setVisibility(AppMgr.contais(JinDianActivity.class.getSimpleName()) ? View.VISIBLE : View.GONE);
            setTitle("换货清单");
        } else if (type == 53) {
            // Type 53 builds the same three tabs as 16 and 18 but keeps the Order from BEAN1, so
            // it submits through upPayOrders rather than the direct order APIs.
            tabLayout.setVisibility(View.VISIBLE);
            addCommodity.setVisibility(AppMgr.contais(JinDianActivity.class.getSimpleName()) ? View.VISIBLE : View.GONE);
            setTitle("销售清单");
            CustomerTabItem itemTab0 = new CustomerTabItem(this);
            itemTab0.setTitle("销售");
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab0));

            CustomerTabItem itemTab1 = new CustomerTabItem(this);
            itemTab1.setTitle("换货");
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab1));

            CustomerTabItem itemTab2 = new CustomerTabItem(this);
            itemTab2.setTitle("退货");

            tabLayout.addTab(tabLayout.newTab().setCustomView(itemTab2));

            tabLayout.getTabAt(0).select();
            ((CustomerTabItem) (tabLayout.getTabAt(0).getCustomView())).selected();
            tabLayout.setOnTabSelectedListener(this);
        }

        // Each inflate call shows its container when its list has items. The two lines that follow
        // then hide the back and huan wrappers, so the sell list is what shows first, matching the
        // default tab 0.
        inflateSellList();
        inflateBackList();
        backBillLl.setVisibility(View.GONE);
        inflateHuanList();
        huanBillLl.setVisibility(View.GONE);

        // Single-purpose types override the default: 45 and 48 show only the huan section.
        if (type == 45 || type == 48) {
            sellBillCommodity.setVisibility(View.GONE);
            backBillLl.setVisibility(View.GONE);
            huanBillLl.setVisibility(View.VISIBLE);
        }

        // Types 27 and 47 show only the back section.
        if (type == 27 || type == 47) {
            sellBillCommodity.setVisibility(View.GONE);
            backBillLl.setVisibility(View.VISIBLE);
            huanBillLl.setVisibility(View.GONE);
        }

        // An order whose back_type is above 0 fixes the switch to that value and disables it, so
        // the user cannot change how returns affect the total. With no order or a back_type of 0
        // the switch stays user-editable.
        if (order != null && order.getBack_type() > 0) {
            backBillSheqian.setOn(CoverUtil.coverInt2Boolean(order.getBack_type()));
            backBillSheqian.setEnabled(false);
        }
        // Toggling the switch changes whether back rows are subtracted, so the total is recomputed
        // at once.
        backBillSheqian.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                calcTotalPrice();
            }
        });

        // Needs the row views built above, because the total is summed from their tags.
        calcTotalPrice();
    }

    /**
     * Sums the price stored as a string in each row view's tag, per container, and shows sell
     * minus back plus huan. For example, sell rows of 60 and 40, a back row of 30 and a huan row
     * of 10 give 100 - 30 + 10 = 80; with the switch on, back is skipped and the total is 110.
     */
    private void calcTotalPrice() {
        double totalPrice = 0;

        double sellPrice = 0;
        double backPrice = 0;
        double huanPrice = 0;

        // The list only gates the loop; the sum itself comes from the child views, so a non-empty
        // list with no views adds nothing.
        if (!CollectionsUtil.isEmpty(commoditiesSell)) {
            for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                sellPrice += CoverUtil.coverString2Double(sellBillCommodity.getChildAt(i).getTag().toString());
            }
        }

        // When backBillSheqian is on, back rows are left out of the total entirely.
        if (!backBillSheqian.isOn() && !CollectionsUtil.isEmpty(commoditiesBack)) {
            for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
                backPrice += CoverUtil.coverString2Double(backBillCommodity.getChildAt(i).getTag().toString());
            }
        }

        if (!CollectionsUtil.isEmpty(commoditiesHuan)) {
            for (int i = 0; i < huanBillCommodity.getChildCount(); i++) {
                huanPrice += CoverUtil.coverString2Double(huanBillCommodity.getChildAt(i).getTag().toString());
            }
        }
        // Huan rows are added rather than subtracted, so their tag value carries whatever sign the
        // row view gives it.
        totalPrice = sellPrice - backPrice + huanPrice;

        // StringFormatUtil.formatDouble decides the decimal formatting; a negative total keeps its
        // minus after the currency sign.
        priceTotla.setText("¥ " + StringFormatUtil.formatDouble(totalPrice));

    }

    /**
     * Validates every row, builds one form map, and posts it to the API picked by type. Validation
     * runs in order: sell rows, stock counts, back rows, then huan rows. Any failure returns
     * before a request is made, and a request happens only if type matches one of the branches
     * below.
     */
    public void submitClick() {
        //检测销售商品的数量
        ArrayList<Commodity> commodities = new ArrayList<>();
        Commodity commodity;
        // handleCommodity() reads each row's current input into a Commodity; a null result stops
        // submission with nothing sent.
        for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
            commodity = ((DinghuohuiCommodityViewV2) sellBillCommodity.getChildAt(i)).handleCommodity();
            // No toast is shown here on null; any message comes from the row view.
            if (commodity == null) {
                return;
            } else {
                commodity.changePriceByXiaoSouSet();
                commodities.add(commodity);
            }
        }
        // A line is rejected only when its big, centre and little units all parse to 0; a single
        // non-zero unit, for example 0/0/3, passes.
        for (Commodity commodity1 : commodities) {
            if (CoverUtil.coverString2Int(commodity1.getBig_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getCentre_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(commodity1.getName() + "的数量不能为0哦!");
                return;
            }
        }

        //检测商品的数量
        if (type == 18 ||
                type == 16 ||
                type == 21 ||
                type == 46 ||
                type == 53 ||
                (YunXiaoBaoApplication.getXiaosouSet().getRun_num_limit() == 1 && type == 28) ||
                type == 22) {
            // countCheck is given the whole sell list so the same commodity spread over several
            // rows is checked in total. For type 28 the check only runs when the sales setting
            // run_num_limit is 1.
            for (Commodity commodity3 : commodities) {
                if (commodity3.countCheck(commodities)) {

                } else {
                    ToastUtils.showErrorToast(commodity3.getName() + "的总数量大于库存!");
                    ILiveLog.e("SellBillActivity 多个商品检测数量--->数量错误:", commodities.toString());
                    return;
                }
            }
        }


        // Back rows go through the same read, price adjustment and all-zero check as sell rows,
        // but with no stock check.
        ArrayList<Commodity> commoditiesBackE = new ArrayList<>();
        Commodity backCommodity;
        for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
            backCommodity = ((DinghuohuiCommodityViewV2) backBillCommodity.getChildAt(i)).handleCommodity();
            if (backCommodity == null) {
                return;
            } else {
                backCommodity.changePriceByXiaoSouSet();
                commoditiesBackE.add(backCommodity);
            }
        }
        for (Commodity commodity1 : commoditiesBackE) {
            if (CoverUtil.coverString2Int(commodity1.getBig_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getCentre_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(commodity1.getName() + "的数量不能为0哦!");
                return;
            }
        }

        // Each huan row carries two commodities, itself and changeCommodoty. Both get
        // changePriceByXiaoSouSet and both must have a non-zero quantity.
        ArrayList<Commodity> commoditiesHuanS = new ArrayList<>();
        Commodity huanCommodity;
        for (int i = 0; i < huanBillCommodity.getChildCount(); i++) {
            huanCommodity = ((HuanCommodityViewV2) huanBillCommodity.getChildAt(i)).handleCommodity();
            if (huanCommodity == null) {
                return;
            } else {
                huanCommodity.changePriceByXiaoSouSet();
                huanCommodity.changeCommodoty.changePriceByXiaoSouSet();
                commoditiesHuanS.add(huanCommodity);
            }
        }

        // The row's own commodity is checked first, so an all-zero changeCommodoty is only
        // reported when the row commodity passes.
        for (Commodity commodity1 : commoditiesHuanS) {
            if (CoverUtil.coverString2Int(commodity1.getBig_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getCentre_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity1.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(commodity1.getName() + "的数量不能为0哦!");
                return;
            } else {
                if (CoverUtil.coverString2Int(commodity1.changeCommodoty.getBig_unit()) == 0 &&
                        CoverUtil.coverString2Int(commodity1.changeCommodoty.getCentre_unit()) == 0 &&
                        CoverUtil.coverString2Int(commodity1.changeCommodoty.getLittle_unit()) == 0) {
                    ToastUtils.showErrorToast(commodity1.changeCommodoty.getName() + "的数量不能为0哦!");
                    return;
                }
            }
        }

        // Parameters shared by every branch. merchant_id and staff_id must be non-null, since
        // toString and the user lookup run unconditionally.
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", customer.getValue().toString());
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        if (warehouse != null) {
            params.put("warehouse_id", warehouse.getValue().toString());
        }
        // back_type is the switch state turned into an int by CoverUtil, and it is sent for every
        // type.
        params.put("back_type", CoverUtil.coverBoolean2int(backBillSheqian.isOn()) + "");
        // The remark is added only when the field is non-empty; whitespace alone still counts as
        // non-empty.
        if (!TextUtils.isEmpty(backupEt.getText().toString())) {
            params.put("remark", backupEt.getText().toString());
        }
        //现销/换货
        if (type == 18 || type == 16 ||
                type == 27 ||
                type == 45) {
            // Types 16, 18, 27 and 45 send all three lists, each key only when its list has rows,
            // so an empty section is left out rather than sent as an empty array.
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_sell", getSellListjson(commodities));
            }
            if (!CollectionsUtil.isEmpty(commoditiesBackE)) {
                params.put("commodity_back", getBackListJSon(commoditiesBackE));
            }
            if (!CollectionsUtil.isEmpty(commoditiesHuanS)) {
                params.put("commodity_change", getChangeListJSon(commoditiesHuanS));
            }
            // Run salesmen post through addRunOrder, all others through addOrderAll; both success
            // paths open the confirm page with the submitted lists.
            if(YunXiaoBaoApplication.isSaleMan_Run()){
                OrderApiExecute.getInstance().addRunOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                    @Override
                    public void onNext(SellResult sellResult) {
                        // An empty acc_id in the run-order result ends the flow with a toast and
                        // closes this page instead of opening the confirm page.
                        if(TextUtils.isEmpty(sellResult.getAcc_id())){
                            Toast.makeText(activity,"提交成功",Toast.LENGTH_SHORT).show();
                            SellBillActivityV2.this.finish();
                            return;
                        }

                        // The confirm page gets the locally validated lists, not server copies,
                        // plus the remark text as it is at response time.
                        sellResult.commoditiesSell = commodities;
                        sellResult.commoditiesBack = commoditiesBackE;
                        sellResult.commoditiyHuan = commoditiesHuanS;
                        sellResult.remark = backupEt.getText().toString();

                        // isSheQian passes the switch state on as a "true" or "false" string.
                        HashMap<String,String> hashMap=new HashMap<>();
                        hashMap.put("isSheQian", Boolean.valueOf(backBillSheqian.isOn()).toString());
                        ActivityUtils.OrderConfirmActivity(activity, customer, sellResult, type,hashMap,null);

                        // Clears the stack down to the main, JinDian and confirm screens, so back
                        // from the confirm page cannot return to this bill.
                        AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class, OrderConfirmActivity.class);
                    }
                }, params);


            }else {
                // Same success handling as the run-order branch except that no empty-acc_id
                // shortcut exists.
                OrderApiExecute.getInstance().addOrderAll(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                    @Override
                    public void onNext(SellResult sellResult) {
                        sellResult.commoditiesSell = commodities;
                        sellResult.commoditiesBack = commoditiesBackE;
                        sellResult.commoditiyHuan = commoditiesHuanS;
                        sellResult.remark = backupEt.getText().toString();

                        HashMap<String,String> hashMap=new HashMap<>();
                        hashMap.put("isSheQian", Boolean.valueOf(backBillSheqian.isOn()).toString());
                        ActivityUtils.OrderConfirmActivity(activity, customer, sellResult, type,hashMap,null);

                        AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class, OrderConfirmActivity.class);
                    }
                }, params);
            }
        } else if (type == 21) { //配送提交
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_sell", getSellListjson(commodities));
            }

            // Type 21 sends only sell rows, tied to the existing order by its id. The order must
            // be non-null here, which initIntent ensures for this type by reading BEAN1 as an
            // Order.
            params.put("order_id", order.getId());
            // On success, an order with is_pay equal to 1 opens OrderConfirmActivityV2 and leaves
            // the stack alone; any other value opens OrderConfirmActivity and clears the stack.
            OrderApiExecute.getInstance().addSendOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    sellResult.commoditiesSell = commodities;
                    sellResult.commoditiesBack = commoditiesBackE;
                    sellResult.remark = backupEt.getText().toString();

                    //立即支付
                    if(order.getIs_pay()==1) {
                        ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type,null,order);
                    }else {
                        ActivityUtils.OrderConfirmActivity(activity, customer, sellResult, type,null,order);
                        AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class, OrderConfirmActivity.class);
                    }
                }
            }, params);
        } else if (type == 19) { //欠货
            // Type 19 sends the sell rows under commodity_owe instead of commodity_sell.
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_owe", getSellListjson(commodities));
            }
            OrderApiExecute.getInstance().addOweOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    sellResult.commoditiesSell = commodities;
                    sellResult.commoditiesBack = commoditiesBackE;
                    sellResult.remark = backupEt.getText().toString();

                    ActivityUtils.OrderConfirmActivity(activity, customer, sellResult, type,null,null);

                    AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class, OrderConfirmActivity.class);
                }
            }, params);
        } else if (type == 22
                || type == 28) {
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_sell", getSellListjson(commodities));
            }
            // order_type is 3 for type 22 and 4 for type 28; the 0 default is never sent because
            // this branch only runs for those two types.
            int today = 0;
            if (type == 22) {
                today = 3;
            }else if (type == 28){
                today = 4;
            }

            params.put("order_type", today + "");

            OrderApiExecute.getInstance().addTelOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {

                    // Success shows a toast, finishes, then runs the callback to close everything
                    // except the main and JinDian screens; no confirm page is opened.
                    toastAndFinifh("下单成功", new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class);
                        }
                    });
                }
            }, params);

        } else if (type == 20) {
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_return", getSellListjson(commodities));
            }
            // Type 20 sends sell rows as commodity_return against the order id.
            params.put("order_id", order.getId());
            // Boss and assistant users add warehouse_id from the first entry of their warehouse
            // list; for type 20 the field warehouse is null, so no earlier warehouse_id exists.
            if(YunXiaoBaoApplication.isBoss()
                    ||YunXiaoBaoApplication.isAssistant()){
                params.put("warehouse_id", ((Warehouse)YunXiaoBaoApplication.getUser_2().getWarehouse().get(0)).getValue().toString());
            }

            OrderApiExecute.getInstance().addReturnOrder(new ProgressSubscriber<Void>(activity, billSubmit) {
                @Override
                public void onNext(Void object) {
                    toastAndFinifh("还货成功", new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class);
                        }
                    });
                }
            }, params);
        } else if (type == 46 || type == 47 || type == 48 || type == 53) {
            if (!CollectionsUtil.isEmpty(commodities)) {
                params.put("commodity_sell", getSellListjson(commodities));
            }
            if (!CollectionsUtil.isEmpty(commoditiesBackE)) {
                params.put("commodity_back", getBackListJSon(commoditiesBackE));
            }
            if (!CollectionsUtil.isEmpty(commoditiesHuanS)) {
                params.put("commodity_change", getChangeListJSon(commoditiesHuanS));
            }
            // Types 46, 47, 48 and 53 map order_id from getOrder_id() and acc_id from getId(), a
            // different pairing from type 21 and 20, which send getId() as order_id.
            params.put("order_id", order.getOrder_id());
            params.put("acc_id", order.getId());
            // Success opens the confirm page with the original order attached and clears the stack
            // as the other confirm flows do.
            OrderApiExecute.getInstance().upPayOrders(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    sellResult.commoditiesSell = commodities;
                    sellResult.commoditiesBack = commoditiesBackE;
                    sellResult.commoditiyHuan = commoditiesHuanS;
                    sellResult.remark = backupEt.getText().toString();

                    ActivityUtils.OrderConfirmActivity(activity, customer, sellResult, type,null,order);

                    AppMgr.killActivitiesExcept(MainActivity.class,JinDianActivity.class, OrderConfirmActivity.class);
                }
            }, params);
        }

    }

    /**
     * Turns back rows into a JSON array string, one object per commodity. A JSONException only
     * prints a stack trace, and the partly filled object is still appended.
     */
    private String getBackListJSon(ArrayList<Commodity> commoditiesList) {
        JSONArray jsonArray = new JSONArray();
        for (Commodity commodity : commoditiesList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("commodity", commodity.getValue().toString());
                jsonObject.put("big_unit", commodity.getBig_unit());
                jsonObject.put("centre_unit", commodity.getCentre_unit());
                jsonObject.put("little_unit", commodity.getLittle_unit());
                jsonObject.put("price", commodity.getPrice());
                // A null taste_id is sent as an empty string; other fields are put as returned,
                // and JSONObject.put with a null value removes that key.
                jsonObject.put("taste_id", commodity.getTaste_id()==null?"":commodity.getTaste_id());
                // The type key comes from getBack_typeInApi, unlike the sell JSON, which uses
                // commodity_type.
                jsonObject.put("type", commodity.getBack_typeInApi());
                jsonObject.put("sell_type",commodity.getSell_type());
                jsonObject.put("production_time",commodity.getProduction_time());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * Turns huan rows into a JSON array string. Unprefixed keys are filled from changeCommodoty,
     * and change_-prefixed keys from the row's own commodity.
     */
    private String getChangeListJSon(ArrayList<Commodity> commoditiesList) {
        JSONArray jsonArray = new JSONArray();
        for (Commodity commodity : commoditiesList) {
            JSONObject jsonObject = new JSONObject();

            LogUtil.info("换货提交: " + commodity.changeCommodoty.getTaste_name());
            LogUtil.info("换货提交: " + commodity.getTaste_name());

            // TextUtils.isEmpty maps both null and empty taste ids to an empty string, slightly
            // wider than the null-only check in the sell and back builders.
            try {
                //欲换的商品
                jsonObject.put("commodity", commodity.changeCommodoty.getValue().toString());
                jsonObject.put("big_unit", commodity.changeCommodoty.getBig_unit());
                jsonObject.put("centre_unit", commodity.changeCommodoty.getCentre_unit());
                jsonObject.put("little_unit", commodity.changeCommodoty.getLittle_unit());
                jsonObject.put("price", commodity.changeCommodoty.getPrice());
                jsonObject.put("taste_id", TextUtils.isEmpty(commodity.changeCommodoty.getTaste_id())?"":commodity.changeCommodoty.getTaste_id());
                jsonObject.put("production_time",commodity.changeCommodoty.getProduction_time());
                //替换的商品
                jsonObject.put("change_type",commodity.getSell_typeISubmit());
                // change_commodity is put as the raw getValue() object, whereas commodity uses its
                // toString(); JSONObject serialises the two according to the value's type.
                jsonObject.put("change_commodity", commodity.getValue());
                jsonObject.put("change_big_unit", commodity.getBig_unit());
                jsonObject.put("change_centre_unit", commodity.getCentre_unit());
                jsonObject.put("change_little_unit", commodity.getLittle_unit());
                jsonObject.put("change_price", commodity.getPrice());
                jsonObject.put("change_taste_id", TextUtils.isEmpty(commodity.getTaste_id())?"":commodity.getTaste_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        return jsonArray.toString();
    }

    /**
     * Turns sell rows into a JSON array string. It is reused for the owe, return and send lists,
     * whose keys differ only at the params level.
     */
    private String getSellListjson(ArrayList<Commodity> commoditiesList) {
        JSONArray jsonArray = new JSONArray();
        for (Commodity commodity : commoditiesList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("commodity", commodity.getValue().toString());
                jsonObject.put("big_unit", commodity.getBig_unit());
                jsonObject.put("centre_unit", commodity.getCentre_unit());
                jsonObject.put("little_unit", commodity.getLittle_unit());
                jsonObject.put("price", commodity.getPrice());
                jsonObject.put("taste_id", commodity.getTaste_id()==null?"":commodity.getTaste_id());
                // An empty or null commodity_type falls back to "1".
                jsonObject.put("type", TextUtils.isEmpty(commodity.commodity_type)?"1":commodity.commodity_type);
                jsonObject.put("sell_type", commodity.getSell_type());
                jsonObject.put("production_time", commodity.getProduction_time());
                // Lets the commodity add its own promotion fields to the object before it is
                // appended.
                commodity.addPromotionAtSubmit(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }


    /**
     * Marks the chosen tab's view selected and shows one container: position 0 shows the sell
     * rows, 1 the huan wrapper, and any other position the back wrapper.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((CustomerTabItem) (tabLayout.getTabAt(tab.getPosition()).getCustomView())).selected();

        // The sell side toggles the row container itself, while back and huan toggle their outer
        // wrappers, so the views that share a wrapper with those rows hide with them.
        if (tab.getPosition() == 0) {
            sellBillCommodity.setVisibility(View.VISIBLE);
            backBillLl.setVisibility(View.GONE);
            huanBillLl.setVisibility(View.GONE);
        } else if (tab.getPosition() == 1) {
            sellBillCommodity.setVisibility(View.GONE);
            backBillLl.setVisibility(View.GONE);
            huanBillLl.setVisibility(View.VISIBLE);
        } else {
            sellBillCommodity.setVisibility(View.GONE);
            backBillLl.setVisibility(View.VISIBLE);
            huanBillLl.setVisibility(View.GONE);
        }
    }


    /**
     * 重新创建退货商品list
     */
    private void reCreateBackCommodityList() {
        // Rebuilds the list in place, keeping the same ArrayList instance that was passed to or
        // received from other screens. A null row result stops the rebuild and leaves only the
        // rows read so far.
        if (commoditiesBack != null) {
            commoditiesBack.clear();
            for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
                Commodity commodity1 = ((DinghuohuiCommodityViewV2) backBillCommodity.getChildAt(i)).handleCommodity();
                if (commodity1 != null) {
                    commoditiesBack.add(commodity1);
                } else {
                    // Returns with the list already cleared and partly refilled, and callers get
                    // no signal of this.
                    return;
                }
            }
        }
    }

    /**
     * 重新创建换货商品list
     */
    private boolean reCreateHuanCommodityList() {
        // Same rebuild as for back rows, but a null row aborts with false so callers can stop. A
        // null list is left null and still reports true.
        if (commoditiesHuan != null) {

            if(!CollectionsUtil.isEmpty(commoditiesHuan)){
                for(Commodity commodity:commoditiesHuan){
                    LogUtil.info("LCZ-->0",commodity.toString());
                }
            }

            // The list is cleared before reading views, so an abort partway through leaves it
            // holding only the earlier rows.
            commoditiesHuan.clear();
            for (int i = 0; i < huanBillCommodity.getChildCount(); i++) {
                Commodity commodity2 = ((HuanCommodityViewV2) huanBillCommodity.getChildAt(i)).handleCommodity();
                LogUtil.info("LCZ--->", "reCreateHuanCommodityList " + commodity2);
                if (commodity2 != null) {
                    commoditiesHuan.add(commodity2);
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 重新创建销售商品list
     */
    private void reCreateSellCommodityList() {
        // Uses handleCommodity(false), unlike submit, and adds each result as returned with no
        // null check.
        if (commoditiesSell != null) {
            commoditiesSell.clear();
            for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                Commodity commodity2 = ((DinghuohuiCommodityViewV2) sellBillCommodity.getChildAt(i)).handleCommodity(false);
                commoditiesSell.add(commodity2);
            }
        }
    }


    /**
     * Reverts the custom tab view's look; the visibility swap is done only in onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((CustomerTabItem) (tabLayout.getTabAt(tab.getPosition()).getCustomView())).unSelected();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 移除销售的事件
     */
    @Subscribe
    public void onEvent(SellBillCommodityRemoveEvent commodityRemoveEvent) {
        // Removes the first sell item whose value, taste and sell_type all match the event's
        // commodity, then recomputes. Only the list is touched here; row views are not removed by
        // this handler.
        if (commodityRemoveEvent.commodity != null) {

            Commodity removeCommodity = null;
            // commoditiesSell must be non-null here, because the loop runs whenever the event
            // carries a commodity.
            for (Commodity commodity3 : commoditiesSell) {
                if (commodityRemoveEvent.commodity.getValue().equals(commodity3.getValue())) {
                    if (commodityRemoveEvent.commodity.isSameTaste(commodity3)) {
                        if (commodityRemoveEvent.commodity.getSell_type().equals(commodity3.getSell_type())) {
                            removeCommodity = commodity3;
                            break;
                        }
                    }
                }
            }
            // At most one item is removed, even when several rows match.
            if (removeCommodity != null) {
                commoditiesSell.remove(removeCommodity);
            }

            // The total reads row views, so it only changes if the matching view has already left
            // its container.
            calcTotalPrice();
        }
    }

    /**
     * 移除退货的事件
     */
    @Subscribe
    public void onEvent(SellBillBackCommodityRemoveEvent commodityRemoveEvent) {
        // Same removal as for sell, but rows match on back_type instead of sell_type.
        if (commodityRemoveEvent.commodity != null) {

            Commodity removeCommodity = null;
            for (Commodity commodity3 : commoditiesBack) {
                if (commodityRemoveEvent.commodity.getValue().equals(commodity3.getValue())) {
                    if (commodityRemoveEvent.commodity.isSameTaste(commodity3)) {
                        if (commodityRemoveEvent.commodity.getBack_type().equals(commodity3.getBack_type())) {
                            removeCommodity = commodity3;
                            break;
                        }
                    }
                }
            }
            if (removeCommodity != null) {
                commoditiesBack.remove(removeCommodity);
            }

            calcTotalPrice();
        }
    }

    /**
     * 移除换货的事件
     */
    @Subscribe
    public void onEvent(SellBillHuanCommodityRemoveEvent commodityRemoveEvent) {
        // Huan rows match only when both the row commodity and its changeCommodoty have the same
        // value and taste, and the row commodities share a sell_type.
        if (commodityRemoveEvent.commodity != null) {

            Commodity removeCommodity = null;
            for (Commodity commodity3 : commoditiesHuan) {
                if (commodityRemoveEvent.commodity.getValue().equals(commodity3.getValue())
                        && commodityRemoveEvent.commodity.changeCommodoty.getValue().equals(commodity3.changeCommodoty.getValue())) {
                    if (commodityRemoveEvent.commodity.isSameTaste(commodity3)
                            && commodityRemoveEvent.commodity.changeCommodoty.isSameTaste(commodity3.changeCommodoty)) {
                        if (commodityRemoveEvent.commodity.getSell_type().equals(commodity3.getSell_type())) {
                            removeCommodity = commodity3;
                            break;
                        }
                    }
                }
            }
            if (removeCommodity != null) {
                commoditiesHuan.remove(removeCommodity);
            }

            calcTotalPrice();
        }
    }

    /**
     * 欲换商品选择成功
     */
    @Subscribe
    public void onEvent(SellBillHuanCommodityChooseFinishEvent event) {
        // A null list is ignored, but the chooser screen is still closed below.
        if (event.commodities != null) {
            commoditiesHuan = event.commodities;
            inflateHuanList();
            calcTotalPrice();
        }

       // Closes any ChooseCommodityActivity instances above this page, whether or not the list was
       // replaced.
       AppMgr.killActivitiesInTop(this,ChooseCommodityActivity.class.getName());
    }


    /**
     * Handles chooser results launched by the back (17) and sell (49) choose methods; the huan
     * chooser (44) reports through the event instead. Cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && resultCode == RESULT_OK) {
            commoditiesBack = (ArrayList<Commodity>) data.getSerializableExtra("LIST");
            inflateBackList();
            calcTotalPrice();

        }else if (requestCode == 49 && resultCode == RESULT_OK) {
            // The returned list replaces the field outright, so later reCreate calls fill this new
            // instance.
            commoditiesSell = (ArrayList<Commodity>) data.getSerializableExtra("LIST");
            inflateSellList();
            calcTotalPrice();
        }

    }

    /**
     * Rebuilds every back row view from commoditiesBack; each row recomputes the page total when
     * its price changes.
     */
    private void inflateBackList() {
        // An empty list hides the container and clears its old child views.
        if (CollectionsUtil.isEmpty(commoditiesBack)) {
            backBillLl.setVisibility(View.GONE);
            backBillCommodity.removeAllViews();
        } else {
            backBillLl.setVisibility(View.VISIBLE);
            backBillCommodity.removeAllViews();
            for (int i = 0; i < commoditiesBack.size(); i++) {
                DinghuohuiCommodityViewV2 dinghuohuiCommodityView;
                // Back rows are built with 17 in the slot where sell rows pass the page type, and
                // with an empty commodity_type.
                dinghuohuiCommodityView = new DinghuohuiCommodityViewV2(activity, commoditiesBack.get(i), 2, 17, "");
                dinghuohuiCommodityView.registerPriceChangeEvent(new DinghuohuiCommodityViewV2.PriceChangeEvent() {
                    @Override
                    public void priceChange(double price) {
                        calcTotalPrice();
                    }
                });

                backBillCommodity.addView(dinghuohuiCommodityView);
            }
        }
    }

    /**
     * Rebuilds the sell row views from commoditiesSell and wires each row's price change to
     * calcTotalPrice.
     */
    private void inflateSellList() {
        if (CollectionsUtil.isEmpty(commoditiesSell)) {
            sellBillCommodity.setVisibility(View.GONE);
            sellBillCommodity.removeAllViews();
        } else {
            sellBillCommodity.setVisibility(View.VISIBLE);
            sellBillCommodity.removeAllViews();
            for (int i = 0; i < commoditiesSell.size(); i++) {
                DinghuohuiCommodityViewV2 dinghuohuiCommodityView;
                // The last flag is true when there is no order or the order's is_pay is not 1, so
                // rows for an order with is_pay equal to 1 get false.
                dinghuohuiCommodityView = new DinghuohuiCommodityViewV2(activity, commoditiesSell.get(i), 2, type, commoditiesSell.get(i).commodity_type,order==null||order.getIs_pay()!=1);
                dinghuohuiCommodityView.registerPriceChangeEvent(new DinghuohuiCommodityViewV2.PriceChangeEvent() {
                    @Override
                    public void priceChange(double price) {
                        calcTotalPrice();
                    }
                });
                sellBillCommodity.addView(dinghuohuiCommodityView);
            }
        }
    }

    /**
     * Rebuilds huan row views. On an empty list only the wrapper is hidden and the existing child
     * rows stay in the container, unlike the sell and back versions.
     */
    private void inflateHuanList() {
        if (CollectionsUtil.isEmpty(commoditiesHuan)) {
            huanBillLl.setVisibility(View.GONE);
        } else {
            huanBillLl.setVisibility(View.VISIBLE);
            huanBillCommodity.removeAllViews();
            for (int i = 0; i < commoditiesHuan.size(); i++) {
                HuanCommodityViewV2 huanCommodityView;
                LogUtil.info("换货传入: " + commoditiesHuan.get(i).changeCommodoty.getTaste_name());
                LogUtil.info("换货传入: " + commoditiesHuan.get(i).getTaste_name());
                // Huan rows are built with the fixed code 44, the same code the huan chooser is
                // opened with.
                huanCommodityView = new HuanCommodityViewV2(activity, commoditiesHuan.get(i), 2, 44);
                huanCommodityView.registerPriceChangeEvent(new HuanCommodityViewV2.PriceChangeEvent() {
                    @Override
                    public void priceChange(double price) {
                        calcTotalPrice();
                    }
                });
                huanBillCommodity.addView(huanCommodityView);

            }
        }
    }

    /**
     * Shared exit path for the toolbar and the back key. Types 45 and 27 ask for confirmation and
     * then finish with no result, while every other type returns the current lists to the caller.
     */
    @Override
    public void customerFinish() {
        if (type == 45 || type == 27) {
            DialogHelper1.showConfirmDialog(activity, "温馨提示", "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, null);
        } else {
            // Returns without closing the page if a huan row cannot be read.
            goback2ChooseSellCommodityForSell();
        }
    }

    /**
     * Writes the three lists back as RESULT_OK so the previous screen can carry on with the
     * current edits. A failed huan rebuild leaves the page open, while failed sell or back
     * rebuilds do not stop it.
     */
    private void goback2ChooseSellCommodityForSell() {
        reCreateSellCommodityList();
        reCreateBackCommodityList();
        // The huan rebuild is the only one whose failure blocks leaving; sell and back have
        // already been rebuilt by then.
        if (!reCreateHuanCommodityList()) {
            return;
        }
        // The extra keys mirror those read in initIntent, so a caller can pass the result straight
        // back in.
        Intent intent = new Intent();
        intent.putExtra("LIST", commoditiesSell);
        intent.putExtra("LIST1", commoditiesBack);
        intent.putExtra("LIST2", commoditiesHuan);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Syncs the back list with the row views, then opens the chooser with request code 17, which
     * onActivityResult handles.
     */
    private void gotoChooseSellCommodityForBack() {
        reCreateBackCommodityList();
        // With no warehouse yet, falls back to the user's first warehouse and keeps it in the
        // field for later calls; if the user has none, warehouse stays null.
        if (warehouse == null && !CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse())) {
            warehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        }
        ActivityUtils.ChooseCommodityActivity(activity, commoditiesBack, customer, 17, warehouse);
    }

    /**
     * Syncs the sell list with the row views and opens the chooser with request code 49.
     */
    private void gotoChooseSellCommodityForSell() {
        reCreateSellCommodityList();
        if (warehouse == null && !CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse())) {
            warehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        }
        ActivityUtils.ChooseCommodityActivity(activity, commoditiesSell, customer, 49, warehouse);
    }

    /**
     * Opens the huan chooser only when every huan row could be read; otherwise nothing happens
     * here.
     */
    private void gotoChooseSellCommodityForHuan() {
        LogUtil.info("LCZ","gotoChooseSellCommodityForHuan");
        boolean canAdd = reCreateHuanCommodityList();
        if (warehouse == null && !CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse())) {
            warehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        }
        if (canAdd) {
            // Passes null in the slot where the other choose calls pass warehouse, plus the
            // huanBillSame switch state, with request code 44.
            ActivityUtils.ChooseCommodityActivity(activity, commoditiesHuan, customer, 44, null, huanBillSame.isOn(), warehouse);
        }
    }


    /**
     * Back presses go through customerFinish, and returning true stops the default finish so the
     * lists can be returned or the dialog shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_sellbillv2;
    }

    /**
     * Handles the add, submit and print buttons, dropping a click that DoubleClickUtil reports as
     * a double click.
     */
    @OnClick({R.id.add_commodity, R.id.bill_submit, R.id.dayin})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.add_commodity:
                // Branch order matters: type-specific cases come first and type 53 is routed by
                // its tab, so the tab-only fallbacks at the end only apply to the remaining types,
                // such as 16 and 18.
                if (type == 45 || type == 48 || (type == 53 && tabLayout.getSelectedTabPosition() == 1)) {
                    gotoChooseSellCommodityForHuan();
                } else if (type == 19 || type == 20 || type == 22 || type == 28) {
                    // These types add items by returning to the previous screen with the current
                    // lists, not by opening a chooser.
                    goback2ChooseSellCommodityForSell();
                } else if (type == 27 || type == 47 || (type == 53 && tabLayout.getSelectedTabPosition() == 2)) {
                    gotoChooseSellCommodityForBack();
                } else if (type == 21 || type == 46 || (type == 53 && tabLayout.getSelectedTabPosition() == 0)) {
                    gotoChooseSellCommodityForSell();
                } else if (tabLayout.getSelectedTabPosition() == 0) {
                    // On tab 0 of types 16 and 18, adding also returns to the previous screen,
                    // while tabs 1 and 2 open the huan and back choosers.
                    goback2ChooseSellCommodityForSell();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    gotoChooseSellCommodityForHuan();
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    gotoChooseSellCommodityForBack();
                }
                break;
            case R.id.bill_submit:
                submitClick();
                break;
            case R.id.dayin:
                // Printing only works for types 22, 28 and 20; other types ignore the click.
                if (type == 22
                        || type == 28
                        || type == 20) {
                    // Reads and checks the sell rows exactly as submit does, so a bill that fails
                    // validation is not printed; back and huan rows are not printed.
                    ArrayList<Commodity> commodities = new ArrayList<>();
                    Commodity commodity;
                    for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                        commodity = ((DinghuohuiCommodityViewV2) sellBillCommodity.getChildAt(i)).handleCommodity();
                        if (commodity == null) {
                            return;
                        } else {
                            commodity.changePriceByXiaoSouSet();
                            commodities.add(commodity);
                        }
                    }
                    for (Commodity commodity1 : commodities) {
                        if (CoverUtil.coverString2Int(commodity1.getBig_unit()) == 0 &&
                                CoverUtil.coverString2Int(commodity1.getCentre_unit()) == 0 &&
                                CoverUtil.coverString2Int(commodity1.getLittle_unit()) == 0) {
                            ToastUtils.showErrorToast(commodity1.getName() + "的数量不能为0哦!");
                            return;
                        }
                    }

                    // Print extras: the switch state, the order's order_type and coupon_name when
                    // an order exists and the coupon name is non-empty, and the remark, even when
                    // empty.
                    HashMap<String, String> printInfo = new HashMap<>();
                    printInfo.put("isSheQian", Boolean.valueOf(backBillSheqian.isOn()).toString());
                    if (order != null) {
                        printInfo.put("order_type", order.getOrder_type() + "");
                        if(!TextUtils.isEmpty(order.getCoupon_name())){
                            printInfo.put("coupon_name", order.getCoupon_name() + "");
                        }
                    }
                    printInfo.put("remark",backupEt.getText().toString());
                    PrintUtil.salePrintInSellBillPage(customer, commodities, type, printInfo);
                }
                break;
        }
    }

}
