/*
 * Shows payable orders in a list and runs the three row actions: delete, pay and edit. Each bind
 * stores the row's Order as a view tag, so the shared onClick can recover it. Pay and edit both
 * chain two requests on one parameter map. getAccountContent returns a SellResult, then
 * getPayCommoditys fetches the order's back, change and sell commodity lists. Those lists are
 * prepared and then open a pay screen or SellBillActivityV2. A customer set through setCustomer
 * overrides the order's merchant, both in the request and in the Customer handed to those screens.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.cloud.sale.activity.sell.SellPayActivityV2;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.PayCommoditys;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter itself is the click listener for every row's action buttons, so onClick tells rows
 * apart by the view tag and actions by the view id.
 */
public class PayOrderAdapter extends BaseRecyeViewAdapter<Order> implements View.OnClickListener {
    /**
     * Optional customer context. When it is null, the merchant id and the Customer passed on are
     * taken from each order instead.
     */
    Customer customer;
    public PayOrderAdapter(BaseActivity activity, ArrayList<Order> mList, int itemLayoutId) {
        super(activity, mList, itemLayoutId);
    }

    /**
     * The field is read inside the request callbacks, not when a row is tapped, so a change made
     * here also affects requests that are still pending.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Runs on every bind. Holders are recycled, so every tag and listener is set again, and a
     * reused row never points at its previous order.
     */
    @Override
    public void convert(BaseRecyeViewViewHolder holder, final Order order, int position) {

        holder.getTextView(R.id.name).setText(order.getMerchant_name());
        holder.getTextView(R.id.money).setText(order.getMoney());
        holder.getTextView(R.id.staff_name).setText(order.getStaff_name());
        // The paid label sums six amount fields. For example, alipay 10, wechat 0, bank 0, cash
        // 20.5, pay 0 and debt 4.5 give 35.0, which formatDouble formats after the "已付：￥" prefix.
        holder.getTextView(R.id.a_money).setText("已付：￥" + StringFormatUtil.formatDouble(CoverUtil.coverString2Double(order.getPay_alipay())
                + CoverUtil.coverString2Double(order.getPay_wechat())
                + CoverUtil.coverString2Double(order.getBank())
                + CoverUtil.coverString2Double(order.getCash())
                + CoverUtil.coverString2Double(order.getPay())
                + CoverUtil.coverString2Double(order.getDebt())));
        // The label turns red when the alipay and wechat amounts sum above zero. With the figures
        // above, 10 + 0 > 0 gives red; an order paid only by cash or bank keeps text_666.
        holder.getTextView(R.id.a_money).setTextColor((CoverUtil.coverString2Double(order.getPay_alipay())+
                CoverUtil.coverString2Double(order.getPay_wechat())) > 0 ? activity.getResources().getColor(R.color.red) :activity.getResources().getColor(R.color.text_666));
        holder.getTextView(R.id.time).setText(DateUtil.formatDate(order.getCreate_time()));
        // The type icon is looked up by name, so type 3 becomes the mipmap order_type_3.
        // getIdentifier returns 0 when no such resource exists, and a zero resource clears the
        // background.
        holder.getImageView(R.id.order_type).setBackgroundResource(activity.getResources().getIdentifier("order_type_"+order.getOrder_type(),"mipmap",activity.getPackageName()));

        // Delete is hidden from users who are neither boss nor assistant. The visibility of edit
        // and pay is left to the layout.
        holder.getView(R.id.order_detail_cancel).setVisibility(YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.order_detail_cancel).setOnClickListener(this);
        holder.getView(R.id.order_detail_cancel).setTag(R.id.tag_obj, order);
        holder.getView(R.id.order_detail_edit).setOnClickListener(this);
        holder.getView(R.id.order_detail_edit).setTag(R.id.tag_obj, order);
        holder.getView(R.id.order_detail_pay).setOnClickListener(this);
        holder.getView(R.id.order_detail_pay).setTag(R.id.tag_obj, order);

    }


