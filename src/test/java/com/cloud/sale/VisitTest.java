/*
 * Drives the salesman's visit flows through the UI and reads the results back from the stub
 * backend. The flows are entering a shop with a clock-in photo and leaving it with another, and
 * choosing a route whose shops then appear as visit tasks. A boss also sets the unvisited-days
 * reminder. Each test seeds records, grants permissions and fixes the location before login, then
 * walks the screens with AppSession.next and idle.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.amap.api.location.AMapLocationClient;
import com.belnovo.baselib.Global;
import com.belnovo.customview.picker.WheelView;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.set.BaiFangHintSetActivity;
import com.cloud.sale.activity.set.BaiFangPathListActivity;
import com.cloud.sale.activity.sale.BaiFangRenwuActivity;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.JinDianDaKaActivity;
import com.cloud.sale.activity.sale.LiDianActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** J08: a car salesman enters a shop where he stands, clocks in and leaves it with a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VisitTest {

    @Test
    public void salesmanEntersAShopAndLeavesWithAPhoto() throws Exception {
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "拜访小店");
        shop.addProperty("check_photo", "1");
        // The shop exists on the backend before login so the customer chooser lists it; its id
        // later finds the visit record.
        String shopId = AppSession.backend.put("Merchant", shop);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the app fixes its photo folder once a process: the storage stays where it was for every test
        ShadowEnvironment.setExternalStorageDirectory(new File(Global.ROOT_PATH).getParentFile().toPath());
        AMapLocationClient.setTestLocation(30.27, 120.15);
        // The shadow PowerManager reports the app as exempt from battery optimisation, set before
        // login like the location.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);

        MainActivity main = AppSession.login("13800000005");
        main.findViewById(R.id.jindian).performClick();
        AppSession.idle();
        ChooseCustomerActivity choose = AppSession.next(main, ChooseCustomerActivity.class);
        Taps.tap(choose, "拜访小店");
        JinDianActivity inShop = AppSession.next(choose, JinDianActivity.class);
        inShop.findViewById(R.id.jindiandaka).performClick(); // 打卡: a photo of the shop on entering
        AppSession.idle();
        JinDianDaKaActivity clockIn = AppSession.next(inShop, JinDianDaKaActivity.class);
        shoot(clockIn);
        // The photo is uploaded under the Merchant model, and the stub files uploads under
        // /uploads/<model>/; saving also closes the clock-in screen.
        assertTrue(Screens.last("PathChecking/loginImg").get("img").getAsString().startsWith("/uploads/Merchant/"));
        assertTrue(clockIn.isFinishing());
        inShop.findViewById(R.id.lidian).performClick();
        LiDianActivity leave = AppSession.next(inShop, LiDianActivity.class);
        shoot(leave);

        // The stub gives each PathChecking record its own id as check_id. The last
        // PathChecking/loginImg call, the clock-in photo, carries that same id.
        JsonObject visit = Taps.record("PathChecking", shopId);
        assertEquals(visit.get("id"), Screens.last("PathChecking/loginImg").get("id")); // the photo names the visit
        assertEquals(shopId, visit.get("merchant_id").getAsString());
        // 30.27 is the latitude set as the test location, so the visit records where the device
        // stood.
        assertEquals("30.27", visit.get("latitude").getAsString());
        assertTrue(visit.toString(), visit.get("img").getAsString().startsWith("/uploads/Merchant/"));
        assertTrue(inShop.isFinishing());
    }

    @Test
    public void salesmanChoosesARouteAndSeesItsShopsAsTasks() {
        // Only 路线小店 is on the route 东线, and 路外小店 stays off it so the task list can be shown to
        // leave it out. The one order of 50 gives the route shop its sales figure.
        String onRoute = AppSession.seed("Merchant", "name", "路线小店", "latitude", "30.5", "staff_id", "1");
        AppSession.seed("Merchant", "name", "路外小店");
        AppSession.seed("Path", "name", "东线", "merchant_ids", onRoute);
        AppSession.seed("Order", "merchant_id", onRoute, "price", "50");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(30.27, 120.15);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        MainActivity main = AppSession.login("13800000005");
        main.findViewById(R.id.xuanzeluxian).performClick();
        AppSession.idle();
        BaiFangPathListActivity paths = AppSession.next(main, BaiFangPathListActivity.class);
        // No route is chosen yet: the stub marks every route is_use 2 for a staff without a
        // path_id, so no 当前路线 label shows.
        assertFalse(AppSession.texts(paths.getWindow().getDecorView()).contains("当前路线"));
        Taps.tap(paths, "东线");
        main.findViewById(R.id.xuanzeluxian).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(AppSession.next(main, BaiFangPathListActivity.class).getWindow().getDecorView()).contains("当前路线"));
        main.findViewById(R.id.baifangrenwu).performClick();
        AppSession.idle();
        // The stub keeps only the shops in the chosen route's merchant_ids and gives each one the
        // price total of its orders, here 50.
        List<String> tasks = AppSession.texts(AppSession.next(main, BaiFangRenwuActivity.class).getWindow().getDecorView());
        assertTrue(tasks.containsAll(List.of("路线小店", "销售额：¥50.0")));
        assertFalse(tasks.contains("路外小店"));
    }

    /** Takes one photo in the form's grid and saves the form. */
    static void shoot(LiDianActivity form) throws Exception {
        GridView photos = form.findViewById(R.id.gridview);
        photos.performItemClick(null, 0, 0);
        // Clicking the first grid cell starts the camera for a result; its EXTRA_OUTPUT Uri's last
        // segment names the file the form will read.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file must exist in Global.IMAGE_GLOBAL_PATH before RESULT_OK arrives, so the form
        // has a photo to upload. JinDianDaKaActivity is passed here too, so it is a
        // LiDianActivity.
        Files.write(new File(Global.IMAGE_GLOBAL_PATH, shot.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        AppSession.idle();
        form.findViewById(R.id.save).performClick();
        AppSession.idle();
    }

    @Test
    public void bossSetsTheVisitReminder() {
        MainActivity main = DeliveryTest.onTab(AppSession.login("13800000001"), 1);
        Taps.tap(main, "基本设置");
        FunctionsSecondActivity settings = AppSession.next(main, FunctionsSecondActivity.class);
        Taps.tap(settings, "拜访提醒");
        BaiFangHintSetActivity reminder = AppSession.next(settings, BaiFangHintSetActivity.class);
        ((CompoundButton) reminder.findViewById(R.id.formview_toggle)).setChecked(true);
        Taps.tap(reminder, "请选择未拜访天数");
        View picker = Taps.popup(reminder);
        ((WheelView) picker.findViewById(R.id.picker_wheelView)).setCurrentItem(6);
        // Wheel item 6 confirms as 7 days, as the saved remind_day shows; the toggle turned on
        // before it saves as remind 1.
        picker.findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
        reminder.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // An update whose params name no record merges into the entity's settings object, so the
        // reminder is read from CompanyConfig.
        JsonObject config = AppSession.backend.setting("CompanyConfig");
        assertEquals("1", config.get("remind").getAsString());
        assertEquals("7", config.get("remind_day").getAsString());
    }
}
