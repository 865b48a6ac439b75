package com.cloud.sale;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belnovo.bluetool.DeviceListActivity;
import com.zj.btsdk.BluetoothService;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.Charset;
import java.util.Set;

/** J29: Bluetooth receipt printing. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /** Bluetooth on, the location permission the print asks for, and one paired printer. */
    static void pairPrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        BluetoothService.clearPrintedBytes();
    }

    /** Picks the paired printer in the device list that `from` opened and hands the choice back. */
    static void pickPrinter(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        ListView devices = (ListView) root.getChildAt(root.getChildCount() - 1);
        shadowOf(devices).populateItems();
        shadowOf(devices).performItemClick(0);
        shadowOf(from).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppSession.idle();
    }

    static String printed() {
        return new String(BluetoothService.getPrintedBytes(), Charset.forName("GBK"));
    }
}
