/*
 * Shows a paged list of consume records that can be filtered by type and by a start and end time.
 * getList builds the request from the paging arguments plus whichever filters are set. It passes
 * the resulting page, or the failure, to the refreshAndLoadUtil helper inherited from the base
 * list activity. Each picker in onClick stores its choice in a field, updates its label and calls
 * refreshAndLoadUtil.refresh(). The three filter fields are state shared between those click
 * callbacks and getList.
 */
package com.cloud.sale.activity.set.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.ShareConsumeRecordAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShareconsumeRecord;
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

/**
 * 消费记录
 */

public class ShareConsumeRecordListActivity extends BaseListActivity<ShareconsumeRecord> {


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
     * Selected type. It stays null until the user picks one, and while it is null no type filter
     * is sent.
     */
    private WheelPickerBean customerType;
    /**
     * Start time string as handed back by the date dialog. Null or empty means no begin_time is
     * sent.
     */
    private String startDateSenond;
    private String endDateSenond;//选择的时间的时间戳


    @Override
    public BaseRecyeViewAdapter<ShareconsumeRecord> getAdapter() {
        if (adapter == null) {
            adapter = new ShareConsumeRecordAdapter(activity, new ArrayList<ShareconsumeRecord>(), R.layout.item_share_conusme_record);
        }
        return adapter;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("消费记录");


    }

    @Override
    public void getList(int firstRow, int listRows) {
        // The request map is rebuilt on every call, so each page request reflects the filters
        // current at that moment; for example, firstRow 20 with listRows 10 puts "20" and "10".
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        // Filters are added only when set, so an unset filter is left out of the request rather
        // than sent empty.
        if (customerType != null) {
            map.put("type", customerType.getValue().toString());
        }

        // TextUtils.isEmpty treats both null and "" as unset.
        if (!TextUtils.isEmpty(startDateSenond)) {
            map.put("begin_time", startDateSenond);
        }
        if (!TextUtils.isEmpty(endDateSenond)) {
            map.put("end_time", endDateSenond);
        }

        // The type value is sent through its toString() form.
        CompanyApiExecute.getInstance().getShareConsumeRecordList(new NoProgressSubscriber<PageList<ShareconsumeRecord>>() {
            @Override
            public void onNext(PageList<ShareconsumeRecord> shareconsumeRecordPageList) {
                // The page is handed to the shared load helper.
                refreshAndLoadUtil.loadSuccess(shareconsumeRecordPageList);
            }

            @Override
            public void onError(Throwable e) {
                // The default error handling runs first, then the helper is told that the load
                // failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);


    }

    /**
     * Each branch opens a chooser. Its callback stores the choice, updates the visible label and
     * reloads the list.
     */
    @OnClick({R.id.choose_end_time_ll, R.id.choose_start_time_ll, R.id.choose_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_end_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String dateSenond) {
                        endDateSenond = dateSenond;
                        // The label shows the value formatted with DateUtil.sdf_yyyyMMdd, while
                        // the unformatted string is what getList sends.
                        chooseEndTime.setText(DateUtil.formatDateByFormat(dateSenond, DateUtil.sdf_yyyyMMdd));
                        // refresh runs after the field is assigned so the reload uses the new
                        // bound.
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_start_time_ll:
                ShowChooseTimeDailog.DateWightDialog(this, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String dateSenond) {
                        startDateSenond = dateSenond;
                        chooseStartTime.setText(DateUtil.formatDateByFormat(dateSenond, DateUtil.sdf_yyyyMMdd));
                        refreshAndLoadUtil.refresh();
                    }
                });
                break;
            case R.id.choose_type_ll:
                // Type options are fetched each time the row is tapped, and the picker opens only
                // on success. fail() is empty, so a failed fetch leaves the filter unchanged and
                // shows nothing.
                GlobalDataPresenter.getInstance().getShareConsumeType(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> wheelPickerBeen) {
                        NormalPickerView normalPickerView = new NormalPickerView(activity, "选择类型", wheelPickerBeen);
                        normalPickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean pickerData) {
                                super.onSelected(pickerData);
                                chooseType.setText(pickerData.getShowName());
                                // The selection is stored before refresh so the next getList call
                                // includes it.
                                customerType = pickerData;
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
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_consume_record;
    }
}
