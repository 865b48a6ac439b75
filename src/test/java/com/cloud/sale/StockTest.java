package com.cloud.sale;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12: stock work from the manage tab down to the bill the backend keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StockTest {

    static String commodity(String name) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("big_name", "箱");
        c.addProperty("little_name", "瓶");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "12");
        c.addProperty("price", "24");
        return AppSession.backend.put("Commodity", c);
    }

    @Test
    public void bossPutsGoodsIntoAChosenWarehouse() {
        String id = commodity("入库可乐");
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        Taps.tap(main, "商品入库");
        WarehouseListActivity warehouses = AppSession.next(main, WarehouseListActivity.class);
        Taps.tap(warehouses, "总仓");
        ChooseCommodityActivity choose = AppSession.next(warehouses, ChooseCommodityActivity.class);
        Taps.tap(choose, "入库可乐");
        View window = Taps.popup(choose);
        ((EditText) window.findViewById(R.id.big_unit_count)).setText("5");
        window.findViewById(R.id.commodity_time).performClick();
        Taps.dialog(R.id.ok);
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        BillActivity bill = AppSession.next(choose, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        JsonObject log = AppSession.backend.records("WarehouseLog").get(0);
        assertEquals(log.toString(), "5", log.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }
}
