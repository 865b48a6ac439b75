/*
 * Drives attendance end to end through the app's screens and checks the backend records at each
 * step. A boss sets the start time, then adds and renames a clock-in point. Salesmen clock in, and
 * in the second test also out, at a point. The boss then reads the results in the attendance list
 * and detail screens. Each test grants location permission and fixes the location before any
 * screen reads position, and later steps find records by what earlier steps wrote, so the order
 * inside each test matters.
 */
package com.cloud.sale;

import static com.cloud.sale.Screens.menu;
import static com.cloud.sale.Screens.row;
import static com.cloud.sale.Screens.click;
import static com.cloud.sale.StaffSetTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.kaoqing.DakaActivity;
import com.cloud.sale.activity.kaoqing.KaoQingDetailActivity;
import com.cloud.sale.activity.kaoqing.KaoQingListActiivty;
import com.cloud.sale.activity.set.KaoQingAddressActivity;
import com.cloud.sale.activity.set.KaoQingAddressAddAndEditActivity;
import com.cloud.sale.activity.set.KaoQingSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J20: attendance settings and points, a salesman clocks in at a point, the boss sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class KaoQingTest {

    @Test
    public void pointIsSetUpThenASalesmanClocksInAndTheBossSeesIt() {
        // Permission is granted before any screen asks for position. The point's latitude asserted
        // later is the 31.2304 fixed on the next line, so that location is what both the
        // calibration and the clock-in read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(31.2304, 121.4737);
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "设置", "基本设置");
        FunctionsSecondActivity base = AppSession.next(boss, FunctionsSecondActivity.class);
        click(base, "考勤设置");
        KaoQingSetActivity set = AppSession.next(base, KaoQingSetActivity.class);
        // The time dialog is confirmed without changing anything, so whatever time it shows is
        // saved. The test therefore reads up_time back from the backend instead of expecting a
        // fixed value.
        row(set.getWindow().getDecorView(), "上班时间").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(R.id.ok).performClick();
        AppSession.idle();
        String upTime = AppSession.backend.setting("Checking").get("up_time").getAsString();
        assertTrue(shows(set).contains(upTime));

        // The point setting is opened by clicking the row's form text view, not the row itself.
        row(set.getWindow().getDecorView(), "考勤点").formviewText.performClick();
        AppSession.idle();
        KaoQingAddressActivity points = AppSession.next(set, KaoQingAddressActivity.class);
        click(points, "新增");
        KaoQingAddressAddAndEditActivity add = AppSession.next(points, KaoQingAddressAddAndEditActivity.class);
        ((EditText) add.findViewById(R.id.address)).setText("人民广场店");
        click(add, "校正");
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // The new point is found in the list by the name just typed, so the point must have been
        // saved and the list must be showing again.
        click(points, "人民广场店");
        KaoQingAddressAddAndEditActivity edit = AppSession.next(points, KaoQingAddressAddAndEditActivity.class);
        ((EditText) edit.findViewById(R.id.address)).setText("人民广场一号店");
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // A prefix match finds the point under either its first or its edited name, so only the
        // full-name assertion shows the edit took effect.
        JsonObject point = AppSession.backend.records("Checking").stream()
                .filter(r -> r.has("address") && r.get("address").getAsString().startsWith("人民广场")).findFirst().get();
        assertEquals("人民广场一号店", point.get("address").getAsString());
        assertEquals("31.2304", point.get("latitude").getAsString());

        MainActivity salesman = AppSession.login("13800000005");
        menu(salesman, "首页", "首页");
        // The start-work button leads to the point chooser, so a clock-in here always names a
        // point.
        salesman.findViewById(R.id.daka_shangban).performClick();
        AppSession.idle();
        KaoQingAddressActivity choose = AppSession.next(salesman, KaoQingAddressActivity.class);
        click(choose, "人民广场一号店");
        DakaActivity daka = AppSession.next(choose, DakaActivity.class);
        daka.findViewById(R.id.daka).performClick();
        AppSession.idle();
        // The clock-in is tied to the point through address_id. A start-work clock-in is expected
        // to carry type "1".
        JsonObject in = AppSession.backend.records("Kaoqing").stream()
                .filter(r -> point.get("id").equals(r.get("address_id"))).findFirst().get();
        assertEquals("1", in.get("type").getAsString());

        MainActivity boss2 = AppSession.login("13800000001");
        menu(boss2, "首页", "考勤");
        KaoQingListActiivty list = AppSession.next(boss2, KaoQingListActiivty.class);
        click(list, "钱车销");
        KaoQingDetailActivity detail = AppSession.next(list, KaoQingDetailActivity.class);
        // The label "签到时间: " is six characters, so a length over 7 needs at least two characters
        // after it. An empty or one-character value fails, while a time such as "08:30" (11
        // characters) passes.
        assertTrue(shows(detail).toString(), shows(detail).stream().anyMatch(t -> t.startsWith("签到时间: ") && t.length() > 7));
        // The same list is used again for a staff member who never clocked in.
        click(list, "李助理");
        KaoQingDetailActivity other = AppSession.next(list, KaoQingDetailActivity.class);
        // No sign-in time may follow the label for this staff member.
        assertTrue(shows(other).stream().noneMatch(t -> t.startsWith("签到时间: ") && t.length() > 7));
    }

    @Test
    public void aSalesmanClocksInAndOutAndTheListCountsTheDay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(31.2304, 121.4737);
        // The point is written straight to the backend, so this test needs no settings screens.
        // Its coordinates match the fixed location.
        JsonObject point = new JsonObject();
        point.addProperty("address", "徐家汇店");
        point.addProperty("latitude", "31.2304");
        point.addProperty("longitude", "121.4737");
        AppSession.backend.put("Checking", point);
        MainActivity salesman = AppSession.login("13800000006");
        menu(salesman, "首页", "首页");
        // The start-work button comes first, then the end-work button. Each pass goes through the
        // same chooser and clock screen, which should leave one day record holding both times.
        for (int button : new int[]{R.id.daka_shangban, R.id.daka_xiaban}) {
            salesman.findViewById(button).performClick();
            AppSession.idle();
            KaoQingAddressActivity choose = AppSession.next(salesman, KaoQingAddressActivity.class);
            click(choose, "徐家汇店");
            AppSession.next(choose, DakaActivity.class).findViewById(R.id.daka).performClick();
            AppSession.idle();
        }
        // The day record is found through the id of the staff record with that name, the account
        // logged in above.
        JsonObject day = Taps.record("Kaoqing", Taps.record("Staff", "孙送货").get("id").getAsString());
        assertTrue(day.toString(), day.has("up_time") && day.has("down_time"));

        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "考勤");
        KaoQingListActiivty list = AppSession.next(boss, KaoQingListActiivty.class);
        // The list shows the day count as the text right after the name. One day with both
        // clock-in and clock-out counts as 1.
        assertEquals("1", shows(list).get(shows(list).indexOf("孙送货") + 1).trim());
        click(list, "孙送货");
        java.util.List<String> detail = shows(AppSession.next(list, KaoQingDetailActivity.class));
        // The detail shows the total days as the text after its label, so 1 becomes "1天".
        assertEquals("1天", detail.get(detail.indexOf("总出勤天数: ") + 1));
        assertTrue(detail.toString(), detail.stream().anyMatch(t -> t.startsWith("签退时间: ") && t.length() > 7));
    }
}
