/*
 * Checks the car screens. A car is added through the 车辆设置 form, then its plate is changed through
 * the same form opened from its row. A second car, seeded straight into the backend, is opened
 * from 车辆维护 to add a repair. Cars are kept as Warehouse records, which names() reads back after
 * each save. The edit must change the plate in place while check_date and insurance_date carry
 * over from the added record.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cloud.sale.activity.select.CarListActivity;
import com.cloud.sale.activity.select.CarRepairAddActivity;
import com.cloud.sale.activity.select.CarRepairDetailActivity;
import com.cloud.sale.activity.set.CarAddAndEditActivity;
import com.cloud.sale.activity.set.CarSetActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** J23: 车辆设置 adds and edits a car; 车辆维护 adds a repair and shows it. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    /** The names of the records the backend keeps for an entity. */
    static List<String> names(String entity) {
        // Records without a name map to an empty string rather than being dropped, so the list has
        // one entry per record.
        return AppSession.backend.records(entity).stream()
                .map(r -> r.has("name") ? r.get("name").getAsString() : "").collect(Collectors.toList());
    }

    @Test
    public void addEditCarThenRepairIt() {
        // Seeded before login, with insurance_date "03-10"; that string is expected verbatim later
        // in the detail screen's warehouse_baoxian view.
        AppSession.backend.put("Warehouse", JsonParser.parseString("{name:'沪C00001',type:2,is_staff:1,check_date:'11-15',insurance_date:'03-10'}").getAsJsonObject());
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "设置", "车辆设置");
        CarSetActivity set = AppSession.next(main, CarSetActivity.class);
        Screens.click(set, "新增");
        CarAddAndEditActivity add = AppSession.next(set, CarAddAndEditActivity.class);
        Screens.fill(add, "车牌号", "沪A12345");
        Screens.fill(add, "注册日期", "1700000000");
        Screens.fill(add, "年检时间", "1700000000");
        Screens.fill(add, "保险时间", "1700000000");
        Screens.fill(add, "年检提醒时间", "7");
        Screens.fill(add, "保险提醒时间", "5");
        Screens.click(add, "保存");
        assertTrue(names("Warehouse").contains("沪A12345"));

        // Snapshot of the added car, taken before the edit so that its dates can be compared with
        // the record after the plate changes.
        JsonObject added = Taps.record("Warehouse", "沪A12345");
        Screens.click(set, "沪A12345");
        CarAddAndEditActivity edit = AppSession.next(set, CarAddAndEditActivity.class);
        Screens.fill(edit, "车牌号", "沪B54321");
        Screens.click(edit, "保存");
        assertTrue(names("Warehouse").contains("沪B54321"));
        // The old plate must be gone, which shows the edit renamed the existing record rather than
        // adding a second car.
        assertFalse(names("Warehouse").contains("沪A12345"));
        JsonObject car = Taps.record("Warehouse", "沪B54321");
        // The form did not touch the date rows on edit, so both stored date strings must equal
        // those of the added record.
        assertEquals(added.get("check_date").getAsString(), car.get("check_date").getAsString());
        assertEquals(added.get("insurance_date").getAsString(), car.get("insurance_date").getAsString());

        Screens.menu(main, "查询", "车辆维护");
        CarListActivity list = AppSession.next(main, CarListActivity.class);
        Screens.toEnd(list);
        Screens.click(list, "沪C00001");
        CarRepairDetailActivity detail = AppSession.next(list, CarRepairDetailActivity.class);
        // The detail screen shows the seeded insurance_date string unchanged.
        assertEquals("03-10", ((TextView) detail.findViewById(R.id.warehouse_baoxian)).getText().toString());
        Screens.click(detail, "新增维护");
        CarRepairAddActivity repair = AppSession.next(detail, CarRepairAddActivity.class);
        Screens.fill(repair, "维护日期", "1700000000");
        Screens.fill(repair, "备注信息", "换机油");
        Screens.click(repair, "保存");
        AppSession.idle();
        // The note typed into 备注信息 must appear on the detail screen that started the repair form,
        // which is still alive behind it.
        assertTrue(AppSession.texts(detail.getWindow().getDecorView()).contains("换机油"));
    }
}
