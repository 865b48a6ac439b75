/*
 * Shows one staff member's current position on a map, along with that member's visit and order
 * figures and a merchant list. The staff comes from the launching intent. onCreate then starts two
 * independent position lookups: one through the track service keyed by the staff's tid, and one
 * through the server's last track record keyed by the staff's value. Each success adds a marker,
 * sets the time label and centers the map, so whichever answers last decides the final view.
 * initPageView loads the home statistics and picks one of two merchant lists by staff type.
 */
package com.cloud.sale.activity.jiankong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.BaiFangRenwuInSSWZAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.HomeInfo;
import com.cloud.sale.bean.Location;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.util.BaiduCommonUtil;
import com.cloud.sale.util.GDTraceManager;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiankongSSWZActivity extends BaseSubActivity {
    @BindView(R.id.emptyHint)
    TextView emptyHint;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.baifang_count)
    TextView baifangCount;
    @BindView(R.id.jiaoyi_count)
    TextView jiaoyiCount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initPageView after the two merchant list requests are sent; both list callbacks
     * replace its contents with the server result.
     */
    private BaiFangRenwuInSSWZAdapter adapter;
    /**
     * Set once from the intent in initIntent; onCreate and initPageView dereference it without
     * null checks.
     */
    Staff staff;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Returning false reports the bundle as unusable when no Staff is stored under "BEAN";
        // every later method dereferences staff.
        staff = (Staff) bundle.getSerializable("BEAN");
        if (staff == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs onCreate forwarded before it is used. Together with the calls in
        // onResume, onPause, onSaveInstanceState and onDestroy, this ties its rendering to the
        // activity lifecycle.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

        LogUtil.info("staffId当前实时位置:" + staff.getTid());
        final GDTraceManager traceManager = GDTraceManager.getInstance(YunXiaoBaoApplication.application);
        // Asks the track service for the latest point of the terminal named by the staff's tid as
        // a string. Only onLatestPointCallback does any work; the other listener methods are
        // required by the interface.
        traceManager.queryLivePosition("" + staff.getTid(), new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                LogUtil.info("staffId当前实时位置:" + latestPointResponse.getErrorMsg());
                if (latestPointResponse.isSuccess()) {
                    // The track point time is divided by 1000 before formatting, e.g. 5000 becomes
                    // 5, while the server record's create_time below is passed to the same
                    // formatter unchanged.
                    time.setText(DateUtil.formatDate(latestPointResponse.getLatestPoint().getPoint().getTime() / 1000));
                    // The track point is converted to a map coordinate before the red pin is
                    // placed; the map then animates to it.
                    LatLng bdLatlng = traceManager.convertTrace2Map(latestPointResponse.getLatestPoint().getPoint());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.pin_red);
                    MarkerOptions markerOptions = new MarkerOptions().position(bdLatlng).icon(bitmapDescriptor);
                    mapView.getMap().addMarker(markerOptions);
                    BaiduCommonUtil.animLatLng2Center(mapView.getMap(), bdLatlng);
                } else {
                    // On failure only a toast appears; the map and time label stay as they are, so
                    // the server lookup below can still fill them.
                    ToastUtils.showErrorToast("获取实时位置失败");
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
        // Asks the server for at most one record (firstRow 0, listRows 1), keyed by the staff's
        // value rather than its tid.
        Map map = new HashMap();
        map.put("firstRow", "0");
        map.put("listRows", "1");
        map.put("staff_id", "" + staff.getValue());
        StaffApiExecute.getInstance().getTrackLastInfo(new NoProgressSubscriber<ArrayList<Location>>() {
            @Override
            public void onNext(ArrayList<Location> locations) {
                // An empty result leaves the map and time label as the track service left them.
                if (CollectionsUtil.isEmpty(locations)) {
                    return;
                }
                Location location = locations.get(0);
                time.setText(DateUtil.formatDate(location.getCreate_time()));
                // Latitude and longitude arrive as strings; a value that is not a decimal number
                // makes parseDouble throw NumberFormatException inside this callback.
                LatLng bdLatlng = new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()));
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_weizhi);

                MarkerOptions markerOptions = new MarkerOptions().position(bdLatlng).icon(bitmapDescriptor);
                mapView.getMap().addMarker(markerOptions);
                BaiduCommonUtil.animLatLng2Center(mapView.getMap(), bdLatlng);
            }
        }, map);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, the reverse of onCreate, where super
        // runs first.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jiankong_sswz;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle(staff.getName() + "实时定位");
        Map map2 = new HashMap();
        map2.put("staff_id", staff.getValue().toString());
        // Home statistics for this staff: visit count and order count get a 户 suffix, and an empty
        // order money string is shown as 0.00.
        CompanyApiExecute.getInstance().getStaffHomeInfo(new NoProgressSubscriber<HomeInfo>() {
            @Override
            public void onNext(HomeInfo homeInfo) {
                baifangCount.setText(homeInfo.getPath() + "户");
                jiaoyiCount.setText(homeInfo.getOrder_num() + "户");
                money.setText(TextUtils.isEmpty(homeInfo.getOrder_money())?"0.00":homeInfo.getOrder_money());
            }
        }, map2);
        // Type 6 loads the send merchant list, and any other type loads the path merchant list.
        // Both ask from row 0 with listRows Integer.MAX_VALUE (2147483647), so a single page holds
        // every row.
        if (staff.getType() == 6) {
            Map map1 = new HashMap();
            map1.put("staff_id", staff.getValue().toString());
            map1.put("firstRow", "0");
            map1.put("listRows", "" + Integer.MAX_VALUE);
            CompanyApiExecute.getInstance().getSendMerchantList(new NoProgressSubscriber<PageList<Customer>>() {
                @Override
                public void onNext(PageList<Customer> customers) {
                    adapter.setList(customers.getInfo());
                }
            }, map1);
        } else {
            Map map1 = new HashMap();
            map1.put("staff_id", staff.getValue().toString());
            map1.put("firstRow", "0");
            map1.put("listRows", "" + Integer.MAX_VALUE);
            CompanyApiExecute.getInstance().getPathMerchanList(new NoProgressSubscriber<PageList<Customer>>() {
                @Override
                public void onNext(PageList<Customer> customers) {
                    adapter.setList(customers.getInfo());
                }
            }, map1);
        }

        // The adapter is assigned here; the two list callbacks above write into it when their
        // responses come back.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaiFangRenwuInSSWZAdapter(activity, new ArrayList(), R.layout.item_baifang_renwu_sswz);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View v, Customer item) {

            }
        });
    }
}
