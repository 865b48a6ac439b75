/*
 * Draws a staff member's recorded track and the first planned driving path for one stored route on
 * the base map, then writes a summary under the map. The track points are converted to map
 * coordinates and joined into one orange polyline, centered on the first point. The route is
 * looked up by index in TrackPoint.driveRouteResultMap and its steps are summed into distance and
 * planned duration. trackPoint's two times give the actual duration, and from these two speed
 * lines are built. Without a usable route, the text says no route plan was found.
 */
package com.cloud.sale.activity.jiankong;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.cloud.sale.BaseMapActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.TrackPoint;
import com.cloud.sale.util.GDTraceManager;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a staff member's recorded track and the planned driving route between two points. Its
 * input arrives through the static fields, which must be set before the activity starts and are
 * cleared in onDestroy once it finishes. A screen recreated after a configuration change reads them
 * again.
 */
public class RoutePathActivity extends BaseMapActivity {
    @BindView(R.id.routeInfo)
    TextView routeInfo;
    public static TrackPoint trackPoint, trackPoint1;
    public static HistoryTrackResponse historyTrackResponse;
    public static Staff staff;
    /**
     * Key into TrackPoint.driveRouteResultMap that selects which stored route result to draw.
     */
    public static int index;

    @Override
    protected boolean needLocation() {
        return false;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_route_path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // staff must already be set; a null staff throws here before anything is drawn.
        setTitle(staff.getName() + "历史轨迹");
        StringBuilder distanceInfo = new StringBuilder();
        //绘制“实际行驶”轨迹
        if (historyTrackResponse != null && historyTrackResponse.isSuccess()) {
            final List<LatLng> latLngs = new ArrayList<>();
            //写入坐标
            for (Point point : historyTrackResponse.getHistoryTrack().getPoints()) {
                // Each recorded point is converted to a map coordinate through GDTraceManager
                // before joining the polyline.
                LatLng bdLatlng = GDTraceManager.getInstance(YunXiaoBaoApplication.application).convertTrace2Map(point);
                latLngs.add(bdLatlng);
            }
            //绘制轨迹
            PolylineOptions mPolyline = new PolylineOptions().width(10).color(Color.parseColor("#F9996A")).addAll(latLngs);
            baseMapview.getMap().addPolyline(mPolyline);
            //移动中心点
            if (!CollectionsUtil.isEmpty(latLngs)) {
                animPoint2Center(latLngs.get(0));
            }
        }
        // The route needs a result at index with at least one path; otherwise the outer else
        // writes the not-found text.
        if (TrackPoint.driveRouteResultMap.get(index) != null
                && TrackPoint.driveRouteResultMap.get(index).getPaths() != null
                && TrackPoint.driveRouteResultMap.get(index).getPaths().size() > 0) {
            DrivePath drivePath = TrackPoint.driveRouteResultMap.get(index).getPaths().get(0);
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    activity, baseMapview.getMap(), drivePath,
                    TrackPoint.driveRouteResultMap.get(index).getStartPos(),
                    TrackPoint.driveRouteResultMap.get(index).getTargetPos(),
                    null);
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
            // removeFromMap clears this overlay before addToMap draws it. zoomToSpan then fits the
            // camera to the route, overriding the centering on the track start above.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();


            java.util.List<DriveStep> drivePathSteps = drivePath.getSteps();
            if (!CollectionsUtil.isEmpty(drivePathSteps)) {
                int totalDistance = 0;
                int totalDuration = 0;

                for (DriveStep driveStep : drivePathSteps) {
                    // Each step's distance and duration are truncated to whole numbers before
                    // summing, e.g. 10.7 counts as 10.
                    int distance = (int) driveStep.getDistance();
                    totalDistance += distance;
                    int duration = (int) driveStep.getDuration();
                    totalDuration += duration;
                }
                //转换为km/h
                double avgSpeed = totalDuration == 0 ? 0 : (double) totalDistance / totalDuration * 3.6;

                // Actual time runs from trackPoint's out_time to its next_point_login_time and is
                // logged as seconds, e.g. 1000 and 1600 give 600, so the 3000 m route shows 18
                // km/h.
                long actualUseDuration = trackPoint.getNext_point_login_time() - trackPoint.getOut_time();
                LogUtil.info("2个点 路线规划 距离 " + totalDistance + "m 预计耗时" + totalDuration + "s " + "实际耗时" + actualUseDuration + "s");
                double actualAvgSpeed = actualUseDuration == 0 ? 0 : (double) totalDistance / actualUseDuration * 3.6;

                // The actual line reuses the planned route distance; only its time and speed come
                // from trackPoint.
                String totalMileageDesAct = CoverUtil.getDistance(totalDistance);
                String usedTimeDesAct = DateUtil.getMinutesCount(actualUseDuration);
                distanceInfo.append("路程距离" + totalMileageDesAct + ",用时" + usedTimeDesAct + "分钟，平均时速" + actualAvgSpeed + "km/h\r\n");

                String totalMileageDesPlan = CoverUtil.getDistance(totalDistance);
                String usedTimeDesPlan = DateUtil.getMinutesCount(totalDuration);
                distanceInfo.append("参考路线路程距离" + totalMileageDesPlan + ",用时" + usedTimeDesPlan + "分钟，平均时速" + avgSpeed + "km/h, 高速费用" + drivePath.getTolls() + "元\r\n");
            } else {
                distanceInfo.append("未获取到对应的路线规划信息");
            }
        } else {
            distanceInfo.append("未获取到对应的路线规划信息");
        }

        routeInfo.setText(distanceInfo.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            return;
        }
        trackPoint = null;
        trackPoint1 = null;
        historyTrackResponse = null;
        staff = null;
        index = -1;
    }
}