    @Override
    public void onClick(View v) {
        // Ignores a tap that DoubleClickUtil treats as a repeat, so one tap cannot start the
        // request chains twice.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        // The Order comes from the tag set in convert; all three handled buttons carry it.
        final Order order = (Order) v.getTag(R.id.tag_obj);
        switch (v.getId()) {
            case R.id.order_detail_cancel:
                Map<String, String> map = new HashMap<>();
                map.put("id", order.getId());

                // Deletion sends only the order id. The local list is not changed here; instead,
                // the success path posts DataRefreshEvent so that subscribers reload.
                OrderApiExecute.getInstance().delOrderAccount(new NoProgressSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {

                        ToastUtils.showSuccessToast("删除成功");
                        EventBus.getDefault().post(new DataRefreshEvent());
                    }
                }, map);
                break;
            case R.id.order_detail_pay:

                // One map serves both requests. It carries only id for getAccountContent; the
                // callback then adds order_id, warehouse, staff and merchant, and sends the same
                // map to getPayCommoditys.
                final Map<String, String> mapPay = new HashMap<>();
                mapPay.put("id", order.getId());
                OrderApiExecute.getInstance().getAccountContent(new NoProgressSubscriber<SellResult>() {
                    @Override
                    public void onNext(SellResult sellResult) {
                        mapPay.put("order_id", order.getOrder_id());
                        // Users who are neither boss nor assistant bill against their own first
                        // warehouse and their own id. Boss and assistant keep the order's
                        // warehouse and staff. The first branch needs the user to have at least
                        // one warehouse, because get(0) runs unguarded.
                        if(!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant()){
                            mapPay.put("warehouse_id", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
                            mapPay.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                        }else {
                            mapPay.put("warehouse_id", order.getWarehouse_id());
                            mapPay.put("staff_id", order.getStaff_id());
                        }
                        // A preset customer overrides the order's merchant id, so the request
                        // matches the Customer later handed to the pay screen.
                        if (customer != null) {
                            mapPay.put("merchant_id", customer.getValue().toString());
                        } else {
                            mapPay.put("merchant_id", order.getMerchant_id());
                        }
                        // This second request shows progress on the activity through
                        // ProgressSubscriber, whereas the first used NoProgressSubscriber.
                        OrderApiExecute.getInstance().getPayCommoditys(new ProgressSubscriber<PayCommoditys>(activity) {
                            @Override
                            public void onNext(PayCommoditys payCommoditys) {
                                // These are static application fields, so the values apply
                                // app-wide until another order's response overwrites them.
                                YunXiaoBaoApplication.show_price = payCommoditys.getShow_price();
                                YunXiaoBaoApplication.sell_min = payCommoditys.getSell_min();
                                // Copies the back type onto the same order object that is later
                                // passed to the pay screen.
                                order.setBack_type(payCommoditys.getBack_type());
                                ILiveLog.d("负库存销售", "type=21  sell_min=" + payCommoditys.getSell_min());
                                // Back items get setBack_type, two unit passes and isCreateBack,
                                // plus optional price scaling. An empty list leaves
                                // commoditiesBack on the SellResult untouched.
                                if (!CollectionsUtil.isEmpty(payCommoditys.getBack())) {
                                    for (Commodity commodity : payCommoditys.getBack()) {
                                        commodity.setBack_type();
                                        commodity.handleUintByCommodity("", true);
                                        commodity.handleUintByCommodity("5");
                                        commodity.isCreateBack = true;
                                        if (!YunXiaoBaoApplication.isBigPrice()) {
                                            // Unless isBigPrice is set, the price is multiplied by
                                            // big_centre × centre_little. With big_centre 10,
                                            // centre_little 12 and sell_price 2.5, numoff is 120
                                            // and the stored price becomes 300 after formatDouble.
                                            int numoff = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                            commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) * numoff));
                                        }

                                    }

                                    // The prepared list is attached to the SellResult from the
                                    // first request, which carries all lists to the pay screen.
                                    sellResult.commoditiesBack = payCommoditys.getBack();
                                }
                                if (!CollectionsUtil.isEmpty(payCommoditys.getChange())) {
                                    ArrayList<Commodity> list = new ArrayList<>();
                                    for (Commodity commodity : payCommoditys.getChange()) {
                                        // Each change entry becomes a new commodity that holds its
                                        // counterpart in changeCommodoty. Pay passes false here,
                                        // where edit passes true.
                                        Commodity needAdd = commodity.createNewCommodityInHuan(false);
                                        // isSameType is true when the new item and its counterpart
                                        // have equal values compared as strings.
                                        needAdd.isSameType = needAdd.getValue().toString().equals(needAdd.getChangeCommodoty().getValue().toString());
                                        if (!YunXiaoBaoApplication.isBigPrice()) {
                                            // Both prices are scaled by the counterpart's
                                            // big_centre × centre_little, not by the new item's
                                            // own figures.
                                            int numoff = CoverUtil.coverString2Int(needAdd.changeCommodoty.getBig_centre()) * CoverUtil.coverString2Int(needAdd.changeCommodoty.getCentre_little());
                                            needAdd.sell_price = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(needAdd.getSell_price()) * numoff);
                                            needAdd.changeCommodoty.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(needAdd.changeCommodoty.getSell_price()) * numoff));

                                        }
                                        list.add(needAdd);
                                    }
                                    sellResult.commoditiyHuan = list;
                                }
                                // Sell items get the same unit handling and scaling as back items,
                                // but no setBack_type call.
                                if (!CollectionsUtil.isEmpty(payCommoditys.getSell())) {
                                    for (Commodity commodity : payCommoditys.getSell()) {
                                        commodity.handleUintByCommodity("", true);
                                        commodity.handleUintByCommodity("5");
                                        commodity.isCreateBack = true;
                                        if (!YunXiaoBaoApplication.isBigPrice()) {
                                            int numoff = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                            commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) * numoff));

                                        }
                                    }

