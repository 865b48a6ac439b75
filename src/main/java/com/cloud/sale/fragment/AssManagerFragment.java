/*
 * Shows four grids of shortcut tiles, each built from a list of Function entries that name either
 * an activity class, optionally with an int under the key INTEGER, or a relative web page path.
 * initAllMembersView fills the grids once. Each onResume then fetches a Bubble of counts through
 * CompanyApiExecute and writes them into the redPorint field of tiles found by their label text.
 * The labels in the list builders and the labels in that lookup must therefore stay identical.
 * Tapping any tile calls its jump method.
 */
package com.cloud.sale.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.bankflow.BankFlowActivity;
import com.cloud.sale.activity.factory.ChooseFacoryActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.manager.DingHuoHuiActivity;
import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.activity.set.KaoQingAddressActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Bubble;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;

public class AssManagerFragment extends BaseV4Fragment {

    /**
     * Filled by AssManagerFragment_ViewBinding from the layout named in getContentViewId, and set
     * back to null on unbind.
     */
    @BindView(R.id.checkManager)
    RecyclerView checkManager;
    @BindView(R.id.warehouseManager)
    RecyclerView warehouseManager;
    @BindView(R.id.businessManager)
    RecyclerView businessManager;
    @BindView(R.id.saleManager)
    RecyclerView saleManager;

    /**
     * Returns a fresh instance with no arguments; the fragment reads no Bundle.
     */
    public static AssManagerFragment getInstance() {
        return new AssManagerFragment();
    }

