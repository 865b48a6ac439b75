/*
 * Checks that three kinds of receipt printed through PrintUtil reach a paired Bluetooth printer
 * with the expected lines. The test pairs one printer and prints a stock-in receipt. It answers
 * the device list that this first print opens, then prints a stock request and a daily settlement
 * with no second pick. pairPrinter, pickPrinter and printed are static helpers that SaleTest also
 * calls. The captured bytes are cleared before each receipt, so each check reads only that
 * receipt.
 */
package com.cloud.sale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belnovo.bluetool.DeviceListActivity;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.google.gson.Gson;
import com.zj.btsdk.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** J29: Bluetooth receipt printing. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    @Test
    public void pickedPrinterPrintsStockInRequestAndSettlement() {
        MainActivity main = AppSession.login("13800000001");
        pairPrinter();
        // The first warehouse of the logged-in user is used. Its name appears after 入库仓库 on the
        // receipt.
        Warehouse warehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        Gson gson = new Gson();
        // One commodity is built from JSON with big_unit 5 at price 24. The receipt totals this as
        // 合计金额 120.00 (5 × 24).
        ArrayList<Commodity> goods = new ArrayList<>(List.of(gson.fromJson("{name:'矿泉水',big_unit:'5',big_name:'箱',"
                + "big_centre:'1',centre_little:'12',price:'24'}", Commodity.class)));

        PrintUtil.rukuPrint(warehouse, goods, "新到");
        AppSession.idle();
        // With no printer chosen yet, the first print opens the device list. Choosing there lets
        // the receipt go out, and only then are the bytes checked.
        pickPrinter(main);
        assertTrue(printed(), printed().contains("商品入库") && printed().contains("矿泉水") && printed().contains("合计金额：120.00元")
                && printed().contains("入库仓库：总仓") && printed().contains("备注：新到"));

        BluetoothService.clearPrintedBytes(); // the printer picked stays connected: no second pick
        PrintUtil.yaoHuoPrint(warehouse, warehouse, goods, "", 23);
        AppSession.idle();
        assertTrue(printed(), printed().contains("要货申请") && printed().contains("申请人：王老板"));

        BluetoothService.clearPrintedBytes();
        ArrayList<RiJieShouKuanRecord> paid = new ArrayList<>(List.of(gson.fromJson("{merchant_name:'东街超市',money:'30.00'}",
                RiJieShouKuanRecord.class)));
        // The Staff built from JSON supplies the 交款人 name. The receipt must also carry the title
        // and the record's merchant.
        PrintUtil.printRijieDetail(paid, "日结交款", gson.fromJson("{name:'钱车销'}", Staff.class), null, null, "30.00", null);
        AppSession.idle();
        assertTrue(printed(), printed().contains("日结交款") && printed().contains("交款人：钱车销") && printed().contains("东街超市"));
    }

    /** Bluetooth on, the location permission the print asks for, and one paired printer. */
    static void pairPrinter() {
        // The permissions are granted on the application, so the device list activity sees them as
        // well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // A fixed address and name give the device list exactly one bonded entry.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // Bytes from earlier work are dropped so printed() reads only what comes after.
        BluetoothService.clearPrintedBytes();
    }

    /** Picks the paired printer in the device list that `from` opened and hands the choice back. */
    static void pickPrinter(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The device list is built from the intent `from` started. Its result can then be handed
        // back to that same request.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The device ListView is taken as the last child of the layout root, not by id.
        ListView devices = (ListView) root.getChildAt(root.getChildCount() - 1);
        // populateItems makes the shadow list build its rows. Item 0, the one paired printer, can
        // then be clicked.
        shadowOf(devices).populateItems();
        shadowOf(devices).performItemClick(0);
        // The list's result code and intent go back through receiveResult, so `from` gets the
        // choice as it would from onActivityResult.
        shadowOf(from).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppSession.idle();
    }

    static String printed() {
        // The bytes are read as GBK. Any other charset would garble the Chinese text that the
        // checks search for.
        return new String(BluetoothService.getPrintedBytes(), Charset.forName("GBK"));
    }
}
