/*
 * Shows a paged list of expense records filtered by a period tab and a date range, with a total
 * shown at the bottom. The base list activity calls getAdapter for the adapter and getList for
 * each page load. getList builds the request from the queryTime tag and the chooseTime range, and
 * limits users who are neither boss nor assistant to their own staff_id. Results go to
 * refreshAndLoadUtil, whose refresh() is also called by the period and date listeners and by any
 * DataRefreshEvent. Tapping a row fetches the full record before opening the add/edit screen, and
 * the toolbar button opens that screen empty for a new entry.
 */
package com.cloud.sale.activity.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.FeiYongAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.FeiYong;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FeiYongActivity extends BaseListActivity<FeiYong> {

    @BindView(R.id.queryTime)
    QueryTimeView queryTime;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    private TextView totalMoney;

    @Override
    public BaseRecyeViewAdapter<FeiYong> getAdapter() {
        // The adapter starts with an empty list, and a tap on a row is handled by the listener
        // below.
        adapter = new FeiYongAdapter(activity, new ArrayList<FeiYong>(), R.layout.item_tv3);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<FeiYong>() {
            @Override
            public void onItemClick(View itemView, final FeiYong item) {
                // A tap that DoubleClickUtil flags as a repeat is ignored, so one tap starts only
                // one detail request.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                Map<String,String> requestMap=new HashMap<>();
                requestMap.put("id",item.getId());
                // The record is fetched again by id rather than passing the row item on. The
                // response is cast to FeiYong and handed to the edit screen.
                CompanyApiExecute.getInstance().getCostContent(new ProgressSubscriber(activity){
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.FeiYongAddAndEditActivity(activity,(FeiYong)o);
                    }
                },requestMap);

            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow,int listRows) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("firstRow", "" + firstRow);
        requestMap.put("listRows", "" + listRows);
        // The checked tab's tag, turned into text, selects the period. getCheckedView must not
        // return null here, or this line throws.
        requestMap.put("time_type", queryTime.getCheckedView().getTag()+"");

        ParamUtil.handleChooseTimeViewParam(chooseTime,requestMap);

        // Only the boss and the assistant see every staff member's costs. Other users get their
        // own id added as staff_id.
        if(!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant()) {
            requestMap.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        }

        CompanyApiExecute.getInstance().getCostList(new NoProgressSubscriber<PageList<FeiYong>>() {
            @Override
            public void onNext(PageList<FeiYong> feiYongPageList) {
                // The page's getAll() value is formatted by formatDouble behind a ¥ sign. It
                // overwrites the total on every successful load.
                totalMoney.setText("¥ "+ StringFormatUtil.formatDouble(feiYongPageList.getAll()));
                refreshAndLoadUtil.loadSuccess(feiYongPageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, and then the loader is told that
                // the load failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        },requestMap);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("一般费用");
        setListTitle("费用类型", "业务员", "金额");
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        tv.setText("记一笔");
        tv.setBackgroundResource(R.drawable.tv_red_corner5);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Passing null tells the edit screen to create a new record.
                ActivityUtils.FeiYongAddAndEditActivity(activity,null);

            }
        });
        addRightButton(tv);
        // Changing the period tab or the date range reloads the list through refresh().
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String start) {
                refreshAndLoadUtil.refresh();
            }
        });
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });

        // totalMoney is first assigned here, and getList's success handler writes to it.
        totalMoney = addBottomContent("合计", R.color.red);
    }

    /**
     * The edit screen posts this event after a save, so the list and the total reload.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event){
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_feiyong_list;
    }
}
