/*
 * Shows a staff member's group-buy offer and lets the user start or share the group, or pay for
 * activation through WeChat Pay. The Staff passed in the intent drives every request. initPageView
 * hides the root layout and fetches the detail, and refreshData then fills in prices, member
 * avatars, status texts and a countdown, keeping the result in mStaffActivity. A Timer updates the
 * remaining time each second and fetches the detail again when it ends, as does a successful group
 * creation. Clicks do nothing until the first detail has arrived.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.StaffActivity;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.window.ShareWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.pay.PaySuccessEvent;
import com.belnovo.pay.WX_App;
import com.belnovo.pay.weixinpay.WeiXinPayUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StaffPingTuanActivity extends BaseSubActivity {
    Staff staff;
    @BindView(R.id.appLogo)
    ImageView appLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.usersLL)
    LinearLayout usersLL;
    @BindView(R.id.usersInfo1)
    TextView usersInfo1;
    @BindView(R.id.usersInfo2)
    TextView usersInfo2;
    @BindView(R.id.startPintuan)
    TextView startPintuan;
    @BindView(R.id.payNow)
    TextView payNow;
    @BindView(R.id.payByOldPrice)
    TextView payByOldPrice;
    @BindView(R.id.webView)
    TextView webView;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // Every request below reads staff without a null check, so a missing "BEAN" extra is
        // reported here as false instead of being passed on to the base class.
        staff = (Staff) getIntent().getSerializableExtra("BEAN");
        if(staff==null)return false;
        return super.initIntent(savedInstanceState);
    }
    /**
     * Holds the last detail received and stays null until the first fetch succeeds, which is why
     * onViewClicked returns early while it is null.
     */
    private StaffActivity mStaffActivity;
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("拼团");
        // The layout is invisible rather than gone, so it keeps its space while the first fetch
        // runs; refreshData makes it visible again.
        rootLL.setVisibility(View.INVISIBLE);
        getActivityDetail();
    }
    /**
     * Sends this staff's id and hands the reply to refreshData. It runs at start, after a group is
     * created and when the countdown ends, so refreshData must cope with being run again and
     * again.
     */
    private void getActivityDetail() {
        Map<String,String> map = new HashMap<>();
        map.put("staff_id",staff.getValue().toString());
        StaffApiExecute.getInstance().getActivityInfo(new ProgressSubscriber<StaffActivity>(activity) {
            @Override
            public void onNext(StaffActivity StaffActivity) {
                refreshData(StaffActivity);
            }
        },map);
    }

    /**
     * Rebuilds the screen from one detail. An empty activity_id means no group exists yet: one
     * blank avatar slot is shown and payNow is hidden. Otherwise there is one avatar per member,
     * the first one flagged, and blank slots pad the row to three; e.g. two members give two
     * avatars and one blank. Status 4 resets the countdown text and offers to start a new group,
     * while any other status offers sharing and counts down to limit_time.
     */
    private void refreshData(StaffActivity StaffActivity) {
        mStaffActivity = StaffActivity;
        rootLL.setVisibility(View.VISIBLE);
        tvName.setText("激活货郎日记"+getStaffTypeStr(staff.getType()));
        tvName1.setText("激活"+getStaffTypeStr1(staff.getType()));
        tvPrice1.setText("¥ "+StaffActivity.getNew_money());
        tvPrice2.setText("¥ "+StaffActivity.getOld_money());
        // The row is cleared first because refreshData runs after every fetch, and without this
        // the avatars would be appended again.
        usersLL.removeAllViews();
        if(TextUtils.isEmpty(StaffActivity.getActivity_id())){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_staff_activity_users,null);
            usersLL.addView(view);
            usersInfo2.setVisibility(View.GONE);
            payNow.setVisibility(View.GONE);
        }else {
            for(StaffActivity.Users users : StaffActivity.getUsers()){
                View view = LayoutInflater.from(activity).inflate(R.layout.item_staff_activity_users,null);
                BitmapUtil.loadBitmap(activity,users.getImg(),(ImageView) view.findViewById(R.id.user_image));
                if(StaffActivity.getUsers().indexOf(users)==0){
                    view.findViewById(R.id.user_flag).setVisibility(View.VISIBLE);
                }
                usersLL.addView(view);
            }
            // With three or more members the difference is zero or negative, so no blank slot is
            // added.
            if(3-StaffActivity.getUsers().size()>0){
                for (int i = 0;i<3-StaffActivity.getUsers().size();i++){
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_staff_activity_users,null);
                    usersLL.addView(view);
                }
            }
            if(StaffActivity.getStatus() == 4){
                usersInfo2.setText("00:00:00");
                startPintuan.setText("发起拼团");
                payNow.setVisibility(View.GONE);
                if(timer!=null){
                    timer.cancel();
                }
            }else {
                // payNow is shown when status is 3 and is_main is 2, or whenever is_main is not 2.
                // When is_main is 2 and the status is anything else, payNow keeps its earlier
                // visibility.
                if(StaffActivity.getStatus() == 3 && StaffActivity.getIs_main() == 2){
                    payNow.setVisibility(View.VISIBLE);
                }else if (StaffActivity.getIs_main()!=2){
                    payNow.setVisibility(View.VISIBLE);
                }
                startPintuan.setText("分享拼团");
                // limit_time is compared in seconds here and turned into milliseconds below for
                // the timer; e.g. a deadline 90 seconds away gives a 90000 ms countdown ticking
                // every 1000 ms.
                usersInfo2.setText(DateUtil.getCountTime(mStaffActivity.getLimit_time()-System.currentTimeMillis()/1000));
                // Any earlier countdown is cancelled so that only one timer writes to usersInfo2
                // and only one onFinish fetches the detail again.
                if(timer!=null){
                    timer.cancel();
                }
                long remainMillis = mStaffActivity.getLimit_time()*1000L-System.currentTimeMillis();
                // When the deadline has already passed no timer starts, so the text set above
                // stays and no refetch follows.
                if(remainMillis>0){
                    timer = new Timer(remainMillis,1000);
                    timer.start();
                }
            }


            // The shortfall is 3 minus the member count; e.g. one member gives "还差2人成团".
            if(StaffActivity.getStatus() == 1){
                usersInfo1.setText("还差"+(3-StaffActivity.getUsers().size())+"人成团");
                usersInfo2.setVisibility(View.GONE);
            }else if(StaffActivity.getStatus() == 3){
                usersInfo1.setText("距离付款截止时间还剩:");
                usersInfo2.setVisibility(View.VISIBLE);
            }else {
                usersInfo1.setText("还差"+(3-StaffActivity.getUsers().size())+"人成团,距离结束还剩");
                usersInfo2.setVisibility(View.VISIBLE);
            }
        }
        RichTextUtil.setText(StaffActivity.getRemark(),webView);
    }
    Timer timer;
    /**
     * Cancelling the timer stops onFinish from fetching and touching views after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * All three buttons share this handler, and double taps are dropped. startPintuan creates a
     * group and fetches again when none exists or the status is 4; otherwise it opens a share
     * sheet with the group url. payNow pays for activity_id, and payByOldPrice pays a plain
     * activation using getActiveType. Both send pay_type "1" and pass the returned WX_App order to
     * WeiXinPayUtils.
     */
    @OnClick({R.id.startPintuan, R.id.payNow, R.id.payByOldPrice})
    public void onViewClicked(View view) {
        if(DoubleClickUtil.isDoubleClick()){return;}
        if(mStaffActivity == null){return;}
        switch (view.getId()) {
            case R.id.startPintuan:
                if (TextUtils.isEmpty(mStaffActivity.getActivity_id()) || mStaffActivity.getStatus() == 4){
                    Map map = new HashMap<>();
                    map.put("staff_id",staff.getValue().toString());
                    StaffApiExecute.getInstance().addActivity(new ProgressSubscriber(activity) {
                        @Override
                        public void onNext(Object o) {
                            getActivityDetail();
                        }
                    },map);
                }else {
                    new ShareWindow(activity,new ShareUtils.ShareBean(shareTitle,shareContent,mStaffActivity.getUrl(),"https://cdn.example/images/logo.png"))
                            .getWindow()
                            .showAtLocation(getRootView(activity), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.payNow:
                Map map = new HashMap<>();
                map.put("type",""+staff.getType());
                map.put("activity_id",mStaffActivity.getActivity_id());
                map.put("staff_id",staff.getValue().toString());
                map.put("pay_type","1");
                StaffApiExecute.getInstance().activityPay(new ProgressSubscriber<WX_App>(activity,payNow) {
                    @Override
                    public void onNext(WX_App WX_App) {
                        WeiXinPayUtils.weixinpay(activity, WX_App);
                    }
                },map);

                break;
            case R.id.payByOldPrice:
                Map activeMap = new HashMap<>();
                activeMap.put("id",staff.getValue().toString());
                activeMap.put("type",""+staff.getActiveType());
                activeMap.put("pay_type","1");
                StaffApiExecute.getInstance().activation(new ProgressSubscriber<WX_App>(activity) {
                    @Override
                    public void onNext(WX_App WX_App) {
                        WeiXinPayUtils.weixinpay(activity, WX_App);
                    }
                },activeMap);

                break;
        }
    }
    String shareTitle = "货郎日记管理软件首波拼团震撼来袭,限时24小时!";
    String shareContent = "这个销售管理软件是现在市场上最好的,我经过多次的考察的.他确实能给我们带来管理上的帮助,我们的库存不用天天盘点了,账目不需要天天核算了.......";
    /**
     * Handles a PaySuccessEvent by showing a success toast only; the detail is not fetched again
     * here.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent paySuccessEvent){
        ToastUtils.showSuccessToast("激活成功");
    }
    /**
     * Counts down to the group deadline. Each tick works out the remaining seconds from limit_time
     * and the clock rather than from millisUntilFinished, and writes them only while they are
     * above zero. When the countdown finishes it fetches the detail again so the new status shows.
     */
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long count = mStaffActivity.getLimit_time()-System.currentTimeMillis()/1000;
            if(count>0){
                usersInfo2.setText(DateUtil.getCountTime(mStaffActivity.getLimit_time()-System.currentTimeMillis()/1000));
            }
        }

        @Override
        public void onFinish() {
            getActivityDetail();
        }
    }
    /**
     * Maps staff types 2 to 6 to the label shown after the product name in tvName; any other type
     * gives an empty string.
     */
    private String getStaffTypeStr(int type) {
        String result = "";
        switch (type) {
            case 2:
                result = "助理端";
                break;
            case 3:
                result = "库管端";
                break;
            case 4:
                result = "车销业务员端";
                break;
            case 5:
                result = "跑单业务员端";
                break;
            case 6:
                result = "配送业务员端";
                break;
        }
        return result;
    }
    /**
     * Gives the shorter label for tvName1, where types 4, 5 and 6 all map to the same text.
     */
    private String getStaffTypeStr1(int type) {
        String result = "";
        switch (type) {
            case 2:
                result = "助理端";
                break;
            case 3:
                result = "库管端";
                break;
            case 4:
                result = "业务员端";
                break;
            case 5:
                result = "业务员端";
                break;
            case 6:
                result = "业务员端";
                break;
        }
        return result;
    }
    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_staff_pingtuan;
    }
}
