/*
 * Shows a paged list of warehouses for a selection step, where the integer type from the intent
 * decides the step and the picked warehouse goes to the next screen for that step. type drives
 * three places: the title in initPageView, the filter parameters in getList, and the branch taken
 * on an item tap. For type 25, a tap first loads the ordered commodities for the current staff
 * member in that warehouse. It groups them into one head per commodity with its priced copies
 * attached, then opens the bill screen with that list.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.WarehouseAdapter;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WarehouseListActivity extends BaseListActivity<Warehouse> {

    /**
     * The kind of selection step, or -1 when the intent carries none. The code handles 9, 10, 11,
     * 13, 24, 25, 26 and 29.
     */
    int type;

    @Override
    protected boolean initIntent(Bundle data) {
        // The value is read from a nested "BUNDLE" bundle when one is present, otherwise from the
        // top-level bundle, under "INTEGER" in both cases.
        if (data.getBundle("BUNDLE") != null) {
            type = data.getBundle("BUNDLE").getInt("INTEGER", -1);
        } else {
            type = data.getInt("INTEGER", -1);
        }
        // Without a type, initIntent returns false and skips the base class's handling.
        if (type == -1) {
            return false;
        }
        return super.initIntent(data);
    }

    @Override
    public BaseRecyeViewAdapter<Warehouse> getAdapter() {
        // Each call builds a fresh adapter and listener and replaces the field.
        adapter = new WarehouseAdapter(activity, new ArrayList<>(), R.layout.item_warehouse);

        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Warehouse>() {
            @Override
            public void onItemClick(View v, final Warehouse data) {
                // Taps that come too close together are dropped, so one tap cannot open the next
                // screen twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Types 9, 11, 13, 26 and 29 go on to pick commodities, 10 picks a factory order
                // and 24 picks an order. Any type without a branch does nothing on a tap.
                if (type == 9
                        || type == 11
                        || type == 13
                        || type == 26
                        || type == 29
                ) {
                    ActivityUtils.ChooseCommodityActivity(activity, data, type);
                } else if (type == 10) {
                    ActivityUtils.ChooseFactoryOrderActivity(activity, type, data);
                } else if (type == 24) {
                    ActivityUtils.ChooseOrderActivity(activity, data, type);
                } else if (type == 25) {// 负库存销售
                    // Requests the commodities on order for the current staff member in this
                    // warehouse, which is identified by its value.
                    Map<String, String> parmes = new HashMap<>();
                    parmes.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                    parmes.put("warehouse_id", data.getValue().toString());
                    WarehouseApiExecute.getInstance().getOrdersCommodityList(new ProgressSubscriber<PageList<Commodity>>(activity) {
                        @Override
                        public void onNext(PageList<Commodity> dataPageList) {
                            if (dataPageList == null) {
                                ToastUtils.showErrorToast("没有要货信息");
                                return;
                            }
                            ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + dataPageList.getSell_min());
                            // All three prices are blanked first, so the setSell_price call in the
                            // next loop starts each item from empty prices.
                            for (Commodity c : dataPageList.getInfo()) {
                                c.setSell_price("");
                                c.setSet_price("");
                                c.setLast_price("");
                            }
                            for (Commodity c : dataPageList.getInfo()) {
                                c.setSell_price();
                            }
                            // A head copy with an empty checkedList is added whenever list.indexOf
                            // finds no entry equal to c, so which items share a head depends on
                            // Commodity.equals.
                            ArrayList<Commodity> list = new ArrayList<>();
                            for (Commodity c : dataPageList.getInfo()) {
                                if (list.indexOf(c) == -1) {
                                    Commodity c2 = c.createNewCommodity();
                                    c2.checkedList = new ArrayList<>();//将价格不同的一个SKU下的所有商品进行组装，便于展示
                                    list.add(c2);
                                }
                                // Every item, including the first of its group, also yields a
                                // detailed copy that carries its type, price and unit lists, with
                                // handleUintByCommodity run for "" and then for "5".
                                Commodity c1 = c.createNewCommodity();
                                c1.commodity_type = c.commodity_type;
                                c1.setPrice(c.getPrice());
                                c1.setAll_units(c.getAll_units());
                                c1.setOrder_units(c.getOrder_units());
                                c1.handleUintByCommodity("", true);
                                c1.handleUintByCommodity("5");
                                // The copy is appended to every head whose value equals the
                                // item's. Items with values 5, 5 and 7 leave the head for 5 with
                                // two copies and the head for 7 with one.
                                for (Commodity cc : list) {
                                    if (cc.getValue().equals(c.getValue())) {
                                        cc.checkedList.add(c1);
                                    }
                                }
                            }
                            // The server's ids are joined with semicolons, so ids 3 and 8 become
                            // "3;8".
                            ActivityUtils.BillActivity(activity, type, list, data, String.join(";", dataPageList.getIds()));
                        }
                    }, parmes);
                }
            }
        });
        return adapter;
    }

    @Override
    public void getList(int start, int end) {
        Map<String, String> parmes = new HashMap<>();
        parmes.put("firstRow", start + "");
        parmes.put("listRows", end + "");
        // A keeper always sends type 1. For anyone else, types 10, 9, 24, 25 and 26 send type 1,
        // while 11, 13 and 29 send no type filter.
        if (YunXiaoBaoApplication.isKeeper()) {
            parmes.put("type", 1 + "");
        } else if (type == 10
                || type == 9
                || type == 24
                || type == 25
                || type == 26
                ) {
            parmes.put("type", 1 + "");
        }
        // Type 13 also sends contract 2, whether or not the user is a keeper.
        if (type == 13) {
            parmes.put("contract", 2 + "");
        }
        WarehouseApiExecute.getInstance().getList(new NoProgressSubscriber<PageList<Warehouse>>() {
            @Override
            public void onNext(PageList<Warehouse> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, parmes);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Types 9 and 10 share one title, as do 24 and 25. A type without a branch keeps the
        // default title.
        if (type == 9) {
            setTitle("请选择入库仓库");
        } else if (type == 10) {
            setTitle("请选择入库仓库");
        } else if (type == 11) {
            setTitle("请选择盘点仓库");
        } else if (type == 13) {
            setTitle("请选择报损仓库");
        } else if (type == 24) {
            setTitle("请选择要货仓库");
        } else if (type == 25) {
            setTitle("请选择要货仓库");
        } else if (type == 26) {
            setTitle("请选择退货仓库");
        } else if (type == 29) {
            setTitle("请选择查询仓库");
        }
        recyclerViewWithRefresh.setBackgroundResource(R.color.white);
    }

    @Override
    protected int getPageCount() {
        // The base list uses 20 as its page count.
        return 20;
    }
}
