/*
 * Shows four grids of management shortcuts, each a four-column RecyclerView of Function entries
 * whose click calls jump(). It also keeps per-entry badge counts and a red dot in step with server
 * data. An entry points either at an activity class, optionally with a Bundle carrying an int
 * under "INTEGER", or at a relative HTML path. refreshRedPoint requests the bubble counters and
 * posts a ShowRedPointEvent with first argument 0 on the default EventBus. Once the grids have
 * adapters, it writes the counts into the matching entries and redraws them. The refresh runs when
 * the instance is created and on every resume.
 */
package com.cloud.sale.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.bankflow.BankFlowActivity;
import com.cloud.sale.activity.factory.ChooseFacoryActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.cloud.sale.activity.manager.DingHuoHuiActivity;
import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Bubble;
import com.cloud.sale.event.ShowRedPointEvent;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ManagerFragment extends BaseV4Fragment{
    /**
     * The four grids are injected by ManagerFragment_ViewBinding. They stay null until the view is
     * bound, and refreshRedPoint checks for that.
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
     * This refresh starts before any view exists. If the response arrives before binding, the
     * callback only posts the red-dot event, and the badges wait for the refresh in onResume.
     */
    public static ManagerFragment getInstance() {
        ManagerFragment managerFragment = new ManagerFragment();
        managerFragment.refreshRedPoint();
        return managerFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requesting again on every resume keeps the counts current after returning from another
        // screen.
        refreshRedPoint();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_manager;
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // The adapters are attached here, and refreshRedPoint relies on that when it casts each
        // grid's adapter to FunctionAdapter.
        initReclcleView(checkManager,getCheckManagerFunctions());
        initReclcleView(warehouseManager,getWarehouseManagerFunctions());
        initReclcleView(businessManager,getbusinessManagerFunctions());
        initReclcleView(saleManager,getsaleManager());
    }

    @Override
    protected void lazyLoad() {
    }

    private void refreshRedPoint(){
        CompanyApiExecute.getInstance().getBubbleInfo(new NoProgressSubscriber<Bubble>() {
            @Override
            public void onNext(Bubble bubble) {
                // The dot turns on when any of seven counters (add, need, back, count, break1,
                // order, add_order) is positive. pay_order, display_num, change_num and
                // factory_order only set badges below. For example, need=2 with the rest 0 posts
                // true, while all seven at 0 posts false even when pay_order is 5.
                if(bubble.getAdd()>0||bubble.getNeed()>0||bubble.getBack()>0||bubble.getCount()>0||bubble.getBreak1()>0||bubble.getOrder()>0||bubble.getAdd_order()>0){
                    EventBus.getDefault().post(new ShowRedPointEvent(0,true));
                }else{
                    EventBus.getDefault().post(new ShowRedPointEvent(0,false));
                }
                // The binding assigns all four grids together, so checking one covers the three
                // used below.
                if(checkManager==null){
                    return;
                }
                // Each entry is found by calling indexOf with a label-only Function, which only
                // matches if Function.equals compares labels. A missing label gives -1, and
                // list.get(-1) throws IndexOutOfBoundsException. Counts go into the adapter's own
                // list, so notifyDataSetChanged is needed to redraw.
                ArrayList<Function> list = ((FunctionAdapter) checkManager.getAdapter()).getList();
                list.get(list.indexOf(new Function("入库审核"))).redPorint = bubble.getAdd();
                list.get(list.indexOf(new Function("要货审核"))).redPorint = bubble.getNeed();
                list.get(list.indexOf(new Function("退货审核"))).redPorint = bubble.getBack();
                list.get(list.indexOf(new Function("盘点审核"))).redPorint = bubble.getCount();
                list.get(list.indexOf(new Function("报损审核"))).redPorint = bubble.getBreak1();
                list.get(list.indexOf(new Function("待付款"))).redPorint = bubble.getPay_order();
                list.get(list.indexOf(new Function("陈列审核"))).redPorint = bubble.getDisplay_num();
                // This label appears in both the check and sale lists, and only the check-list
                // entry gets the change_num badge.
                list.get(list.indexOf(new Function("组合拆分"))).redPorint = bubble.getChange_num();
                checkManager.getAdapter().notifyDataSetChanged();

                ArrayList<Function> list2 = ((FunctionAdapter) businessManager.getAdapter()).getList();
                list2.get(list2.indexOf(new Function("订单指派"))).redPorint = bubble.getOrder();
                list2.get(list2.indexOf(new Function("厂家订单"))).redPorint = bubble.getFactory_order();
                businessManager.getAdapter().notifyDataSetChanged();

                ArrayList<Function> list3 = ((FunctionAdapter) warehouseManager.getAdapter()).getList();
                list3.get(list3.indexOf(new Function("订单入库"))).redPorint = bubble.getAdd_order();
                warehouseManager.getAdapter().notifyDataSetChanged();
            }
        },null);
    }

    /**
     * 销售管理
     */
    private ArrayList<Function> getsaleManager(){
        // The order of the adds is the display order, filling rows of four.
        ArrayList<Function> functions = new ArrayList<>();
        functions.add(new Function(R.mipmap.ic_khgl,"客户管理", CustomerManagerActivity.class));
        // Passing a String path instead of a class creates a web-page entry. The check list mostly
        // uses this form.
        functions.add(new Function(R.mipmap.ic_zhcf,"组合拆分","boss/web_boss/manage/comb-split/comb-split-index.html"));
        functions.add(new Function(R.mipmap.ic_jyb,"一般费用", FeiYongActivity.class));
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER",16);
        functions.add(new Function(R.mipmap.ic_ckxs,"仓库销售", ChooseCustomerActivity.class,bundle));
        return functions;
    }

    /**
     * 业务管理
     */
    private ArrayList<Function> getbusinessManagerFunctions(){
        ArrayList<Function> functions = new ArrayList<>();
        // Each entry gets its own new Bundle, so no two entries share an extras object.
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER",3);
        functions.add(new Function(R.mipmap.ic_ddzp,"订单指派", OrderListActivity.class,bundle));
        functions.add(new Function(R.mipmap.ic_dhh,"订货会",DingHuoHuiActivity.class));
        functions.add(new Function(R.mipmap.ic_yhls,"银行流水",BankFlowActivity.class));
        functions.add(new Function(R.mipmap.ic_cj,"厂家下单",ChooseFacoryActivity.class));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER",7);
        functions.add(new Function(R.mipmap.ic_cjdd,"厂家订单",FunctionsSecondActivity.class,bundle2));
        functions.add(new Function(R.mipmap.ic_caigou,"采购","boss/web_boss/manage/purchase/purchase-index.html"));
        return functions;
    }

    /**
     * 仓库管理
     */
    private ArrayList<Function> getWarehouseManagerFunctions(){
        ArrayList<Function> functions = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER",9);
        // Four entries open WarehouseListActivity and differ only by icon, label and the INTEGER
        // value (9, 10, 11 or 13) in their bundle.
        functions.add(new Function(R.mipmap.ic_sprk,"商品入库",WarehouseListActivity.class,bundle));
        Bundle bundle0 = new Bundle();
        bundle0.putInt("INTEGER",10);
        // This label must match the lookup in refreshRedPoint, which writes add_order into this
        // entry.
        functions.add(new Function(R.mipmap.ic_ddrk,"订单入库",WarehouseListActivity.class,bundle0));
        Bundle bundle1 = new Bundle();
        bundle1.putInt("INTEGER",11);
        functions.add(new Function(R.mipmap.ic_kcpd,"库存盘点",WarehouseListActivity.class,bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER",12);
        functions.add(new Function(R.mipmap.ic_kcdp,"库存调拨",ChooseCommodityActivity.class,bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putInt("INTEGER",13);
        functions.add(new Function(R.mipmap.ic_hwbs,"货物报损",WarehouseListActivity.class,bundle3));
        functions.add(new Function(R.mipmap.ic_kcqd,"库存清单",KuCunQingdanActivity.class));
        return functions;
    }

    /**
     * 审核管理
     */
    private ArrayList<Function> getCheckManagerFunctions(){
        ArrayList<Function> functions = new ArrayList<>();
        // The labels in this list are the keys refreshRedPoint searches for. Renaming one without
        // changing that lookup makes the lookup throw.
        functions.add(new Function(R.mipmap.ic_rksh,"入库审核","boss/web_boss/manage/audit-stockin/audit-stockin-index.html"));
        functions.add(new Function(R.mipmap.ic_yhsh,"要货审核","boss/web_boss/manage/audit-demand/audit-demand-index.html"));
        functions.add(new Function(R.mipmap.ic_thcx1,"退货审核","boss/web_boss/manage/audit-return/audit-return-index.html"));
        functions.add(new Function(R.mipmap.ic_pdsh,"盘点审核","boss/web_boss/manage/audit-check/audit-check-index.html"));
        functions.add(new Function(R.mipmap.ic_bssh,"报损审核","boss/web_boss/manage/audit-breakage/audit-breakage-index.html"));
        functions.add(new Function(R.mipmap.ic_dfk,"待付款",PayOrdersListActivity.class));
        functions.add(new Function(R.mipmap.ic_clsh,"陈列审核","boss/web_boss/manage/audit-display/audit-display-index.html"));
        functions.add(new Function(R.mipmap.ic_zhcfsh,"组合拆分","boss/web_boss/manage/manage-audit/comb-split-index.html"));
        return functions;
    }

    /**
     * Four-column grid using the host activity as context. It is called once per grid, because a
     * LayoutManager cannot be attached to two RecyclerViews.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity,4);
    }

    private  void initReclcleView(RecyclerView recyclerView, ArrayList<Function> list){
        FunctionAdapter adapter = new FunctionAdapter(activity,list,R.layout.item_function_menu);
        // A click runs the item's own jump(), so the grid needs no per-entry switch.
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View v, Function function) {
                function.jump();
            }
        });
        // Turning off nested scrolling leaves scroll gestures to any enclosing scrolling parent
        // instead of the grid.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(newLayoutManager());
        recyclerView.setAdapter(adapter);
    }
}
