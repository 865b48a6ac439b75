/*
 * Shows one staff member's recorded track on an AMap map and lists the record's points underneath.
 * onCreate first fetches the staff's track record from the server. Its begin and end checking
 * times bound a paged history-track query, whose pages collect in trackPoints until the last page
 * calls drawHistoryTrack. Drawing combines the queried positions, shown as a polyline, with the
 * record's own start, end and type 4 points, and fills the distance, money and count views. It
 * then builds a list in which each type 4 point is followed by a type 5 copy and walks it, pausing
 * for a drive-route search per type 5 entry that precedes a type 4 and caching each result by
 * index in the static TrackPoint.driveRouteResultMap before the adapter is attached; tapping such
 * an entry queries the positions between the two points and hands them to RoutePathActivity
 * through its static fields.
 */
package com.cloud.sale.activity.jiankong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.TrackPointAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.StaffTrack;
import com.cloud.sale.bean.TrackPoint;
import com.cloud.sale.util.BaiduCommonUtil;
import com.cloud.sale.util.GDTraceManager;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class JiankongLSGJActivity extends BaseSubActivity{
    @BindView(R.id.mapView)
    TextureMapView mapView;
    /**
     * Staff passed in the "BEAN" extra; its value is sent as staff_id, and its tid selects the
     * terminal in every history query.
     */
    Staff staff;
    /**
     * Track record from the server; it is null until the staff-track request reaches onNext, and
     * getLsgj reads its checking times, so getLsgj only runs from that callback or from its own
     * paging.
     */
    private StaffTrack mStaffTrack;
    /**
     * Map taken from mapView; every marker, polyline, clear and camera move goes through this
     * reference.
     */
    private AMap baiduMap ;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jiankong_lsgj;
    }

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Returns false when the extras hold no Staff under "BEAN", without consulting the base
        // class; every later method reads staff without a null check.
        staff = (Staff) bundle.getSerializable("BEAN");
        if (staff == null){
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baiduMap = mapView.getMap();
        // The TextureMapView must receive the activity's lifecycle calls, starting with onCreate
        // here and continuing in onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);

        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

        // The route cache is static and keyed by list index, so entries left over from an earlier
        // screen would make getRecordDetail skip those searches; clearing it here forces fresh
        // ones.
        TrackPoint.driveRouteResultMap.clear();
        Map<String, String> para = new HashMap<>();
        para.put("staff_id",staff.getValue().toString());
        // The record must arrive first because its checking begin and end times form the history
        // query's window; each arrival restarts paging at page 1 with an empty point list.
        StaffApiExecute.getInstance().getSatffTrack(new ProgressSubscriber<StaffTrack>(activity) {
            @Override
            public void onNext(StaffTrack staffTrack) {
                mStaffTrack = staffTrack;
                time.setText(mStaffTrack.getDate());
                trackPoints.clear();
                mPageIndex = 1;
                getLsgj(mPageIndex);
            }
        }, para);
        setTitle(staff.getName() +"历史轨迹");
        // Start and end icons are loaded once here and reused by every drawHistoryTrack call.
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.guiji_qi);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.guiji_end);
        bmArrowPoint = BitmapDescriptorFactory.fromResource(R.mipmap.guiji_qian);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Points per history page; both paging loops compare the reported total count with pageIndex *
     * PAGE_SIZE to decide whether another page is needed.
     */
    public static final int PAGE_SIZE = 999;
    /** 查询的分页索引，从1开始。*/
    public int mPageIndex = 1;
    private HistoryTrackRequest historyTrackRequest;

    /**
     * Positions gathered across all pages of the current query; they are drawn only after the last
     * page arrives.
     */
    private List<Point> trackPoints = new ArrayList<>();
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * Requests one page of the staff's history for the window between the record's begin and end
     * checking times, each multiplied by 1000 to turn seconds into milliseconds. The callback
     * requests the following page itself, so the single call from onCreate drives the whole chain.
     */
    public void getLsgj(int pageIndex){
                                                ILiveLog.w("baiduTrace","getLsgj"+"|"+ 1059815L + "|" + staff.getTid()+"|"+mStaffTrack.getChecking().getBegin().getChecking_time()*1000L+"|"+mStaffTrack.getChecking().getEnd().getChecking_time()*1000L+"|"+pageIndex);
                historyTrackRequest = new HistoryTrackRequest(1059815L, staff.getTid(),
                        mStaffTrack.getChecking().getBegin().getChecking_time()*1000L, mStaffTrack.getChecking().getEnd().getChecking_time()*1000L,1,0,50,0,pageIndex,PAGE_SIZE,"");

                GDTraceManager.getInstance(YunXiaoBaoApplication.application).queryLSGJ(historyTrackRequest, new OnTrackListener() {
                    @Override
                    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                    }

                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        LogUtil.info("历史轨迹"+historyTrackResponse);
                        // getCount is the total over all pages, not the size of this page, which
                        // is why the paging check compares it with the pages read so far.
                        int count = historyTrackResponse.getHistoryTrack().getCount();
                        LogUtil.info("历史轨迹:"+count);
                        if (!historyTrackResponse.isSuccess()){
                            ToastUtils.showErrorToast("查询轨迹出错:"+historyTrackResponse.getErrorMsg());
                        }else {
                            // With a count of zero, drawing still runs, so the record's start, end
                            // and type 4 markers appear even without a polyline.
                            if (count == 0) {
                                drawHistoryTrack(trackPoints);
                                ToastUtils.showErrorToast("未查询到轨迹");
                            }else {
                                // Each page's distance is added to the running total and truncated
                                // to int; the total is shown divided by 1000 as kilometres.
                                distanceCount = (int) (distanceCount + historyTrackResponse.getHistoryTrack().getDistance());
                                ArrayList<Point> data = historyTrackResponse.getHistoryTrack().getPoints();
                                if (data != null){
                                    trackPoints.addAll(data);
                                }
                                // Example: a count of 2500 gives page 1 (999 < 2500, fetch again),
                                // page 2 (1998 < 2500, fetch again), page 3 (2997 >= 2500, draw).
                                if (count > mPageIndex * PAGE_SIZE){ // 还有数据在未读取
                                    mPageIndex++;
                                    getLsgj(mPageIndex);
                                }else {
                                   drawHistoryTrack(trackPoints);
                                }
                            }
                        }
                    }

                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                    }

                    @Override
                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                    }

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                    }

                    @Override
                    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                    }

                    @Override
                    public void onDistanceCallback(DistanceResponse distanceResponse) {

                    }

                    @Override
                    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                    }
                });
    }

    private Polyline polylineOverlay;
    private Marker mMoveMarker;

    public void drawHistoryTrack(List<Point> traceList) {
        baiduMap.clear();
        // 绘制新覆盖物前，清空之前的覆盖物
        List<LatLng> latList = new ArrayList<>();
        // Becomes the recycler list: type 1 points go to the front, each kept type 4 point is
        // followed by its type 5 copy, and the type 2 point goes last.
        ArrayList<TrackPoint> records = new ArrayList<>();
        for (Point data : traceList){
            LogUtil.info("类型:"+(String)data.getProps().get("type"));
            latList.add(GDTraceManager.getInstance(YunXiaoBaoApplication.application).convertTrace2Map(data));
        }
        PolylineOptions polylineOption = null;
        // A polyline needs at least two positions; with fewer, only markers are drawn.
        if (latList.size() >= 2) {
            polylineOption = new PolylineOptions()
                    .width(10)
                    .color(Color.parseColor("#FA4659"))
                    .addAll(latList);
        }

        ArrayList<TrackPoint> sanDianPoints = new ArrayList<>();

        LatLng start = null;
        LatLng end = null;
        if(mStaffTrack!=null) {
            TrackPoint endTrackPoint = null;
            // With several type 1 points, start comes from the last one, and because each is
            // inserted at index 0 that last one also ends up first in records; for type 2 only the
            // last point is kept.
            for (TrackPoint trackPoint : mStaffTrack.getInfo()) {
                if (trackPoint.getType() == 1) {
                    start = new LatLng(Double.parseDouble(trackPoint.getLatitude()), Double.parseDouble(trackPoint.getLongitude()));
                    records.add(0,trackPoint);
                } else if (trackPoint.getType() == 2) {
                    end = new LatLng(Double.parseDouble(trackPoint.getLatitude()), Double.parseDouble(trackPoint.getLongitude()));
                    endTrackPoint = trackPoint;
                }else if(trackPoint.getType() == 4){
                    // A type 4 point without a latitude is left out entirely: no marker, no list
                    // entry, and nothing added to the money total or the count.
                    if(trackPoint.getLatitude()!=null) {
                        sanDianPoints.add(trackPoint);
                        records.add(trackPoint);
                        // The type 5 copy stands for the stretch after this point; getRecordDetail
                        // and the click handler look for a type 5 entry directly followed by a
                        // type 4.
                        TrackPoint none = trackPoint.clone();
                        none.setType(5);
                        records.add(none);
                    }
                }
            }
            if(endTrackPoint!=null) {
                // Appended after the loop so the end point follows every type 4 and type 5 entry.
                records.add(endTrackPoint);
            }
        }

        // Without a type 1 point, the first queried position becomes the start; the end falls back
        // to the last position only when there are at least two, so a single position gives a
        // start but no end.
        if (start == null && traceList.size() > 0) {
            start = GDTraceManager.getInstance(YunXiaoBaoApplication.application).convertTrace2Map(traceList.get(0));
        }

        if (end == null && traceList.size() > 1) {
            end = GDTraceManager.getInstance(YunXiaoBaoApplication.application).convertTrace2Map(traceList.get(traceList.size() - 1));
        }

        MarkerOptions startMarker = new MarkerOptions().position(start)
                .icon(bmStart).zIndex(9).draggable(false);

        MarkerOptions endMarker = new MarkerOptions().position(end)
                .icon(bmEnd).zIndex(9).draggable(false);

        // 添加起始点图标
        baiduMap.addMarker(startMarker);
        // 添加终点图标
        baiduMap.addMarker(endMarker);
        if (polylineOption != null) {
            // 添加路线
            polylineOverlay = (Polyline) baiduMap.addPolyline(polylineOption);
        }

        double moneySum = 0;
        for (TrackPoint trackPoint: sanDianPoints) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_guiji_text_san, null);
            TextView textView =  inflate.findViewById(R.id.tv);
            String date = DateUtil.formatDateByFormat(trackPoint.getCreate_time(), DateUtil.sdf_hm);
            textView.setText(date+"   "+trackPoint.getMerchant_name()+"  ¥"+trackPoint.getOrder_money());
            // zIndex 10 keeps these labels above the start and end markers at 9; the icon is the
            // inflated label view rendered to a bitmap.
            MarkerOptions a = new MarkerOptions().position(new LatLng(Double.parseDouble(trackPoint.getLatitude()), Double.parseDouble(trackPoint.getLongitude()))).zIndex(10).icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(inflate)));
            baiduMap.addMarker(a);
            // The order money string is parsed as a double, and the sum feeds the money view.
            moneySum+=(Double.parseDouble(trackPoint.getOrder_money()));
        }
        // The camera fits all queried positions when there are any; otherwise it centres on the
        // first record entry, which is the type 1 start whenever one exists.
        if(!CollectionsUtil.isEmpty(latList)){
            animateMapStatus(latList);
        }else if(!CollectionsUtil.isEmpty(records)) {
            LatLng latLng = new LatLng(Double.parseDouble(records.get(0).getLatitude()), Double.parseDouble(records.get(0).getLongitude()));
            animPoint2Center(latLng);
        }
        // Example: a distanceCount of 12345 gives 12.345, which formatDouble turns into the
        // displayed number before "KM".
        distance.setText(StringFormatUtil.formatDouble((double) distanceCount * 1.0 / 1000.0) + "KM");
        money.setText(CoverUtil.coverPrice(moneySum+"")+"元");

        // Counts only the type 4 points that had a latitude, the same ones that got label markers.
        m_count.setText(sanDianPoints.size()+"家");

        getRecordsInfo(records);
    }

    private void getRecordsInfo(ArrayList<TrackPoint> list) {
        // With an empty list the walk never starts, so no adapter is set on recyclerView.
        if (CollectionsUtil.isEmpty(list))
            return;

        getRecordDetail(0, list);
    }

    /**
     * This walks the list one index at a time. When a type 5 entry at an index has no cached drive
     * route, the walk pauses for an asynchronous route search. The search callback resumes it at
     * the next index, whether or not the search succeeded. The adapter is set only after the
     * walk passes the end of the list.
     */
    private void getRecordDetail(int index, ArrayList<TrackPoint> list) {

        // Reached only after every index has been passed, including those that waited for a route
        // search, so the adapter sees every next login time set by the walk.
        if (index >= list.size()) {

            //显示适配器
           TrackPointAdapter adapter = new TrackPointAdapter(activity, list, R.layout.item_trackpoint);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<TrackPoint>() {
                @Override
                public void onItemClick(View view, final TrackPoint data) {
                   // A type 5 entry gets its next login time only in the walk, when a type 4
                   // follows it, so indexOf(data) + 1 then points at that following type 4 point.
                   if(data.getType() == 5 && data.getNext_point_login_time()!=0){
                       final TrackPoint nextPoint = (TrackPoint) adapter.getList().get(adapter.getList().indexOf(data) + 1);
                       // The history between the two points is fetched first; the Runnable runs
                       // from that query's callback on success and on failure alike.
                       getLsgjBetweenThePoint(data, nextPoint, 1, new Runnable() {
                           @Override
                           public void run() {
                               // RoutePathActivity reads these static fields rather than intent
                               // extras, so they must all be set before startActivity.
                               RoutePathActivity.trackPoint = data;
                               RoutePathActivity.trackPoint1 = nextPoint;
                               RoutePathActivity.staff = staff;
                               RoutePathActivity.index = adapter.getList().indexOf(data);
                               Intent intent = new Intent(activity, RoutePathActivity.class);
                               startActivity(intent);

                           }
                       });
                   }
                }
            });
            return;
        }

        TrackPoint item = list.get(index);
        // Types 1, 2 and 4 need no route and the walk moves straight on.
        if(item.getType() == 1 || item.getType() == 2 || item.getType() == 4)
        {
            getRecordDetail(index + 1, list);
        }else if(item.getType() == 5){
            // Only a type 5 entry directly followed by a type 4 gets a route; the last type 5,
            // which is followed by the end point or by nothing, gets neither a next login time nor
            // a search.
            if (index+1 < list.size() &&
                    list.get(index+1).getType() == 4){
                TrackPoint nextPoint = list.get(index + 1);
                item.setNext_point_login_time(nextPoint.getLogin_time());
                LogUtil.info("2个点 获取到下一个点的信息 "+item.getMerchant_name()+"-->"+nextPoint.getMerchant_name());
                // A cached result for this index, from an earlier search of this list, lets the
                // walk move on without searching again.
                if (TrackPoint.driveRouteResultMap.get(index)==null) {
                    LogUtil.info("2个点 获取到下一个点的信息 "+item.getMerchant_name()+"-->"+nextPoint.getMerchant_name()+"获取规划路线");
                    //获取规划路线
                    getRouteBetweenThePoint(item, nextPoint, index, list);
                  // The return stops this call chain; the walk continues only from the search
                  // callback, so without it the same indexes would be walked twice.
                  return;
                }else {
                    LogUtil.info("2个点 下一个");
                    getRecordDetail(index+1, list);
                  return;
                }
            }else {
                getRecordDetail(index + 1, list);
            }
        }else {
            // Entry types other than 1, 2, 4 and 5 are skipped.
            getRecordDetail(index + 1, list);
        }
    }



   /**
    * Starts an asynchronous drive-route search between the two points, whose string coordinates
    * are parsed with coverString2Double; the callback caches the result under index and resumes
    * the walk.
    */
   private void getRouteBetweenThePoint(final TrackPoint trackPoint, final TrackPoint trackPoint2, final int index, final ArrayList<TrackPoint> records) {
       try {
           RouteSearch routeSearch = new RouteSearch(this);
           routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
               @Override
               public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
               }
               @Override
               public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                   LogUtil.info("2个点 规划路线 callBack "+trackPoint.getMerchant_name()+"-->"+trackPoint2.getMerchant_name());
                   // The result is stored under index whatever the error code i is.
                   TrackPoint.driveRouteResultMap.put(index,driveRouteResult);
                   // This resumes the walk at the next index, so a failed search is not repeated.
                   getRecordDetail(index + 1, records);
               }
               @Override
               public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
               }
               @Override
               public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
               }
           });
           RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                   new LatLonPoint(CoverUtil.coverString2Double(trackPoint.getLatitude()), CoverUtil.coverString2Double(trackPoint.getLongitude())),
                   new LatLonPoint(CoverUtil.coverString2Double(trackPoint2.getLatitude()), CoverUtil.coverString2Double(trackPoint2.getLongitude())));
           // If creating or starting the search throws, the exception is only printed and the walk
           // does not resume from this index, so the adapter is not attached.
           routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                   null, null, ""));
       } catch (AMapException e) {
           e.printStackTrace();
       }

   }

   /**
    * Positions from every page but the last of getLsgjBetweenThePoint; page 1 clears them, so each
    * tap starts empty.
    */
   private ArrayList<Point> betweenPoints = new ArrayList<>();

   /**
    * Fetches the positions between trackPoint's out time and trackPoint2's login time, both
    * seconds multiplied by 1000, paging in the same way as getLsgj.
    */
   private void getLsgjBetweenThePoint(final TrackPoint trackPoint, final TrackPoint trackPoint2, final int pageIndex, final Runnable runnable) {
        LogUtil.info("2个点 历史轨迹 callBack "+trackPoint.getMerchant_name()+"-->"+trackPoint2.getMerchant_name()+"| start");
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(1059815L, staff.getTid(),
                trackPoint.getOut_time()*1000L, trackPoint2.getLogin_time()*1000L,1,0,50,0,pageIndex,PAGE_SIZE,"");

        GDTraceManager.getInstance(YunXiaoBaoApplication.application).queryLSGJ(historyTrackRequest, new OnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                int count = historyTrackResponse.getHistoryTrack().getCount();
                LogUtil.info("2个点 历史轨迹 callBack " + trackPoint.getMerchant_name() + "-->" +
                        trackPoint2.getMerchant_name() + "|" + historyTrackResponse.isSuccess() + "|" + count);
                if(!historyTrackResponse.isSuccess()){
                        // A failed response is still stored and the Runnable still runs, so the
                        // route page opens with that response.
                        RoutePathActivity.historyTrackResponse = historyTrackResponse;
                        runnable.run();
                }else{
                         // Points of earlier pages are gathered and placed ahead of the final
                         // page's points, whose response is stored for the route page.
                         if (pageIndex == 1) {
                             betweenPoints.clear();
                         }
                         ArrayList<Point> pagePoints = historyTrackResponse.getHistoryTrack().getPoints();
                         // Example: a count of 1500 stores page 1's 999 positions here and fetches
                         // page 2; since 1500 <= 1998, page 2 is the last.
                         if (count > pageIndex * PAGE_SIZE){ // 还有数据在未读取
                            if (pagePoints != null) {
                                betweenPoints.addAll(pagePoints);
                            }
                            getLsgjBetweenThePoint(trackPoint, trackPoint2, pageIndex+1, runnable);
                         }else {
                             if (pagePoints != null) {
                                 // Earlier pages go in front of the last page's positions inside
                                 // the response itself, so RoutePathActivity sees every page in
                                 // order in one response.
                                 pagePoints.addAll(0, betweenPoints);
                             }
                             RoutePathActivity.historyTrackResponse = historyTrackResponse;
                             runnable.run();
                          }
                    }
            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });

    }

    /**
     * 将View转为Bitmap
     * @param view 视图
     * @return Bitmap
     */
    private Bitmap getViewBitmap(View view)
    {
        // The inflated label has no parent or size, so it is measured with UNSPECIFIED specs to
        // take its natural content size and is laid out at that size before the drawing cache is
        // built.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap made from the drawing cache becomes the marker icon.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }


    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.m_count)
    TextView m_count;


    /**
     * Running total of page distances from getLsgj, shown divided by 1000 as kilometres.
     */
    private int distanceCount;

    /** 起终点图标*/
    private BitmapDescriptor bmStart;
    private BitmapDescriptor bmEnd;
    private BitmapDescriptor bmArrowPoint;

    public void animateMapStatus(List<LatLng> list) {
        // A null or empty list leaves the camera where it is.
        if (list == null || list.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (LatLng loc : list) {
            b.include(loc);
        }

        // The bounds include every point, with 100 pixels of padding at the map's edges.
        CameraUpdate u = CameraUpdateFactory.newLatLngBounds(b.build(), 100);
        baiduMap.animateCamera(u);
    }


    protected void animPoint2Center(LatLng point) {
        // A null point leaves the camera where it is; otherwise BaiduCommonUtil moves it to the
        // point.
        if (point == null) {
            return;
        }

        BaiduCommonUtil.animLatLng2Center(baiduMap, point);
    }

}
