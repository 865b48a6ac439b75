/*
 * Builds the keeper's business-management screen as three four-column grids of function tiles
 * (check, warehouse and business), and each tile opens an activity or an html page when tapped.
 * initAllMembersView fills each RecyclerView from a list made by one of the get...Functions
 * builders. onResume then fetches bubble counts and writes them into the redPorint field of named
 * tiles. Counts are matched to tiles by display name, so the names in the builders and in
 * refreshRedPoint must stay identical.
 */
package com.cloud.sale.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.factory.ChooseFacoryActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.set.KaoQingAddressActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Bubble;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;

import java.util.ArrayList;

/**
 * 管家-经营管理
 */
public class KeeperManagerFragment extends BaseV4Fragment {


    Unbinder unbinder;
    @BindView(R.id.businessManager)
    RecyclerView businessManager;
    @BindView(R.id.checkManager)
    RecyclerView checkManager;
    @BindView(R.id.warehouseManager)
    RecyclerView warehouseManager;


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge counts are fetched again each time the screen comes
        // back. It needs the adapters attached by initAllMembersView, because getAdapter() returns
        // null until an adapter is set.
        refreshRedPoint();
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Each grid gets its own list and adapter. The check grid's content depends on the user's
        // keeper_check flag as read at this point, so a later change to the flag shows only once
        // the view is built again.
        initReclcleView(checkManager, getCheckManagerFunctions());
        initReclcleView(warehouseManager, getWarehouseManagerFunctions());
        initReclcleView(businessManager, getbusinessManagerFunctions());
    }

    /**
     * 刷新红点
     */
    private void refreshRedPoint() {
        CompanyApiExecute.getInstance().getBubbleInfo(new NoProgressSubscriber<Bubble>() {
            @Override
            public void onNext(Bubble bubble) {
                // Tiles are found with indexOf on a Function built from the name alone, which
                // relies on Function.equals matching by that name. If no tile matches, indexOf
                // returns -1 and get throws.
                ArrayList<Function> adapterList = ((FunctionAdapter) checkManager.getAdapter()).getList();
                // The two review tiles exist only when getKeeper_check() == 1, so looking them up
                // is guarded by the same flag, read here through CoverUtil. Without this guard
                // indexOf would find nothing for them.
                if (CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getUser_2().getKeeper_check())) {
                    adapterList.get(adapterList.indexOf(new Function("要货审核"))).redPorint = bubble.getNeed();
                    adapterList.get(adapterList.indexOf(new Function("退货审核"))).redPorint = bubble.getBack();
                }
                adapterList.get(adapterList.indexOf(new Function("订单指派"))).redPorint = bubble.getOrder();
                // redPorint is changed in place on the list from getList, so the whole grid is
                // redrawn to show the new counts.
                checkManager.getAdapter().notifyDataSetChanged();
                ArrayList<Function> adapterList2 = ((FunctionAdapter) businessManager.getAdapter()).getList();
                adapterList2.get(adapterList2.indexOf(new Function("厂家订单"))).redPorint = bubble.getFactory_order();
                businessManager.getAdapter().notifyDataSetChanged();

                ArrayList<Function> adapterList3 = ((FunctionAdapter) warehouseManager.getAdapter()).getList();
                adapterList3.get(adapterList3.indexOf(new Function("订单入库"))).redPorint = bubble.getAdd_order();
                warehouseManager.getAdapter().notifyDataSetChanged();
            }
        }, null);
    }

    /**
     * 业务管理
     */
    private ArrayList<Function> getbusinessManagerFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_khgl, "客户管理", CustomerManagerActivity.class));
        functions.add(new Function(R.mipmap.ic_rjjk, "日结交款", RiJieShouKuanActivity.class));
        functions.add(new Function(R.mipmap.ic_keeper_kaoqingdaka, "考勤打卡", KaoQingAddressActivity.class));
        // Built from a relative html path instead of an activity class. The path is passed exactly
        // as written, and Function decides how it is opened.
        functions.add(new Function(R.mipmap.ic_keeper_dingdanchaxun, "订单查询",
                "app_keep/web_keep/manage/query-order/query-order-index.html"));
        functions.add(new Function(R.mipmap.ic_cj, "厂家下单", ChooseFacoryActivity.class));
        //厂家订单
        Bundle mBundle = new Bundle();
        // The int stored under INTEGER is what this tile passes to FunctionsSecondActivity; here
        // it is 7.
        mBundle.putInt("INTEGER", 7);
        functions.add(new Function(R.mipmap.ic_cjdd, "厂家订单", FunctionsSecondActivity.class, mBundle));
        functions.add(new Function(R.mipmap.ic_keeper_pandianjilu, "盘点记录",
                "app_keep/web_keep/manage/log-check/log-check-index.html"));
        functions.add(new Function(R.mipmap.ic_keeper_baosunjilu, "报损记录",
                "app_keep/web_keep/manage/log-breakage/log-breakage-index.html"));
        functions.add(new Function(R.mipmap.ic_keeper_rukujilu, "入库记录",
                "app_keep/web_keep/manage/log-stockin/log-stockin-index.html"));
        return functions;
    }

    /**
     * 仓库管理
     */
    private ArrayList<Function> getWarehouseManagerFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        // Four tiles open WarehouseListActivity and differ only in the int under INTEGER (9, 10,
        // 11 and 13), so each tile gets its own Bundle.
        Bundle mBundle = new Bundle();
        mBundle.putInt("INTEGER", 9);
        functions.add(new Function(R.mipmap.ic_keeper_shangpinruku, "商品入库", WarehouseListActivity.class, mBundle));

        Bundle mBundle10 = new Bundle();
        mBundle10.putInt("INTEGER", 10);
        functions.add(new Function(R.mipmap.ic_keeper_dingdanruku, "订单入库", WarehouseListActivity.class, mBundle10));

        Bundle mBundle11 = new Bundle();
        mBundle11.putInt("INTEGER", 11);
        functions.add(new Function(R.mipmap.ic_keeper_kucunpandian, "库存盘点", WarehouseListActivity.class, mBundle11));

        Bundle mBundle13 = new Bundle();
        mBundle13.putInt("INTEGER", 13);
        functions.add(new Function(R.mipmap.ic_keeper_huowubaosun, "货物报损", WarehouseListActivity.class, mBundle13));

        Bundle mBundle16 = new Bundle();
        mBundle16.putInt("INTEGER", 16);
        functions.add(new Function(R.mipmap.ic_keeper_cangkuxiaosou, "仓库销售", ChooseCustomerActivity.class, mBundle16));

        Bundle mBundle29 = new Bundle();
        mBundle29.putInt("INTEGER", 29);
        functions.add(new Function(R.mipmap.ic_keeper_kucunqingdan, "库存清单", ChooseCommodityActivity.class, mBundle29));
        return functions;
    }


    /**
     * 检查管理
     */
    private ArrayList<Function> getCheckManagerFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        Bundle mBundle = new Bundle();
        mBundle.putInt("INTEGER", 3);
        // This tile is always first. When keeper_check equals 1 the list holds three tiles, and
        // otherwise only this one. refreshRedPoint depends on this when it looks up the review
        // tiles.
        functions.add(new Function(R.mipmap.ic_keeper_dingdanzhipai, "订单指派", OrderListActivity.class, mBundle));
        if (YunXiaoBaoApplication.getUser_2().getKeeper_check() == 1) {
            functions.add(new Function(R.mipmap.ic_keeper_yaohuoshenhe, "要货审核",
                    "app_keep/web_keep/manage/audit-demand-kg/audit-demand-kg-index.html"));
            functions.add(new Function(R.mipmap.ic_keeper_tuihuishenhe, "退货审核",
                    "app_keep/web_keep/manage/audit-return-kg/audit-return-kg-index.html"));
        }
        return functions;
    }

    // 四列宫格布局
    protected RecyclerView.LayoutManager newLayoutManager() {
        // A new GridLayoutManager is made on each call because a LayoutManager can be attached to
        // only one RecyclerView, and this method is called once for each of the three grids.
        return new GridLayoutManager(activity, 4);
    }

    private void initReclcleView(RecyclerView recyclerView, ArrayList<Function> functions) {
        // Each entry is drawn with item_function_menu. A tap hands the tapped Function to jump(),
        // which does the navigation.
        final FunctionAdapter adapter = new FunctionAdapter(activity, functions, R.layout.item_function_menu);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function function) {
                function.jump();
            }
        });
        // Nested scrolling is turned off so the grid takes no scroll gestures and any scrolling
        // parent moves the whole page instead.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(newLayoutManager());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_keeper_manager;
    }
}
