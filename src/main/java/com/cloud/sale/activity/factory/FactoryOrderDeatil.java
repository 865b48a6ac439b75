/*
 * Shows one factory order, or one warehouse-entry log when the intent's "INTEGER" is 10, and
 * offers the actions allowed for its state. initIntent picks the mode. initPageView fetches the
 * header record into the order field and fills the card. The base list machinery calls getList to
 * load the commodity lines in one request. The action buttons call FactoryApiExecute and post a
 * DataRefreshEvent so that subscribed screens reload. The order, type and warehouse fields are
 * shared by every callback, and the header fetch replaces order with the server copy.
 */
package com.cloud.sale.activity.factory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.adapter.FactoryOrderCommodityAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.view.ActionButton;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.FormCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FactoryOrderDeatil extends BaseListActivity<Commodity> {
    @BindView(R.id.factory_detail)
    FormCardView factoryDetail;
    @BindView(R.id.backup_et_yunfei)
    TextView backupEtYunfei;
    @BindView(R.id.backup_et_yunfei_ll)
    LinearLayout backupEtYunfeiLl;
    @BindView(R.id.backup_et)
    TextView backupEt;
    @BindView(R.id.backupHint)
    TextView backupHint;
    @BindView(R.id.order_detail_zuofei)
    ActionButton orderDetailZuofei;
    @BindView(R.id.order_detail_enter)
    ActionButton orderDetailEnter;
    @BindView(R.id.order_detail_submit)
    ActionButton orderDetailSubmit;
    @BindView(R.id.order_detail_wancheng)
    ActionButton orderDetailWancheng;
    @BindView(R.id.order_detail_action_ll)
    LinearLayout order_detail_action_ll;

    /**
     * Starts as the intent's copy and is replaced by the fetched detail in initPageView, so later
     * clicks and printing use server data once it has arrived.
     */
    Order order;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog dialog;

    // 10 = warehouse entry log detail
    private int type;
    /**
     * Set only in mode 10; the order_detail_submit branch reads it for the "into_id" parameter.
     */
    private Warehouse warehouse;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Returning false without reaching super when "BEAN" is missing lets the base class treat
        // the intent as unusable. Any "INTEGER" other than 10 falls to the normal order mode, and
        // the default is 1.
        order = (Order) bundle.getSerializable("BEAN");
        type = bundle.getInt("INTEGER", 1);
        if (type == 10) {
            warehouse = (Warehouse) bundle.getSerializable("BEAN1");
        }
        if (order == null) return false;

        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_factory_order_detail;
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // Created once and reused, so the click listener and the print button both work on the
        // same list.
        if (adapter == null) {
            adapter = new FactoryOrderCommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_factory_order_commodity);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View view, Commodity item) {
                    // Checking lines is only allowed for normal orders; in log mode taps are
                    // ignored. The flag is toggled on the bean itself and the whole list is
                    // redrawn.
                    if (type != 10) {
                        item.isChecked = !item.isChecked;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRightButton(ViewUtil.makeRightButton(activity, "打印", R.mipmap.ic_dayinji, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that comes too soon after the first.
                if (DoubleClickUtil.isDoubleClick()) return;

                // The commodity list arrives asynchronously from getList, so printing is refused
                // until at least one line has loaded.
                if (CollectionsUtil.isEmpty(adapter.getList())) {
                    ToastUtils.showErrorToast("未成功加载订单信息, 请重试");
                    return;
                }
                PrintUtil.factoryOrderPrint(order, adapter.getList());
            }
        }));
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        // In log mode the freight-remark row is hidden, and only the submit action stays
        // available.
        if (type == 10) {
            backupEtYunfeiLl.setVisibility(View.GONE);
            orderDetailSubmit.setVisibility(View.VISIBLE);
            orderDetailEnter.setVisibility(View.GONE);
            orderDetailWancheng.setVisibility(View.GONE);
        }
        //设置刷新与加载的样式，及是否可用
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        //不滑动
        listWithTitle.setCanNestedScrollingEnabled(false);

        Map<String, String> param = new HashMap<>();
        param.put("id", order.getId());
        if (type == 10) {
            // Log mode reads the entry log, which carries no freight remark, so only the general
            // remark is filled. An empty remark is shown as "无".
            FactoryApiExecute.getInstance().getLogContent(new NoProgressSubscriber<Order>() {
                @Override
                public void onNext(Order o) {
                    // The action bar stays hidden until the header has loaded, so no action can
                    // run with only the intent's copy of the order.
                    order_detail_action_ll.setVisibility(View.VISIBLE);
                    order = o;
                    handleCardView(o);
                    backupEt.setText(TextUtils.isEmpty(o.getRemark()) ? "无" : o.getRemark());

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, param);
        } else {
            FactoryApiExecute.getInstance().getOrderContent(new NoProgressSubscriber<Order>() {
                @Override
                public void onNext(Order o) {
                    order_detail_action_ll.setVisibility(View.VISIBLE);
                    order = o;
                    handleCardView(o);
                    backupEtYunfei.setText(TextUtils.isEmpty(o.getTransport_remark()) ? "无" : o.getTransport_remark());
                    backupEt.setText(TextUtils.isEmpty(o.getRemark()) ? "无" : o.getRemark());
                    // Button visibility follows the fetched status string. For example, status "4"
                    // shows order_detail_enter and order_detail_zuofei and hides
                    // order_detail_wancheng. Status "5" shows only order_detail_wancheng. A null
                    // or unlisted status shows order_detail_zuofei alone.
                    if ("4".equals(order.getStatus())) {
                        orderDetailEnter.setVisibility(View.VISIBLE);
                    } else {
                        orderDetailEnter.setVisibility(View.GONE);

                    }
                    if ("5".equals(order.getStatus())) {
                        orderDetailWancheng.setVisibility(View.VISIBLE);
                    } else {
                        orderDetailWancheng.setVisibility(View.GONE);

                    }
                    if ("1".equals(order.getStatus()) || "3".equals(order.getStatus()) || "5".equals(order.getStatus()) || "6".equals(order.getStatus())) {
                        orderDetailZuofei.setVisibility(View.GONE);
                    } else {
                        orderDetailZuofei.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, param);
        }
    }

    private void handleCardView(Order order) {
        // LinkedHashMap keeps insertion order, so the card rows appear exactly in the order they
        // are put here.
        Map<String, String> orderInfo = new LinkedHashMap<>();
        if (type == 10) {
            orderInfo.put("厂商", order.getFactory_name());
            orderInfo.put("日期", DateUtil.formatDateByFormat(order.getCreate_time(), DateUtil.sdf_yyyyMMddHHmm));
            // Boss users see the order's cost as the total, and everyone else sees its price.
            if (YunXiaoBaoApplication.isBoss()) {
                orderInfo.put("总价", "¥ " + StringFormatUtil.formatDouble(order.getCost()));
            } else {
                orderInfo.put("总价", "¥ " + StringFormatUtil.formatDouble(order.getPrice()));
            }
        } else {
            orderInfo.put("厂商", order.getFactory_name());
            orderInfo.put("联系人", order.getFactory_linkman());
            orderInfo.put("联系电话", order.getFactory_tel());
            orderInfo.put("状态", order.getStatusStrFactoryOrder());
            if (YunXiaoBaoApplication.isBoss()) {
                orderInfo.put("总价", "¥ " + StringFormatUtil.formatDouble(order.getCost()));
            } else {
                orderInfo.put("总价", "¥ " + StringFormatUtil.formatDouble(order.getPrice()));
            }
            orderInfo.put("优惠金额", "¥ " + StringFormatUtil.formatDouble(order.getDiscounts()));
            orderInfo.put("物流公司", order.getTransport_name());
            orderInfo.put("物流联系人", order.getTransport_linkman());
            orderInfo.put("物流联系电话", order.getTransport_tel());
            orderInfo.put("下单日期", DateUtil.formatDateByFormat(order.getCreate_time(), DateUtil.sdf_yyyyMMdd));
            orderInfo.put("发货日期", DateUtil.formatDateByFormat(order.getSend_time(), DateUtil.sdf_yyyyMMdd));
            orderInfo.put("总重量", order.getWeight() + "吨");
            orderInfo.put("总体积", order.getVolume() + "立方");
        }

        factoryDetail.setFormICardItems(orderInfo);
    }

    @Override
    public void getList(final int firstRow, final int listRows) {
        Map<String, String> param = new HashMap<>();
        param.put("firstRow", "" + firstRow);
        // listRows from the caller is ignored and Integer.MAX_VALUE is sent instead, so one call
        // returns every line of the order.
        param.put("listRows", "" + Integer.MAX_VALUE);
        param.put("order_id", order.getId());
        param.put("factory", order.getFactory());

        FactoryApiExecute.getInstance().getCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> t) {
                // Hands the page to the shared refresh helper, which fills the adapter. A failure
                // is reported to it too, so its loading state ends.
                refreshAndLoadUtil.loadSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }


    /**
     * Left empty so that no empty-list placeholder is shown over the header and buttons.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @OnClick({R.id.order_detail_zuofei, R.id.order_detail_enter, R.id.order_detail_wancheng, R.id.order_detail_submit})
    public void onViewClicked(final View view) {
        // Shared by the order_detail_enter and order_detail_submit branches. The
        // order_detail_zuofei branch builds its own map inside the confirm callback.
        Map<String, String> param = new HashMap<>();
        param.put("id", order.getId());
        switch (view.getId()) {
            case R.id.order_detail_zuofei:
                // Discarding runs only after confirmation. On success the refresh event reaches
                // the list screens before this screen finishes.
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否确认作废", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Map<String, String> param = new HashMap<>();
                        param.put("id", order.getId());
                        // Passes the clicked view to ProgressSubscriber together with the
                        // activity.
                        FactoryApiExecute.getInstance().discard(new ProgressSubscriber(activity, view) {
                            @Override
                            public void onNext(Object o) {
                                EventBus.getDefault().post(new DataRefreshEvent());
                                toastAndFinifh("订单已作废");
                            }
                        }, param);

                    }
                }, null);
                break;
            case R.id.order_detail_enter:
                FactoryApiExecute.getInstance().checkOrder(new ProgressSubscriber(activity, orderDetailEnter) {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post(new DataRefreshEvent());
                        toastAndFinifh("操作成功");
                    }
                }, param);
                break;
            case R.id.order_detail_wancheng:
                // Two-choice dialog. The first button calls getOrderNeedJump(true), which
                // continues to the warehouse list. The second calls getOrderNeedJump(false), which
                // just confirms and closes.
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "请选择是否需要确认入库提交审核", "提交审核", "仅确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getOrderNeedJump(true);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getOrderNeedJump(false);

                            }
                        },
                        R.layout.dialog_confirm_view1, null);

                break;
            case R.id.order_detail_submit:
                // Sends the same order id as both "id" and "order_id". initPageView shows this
                // button in mode 10, the same case in which initIntent reads warehouse.
                param.put("order_id", order.getId());
                param.put("into_id", warehouse.getValue().toString());
                param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                FactoryApiExecute.getInstance().addIntoLog(new ProgressSubscriber(activity, view) {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post(new DataRefreshEvent());
                        toastAndFinifh("入库成功");
                    }
                }, param);

                break;
        }
    }

    /**
     * Calls getOrder and reacts only after it succeeds. With needJump true it opens
     * WarehouseListActivity in mode 10, using the same nested "BUNDLE"/"INTEGER" keys, and then
     * closes every open FactoryOrderDeatil through AppMgr instead of finishing just this one. With
     * needJump false it shows a toast and finishes.
     */
    private void getOrderNeedJump(final boolean needJump) {
        Map<String, String> param = new HashMap<>();
        param.put("id", order.getId());
        FactoryApiExecute.getInstance().getOrder(new ProgressSubscriber(activity, orderDetailEnter) {
            @Override
            public void onNext(Object o) {
                if (needJump) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INTEGER", 10);
                    Intent intent = new Intent(activity, WarehouseListActivity.class);
                    intent.putExtra("BUNDLE", bundle);
                    startActivity(intent);
                    // Posted before the detail screens are killed, so order lists still reload
                    // after the jump.
                    EventBus.getDefault().post(new DataRefreshEvent());
                    AppMgr.killActivities(FactoryOrderDeatil.class);
                } else {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("操作成功");
                }

            }
        }, param);
    }
}
