/*
 * Fills four four-column grids with menu entries in the same way as SallManagerFragment, but with
 * its own layout, a runManager grid in place of the warehouse and record grids, and a different
 * set of entries. initAllMembersView builds each list and passes it to initReclcleView, which
 * attaches a FunctionAdapter whose taps call the entry's jump(). The fields are set by
 * SallRunManManagerFragment_ViewBinding. The builders read the user and its warehouse list from
 * static state on YunXiaoBaoApplication, so both must be present before the views are initialised.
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
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.activity.kaoqing.KaoQingDetailActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.sale.RunSaleOrderList;
import com.cloud.sale.activity.select.HuiZongChaXunActivity;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public class SallRunManManagerFragment extends BaseV4Fragment {

    @BindView(R.id.memberManager)
    RecyclerView memberManager;
    @BindView(R.id.runManager)
    RecyclerView runManager;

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

        // Only four grids are filled here, and no entry in this class depends on isSaleMan_Car(),
        // so the lists are the same for every user.
        initReclcleView(runManager, getRunmanager());

        initReclcleView(businessManager, getbusinessManagerFunctions());
        initReclcleView(mineDebet, getMineDebet());
        initReclcleView(memberManager, getMemberManager());

    }

    private ArrayList<Function> getMemberManager() {
        ArrayList<Function> memberManagerFunctions = new ArrayList<>();

        // The attendance entry gets a Staff that holds only the current user's id, under the
        // "BEAN" key.
        Bundle bundle = new Bundle();
        Staff s = new Staff();
        s.setId(YunXiaoBaoApplication.user.getId());
        bundle.putSerializable("BEAN", s);
        memberManagerFunctions.add(new Function(R.mipmap.ic_wdkq, "我的考勤", KaoQingDetailActivity.class, bundle));

        // staff_id comes from getUser_2(), whereas the Staff above takes its id from the user
        // field.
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

    /**
     * Builds the runManager grid's six entries: two plain activity entries, two
     * ChooseCommodityActivity entries told apart by their "INTEGER" values 26 and 11, and two
     * record pages keyed by warehouse. With four columns they lay out as a row of four and a row
     * of two.
     */
    private ArrayList<Function> getRunmanager() {
        ArrayList<Function> warehouseManagerFunctions = new ArrayList<>();

        warehouseManagerFunctions.add(new Function(R.mipmap.ic_paodancx, "跑单查询", RunSaleOrderList.class));
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_kccx_sale, "库存查询", KuCunQingdanActivity.class));

        // Separate Bundles keep the two entries' "INTEGER" values apart; these are the same values
        // used for the matching entries in SallManagerFragment.
        Bundle bundle3 = new Bundle();
        bundle3.putInt("INTEGER", 26);
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_thsq, "退货申请", ChooseCommodityActivity.class, bundle3));

        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 11);
        // Reads the first warehouse, as both URLs below also do, so an empty warehouse list makes
        // this builder throw IndexOutOfBoundsException.
        bundle.putSerializable("BEAN", (Serializable) YunXiaoBaoApplication.getUser_2().getWarehouse().get(0));
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_kcpd, "库存盘点", ChooseCommodityActivity.class, bundle));

        warehouseManagerFunctions.add(new Function(R.mipmap.ic_thjl, "退货记录", "app_staff/web_staff/manage/log-return/log-return-index.html?warehouse_id=" +
                YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        warehouseManagerFunctions.add(new Function(R.mipmap.ic_pdjl, "盘点记录", "app_staff/web_staff/manage/log-check/log-check-index.html?warehouse_id=" +
                        YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        return warehouseManagerFunctions;
    }

    private ArrayList<Function> getMineDebet() {
        ArrayList<Function> mineDebetFunctions = new ArrayList<>();

        mineDebetFunctions.add(new Function(R.mipmap.ic_wdqk, "我的欠款", "app_staff/web_staff/query/debt-query-staff/debt-query-staff-index.html"));
        mineDebetFunctions.add(new Function(R.mipmap.ic_wdyfk, "我的预付款", "app_staff/web_staff/query/advance-query-staff/advance-query-staff-index.html"));

        mineDebetFunctions.add(new Function(R.mipmap.ic_clxy, "陈列协议", "app_staff/web_staff/manage/my-debt/debt-display/debt-display-index.html"));

        // This grid mixes page-path entries with one activity entry; its four entries fill exactly
        // one row.
        mineDebetFunctions.add(new Function(R.mipmap.ic_jycx_ywy, "交易查询", JiaoYiChaXunActivity.class));

        return mineDebetFunctions;
    }

    private ArrayList<Function> getbusinessManagerFunctions() {
        ArrayList<Function> memberManagerFunctions = new ArrayList<>();

        memberManagerFunctions.add(new Function(R.mipmap.ic_khgl, "客户管理", CustomerManagerActivity.class));

        memberManagerFunctions.add(new Function(R.mipmap.ic_rjjk, "日结交款", RiJieShouKuanActivity.class));

        memberManagerFunctions.add(new Function(R.mipmap.ic_hzcx, "销售汇总", HuiZongChaXunActivity.class));

        return memberManagerFunctions;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sallrun_manager;
    }


    protected RecyclerView.LayoutManager newLayoutManager() {
        // A new instance is returned on every call because each RecyclerView needs its own layout
        // manager.
        return new GridLayoutManager(activity, 4);
    }

    /**
     * Wired the same way as in SallManagerFragment: the list becomes the adapter's data,
     * item_function_menu is the cell layout, and a tap is forwarded to jump().
     */
    private void initReclcleView(RecyclerView recycleView, ArrayList<Function> functions) {
        FunctionAdapter memberManagerAdapter = new FunctionAdapter(activity, functions, R.layout.item_function_menu);
        memberManagerAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function function) {
                function.jump();
            }
        });
        // Nested scrolling is disabled so that the grid does not join nested-scroll dispatch with
        // its parents.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(newLayoutManager());
        recycleView.setAdapter(memberManagerAdapter);
    }


}
