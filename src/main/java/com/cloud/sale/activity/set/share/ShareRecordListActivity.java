/*
 * Lists share records as pages, filtered by an optional status and an optional begin and end time.
 * Each picker stores its choice in a field and calls refreshAndLoadUtil.refresh, which leads to
 * getList; getList reads those fields into the request. Tapping a row opens the detail screen. A
 * DataRefreshEvent delivered to onEvent also refreshes the list, for example the one posted after
 * a share is closed.
 */
package com.cloud.sale.activity.set.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.ShareRecordAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ShareRecordListActivity extends BaseListActivity<ShareconsumeRecord> {

    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.choose_type_ll)
    LinearLayout chooseTypeLl;
    @BindView(R.id.choose_start_time)
    TextView chooseStartTime;
    @BindView(R.id.choose_start_time_ll)
    LinearLayout chooseStartTimeLl;
    @BindView(R.id.choose_end_time)
    TextView chooseEndTime;
    @BindView(R.id.choose_end_time_ll)
    LinearLayout chooseEndTimeLl;
    /**
     * Null until a status is picked; while null, no status filter is sent.
     */
    private WheelPickerBean customerStatus;
    /**
     * Raw strings from the date dialog, sent as they are. The formatted date shown on screen is
     * derived from them, and while one is empty its bound is left out of the request.
     */
    private String startDateSenond;
    private String endDateSenond;

    @Override
    public BaseRecyeViewAdapter<ShareconsumeRecord> getAdapter() {
        if (adapter == null) {
            // Created lazily once; a row click passes that row's record to the detail screen.
            adapter = new ShareRecordAdapter(activity, new ArrayList<ShareconsumeRecord>(), R.layout.item_share_record);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<ShareconsumeRecord>() {
                @Override
                public void onItemClick(View view, ShareconsumeRecord shareconsumeRecord) {
                    ActivityUtils.ShareRecordDetailActivity(activity, shareconsumeRecord);
                }
            });
        }

        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("分享记录");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_record;
    }

    /**
     * 得到数据的方法
     *
     * @param firstRow
     * @param listRows
     */
    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // Fixed at "20" for every request, so the list is always limited to that type whatever
        // filters are set.
        map.put("type", "20");

        if (!TextUtils.isEmpty(startDateSenond)) {
            map.put("begin_time", startDateSenond);
        }
        if (!TextUtils.isEmpty(endDateSenond)) {
            map.put("end_time", endDateSenond);
        }
        if (customerStatus != null) {
            // Sends the picked item's value, not its display name.
            map.put("status", customerStatus.getValue().toString());
        }
        // Success hands the page to refreshAndLoadUtil. On error it is told the load failed, so
        // the refresh or load-more state can end.
        CompanyApiExecute.getInstance().getShareConsumeRecordList(new NoProgressSubscriber<PageList<ShareconsumeRecord>>() {
            @Override
            public void onNext(PageList<ShareconsumeRecord> staffPageList) {
                refreshAndLoadUtil.loadSuccess(staffPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @OnClick({R.id.choose_type_ll, R.id.choose_start_time_ll, R.id.choose_end_time_ll})
    public void onClick(View e) {
        switch (e.getId()) {
            case R.id.choose_type_ll:
                // Status options come from GlobalDataPresenter. If that fails nothing happens, no
                // picker opens and the filter stays as it was.
                GlobalDataPresenter.getInstance().getShareStatus(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> wheelPickerBeans) {
                        NormalPickerView<WheelPickerBean> normalPickerView = new NormalPickerView<WheelPickerBean>(activity, "选择状态", wheelPickerBeans);
                        normalPickerView.setPickerViewListener(new PickerViewListener<WheelPickerBean>() {
                            @Override
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                chooseType.setText(wheelPickerBean.getShowName());
                                customerStatus = wheelPickerBean;
                                // Refreshing restarts paging, so the new filter applies from the
                                // first row.
                                refreshAndLoadUtil.refresh();
                            }
                        });
                        normalPickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.choose_start_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String time) {
                        // Each bound is stored as picked, with no check that the start comes
                        // before the end.
                        startDateSenond = time;
                        chooseStartTime.setText(DateUtil.formatDateByFormat(time, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_end_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String time) {
                        endDateSenond = time;
                        chooseEndTime.setText(DateUtil.formatDateByFormat(time, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
        }
    }

    /**
     * Runs when a DataRefreshEvent reaches this subscriber and reloads from the first page with
     * the current filters.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }
}
