/*
 * Builds a screen of six grids of query shortcuts. Each bound RecyclerView gets its own list of
 * Function entries, shown four to a row, and tapping an entry calls that entry's jump(). An entry
 * pairs an icon and a label with either a path string or an Activity class, and one entry also
 * takes a Bundle. initAllMembersView drives all of the setup, so the six views must already be
 * bound when it runs; the list builders keep no state and create fresh lists and Bundles on each
 * call.
 */
package com.cloud.sale.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cloud.sale.R;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.chengbao.ChengbaoTongjictivity;
import com.cloud.sale.activity.factory.FactoryWanglaizhangActivity;
import com.cloud.sale.activity.manager.FeiYongInSelectActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.select.CarListActivity;
import com.cloud.sale.activity.select.HuiZongChaXunActivity;
import com.cloud.sale.activity.select.ShangPinHuiZongChaXunActivity;
import com.cloud.sale.activity.select.XiaoSouChaXunActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

public class SelectFragment extends BaseV4Fragment {


    /**
     * Returns a new instance on every call and sets no arguments, so the fragment needs nothing
     * from whoever creates it.
     */
    public static SelectFragment getInstance() {
        return new SelectFragment();
    }

    /**
     * One grid per group of shortcuts; each id must exist in the content layout, because the
     * binder requires every one of them.
     */
    @BindView(R.id.goodsSelect)
    RecyclerView goodsSelect;
    @BindView(R.id.saleSelect)
    RecyclerView saleSelect;
    @BindView(R.id.zHSelect)
    RecyclerView zHSelect;
    @BindView(R.id.businessSelect)
    RecyclerView businessSelect;
    @BindView(R.id.wQSelect)
    RecyclerView wQSelect;
    @BindView(R.id.saleCaiGou)
    RecyclerView saleCaiGou;
    Unbinder unbinder;

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Each grid is paired with its own builder, so moving an entry to another group means
        // moving it to another builder, not changing this wiring.
        initReclcleView(goodsSelect, getGoodsSelectFunctions());
        initReclcleView(saleSelect, getSaleSelectFunctions());
        initReclcleView(zHSelect, getzHSelectFunctions());
        initReclcleView(businessSelect, getBusinessSelectFunctions());
        initReclcleView(wQSelect, getwQSelectFunctions());
        initReclcleView(saleCaiGou, getCaiGouSelectFunctions());

    }

    /**
     * List order is on-screen order, filled left to right in rows of four; three of these entries
     * use a path string and one opens an Activity class.
     */
    private ArrayList<Function> getwQSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_qkcx,
                "欠款查询", "boss/web_boss/query/debt-query/debt-query-index.html"));
        functions.add(new Function(R.mipmap.ic_dkcx,
                "抵扣查询", "boss/web_boss/query/advance-query/advance-query-index.html"));
        functions.add(new Function(R.mipmap.ic_fycx,
                "费用查询", FeiYongInSelectActivity.class));
        functions.add(new Function(R.mipmap.ic_gzcx,
                "工资查询", "boss/web_boss/query/sales-query/sales-query-index.html"));
        return functions;
    }

    /**
     * Three path-string entries come first, followed by one Activity entry.
     */
    private ArrayList<Function> getCaiGouSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_caigoudan,
                "采购单", "boss/web_boss/query/query-purchase-notes/query-purchase-notes-index.html"));
        functions.add(new Function(R.mipmap.ic_caigoutongji,
                "采购统计", "boss/web_boss/query/purchase-statistics/purchase-statistics-index.html"));
        functions.add(new Function(R.mipmap.ic_wanglaizhang,
                "供应商往来账", "boss/web_boss/query/query-current-account/query-current-account-index.html"));
        functions.add(new Function(R.mipmap.ic_cgwlz,
                "厂商往来账", FactoryWanglaizhangActivity.class));
        return functions;
    }

    /**
     * Every entry in this group uses a path string and none uses an Activity class.
     */
    private ArrayList<Function> getBusinessSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_clxy,
                "陈列协议", "boss/web_boss/query/business-display/business-display-index.html"));
        functions.add(new Function(R.mipmap.ic_bftx,
                "拜访提醒", "boss/inquire/visit/index.html"));
        functions.add(new Function(R.mipmap.ic_zdsj,
                "在店时间", "boss/inquire/storetime/index.html"));
        functions.add(new Function(R.mipmap.ic_ldzp,
                "离店照片", "boss/web_boss/query/leave-picture/index.html"));
        return functions;
    }

    /**
     * Only three entries, so this grid fills three of the four columns in a single row.
     */
    private ArrayList<Function> getzHSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_kccx,
                "库存查询", KuCunQingdanActivity.class));
        functions.add(new Function(R.mipmap.ic_ygq,
                "预过期", "boss/web_boss/query/will-expire/will-expire-index.html"));
        functions.add(new Function(R.mipmap.ic_clwh,
                "车辆维护", CarListActivity.class));
        return functions;
    }

    /**
     * Two Activity entries come first, then two path-string entries.
     */
    private ArrayList<Function> getSaleSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_xscx,
                "销售查询", XiaoSouChaXunActivity.class));
        functions.add(new Function(R.mipmap.ic_hzcx,
                "销售汇总", HuiZongChaXunActivity.class));
        functions.add(new Function(R.mipmap.ic_jycx_new,
                "交易查询", "boss/web_boss/query/sales-dealer/sales-dealer-index.html"));
        functions.add(new Function(R.mipmap.ic_cxcx,
                "促销查询", "boss/web_boss/manage/limited/limited-index.html"));
        return functions;
    }

    private ArrayList<Function> getGoodsSelectFunctions() {
        ArrayList<Function> functions = new ArrayList<>();
        // Only the first entry below receives this Bundle, holding 4 under key INTEGER; the other
        // three entries are built without extras.
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 4);
        functions.add(new Function(R.mipmap.ic_spcx1,
                "审核查询", FunctionsSecondActivity.class, bundle));
        functions.add(new Function(R.mipmap.ic_zhcf,
                "组合拆分", "boss/web_boss/query/comb-split/comb-split-index.html"));
        functions.add(new Function(R.mipmap.ic_sphz,
                "库存统计", ShangPinHuiZongChaXunActivity.class));
        functions.add(new Function(R.mipmap.ic_cbtj,
                "承包统计", ChengbaoTongjictivity.class));
        return functions;
    }

    /**
     * Does nothing, because every grid is filled from fixed lists in initAllMembersView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Called once per grid, so each RecyclerView gets its own manager; a LayoutManager cannot be
     * attached to two RecyclerViews at once. With four columns, a four-entry list fills exactly
     * one row.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity, 4);
    }

    /**
     * Fills one grid: wraps the list in a FunctionAdapter that uses the item_function_menu row
     * layout, and makes each click call jump() on the tapped Function.
     */
    private void initReclcleView(RecyclerView view, ArrayList<Function> functions) {
        FunctionAdapter functionAdapter = new FunctionAdapter(activity, functions, R.layout.item_function_menu);
        functionAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function function) {
                function.jump();
            }
        });
        // Nested scrolling is turned off so this grid does not take part in nested scrolling with
        // its parent.
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(newLayoutManager());
        view.setAdapter(functionAdapter);
    }

    /**
     * This layout must hold all six grid ids bound above.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_select;
    }

}
