/*
 * Draws a timeline of track points. The point's type picks the icon, the time/label text, the
 * connector line height and which of the money, stay-time and hint views are visible. Every branch
 * sets all three views' visibility, so a recycled row never keeps state from a different point
 * type. Leave-store points (type 5) also build a hint that compares travel to the next point
 * against a planned driving route. That route is read from the static
 * TrackPoint.driveRouteResultMap by adapter position, so the map must be filled under the same
 * positions the list uses.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.cloud.sale.R;
import com.cloud.sale.bean.TrackPoint;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TrackPointAdapter extends BaseRecyeViewAdapter<TrackPoint> {

    public TrackPointAdapter(BaseActivity activity, ArrayList<TrackPoint> list, int layoutId) {
        super(activity, list, layoutId);
    }


    @Override
    public void convert(BaseRecyeViewViewHolder holder, TrackPoint data, int position) {
        if (data.getType() == 1) {
            holder.getImageView(R.id.point_type_iv).setImageResource(R.mipmap.ic_gj_shangban);
            holder.getTextView(R.id.point_time_type).setText(DateUtil.formatDateByFormat(data.getCreate_time(), DateUtil.sdf_hm) + "    上班打卡");
            // The line height is set on the existing LayoutParams object without calling
            // setLayoutParams. Clock-in and clock-out points use 47dp, visit and leave points use
            // 75dp.
            holder.getView(R.id.point_type_line).getLayoutParams().height = ScreenUtil.dip2px(activity, 47);

            holder.getTextView(R.id.point_money).setVisibility(View.GONE);
            holder.getTextView(R.id.point_stay_time).setVisibility(View.GONE);
            holder.getTextView(R.id.point_hint).setVisibility(View.GONE);
        } else if (data.getType() == 2) {
            holder.getImageView(R.id.point_type_iv).setImageResource(R.mipmap.ic_gj_xiaban);
            holder.getTextView(R.id.point_time_type).setText(DateUtil.formatDateByFormat(data.getCreate_time(), DateUtil.sdf_hm) + "    下班打卡");
            holder.getView(R.id.point_type_line).getLayoutParams().height = ScreenUtil.dip2px(activity, 47);

            holder.getTextView(R.id.point_money).setVisibility(View.GONE);
            holder.getTextView(R.id.point_stay_time).setVisibility(View.GONE);
            holder.getTextView(R.id.point_hint).setVisibility(View.GONE);
        } else {
            // Visit points show the order money and the stay time, computed as out_time minus
            // login_time and converted with DateUtil.getMinutesCount.
            if (data.getType() == 4) {
                holder.getImageView(R.id.point_type_iv).setImageResource(R.mipmap.ic_gj_run);
                holder.getTextView(R.id.point_time_type).setText(DateUtil.formatDateByFormat(data.getCreate_time(),DateUtil.sdf_hm) + "    拜访 " + data.getMerchant_name());
                holder.getView(R.id.point_type_line).getLayoutParams().height = ScreenUtil.dip2px(activity, 75);

                holder.getTextView(R.id.point_money).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.point_money).setText("交易金额 ￥" + data.getOrder_money());
                holder.getTextView(R.id.point_stay_time).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.point_stay_time).setText("停留时间" + DateUtil.getMinutesCount(data.getOut_time() - data.getLogin_time()) + "分钟");
                holder.getTextView(R.id.point_hint).setVisibility(View.GONE);
            } else if (data.getType() == 5) {
                holder.getImageView(R.id.point_type_iv).setImageResource(R.mipmap.ic_gj_run);
                // The leave point's label uses out_time rather than create_time, so it shows when
                // the staff member left the store.
                holder.getTextView(R.id.point_time_type).setText(DateUtil.formatDateByFormat(data.getOut_time(),DateUtil.sdf_hm) + "    离店 " + data.getMerchant_name());
                holder.getView(R.id.point_type_line).getLayoutParams().height = ScreenUtil.dip2px(activity, 75);

                holder.getTextView(R.id.point_money).setVisibility(View.GONE);
                holder.getTextView(R.id.point_stay_time).setVisibility(View.GONE);
                holder.getTextView(R.id.point_hint).setVisibility(View.VISIBLE);

                //查看规划的路径与实际到达点的时间
                StringBuilder hintBuilder = new StringBuilder();

                // The route is looked up by this row's position. A missing entry or a result with
                // no paths both give the "no route info" hint.
                if (TrackPoint.driveRouteResultMap.get(position) == null || TrackPoint.driveRouteResultMap.get(position).getPaths().size() <= 0) {
                    hintBuilder.append("未获取到对应的路线规划信息");
                } else {
                    // Only the first path is used, even when the route result offers alternatives.
                    DrivePath drivePath = TrackPoint.driveRouteResultMap.get(position).getPaths().get(0);

                    List<DriveStep> steps = drivePath.getSteps();
                    if (!CollectionsUtil.isEmpty(steps)) {
                        int totalDistance = 0;
                        int totalDuration = 0;
                        //s 米 秒 换算成公里/小时 乘以3.6
                        for (DriveStep step:steps) {
                            totalDistance = (int) (totalDistance + step.getDistance());
                            totalDuration = (int) (totalDuration + step.getDuration());
                        }
                        //参考路线的平均速度
                        double avgSpeed = 0;
                        // The zero check avoids dividing by zero. Continuing the example, 3000/300
                        // gives 10 m/s, shown as 36 km/h.
                        if (totalDuration == 0) {
                            avgSpeed = 0;
                        } else {
                            avgSpeed = (double) totalDistance / totalDuration;
                        }

                        // The actual travel time runs from leaving this store to logging in at the
                        // next point. The log labels it in seconds.
                        long nextPointStayTime = data.getNext_point_login_time() - data.getOut_time();
                        LogUtil.info("2个点 路线规划 距离 " + totalDistance + "m 预计耗时" + totalDuration + "s 实际耗时" + nextPointStayTime + "s");
                        //实际用时的平均速度
                        double actualSpeed = nextPointStayTime == 0 ? 0 : (double) totalDistance / nextPointStayTime;
                        // Both lines use the planned distance. Only the time and speed differ
                        // between the actual line and the reference line, which also shows the
                        // path's tolls.
                        hintBuilder.append("路程距离" + CoverUtil.getDistance(totalDistance) + ",用时" + DateUtil.getMinutesCount(nextPointStayTime) + "分钟，平均时速" + (actualSpeed * 3.6) + "km/h\r\n");
                        hintBuilder.append("参考路线路程距离" + CoverUtil.getDistance(totalDistance) + ",用时" + DateUtil.getMinutesCount(totalDuration) + "分钟，平均时速" + ((avgSpeed * 3.6)) + "km/h, 高速费用" + drivePath.getTolls() + "元\r\n");
                    } else {
                        hintBuilder.append("未获取到对应的路线规划信息");
                    }
                }

                holder.getTextView(R.id.point_hint).setText(hintBuilder.toString());
            } else {
                holder.getImageView(R.id.point_type_iv).setImageResource(R.mipmap.ic_gj_run);
                holder.getTextView(R.id.point_time_type).setText("");
                holder.getView(R.id.point_type_line).getLayoutParams().height = ScreenUtil.dip2px(activity, 47);

                holder.getTextView(R.id.point_money).setVisibility(View.GONE);
                holder.getTextView(R.id.point_stay_time).setVisibility(View.GONE);
                holder.getTextView(R.id.point_hint).setVisibility(View.GONE);
            }
        }

        //离店打卡为最后一个时，隐藏路线提示
        if (position == (getList().size() - 1) && data.getType() == 5) {
            holder.getTextView(R.id.point_hint).setVisibility(View.GONE);
        }
    }
}
