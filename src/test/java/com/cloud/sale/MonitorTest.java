/*
 * Follows a salesman from the boss's home screen into monitoring: the live position map, the
 * history track polyline, a route between two visits and the visit list with stay time. The
 * screens read data set up beforehand: track points recorded through the track client, the day's
 * attendance and visits stored in the StaffTrack setting, and one visit made through the shop
 * screen. Three helpers support the tests: one finds a list row by its text, one opens a screen
 * from a clicked view, and one gets a screen's map.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.track.AMapTrackClient;
import com.cloud.sale.activity.jiankong.BaiFangMingXiActivity;
import com.cloud.sale.activity.jiankong.JiankongLSGJActivity;
import com.cloud.sale.activity.jiankong.JiankongSSWZActivity;
import com.cloud.sale.activity.jiankong.JiankongStaffListActivity;
import com.cloud.sale.activity.jiankong.RoutePathActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J22: the boss follows a salesman from 首页 → 监控: live position, history track, a route between visits, visits. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    /**
     * Returns the first row whose texts include the given text. If none matches, it throws an
     * AssertionError naming the text instead of returning null.
     */
    static View row(Activity screen, int list, String text) {
        for (View row : HomeTest.entries(screen.findViewById(list))) {
            if (AppSession.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Clicks the view, calls idle, then takes the screen started from the given one as the given
     * type.
     */
    static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        AppSession.idle();
        return AppSession.next(from, type);
    }

    /**
     * The map view must use the mapView id on every screen passed here. The route screen uses
     * base_mapview and is read directly instead.
     */
    static AMap map(Activity screen) {
        return ((TextureMapView) screen.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void bossSeesLivePositionTrackRouteAndVisits() {
        // t0 is one hour ago, in seconds. The three points are a minute apart and step 0.01 in
        // each coordinate (30.50/114.30, 30.51/114.31, 30.52/114.32), and their times are passed
        // in milliseconds.
        long t0 = System.currentTimeMillis() / 1000 - 3600;
        for (int i = 0; i < 3; i++) {
            AMapTrackClient.recordPoint(1600, 30.50 + i / 100.0, 114.30 + i / 100.0, (t0 + 60 * i) * 1000);
        }
        // The day's check-in runs from t0-60 to t0+600. The first shop is visited from t0-30 to
        // t0+30 and the second from t0+130 to t0+200.
        AppSession.backend.setting("StaffTrack", JsonParser.parseString(String.format("{date:'今天',"
                + "checking:{begin:{checking_time:%d},end:{checking_time:%d}},info:[{type:1,latitude:'30.50',longitude:'114.30'},"
                + "{type:4,merchant_name:'甲店',latitude:'30.505',longitude:'114.305',order_money:'10',login_time:%d,out_time:%d},"
                + "{type:4,merchant_name:'乙店',latitude:'30.52',longitude:'114.32',order_money:'20',login_time:%d,out_time:%d},"
                + "{type:2,latitude:'30.52',longitude:'114.32'}]}", t0 - 60, t0 + 600, t0 - 30, t0 + 30, t0 + 130, t0 + 200)).getAsJsonObject());
        AppSession.backend.put("Merchant", JsonParser.parseString("{name:'甲店'}").getAsJsonObject());
        ShopTest.enter("13800000006", "甲店").findViewById(R.id.lidian).performClick(); // a visit: in and out of the shop
        AppSession.idle();

        MainActivity main = AppSession.login("13800000001");
        // Monitoring is opened as the fourth entry of the home list, chosen by position, so
        // reordering the home entries would break this.
        JiankongStaffListActivity staff = open(main, HomeTest.entries(main.findViewById(R.id.main_rv2)).get(3), JiankongStaffListActivity.class);
        View salesman = row(staff, R.id.recyclerViewWithRefresh, "孙送货");

        JiankongSSWZActivity live = open(staff, salesman.findViewById(R.id.staff_last_position), JiankongSSWZActivity.class);
        List<LatLng> marked = new ArrayList<>();
        for (Marker marker : map(live).getMapScreenMarkers()) {
            marked.add(marker.getPosition());
        }
        // The live marker is expected at the last recorded point, 30.52/114.32.
        assertTrue(marked.toString(), marked.contains(new LatLng(30.52, 114.32)));

        JiankongLSGJActivity track = open(staff, salesman.findViewById(R.id.staff_guiji), JiankongLSGJActivity.class);
        // All three recorded points form one polyline.
        assertEquals(3, map(track).getPolylines().get(0).getPoints().size());
        // The third entry is the second shop's visit. Its route takes the points after the first
        // visit ends (t0+30) and before this one begins (t0+130): those at t0+60 and t0+120, which
        // are 30.51 and 30.52.
        RoutePathActivity route = open(track, HomeTest.entries(track.findViewById(R.id.recyclerView)).get(2), RoutePathActivity.class);
        assertEquals(List.of(new LatLng(30.51, 114.31), new LatLng(30.52, 114.32)),
                ((TextureMapView) route.findViewById(R.id.base_mapview)).getMap().getPolylines().get(0).getPoints());
        assertTrue(((TextView) route.findViewById(R.id.routeInfo)).getText().toString().startsWith("路程距离"));
        // Recreating the screen checks that it builds again without failing.
        route.recreate(); // a rotation builds the screen anew from the same inputs

        BaiFangMingXiActivity visits = open(staff, salesman, BaiFangMingXiActivity.class);
        assertEquals("1", ((TextView) row(visits, R.id.recyclerViewWithRefresh, "甲店").findViewById(R.id.stay_time)).getText().toString());
    }

    @Test
    public void trackListsAVisitLoggedInAsTheLastShopIsLeft() {
        // t0 is a day back and only one point is recorded. The second visit begins exactly when
        // the first one ends, at t0+60, and its entry must still show the route distance hint.
        long t0 = System.currentTimeMillis() / 1000 - 86400;
        AMapTrackClient.recordPoint(1600, 30.50, 114.30, t0 * 1000);
        AppSession.backend.setting("StaffTrack", JsonParser.parseString(String.format("{date:'今天',"
                + "checking:{begin:{checking_time:%d},end:{checking_time:%d}},info:[{type:1,latitude:'30.50',longitude:'114.30'},"
                + "{type:4,merchant_name:'甲店',latitude:'30.505',longitude:'114.305',order_money:'10',login_time:%d,out_time:%d},"
                + "{type:4,merchant_name:'乙店',latitude:'30.52',longitude:'114.32',order_money:'20',login_time:%d,out_time:%d},"
                + "{type:2,latitude:'30.52',longitude:'114.32'}]}", t0 - 60, t0 + 600, t0, t0 + 60, t0 + 60, t0 + 120)).getAsJsonObject());
        MainActivity main = AppSession.login("13800000001");
        JiankongStaffListActivity staff = open(main, HomeTest.entries(main.findViewById(R.id.main_rv2)).get(3), JiankongStaffListActivity.class);
        JiankongLSGJActivity track = open(staff, row(staff, R.id.recyclerViewWithRefresh, "孙送货").findViewById(R.id.staff_guiji), JiankongLSGJActivity.class);
        View leave = HomeTest.entries(track.findViewById(R.id.recyclerView)).get(2);
        assertTrue(((TextView) leave.findViewById(R.id.point_hint)).getText().toString().startsWith("路程距离"));
    }

    @Test
    public void livePositionOfStaffWithoutTrackIsRefused() {
        MainActivity main = AppSession.login("13800000001");
        JiankongStaffListActivity staff = open(main, HomeTest.entries(main.findViewById(R.id.main_rv2)).get(3), JiankongStaffListActivity.class);
        View assistant = row(staff, R.id.recyclerViewWithRefresh, "李助理");
        // This staff member has no recorded track, so the live position screen must refuse with a
        // toast and place no marker.
        JiankongSSWZActivity live = open(staff, assistant.findViewById(R.id.staff_last_position), JiankongSSWZActivity.class);
        assertEquals("获取实时位置失败", AppSession.toast(live));
        assertTrue(map(live).getMapScreenMarkers().isEmpty());
    }
}
