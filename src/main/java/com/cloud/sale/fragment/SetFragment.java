/*
 * Builds a settings screen of four grids of shortcuts. Each bound RecyclerView gets a list of
 * Function entries laid out four per row, and tapping an entry calls its jump(). An entry pairs an
 * icon and a label with a path string or an Activity class, and several entries also take a Bundle
 * holding an integer under key INTEGER. Setup runs in initAllMembersView, which needs the four
 * views already bound.
 */
package com.cloud.sale.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.factory.FacoryListActivity;
import com.cloud.sale.activity.set.BrandManagerActivity;
import com.cloud.sale.activity.set.CarSetActivity;
import com.cloud.sale.activity.set.FeiYongTypeActivity;
import com.cloud.sale.activity.set.UnitManagerActivity;
import com.cloud.sale.activity.set.WeChatMerchantListActivity;
import com.cloud.sale.activity.set.WechatSendPartnerActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateTypeActivity;
import com.cloud.sale.activity.set.share.ShareEnterActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;

import java.util.ArrayList;

public class SetFragment extends BaseV4Fragment {

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static SetFragment getInstance() {
        return new SetFragment();
    }

    @BindView(R.id.baseSet)
    RecyclerView baseSet;
    @BindView(R.id.goodsSet)
    RecyclerView goodsSet;
    @BindView(R.id.moneySet)
    RecyclerView moneySet;
    @BindView(R.id.customerSet)
    RecyclerView customerSet;

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        // Each builder feeds exactly one grid, in the same order as the bound fields.
        initReclcleView(baseSet, getBaseSetFunctions());
        initReclcleView(goodsSet, getGoodsSetFunctions());
        initReclcleView(moneySet, getMoneySetFunctions());
        initReclcleView(customerSet, getCustomerSetFunctions());
    }

    /**
     * Wraps the list in a FunctionAdapter with item_function_menu, forwards each click to jump(),
     * turns off nested scrolling, and then sets a fresh four-column layout manager before the
     * adapter.
     */
    private void initReclcleView(RecyclerView view, ArrayList<Function> functions) {
        FunctionAdapter functionAdapter = new FunctionAdapter(activity, functions, R.layout.item_function_menu);
        functionAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View view, Function function) {
                function.jump();
            }
        });
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(newLayoutManager());
        view.setAdapter(functionAdapter);
    }

    private ArrayList<Function> getBaseSetFunctions() {
        ArrayList<Function> functions = new ArrayList<Function>();
                // Each entry that takes extras gets its own Bundle: the first entry carries 2 and
                // the second carries 1.
                Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 2);
        functions.add(new Function(R.mipmap.ic_gsxx,
                "基本设置", FunctionsSecondActivity.class,bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putInt("INTEGER", 1);
        functions.add(new Function(R.mipmap.ic_cksz,
                "人员设置", FunctionsSecondActivity.class,bundle1));

        // The last two entries take no Bundle; one opens an Activity and the other uses a path
        // string.
        functions.add(new Function(R.mipmap.ic_cjgl_big,
                "厂家设置",  FacoryListActivity.class));

        functions.add(new Function(R.mipmap.ic_gys,
                "供应商", "boss/web_boss/setting/dealer-setting/dealer-setting-index.html"));
        return functions;
    }

    /**
     * This layout must contain the four grid ids bound above.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_set;
    }

    /**
     * Six entries, so this grid takes two rows: four in the first and two in the second.
     */
    private ArrayList<Function> getGoodsSetFunctions() {
        ArrayList<Function> functions = new ArrayList<Function>();
        functions.add(new Function(R.mipmap.ic_jldw,
                "计量单位", UnitManagerActivity.class));
        functions.add(new Function(R.mipmap.ic_splx,
                "商品类型", "boss/web_boss/setting/goods-setting/goods-classify-index.html"));
        functions.add(new Function(R.mipmap.ic_pbsz,
                "品牌设置", BrandManagerActivity.class));


        // ChooseCommodityActivity is used twice in this group, with 7 and then 52;
        // FunctionsSecondActivity appears here with 8, and in the base group with 2 and 1.
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", 7);
        functions.add(new Function(R.mipmap.ic_spxx,
                "商品信息", ChooseCommodityActivity.class,bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putInt("INTEGER", 8);
        functions.add(new Function(R.mipmap.ic_sjsz,
                "售价设置",  FunctionsSecondActivity.class,bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("INTEGER", 52);
        functions.add(new Function(R.mipmap.ic_xcxsp,
                "商城商品",  ChooseCommodityActivity.class,bundle2));
        return functions;
    }

    /**
     * Seven entries, which fill one full row and three cells of a second.
     */
    private ArrayList<Function> getMoneySetFunctions() {
        ArrayList<Function> functions = new ArrayList<Function>();
        functions.add(new Function(R.mipmap.ic_gzmb,
                "工资模板", SalaryTemplateTypeActivity.class));
        functions.add(new Function(R.mipmap.ic_fysz,
                "费用设置", FeiYongTypeActivity.class));
        functions.add(new Function(R.mipmap.ic_clsz,
                "车辆设置", CarSetActivity.class));
        functions.add(new Function(R.mipmap.ic_gzsz,
                "人员工资", "boss/web_boss/setting/staff-salary/staff-salary-index.html"));
        functions.add(new Function(R.mipmap.ic_fxsz,
                "分享设置", ShareEnterActivity.class));
        functions.add(new Function(R.mipmap.ic_gysfy,
                "供应商费用", "boss/web_boss/setting/costs-setting/costs-setting-index.html"));
        // Built into a local variable because its flag field can only be set after construction.
        Function function = new Function(R.mipmap.ic_cbsz,
                "承包设置", "boss/web_boss/setting/contract-setting/contract-setting-index.html");
        // Only this entry gets a flagResId, so it alone has ic_menu_vip set as its flag resource.
        function.flagResId = R.drawable.ic_menu_vip;
        functions.add(function);
        return functions;
    }

    /**
     * Five entries: three path strings, then two Activity classes, with the fifth entry starting a
     * second row.
     */
    private ArrayList<Function> getCustomerSetFunctions() {
        ArrayList<Function> functions = new ArrayList<Function>();
        functions.add(new Function(R.mipmap.ic_khfl,
                "客户分类", "boss/web_boss/setting/client-setting/client-classify-index.html"));
        functions.add(new Function(R.mipmap.ic_bflx,
                "拜访路线", "boss/web_boss/setting/route/route-index.html"));
        functions.add(new Function(R.mipmap.ic_khfp,
                "客户分配", "boss/web_boss/setting/allot-client/staff-list.html"));

        functions.add(new Function(R.mipmap.ic_pspd,
                "配送配对", WechatSendPartnerActivity.class));

        functions.add(new Function(R.mipmap.ic_xcxgl,
                "小程序关联", WeChatMerchantListActivity.class));
        return functions;
    }

    /**
     * Does nothing, because the grids come from fixed lists built in initAllMembersView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Returns a new GridLayoutManager on each call, because one manager cannot be attached to two
     * RecyclerViews.
     */
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity, 4);
    }
}
