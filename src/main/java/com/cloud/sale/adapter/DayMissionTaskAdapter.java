/*
 * Renders one cell per daily mission task. The background is yellow when the task's end flag
 * equals 1 and white otherwise, and the day label and coin reward come from the row position
 * alone.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.UserRecommendInfo;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class DayMissionTaskAdapter extends BaseRecyeViewAdapter<UserRecommendInfo.Task> {


    public DayMissionTaskAdapter(BaseActivity act, ArrayList<UserRecommendInfo.Task> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, UserRecommendInfo.Task data, int position) {
        if( data.getEnd() == 1 ) {
            holder.getView(R.id.mission_bg).setBackgroundResource(R.drawable.tv_yellow_corner3);
        }else{
            holder.getView(R.id.mission_bg).setBackgroundResource(R.drawable.tv_white_corner3);
        }
        // Labels are one-based and rewards grow by 10 per day. Position 0 gives "1天" and "+15";
        // position 2 gives "3天" and "+35".
        holder.getTextView(R.id.day).setText((position+1)+"天");
        holder.getTextView(R.id.coin_cnt).setText("+"+(position*10 + 15));
    }


}
