/*
 * Fills five four-column grids with menu entries, each an icon resource, a label and either a
 * target activity class (with an optional Bundle of extras) or a relative .html page path.
 * initAllMembersView builds one list per grid and hands it to initReclcleView, which wraps the
 * list in a FunctionAdapter and makes a tap call that entry's jump(). The RecyclerView fields are
 * filled by SallManagerFragment_ViewBinding. The list builders read the logged-in user and its
 * warehouse list from static state on YunXiaoBaoApplication, so both must be set before the views
 * are initialised.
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
import com.cloud.sale.activity.ChooseOrderActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.activity.kaoqing.KaoQingDetailActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.select.HuiZongChaXunActivity;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public class SallManagerFragment extends BaseV4Fragment {

    /**
     * Grid for the entries built by getMemberManager; like the other four fields below it is
     * assigned by the binding class and set back to null on unbind.
     */
    @BindView(R.id.memberManager)
    RecyclerView memberManager;
    @BindView(R.id.warehouseManager)
    RecyclerView warehouseManager;
    @BindView(R.id.checkManager)
    RecyclerView checkManager;

    @BindView(R.id.mineDebet)
    RecyclerView mineDebet;
    @BindView(R.id.businessManager)
    RecyclerView businessManager;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Each grid gets its own freshly built list and its own layout manager; the call order
        // does not change the result because no builder alters state that another one reads.
        initReclcleView(checkManager,getCheckManagerFunctions());
        initReclcleView(warehouseManager,getWarehouseManagerFunctions());
        initReclcleView(businessManager,getbusinessManagerFunctions());
        initReclcleView(mineDebet,getMineDebet());
        initReclcleView(memberManager,getMemberManager());

    }

    private ArrayList<Function> getMemberManager() {
        ArrayList<Function> memberManagerFunctions = new ArrayList<>();

        // The attendance entry receives a new Staff with only the current user's id set, stored
        // under the "BEAN" key.
        Bundle bundle = new Bundle();
        Staff s = new Staff();
        s.setId(YunXiaoBaoApplication.user.getId());
        bundle.putSerializable("BEAN", s);
        memberManagerFunctions.add(new Function(R.mipmap.ic_wdkq, "我的考勤", KaoQingDetailActivity.class, bundle));

        // The salary page is reached by path, and its staff_id query parameter comes from
        // getUser_2() rather than from the user field read above.
        memberManagerFunctions.add(
                new Function(R.mipmap.ic_wdgz, "我的工资", "app_staff/web_staff/query/sales-query-staff/sales-query-staff-index.html?staff_id=" +
                        YunXiaoBaoApplication.getUser_2().getId()));
        memberManagerFunctions.add(new Function(R.mipmap.ic_wdfy, "我的费用", FeiYongActivity.class));
        // "INTEGER" tells the target screen which mode to open in
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER", 22);
        memberManagerFunctions.add(new Function(R.mipmap.ic_dhxd, "电话下单", ChooseCustomerActivity.class,bundle2));

        return memberManagerFunctions;
    }

    private ArrayList<Function> getMineDebet() {
        ArrayList<Function> mineDebetFunctions = new ArrayList<>();

        mineDebetFunctions.add(new Function(R.mipmap.ic_wdqk, "我的欠款", "app_staff/web_staff/query/debt-query-staff/debt-query-staff-index.html"));
        mineDebetFunctions.add(new Function(R.mipmap.ic_wdyfk, "我的预付款", "app_staff/web_staff/query/advance-query-staff/advance-query-staff-index.html"));

        // Added only when isSaleMan_Car() is true, so this grid shows four entries or three, and
        // the entry after it moves up one position when it is absent.
        if (YunXiaoBaoApplication.isSaleMan_Car()) {
            mineDebetFunctions.add(new Function(R.mipmap.ic_wdqh, "我的欠货", "app_staff/web_staff/query/debt-remainder-summary/debt-remainder-summary-index.html"));
        }
        mineDebetFunctions.add(new Function(R.mipmap.ic_clxy, "陈列协议", "app_staff/web_staff/manage/my-debt/debt-display/debt-display-index.html"));
        return mineDebetFunctions;
    }

    private ArrayList<Function> getbusinessManagerFunctions() {
        ArrayList<Function> memberManagerFunctions = new ArrayList<>();

        memberManagerFunctions.add(new Function(R.mipmap.ic_kehuguanli_sale, "客户管理", CustomerManagerActivity.class));

        memberManagerFunctions.add(new Function(R.mipmap.ic_jiaoyichaxun_sale, "订单查询", "app_staff/web_staff/manage/business-deal/business-deal-index.html"));
        memberManagerFunctions.add(new Function(R.mipmap.ic_jycx_ywy, "交易查询", JiaoYiChaXunActivity.class));

        memberManagerFunctions.add(new Function(R.mipmap.ic_rjjk, "日结交款", RiJieShouKuanActivity.class));

        memberManagerFunctions.add(new Function(R.mipmap.ic_hzcx, "销售汇总", HuiZongChaXunActivity.class));


        return memberManagerFunctions;
    }

    private ArrayList<Function> getWarehouseManagerFunctions() {
        ArrayList<Function> warehouseManagerFunctions = new ArrayList<>();

        // Same condition as in getMineDebet: when it is true the grid holds six entries, laid out
        // as a row of four and a row of two; when it is false it holds five, laid out as four and
        // one.
        if (YunXiaoBaoApplication.isSaleMan_Car()) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("INTEGER", 23);
            warehouseManagerFunctions.add(new Function(R.mipmap.ic_yhsq, "要货申请", ChooseCommodityActivity.class,bundle2));
        }

        // Every entry gets its own Bundle because all of them use the same "INTEGER" key, and a
        // shared Bundle would leave every entry with the last value written.
        Bundle bundledingdan = new Bundle();
        bundledingdan.putInt("INTEGER", 24);
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_ddyh, "订单要货", ChooseOrderActivity.class,bundledingdan));

        Bundle bundlehuizong = new Bundle();
        bundlehuizong.putInt("INTEGER", 25);
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_hzyh, "汇总要货", WarehouseListActivity.class,bundlehuizong));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("INTEGER", 26);
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_thsq, "退货申请", ChooseCommodityActivity.class,bundle3));


        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 11);
        // Passes the user's first warehouse; get(0) throws IndexOutOfBoundsException on an empty
        // list, so this builder needs at least one warehouse. The cast lets the element be stored
        // with putSerializable.
        bundle.putSerializable("BEAN", (Serializable) YunXiaoBaoApplication.getUser_2().getWarehouse().get(0));
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_kcpd, "库存盘点", ChooseCommodityActivity.class, bundle));

        warehouseManagerFunctions.add(new Function(R.mipmap.ic_kccx_sale, "库存查询", KuCunQingdanActivity.class));

        return warehouseManagerFunctions;
    }

    private ArrayList<Function> getCheckManagerFunctions() {
        ArrayList<Function> checkManagerFuntions = new ArrayList<>();
        // Each path appends a warehouse_id query parameter read from the first entry of the user's
        // warehouse list, so an empty list makes this builder throw as well.
        checkManagerFuntions.add(new Function(R.mipmap.ic_yhjl, "要货记录", "app_staff/web_staff/manage/log-demand/log-demand-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        checkManagerFuntions.add(new Function(R.mipmap.ic_thjl, "退货记录", "app_staff/web_staff/manage/log-return/log-return-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        checkManagerFuntions.add(new Function(R.mipmap.ic_dpjl, "调拨记录", "app_staff/web_staff/manage/log-allot/log-allot-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getWarehouse_id()));
        checkManagerFuntions.add(new Function(R.mipmap.ic_pdjl, "盘点记录", "app_staff/web_staff/manage/log-check/log-check-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        return checkManagerFuntions;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sall_manager;
    }


    protected RecyclerView.LayoutManager newLayoutManager() {
        // A new GridLayoutManager is created on every call because a LayoutManager can be attached
        // to only one RecyclerView. With four columns, five entries lay out as a row of four and a
        // row of one.
        return new GridLayoutManager(activity, 4);
    }

    /**
     * Connects one grid to its entry list: functions becomes the adapter's data, and
     * item_function_menu is the layout used for each cell.
     */
    private void initReclcleView(RecyclerView recycleView, ArrayList<Function> functions) {
        FunctionAdapter memberManagerAdapter = new FunctionAdapter(activity, functions, R.layout.item_function_menu);
        memberManagerAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function function) {
                // The tapped entry decides what happens; the listener only forwards the tap to it.
                function.jump();
            }
        });
        // Nested scrolling is switched off so that the grid does not take part in nested-scroll
        // dispatch with its scrolling parents.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(newLayoutManager());
        recycleView.setAdapter(memberManagerAdapter);
    }


}
