/*
 * Lists the individual FeiYong records matching a filter map received in the launch bundle, with
 * the total shown in a red bottom bar. getList adds paging values to that map and queries
 * getCostList. Tapping a row loads that record's full content with getCostContent and opens the
 * add-and-edit screen with it. A toolbar button opens the same screen with no record, for a new
 * entry. A DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FeiYongInSelectAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FeiYongInSelectListActivity extends BaseListActivity<FeiYong> {
    private TextView totalMoney;
    /**
     * Holds the filter read from the "MAP" extra and is reused by every getList call, so paging
     * keys written into it stay between loads.
     */
    HashMap<String, String> map;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // The extra must be a HashMap, or this cast throws; a missing extra leaves the field null,
        // which getList handles.
        map = (HashMap<String, String>) bundle.getSerializable("MAP");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<FeiYong> getAdapter() {
        adapter = new FeiYongInSelectAdapter(activity, new ArrayList<FeiYong>(), R.layout.item_tv2);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<FeiYong>() {
            @Override
            public void onItemClick(View v, FeiYong feiYong) {
                if (DoubleClickUtil.isDoubleClick()) return;
                // This local map hides the field, so the record lookup sends only the id and not
                // the list filter.
                Map<String, String> map = new HashMap<>();
                map.put("id", feiYong.getId());
                // ProgressSubscriber is used without a type argument, so the reply arrives as
                // Object and is cast to FeiYong before it is passed on.
                CompanyApiExecute.getInstance().getCostContent(new ProgressSubscriber(activity) {
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.FeiYongAddAndEditActivity(activity, (FeiYong) o);
                    }
                }, map);


            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // Falls back to an empty filter when the screen was started without one, so the query
        // sends only the paging values.
        if (map == null) map = new HashMap<>();
        // Overwrites the paging values from the previous call; all other filter keys stay as
        // received.
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        CompanyApiExecute.getInstance().getCostList(new NoProgressSubscriber<PageList<FeiYong>>() {
            @Override
            public void onNext(PageList<FeiYong> pageList) {
                // The total covers the whole filtered query, and getAll supplies it.
                totalMoney.setText("¥ " + StringFormatUtil.formatDouble(pageList.getAll()));
                refreshAndLoadUtil.loadSuccess(pageList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_feiyong_list_inselect;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用");
        setListTitle("费用类型", "金额");
        // The toolbar button is inflated with no parent, so the layout's own root parameters do
        // not apply until addRightButton attaches it.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        textView.setText("记一笔");
        textView.setBackgroundResource(R.drawable.tv_red_corner5);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) return;
                // Passing null starts the add-and-edit screen with no existing record.
                ActivityUtils.FeiYongAddAndEditActivity(activity, null);

            }
        });
        addRightButton(textView);
        totalMoney = addBottomContent("合计", R.color.red);
    }


    /**
     * Refreshes the list when an event is posted, such as after a save in the add-and-edit screen.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent) {
        refreshAndLoadUtil.refresh();
    }

}
