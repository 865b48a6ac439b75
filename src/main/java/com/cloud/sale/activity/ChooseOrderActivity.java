/*
 * Shows a paged, filterable list of the staff member's orders, lets the user tick orders one at a
 * time or all at once, pick a warehouse, and then fetch the goods those orders need. getList feeds
 * pages into the adapter, and the item click handler, the select-all button and getList share the
 * isChooseAll flag. onViewClicked drives the warehouse picker and the final request, which joins
 * the ticked ids, groups the returned commodities into parents with per-line children and hands
 * them to the bill screen with the type read from the intent. The filter comes back through
 * onActivityResult and is applied to later list requests.
 */
package com.cloud.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.OrderAdapter1;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：选择订单
 */
public class ChooseOrderActivity extends BaseListActivity<Order> {

    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.goods_warehouse_name)
    TextView goods_warehouse_name;
    @BindView(R.id.chooseAll)
    ImageView chooseAll;
    @BindView(R.id.goods_editText)
    EditText goods_editText;

    private int type;

    /**
     * type comes from an "INTEGER" extra, read from a nested "BUNDLE" bundle when there is one and
     * from the top-level bundle otherwise; it defaults to 24 either way.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        if (bundle.getBundle("BUNDLE") != null) {
            type = bundle.getBundle("BUNDLE").getInt("INTEGER", 24);
        }else{
            type = bundle.getInt("INTEGER", 24);
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Order> getAdapter() {
        adapter = new OrderAdapter1(activity, new ArrayList<Order>(), R.layout.item_order1);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, Order dataBean) {
                // Returns early when DoubleClickUtil reports a double click, so a quick second tap
                // does not undo the first toggle.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                dataBean.isChecked = !dataBean.isChecked;
                adapter.notifyDataSetChanged();
                // Recomputes the select-all state from scratch: it stays true only if every loaded
                // order is checked, e.g. unchecking one of five loaded orders turns the flag and
                // its icon off.
                boolean aaa = true;
                for (Order line : adapter.getList()) {
                    if (!line.isChecked) {
                        aaa = false;
                    }
                }
                isChooseAll = aaa;
                chooseAll.setImageResource(aaa ? R.mipmap.ic_xuanze : R.mipmap.ic_weixuanze);

            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        // A request starting at row 0 begins a fresh list, so select-all is switched off and its
        // icon reset; later pages keep the current state.
        if (firstRow == 0) {
            isChooseAll = false;
            chooseAll.setImageResource(isChooseAll ? R.mipmap.ic_xuanze : R.mipmap.ic_weixuanze);
        }
        // shaiXuan is null until a filter result has arrived from the filter screen.
        ParamUtil.handleShaixuanParam(shaiXuan, map);
        WarehouseApiExecute.getInstance().getOrdersList(new NoProgressSubscriber<PageList<Order>>() {
            @Override
            public void onNext(PageList<Order> value) {
                // While select-all is on, orders on each newly loaded page arrive already checked,
                // so they count in the confirm step without extra taps.
                if (isChooseAll) {
                    for (Order o : value.getInfo()) {
                        o.isChecked = true;
                    }
                }
                refreshAndLoadUtil.loadSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    /**
     * Says whether every loaded order is checked.
     */
    boolean isChooseAll = false;

    @OnClick({R.id.enter, R.id.goods_warehouse_name, R.id.chooseAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseAll: {
                // Toggles the flag and writes the new value onto every loaded order, rather than
                // inverting each order's own state.
                isChooseAll = !isChooseAll;
                for (Order line : adapter.getList()) {
                    line.isChecked = isChooseAll;
                }
                adapter.notifyDataSetChanged();
                chooseAll.setImageResource(isChooseAll ? R.mipmap.ic_xuanze : R.mipmap.ic_weixuanze);
                break;
            }
            case R.id.goods_warehouse_name: {
                // Fetches warehouses and opens a picker; the choice updates the label and the
                // warehouse used by the confirm step. If the fetch fails, no picker is shown.
                GlobalDataPresenter.getInstance().getWarehouseList(1, null, new ActionCallBack<ArrayList<Warehouse>>() {
                    @Override
                    public void success(ArrayList<Warehouse> warehouseArrayList) {
                        NormalPickerView<Warehouse> typePickerView = new NormalPickerView<>(activity, "选择仓库", warehouseArrayList);
                        typePickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean pickerViewBean) {
                                super.onSelected(pickerViewBean);
                                goods_warehouse_name.setText(pickerViewBean.getShowName());
                                // The cast relies on the picker having been built from the
                                // Warehouse list above.
                                setWarehouse((Warehouse) pickerViewBean);
                            }
                        });
                        typePickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            }
            case R.id.enter: {
                // Confirm needs both a warehouse and at least one checked order; if either is
                // missing it shows an error toast and stops.
                if (warehouse == null) {
                    ToastUtils.showErrorToast("请先选择要货仓库");
                    return;
                }
                ArrayList<Order> aaa = new ArrayList<>();
                for (Order line : adapter.getList()) {
                    if (line.isChecked) {
                        aaa.add(line);
                    }
                }
                if (CollectionsUtil.isEmpty(aaa)) {
                    ToastUtils.showErrorToast("请先选择订单");
                    return;
                }
                // Each id is followed by ';' and the last one is cut off, e.g. ids 3 and 7 give
                // "3;7;" then "3;7"; the non-empty check above keeps the substring end from going
                // negative.
                StringBuilder order_id = new StringBuilder();
                for (Order line : aaa) {
                    order_id.append(line.getId()).append(";");
                }
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_id.substring(0, order_id.length() - 1).toString());
                map.put("warehouse_id", warehouse.getValue().toString());
                OrderApiExecute.getInstance().getNeedCommditys(new ProgressSubscriber<PageList<Commodity>>(activity) {
                    @Override
                    public void onNext(final PageList<Commodity> commodityPage) {
                        ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + commodityPage.getSell_min());
                        // Builds one parent entry per distinct commodity, with an empty
                        // checkedList, and a child copy of every returned line carrying that
                        // line's price, type and units.
                        final ArrayList<Commodity> billCommodities = new ArrayList<>();
                        for (Commodity line : commodityPage.getInfo()) {
                            // indexOf compares with Commodity.equals, so a parent is added only
                            // when no equal entry is in the list yet.
                            if (billCommodities.indexOf(line) == -1) {
                                Commodity orderCommdity = line.createNewCommodity();
                                orderCommdity.checkedList = new ArrayList<>();
                                billCommodities.add(orderCommdity);
                            }
                            Commodity childCommdity = line.createNewCommodity();
                            childCommdity.setPrice(line.getPrice());
                            childCommdity.commodity_type = line.commodity_type;
                            childCommdity.setAll_units(line.getAll_units());
                            childCommdity.setOrder_units(line.getOrder_units());
                            childCommdity.handleUintByCommodity("", true);
                            childCommdity.handleUintByCommodity("5");
                            // Each child is appended to every parent whose getValue equals the
                            // line's, so lines sharing a value are gathered under the matching
                            // parent.
                            for (Commodity billCommodity : billCommodities) {
                                if (billCommodity.getValue().equals(line.getValue())) {
                                    billCommodity.checkedList.add(childCommdity);
                                }
                            }
                        }
                        // Passes the intent type, the grouped commodities, the chosen warehouse
                        // and the joined order id string on to the bill screen.
                        ActivityUtils.BillActivity(activity, type, billCommodities, warehouse, map.get("order_id"));
                    }
                }, map);
                break;
            }
        }
    }

    /**
     * Null until picked or preset in initPageView; enter stops while it is null.
     */
    Warehouse warehouse;

    private void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    ShaiXuan shaiXuan;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_choose_order;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("订单列表");
        addRightButton(ViewUtil.makeRightButton(activity, "筛选", R.mipmap.ic_rb_shaixuan, R.color.white, R.drawable.tv_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 6 is the one onActivityResult checks for to pick up the filter
                // result.
                ActivityUtils.ShaixuanActivity(activity, 6, shaiXuan);
            }
        }));
        // For type 24 with a warehouse_need setting, a Warehouse is preset from those settings so
        // the user need not pick one; this reads type, so initIntent must have set it first.
        if (type == 24
                && !TextUtils.isEmpty(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need())) {
            warehouse = new Warehouse();
            warehouse.setId(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need());
            warehouse.setName(YunXiaoBaoApplication.getXiaosouSet().getWarehouse_need_name());
            goods_warehouse_name.setText(warehouse.getShowName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen is handled; its "BEAN" extra replaces the
        // filter and the list is refreshed.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            shaiXuan = (ShaiXuan) data.getSerializableExtra("BEAN");
            refreshAndLoadUtil.refresh();
        }
    }
}
