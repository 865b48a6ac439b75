/*
 * Checks that a salesman marked as clocked in today gets live location after login and that the
 * track service records each fix. The test location is set before login, the service that login
 * asked for is run by hand, and then the device moves. Both the app's current location and the
 * last track point recorded for the user's tid must follow it.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.cloud.sale.util.SharedCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J34: after a clocked-in salesman logs in, the location follows the device and the track service reports it. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Test
    public void locationAndTrackFollowTheDevice() {
        SharedCacheUtil.saveTodayDakaStatus(YunXiaoBaoApplication.application, 1);
        AMapLocationClient.setTestLocation(30.5, 114.3);
        MainActivity main = AppSession.login("13800000005");
        assertEquals(114.3, YunXiaoBaoApplication.currentLoc.longitude, 1e-9);

        // Under Robolectric a started service is only recorded, so the test takes the intent login
        // sent and checks that it targets TraceService.
        Intent trace = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(TraceService.class.getName(), trace.getComponent().getClassName());
        // Nothing runs that service on its own, so it is built from the recorded intent and
        // started by hand.
        Robolectric.buildService(TraceService.class, trace).create().startCommand(0, 1);
        AppSession.idle();
        AMapLocationClient.setTestLocation(30.6, 114.4);
        AppSession.idle();
        assertEquals(30.6, YunXiaoBaoApplication.currentLoc.latitude, 1e-9);
        List<Point> points = AMapTrackClient.getRecordedPoints(YunXiaoBaoApplication.getUser_2().getTid());
        assertEquals(114.4, points.get(points.size() - 1).getLng(), 1e-9);
    }
}
