/*
 * Shows one staff member's attendance day by day for a chosen date range, which starts as the
 * current month. getList fetches the server's records, builds one placeholder per calendar day in
 * the range, and swaps in each server record that matches a day. It then reverses the list so the
 * latest day is first. On the first page it also fetches summary counts into the form card, but
 * the "not clocked" figure is computed locally from the day list. Changing the range in the
 * chooser refreshes the list through the date listener.
 */
package com.cloud.sale.activity.kaoqing;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.KaoQingDetailAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Kaoqing;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.FormCardView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KaoQingDetailActivity extends BaseListActivity<Kaoqing> {

    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.kaoqing_detail)
    FormCardView kaoqingDetail;
    Staff staff;

    @Override
    protected boolean initIntent(Bundle extras) {
        // The staff can arrive nested inside a "BUNDLE" bundle or directly as "BEAN". If neither
        // yields a Staff, this returns false without calling super.
        if (extras.getBundle("BUNDLE") != null)
            staff = (Staff) extras.getBundle("BUNDLE").getSerializable("BEAN");
        else
            staff = (Staff) extras.getSerializable("BEAN");
        if (staff == null) {
            return false;
        }
        return super.initIntent(extras);
    }

    @Override
    protected void initPageView() {

        Calendar end = Calendar.getInstance();
        // ChooseTimeView holds its dates as strings of epoch seconds, hence the division by 1000.
        chooseTime.setendDate(end.getTimeInMillis() / 1000 + "");


        Calendar start = Calendar.getInstance();
        // The start is the first day of this month at 00:00:00.000 local time. For example, on the
        // 17th the range is the 1st through the current moment.
        start.set(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        chooseTime.setstartDate(start.getTimeInMillis() / 1000 + "");

        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });

        super.initPageView();
        setTitle("考勤明细");
        setListTitle("日期", "时间", R.layout.item_tv2_weight, R.color.text_333);

    }

    @Override
    public BaseRecyeViewAdapter<Kaoqing> getAdapter() {
        adapter = new KaoQingDetailAdapter(activity, new ArrayList<Kaoqing>(), R.layout.item_kaoqing_detail);
        return adapter;
    }

    @Override
    public void getList(final int start, final int rows) {

        Map<String, String> params = new HashMap<>();
        params.put("firstRow", start + "");
        params.put("listRows", 0 + "");
        params.put("staff_id", "" + staff.getId());
        // A bound is only sent when the chooser has one. The callback below still parses both
        // values as numbers.
        if (!TextUtils.isEmpty(chooseTime.getStartDateSenond())) {
            params.put("begin_time", chooseTime.getStartDateSenond());
        }
        if (!TextUtils.isEmpty(chooseTime.getEndDateSenond())) {
            params.put("end_time", chooseTime.getEndDateSenond());
        }

        StaffApiExecute.getInstance().getStaffCheckingList(new NoProgressSubscriber<PageList<Kaoqing>>() {
            @Override
            public void onNext(PageList<Kaoqing> kaoqingPageList) {


                //生成当前段所有日期考勤记录
                long startTime = Long.parseLong(chooseTime.getStartDateSenond());
                long endTime = Long.parseLong(chooseTime.getEndDateSenond());
                // If the start is after the end, the load is reported as failed and nothing is
                // shown.
                if (startTime > endTime) {
                    refreshAndLoadUtil.loadFailer();
                    return;
                }


                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(startTime * 1000);

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(endTime * 1000);

                ArrayList<Kaoqing> info = new ArrayList<>();
                // The loop steps one calendar day at a time from the start, and the end keeps its
                // time of day. For example, a start of the 1st at 00:00 and an end of the 17th at
                // 14:30 gives 17 entries; the 18th at 00:00 is past the end.
                while (startCalendar.getTimeInMillis() <= endCalendar.getTimeInMillis()) {
                    Kaoqing record = new Kaoqing();

                    record.setChecking_date(DateUtil.formatDateByFormat(startCalendar.getTimeInMillis() / 1000, DateUtil.sdf_yyyyMMdd));
                    // Each placeholder day gets status "4" for both halves. "4" and "0" are the
                    // values the count below does not treat as attended.
                    record.setUp_status("4");
                    record.setDown_status("4");
                    info.add(record);
                    startCalendar.add(Calendar.DATE, 1);
                }

                // Every day in the range starts as one full unclocked day.
                float leaveCount = info.size();

                //替换已有的考勤记录
                for (Kaoqing record : kaoqingPageList.getInfo()) {
                    // indexOf matches a server record to a day through Kaoqing.equals. A server
                    // record with no matching day is dropped.
                    int index = info.indexOf(record);
                    if (index >= 0) {

                        // Each half whose status is neither "4" nor "0" removes half a day. For
                        // example, with 17 days, 10 full days and 3 mornings only, the count is 17
                        // - 10 - 1.5 = 5.5.
                        if (!record.getUp_status().equals("4") && !record.getUp_status().equals("0")) {
                            leaveCount = leaveCount - 0.5f;
                        }

                        if (!record.getDown_status().equals("4") && !record.getDown_status().equals("0")) {
                            leaveCount = leaveCount - 0.5f;
                        }

                        // The record replaces the placeholder at the same index, so the list stays
                        // in date order.
                        info.remove(index);
                        info.add(index, record);
                    }
                }
                Collections.reverse(info);

                kaoqingPageList.setInfo(info);
                // The whole range is delivered as a single page, so the sum equals the list size.
                kaoqingPageList.setSum(info.size());
                refreshAndLoadUtil.loadSuccess(kaoqingPageList);
                // The count is copied into an effectively final local so the inner subscriber can
                // read it.
                float finalLeaveCount = leaveCount;
                // The summary is fetched only for the first page. It reuses the same params,
                // including the staff and the date bounds.
                if (start == 0) {
                    StaffApiExecute.getInstance().getCheckingCountInfo(new NoProgressSubscriber<CountInfo>() {
                        @Override
                        public void onNext(CountInfo countInfo) {
                            Map<String, String> items = new LinkedHashMap<>();
                            items.put("姓名", countInfo.getName());
                            items.put("迟到天数", countInfo.getLate() + "天");
                            items.put("早退天数", countInfo.getEarly() + "天");
                            items.put("未打卡", StringFormatUtil.formatDouble(finalLeaveCount, StringFormatUtil.df1) + "天");
                            items.put("总出勤天数", countInfo.getAll() + "天");
                            kaoqingDetail.setFormICardItems(items);
                            // Children 1 to 3 are the late, early-leave and not-clocked rows, in
                            // the insertion order of the LinkedHashMap. The first two are coloured
                            // red and the third uses the primary colour.
                            TextView v = (TextView) kaoqingDetail.getChildAt(1).findViewById(R.id.formcard_value);
                            v.setTextColor(getResources().getColor(R.color.red));
                            TextView v2 = (TextView) kaoqingDetail.getChildAt(2).findViewById(R.id.formcard_value);
                            v2.setTextColor(getResources().getColor(R.color.red));
                            TextView v3 = (TextView) kaoqingDetail.getChildAt(3).findViewById(R.id.formcard_value);
                            v3.setTextColor(getResources().getColor(R.color.primary));
                        }
                    }, params);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the list is reported as failed, and no summary is requested.
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_kaoqing_detail;
    }

}
