/*
 * Shows stock in six tabs: total stock, stock value per warehouse, and four goods lists filtered
 * by a sub type. Each tab is backed by the fragment at the same index in getFragemnts. A
 * WarehousePresenter fetches the summary for the selected tab, either when the tab changes or when
 * a goods list posts a GetCommoditySumParamChangeEvent, and its callback rebuilds the bottom
 * totals bar. A print button, shown on every tab except stock value, fetches the whole filtered
 * list of the current goods tab in one request and passes it to PrintUtil.
 */
package com.cloud.sale.activity.count;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WarehouseValue;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.GetCommoditySumParamChangeEvent;
import com.cloud.sale.fragment.GoodsFragment;
import com.cloud.sale.presenter.WarehousePresenter;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WarehouseCountActivity extends TabLayoutActivity{

    /**
     * Tab 0, sub type 100; goodsFragment1 to goodsFragment4 back tabs 2 to 5 with sub types 101 to
     * 104.
     */
    private GoodsFragment goodsFragment;
    private GoodsFragment goodsFragment1;
    private GoodsFragment goodsFragment2;
    private GoodsFragment goodsFragment3;
    private GoodsFragment goodsFragment4;
    private WarehouseCountFragment warehouseCountFragemnt;

    TextView stockValueTv;
    TextView stockCostTv;

    private WarehousePresenter wareP;

    @Override
    protected void initPageView() {
        super.initPageView();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTitle("库存");

        // The callback clears the bottom bar before adding fields, so each new summary replaces
        // the previous one instead of stacking below it.
        wareP = new WarehousePresenter(new WarehousePresenter.WarehouseAction(){
            @Override
            public void loadWarehouseValueSuccess(WarehouseValue value) {
                super.loadWarehouseValueSuccess(value);
                clearBottomView();
                // The tab is read when the response arrives, not when it was requested; on the
                // stock value tab the cost total is added only for the boss role, and every other
                // tab shows the value alone.
                if(tabLayout.getSelectedTabPosition() == 1)
                {
                    stockValueTv = addBottomContent("总价值", R.color.red);
                    stockValueTv.setText("¥" + StringFormatUtil.formatDouble(value.getAll_price()));
                    if(YunXiaoBaoApplication.isBoss()) {
                        stockCostTv = addBottomContent("总成本", R.color.green);
                        stockCostTv.setText("¥" + StringFormatUtil.formatDouble(value.getAll_cost()));
                    }
                }
                else
                {
                    stockValueTv = addBottomContent("总价值", R.color.red);
                    stockValueTv.setText("¥"+StringFormatUtil.formatDouble(value.getAll_price()));
                }
            }
        });

        btnTV = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        btnTV.setText("打印");
        btnTV.setTextColor(getResources().getColor(R.color.white));
        btnTV.setBackgroundResource(R.drawable.tv_green_corner5);
        btnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                //打印逻辑
                Map<String, String> params = new HashMap<>();
                // The tab position indexes fragments directly, which relies on getTitles and
                // getFragemnts listing the tabs in the same order.
                BaseV4Fragment goodsFragment = fragments.get(tabLayout.getSelectedTabPosition());
                if(goodsFragment instanceof GoodsFragment){
                    params = ((GoodsFragment)goodsFragment).getCommonParams();
                }
                final Warehouse warehouse;
                // A warehouse chosen in the goods list narrows the print to that warehouse and is
                // passed on to the printout; with none, warehouse_id is not sent and null is
                // printed.
                if(goodsFragment instanceof GoodsFragment && ((GoodsFragment)goodsFragment).getWarehouse() != null){
                    warehouse = ((GoodsFragment)goodsFragment).getWarehouse();
                    params.put("warehouse_id", ((GoodsFragment)goodsFragment).getWarehouse().getValue().toString());
                }
                else{
                    warehouse = null;
                }

                //打印时一次取出全部数据
                params.put("firstRow","0");
                // firstRow 0 with listRows Integer.MAX_VALUE asks for every row as a single page,
                // so the printout is not cut at the list's page size.
                params.put("listRows",""+Integer.MAX_VALUE);
                // Status tabs map to a type by subtracting one: tab 2 sends type 1 and tab 5 sends
                // type 4, while tab 0 sends no type.
                if(tabLayout.getSelectedTabPosition() >= 2){
                    params.put("type",""+(tabLayout.getSelectedTabPosition()-1));
                }
                WarehouseApiExecute.getInstance().getALLCommodity(
                        new ProgressSubscriber<PageList<Commodity>>(activity, view) {
                            @Override
                            public void onNext(PageList<Commodity> list) {
                                // The third argument uses the same position-minus-one mapping as
                                // the type filter, so tab 0 passes -1 and tab 3 passes 2.
                                PrintUtil.printWarehouseCommodityList(list.getInfo(), warehouse , tabLayout.getSelectedTabPosition() - 1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }, params);
            }
        });
        // onTabSelected adds or removes this same button on later tab changes.
        addRightButton(btnTV);
    }
    private TextView btnTV;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //打印按钮，库存价值页没有
        if(tab.getPosition()!=1){
            addRightButton(btnTV);
        }else{
            removeRightButton(btnTV);
        }
        //读取该仓库的汇总信息
        if(tab.getPosition() == 1){
            wareP.getCommoditySum(null);
        }else if(fragments.get(tab.getPosition()).isAdded())
        {
            wareP.getCommoditySum(((GoodsFragment)fragments.get(tab.getPosition())).getCurrentGetCommoditySumParam());
        }
        // The summary request is sent before the base class handles the tab change.
        super.onTabSelected(tab);
    }

    @Override
    public String[] getTitles() {
        String[] titles = new String[]{"总库存","库存价值", "正常",
            "临期", "过期", "其它" };
        return titles;
    }


    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        // The order here must match getTitles, since both lists are indexed by tab position.
        ArrayList<BaseV4Fragment> fragments = new  ArrayList();
        //以下是仓库库存用的
        goodsFragment = GoodsFragment.getInsatnce(2);
        goodsFragment.setSubType(100);
        warehouseCountFragemnt = new WarehouseCountFragment();
        //以下是正常 临期  过期 其它
        goodsFragment1 = GoodsFragment.getInsatnce(2);
        goodsFragment1.setSubType(101);
        goodsFragment2 = GoodsFragment.getInsatnce(2);
        goodsFragment2.setSubType(102);
        goodsFragment3 = GoodsFragment.getInsatnce(2);
        goodsFragment3.setSubType(103);
        goodsFragment4 = GoodsFragment.getInsatnce(2);
        goodsFragment4.setSubType(104);
        fragments.add(goodsFragment);
        fragments.add(warehouseCountFragemnt);
        fragments.add(goodsFragment1);
        fragments.add(goodsFragment2);
        fragments.add(goodsFragment3);
        fragments.add(goodsFragment4);
        return fragments;
    }

    /**
     * Goods lists report parameter changes through EventBus, and each change reloads the summary
     * with the new parameters.
     */
    @Subscribe
    public void onEvent(GetCommoditySumParamChangeEvent event)
    {
        //库存价值页取全部类型的汇总
        if(tabLayout.getSelectedTabPosition() == 1) {
            // This writes into the event's own map before it is sent.
            event.params.put("type", "0");
        }
        wareP.getCommoditySum(event.params);
    }
}
