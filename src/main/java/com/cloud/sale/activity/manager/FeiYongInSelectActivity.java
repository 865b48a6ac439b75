/*
 * Shows a paged, summarised list of FeiYong rows filtered by the period picked in queryTime and
 * the dates in chooseTime, with a grand total in a red bottom bar. getList builds the query from
 * both views and sends it to getCountCostList; the reply fills the list and the total. Changing
 * either view, or receiving a DataRefreshEvent, triggers a refresh, which calls getList again.
 * Tapping a row opens FeiYongInSelectListActivity with the same time filter plus that row's type,
 * so the detail list matches the summary row.
 */
package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FeiYongAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FeiYongInSelectActivity extends BaseListActivity<FeiYong> {
    @BindView(R.id.queryTime)
    QueryTimeView queryTime;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;

    private TextView totalMoney;

    /**
     * Builds the adapter once and stores it in the inherited adapter field, starting empty; rows
     * arrive later through refreshAndLoadUtil.loadSuccess.
     */
    @Override
    public BaseRecyeViewAdapter<FeiYong> getAdapter() {
        adapter = new FeiYongAdapter(activity, new ArrayList<FeiYong>(), R.layout.item_tv2_weight);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<FeiYong>() {
            @Override
            public void onItemClick(View v, FeiYong feiYong) {
                // Ignores a second tap in quick succession so one tap opens only one detail
                // screen.
                if (DoubleClickUtil.isDoubleClick()) return;
                HashMap<String, String> map = new HashMap<>();
                // The tag is turned into text by concatenation, so a view with no tag sends the
                // literal "null".
                map.put("time_type", queryTime.getCheckedView().getTag() + "");
                map.put("type", feiYong.getType());
                // Adds the chosen date range with the same helper getList uses, so the detail
                // query covers the same period as this summary.
                ParamUtil.handleChooseTimeViewParam(chooseTime, map);
                ActivityUtils.FeiYongInSelectListActivity(activity, map);
            }
        });
        return adapter;
    }

    /**
     * Both paging values come from the base list class and are sent as strings; the time
     * parameters are read fresh from the views on each call, so a refresh picks up the current
     * selection.
     */
    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        map.put("time_type", queryTime.getCheckedView().getTag() + "");
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);
        CompanyApiExecute.getInstance().getCountCostList(new NoProgressSubscriber<PageList<FeiYong>>() {
            @Override
            public void onNext(PageList<FeiYong> pageList) {
                // getAll carries the grand total for the whole query, not just this page, and is
                // shown with a currency prefix.
                totalMoney.setText("¥ " + StringFormatUtil.formatDouble(pageList.getAll()));
                refreshAndLoadUtil.loadSuccess(pageList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reports the failure to the paging helper so it can stop its loading state.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_feiyong_list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用");
        setListTitle("费用类型", "总计金额", R.layout.item_tv2_weight, R.color.text_666);
        // Any change of period reloads from the first page rather than filtering the rows already
        // loaded.
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String timeType) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
        // Keeps the text view that addBottomContent returns, so each successful load can write its
        // total into it.
        totalMoney = addBottomContent("合计", R.color.red);
    }


    /**
     * Reloads when a DataRefreshEvent is posted elsewhere, for example after a record is edited.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent) {
        refreshAndLoadUtil.refresh();
    }

}
