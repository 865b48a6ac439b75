/*
 * Builds a management screen of five icon grids, each a RecyclerView filled from its own list of
 * Function entries. initAllMembersView pairs each bound grid with a builder method, and
 * initReclcleView gives every grid a four-column layout and a click handler that calls
 * Function.jump. An entry opens either a relative web page path in a web view or an Activity class
 * with an optional Bundle. Several builders read the first warehouse of
 * YunXiaoBaoApplication.getUser_2() and the isSaleMan_Car flag, so the user must already be
 * loaded, and an empty warehouse list makes get(0) throw IndexOutOfBoundsException.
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
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.activity.kaoqing.KaoQingDetailActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.select.HuiZongChaXunActivity;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

public class ChengbaoManagerFragment extends BaseV4Fragment {
    /**
     * The grid fields are assigned from the layout by ChengbaoManagerFragment_ViewBinding and set
     * back to null by its unbind, so they are valid only between those two calls.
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

    /**
     * Only defers to the superclass; the grids are built once and are not rebuilt or refreshed
     * when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Left empty because all grid content comes from initAllMembersView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewId() {
        // The layout must contain all five RecyclerView ids that the binding class looks up, or
        // binding fails.
        return R.layout.fragment_sall_manager;
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {



        // Each call builds a fresh list and adapter, so the order only decides which warehouse or
        // role read comes first; any of these calls can throw on an empty warehouse list.
        initReclcleView(checkManager, getCheckManagerFunctions());
        initReclcleView(warehouseManager, getWarehouseManagerFunctions());
        initReclcleView(businessManager, getbusinessManagerFunctions());
        initReclcleView(mineDebet, getMineDebet());
        initReclcleView(memberManager, getMemberManager());

    }

    /**
     * The list holds a single attendance entry. A Staff carrying only the logged-in user's id is
     * passed under the key BEAN, so the detail screen receives the current user's id rather than a
     * chosen staff member's.
     */
    private ArrayList<Function> getMemberManager() {
        ArrayList<Function> mlist = new ArrayList<>();
        Bundle bundle = new Bundle();
        Staff staff=new Staff();
        staff.setId(YunXiaoBaoApplication.user.getId());
        bundle.putSerializable("BEAN", staff);
        mlist.add(new Function(R.mipmap.ic_wdkq, "我的考勤", KaoQingDetailActivity.class, bundle));
        return mlist;
    }

    private ArrayList<Function> getMineDebet() {
        ArrayList<Function> mlist = new ArrayList<>();
        mlist.add(new Function(R.mipmap.ic_wdqk, "我的欠款", "app_staff/web_staff/query/debt-query-staff/debt-query-staff-index.html"));
        mlist.add(new Function(R.mipmap.ic_wdyfk, "我的预付款", "app_staff/web_staff/query/advance-query-staff/advance-query-staff-index.html"));
        // This entry is added only when isSaleMan_Car() is true, so the grid shows three or four
        // tiles depending on the role.
        if(YunXiaoBaoApplication.isSaleMan_Car()){
            mlist.add(new Function(R.mipmap.ic_wdqh, "我的欠货", "app_staff/web_staff/query/debt-remainder-summary/debt-remainder-summary-index.html"));
        }
        mlist.add(new Function(R.mipmap.ic_clxy, "陈列协议", "app_staff/web_staff/manage/my-debt/debt-display/debt-display-index.html"));
        return mlist;
    }

    private ArrayList<Function> getbusinessManagerFunctions() {
        ArrayList<Function> mlist = new ArrayList<>();
        mlist.add(new Function(R.mipmap.ic_kehuguanli_sale, "客户管理", CustomerManagerActivity.class));
        mlist.add(new Function(R.mipmap.ic_jiaoyichaxun_sale, "订单查询", "app_staff/web_staff/manage/business-deal/business-deal-index.html"));
        mlist.add(new Function(R.mipmap.ic_jycx_ywy, "交易查询", JiaoYiChaXunActivity.class));
        mlist.add(new Function(R.mipmap.ic_rjjk, "日结交款", RiJieShouKuanActivity.class));
        mlist.add(new Function(R.mipmap.ic_hzcx, "销售汇总", HuiZongChaXunActivity.class));
        // The wid query parameter is the getValue() of the first warehouse, read when the list is
        // built; a later change of warehouse is not reflected until the fragment rebuilds its
        // view.
        mlist.add(new Function(R.mipmap.ic_cbtj2, "承包统计", "app_staff/web_staff/query/contract-total-staff/contract-total-index.html?wid="+YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        Bundle bundle = new Bundle();
        // ChooseCommodityActivity is reused by several tiles and told apart only by the INTEGER
        // extra: 54 here, and 23, 26 and 11 in the warehouse grid.
        bundle.putInt("INTEGER", 54);
        mlist.add(new Function(R.mipmap.ic_cbsp, "承包商品", ChooseCommodityActivity.class, bundle));
        mlist.add(new Function(R.mipmap.ic_cbwlz, "承包往来账", "app_staff/web_staff/manage/contract-current-account/contract-current-account-index.html"));
        return mlist;
    }

    private ArrayList<Function> getWarehouseManagerFunctions() {
        ArrayList<Function> mlist = new ArrayList<>();
        // The INTEGER 23 tile exists only for the isSaleMan_Car role, so the warehouse grid has
        // three or four entries.
        if(YunXiaoBaoApplication.isSaleMan_Car()) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 23);
        mlist.add(new Function(R.mipmap.ic_yhsq, "要货申请", ChooseCommodityActivity.class, bundle));
        }
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER", 26);
        mlist.add(new Function(R.mipmap.ic_thsq, "退货申请", ChooseCommodityActivity.class, bundle2));
        Bundle bundle3= new Bundle();
        bundle3.putInt("INTEGER", 11);
        // Along with mode 11, the first warehouse object itself travels under BEAN, so the target
        // gets the whole warehouse and not just an id.
        bundle3.putSerializable("BEAN", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0));
        mlist.add(new Function(R.mipmap.ic_kcpd, "库存盘点", ChooseCommodityActivity.class, bundle3));
        mlist.add(new Function(R.mipmap.ic_kccx_sale, "库存查询", KuCunQingdanActivity.class));

        return mlist;
    }

    private ArrayList<Function> getCheckManagerFunctions() {
        ArrayList<Function> mlist = new ArrayList<>();
        mlist.add(new Function(R.mipmap.ic_yhjl, "要货记录", "app_staff/web_staff/manage/log-demand/log-demand-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        mlist.add(new Function(R.mipmap.ic_thjl, "退货记录", "app_staff/web_staff/manage/log-return/log-return-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        // Unlike the other three record links, this one fills warehouse_id from getWarehouse_id()
        // instead of getValue().
        mlist.add(new Function(R.mipmap.ic_dpjl, "调拨记录", "app_staff/web_staff/manage/log-allot/log-allot-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getWarehouse_id()));
        mlist.add(new Function(R.mipmap.ic_pdjl, "盘点记录", "app_staff/web_staff/manage/log-check/log-check-index.html?warehouse_id=" + YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue()));
        return mlist;
    }

    /**
     * Four columns for every grid; it is protected, so a subclass can override it to change the
     * column count for all five grids at once.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity, 4);
    }

    /**
     * A new LayoutManager is created per grid because a RecyclerView LayoutManager can be attached
     * to only one RecyclerView at a time.
     */
    private void initReclcleView(RecyclerView recyclerView, ArrayList<Function> mlist) {

        FunctionAdapter mAdapter = new FunctionAdapter(activity, mlist, R.layout.item_function_menu);
        mAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function o) {
                // jump() decides the destination: a non-empty url opens a web view, and otherwise
                // the entry's Activity class is started.
                o.jump();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(newLayoutManager());
        recyclerView.setAdapter(mAdapter);
    }

}
