/*
 * Drives three order flows through Robolectric: a boss assigns a stored order to a deliverer,
 * whose task screen then lists its merchant; a salesman builds a stock request from two chosen
 * orders, and again from a warehouse summary; and a run salesman sees his order with its price
 * total. Each test stores records straight into AppSession.backend and logs in with a staff tel.
 * It then moves between screens with AppSession.next and checks a stored record, the texts on
 * screen, or the last value Screens.last returns for an endpoint name. staffId and onTab are
 * shared helpers that other tests can reuse.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.BillPrintActivity;
import com.cloud.sale.activity.ChooseOrderActivity;
import com.cloud.sale.activity.ShaixuanActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.order.OrderDetailActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.sale.PeiSongRenwuActivity;
import com.cloud.sale.activity.sale.RunSaleOrderList;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J09: the boss assigns an order to a delivery salesman, whose delivery tasks then list it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DeliveryTest {

    /**
     * Returns the id of the first Staff record whose tel equals the argument. With no match the
     * Optional get throws NoSuchElementException, so the tel must be one the backend already
     * holds.
     */
    static String staffId(String tel) {
        return AppSession.backend.records("Staff").stream().filter(s -> s.get("tel").getAsString().equals(tel))
                .findFirst().get().get("id").getAsString();
    }

    /**
     * Selects the main screen's tab by index and idles before returning the same activity, so a
     * login can be chained straight into a tab whose content is ready to be read.
     */
    static MainActivity onTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(tab).select();
        AppSession.idle();
        return main;
    }

    @Test
    public void assignedOrderReachesTheDeliverySalesman() {
        // The shop belongs to the salesman with tel 13800000005 and gets the only order. The
        // second merchant is seeded without any order and must stay off the deliverer's task list.
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "配送小店");
        shop.addProperty("latitude", "30.5"); // not where the deliverer stands, and added by the salesman
        shop.addProperty("staff_id", staffId("13800000005"));
        String shopId = AppSession.backend.put("Merchant", shop);
        AppSession.seed("Merchant", "name", "无单小店");
        JsonObject o = new JsonObject();
        o.addProperty("merchant_id", shopId);
        o.addProperty("merchant", "配送小店");
        o.addProperty("staff", "钱车销");
        o.addProperty("price", "36");
        // The order is stored with status "3" and a price. It is found in the boss's 订单指派 list by
        // its merchant name 配送小店.
        o.addProperty("status", "3");
        String orderId = AppSession.backend.put("Order", o);

        MainActivity boss = onTab(AppSession.login("13800000001"), 0);
        Taps.tap(boss, "订单指派");
        OrderListActivity list = AppSession.next(boss, OrderListActivity.class);
        CustomerTest.click(CustomerTest.root(list), "配送小店");
        OrderDetailActivity detail = AppSession.next(list, OrderDetailActivity.class);
        // The assign button opens a picker popup, and confirming it without turning the wheel
        // accepts whatever is selected. The transport_id check below therefore holds only while
        // 孙送货 is the sole choice.
        detail.findViewById(R.id.order_detail_zhipai).performClick();
        AppSession.idle();
        View picker = Taps.popup(detail);
        picker.findViewById(R.id.picker_enter).performClick(); // 26: the deliverers, 孙送货 alone
        AppSession.idle();
        // The stored order is read back from the backend and must now carry the Staff id of tel
        // 13800000006 as its transport_id.
        JsonObject order = Taps.record("Order", orderId);
        assertEquals(staffId("13800000006"), order.get("transport_id").getAsString());

        // Permission and a fixed test position are set before the deliverer logs in, so the task
        // screen starts with a known location. The shop must still be listed, although its
        // latitude of 30.5 differs from the position's 30.27.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setTestLocation(30.27, 120.15);
        MainActivity send = AppSession.login("13800000006");
        send.findViewById(R.id.peisongrenwu).performClick();
        PeiSongRenwuActivity tasks = AppSession.next(send, PeiSongRenwuActivity.class);
        // The merchant seeded without an order must not appear anywhere in the task screen's
        // texts.
        assertFalse(AppSession.texts(tasks.getWindow().getDecorView()).contains("无单小店"));
        Taps.tap(tasks, "配送小店");
        OrderListActivity orders = AppSession.next(tasks, OrderListActivity.class);
        // The assertion requires scrollTo to find a row with the shop's name in the order list
        // opened from the task.
        assertTrue(CustomerTest.scrollTo(CustomerTest.root(orders), "配送小店") != null);
    }

    @Test
    public void stockRequestIsBuiltFromTheChosenOrders() {
        JsonObject line = new JsonObject();
        line.addProperty("commodity", StockTest.commodity("订单可乐"));
        line.addProperty("name", "订单可乐");
        line.addProperty("big_name", "箱");
        line.addProperty("little_name", "瓶");
        line.addProperty("big_centre", "1");
        line.addProperty("centre_little", "12");
        line.addProperty("big_unit", "3"); // as the app orders it: 36 little units
        line.addProperty("all_units", "120");
        JsonObject o = new JsonObject();
        o.addProperty("merchant", "要货小店");
        o.add("commodity", new com.google.gson.JsonArray());
        o.getAsJsonArray("commodity").add(line);
        // The same JsonObject is stored twice, with only the merchant changed in between. Both
        // orders therefore carry one line of 3 big units of 订单可乐.
        String orderId = AppSession.backend.put("Order", o);
        o.addProperty("merchant", "要货二店");
        String orderId2 = AppSession.backend.put("Order", o);

        MainActivity main = onTab(AppSession.login("13800000005"), 1);
        Taps.tap(main, "订单要货");
        ChooseOrderActivity orders = AppSession.next(main, ChooseOrderActivity.class);
        Taps.tap(orders, "筛选");
        ShaixuanActivity filter = AppSession.next(orders, ShaixuanActivity.class);
        StockTest.pickOnWheel(filter, R.id.shaixuan_order_status, 1); // the order states, not the order types
        // The label check proves that wheel index 1 landed on 未分配 before the two orders are
        // tapped, in that order.
        assertEquals("未分配", ((TextView) filter.findViewById(R.id.shaixuan_order_status_tv)).getText().toString());
        Taps.tap(orders, "要货小店");
        Taps.tap(orders, "要货二店");
        orders.findViewById(R.id.goods_warehouse_name).performClick();
        AppSession.idle();
        // The warehouse picker is confirmed with its current choice, and enter then builds the
        // bill from the two chosen orders.
        Taps.popup(orders).findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
        orders.findViewById(R.id.enter).performClick();
        AppSession.idle();
        BillActivity bill = AppSession.next(orders, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        AppSession.next(bill, BillPrintActivity.class);
        JsonObject request = Screens.last("WarehouseLog/needOrderCommodity");
        // order_id joins the ids with ";" in the order the rows were tapped. big_unit "6" is the
        // two orders' lines summed, 3 + 3.
        assertEquals(orderId + ";" + orderId2, request.get("order_id").getAsString());
        assertEquals("6", request.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());

        Taps.tap(main, "汇总要货"); // the same goods, summed over the orders, from the chosen warehouse
        WarehouseListActivity warehouses = AppSession.next(main, WarehouseListActivity.class);
        Taps.tap(warehouses, "总仓");
        BillActivity summed = AppSession.next(warehouses, BillActivity.class);
        summed.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        AppSession.next(summed, BillPrintActivity.class);
        // The summary bill reached through 总仓 must send the same two order ids and the same summed
        // 6 big units as the per-order request above.
        request = Screens.last("WarehouseLog/needOrderCommodity");
        assertEquals(orderId + ";" + orderId2, request.get("order_id").getAsString());
        assertEquals("6", request.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    @Test
    public void runSalesmanFindsHisUnassignedOrders() {
        JsonObject o = new JsonObject();
        o.addProperty("merchant", "跑单小店");
        o.addProperty("staff", "周跑单");
        o.addProperty("status", "3");
        o.addProperty("price", "90");
        AppSession.backend.put("Order", o);
        // The order names 周跑单 as staff and has no transport_id. It is the case that tab 1's 跑单查询
        // list for tel 13800000007 must show.
        MainActivity main = onTab(AppSession.login("13800000007"), 1);
        Taps.tap(main, "跑单查询");
        RunSaleOrderList orders = AppSession.next(main, RunSaleOrderList.class);
        java.util.List<String> shown = AppSession.texts(orders.getWindow().getDecorView());
        assertTrue(shown.contains("跑单小店"));
        // The total is the text right after the 总计: label. With this order's price of 90, it reads
        // ¥ 90.00 with two decimals.
        assertEquals("¥ 90.00", shown.get(shown.indexOf("总计: ") + 1)); // the price total, not the count
    }
}
