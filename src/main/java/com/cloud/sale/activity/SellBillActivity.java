/*
 * Builds a bill screen for one customer's goods and submits it as one of several order kinds,
 * chosen by the integer type in the launch bundle. initIntent reads the type, the sale and return
 * lists, the customer and either an Order or a Warehouse. initPageView then shapes the layout for
 * that type, adds one DinghuohuiCommodityView row per commodity and keeps the total current
 * through row and switch callbacks. Submitting reads every row back into a Commodity, checks
 * quantities, builds a form map and calls the OrderApiExecute method for the type. Leaving by the
 * back key or the sale tab returns the edited lists to the caller as the activity result.
 */
package com.cloud.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.SellBillCommodityRemoveEvent;
import com.cloud.sale.view.DinghuohuiCommodityView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.baselib.view.ShSwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 销售清单
 */
public class SellBillActivity extends BaseSubActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Set once in initIntent. It picks the layout in initPageView, whether the stock check runs
     * and which endpoint and form keys submitClick uses, and which print options apply.
     */
    int type;  //操作类型
    /**
     * Source for the sale rows. The reCreate methods rebuild it from the rows, and it goes back to
     * the caller under "LIST". Removal events change it, and a null list counts as empty
     * everywhere.
     */
    ArrayList<Commodity> commoditiesSell;   //销售的商品
    /**
     * Source for the return rows. It is replaced wholesale in onActivityResult, and it goes back
     * to the caller under "LIST1".
     */
    ArrayList<Commodity> commoditiesBack;   //退货的商品
    Customer customer;
    /**
     * Read from "BEAN1" only when the type is neither 20 nor 21. Type 16 reads its name when the
     * page is built, and submit sends warehouse_id only when it is non-null.
     */
    Warehouse warehouse;                    //类型不是20和21时传入
    /**
     * Read from "BEAN1" only for types 20 and 21. Those two branches in submitClick call
     * order.getId(), so the caller must supply it for them.
     */
    Order order;                            //类型为20和21时传入的订单
    /**
     * Turns the collected Commodity lists into JSON strings, which go into the form map as single
     * values.
     */
    private Gson gson;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sell_bill_commodity)
    LinearLayout sellBillCommodity;
    @BindView(R.id.sell_bill_ll)
    LinearLayout sellBillLl;
    @BindView(R.id.back_bill_commodity)
    LinearLayout backBillCommodity;
    /**
     * Switch whose state calcTotalPrice reads: on leaves returns out of the total, off subtracts
     * them. submitClick sends it as back_type and passes it on as "isSheQian".
     */
    @BindView(R.id.back_bill_sheqian)
    ShSwitchView backBillSheqian;
    @BindView(R.id.back_bill_ll)
    LinearLayout backBillLl;
    /**
     * Shows the net total that calcTotalPrice recomputes after every row price change, switch
     * toggle, removal or new return list.
     */
    @BindView(R.id.price_totla)
    TextView priceTotla;
    @BindView(R.id.warehouse_name)
    TextView warehouseName;
    @BindView(R.id.sell_bill_name)
    TextView sellBillName;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.view_back_ll)
    LinearLayout viewBackLl;
    @BindView(R.id.bill_submit)
    TextView billSubmit;
    /**
     * Print button. initPageView makes it visible only for types 20, 22 and 28, which are also the
     * only types onViewClicked prints for.
     */
    @BindView(R.id.dayin)
    LinearLayout dayin;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_sellbill;
    }

    @Override
    protected boolean initIntent(Bundle intent) {
        // Defaults to 16 when the bundle has no "INTEGER" entry, so a bare launch gets the two-tab
        // sale and return layout.
        type = intent.getInt("INTEGER", 16);
        commoditiesSell = (ArrayList<Commodity>) intent.getSerializable("LIST");
        commoditiesBack = (ArrayList<Commodity>) intent.getSerializable("LIST1");
        customer = (Customer) intent.getSerializable("BEAN");
        // "BEAN1" holds different classes depending on the type, so it is cast to Order for 20 and
        // 21 and to Warehouse otherwise. A mismatched extra would fail the cast here.
        if (type == 20 || type == 21) {
            order = (Order) intent.getSerializable("BEAN1");
        } else
            warehouse = (Warehouse) intent.getSerializable("BEAN1");
        return super.initIntent(intent);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        gson = new Gson();
        // Each case sets the title and hides the parts that kind of bill does not use. A type with
        // no case keeps the layout's defaults.
        switch (type) {
            case 18:
            case 16:
                setTitle("清单");
                // Types 16 and 18 share this setup and differ only in the warehouse label. Type 16
                // dereferences warehouse here, so it must have been passed in.
                if (type == 18)
                    warehouseName.setVisibility(View.GONE);
                else warehouseName.setText(this.warehouse.getName());

                tabLayout.addTab(tabLayout.newTab().setText("销售"));
                tabLayout.addTab(tabLayout.newTab().setText("退货"));
                ViewUtil.setIndicator(activity, tabLayout, 60);
                // Tab 0 is selected before the listener is attached. Selecting it after would run
                // onTabSelected and finish the page as soon as it opened.
                tabLayout.getTabAt(0).select();
                tabLayout.setOnTabSelectedListener(this);

                viewBackLl.setVisibility(View.GONE);
                break;
            case 19:
                setTitle("欠货交易清单");
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                sellBillName.setText("欠货单");
                viewBackLl.setVisibility(View.GONE);
                break;
            case 21:
                setTitle("配送交易清单");
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                sellBillName.setText("配送单");
                viewBackLl.setVisibility(View.GONE);
                break;
            case 20:
                setTitle("还货交易清单");
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                dayin.setVisibility(View.VISIBLE);
                sellBillName.setText("还货单");
                break;
            case 27:
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                setTitle("退货清单");
                viewBackLl.setVisibility(View.GONE);
                break;
            case 22:
                setTitle("电话下单清单");
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                dayin.setVisibility(View.VISIBLE);
                sellBillName.setText("销售单");
                break;
            case 28:
                tabLayout.setVisibility(View.GONE);
                warehouseName.setVisibility(View.GONE);
                dayin.setVisibility(View.VISIBLE);
                setTitle("销售清单");
                break;
        }

        // With no sale goods the whole sale section is hidden, and calcTotalPrice and submit then
        // see zero sale rows.
        if (CollectionsUtil.isEmpty(commoditiesSell)) {
            sellBillLl.setVisibility(View.GONE);
        } else {
            for (final Commodity commodity : commoditiesSell) {
                // Sale rows are built with the page's own type, so their behaviour follows the
                // bill kind. Return rows in inflateBackList always use 17.
                DinghuohuiCommodityView d = new DinghuohuiCommodityView(activity, commodity, 2,type);
                // calcTotalPrice reads each row's tag as its line total, so every row recalculates
                // the whole bill when its price changes.
                d.registerPriceChangeEvent(new DinghuohuiCommodityView.PriceChangeEvent() {
                    @Override
                    public void priceChange(double currentPrice) {
                        calcTotalPrice();
                    }
                });
                sellBillCommodity.addView(d);
            }
        }

        // Return rows are built by a separate method because onActivityResult must rebuild them
        // when a new return list arrives.
        inflateBackList();

        // Toggling the switch changes whether returns are subtracted, so the total must be
        // recalculated right away.
        backBillSheqian.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                calcTotalPrice();
            }
        });

        calcTotalPrice();

    }

    /**
     * Clears the old rows in both branches so that repeated calls never leave duplicates. The
     * section is shown only while there are return goods.
     */
    private void inflateBackList(){
        if (CollectionsUtil.isEmpty(commoditiesBack)) {
            backBillCommodity.removeAllViews();
            backBillLl.setVisibility(View.GONE);
        } else {
            backBillLl.setVisibility(View.VISIBLE);
            backBillCommodity.removeAllViews();
            for (final Commodity commodity : commoditiesBack) {
                DinghuohuiCommodityView d = new DinghuohuiCommodityView(activity, commodity, 2,17);
                d.registerPriceChangeEvent(new DinghuohuiCommodityView.PriceChangeEvent() {
                    @Override
                    public void priceChange(double currentPrice) {
                        calcTotalPrice();
                    }
                });
                backBillCommodity.addView(d);
            }
        }
    }

    /**
     * Sums the tag of each sale row and subtracts the tags of the return rows unless the switch is
     * on. Example: sale rows tagged 30 and 20 and one return row tagged 15 show "¥ 35" with the
     * switch off and "¥ 50" with it on. A result below zero is shown as it is.
     */
    private void calcTotalPrice() {
        //当前的总金额
        double totalPrice = 0;
        double totalBackPrice = 0;

        // The list, not the view, decides whether the rows are counted, so after a removal event
        // empties the list the sale rows add nothing.
        if (!CollectionsUtil.isEmpty(commoditiesSell))
            for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                // The tag holds the row's line total as text, and CoverUtil turns it into a double
                // for summing.
                String totalPriceTag = sellBillCommodity.getChildAt(i).getTag().toString();
                totalPrice += CoverUtil.coverString2Double(totalPriceTag);
            }
        //如果赊钱 就不减退货的钱
        if (!backBillSheqian.isOn() && !CollectionsUtil.isEmpty(commoditiesBack))
            for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
                String totalPriceTag = backBillCommodity.getChildAt(i).getTag().toString();
                totalBackPrice += CoverUtil.coverString2Double(totalPriceTag);
            }
        double total = totalPrice - totalBackPrice;
        priceTotla.setText("¥ " + StringFormatUtil.formatDouble(total));
    }

    /**
     * Runs the checks in order: read the sale rows, reject zero quantities, check stock for 16, 18
     * and 21, then read and check the return rows. Any failure returns before the request is
     * built. A row that yields null stops the submit without a message of its own here.
     */
    public void submitClick() {
        ArrayList<Commodity> commoditiySell = new ArrayList<>();
        ArrayList<Commodity> commoditiyBack = new ArrayList<>();
        for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
            Commodity sellCommodity = ((DinghuohuiCommodityView) sellBillCommodity.getChildAt(i)).handleCommodity();
            if (sellCommodity == null) {
                return;
            } else {
                // The price is adjusted before the commodity is stored, so the JSON sent and the
                // lists passed to the pay screen carry the adjusted price.
                sellCommodity.changePriceByXiaoSouSet();
                commoditiySell.add(sellCommodity);
            }
        }
        //判断数量

        for (Commodity commodity : commoditiySell) {
            // A line is rejected only when big, centre and little units all parse to zero. For
            // example 0, 0 and 3 passes, while 0, 0 and 0 shows the error and aborts.
            if (CoverUtil.coverString2Int(commodity.getBig_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity.getCentre_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(commodity.getName() + "的数量不能为0哦!");
                return;
            }
        }
        //判断是否有商品总数量大于库存
        if (type == 18 || type == 16 || type == 21) {
            for (Commodity commodity : commoditiySell) {
                // countCheck receives the whole list, so the check can add up repeated entries of
                // the same commodity before comparing with stock.
                if (!commodity.countCheck(commoditiySell)) {
                    ToastUtils.showErrorToast(commodity.getName() + "的总数量大于库存!");
                    ILiveLog.e("SellBillActivity 多个商品检测数量--->数量错误:", commoditiySell.toString());
                    return;
                }
            }
        }

        for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
            Commodity commodity = ((DinghuohuiCommodityView) backBillCommodity.getChildAt(i)).handleCommodity();
            if (commodity == null) return;
            else {
                commodity.changePriceByXiaoSouSet();
                commoditiyBack.add(commodity);
            }
        }

        for (Commodity commodity : commoditiyBack) {
            if (CoverUtil.coverString2Int(commodity.getBig_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity.getCentre_unit()) == 0 &&
                    CoverUtil.coverString2Int(commodity.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(commodity.getName() + "的数量不能为0哦!");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        // Fields shared by every order kind. The remark is added only when the text is non-empty,
        // and back_type carries the switch state as an integer string.
        map.put("merchant_id", customer.getValue().toString());
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        if (warehouse != null)
            map.put("warehouse_id", warehouse.getValue().toString());

        map.put("back_type", CoverUtil.coverBoolean2int(backBillSheqian.isOn()) + "");
        if (!TextUtils.isEmpty(backupEt.getText().toString()))
            map.put("remark", backupEt.getText().toString());
        //根据不同的类型调用不同的接口
        if (type == 18 || type == 16 || type == 27) {
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_sell", gson.toJson(commoditiySell));
            if (!CollectionsUtil.isEmpty(commoditiyBack))
                map.put("commodity_back", gson.toJson(commoditiyBack));

            // billSubmit is handed to the subscriber with the request. onNext runs only once the
            // server returns a result.
            OrderApiExecute.getInstance().addOrderAll(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    // The server result is enriched with the submitted lists and remark so that
                    // the pay screen can show them without reading the rows again.
                    sellResult.commoditiesSell = commoditiySell;
                    sellResult.commoditiesBack = commoditiyBack;
                    sellResult.remark = backupEt.getText().toString();
                    HashMap<String, String> map = new HashMap<>();
                    // The switch state travels as the string "true" or "false" in an extra map for
                    // the pay screen.
                    map.put("isSheQian", ((Boolean)backBillSheqian.isOn()).toString());
                    ActivityUtils.SellPayActivity(SellBillActivity.this.activity, customer, sellResult, type, map, null);
                    // Once the pay screen is open, this and every other screen except the main,
                    // JinDian and pay screens are closed, so Back cannot return to the submitted
                    // bill.
                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);
                }
            }, map);
        } else if (type == 19) {
            // Type 19 sends the sale rows as commodity_owe. The collected return list is attached
            // only to the result, not sent.
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_owe", gson.toJson(commoditiySell));
            OrderApiExecute.getInstance().addOweOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    sellResult.commoditiesSell = commoditiySell;
                    sellResult.commoditiesBack = commoditiyBack;
                    sellResult.remark = backupEt.getText().toString();

                    ActivityUtils.SellPayActivity(SellBillActivity.this.activity, customer, sellResult, type);
                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);
                }
            }, map);
        } else if (type == 20) {
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_return", gson.toJson(commoditiySell));
            // Types 20 and 21 link the request to the incoming order by its id.
            map.put("order_id", order.getId());
            // A type 20 request returns no body, so success shows a toast and closes screens back
            // to the main and JinDian screens without opening the pay screen.
            OrderApiExecute.getInstance().addReturnOrder(new ProgressSubscriber<Void>(activity, billSubmit) {
                @Override
                public void onNext(Void dataResponse) {
                    toastAndFinifh("还货成功", new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class);
                        }
                    });

                }
            }, map);
        } else if (type == 21) {
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_sell", gson.toJson(commoditiySell));
            map.put("order_id", order.getId());
            OrderApiExecute.getInstance().addSendOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    sellResult.commoditiesSell = commoditiySell;
                    sellResult.commoditiesBack = commoditiyBack;
                    sellResult.remark = backupEt.getText().toString();

                    ActivityUtils.SellPayActivity(SellBillActivity.this.activity, customer, sellResult, type);
                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);

                }
            }, map);
        } else if (type == 22) {
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_sell", gson.toJson(commoditiySell));
            // Types 22 and 28 use the same addTelOrder call, told apart by order_type "3" or "4".
            // They differ only in which screens stay open after the success toast.
            map.put("order_type", "3");
            OrderApiExecute.getInstance().addTelOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    toastAndFinifh("下单成功", new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class);
                        }
                    });
                }
            }, map);
        } else if (type == 28) {
            if (!CollectionsUtil.isEmpty(commoditiySell))
                map.put("commodity_sell", gson.toJson(commoditiySell));
            map.put("order_type", "4");
            OrderApiExecute.getInstance().addTelOrder(new ProgressSubscriber<SellResult>(activity, billSubmit) {
                @Override
                public void onNext(SellResult sellResult) {
                    toastAndFinifh("下单成功", new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class);
                        }
                    });
                }
            }, map);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the sale tab closes the page and returns the current row data. Selecting the
        // return tab opens the chooser with the current return list and 17.
        if (tab.getPosition() == 0) {
            reCreateSellCommodityList();
            reCreateBackCommodityList();
            // If a row could not be read, the lists are only partly rebuilt, so the page stays
            // open instead of returning incomplete data.
            if (!rowsComplete()) return;
            Intent data = new Intent();
            data.putExtra("LIST", commoditiesSell);
            data.putExtra("LIST1", commoditiesBack);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            reCreateBackCommodityList();
            ActivityUtils.ChooseCommodityActivity(activity, commoditiesBack, customer, 17);
        }
    }

    /**
     * Clears and refills the list from the rows. A row that yields null stops the refill early,
     * which rowsComplete then reports.
     */
    private void reCreateBackCommodityList() {
        if (commoditiesBack != null) {
            commoditiesBack.clear();
            for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
                Commodity commodity = ((DinghuohuiCommodityView) backBillCommodity.getChildAt(i)).handleCommodity();
                if (commodity == null) return;
                else commoditiesBack.add(commodity);
            }
        }
    }

    /**
     * Compares each rebuilt list's size with its row count. Example: three return rows with the
     * second giving null leave one entry, and 1 is not 3, so the result is false. A null list
     * passes.
     */
    private boolean rowsComplete() {
        return (commoditiesSell == null || commoditiesSell.size() == sellBillCommodity.getChildCount())
                && (commoditiesBack == null || commoditiesBack.size() == backBillCommodity.getChildCount());
    }

    private void reCreateSellCommodityList() {
        if (commoditiesSell != null) {
            commoditiesSell.clear();
            for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                Commodity commodity = ((DinghuohuiCommodityView) sellBillCommodity.getChildAt(i)).handleCommodity();
                if (commodity == null) return;
                else commoditiesSell.add(commodity);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Same handling as onTabSelected, so a tap on the tab that is already selected still closes
     * the page or opens the chooser.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            reCreateSellCommodityList();
            reCreateBackCommodityList();
            if (!rowsComplete()) return;
            Intent data = new Intent();
            data.putExtra("LIST", commoditiesSell);
            data.putExtra("LIST1", commoditiesBack);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            reCreateBackCommodityList();
            ActivityUtils.ChooseCommodityActivity(activity, commoditiesBack, customer, 17);
        }
    }

    /**
     * Removes the commodity named in an EventBus event from the sale list when its type is 16, or
     * from the return list otherwise. The views themselves are not touched here.
     */
    @Subscribe
    public void onEvent(SellBillCommodityRemoveEvent sellBillCommodityRemoveEvent) {
        if (sellBillCommodityRemoveEvent.commodity != null) {
            //移除一个子项
            if (sellBillCommodityRemoveEvent.type == 16) {
                commoditiesSell.remove(sellBillCommodityRemoveEvent.commodity);
            } else commoditiesBack.remove(sellBillCommodityRemoveEvent.commodity);

            // A section whose list is now empty is hidden, and calcTotalPrice then skips those
            // rows.
            if (CollectionsUtil.isEmpty(commoditiesSell)) {
                sellBillLl.setVisibility(View.GONE);
            }
            if (CollectionsUtil.isEmpty(commoditiesBack)) {
                backBillLl.setVisibility(View.GONE);
            }
            //重新计算总价
            calcTotalPrice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. The returned "LIST" replaces the return
        // list, and the rows and total are rebuilt from it.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            commoditiesBack = (ArrayList<Commodity>) data.getSerializableExtra("LIST");
            inflateBackList();
            calcTotalPrice();
        }
    }

    /**
     * Back-key exit: reads the rows with handleCommodity(false) into new lists and returns them
     * under "LIST" and "LIST1". A row that yields null keeps the page open.
     */
    @Override
    public void customerFinish() {
        ArrayList<Commodity> arrayList = new ArrayList<>();
        for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
            Commodity commodity = ((DinghuohuiCommodityView) sellBillCommodity.getChildAt(i)).handleCommodity(false);
            if (commodity == null) return;
            else arrayList.add(commodity);
        }
        ArrayList<Commodity> arrayList2 = new ArrayList<>();
        for (int i = 0; i < backBillCommodity.getChildCount(); i++) {
            Commodity commodity = ((DinghuohuiCommodityView) backBillCommodity.getChildAt(i)).handleCommodity(false);
            if (commodity == null) return;
            else arrayList2.add(commodity);
        }
        Intent data = new Intent();
        data.putExtra("LIST", arrayList);
        data.putExtra("LIST1", arrayList2);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that the page closes only through customerFinish with its
        // result set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.bill_submit, R.id.dayin})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bill_submit:
                submitClick();
                break;
            case R.id.dayin:
                //销售单打印
                if(type == 22 || type == 28 || type == 20){
                    ArrayList<Commodity> commoditiySell = new ArrayList<>();
                    for (int i = 0; i < sellBillCommodity.getChildCount(); i++) {
                        Commodity sellCommodity = ((DinghuohuiCommodityView) sellBillCommodity.getChildAt(i)).handleCommodity();
                        if (sellCommodity == null) {
                            return;
                        } else {
                            sellCommodity.changePriceByXiaoSouSet();
                            commoditiySell.add(sellCommodity);
                        }
                    }
                    //判断数量

                    for (Commodity commodity : commoditiySell) {
                        if (CoverUtil.coverString2Int(commodity.getBig_unit()) == 0 &&
                                CoverUtil.coverString2Int(commodity.getCentre_unit()) == 0 &&
                                CoverUtil.coverString2Int(commodity.getLittle_unit()) == 0) {
                            ToastUtils.showErrorToast(commodity.getName() + "的数量不能为0哦!");
                            return;
                        }
                    }
                    // The print options carry the switch state and the remark, which may be empty.
                    // order_type is added only when an order exists and the type is not 20.
                    HashMap<String, String> printMap = new HashMap<>();
                    printMap.put("isSheQian", ((Boolean)backBillSheqian.isOn()).toString());
                    if(order != null && type != 20){
                        printMap.put("order_type", order.getOrder_type()+"");
                    }
                    printMap.put("remark", backupEt.getText().toString());
                    PrintUtil.salePrintInSellBillPage(customer, commoditiySell, type,printMap);
                }
                break;
        }
    }
}
