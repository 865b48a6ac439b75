/*
 * Loads and shows a paged list of bank transactions of one type, filtered by a time range. The
 * filter comes from two views: a QueryTimeView preset and a ChooseTimeView date range. Changing
 * either control, or receiving a DataRefreshEvent, calls refreshAndLoadUtil.refresh. That leads
 * back to getList, whose result or failure is handed back to refreshAndLoadUtil.
 */
package com.cloud.sale.activity.bankflow;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.BankFlowAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.BankFlow;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BankFlowFragment extends BaseListFragment {

    /**
     * The type is set straight on the field rather than through fragment arguments, so instances
     * must be created through this factory; BankFlowActivity passes 1 or 2.
     */
    public static BankFlowFragment getInsatnce(int type) {
        BankFlowFragment fragment = new BankFlowFragment();
        fragment.type = type;
        return fragment;
    }

    private int type;

    @BindView(R.id.queryTime)
    QueryTimeView queryTime;

    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;

    @Override
    protected BaseRecyeViewAdapter getAdapter() {
        adapter = new BankFlowAdapter(activity, new ArrayList(), R.layout.item_bankflow);
        isVisible = true;
        return adapter;
    }


    @Override
    public void getList(final int listRows, int firstRows) {
        Map map = new HashMap();
        map.put("firstRow", "" + listRows);
        map.put("listRows", "" + firstRows);
        // Type keeps each tab's list limited to its own category.
        map.put("type", "" + type);

        // The preset period is read from the tag of whichever option is checked, so every option
        // view needs a tag the server understands.
        map.put("time_type", "" + queryTime.getCheckedView().getTag());
        // The custom date range from chooseTime is added to the same request map by ParamUtil.
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);

        CompanyApiExecute.getInstance().getBankFlowList(new NoProgressSubscriber<PageList<BankFlow>>() {
            @Override
            public void onNext(PageList<BankFlow> pageList) {
                // A loaded page goes to refreshAndLoadUtil, which owns appending or replacing rows
                // and ending the refresh state.
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // loadFailer runs after the default error handling, so the loading state is
                // cleared even when the request fails.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);


        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String params) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_bankflow;
    }


    /**
     * Refreshes when a DataRefreshEvent arrives, for example the one AddBankFlowActivity posts
     * after a successful save.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

}
