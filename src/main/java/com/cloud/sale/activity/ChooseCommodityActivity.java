/*
 * Hosts a GoodsFragment for picking commodities, then sends the picked list onward according to an
 * integer mode read from the launching bundle. initIntent fills the customer, warehouse, factory,
 * order id and prior lists that the mode needs. initPageView then sets the title and buttons,
 * creates the fragment with the mode and warehouse, and hands it those fields, so initIntent must
 * run first. The fragment's commodities list is the shared selection: EventBus handlers refresh
 * the counter from it, and the next button returns it as a result, opens a bill or submit page, or
 * serializes it to JSON and posts it to a warehouse or order endpoint.
 */
package com.cloud.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WarehouseValue;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.ChooseChangeBackCommoditySuccessEvent;
import com.cloud.sale.event.ChooseCommodityChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.GetCommoditySumParamChangeEvent;
import com.cloud.sale.event.GotoSellBillPageForHuanHuoEvent;
import com.cloud.sale.event.WebViewReloadEvent;
import com.cloud.sale.fragment.GoodsFragment;
import com.cloud.sale.presenter.WarehousePresenter;
import com.cloud.sale.window.CategaryWindow;
import com.cloud.sale.window.ChooseBrandWindow;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a BaseSubActivity whose ButterKnife-bound views are the fragment container, the next
 * button and the selected-count label.
 */
public class ChooseCommodityActivity extends BaseSubActivity {
    @BindView(R.id.choose_commodity_content)
    FrameLayout chooseCommodityContent;
    @BindView(R.id.choose_commodity_next)
    LinearLayout chooseCommodityNext;
    @BindView(R.id.choose_commodity_num)
    TextView chooseCommodityNum;

    /**
     * Mode code that chooses which bundle keys are read, which title and buttons appear and where
     * the next button sends the selection; it defaults to 1 when the key is absent.
     */
    private int type;
    /**
     * Read only in mode 29, defaulting to 100. Values 101 to 104 pick a title, and subType minus
     * 100 becomes the type filter sent for printing and for value sums.
     */
    private int subType;
    private Factory factory;
    private String orderId;
    private Customer customer;
    String changeLogId;
    private WarehousePresenter wareP;
    /**
     * Prior list read from "LIST" in the fallback branch of initIntent. Mode 17 hands it to the
     * fragment as the editable selection, and the sale bill launch passes it along.
     */
    ArrayList<Commodity> commoditiesBack;
    /**
     * Read from the same "LIST" key as commoditiesBack, but only in mode 44. Modes 44 and 45 use
     * it as the fragment selection.
     */
    private ArrayList<Commodity> commoditiesHuan;
    /**
     * Commodity passed under "BEAN1" for modes 44 and 45. When isSameType is false, whether it is
     * null decides between subtype 105 and 106.
     */
    private Commodity huanHuiCommodity;
    private boolean isSameType;
    private Warehouse warehouse;
    /**
     * Bottom label created only in mode 29 and written by the WarehousePresenter callback.
     */
    private TextView totalValue;
    private String merId;
    /**
     * Initial selection for mode 49, which gets it back in the result intent under "LIST".
     */
    private ArrayList<Commodity> commodities;


