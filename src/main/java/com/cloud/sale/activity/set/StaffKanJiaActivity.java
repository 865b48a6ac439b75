/*
 * Shows a staff member's price-cut activation offer and lets the user start it, share it or pay
 * for it. initPageView hides the page and requests the activity detail. refreshData then fills in
 * the prices, helpers and buttons, and owns the single CountDownTimer: it cancels the old one
 * before starting another, and the timer reloads the detail when it runs out. Button taps read the
 * last loaded StaffActivity, so they do nothing until a detail response has arrived. Starting an
 * activity reloads the detail, and both pay buttons hand the server's WX_App answer to WeChat Pay.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.KanJiaUserAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.StaffActivity;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.window.ShareWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.pay.PaySuccessEvent;
import com.belnovo.pay.WX_App;
import com.belnovo.pay.weixinpay.WeiXinPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 砍价: activating a staff account at a price that friends cut down. Opened from the staff list
 * for a staff whose activity is 1; the group-buy twin is StaffPingTuanActivity.
 */
public class StaffKanJiaActivity extends BaseSubActivity {
    /**
     * Read from the intent extra "BEAN" in initIntent; its value is sent as the staff id in every
     * request.
     */
    Staff staff;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.usersInfo1)
    TextView usersInfo1;
    @BindView(R.id.usersInfo2)
    TextView usersInfo2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.startKanjia)
    TextView startKanjia;
    @BindView(R.id.payNow)
    TextView payNow;
    @BindView(R.id.payByOldPrice)
    TextView payByOldPrice;
    @BindView(R.id.webView)
    TextView webView;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;

    /**
     * Holds the last detail response. It is null until the first one arrives, which onViewClicked
     * checks before acting.
     */
    private StaffActivity mStaffActivity;
    private KanJiaUserAdapter adapter;
    /**
     * At most one countdown runs at a time: refreshData cancels the old one before creating
     * another, and onDestroy cancels it too.
     */
    Timer timer;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        staff = (Staff) getIntent().getSerializableExtra("BEAN");
        // Every request reads staff.getValue(), so the page cannot work without it.
        if (staff == null) return false;
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("砍价");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; refreshData replaces the list on each response.
        adapter = new KanJiaUserAdapter(activity, new ArrayList<StaffActivity.Users>(), R.layout.item_kanjia_user);
        recyclerView.setAdapter(adapter);
        // Hidden until the first detail response arrives.
        rootLL.setVisibility(View.INVISIBLE);
        getActivityDetail();
    }

    /**
     * Called when the page opens, after a new activity is started, and when the countdown ends;
     * each success goes through refreshData.
     */
    private void getActivityDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("staff_id", staff.getValue().toString());
        StaffApiExecute.getInstance().getActivityInfo(new ProgressSubscriber<StaffActivity>(activity) {
            @Override
            public void onNext(StaffActivity staffActivity) {
                refreshData(staffActivity);
            }
        }, map);
    }

    /**
     * Renders one detail response and picks between the "start" state and the "running" state
     * using activity_id and status.
     */
    private void refreshData(StaffActivity staffActivity) {
        mStaffActivity = staffActivity;
        rootLL.setVisibility(View.VISIBLE);
        tvName.setText("激活" + staff.getName());
        // Price 1 is what is left to pay after the cuts, price 2 the full price.
        tvPrice1.setText("¥ " + staffActivity.getNew_money());
        tvPrice2.setText("¥ " + staffActivity.getOld_money());
        if (timer != null) {
            timer.cancel();
        }
        // No activity yet, or an ended one (status 4): offer to start a new one; nothing to pay.
        if (TextUtils.isEmpty(staffActivity.getActivity_id()) || staffActivity.getStatus() == 4) {
            // The list is emptied so that helpers from an earlier activity do not stay on screen.
            adapter.setList(new ArrayList<StaffActivity.Users>());
            startKanjia.setText("发起砍价");
            payNow.setVisibility(View.GONE);
            usersInfo1.setText("邀请好友帮忙砍价");
            usersInfo2.setVisibility(View.GONE);
        } else {
            // A copy is made so that a null users list shows as no helpers and the count below
            // reads 0.
            ArrayList<StaffActivity.Users> users = new ArrayList<>();
            if (staffActivity.getUsers() != null) {
                users.addAll(staffActivity.getUsers());
            }
            adapter.setList(users);
            startKanjia.setText("分享砍价");
            payNow.setVisibility(View.VISIBLE);
            usersInfo1.setText("已有" + users.size() + "人帮砍,距离结束还剩");
            usersInfo2.setVisibility(View.VISIBLE);
            // limit_time is in epoch seconds.
            usersInfo2.setText(DateUtil.getCountTime(mStaffActivity.getLimit_time() - System.currentTimeMillis() / 1000));
            // This is the same deadline in milliseconds. For example, a limit_time 90 seconds
            // ahead gives remainMillis of about 90000, so the timer fires every 1000 ms for about
            // 90 ticks. If the deadline has passed, no timer starts and the label keeps the value
            // set just above.
            long remainMillis = mStaffActivity.getLimit_time() * 1000L - System.currentTimeMillis();
            if (remainMillis > 0) {
                timer = new Timer(remainMillis, 1000);
                timer.start();
            }
        }
        // The rules text is HTML; a server without one shows none.
        if (!TextUtils.isEmpty(staffActivity.getRemark())) {
            RichTextUtil.setText(staffActivity.getRemark(), webView);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, and the reload in onFinish, once the page is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.startKanjia, R.id.payNow, R.id.payByOldPrice})
    public void onViewClicked(View view) {
        // Taps before the details have loaded are ignored.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        if (mStaffActivity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.startKanjia:
                // Uses the same test as refreshData, so the button's action matches its "发起砍价"
                // label.
                if (TextUtils.isEmpty(mStaffActivity.getActivity_id()) || mStaffActivity.getStatus() == 4) {
                    Map<String, String> map = new HashMap<>();
                    map.put("staff_id", staff.getValue().toString());
                    StaffApiExecute.getInstance().addActivity(new ProgressSubscriber(activity) {
                        @Override
                        public void onNext(Object o) {
                            // Reloads so the page switches to the running state for the new
                            // activity.
                            getActivityDetail();
                        }
                    }, map);
                } else {
                    // Shares the activity's own link with the fixed title and text fields declared
                    // below.
                    new ShareWindow(activity, new ShareUtils.ShareBean(shareTitle, shareContent, mStaffActivity.getUrl(), "https://cdn.example/images/logo.png"))
                            .getWindow()
                            .showAtLocation(getRootView(activity), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.payNow:
                // Pays the price as cut so far.
                Map<String, String> map = new HashMap<>();
                // Pays for the running activity by its id, together with the staff type.
                map.put("type", "" + staff.getType());
                map.put("activity_id", mStaffActivity.getActivity_id());
                map.put("staff_id", staff.getValue().toString());
                map.put("pay_type", "1");
                StaffApiExecute.getInstance().activityPay(new ProgressSubscriber<WX_App>(activity, payNow) {
                    @Override
                    public void onNext(WX_App wxApp) {
                        // The response carries the WeChat payment parameters, which are passed
                        // straight to the pay helper.
                        WeiXinPayUtils.weixinpay(activity, wxApp);
                    }
                }, map);
                break;
            case R.id.payByOldPrice:
                // Pays the full price by activating the staff's type directly.
                Map<String, String> activeMap = new HashMap<>();
                // Unlike payNow, this sends the staff id under "id", sends the active type, and
                // sends no activity id.
                activeMap.put("id", staff.getValue().toString());
                activeMap.put("type", "" + staff.getActiveType());
                activeMap.put("pay_type", "1");
                StaffApiExecute.getInstance().activation(new ProgressSubscriber<WX_App>(activity) {
                    @Override
                    public void onNext(WX_App wxApp) {
                        WeiXinPayUtils.weixinpay(activity, wxApp);
                    }
                }, activeMap);
                break;
        }
    }

    /**
     * Instance fields are set at construction, so they are ready before any click even though they
     * are declared after onViewClicked.
     */
    String shareTitle = "帮我砍一刀,一起用这款销售管理软件!";
    String shareContent = "这款销售管理软件,库存不用天天盘点,账目不用天天核算,帮我砍一刀吧!";

    @Subscribe
    public void onEvent(PaySuccessEvent paySuccessEvent) {
        ToastUtils.showSuccessToast("激活成功");
    }

    /**
     * Counts down to limit_time once per second, then reloads the activity.
     */
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Recomputes the remaining time from limit_time and the clock rather than from
            // millisUntilFinished, so the label follows the server deadline. At a count of 0 or
            // below, the last text stays.
            long count = mStaffActivity.getLimit_time() - System.currentTimeMillis() / 1000;
            if (count > 0) {
                usersInfo2.setText(DateUtil.getCountTime(count));
            }
        }

        @Override
        public void onFinish() {
            // Reloads the detail. refreshData cancels this timer and starts another only if the
            // new limit_time is still ahead.
            getActivityDetail();
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_staff_kanjia;
    }
}