    /**
     * Refetches the badge counts every time the fragment resumes, so the counts are current after
     * the user returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshRedPoint();
    }

    /**
     * Must run before any refreshRedPoint callback arrives, because the callback casts each grid's
     * adapter, and a grid without one yields null.
     */
    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        initReclcleView(checkManager, getCheckManagerFunctions());
        initReclcleView(warehouseManager, getWarehouseManagerFunctions());
        initReclcleView(businessManager, getbusinessManagerFunctions());
        initReclcleView(saleManager, getsaleManager());
    }

    /**
     * Requests the Bubble without a progress indicator and passes null as the second argument; all
     * tile updates happen in onNext.
     */
    private void refreshRedPoint() {
        CompanyApiExecute.getInstance().getBubbleInfo(new NoProgressSubscriber<Bubble>() {
            @Override
            public void onNext(Bubble bubble) {
                // Which count goes to which tile depends on the role, and the two branches look up
                // different sets of labels.
                if (YunXiaoBaoApplication.isBoss()) {
                    ArrayList<Function> data = ((FunctionAdapter) checkManager.getAdapter()).getList();
                    data.get(data.indexOf(new Function("入库审核"))).redPorint = bubble.getAdd() ;
                    data.get(data.indexOf(new Function("要货审核"))).redPorint = bubble.getNeed();
                    data.get(data.indexOf(new Function("退货审核"))).redPorint = bubble.getBack();
                    data.get(data.indexOf(new Function("盘点审核"))).redPorint = bubble.getCount();
                    data.get(data.indexOf(new Function("待付款"))).redPorint = bubble.getPay_order();
                    // The values are written into the list items in place, which the adapter
                    // cannot detect, so each grid is told to redraw after its writes.
                    checkManager.getAdapter().notifyDataSetChanged();

                    ArrayList<Function> data2 = ((FunctionAdapter) businessManager.getAdapter()).getList();
                    data2.get(data2.indexOf(new Function("订单指派"))).redPorint =bubble.getOrder();
                    businessManager.getAdapter().notifyDataSetChanged();

                    ArrayList<Function> data3 = ((FunctionAdapter) warehouseManager.getAdapter()).getList();
                    data3.get(data3.indexOf(new Function("订单入库"))).redPorint = bubble.getAdd_order();
                    warehouseManager.getAdapter().notifyDataSetChanged();

                } else {
                    // Each lookup builds a label-only Function and relies on Function equality to
                    // find the tile built with the same label; indexOf returns -1 for an unknown
                    // label, and get then throws.
                    ArrayList<Function> data = ((FunctionAdapter) checkManager.getAdapter()).getList();
                    // For example, 订单指派 is the first entry of getCheckManagerFunctions, so indexOf
                    // returns 0 and that tile receives bubble.getOrder().
                    data.get(data.indexOf(new Function("订单指派"))).redPorint = bubble.getOrder();
                    data.get(data.indexOf(new Function("要货审核"))).redPorint = bubble.getNeed();
                    data.get(data.indexOf(new Function("退货审核"))).redPorint =bubble.getBack();
                    data.get(data.indexOf(new Function("待付款"))).redPorint = bubble.getPay_order();
                    data.get(data.indexOf(new Function("陈列审核"))).redPorint = bubble.getPay_order();
                    checkManager.getAdapter().notifyDataSetChanged();

                    ArrayList<Function> data2 = ((FunctionAdapter) businessManager.getAdapter()).getList();
                    // 厂家订单 is the sixth business tile, at index 5, and it takes the factory order
                    // count.
                    data2.get(data2.indexOf(new Function("厂家订单"))).redPorint = bubble.getFactory_order();
                    businessManager.getAdapter().notifyDataSetChanged();

                    ArrayList<Function> data3 = ((FunctionAdapter) warehouseManager.getAdapter()).getList();
                    // 订单入库 sits at index 1 of the warehouse list, after 商品入库, and both branches
                    // look it up.
                    data3.get(data3.indexOf(new Function("订单入库"))).redPorint = bubble.getAdd_order();
                    warehouseManager.getAdapter().notifyDataSetChanged();
                }

            }
        }, null);

    }

    /**
     * In the sales grid, two tiles target ChooseCustomerActivity and differ only by their INTEGER
     * value, 16 versus 22; 组合拆分 gets a web path instead of a class.
     */
    private ArrayList<Function> getsaleManager() {
        ArrayList<Function> data = new ArrayList<>();
        data.add(new Function(R.mipmap.ic_khgl, "客户管理", CustomerManagerActivity.class));
        data.add(new Function(R.mipmap.ic_zhcf, "组合拆分", "boss/web_boss/manage/comb-split/comb-split-index.html"));
        data.add(new Function(R.mipmap.ic_dhh, "订货会", DingHuoHuiActivity.class));
        // Each tile gets its own Bundle, so no two tiles share one Bundle object.
        Bundle bundle111 = new Bundle();
        bundle111.putInt("INTEGER", 16);
        data.add(new Function(R.mipmap.ic_ckxs, "仓库销售", ChooseCustomerActivity.class, bundle111));
        Bundle bundle112 = new Bundle();
        bundle112.putInt("INTEGER", 22);
        data.add(new Function(R.mipmap.ic_dhxd, "电话下单", ChooseCustomerActivity.class, bundle112));
        return data;
    }

    /**
     * In the business grid, 上班打卡 and 下班打卡 share KaoQingAddressActivity and differ only by INTEGER
     * 1 or 2; 采购 uses a web path.
     */
    private ArrayList<Function> getbusinessManagerFunctions() {
        ArrayList<Function> data = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 1);
        data.add(new Function(R.mipmap.ic_shangbandaka, "上班打卡", KaoQingAddressActivity.class, bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER", 2);
        data.add(new Function(R.mipmap.ic_xiabandaka, "下班打卡", KaoQingAddressActivity.class, bundle2));
        data.add(new Function(R.mipmap.ic_jyb, "记一笔", FeiYongActivity.class));
        data.add(new Function(R.mipmap.ic_yhls, "银行流水", BankFlowActivity.class));
        data.add(new Function(R.mipmap.ic_cj, "厂家下单", ChooseFacoryActivity.class));

        Bundle bundle1 = new Bundle();
        bundle1.putInt("INTEGER", 7);
        data.add(new Function(R.mipmap.ic_cjdd, "厂家订单", FunctionsSecondActivity.class, bundle1));
        data.add(new Function(R.mipmap.ic_caigou, "采购", "boss/web_boss/manage/purchase/purchase-index.html"));

        return data;
    }

    /**
     * In the warehouse grid, four tiles target WarehouseListActivity with INTEGER 9, 10, 11 and
     * 13, and two target ChooseCommodityActivity with 12 and 29.
     */
    private ArrayList<Function> getWarehouseManagerFunctions() {
        ArrayList<Function> data = new ArrayList<>();
        Bundle bundle111 = new Bundle();
        bundle111.putInt("INTEGER", 9);
        data.add(new Function(R.mipmap.ic_sprk, "商品入库", WarehouseListActivity.class, bundle111));
        Bundle bundle1112 = new Bundle();
        bundle1112.putInt("INTEGER", 10);
        data.add(new Function(R.mipmap.ic_ddrk, "订单入库", WarehouseListActivity.class, bundle1112));
        Bundle bundle1113 = new Bundle();
        bundle1113.putInt("INTEGER", 11);
        data.add(new Function(R.mipmap.ic_kcpd, "库存盘点", WarehouseListActivity.class, bundle1113));
        Bundle bundle1114 = new Bundle();
        bundle1114.putInt("INTEGER", 12);
        data.add(new Function(R.mipmap.ic_kcdp, "库存调拨", ChooseCommodityActivity.class, bundle1114));
        Bundle bundle1115 = new Bundle();
        bundle1115.putInt("INTEGER", 13);
        data.add(new Function(R.mipmap.ic_hwbs, "货物报损", WarehouseListActivity.class, bundle1115));

        Bundle bundle1116 = new Bundle();
        bundle1116.putInt("INTEGER", 29);
        data.add(new Function(R.mipmap.ic_kcqd, "库存清单", ChooseCommodityActivity.class, bundle1116));
        return data;
    }

    /**
     * Builds the check grid of five tiles; three are web paths, and 订单指派 passes INTEGER 3 to
     * OrderListActivity.
     */
    private ArrayList<Function> getCheckManagerFunctions() {
        ArrayList<Function> data = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 3);
        data.add(new Function(R.mipmap.ic_ddzp, "订单指派", OrderListActivity.class, bundle));
        data.add(new Function(R.mipmap.ic_yhsh, "要货审核", "boss/web_boss/manage/audit-demand/audit-demand-index.html"));
        data.add(new Function(R.mipmap.ic_thcx1, "退货审核", "boss/web_boss/manage/audit-return/audit-return-index.html"));
        data.add(new Function(R.mipmap.ic_dfk, "待付款", PayOrdersListActivity.class));
        data.add(new Function(R.mipmap.ic_clsh, "陈列审核", "boss/web_boss/manage/audit-display/audit-display-index.html"));

        return data;
    }

    /**
     * Called once per grid, so each RecyclerView gets its own manager, since RecyclerView rejects
     * a LayoutManager already attached elsewhere. With four columns, the five check tiles fill one
     * row and wrap one tile onto a second.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity, 4);
    }

    /**
     * Installs the adapter with item_function_menu as the tile layout and sends every tap to the
     * tapped item's jump.
     */
    private void initReclcleView(RecyclerView recyclerView, ArrayList<Function> data) {
        FunctionAdapter adapter = new FunctionAdapter(activity, data, R.layout.item_function_menu);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View itemView, Function item) {
                item.jump();
            }
        });

        // Each grid takes no part in nested scrolling, so it does not dispatch scroll events
        // through the nested-scrolling protocol.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(newLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The layout must contain checkManager, warehouseManager, businessManager and saleManager, or
     * binding fails.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_ass_manager;
    }

    /**
     * Left empty because the tiles are built eagerly in initAllMembersView and the badges are
     * fetched in onResume.
     */
    @Override
    protected void lazyLoad() {
    }


}
