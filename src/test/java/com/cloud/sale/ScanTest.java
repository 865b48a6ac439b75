/*
 * Drives the boss's scan button on the main screen. pick grants camera and storage permissions,
 * opens the type popup and taps one type, and scanned answers the scanner the app then starts for
 * a result. Types needing no code open their screen at once, while 库存查询, 添加商品 and 商品信息 move on
 * only after scanned, so a scanning pick must be followed by scanned.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.SibnCommodityListActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.cloud.sale.activity.set.CommodityAdAndEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J30: the boss's scan button, its types, the screens they open and what a scanned code opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** Clicks the scan button, then the type named in the window it shows; returns the types offered. */
    static List<String> pick(MainActivity main, String type) {
        // Granted before the click so no permission request stands between choosing a type and the
        // scanner or screen it opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.rightLL_more.getChildAt(0).performClick();
        // Runs the queued main-looper work so the type popup is showing before it is looked up.
        AppSession.idle();
        ViewGroup rows = Taps.popup(main).findViewById(R.id.choosetype_rv);
        // Read before the tap, so the list holds what the popup offered rather than what follows
        // the choice.
        List<String> offered = AppSession.texts(rows);
        Taps.tap(rows, type);
        return offered;
    }

    /** Answers the scanner the app launched with a code. */
    static void scanned(MainActivity main, String code) {
        // Takes the intent started for a result; if no scanning type was picked first there is
        // none, and reading its intent fails.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Hands RESULT_OK with the code under the SCAN_RESULT extra back to the main screen, as a
        // scanner app would.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        AppSession.idle();
    }

    @Test
    public void typesOpenTheirScreensOrANewCommodityWithTheCode() {
        MainActivity main = AppSession.login("13800000001");
        // The six types must come in exactly this order; 商品入库 needs no code and opens the
        // warehouse chooser straight away.
        assertEquals(List.of("添加商品", "商品信息", "库存查询", "库存调拨", "商品入库", "库存盘点"), pick(main, "商品入库"));
        assertTrue(AppSession.texts(AppSession.next(main, WarehouseListActivity.class).getWindow().getDecorView()).contains("请选择入库仓库"));
        pick(main, "库存盘点");
        assertTrue(AppSession.texts(AppSession.next(main, WarehouseListActivity.class).getWindow().getDecorView()).contains("请选择盘点仓库"));
        pick(main, "库存调拨");
        assertTrue(AppSession.texts(AppSession.next(main, ChooseCommodityActivity.class).getWindow().getDecorView()).contains("调入仓库"));
        pick(main, "库存查询");
        // Without this answer 库存查询 never reaches the stock list.
        scanned(main, "6901234567892");
        AppSession.next(main, KuCunQingdanActivity.class);

        pick(main, "添加商品");
        scanned(main, "6901234567892");
        // A code under 添加商品 opens the commodity list first; the add form comes from its addBtn and
        // still carries the scanned code.
        SibnCommodityListActivity list = AppSession.next(main, SibnCommodityListActivity.class);
        list.findViewById(R.id.addBtn).performClick();
        CommodityAdAndEditActivity add = AppSession.next(list, CommodityAdAndEditActivity.class);
        assertTrue(AppSession.texts(add.getWindow().getDecorView()).contains("6901234567892"));
    }

    @Test
    public void commodityInfoOpensTheCommodityWithTheScannedCode() {
        JsonObject c = new JsonObject();
        c.addProperty("name", "扫码可乐");
        c.addProperty("little_code", "6900000000017");
        // Seeded before login, so a commodity with this little_code exists when the code comes
        // back.
        AppSession.backend.put("Commodity", c);
        MainActivity main = AppSession.login("13800000001");
        pick(main, "商品信息");
        scanned(main, "6900000000017");
        CommodityAdAndEditActivity edit = AppSession.next(main, CommodityAdAndEditActivity.class);
        assertTrue(AppSession.texts(edit.getWindow().getDecorView()).contains("扫码可乐"));
    }
}
