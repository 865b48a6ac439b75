/*
 * Shows one order's header, payment breakdown and commodity lines, with the integer type from the
 * incoming bundle choosing the item layout, the request endpoints, the card rows and which action
 * buttons appear. initIntent reads the order bean and type, and initPageView sets up the screen
 * and calls getOrderDetail, whose response passes through handleOrderInfo into the form card and
 * payment fields and is kept in mOrder. getList, driven by the base list class, loads the
 * commodity lines and, unless isBigPrice is set, divides each price by the line's unit ratio.
 * Several click handlers need mOrder and stop early while it is null. Discard, line edits,
 * assignment and transport changes post DataRefreshEvent, and onEvent reloads both the header and
 * the list.
 */
package com.cloud.sale.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.view.ActionButton;
import com.cloud.sale.window.DinghuoCommodityWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.FormCardView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseListActivity<Commodity> {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.order_detail)
    FormCardView orderDetail;
    @BindView(R.id.order_detail_chuli)
    TextView orderDetailChuli;
    @BindView(R.id.payInfoLayout)
    LinearLayout payInfoLayout;
    @BindView(R.id.backup_et)
    TextView backupEt;
    @BindView(R.id.leftLL_more)
    LinearLayout leftLLMore;
    @BindView(R.id.order_detail_zuofei)
    ActionButton orderDetailZuofei;
    @BindView(R.id.order_detail_zhipai)
    ActionButton orderDetailZhipai;
    @BindView(R.id.order_detail_dayin)
    ActionButton orderDetailDayin;
    @BindView(R.id.order_detail_share)
    ActionButton order_detail_share;
    /**
     * Payment breakdown fields, each filled by handleOrderInfo with a "¥ "-prefixed amount from
     * mOrder; the group is shown or hidden as a whole through payInfoLayout.
     */
    @BindView(R.id.rjsk_skje)
    TextView rjskSkje;
    @BindView(R.id.rjsk_skje_dikouyufu)
    TextView rjskSkjeDikouyufu;
    @BindView(R.id.rjsk_skje_xianjin)
    TextView rjskSkjeXianjin;
    @BindView(R.id.rjsk_skje_qiankuan)
    TextView rjskSkjeQiankuan;
    @BindView(R.id.rjsk_skje_weixin)
    TextView rjskSkjeWeixin;
    @BindView(R.id.rjsk_skje_zhifubao)
    TextView rjskSkjeZhifubao;
    @BindView(R.id.rjsk_skje_yinhangka)
    TextView rjskSkjeYinhangka;
    @BindView(R.id.rjsk_yhje)
    TextView rjskYhje;
    @BindView(R.id.rjsk_zhekou)
    TextView rjsk_zhekou;
    @BindView(R.id.listWithTitleTitle)
    TextView listWithTitleTitle;
    /**
     * Exchange section title and list, only filled by getList's type 1 branch and its type 4
     * branch for order_type 14, each time with a fresh CommodityAdapter.
     */
    @BindView(R.id.huanhuoListTitle)
    TextView huanhuoListTitle;
    @BindView(R.id.huanhuoList)
    RecyclerView huanhuoList;
    /**
     * Return section title and list, only filled by getList's type 1 branch from the back list of
     * the response.
     */
    @BindView(R.id.tuihuoListTitle)
    TextView tuihuoListTitle;
    @BindView(R.id.tuihuoList)
    RecyclerView tuihuoList;
    @BindView(R.id.order_detail_action_ll)
    LinearLayout orderDetailActionLl;
    /**
     * Add-commodity button, made visible by handleOrderInfo only under the same conditions that
     * make the main adapter editable.
     */
    @BindView(R.id.order_detail_add)
    ActionButton order_detail_add;

    /**
     * Order bean received in the bundle; its id or pay_id is the key for every request here, and
     * for type 4 its status decides whether the payment block shows.
     */
    Order order;
    /**
     * Staff last picked in the assign-transport picker; the type 3 print passes it to PrintUtil,
     * and it stays null until a pick is made.
     */
    private Staff staff;
    /**
     * Order details returned by the server; null until the first getOrderDetail response, and
     * replaced on every reload triggered by onEvent.
     */
    Order mOrder;

    /**
     * Kept in a field so the confirm button's listener, created before the dialog is returned, can
     * dismiss it.
     */
    public Dialog dialog;
    /**
     * Sell, exchange and return lists from the type 1 response; print and share for type 1 read it
     * and refuse to run while it is null.
     */
    private OrderCommodityList                    mOrderCommodityList;
    /**
     * Mode read from the "INTEGER" extra, defaulting to 1; the branches below use the values 1, 2,
     * 3, 4 and 38.
     */
    private int                                   type;

    /**
     * Takes the launch extras from the Bundle parameter; returns false without calling the base
     * class when no "BEAN" order is present, so everything after it may rely on order being
     * non-null.
     */
    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        order = (Order) savedInstanceState.getSerializable("BEAN");
        // Read before the null check so type is set even when the method returns false.
        type = savedInstanceState.getInt("INTEGER", 1);
        if (order == null) {
            return false;
        }
        return super.initIntent(savedInstanceState);
    }

    /**
     * Builds the CommodityAdapter lazily on first call, so the item click listener and sub type
     * are set once; handleOrderInfo and the click handlers later use this same adapter field.
     */
    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        if (adapter == null) {
            // Item layout depends on type through getLayoutId, so type must already be set by
            // initIntent before the adapter is first requested.
            adapter = new CommodityAdapter(activity, new ArrayList<>(), getLayoutId(), 3);
            setOnItemClickListener();
            ((CommodityAdapter) adapter).setSubType(type);
        }
        return adapter;
    }

    /**
     * Picks the row layout for the main list: types 3 and 4 get the zhipai row, type 1 gets the
     * order-detail row, and any other value such as 2 or 38 falls through to the plain commodity
     * row.
     */
    private int getLayoutId() {
        if (type == 3 || type == 4)
            return R.layout.item_commodity_in_dingdan_zhipai;
        if (type == 1) {
            return R.layout.item_commodity_in_order_detail;
        }
        return R.layout.item_commodity;
    }

    /**
     * Turns off pull refresh, load-more and over-scroll because the list is loaded in one go; then
     * sets the title and button visibility per type and starts the detail request.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // Nested scrolling is disabled for the main list, which sits on the same page as the card
        // and the exchange and return lists.
        listWithTitle.setCanNestedScrollingEnabled(false);
        // Types 1, 2 and 38 share the plain detail title and hide the zuofei and zhipai buttons
        // while keeping the action row visible.
        if (type == 2 || type == 1 || type == 38) {
            setTitle("订单详情");
            orderDetailActionLl.setVisibility(View.VISIBLE);
            orderDetailZuofei.setVisibility(View.GONE);
            orderDetailZhipai.setVisibility(View.GONE);
            // The 撤销 toolbar button is added only for boss or assistant users and never for type
            // 38.
            if (type != 38 && (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant())) {
                addRightButton(ViewUtil.makeRightButton(activity, "撤销", R.mipmap.ic_chexiao, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first; only the positive button sends the discard
                        // request.
                        dialog = DialogHelper1.showConfirmDialog(activity, "确定撤销订单吗?", "", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Map<String, String> params = new HashMap<>();
                                // This revoke path sends the order's pay_id as id, while the
                                // zuofei button below sends the order's id to the same discard
                                // call.
                                params.put("id", order.getPay_id());
                                OrderApiExecute.getInstance().discard(new ProgressSubscriber(activity) {
                                    @Override
                                    public void onNext(Object o) {
                                        EventBus.getDefault().post(new DataRefreshEvent());
                                        // On success the list screens are told to refresh via
                                        // DataRefreshEvent and this screen closes.
                                        toastAndFinifh("操作成功");
                                    }
                                }, params);
                            }
                        }, null);
                    }
                }));
            }
        } else if (type == 3) {
            setTitle("订单指派详情");
            orderDetailActionLl.setVisibility(View.VISIBLE);
            // The chuli (process) button appears only for assistant users on type 3.
            if (YunXiaoBaoApplication.isAssistant()) {
                orderDetailChuli.setVisibility(View.VISIBLE);
            }
        } else if (type == 4 || type == 38) {
            setTitle("订单详情");
        }
        // Types 3 and 38 never show payment amounts; type 4 decides later in getOrderDetail from
        // the order status.
        if (type == 3 || type == 38) {
            payInfoLayout.setVisibility(View.GONE);
        }

        // Started after the visibility setup so handleOrderInfo can override button visibility
        // when the response arrives.
        getOrderDetail();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Requests the order header from one of three endpoints by type and hands every response to
     * handleOrderInfo.
     */
    private void getOrderDetail() {
        final Map<String, String> params = new HashMap<>();
        // All three endpoints are keyed by the order's id, not its pay_id.
        params.put("id", order.getId());
        if (type == 1) {
            OrderApiExecute.getInstance().getSellContent(new NoProgressSubscriber<Order>() {
                @Override
                public void onNext(Order order) {
                    handleOrderInfo(order);
                }
            }, params);
        } else if (type == 4) {
            // Type 4 uses its own endpoint and sets payInfoLayout before filling the view.
            OrderApiExecute.getInstance().getRunOrderContent(new NoProgressSubscriber<Order>() {
                @Override
                public void onNext(Order order) {
                    // The callback parameter is also called order, so the bean passed in at launch
                    // has to be reached through OrderDetailActivity.this; payment info shows only
                    // when that bean's status is "5" or "6".
                    if (OrderDetailActivity.this.order.getStatus().equals("5") || OrderDetailActivity.this.order.getStatus().equals("6")) {
                        payInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        payInfoLayout.setVisibility(View.GONE);
                    }
                    handleOrderInfo(order);
                }
            }, params);
        } else {
            // Types 2, 3, 38 and any other value share the generic content endpoint.
            OrderApiExecute.getInstance()
                    .getContent(new NoProgressSubscriber<Order>() {
                        @Override
                        public void onNext(Order order) {
                            handleOrderInfo(order);
                        }
                    }, params);
        }
    }

    /**
     * Stores the response in mOrder, enables line editing where allowed, and fills the card,
     * remark and payment fields.
     */
    private void handleOrderInfo(Order _mOrder) {
        // A null response leaves the screen and mOrder as they were.
        if (_mOrder == null) {
            return;
        }
        mOrder = _mOrder;
        // Type 3 lines become editable when need_status is not 1 and the launch bean's is_pay is
        // not 1; the item click listener checks the same need_status rule but not is_pay.
        if (CoverUtil.coverString2Int(mOrder.getNeed_status()) != 1 && type == 3) {
            if (order.getIs_pay() != 1) {
                order_detail_add.setVisibility(View.VISIBLE);
                ((CommodityAdapter) adapter).setEditAble(true);
            }
        }
        // Type 4 lines become editable only when the fetched status is "3" and the current user's
        // run_order_set flag is on.
        if ("3".equals(mOrder.getStatus()) && type == 4
                && CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getUser_2().getRun_order_set())) {
            order_detail_add.setVisibility(View.VISIBLE);
            ((CommodityAdapter) adapter).setEditAble(true);
        }
        if (type == 1) {
            order_detail_share.setVisibility(View.VISIBLE);
        }
        handleCardView(mOrder);

        // An empty remark leaves whatever text backupEt already shows.
        if (!TextUtils.isEmpty(mOrder.getRemark())) {
            backupEt.setText(mOrder.getRemark());
        }

        rjskSkje.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getMoney()));
        rjskYhje.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getDiscounts()));
        // Shows the rate with 折 appended, for example "8.8" becomes "8.8折"; a null rate or one
        // that parses to 1 shows 无.
        rjsk_zhekou.setText(mOrder.getDiscounts_rate() != null && CoverUtil.coverString2Double(mOrder.getDiscounts_rate()) != 1 ? mOrder.getDiscounts_rate() + "折" : "无");
        rjskSkjeWeixin.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getWechat()));
        rjskSkjeZhifubao.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getAlipay()));
        rjskSkjeXianjin.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getCash()));
        rjskSkjeQiankuan.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getDebt()));
        rjskSkjeDikouyufu.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getPay()));
        rjskSkjeYinhangka.setText("¥ " + StringFormatUtil.formatDouble(mOrder.getBank()));
    }

    /**
     * Tapping a line opens a price and unit editor, but only in the editable states checked in
     * handleOrderInfo; otherwise the tap does nothing.
     */
    private void setOnItemClickListener() {
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
            @Override
            public void onItemClick(View v, final Commodity data) {
                // Taps before the first detail response are ignored because the editability test
                // needs mOrder.
                if (mOrder == null) {
                    return;
                }
                // Same rules as handleOrderInfo: type 3 with need_status not 1, or type 4 with
                // status "3" and run_order_set on.
                if ((CoverUtil.coverString2Int(mOrder.getNeed_status()) != 1 && type == 3)
                        || ("3".equals(mOrder.getStatus()) && type == 4
                        && CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getUser_2().getRun_order_set()))) {
                    Map<String, String> params = new HashMap<>();
                    params.put("merchant_id", mOrder.getMerchant_id());
                    params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                    // The sell info is looked up by the line's commodity reference for this
                    // customer and the current staff.
                    params.put("id", data.getCommodity());
                    CommodityApiExecute.getInstance().getRunSellCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                        @Override
                        public void onNext(PageList<Commodity> commodityPageList) {

                            if (commodityPageList != null && !CollectionsUtil.isEmpty(commodityPageList.getInfo())) {
                                for (Commodity _commodity : commodityPageList.getInfo()) {
                                    // Each returned commodity gets setSell_price() called before
                                    // the first one is used.
                                    _commodity.setSell_price();
                                }
                                // Only the first returned commodity is edited; any others are
                                // ignored.
                                final Commodity commodity = commodityPageList.getInfo().get(0);
                                // Units and sell type are copied from the tapped order line so the
                                // editor opens with the quantities already on the order.
                                commodity.setBig_unit(data.getBig_unit());
                                commodity.setCentre_unit(data.getCentre_unit());
                                commodity.setLittle_unit(data.getLittle_unit());
                                commodity.setSell_type(data.getSell_type());
                                // Opens the editor window with mode 43; a confirmed edit comes
                                // back through success.
                                DinghuoCommodityWindow.show(activity, commodity, 43, new ActionCallBack<Commodity>() {
                                    @Override
                                    public void success(Commodity _data) {
                                        // Price is adjusted by changePriceByXiaoSouSet before it
                                        // is sent, matching the adjustment the print path applies.
                                        _data.changePriceByXiaoSouSet();
                                        Map<String, String> params = new HashMap<>();
                                        // The update targets the order line by its own id, not the
                                        // commodity id used for the lookup above.
                                        params.put("id", data.getId());
                                        params.put("price", _data.getPrice());
                                        params.put("big_unit", _data.getBig_unit());
                                        // centre_unit is only sent when non-empty, while big_unit
                                        // and little_unit are always sent.
                                        if (!TextUtils.isEmpty(_data.getCentre_unit()))
                                            params.put("centre_unit", _data.getCentre_unit());
                                        params.put("little_unit", _data.getLittle_unit());
                                        OrderApiExecute.getInstance().updateCommodity(new ProgressSubscriber(activity) {
                                            @Override
                                            public void onNext(Object o) {
                                                ToastUtils.showSuccessToast("修改成功");
                                                // Posts the event onEvent subscribes to, so the
                                                // edited values are fetched again instead of patched
                                                // locally.
                                                EventBus.getDefault().post(new DataRefreshEvent());
                                            }
                                        }, params);
                                    }

                                    @Override
                                    public void fail() {
                                    }
                                });
                            } else {
                                // An empty or null lookup result only shows an error toast.
                                ToastUtils.showErrorToast("未获取到商品销售信息");
                            }
                        }
                    }, params);
                }
            }
        });
    }

    /**
     * Builds the form card rows for the current type from the fetched order; types not matched
     * below get an empty card.
     */
    private void handleCardView(Order order) {
        // LinkedHashMap keeps insertion order, so rows appear on the card in the order they are
        // put here.
        Map<String, String> mNameValues = new LinkedHashMap<>();
        // Types 2, 4 and 38 use the plain merchant, staff and transport getters and the price
        // field for total sales.
        if (type == 2 || type == 4 || type == 38) {
            mNameValues.put("客户名称", order.getMerchant());
            mNameValues.put("业务员", order.getStaff());
            mNameValues.put("配送员", order.getTransport());
            mNameValues.put("总销售额", "¥ " + StringFormatUtil.formatDouble(order.getPrice()));
            mNameValues.put("状态", "" + order.getstatusStr());
            mNameValues.put("下单时间", DateUtil.formatDate(order.getCreate_time()));
        } else if (type == 1) {
            mNameValues.put("客户名称", order.getMerchant_name());
            mNameValues.put("业务员", order.getStaff_name());
            mNameValues.put("配送员", order.getTransport_name());
            mNameValues.put("总销售额", "¥ " + StringFormatUtil.formatDouble(order.getAll_price()));

            mNameValues.put("下单时间", DateUtil.formatDate(order.getCreate_time()));
            mNameValues.put("付款时间", DateUtil.formatDate(order.getPay_time()));
            mNameValues.put("优惠券", order.getCoupon_name());
            // The confirmer's image value is passed with an _IMAGEVIEW suffix appended to
            // check_img.
            mNameValues.put("确认人头像", order.getCheck_img() + "_IMAGEVIEW");
            mNameValues.put("确认人", order.getCheck_name());
            // check_status is shown as 已确认 when coverInt2Boolean reports true, otherwise 未确认.
            mNameValues.put("确认状态", CoverUtil.coverInt2Boolean(order.getCheck_status()) ? "已确认" : "未确认");
            mNameValues.put("确认时间", DateUtil.formatDate(order.getCheck_time()));
        } else if (type == 3) {
            mNameValues.put("客户名称", order.getMerchant());
            mNameValues.put("业务员", order.getStaff());
            // An empty transport name is shown as 无 for type 3 only.
            mNameValues.put("配送员", TextUtils.isEmpty(order.getTransport()) ? "无" : order.getTransport());
            mNameValues.put("销售额", "¥ " + StringFormatUtil.formatDouble(order.getPrice()));
            // Cost and profit rows are added only for boss users.
            if (YunXiaoBaoApplication.isBoss()) {
                mNameValues.put("成本", "¥ " + StringFormatUtil.formatDouble(order.getCost()));
            }
            if (YunXiaoBaoApplication.isBoss()) {
                // If reading the profit throws NumberFormatException, the row is skipped and the
                // remaining rows are still added.
                try {
                    mNameValues.put("利润", "¥ " + StringFormatUtil.formatDouble(order.getProfit()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            mNameValues.put("优惠券", order.getCoupon_name());
            mNameValues.put("订单状态", "" + order.getstatusStr());
            // need_status of 1 shows 已要货; any other value, including one that does not convert,
            // shows 未要货.
            mNameValues.put("要货状态", CoverUtil.coverString2Int(order.getNeed_status()) == 1 ? "已要货" : "未要货");
            mNameValues.put("支付状态", CoverUtil.coverInt2Boolean(order.getIs_pay()) ? "已支付" : "未支付");
            mNameValues.put("下单时间", DateUtil.formatDate(order.getCreate_time()));
        }
        // Replaces the whole card with the built rows on each call.
        orderDetail.setFormICardItems(mNameValues);
    }


    /**
     * Loads commodity lines; type 1 fills three lists from one response, type 4 with order_type 14
     * loads exchange lines, and every other case pages through the order's lines with the base
     * class's paging.
     */
    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> params = new HashMap<>();
        if (type == 1) {
            // Type 1 is keyed by pay_id, while the other two branches use the order id.
            params.put("id", order.getPay_id() + "");
            OrderApiExecute.getInstance()
                    .getSellCommodityList(new NoProgressSubscriber<OrderCommodityList>() {
                        @Override
                        public void onNext(OrderCommodityList pageList) {
                            // show_price from the response is stored globally before any of the
                            // isBigPrice checks below.
                            YunXiaoBaoApplication.show_price = pageList.getShow_price();
                            // When prices are not shown per big unit, each price is divided by
                            // big_centre times centre_little; for example big_centre 10 and
                            // centre_little 12 give a ratio of 120, so a sell price of 240 becomes
                            // 2.
                            if (!CollectionsUtil.isEmpty(pageList.getSell()) && !YunXiaoBaoApplication.isBigPrice()) {
                                for (Commodity commodity : pageList.getSell()) {
                                    int ratio = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                    commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / ratio));
                                    commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / ratio));
                                }
                            }

                            if (!CollectionsUtil.isEmpty(pageList.getChange()) && !YunXiaoBaoApplication.isBigPrice()) {
                                for (Commodity commodity : pageList.getChange()) {
                                    // Exchange lines carry two sets of prices: change_* prices are
                                    // divided by their own change ratio, the plain prices by the
                                    // normal ratio.
                                    int ratioHuanhuo = CoverUtil.coverString2Int(commodity.getChange_big_centre()) * CoverUtil.coverString2Int(commodity.getChange_centre_little());
                                    commodity.setChange_sell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_sell_price()) / ratioHuanhuo));
                                    commodity.setChange_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_price()) / ratioHuanhuo));

                                    int ratio = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                    commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / ratio));
                                    commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / ratio));
                                }
                            }

                            if (!CollectionsUtil.isEmpty(pageList.getBack()) && !YunXiaoBaoApplication.isBigPrice()) {
                                for (Commodity commodity : pageList.getBack()) {
                                    int ratio = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                    commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / ratio));
                                    commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / ratio));
                                }
                            }

                            // The sell list goes into the adapter directly with setList, and the
                            // load state is ended through loadFailer rather than loadSuccess.
                            refreshAndLoadUtil.loadFailer();
                            // Stored after the price division, so print and share see
                            // per-small-unit prices when isBigPrice is off.
                            mOrderCommodityList = pageList;
                            if (!CollectionsUtil.isEmpty(pageList.getSell())) {
                                listWithTitleTitle.setVisibility(View.VISIBLE);
                                adapter.setList(pageList.getSell());
                            } else {
                                listWithTitleTitle.setVisibility(View.GONE);
                                // An empty sell list hides both its title and the main list.
                                listWithTitle.setVisibility(View.GONE);
                            }
                            if (!CollectionsUtil.isEmpty(pageList.getChange())) {
                                huanhuoListTitle.setVisibility(View.VISIBLE);
                                huanhuoList.setVisibility(View.VISIBLE);
                                huanhuoList.setLayoutManager(new LinearLayoutManager(activity));
                                // Exchange lines get a new adapter with the huanhuo row layout and
                                // sub type 6 on every load.
                                CommodityAdapter adapter = new CommodityAdapter(activity, pageList.getChange(), R.layout.item_commodity_in_order_detail_huanhuo, 3);
                                adapter.setSubType(6);
                                huanhuoList.setAdapter(adapter);
                            } else {
                                huanhuoListTitle.setVisibility(View.GONE);
                                huanhuoList.setVisibility(View.GONE);
                            }
                            if (!CollectionsUtil.isEmpty(pageList.getBack())) {
                                tuihuoListTitle.setVisibility(View.VISIBLE);
                                tuihuoList.setVisibility(View.VISIBLE);
                                tuihuoList.setLayoutManager(new LinearLayoutManager(activity));
                                // Return lines reuse the order-detail row layout with sub type 5.
                                CommodityAdapter adapter = new CommodityAdapter(activity, pageList.getBack(), R.layout.item_commodity_in_order_detail, 3);
                                adapter.setSubType(5);
                                tuihuoList.setAdapter(adapter);
                            } else {
                                tuihuoListTitle.setVisibility(View.GONE);
                                tuihuoList.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The load state is ended on failure as well so the list does not stay
                            // in a loading state.
                            refreshAndLoadUtil.loadFailer();
                        }

                    }, params);
        } else if (type == 4 && order.getOrder_type() == 14) {
            params.put("order_id", "" + order.getId());
            OrderApiExecute.getInstance().getChangeCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> commodityList) {

                    // Same two-ratio division as the type 1 exchange branch.
                    if (!CollectionsUtil.isEmpty(commodityList.getInfo()) && !YunXiaoBaoApplication.isBigPrice()) {
                        for (Commodity commodity : commodityList.getInfo()) {
                            int ratioHuanhuo = CoverUtil.coverString2Int(commodity.getChange_big_centre()) * CoverUtil.coverString2Int(commodity.getChange_centre_little());
                            commodity.setChange_sell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_sell_price()) / ratioHuanhuo));
                            commodity.setChange_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_price()) / ratioHuanhuo));

                            int ratio = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                            commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / ratio));
                            commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / ratio));
                        }
                    }

                    // The exchange section is shown even when the returned list is empty.
                    huanhuoListTitle.setVisibility(View.VISIBLE);
                    huanhuoList.setVisibility(View.VISIBLE);
                    huanhuoList.setLayoutManager(new LinearLayoutManager(activity));
                    CommodityAdapter adapter = new CommodityAdapter(activity,
                            commodityList.getInfo(), R.layout.item_commodity_in_order_detail_huanhuo, 3);
                    adapter.setSubType(6);
                    huanhuoList.setAdapter(adapter);
                    // The main list gets no data here; the load state is closed through
                    // loadFailer.
                    OrderDetailActivity.this.refreshAndLoadUtil.loadFailer();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    OrderDetailActivity.this.refreshAndLoadUtil.loadFailer();
                }
            }, params);
        } else {
            // Paging values come from the base list class; with load-more disabled and
            // getPageCount very large, only the first page request is made here unless a refresh
            // runs.
            params.put("firstRow", "" + firstRow);
            params.put("listRows", "" + listRows);
            params.put("order_id", "" + order.getId());
            OrderApiExecute.getInstance()
                    .getOrderCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                        @Override
                        public void onNext(PageList<Commodity> commodityList) {

                            // Same single-ratio division as the type 1 sell lines.
                            if (!CollectionsUtil.isEmpty(commodityList.getInfo())
                                    && !YunXiaoBaoApplication.isBigPrice()) {

                                for (Commodity commodity : commodityList.getInfo()) {
                                    int ratio = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                                    commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / ratio));
                                    commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / ratio));
                                }
                            }
                            // Hands the converted page to the base list helper, which fills the
                            // main adapter.
                            OrderDetailActivity.this.refreshAndLoadUtil.loadSuccess(commodityList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            OrderDetailActivity.this.refreshAndLoadUtil.loadFailer();
                        }
                    }, params);
        }
    }

    /**
     * Type 1 skips the base empty-view handling because getList shows and hides its three sections
     * itself.
     */
    @Override
    public void showEmptyView() {
        if (type != 1)
            super.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        if (type != 1)
            super.hideEmptyView();
    }

    /**
     * Returns the largest int so the base paging never treats the data as ending at a page limit.
     */
    @Override
    protected int getPageCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_detail;
    }

    /**
     * Handles all action buttons; a fast second tap is dropped by DoubleClickUtil before any
     * branch runs.
     */
    @OnClick({R.id.order_detail_zuofei, R.id.order_detail_zhipai, R.id.order_detail_chuli, R.id.order_detail_dayin, R.id.order_detail_share,
            R.id.order_detail_add})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Opens commodity selection with code 42 for this order and its customer; needs the
            // fetched order and a non-empty merchant id.
            case R.id.order_detail_add:
                if (mOrder == null) {
                    ToastUtils.showErrorToast("未获取到订单详情");
                    return;
                }
                if (TextUtils.isEmpty(mOrder.getMerchant_id())) {
                    ToastUtils.showErrorToast("没有客户id");
                    return;
                }
                ActivityUtils.ChooseCommodityActivity(activity, mOrder.getMerchant_id(), mOrder.getId(), 42);
                break;
            // Processes the order: asks for a warehouse, then either assigns a paid order or goes
            // to payment for an unpaid one.
            case R.id.order_detail_chuli:
                if (mOrder == null) {
                    ToastUtils.showErrorToast("未获取到订单详情");
                    return;
                }
                GlobalDataPresenter.getInstance().getWarehouseList(1, null, new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(final ArrayList<WheelPickerBean> data) {
                        NormalPickerView picker = new NormalPickerView<WheelPickerBean>(activity, "选择仓库", data);
                        picker.setPickerViewListener(new PickerViewListener<WheelPickerBean>() {
                            @Override
                            public void onSelected(final WheelPickerBean _data) {
                                super.onSelected(_data);

                                // Customer and sale summary are built from the fetched order so
                                // the next screen gets the merchant and totals.
                                Customer customer = new Customer();
                                customer.setId(mOrder.getMerchant_id());
                                customer.setName(mOrder.getMerchant_name());
                                customer.setTel(mOrder.getMerchant_tel());

                                SellResult sellResult = new SellResult();
                                sellResult.setOrder_id(mOrder.getId());
                                sellResult.setPrice(mOrder.getPrice());
                                sellResult.setRemark(mOrder.getRemark());
                                // The sale lines are whatever the main adapter currently holds,
                                // including any prices divided in getList.
                                sellResult.setCommoditiesSell(adapter.getList());

                                // The picked warehouse value is stored on the sale and also sent
                                // as warehouse_id when assigning.
                                sellResult.warehouse_id = _data.getValue().toString();

                                // Paid orders (is_pay 1) are assigned to the current staff first;
                                // other orders go straight to SellPayActivity with code 50.
                                if (mOrder.getIs_pay() == 1) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("order_id", order.getId());
                                    params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                                    params.put("warehouse_id", _data.getValue().toString());
                                    OrderApiExecute.getInstance().assignOrder(new ProgressSubscriber<SellResult>(activity) {
                                        @Override
                                        public void onNext(SellResult result) {
                                            EventBus.getDefault().post(new DataRefreshEvent());
                                            // This screen is closed first, then the confirm screen
                                            // is started from the same callback with the ticket
                                            // from the response.
                                            toastAndFinifh("操作成功");

                                            sellResult.setTicket(result.getTicket());
                                            // The old order id is moved into order_id and id is
                                            // replaced with the id returned by assignOrder before
                                            // the confirm screen receives the order.
                                            mOrder.setOrder_id(mOrder.getId());
                                            mOrder.setId(result.getId());
                                            ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, null, mOrder);
                                        }
                                    }, params);
                                } else {
                                    // 选择支付方式
                                    ActivityUtils.SellPayActivity(activity, customer, sellResult, 50, null, mOrder);
                                }
                            }
                        });

                        picker.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });

                break;
            // Assigns a transport person: loads the staff list with 26 and 2, shows a picker, and
            // sends the pick for this order.
            case R.id.order_detail_zhipai:

                // 选择配送员
                GlobalDataPresenter.getInstance().getStaffList(26, 2, new ActionCallBack<ArrayList<Staff>>() {
                    @Override
                    public void success(ArrayList<Staff> data) {
                        NormalPickerView picker = new NormalPickerView<Staff>(activity, "选择业务员", data);
                        picker.setPickerViewListener(new PickerViewListener<Staff>() {
                            @Override
                            public void onSelected(Staff _data) {
                                super.onSelected(_data);
                                // The picked staff is kept for the type 3 print.
                                staff = _data;

                                Map<String, String> params = new HashMap<>();
                                params.put("id", order.getId());
                                // The staff picker value is sent as transport_id.
                                params.put("transport_id", staff.getValue().toString());
                                OrderApiExecute.getInstance().setTransport(new ProgressSubscriber(activity) {
                                    @Override
                                    public void onNext(Object o) {
                                        EventBus.getDefault().post(new DataRefreshEvent());
                                        // Unlike discard, a successful transport change keeps this
                                        // screen open and relies on the refresh event.
                                        ToastUtils.showSuccessToast("操作成功");
                                    }
                                }, params);
                            }
                        });

                        picker.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });

                break;
            // Printing needs the loaded lines and mOrder; type 1 prints all three lists, other
            // types print the main adapter's list.
            case R.id.order_detail_dayin:
                if (type == 1) {
                    if (mOrderCommodityList == null) {
                        ToastUtils.showErrorToast("未获取到商品列表");
                        return;
                    }
                    if (mOrder == null) {
                        ToastUtils.showErrorToast("未获取到订单详情");
                        return;
                    }
                    // Prints from copies built with clone() so the price adjustments below are
                    // applied to them rather than to the lists on screen.
                    OrderCommodityList commodityList = new OrderCommodityList();
                    if (!CollectionsUtil.isEmpty(mOrderCommodityList.getSell())) {
                        ArrayList<Commodity> newList = new ArrayList<>();
                        for (Commodity _data : mOrderCommodityList.getSell()) {
                            Commodity data = _data.clone();
                            data.changePriceByXiaoSouSet();
                            newList.add(data);
                        }
                        commodityList.setSell(newList);
                    }
                    if (!CollectionsUtil.isEmpty(mOrderCommodityList.getBack())) {
                        ArrayList<Commodity> newList = new ArrayList<>();
                        for (Commodity _data : mOrderCommodityList.getBack()) {
                            Commodity data = _data.clone();
                            data.changePriceByXiaoSouSet();
                            newList.add(data);
                        }
                        commodityList.setBack(newList);
                    }
                    // Exchange prices are multiplied back by their ratios, reading from the stored
                    // line and writing onto the copy; with isBigPrice on the ratio is 1, so for
                    // example 2 times 120 gives back 240 only when the division was applied.
                    if (!CollectionsUtil.isEmpty(mOrderCommodityList.getChange())) {
                        ArrayList<Commodity> newList = new ArrayList<>();
                        for (Commodity _data : mOrderCommodityList.getChange()) {
                            Commodity data = _data.clone();
                            int ratioHuanhuo = YunXiaoBaoApplication.isBigPrice() ? 1 : CoverUtil.coverString2Int(_data.getChange_big_centre()) * CoverUtil.coverString2Int(_data.getChange_centre_little());
                            data.setChange_sell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(_data.getChange_sell_price()) * ratioHuanhuo));
                            data.setChange_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(_data.getChange_price()) * ratioHuanhuo));

                            int ratio = YunXiaoBaoApplication.isBigPrice() ? 1 : CoverUtil.coverString2Int(_data.getBig_centre()) * CoverUtil.coverString2Int(_data.getCentre_little());
                            data.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(_data.getSell_price()) * ratio));
                            data.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(_data.getPrice()) * ratio));

                            newList.add(data);
                        }
                        commodityList.setChange(newList);
                    }
                    // Sell and return copies get changePriceByXiaoSouSet, while exchange copies
                    // get the ratio multiplication instead.
                    PrintUtil.orderDetailPrint(mOrder, commodityList);
                } else {
                    // Non-type-1 printing needs at least one line in the main adapter as well as
                    // the fetched order.
                    if (CollectionsUtil.isEmpty(adapter.getList())) {
                        ToastUtils.showErrorToast("未获取到商品列表");
                        return;
                    }
                    if (mOrder == null) {
                        ToastUtils.showErrorToast("未获取到订单详情");
                        return;
                    }
                    ArrayList<Commodity> newList = new ArrayList<>();
                    if (!CollectionsUtil.isEmpty(adapter.getList())) {
                        for (Commodity _data : adapter.getList()) {
                            Commodity data = _data.clone();
                            data.changePriceByXiaoSouSet();
                            newList.add(data);
                        }
                    }
                    // Only type 3 passes the picked transport staff to the print; it is null until
                    // zhipai has been used.
                    if (type == 3) {
                        PrintUtil.orderDetailPrint(mOrder, newList, staff);
                    } else {
                        PrintUtil.orderDetailPrint(mOrder, newList, null);
                    }
                }
                break;
            // Share opens the template screen only for type 1 data; before both the order and its
            // lists are loaded the tap is ignored without a message.
            case R.id.order_detail_share:
                if (mOrder == null || mOrderCommodityList == null) {
                    return;
                }
                ActivityUtils.OrderShareTemplateActivity(activity, mOrder, mOrderCommodityList);

                break;
            // Same confirm-then-discard flow as the toolbar revoke button, but keyed by the order
            // id instead of pay_id.
            case R.id.order_detail_zuofei:
                dialog = DialogHelper1.showConfirmDialog(activity, "确定撤销订单吗?", "", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Map<String, String> params = new HashMap<>();
                        params.put("id", order.getId());
                        OrderApiExecute.getInstance().discard(new ProgressSubscriber(activity) {
                            @Override
                            public void onNext(Object o) {
                                EventBus.getDefault().post(new DataRefreshEvent());
                                toastAndFinifh("操作成功");
                            }
                        }, params);
                    }
                }, null);

                break;
        }
    }

    /**
     * Reloads the header and the commodity list whenever a DataRefreshEvent arrives, including
     * those posted by this screen's own edits and transport changes.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Header first, then the list; each request updates its own part of the screen when it
        // returns.
        getOrderDetail();
        refreshAndLoadUtil.refresh();
    }
}
