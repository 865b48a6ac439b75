package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.BillPrintActivity;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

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
        JsonObject stock = new JsonObject();
        stock.addProperty("normal_units", 120);
        c.add("units", stock);
        c.add("second_units", new JsonObject());
        return AppSession.backend.put("Commodity", c);
    }

    /** Types the name into the screen's search box and lets the list reload. */
    static void search(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.goods_editText)).setText(name);
        AppSession.idle();
        AppSession.idle();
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
        search(choose, "入库可乐");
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
        JsonObject log = Taps.record("WarehouseLog", id);
        assertEquals(log.toString(), "5", log.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    /** As the car salesman: 要货申请 from the fixed warehouse, boxes of the commodity, submitted; the bill screen. */
    static BillActivity requestGoods(String name, String boxes) {
        MainActivity main = AppSession.login("13800000005");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        AppSession.idle();
        Taps.tap(main, "要货申请");
        ChooseCommodityActivity choose = AppSession.next(main, ChooseCommodityActivity.class);
        choose.findViewById(R.id.goods_warehouse_ll).performClick();
        AppSession.idle();
        Taps.popup(choose).findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
        search(choose, name);
        choose.findViewById(R.id.commodity_info_ll).performClick();
        AppSession.idle();
        View window = Taps.popup(choose);
        ((EditText) window.findViewById(R.id.big_unit_count)).setText(boxes);
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        BillActivity bill = AppSession.next(choose, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        return bill;
    }

    @Test
    public void salesmanRequestsGoodsAndSeesTheRequestDone() {
        String id = commodity("要货可乐");
        BillActivity bill = requestGoods("要货可乐", "2");
        BillPrintActivity done = AppSession.next(bill, BillPrintActivity.class);
        assertEquals("要货申请成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        JsonObject request = Taps.record("WarehouseLog/needCommodity", id);
        assertEquals(request.toString(), "2", request.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    @Test
    public void requestBeyondTheWarehouseStockIsRefused() {
        String id = commodity("缺货可乐");
        BillActivity bill = requestGoods("缺货可乐", "11");
        assertEquals("缺货可乐的数量不能大与库存数量", AppSession.toast(bill));
        assertTrue(AppSession.backend.records("WarehouseLog/needCommodity").stream().noneMatch(r -> r.toString().contains("\"" + id + "\"")));
    }

    @Test
    public void stockListShowsWhatTheBackendHolds() {
        commodity("清单可乐");
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        Taps.tap(main, "库存清单");
        KuCunQingdanActivity kinds = AppSession.next(main, KuCunQingdanActivity.class);
        kinds.findViewById(R.id.type1).performClick();
        ChooseCommodityActivity list = AppSession.next(kinds, ChooseCommodityActivity.class);
        search(list, "清单可乐");
        List<String> shown = AppSession.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("清单可乐") && shown.contains("10箱"));
    }
}