                                    sellResult.commoditiesSell = payCommoditys.getSell();
                                }

                                // A pay_mobile of 1 from the first response selects
                                // SellPayActivityV2; any other value opens SellPayActivity.
                                if (sellResult.getPay_mobile() == 1) {
                                    ActivityUtils.SellPayActivityV2(PayOrderAdapter.this.activity, customer == null ? createCustomer(order, sellResult) : customer, sellResult, 0,null, order);
                                    // After the pay screen is opened, other activities are closed
                                    // except the listed classes, which include the screen just
                                    // opened. Only this branch also keeps PayOrdersListActivity.
                                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, PayOrdersListActivity.class, SellPayActivityV2.class);
                                } else {
                                    ActivityUtils.SellPayActivity(PayOrderAdapter.this.activity, customer == null ? createCustomer(order, sellResult) : customer, sellResult, 0,null, order);
                                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);

                                }

                            }
                        }, mapPay);
                    }
                }, mapPay);


                break;
            case R.id.order_detail_edit:
                // Edit builds its map exactly as pay does, but it opens SellBillActivityV2 and
                // never scales prices by numoff.
                Map<String, String> mapEdit = new HashMap<>();
                mapEdit.put("id", order.getId());
                OrderApiExecute.getInstance().getAccountContent(new NoProgressSubscriber<SellResult>() {
                    @Override
                    public void onNext(SellResult sellResult) {
                        mapEdit.put("order_id", order.getOrder_id());
                        if(!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant()){
                            mapEdit.put("warehouse_id", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
                            mapEdit.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                        }else {
                            mapEdit.put("warehouse_id", order.getWarehouse_id());
                            mapEdit.put("staff_id", order.getStaff_id());
                        }
                        if (customer != null) {
                            mapEdit.put("merchant_id", customer.getValue().toString());
                        } else {
                            mapEdit.put("merchant_id", order.getMerchant_id());
                        }
                        OrderApiExecute.getInstance().getPayCommoditys(new ProgressSubscriber<PayCommoditys>(activity) {
                            @Override
                            public void onNext(PayCommoditys payCommoditys) {
                                YunXiaoBaoApplication.show_price = payCommoditys.getShow_price();
                                YunXiaoBaoApplication.sell_min = payCommoditys.getSell_min();
                                order.setBack_type(payCommoditys.getBack_type());
                                ILiveLog.d("负库存销售", "type=21  sell_min=" + payCommoditys.getSell_min());
                                // The order type picks which lists are prepared and which mode
                                // number goes to SellBillActivityV2. Types 9 or 10 send the back
                                // list with 47, type 14 the change list with 48, type 101 all
                                // three with 53, and any other type the sell list with 46.
                                if (order.getOrder_type() == 9 || order.getOrder_type() == 10) {
                                    // getBack() must be non-null here, because it is iterated
                                    // without the emptiness check that the 101 branch uses.
                                    for (Commodity commodity : payCommoditys.getBack()) {
                                        commodity.setBack_type();
                                        commodity.handleUintByCommodity("", true);
                                        commodity.handleUintByCommodity("5");
                                        // price_back is seeded from the current price before
                                        // setSell_price() runs on each item.
                                        commodity.setPrice_back(commodity.getPrice());
                                        commodity.isCreateBack = true;
                                        commodity.setSell_price();
                                    }
                                    ActivityUtils.SellBillActivityV2(PayOrderAdapter.this.activity, null, payCommoditys.getBack(), 47, createCustomer(order, sellResult), order, null);
                                } else if (order.getOrder_type() == 14) {
                                    // getChange() must be non-null for type 14 because it too is
                                    // iterated unguarded. Edit passes true to
                                    // createNewCommodityInHuan.
                                    ArrayList<Commodity> list = new ArrayList<>();
                                    for (Commodity commodity : payCommoditys.getChange()) {
                                        Commodity needAdd = commodity.createNewCommodityInHuan(true);
                                        needAdd.isSameType = needAdd.getValue().toString().equals(needAdd.getChangeCommodoty().getValue().toString());
                                        list.add(needAdd);
                                    }
                                    ActivityUtils.SellBillActivityV2(activity, null, null, 48,
                                            createCustomer(order, sellResult), order, list);
                                } else if(order.getOrder_type() == 101){
                                    if(!CollectionsUtil.isEmpty(payCommoditys.getSell())) {
                                        for (Commodity commodity : payCommoditys.getSell()) {
                                            commodity.handleUintByCommodity("", true);
                                            commodity.handleUintByCommodity("5");
                                            commodity.setPrice_back(commodity.getPrice());
                                            commodity.isCreateBack = true;
                                            commodity.setSell_price();
                                        }
                                    }
                                    ArrayList<Commodity> list = new ArrayList<>();
                                    if (!CollectionsUtil.isEmpty(payCommoditys.getChange())) {
                                        for (Commodity commodity : payCommoditys.getChange()) {
                                            Commodity needAdd = commodity.createNewCommodityInHuan(true);
                                            needAdd.isSameType = needAdd.getValue().toString().equals(needAdd.getChangeCommodoty().getValue().toString());
                                            list.add(needAdd);
                                        }
                                    }
                                    if (!CollectionsUtil.isEmpty(payCommoditys.getBack())) {
                                        for (Commodity commodity : payCommoditys.getBack()) {
                                            commodity.setBack_type();
                                            commodity.handleUintByCommodity("", true);
                                            commodity.handleUintByCommodity("5");
                                            commodity.setPrice_back(commodity.getPrice());
                                            commodity.isCreateBack = true;
                                            commodity.setSell_price();
                                        }
                                    }
                                    ActivityUtils.SellBillActivityV2(PayOrderAdapter.this.activity, payCommoditys.getSell(), payCommoditys.getBack(), 53, createCustomer(order, sellResult), order, list);
                                }else {
                                    // The fallback iterates getSell() without a guard, so every
                                    // other order type needs a non-null sell list.
                                    for (Commodity commodity : payCommoditys.getSell()) {
                                        commodity.handleUintByCommodity("", true);
                                        commodity.handleUintByCommodity("5");
                                        commodity.setPrice_back(commodity.getPrice());
                                        commodity.isCreateBack = true;
                                        commodity.setSell_price();
                                    }

                                    ActivityUtils.SellBillActivityV2(PayOrderAdapter.this.activity, payCommoditys.getSell(), null, 46, createCustomer(order, sellResult), order, null);
                                }
                            }
                        }, mapEdit);
                    }
                }, mapEdit);

                break;

        }

    }

    /**
     * Returns the preset customer when one is set. Otherwise it builds a Customer from the order,
     * using merchant_id for both id and merchant_id.
     */
    private Customer createCustomer(Order order, SellResult sellResult) {
        if (customer != null) {
            return customer;
        }
        // This local shadows the field, so the setters below fill the new object while the field
        // stays null.
        Customer customer = new Customer();
        customer.setId(order.getMerchant_id());
        customer.setMerchant_id(order.getMerchant_id());
        customer.setName(order.getMerchant_name());
        customer.setTel(order.getMerchant_tel());
        return customer;
    }
}
