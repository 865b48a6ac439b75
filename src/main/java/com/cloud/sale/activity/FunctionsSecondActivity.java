/*
 * Shows a two-column grid of function shortcuts whose contents and title depend on an integer type
 * (1 to 8) passed in the launching intent. initIntent reads the type, then initPageView fills the
 * shared functions list, builds the adapter over it and wires each tap to the entry's jump(). Each
 * entry either names an activity class (sometimes with a Bundle carrying an "INTEGER" sub-type) or
 * a relative web path. For types 5 and 7, onResume asks the server for counts and writes them onto
 * matching entries as badge values, then redraws the grid.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.count.CommodityCountActivity;
import com.cloud.sale.activity.count.XiaoSouTongjiActivity;
import com.cloud.sale.activity.factory.FactoryOrderListActivity;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.activity.set.BaiFangHintSetActivity;
import com.cloud.sale.activity.set.CompanyInfoActivity;
import com.cloud.sale.activity.set.KaoQingSetActivity;
import com.cloud.sale.activity.set.RiJiePrintSetactivity;
import com.cloud.sale.activity.set.SellPrintSetActivity;
import com.cloud.sale.activity.set.ShouKuanSetActivity;
import com.cloud.sale.activity.set.StaffManagerActivity;
import com.cloud.sale.activity.set.XiaoSouSetActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Bubble;
import com.cloud.sale.bean.FactoryOrderBubble;
import com.cloud.sale.fragment.Function;
import com.cloud.sale.fragment.FunctionAdapter;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;

public class FunctionsSecondActivity extends BaseSubActivity {

    /**
     * Injected by ButterKnife from the layout returned by initPageLayoutID; it is read again in
     * the asynchronous badge callbacks, which expect the adapter set in initPageView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Selects both the title and the entry set; 1 is used when the caller's bundle lacks the
     * "INTEGER" key.
     */
    int type = 1;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The type travels nested under the "BUNDLE" extra rather than as a top-level intent
        // extra, so callers must wrap it the same way.
        type = getIntent().getBundleExtra("BUNDLE").getInt("INTEGER", 1);
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // getTitleByType and initFunctions both read type, so type must already be set by
        // initIntent before this runs.
        setTitle(getTitleByType());

        // The list is filled before the adapter is built so that the grid shows the entries on its
        // first layout.
        initFunctions();
        FunctionAdapter adapter = new FunctionAdapter(activity, functions, R.layout.item_function_second);
        // Taps delegate navigation to the entry itself; this activity does not decide between
        // opening an activity and opening a web page.
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Function>() {
            @Override
            public void onItemClick(View itemView, Function item) {
                item.jump();
            }
        });
        // Two columns, so for example the eight review entries of type 5 lay out as four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Initialized at construction, so it exists before initPageView uses it even though it is
     * declared below that method.
     */
    ArrayList<Function> functions = new ArrayList<>();

    private void initFunctions() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates;
        // a type outside 1 to 8 leaves it empty.
        functions.clear();
        if (type == 1) {//1人员设置
            // Each staff entry carries its own Bundle with a distinct "INTEGER" (2, 4, 5, 6, 7) so
            // the shared StaffManagerActivity knows which role to list; the second entry instead
            // opens a web path and has no bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("INTEGER", 2);
            functions.add(new Function(R.mipmap.ic_zlsz_big, "助理设置", StaffManagerActivity.class, bundle));
            functions.add(new Function(R.mipmap.ic_kgsz_big, "库管设置", "boss/web_boss/setting/base-setting-person/kg-setting/index.html"));
            Bundle bundle4 = new Bundle();
            bundle4.putInt("INTEGER", 4);
            functions.add(new Function(R.mipmap.ic_cxywy_big, "车销业务员", StaffManagerActivity.class, bundle4));
            Bundle bundle5 = new Bundle();
            bundle5.putInt("INTEGER", 5);
            functions.add(new Function(R.mipmap.ic_pdywy_big, "跑单业务员", StaffManagerActivity.class, bundle5));
            Bundle bundle6 = new Bundle();
            bundle6.putInt("INTEGER", 6);
            functions.add(new Function(R.mipmap.ic_psywy_big, "配送业务员", StaffManagerActivity.class, bundle6));
            Bundle bundle7 = new Bundle();
            bundle7.putInt("INTEGER", 7);
            functions.add(new Function(R.mipmap.ic_yyy_big, "营业员", StaffManagerActivity.class, bundle7));
        } else if (type == 2) {//2基本设置
            // Two entries in this group are added only when isBoss() is true, so non-boss users
            // see six entries instead of eight.
            if (YunXiaoBaoApplication.isBoss()) {
                functions.add(new Function(R.mipmap.ic_gsxx_big, "公司信息", CompanyInfoActivity.class));
            }
            functions.add(new Function(R.mipmap.ic_cksz_big, "仓库设置", "boss/set/warehouse/index.html"));
            if (YunXiaoBaoApplication.isBoss())
                functions.add(new Function(R.mipmap.ic_sksz_big, "收款设置", ShouKuanSetActivity.class));
            functions.add(new Function(R.mipmap.ic_xssz_big, "销售设置", XiaoSouSetActivity.class));
            functions.add(new Function(R.mipmap.ic_xsdy_big, "销售打印", SellPrintSetActivity.class));
            functions.add(new Function(R.mipmap.ic_rjdy_big, "日结打印", RiJiePrintSetactivity.class));
            functions.add(new Function(R.mipmap.ic_kqsz_big, "考勤设置", KaoQingSetActivity.class));
            functions.add(new Function(R.mipmap.ic_bftx_big, "拜访提醒", BaiFangHintSetActivity.class));
        } else if (type == 3) {//3销售查询
            functions.add(new Function(R.mipmap.ic_xscx_big, "销售查询", "boss/web_boss/query/sales/sales-index.html"));
            functions.add(new Function(R.mipmap.ic_xsth_big, "销售退货", "boss/web_boss/query/sales-return/sales-return-index.html"));
            functions.add(new Function(R.mipmap.ic_qhcx_big, "欠货查询", "boss/web_boss/query/sales-debt/sales-debt-index.html"));
            functions.add(new Function(R.mipmap.ic_dhhcx_big, "订货会查询", "boss/web_boss/query/sales-ordering/sales-ordering-index.html"));
            functions.add(new Function(R.mipmap.ic_hhcx_big, "还货查询", "boss/web_boss/query/sales-repay/sales-repay-index.html"));
            functions.add(new Function(R.mipmap.ic_cxdd_big, "撤销订单", "boss/web_boss/query/sales-cancel/sales-cancel-index.html"));
        } else if (type == 4) {//4商品查询
            functions.add(new Function(R.mipmap.ic_rkcx_big, "入库查询", "boss/web_boss/query/goods-stockin/goods-stockin-index.html"));
            functions.add(new Function(R.mipmap.ic_yhcx_big, "要货查询", "boss/web_boss/query/goods-demand/goods-demand-index.html"));
            functions.add(new Function(R.mipmap.ic_thcx1_big, "退货查询", "boss/web_boss/query/goods-return/goods-return-index.html"));
            functions.add(new Function(R.mipmap.ic_pdcx_big, "盘点查询", "boss/web_boss/query/goods-check/goods-check-index.html"));
            functions.add(new Function(R.mipmap.ic_bscx_big, "报损查询", "boss/web_boss/query/goods-breakage/goods-breakage-index.html"));
            functions.add(new Function(R.mipmap.ic_dpcx_big, "调拨查询", "boss/web_boss/query/goods-allot/goods-allot-index.html"));
        } else if (type == 5) {//5审核
            // The role test here decides which labels exist; refreshRedPoint repeats the same test
            // and must keep matching it, or its label lookups fail.
            if (YunXiaoBaoApplication.isAssistant()) {
                //要货审核、退货审核、待付款、陈列审核
                functions.add(new Function(R.mipmap.ic_yhsh, "要货审核", "boss/web_boss/manage/audit-demand/audit-demand-index.html"));
                functions.add(new Function(R.mipmap.ic_thcx1_big, "退货审核", "boss/web_boss/manage/audit-return/audit-return-index.html"));
                functions.add(new Function(R.mipmap.ic_dfk, "待付款", PayOrdersListActivity.class));
                functions.add(new Function(R.mipmap.ic_clsh, "陈列审核", "boss/web_boss/manage/audit-display/audit-display-index.html"));
            } else {
                //入库审核、要货审核、退货审核、盘点审核、报损审核、待付款、陈列审核、组合拆分
                functions.add(new Function(R.mipmap.ic_rksh, "入库审核", "boss/web_boss/manage/audit-stockin/audit-stockin-index.html"));
                functions.add(new Function(R.mipmap.ic_yhsh, "要货审核", "boss/web_boss/manage/audit-demand/audit-demand-index.html"));
                functions.add(new Function(R.mipmap.ic_thcx1_big, "退货审核", "boss/web_boss/manage/audit-return/audit-return-index.html"));
                functions.add(new Function(R.mipmap.ic_pdcx_big, "盘点审核", "boss/web_boss/manage/audit-check/audit-check-index.html"));
                functions.add(new Function(R.mipmap.ic_bscx_big, "报损审核", "boss/web_boss/manage/audit-breakage/audit-breakage-index.html"));
                functions.add(new Function(R.mipmap.ic_dfk, "待付款", PayOrdersListActivity.class));
                functions.add(new Function(R.mipmap.ic_clsh, "陈列审核", "boss/web_boss/manage/audit-display/audit-display-index.html"));
                functions.add(new Function(R.mipmap.ic_zhcfsh, "组合拆分", "boss/web_boss/manage/manage-audit/comb-split-index.html"));
            }
        } else if (type == 6) {//6统计
            functions.add(new Function(R.mipmap.ic_spcx_big, "商品查询", CommodityCountActivity.class));
            functions.add(new Function(R.mipmap.ic_xstj_big, "销售统计", XiaoSouTongjiActivity.class));
            // Passes sub-type 6 to ChooseCommodityActivity, which is not one of the imported
            // classes, so it resolves from this same package.
            Bundle bundle = new Bundle();
            bundle.putInt("INTEGER", 6);
            functions.add(new Function(R.mipmap.ic_dptj_big, "单品统计", ChooseCommodityActivity.class, bundle));
        } else if (type == 7) {
            //已下单、待发货、待确认、已发货、已完成、已撤销
            Bundle bundle2 = new Bundle();
            bundle2.putInt("INTEGER", 2);
            functions.add(new Function(R.mipmap.ic_csdd_yxd, "已下单", FactoryOrderListActivity.class, bundle2));
            Bundle bundle3 = new Bundle();
            bundle3.putInt("INTEGER", 3);
            functions.add(new Function(R.mipmap.ic_csdd_dfh, "待发货", FactoryOrderListActivity.class, bundle3));
            Bundle bundle4 = new Bundle();
            bundle4.putInt("INTEGER", 4);
            functions.add(new Function(R.mipmap.ic_csdd_dqr, "待确认", FactoryOrderListActivity.class, bundle4));
            Bundle bundle5 = new Bundle();
            bundle5.putInt("INTEGER", 5);
            functions.add(new Function(R.mipmap.ic_csdd_yfh, "已发货", FactoryOrderListActivity.class, bundle5));
            Bundle bundle6 = new Bundle();
            bundle6.putInt("INTEGER", 6);
            functions.add(new Function(R.mipmap.ic_csdd_ywc, "已完成", FactoryOrderListActivity.class, bundle6));
            Bundle bundle7 = new Bundle();
            bundle7.putInt("INTEGER", 1);
            functions.add(new Function(R.mipmap.ic_csdd_ycx, "已撤销", FactoryOrderListActivity.class, bundle7));
        } else if (type == 8) {//8基本设置
            functions.add(new Function(R.mipmap.ic_tssj_big, "特殊售价", "boss/web_boss/setting/special-price/special-price-index.html"));
            functions.add(new Function(R.mipmap.ic_xssz2_big, "限时售价", "boss/web_boss/homepage/timelimit-price/timelimit-price-index.html"));
            functions.add(new Function(R.mipmap.ic_xlsz_big, "限量售价", "boss/web_boss/homepage/limited/limited-index.html"));
            functions.add(new Function(R.mipmap.ic_yhq_big, "优惠券", "boss/web_boss/homepage/coupon/coupon-index.html"));
        }
    }

    /**
     * Falls back to an empty title for any type without a case, matching the empty list that
     * initFunctions builds then.
     */
    private String getTitleByType() {
        String title = "";
        switch (type) {
            case 1:
                title = "人员设置";
                break;
            case 2:
                title = "基本设置";
                break;
            case 3:
                title = "销售查询";
                break;
            case 4:
                title = "商品查询";
                break;
            case 5:
                title = "审核";
                break;
            case 6:
                title = "统计";
                break;
            case 7:
                title = "厂商订单";
                break;
            case 8:
                title = "基本设置";
                break;
            default:
                break;
        }
        return title;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_functions_second;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, not only on creation, keeps badge counts current after the user
        // returns from a detail screen.
        if (type == 5 || type == 7) {// 审核 厂商订单
            refreshRedPoint();
        }
    }

    /**
     * Both branches find entries with indexOf on a Function built from the label alone, so the
     * lookup depends on Function's equality matching on that label; a missing label gives -1 and
     * get(-1) throws.
     */
    private void refreshRedPoint() {
        if (type == 7) {
            FactoryApiExecute.getInstance().countOrderInfo(new NoProgressSubscriber<FactoryOrderBubble>() {
                @Override
                public void onNext(FactoryOrderBubble info) {
                    // Only the two states with server counts (check and send) get badges; the
                    // other order entries keep their existing value.
                    functions.get(functions.indexOf(new Function("待确认"))).redPorint = info.getCheck();
                    functions.get(functions.indexOf(new Function("已发货"))).redPorint = info.getSend();
                    // Badge values are written onto the list objects directly, so the adapter must
                    // be told to rebind to show them.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }, null);
        } else {
            CompanyApiExecute.getInstance().getBubbleInfo(new NoProgressSubscriber<Bubble>() {
                @Override
                public void onNext(Bubble info) {
                    // This local list comes from the adapter and shadows the field; the type 7
                    // branch above uses the field instead.
                    ArrayList<Function> functions = ((FunctionAdapter) recyclerView.getAdapter()).getList();
                    // The assistant branch sets badges only on the four entries that initFunctions
                    // adds for assistants, since looking up any other label would fail.
                    if (YunXiaoBaoApplication.isAssistant()) {
                        functions.get(functions.indexOf(new Function("要货审核"))).redPorint = info.getNeed();
                        functions.get(functions.indexOf(new Function("退货审核"))).redPorint = info.getBack();
                        functions.get(functions.indexOf(new Function("待付款"))).redPorint = info.getPay_order();
                        functions.get(functions.indexOf(new Function("陈列审核"))).redPorint = info.getDisplay_num();
                    } else {
                        functions.get(functions.indexOf(new Function("入库审核"))).redPorint = info.getAdd();
                        functions.get(functions.indexOf(new Function("要货审核"))).redPorint = info.getNeed();
                        functions.get(functions.indexOf(new Function("退货审核"))).redPorint = info.getBack();
                        functions.get(functions.indexOf(new Function("盘点审核"))).redPorint = info.getCount();
                        functions.get(functions.indexOf(new Function("报损审核"))).redPorint = info.getBreak1();
                        functions.get(functions.indexOf(new Function("待付款"))).redPorint = info.getPay_order();
                        functions.get(functions.indexOf(new Function("陈列审核"))).redPorint = info.getDisplay_num();
                        functions.get(functions.indexOf(new Function("组合拆分"))).redPorint = info.getChange_num();
                    }
                    // One full refresh after all counts are assigned, rather than a redraw per
                    // entry.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }, null);
        }
    }
}
