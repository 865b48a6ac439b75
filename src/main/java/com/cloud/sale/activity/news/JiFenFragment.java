/*
 * Shows the current user's points page. On the first lazy load it builds a vertical list for lucky
 * tasks and a horizontal list for day tasks, then fetches the user's recommend info. That one
 * response fills the recommend count, the recommend text, the point total, the finished-day-task
 * count and both lists. The response is kept in mUserRecommendInfo, which the click handler reads
 * to share the recommend URL or to open the staff-activation and point-record screens; those
 * actions are skipped until a response has arrived. A DataRefreshEvent on the event bus repeats
 * the same fetch.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.DayMissionTaskAdapter;
import com.cloud.sale.adapter.LuckMissionTaskAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.UserRecommendInfo;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.ShareUtils;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class JiFenFragment extends BaseV4Fragment {


    @BindView(R.id.tuijian_num)
    TextView tuijianNum;
    @BindView(R.id.tuijian_weixin)
    LinearLayout tuijianWeixin;
    @BindView(R.id.tuijian_penyouquan)
    LinearLayout tuijianPenyouquan;
    @BindView(R.id.tuijian_content)
    TextView tuijianContent;
    /**
     * Title and body passed into the share beans for both share targets, together with the
     * recommend URL from the server response.
     */
    private String shareTitle = "货郎日记APP";
    private String shareContent = "助您管理业务员,厂家,客户,仓库,商品,财务的一款账号独立,数据云寄存的智能分销管理软件!";
    @BindView(R.id.day_mission_list)
    RecyclerView day_mission_list;
    @BindView(R.id.luck_mission_list)
    RecyclerView luck_mission_list;
    @BindView(R.id.finish_day_mission)
    TextView finish_day_mission;
    /**
     * 我的积分值
     */
    @BindView(R.id.tv_mine_jifen_value)
    TextView tv_mine_jifen_value;

    @BindView(R.id.tv_mine_jifen_jilu)
    TextView tv_mine_jifen_jilu;

    /**
     * Last recommend info received; it is null until the first response, so onViewClicked checks
     * it before any case that dereferences it.
     */
    private UserRecommendInfo mUserRecommendInfo;

    @BindView(R.id.tv_day_mission_finish_cnt)
    TextView tv_day_mission_finish_cnt;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_jifen;
    }


    /**
     * Both adapters are created in lazyLoad before refreshData runs, because the response handler
     * writes into both of them with setList.
     */
    LuckMissionTaskAdapter luckMissionAdapter;
    DayMissionTaskAdapter dayMissionAdapter;

    @Override
    protected void initAllMembersView(View view, Bundle state) {

    }

    @Override
    protected void lazyLoad() {


        // For lucky tasks, a row whose end flag is 1 counts as finished and does nothing on click;
        // any other value goes to showJlAd with code "5".
        luckMissionAdapter = new LuckMissionTaskAdapter(activity, new ArrayList(), R.layout.item_luck_misson);
        luckMissionAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<UserRecommendInfo.Task>() {
            @Override
            public void onItemClick(View view, UserRecommendInfo.Task obj) {
                if (obj.getEnd() == 1) {
                    //已完成的
                } else {
                    //未完成的
                    showJlAd("5");
                }
            }
        });
        luck_mission_list.setLayoutManager(new LinearLayoutManager(activity));
        luck_mission_list.setAdapter(luckMissionAdapter);


        // Day tasks use the same end==1 rule as lucky tasks but pass code "4", the same code the
        // finish-day-mission button uses.
        dayMissionAdapter = new DayMissionTaskAdapter(activity, new ArrayList(), R.layout.item_day_misson);
        dayMissionAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<UserRecommendInfo.Task>() {
            @Override
            public void onItemClick(View view, UserRecommendInfo.Task obj) {
                if (obj.getEnd() == 1) {
                    //已完成的
                } else {
                    //未完成的
                    showJlAd("4");
                }
            }
        });
        // The layout is horizontal and not reversed, so day tasks scroll sideways in list order.
        day_mission_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        day_mission_list.setAdapter(dayMissionAdapter);


        refreshData();

    }

    private void refreshData() {
        Map<String, String> submitParam = new HashMap<String, String>();
        // The request carries only the id of the logged-in user, taken from the application.
        submitParam.put("id", YunXiaoBaoApplication.getUser_2().getId());

        StaffApiExecute.getInstance().getRecommendInfo(new NoProgressSubscriber<UserRecommendInfo>() {
            @Override
            public void onNext(UserRecommendInfo userRecommendInfo) {
                // The response is stored first, so click handlers see the new data even before the
                // views below are updated.
                mUserRecommendInfo = userRecommendInfo;
                // The recommend count is formatted into the tuijian_cnt string resource before
                // being rendered as rich text.
                RichTextUtil.setText(String.format(JiFenFragment.this.activity.getResources().getString(R.string.tuijian_cnt), userRecommendInfo.getRecommend().getNum()), tuijianNum);
                RichTextUtil.setText(userRecommendInfo.getRecommend().getRe_content(), tuijianContent);
                tv_mine_jifen_value.setText(userRecommendInfo.getIntegral() + "");

                // Counts day tasks whose end flag is 1. For flags 1, 0, 1 the count is 2, which is
                // then formatted into the wancheng_cnt resource; an empty day-task list yields 0.
                int finish_cnt = 0;
                List<UserRecommendInfo.Task> dayTaskList = userRecommendInfo.getDay_task();

                for (UserRecommendInfo.Task task : dayTaskList
                ) {
                    if (task.getEnd() == 1) {
                        finish_cnt = finish_cnt + 1;
                    }

                }

                RichTextUtil.setText(String.format(JiFenFragment.this.activity.getResources().getString(R.string.wancheng_cnt), finish_cnt), tv_day_mission_finish_cnt);
                luckMissionAdapter.setList(mUserRecommendInfo.getLucky_task());
                dayMissionAdapter.setList(mUserRecommendInfo.getDay_task());
            }
        }, submitParam);
    }

    @OnClick({R.id.tuijian_weixin, R.id.tuijian_penyouquan, R.id.tuijian_num, R.id.finish_day_mission, R.id.tv_mine_jifen_jilu, R.id.tv_jihuo_staff})
    public void onViewClicked(View view) {
        // Clicks that arrive in quick succession are dropped before any case runs.
        if (DoubleClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tuijian_weixin:
                if (mUserRecommendInfo == null) break;
                ShareUtils.shareWX(activity, new ShareUtils.ShareBean(shareTitle, shareContent, mUserRecommendInfo.getRecommend().getUrl(), R.mipmap.yunxiaobao));
                break;
            case R.id.tuijian_penyouquan:
                if (mUserRecommendInfo == null) break;
                ShareUtils.sharePYQ(activity, new ShareUtils.ShareBean(shareContent, shareTitle, mUserRecommendInfo.getRecommend().getUrl(), R.mipmap.yunxiaobao));
                break;
            case R.id.finish_day_mission:
                showJlAd("4");
                break;
            // Opens the recommend list without needing the loaded info, so this case has no null
            // check.
            case R.id.tuijian_num:
                //查看推荐名单和推荐积分明细的列表
                ActivityUtils.TuiJianListActivity(activity);
                break;
            case R.id.tv_jihuo_staff:
                //激活员工列表
                if (mUserRecommendInfo == null) break;
                ActivityUtils.JifenActiveActivity(getActivity(), mUserRecommendInfo);
                break;
            case R.id.tv_mine_jifen_jilu:
                //跳转到积分明细列表
                if (mUserRecommendInfo == null) break;
                ActivityUtils.JifenRecordActivity(getActivity(), mUserRecommendInfo.getIntegral());
                break;
        }
    }


    private void showJlAd(String type) {
    }


    /**
     * Any DataRefreshEvent posted on the event bus reloads the whole page through the same request
     * as the first load.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent refreshDataEvent) {
        refreshData();
    }
}
