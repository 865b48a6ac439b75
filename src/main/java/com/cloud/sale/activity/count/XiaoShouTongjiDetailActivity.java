/*
 * Shows the sales rows of one commodity under the filter handed over by the sales list, with total
 * sales and, for the boss, total profit in a bottom bar. The intent supplies the commodity and the
 * filter map. getList adds the paging values and the commodity id to that map and uses it for both
 * the list request and the totals request.
 */
package com.cloud.sale.activity.count;

import android.os.Bundle;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter_XSTJ;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CountInfo;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class XiaoShouTongjiDetailActivity extends BaseListActivity<Commodity> {

    Commodity commodity;
    HashMap<String, String> map;
    private TextView allPrice;
    private TextView allProfit;

    /**
     * Without a commodity, false is returned and the base initialisation is skipped, since getList
     * needs the commodity's id.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        //入参：商品以及筛选参数
        commodity = (Commodity)bundle.getSerializable("BEAN");
        map = (HashMap<String, String>) bundle.getSerializable("MAP");
        if(commodity == null)
            return false;
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        adapter = new CommodityAdapter_XSTJ(activity, new ArrayList<Commodity>(), R.layout.item_commodity_xstj);
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // A missing filter map is allowed; an empty one is created so the paging keys can still be
        // sent.
        if(map == null)
            map = new HashMap<>();

        // The same map is reused for every page, so these keys are overwritten on each call rather
        // than accumulating.
        map.put("firstRow", ""+firstRow);
        map.put("listRows", ""+listRows);
        //商品Id
        map.put("commodity", commodity.getValue().toString());
        OrderApiExecute.getInstance().getCommodityListByCommodityId(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
        // Totals are fetched only with the first page (firstRow 0), and that request receives the
        // same map, paging keys included.
        if(firstRow == 0) {
            CommodityApiExecute.getInstance().getProfit(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    allPrice.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
                    // allProfit is created only for the boss in initPageView, so this check also
                    // keeps it from being used while null.
                    if (YunXiaoBaoApplication.isBoss()) {
                        allProfit.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
                    }
                }
            }, map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        allPrice = addBottomContent("总销售", R.color.red);
        if (YunXiaoBaoApplication.isBoss()) {
            allProfit = addBottomContent("总利润",R.color.green);
        }
    }
}
