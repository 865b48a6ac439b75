/*
 * Lists tasks with a title and an "积分+" (points plus) reward line. The task's end value decides
 * the look of the mission button.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.UserRecommendInfo;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class LuckMissionTaskAdapter extends BaseRecyeViewAdapter<UserRecommendInfo.Task> {
    public LuckMissionTaskAdapter(BaseActivity activity, ArrayList<UserRecommendInfo.Task> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, UserRecommendInfo.Task item, int postion) {
        viewHolder.getTextView(R.id.title).setText(item.getTitle());
        viewHolder.getTextView(R.id.content).setText("积分+"+item.getIntegral());

        // An end value of exactly 1 gives the gray button with 666 text. Any other value gives the
        // green button with white text. Both branches set the background and the text color, so
        // recycled rows never mix the two styles.
        if (item.getEnd()==1) {
            viewHolder.getTextView(R.id.btn_mission).setBackgroundResource(R.drawable.tv_gray_corner20);
            viewHolder.getTextView(R.id.btn_mission).setTextColor(activity.getResources().getColor(R.color.text_666));
        }else{
            viewHolder.getTextView(R.id.btn_mission).setBackgroundResource(R.drawable.tv_green_corner20);
            viewHolder.getTextView(R.id.btn_mission).setTextColor(activity.getResources().getColor(R.color.white));
        }
    }
}