    @Override
    protected boolean initIntent(Bundle bundle) {
        // A nested "BUNDLE" takes priority only for the mode and for the warehouse fallback below;
        // all other keys are read from the outer bundle.
        if (bundle.getBundle("BUNDLE") != null) {
            type = bundle.getBundle("BUNDLE").getInt("INTEGER", 1);
        } else {
            type = bundle.getInt("INTEGER", 1);
        }
        // Modes 1, 23, 6, 42 and 49 return true directly and skip super.initIntent; every other
        // mode returns the superclass result.
        if (type == 1) {
            factory = (Factory) bundle.getSerializable("BEAN");
            return true;
        } else if (type == 23) {
            // Mode 23 builds a warehouse from the configured default only when its id is
            // non-empty; otherwise warehouse stays null and the fragment starts without one.
            if (!TextUtils.isEmpty(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need())) {
                warehouse = new Warehouse();
                warehouse.setId(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need());
                warehouse.setName(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need_name());
            }
            return true;
        } else if (type == 6) {
            return true;
        } else if (type == 42) {
            // Mode 42 gets no customer bean, so one is built with the id from "STRING" used as
            // both id and merchant id.
            merId = bundle.getString("STRING");
            customer = new Customer();
            customer.setId(merId);
            customer.setMerchant_id(merId);
            orderId = bundle.getString("STRING1");
            return true;
        } else if (type == 49) {
            customer = (Customer) bundle.getSerializable("BEAN");
            commodities = (ArrayList) bundle.getSerializable("LIST");
            warehouse = (Warehouse) bundle.getSerializable("BEAN2");
            return true;
        } else {
            // Fallback for all other modes: "LIST" is taken as the prior list, and "BEAN" holds a
            // customer for the modes listed below or a warehouse for the rest.
            commoditiesBack = (ArrayList) bundle.getSerializable("LIST");
            if (type == 44) {
                commoditiesHuan = (ArrayList) bundle.getSerializable("LIST");
                isSameType = bundle.getBoolean("BOOLEAN");
                huanHuiCommodity = (Commodity) bundle.getSerializable("BEAN1");
            }
            // For these modes "BEAN" is a customer, so the warehouse has to come from "BEAN2"
            // (modes 17, 44, 45) or from the default settings (mode 16).
            if (type == 15 || type == 14 || type == 16 || type == 17 || type == 18 || type == 19 || type == 22 || type == 27 || type == 28 || type == 44 || type == 45) {
                customer = (Customer) bundle.getSerializable("BEAN");
                isSameType = bundle.getBoolean("BOOLEAN");
            } else {
                // The cast expects callers of the remaining modes to put a Warehouse under "BEAN";
                // a null bean leaves warehouse unchanged.
                Serializable bean = bundle.getSerializable("BEAN");
                if (bean == null && bundle.getBundle("BUNDLE") != null) {
                    bean = bundle.getBundle("BUNDLE").getSerializable("BEAN");
                }
                if (bean != null) {
                    warehouse = (Warehouse) bean;
                }
            }
            // Reads "BEAN1" again for mode 44, with the same result as above, and takes the
            // warehouse from "BEAN2".
            if (type == 45 || type == 44) {
                huanHuiCommodity = (Commodity) bundle.getSerializable("BEAN1");
                warehouse = (Warehouse) bundle.getSerializable("BEAN2");
            }
            if (type == 17) {
                warehouse = (Warehouse) bundle.getSerializable("BEAN2");
            }
            if (type == 29) {
                subType = bundle.getInt("INTEGER1", 100);
            }
            // Read for every fallback mode, but used only by modes 31 to 35: it goes to the
            // fragment and is sent as log_id on submit.
            changeLogId = bundle.getString("STRING");

            if (type == 16) { //直接在仓库销售
                // The settings default replaces any warehouse from the bundle only when its id is
                // non-empty.
                if (!TextUtils.isEmpty(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_sell())) {
                    warehouse = new Warehouse();
                    warehouse.setId(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_sell());
                    warehouse.setName(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_sell_name());
                }
            } else if (type == 26) { //直接在仓库退货
                if (!TextUtils.isEmpty(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_back())) {
                    warehouse = new Warehouse();
                    warehouse.setId(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_back());
                    warehouse.setName(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_back_name());
                }
            }
        }
        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_choose_commodity;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        CategaryWindow.destory();
        ChooseBrandWindow.destory();
        // Mode 7 is a browse page: next and counter are hidden, and the right side gets an add
        // button and a scan icon whose result arrives in onActivityResult.
        if (type == 7) {
            setTitle("商品信息");
            chooseCommodityNext.setVisibility(View.GONE);
            chooseCommodityNum.setVisibility(View.GONE);
            addRightButton(ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.CommodityAdAndEditActivity(activity, "");
                }
            }));
            //扫码
            ImageView img = new ImageView(activity);
            img.setBackgroundResource(R.drawable.ic_scan);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    ActivityUtils.scanCode(activity);
                }
            });
            // The scan icon is a 20dp square with a 10dp right margin, converted to pixels for the
            // screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(activity, 20), ScreenUtil.dip2px(activity, 20));
            params.rightMargin = ScreenUtil.dip2px(activity, 10);
            addRightButton(img, params);
        } else {
            if (type == 8 || type == 51) {
                setTitle("商品");
                chooseCommodityNext.setVisibility(View.GONE);
                chooseCommodityNum.setVisibility(View.GONE);
            } else if (type == 9) {
                setTitle("请选择入库商品");
            } else if (type == 11) {
                setTitle("请选择盘点商品");
            } else if (type == 12) {
                setTitle("调拨商品");
            } else if (type == 13) {
                setTitle("请选择报损商品");
            } else if (type == 15 || type == 14) {
                setTitle("请选择订货商品");
            } else if (type == 16) {
                setTitle("仓库交易");
            } else if (type == 17) {
                setTitle("请选择退货商品");
            } else if (type == 22) {
                setTitle("电话下单");
            } else if (type == 23) {
                setTitle("要货商品");
            } else if (type == 26 || type == 27) {
                setTitle("退货");
                // The one-click return button is added only for mode 26 and delegates to the
                // fragment.
                if (type == 26)
                    addRightButton(ViewUtil.makeRightButton(activity, "一键退货", 0, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DoubleClickUtil.isDoubleClick()) {
                                return;
                            }
                            goodsFragment.oneKeyReturn();
                        }
                    }));
            } else if (type == 18) {
                setTitle("开始交易");
            } else if (type == 28) {
                setTitle("开始下单");
            } else if (type == 29) {
                // Subtypes outside 100 to 104 leave the title unset here.
                switch (subType) {
                    case 100:
                        setTitle("库存清单");
                        break;
                    case 101:
                        setTitle("正常商品库存清单");
                        break;
                    case 102:
                        setTitle("临期商品库存清单");
                        break;
                    case 103:
                        setTitle("过期商品库存清单");
                        break;
                    case 104:
                        setTitle("其它商品库存清单");
                        break;
                }
            } else if (type == 31) {
                setTitle("请选择入库商品");
            } else if (type == 32) {
                setTitle("请选择要货商品");
            } else if (type == 35) {
                setTitle("请选择报损商品");
            } else if (type == 34) {
                setTitle("请选择盘点商品");
            } else if (type == 33) {
                setTitle("请选择退货商品");
            } else if (type == 44) {
                setTitle("换货商品");
                chooseCommodityNext.setVisibility(View.GONE);
            } else if (type == 45) {
                setTitle("请选择换货商品");
                chooseCommodityNext.setVisibility(View.GONE);
            } else if (type == 52) {
                setTitle("商品信息");
                chooseCommodityNext.setVisibility(View.GONE);
            } else if (type == 54) {
                setTitle("承包商品");
                chooseCommodityNext.setVisibility(View.GONE);
            } else {
                setTitle("请选择商品");
            }
        }
        // The fragment is created after the titles and before any setter, so every setter below
        // acts on this instance. It receives the mode and whatever warehouse initIntent resolved,
        // which may be null.
        goodsFragment = GoodsFragment.getInsatnce(type, warehouse);
        if (type == 6) {
            chooseCommodityNext.setVisibility(View.GONE);
            chooseCommodityNum.setVisibility(View.GONE);
        }
        if (type == 29) {
            chooseCommodityNext.setVisibility(View.GONE);
            chooseCommodityNum.setVisibility(View.GONE);
            addRightButton(ViewUtil.makeRightButton(activity, "打印", R.mipmap.ic_dayinji, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The print request reuses the fragment's current filter params and fetches
                    // every row in one page by sending firstRow 0 and listRows Integer.MAX_VALUE.
                    Map<String, String> params = goodsFragment.getCommonParams();
                    if (goodsFragment.getWarehouse() != null) {
                        params.put("warehouse_id", goodsFragment.getWarehouse().getValue().toString());
                    }
                    // Subtype 100 sends no type filter, so type is added only for 101 to 104; for
                    // example, 102 sends type 2.
                    if (subType - 100 > 0) {
                        params.put("type", (subType - 100) + "");
                    }
                    params.put("firstRow", "0");
                    params.put("listRows", Integer.MAX_VALUE + "");
                    WarehouseApiExecute.getInstance().getALLCommodity(new ProgressSubscriber<PageList<Commodity>>(activity, v) {
                        @Override
                        public void onNext(PageList<Commodity> pageList) {
                            // subType - 100 is passed unchanged, so the plain list prints with 0.
                            PrintUtil.printWarehouseCommodityList(pageList.getInfo(), goodsFragment.getWarehouse(), subType - 100);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }, params);
                }
            }));
            goodsFragment.setSubType(subType);
            totalValue = addBottomContent("总价值", R.color.red);
            // The presenter is created only in mode 29; the sum event handler calls it.
            wareP = new WarehousePresenter(new WarehousePresenter.WarehouseAction() {
                @Override
                public void loadWarehouseValueSuccess(WarehouseValue warehouseValue) {
                    super.loadWarehouseValueSuccess(warehouseValue);
                    totalValue.setText("¥" + StringFormatUtil.formatDouble(warehouseValue.getAll_price()));
                }
            });
        }
        if (type == 42) {
            goodsFragment.setCustomer(customer);
            goodsFragment.setOrderId(orderId);
        }
        if (type == 15 || type == 14 || type == 17 || type == 19 || type == 27 || type == 28 || type == 16 || type == 18 || type == 44 || type == 45 || type == 22 || type == 49) {
            goodsFragment.setCustomer(customer);
        }
        if (type == 1) {
            goodsFragment.setFactory(factory);
        }
        // Modes 31 to 35 get the change log id, which the submit path also sends as log_id.
        if (type >= 31 && type <= 35) {
            goodsFragment.setChangeLogId(changeLogId);
        }
        // Modes 17, 49, 44 and 45 seed the fragment's selection with the caller's list, replacing
        // null with an empty list so the size call and later loops get a list.
        if (type == 17) {
            if (commoditiesBack == null) {
                commoditiesBack = new ArrayList<>();
            }
            goodsFragment.commodities = commoditiesBack;
        }
        if (type == 49) {
            if (commodities == null) {
                commodities = new ArrayList<>();
            }
            goodsFragment.commodities = commodities;
        }
        if (type == 44 || type == 45) {
            if (commoditiesHuan == null) {
                commoditiesHuan = new ArrayList<>();
            }
            goodsFragment.commodities = commoditiesHuan;
            LogUtil.info("LCZ--> 2", goodsFragment.commodities.toString());
            goodsFragment.setHuanHuiComm(huanHuiCommodity);
            goodsFragment.setIsSameTypeInHuan(isSameType);
            // When isSameType is false and no huanHuiCommodity is set, subtype 105 is chosen,
            // which makes the GotoSellBillPageForHuanHuoEvent handler return early. Otherwise
            // subtype 106 is used. The titles set here override those from the mode switch.
            if (!isSameType) {
                if (huanHuiCommodity == null) {
                    goodsFragment.setSubType(105);
                    setTitle("换回商品");
                } else {
                    goodsFragment.setSubType(106);
                    setTitle("换货商品");
                }
            } else {
                goodsFragment.setSubType(106);
                setTitle("换货商品");
            }
        }
        // The counter starts at the size of whatever list the fragment holds after seeding.
        chooseCommodityNum.setText(goodsFragment.commodities.size() + "");
        // commitAllowingStateLoss lets the fragment add go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.choose_commodity_content, goodsFragment).show(goodsFragment).commitAllowingStateLoss();
    }

    private GoodsFragment goodsFragment;

    @Subscribe
    public void onEvent(ChooseCommodityChangeEvent event) {
        chooseCommodityNum.setText(goodsFragment.commodities.size() + "");
    }

    @Subscribe
    public void onEvent(GetCommoditySumParamChangeEvent event) {
        event.params.put("type", (subType - 100) + "");
        wareP.getCommoditySum(event.params);
    }

    /**
     * Opens the sale bill with the fragment's list in the last slot and no first or second list,
     * then closes every instance of this activity. Cancelling delivery keeps subscribers that
     * would receive the event later from handling it too.
     */
    @Subscribe
    public void onEvent(GotoSellBillPageForHuanHuoEvent event) {
        //正在调退回的逻辑中不能跳界面
        if (goodsFragment.getSubType() == 105) {
            return;
        }
        ActivityUtils.SellBillActivityV2(activity, null, null, type, customer, goodsFragment.getWarehouse(), goodsFragment.commodities);
        AppMgr.killActivities(ChooseCommodityActivity.class);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Modes 44 and 45 respond by opening this activity again in the same mode, carrying the
     * exchange list, customer, warehouse, flag and event.data, and then cancel further delivery of
     * the event. Other modes ignore the event.
     */
    @Subscribe
    public void onEvent(ChooseChangeBackCommoditySuccessEvent event) {
        if (type == 45) {
            ActivityUtils.ChooseCommodityActivity(activity, commoditiesHuan, customer, 45, event.data, isSameType, warehouse);
            EventBus.getDefault().cancelEventDelivery(event);
        } else if (type == 44) {
            ActivityUtils.ChooseCommodityActivity(activity, commoditiesHuan, customer, 44, event.data, isSameType, warehouse);
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }


    @OnClick(R.id.choose_commodity_next)
    public void onViewClicked(View view) {
        // Debounce: a second tap in quick succession is ignored.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }

        if (view.getId() == R.id.choose_commodity_next) {
            // Modes 16, 18, 19, 22, 28, 27, 17 and 49 go on even with an empty selection; only
            // mode 16 first requires a warehouse in the fragment. The empty-selection check
            // further down applies only to the remaining modes.
            if (type == 16 || type == 18 || type == 19 || type == 22 || type == 28) {
                if (type == 16) {
                    if (goodsFragment.getWarehouse() == null) {
                        ToastUtils.showErrorToast("请先选择仓库");
                        return;
                    }
                }
                ActivityUtils.SellBillActivityV2(activity, goodsFragment.commodities, commoditiesBack, type, customer, goodsFragment.getWarehouse(), commoditiesHuan);
                return;
            } else if (type == 27) {
                // Mode 27 passes the selection in the second slot, with null in the first.
                ActivityUtils.SellBillActivityV2(activity, null, goodsFragment.commodities, type, customer, goodsFragment.getWarehouse(), commoditiesHuan);
                return;
            } else if (type == 17) {
                // Modes 17 and 49 return the edited list to the caller under "LIST" instead of
                // opening a page.
                Intent intent = new Intent();
                intent.putExtra("LIST", goodsFragment.commodities);
                setResult(RESULT_OK, intent);
                finish();
                return;
            } else if (type == 49) {
                Intent intent = new Intent();
                intent.putExtra("LIST", goodsFragment.commodities);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            if (CollectionsUtil.isEmpty(goodsFragment.commodities)) {
                ToastUtils.showErrorToast("请先选择商品");
                return;
            }
            if (type == 1) {
                ActivityUtils.BillActivity(activity, type, goodsFragment.commodities, factory);
            } else if (type == 9 || type == 11 || type == 13) {
                // Modes 9, 11 and 13 use the warehouse read from the bundle, while 23 and 26 use
                // whatever warehouse the fragment currently has selected.
                ActivityUtils.BillActivity(activity, type, goodsFragment.commodities, warehouse);
            } else if (type == 23 || type == 26) {
                ActivityUtils.BillActivity(activity, type, goodsFragment.commodities, goodsFragment.getWarehouse());
            } else if (type == 12) {
                // Mode 12 needs both an outgoing and an incoming warehouse from the fragment
                // before the bill opens.
                if (goodsFragment.getWarehouse() == null) {
                    ToastUtils.showErrorToast("请先选择出库仓库");
                    return;
                }
                if (goodsFragment.getEnterWarehouse() == null) {
                    ToastUtils.showErrorToast("请先选择调入仓库");
                    return;
                }
                ActivityUtils.BillActivity(activity, type, goodsFragment.commodities, goodsFragment.getWarehouse(), goodsFragment.getEnterWarehouse());
            } else if (type == 15 || type == 14) {
                ActivityUtils.DingHuoHuiSubmitActivity(activity, goodsFragment.commodities, type, customer);
            } else if (type >= 31 && type <= 35) {
                // Only modes 32, 33 and 35 check stock. The first commodity that fails countCheck
                // stops the submit with a toast naming it, before any request is sent.
                for (Commodity commodity : goodsFragment.commodities) {
                    if (this.type == 32 || this.type == 35 || this.type == 33) {
                        if (!commodity.countCheck()) {
                            ILiveLog.e("ChooseCommodityActivity 单个商品检测数量--->数量错误:", commodity.toString());
                            ToastUtils.showErrorToast(commodity.getName() + "的数量不能大于库存数量");
                            return;
                        }
                    }
                }
                // Sends the current user's id, the log id and the JSON from getSubmitJson. On
                // success it posts WebViewReloadEvent and finishes after the toast.
                Map<String, String> params = new HashMap<>();
                params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                params.put("log_id", changeLogId);
                params.put("commodity", getSubmitJson(type, goodsFragment.commodities));
                WarehouseApiExecute.getInstance().addLogCommodityInfo(new ProgressSubscriber(activity, chooseCommodityNext) {
                    @Override
                    public void onNext(Object o) {
                        toastAndFinifh("申请已提交", new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new WebViewReloadEvent());
                                ChooseCommodityActivity.this.finish();
                            }
                        });
                    }
                }, params);
            } else if (type == 42) {
                // Prices are adjusted from the settings before serializing, and reStorePrice
                // reverts them if the request fails, so a retry starts from the unadjusted prices.
                for (Commodity commodity : goodsFragment.commodities) {
                    commodity.changePriceByXiaoSouSet();
                }
                Map<String, String> params = new HashMap<>();
                params.put("order_id", orderId);
                params.put("commodity", getaddCommodityJson(goodsFragment.commodities));
                OrderApiExecute.getInstance().addCommodity(new ProgressSubscriber(activity, chooseCommodityNext) {
                    @Override
                    public void onNext(Object o) {
                        toastAndFinifh("提交成功", new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new DataRefreshEvent());
                                ChooseCommodityActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        for (Commodity commodity : goodsFragment.commodities) {
                            commodity.reStorePrice();
                        }
                    }
                }, params);
            }
        }
    }

    //商品申请提交的JSON序列化
    private String getSubmitJson(int type, ArrayList<Commodity> commodities11) {
        // Mode 31 writes one object per commodity with its units, cost and production time. Modes
        // 32 to 35 write one object per entry of each commodity's checkedList, so a commodity with
        // an empty checkedList adds nothing. A JSONException drops the rest of that commodity but
        // keeps the others. Any other mode yields "[]".
        JSONArray jsonArr = new JSONArray();
        for (Commodity commodity : commodities11) {
            try {
                if (type == 31) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("commodity", commodity.getValue().toString());
                    jsonObj.put("big_unit", commodity.getBig_unit());
                    jsonObj.put("centre_unit", commodity.getCentre_unit());
                    jsonObj.put("little_unit", commodity.getLittle_unit());
                    jsonObj.put("cost", commodity.getCost());
                    jsonObj.put("production_time", commodity.getProduction_time());
                    jsonArr.put(jsonObj);
                } else if (type == 34 || type == 32 || type == 33 || type == 35) {
                    for (Commodity checkedComm : commodity.checkedList) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("commodity", checkedComm.getValue().toString());
                        jsonObj.put("big_unit", checkedComm.getBig_unit());
                        jsonObj.put("centre_unit", checkedComm.getCentre_unit());
                        jsonObj.put("little_unit", checkedComm.getLittle_unit());
                        jsonObj.put("type", checkedComm.commodity_type);
                        jsonArr.put(jsonObj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArr.toString();
    }

    private String getaddCommodityJson(ArrayList<Commodity> commodities) {
        // Each commodity becomes one object with a fixed type of "1", and a null taste id is
        // replaced by an empty string. The object is appended even if a put throws, so it may lack
        // the fields after the failing one.
        JSONArray jsonArr = new JSONArray();
        for (Commodity commodity : commodities) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("commodity", commodity.getValue().toString());
                jsonObj.put("big_unit", commodity.getBig_unit());
                jsonObj.put("centre_unit", commodity.getCentre_unit());
                jsonObj.put("little_unit", commodity.getLittle_unit());
                jsonObj.put("price", commodity.getPrice());
                jsonObj.put("taste_id", commodity.getTaste_id() == null ? "" : commodity.getTaste_id());
                jsonObj.put("type", "1");
                jsonObj.put("sell_type", commodity.getSell_type());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArr.put(jsonObj);
        }
        return jsonArr.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 100 brings back edited lists. "LIST" replaces the fragment selection (empty
        // if absent), and "LIST1" and "LIST2" replace the back and exchange lists, becoming null
        // when absent. checkCheckedStatus then brings the fragment in line with the new list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            goodsFragment.commodities = (ArrayList) intent.getSerializableExtra("LIST");
            if (goodsFragment.commodities == null) {
                goodsFragment.commodities = new ArrayList<>();
            }
            goodsFragment.checkCheckedStatus();
            commoditiesBack = (ArrayList) intent.getSerializableExtra("LIST1");
            commoditiesHuan = (ArrayList) intent.getSerializableExtra("LIST2");
            chooseCommodityNum.setText(goodsFragment.commodities.size() + "");
            return;
        }
        // Any other result is parsed as a barcode scan, and a scan with null contents is ignored.
        // Mode 7 opens a list page for the code; other modes pass it to the fragment.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null && result.getContents() != null) {
            String contents = result.getContents();
            LogUtil.info("扫码成功:" + contents);
            if (type == 7) {
                ActivityUtils.SibnCommodityListActivity(activity, contents);
            } else {
                goodsFragment.onScanCodeResult(contents);
            }
        }
    }
}
