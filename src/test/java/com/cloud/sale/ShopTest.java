/*
 * Runs sales in a shop and the dispatch of an order through the salesman, delivery and assistant
 * screens. enter logs in with location and battery settings prepared and enters a shop through 进店,
 * orderOf builds an order line of 3 boxes, row clicks a whole list row, and searchBox finds a
 * list's first text field. Each test puts its records in the backend before login, then checks the
 * requests and Order records the screens leave there.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.PowerManager;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.SellBillActivityV2;
import com.belnovo.customview.picker.WheelView;
import com.cloud.sale.activity.order.OrderDetailActivity;
import com.cloud.sale.activity.order.OrderListActivity;
import com.cloud.sale.activity.sale.HuanHuoJiaoyiActivity;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivityV2;
import com.cloud.sale.activity.sale.PeiSongJiaoyiActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J08, J09 in a shop and on an order: a salesman sells and exchanges goods; a delivery salesman delivers an order and hands over goods owed; the assistant sends a paid order out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopTest {

    /** Logs in as the salesman and enters the shop where he stands through 进店. */
    static JinDianActivity enter(String tel, String shop) {
        // Location is granted and fixed to one point before login, so entering a shop can read a
        // position without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(30.27, 120.15);
        // Marks the app as exempt from battery optimizations, so no request to exempt it comes up
        // before the shop screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        MainActivity main = AppSession.login(tel);
        main.findViewById(R.id.jindian).performClick();
        AppSession.idle();
        ChooseCustomerActivity customers = AppSession.next(main, ChooseCustomerActivity.class);
        // The shop is chosen by its name in the customer list, and JinDianActivity follows from
        // that choice.
        Taps.tap(customers, shop);
        return AppSession.next(customers, JinDianActivity.class);
    }

    /** An order line of 3 boxes, as the server lists it for delivery (order_units) or still owed (owe_units). */
    static JsonObject orderOf(String shopId, String staff, String transportId) {
        // A fresh order and line are built on every call, so two orders never share a commodity
        // array.
        JsonObject line = new JsonObject();
        line.addProperty("commodity", StockTest.commodity("送货可乐"));
        line.addProperty("name", "送货可乐");
        line.addProperty("big_name", "箱");
        line.addProperty("little_name", "瓶");
        // One box holds 1 middle unit of 12 bottles, so 3 boxes are 3 × 1 × 12 = 36 bottles, the
        // order_units.
        line.addProperty("big_centre", "1");
        line.addProperty("centre_little", "12");
        line.addProperty("big_unit", "3");
        line.addProperty("price", "24");
        line.addProperty("order_units", 36);
        // 12 bottles still owed is one box, which is why the handover below records big_unit 1.
        line.addProperty("owe_units", 12);
        line.addProperty("all_units", "36");
        JsonObject o = new JsonObject();
        o.addProperty("merchant_id", shopId);
        o.addProperty("merchant_name", "送货小店");
        o.addProperty("staff", staff);
        o.addProperty("transport_id", transportId);
        o.add("commodity", new com.google.gson.JsonArray());
        o.getAsJsonArray("commodity").add(line);
        return o;
    }

    @Test
    public void deliverySalesmanDeliversHandsOverOwedGoodsAndTakesGoodsBack() {
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "送货小店");
        // The shop is marked as owing goods, so it takes part in 还货交易.
        shop.addProperty("owe", "1");
        String shopId = AppSession.backend.put("Merchant", shop);
        JsonObject toSend = orderOf(shopId, "钱车销", DeliveryTest.staffId("13800000006"));
        // staff_id is the salesman who took the order, while transport_id names 13800000006 as its
        // deliverer; only this order has a deliverer.
        toSend.addProperty("staff_id", DeliveryTest.staffId("13800000005")); // the salesman who took it
        String sent = AppSession.backend.put("Order", toSend);
        // An order with no deliverer, for the 还货 step that hands over its owed box.
        String owed = AppSession.backend.put("Order", orderOf(shopId, "赵欠货", ""));
        SaleTest.post("CompanyConfig/updateInfo", "merchant_debt_limit", "0");
        JinDianActivity inShop = enter("13800000006", "送货小店");

        inShop.findViewById(R.id.peisong_jiaoyi).performClick(); // 配送交易: the order goes out as it was ordered, paid in cash
        AppSession.idle();
        PeiSongJiaoyiActivity deliveries = AppSession.next(inShop, PeiSongJiaoyiActivity.class);
        Taps.tap(deliveries, "送货小店");
        SellBillActivityV2 bill = AppSession.next(deliveries, SellBillActivityV2.class);
        // 3 boxes at 24 each gives 72, shown with two decimals.
        assertEquals("¥ 72.00", ((TextView) bill.findViewById(R.id.price_totla)).getText().toString());
        Taps.tap(bill, "提交");
        OrderConfirmActivity confirm = AppSession.next(bill, OrderConfirmActivity.class);
        // Posted before 确认 is tapped, so the order's check_status is already 1 when the payment
        // screen is opened.
        SaleTest.post("Order/updateCheck", "id", sent, "check_status", "1"); // the customer confirms
        Taps.tap(confirm, "确认");
        SellPayActivity pay = AppSession.next(confirm, SellPayActivity.class);
        ((TextView) pay.findViewById(R.id.typePay_cash_edittext)).setText("72");
        // 72 in cash covers the whole bill, so the pay request records cash 72.00.
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
        // The Order/paySendOrders request for the sent order, whose order_id and cash are checked.
        JsonObject paid = Taps.record("Order/paySendOrders", sent);
        assertEquals(sent, paid.get("order_id").getAsString());
        assertEquals("72.00", paid.get("cash").getAsString());

        inShop.findViewById(R.id.huanhuojiaoyi).performClick(); // 还货交易: the box still owed is handed over
        AppSession.idle();
        HuanHuoJiaoyiActivity owedOrders = AppSession.next(inShop, HuanHuoJiaoyiActivity.class);
        Taps.tap(owedOrders, "赵欠货");
        SellBillActivityV2 returnBill = AppSession.next(owedOrders, SellBillActivityV2.class);
        Taps.tap(returnBill, "提交");
        // The first Order record with commodity_return is the handover; its order_id must be the
        // owed order's.
        JsonObject handed = AppSession.backend.records("Order").stream().filter(r -> r.has("commodity_return")).findFirst().get();
        assertEquals(owed, handed.get("order_id").getAsString());
        assertEquals("1", handed.getAsJsonArray("commodity_return").get(0).getAsJsonObject().get("big_unit").getAsString());

        inShop.findViewById(R.id.tuihujiaoyi).performClick(); // 退货: the shop gives a box back
        AppSession.idle();
        ChooseCommodityActivity goods = AppSession.next(inShop, ChooseCommodityActivity.class);
        StockTest.search(goods, "送货可乐");
        // The return chooser's item is the whole row, so the popup is opened by clicking the row
        // rather than the text.
        row(goods, "送货可乐");
        View window = Taps.popup(goods);
        ((TextView) window.findViewById(R.id.big_unit_count)).setText("1");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        Taps.tap(goods, "下一步");
        SellBillActivityV2 backBill = AppSession.next(goods, SellBillActivityV2.class);
        Taps.tap(backBill, "提交");
        AppSession.next(backBill, OrderConfirmActivity.class);
        // The newest Order record is the return; its first commodity_back line is checked.
        JsonObject back = Screens.last("Order").getAsJsonArray("commodity_back").get(0).getAsJsonObject();
        assertEquals(List.of("1", "正常销售"), List.of(back.get("big_unit").getAsString(), back.get("sell_type").getAsString()));
    }

    /** Clicks the row of the goods list that shows the text: the whole row is the item. */
    static void row(Activity chooser, String text) {
        // The first shown view with this text; the text must sit inside a RecyclerView row, or the
        // climb below finds no RecyclerView.
        View row = Taps.find(chooser.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Clicks the view directly under the RecyclerView, the row that holds the item.
        row.performClick();
        AppSession.idle();
    }

    @Test
    public void carSalesmanSellsAndExchangesGoodsInTheShop() {
        // The car warehouse is found by name among the seeded warehouses, so the commodity can be
        // put in it.
        String car = AppSession.backend.records("Warehouse").stream().filter(w -> w.get("name").getAsString().equals("车销一号车"))
                .findFirst().get().get("id").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("name", "车上可乐");
        c.addProperty("warehouse_id", car);
        c.addProperty("big_name", "箱");
        c.addProperty("little_name", "瓶");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "12");
        c.addProperty("price", "24");
        // 120 bottles is 10 boxes of 12, enough for 2 sold and 1 handed out.
        c.addProperty("all_units", "120");
        // The car's normal stock as the chooser reads it, given as a parsed JSON object rather
        // than a plain string.
        c.add("units", com.google.gson.JsonParser.parseString("{\"normal_units\":120}"));
        c.add("second_units", new JsonObject());
        String cola = AppSession.backend.put("Commodity", c);
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "换货小店");
        AppSession.backend.put("Merchant", shop);
        JinDianActivity inShop = enter("13800000005", "换货小店");

        inShop.findViewById(R.id.kaishijiaoyi).performClick(); // 开始交易: 2 boxes sold from the car
        AppSession.idle();
        ChooseCommodityActivity goods = AppSession.next(inShop, ChooseCommodityActivity.class);
        StockTest.search(goods, "车上可乐");
        // The count area of the first list entry opens the popup for entering box counts.
        goods.findViewById(R.id.commodity_count_info_ll_1).performClick();
        AppSession.idle();
        View window = Taps.popup(goods);
        ((TextView) window.findViewById(R.id.big_unit_count)).setText("2");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        // Moves on to the bill with the 2 boxes counted.
        Taps.tap(goods, "下一步");
        SellBillActivityV2 bill = AppSession.next(goods, SellBillActivityV2.class);

        ((TabLayout) bill.findViewById(R.id.tabLayout)).getTabAt(1).select(); // 换货: 1 box taken back, 1 handed out
        AppSession.idle();
        // The second tab is 换货; 添加 opens one chooser for the box taken back, and picking there
        // opens another for the box handed out.
        Taps.tap(bill, "添加");
        ChooseCommodityActivity back = AppSession.next(bill, ChooseCommodityActivity.class);
        StockTest.search(back, "车上可乐");
        row(back, "车上可乐");
        ChooseCommodityActivity out = AppSession.next(back, ChooseCommodityActivity.class);
        StockTest.search(out, "车上可乐");
        row(out, "车上可乐");
        // Counts for the box taken back and the box handed out are both typed into the second
        // chooser's popup.
        window = Taps.popup(out);
        ((TextView) window.findViewById(R.id.big_unit_count)).setText("1");
        ((TextView) window.findViewById(R.id.big_unit_count_change)).setText("1");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        Taps.tap(bill, "提交");

        AppSession.next(bill, OrderConfirmActivity.class);
        JsonObject order = Screens.last("Order");
        JsonObject sold = order.getAsJsonArray("commodity_sell").get(0).getAsJsonObject();
        JsonObject swapped = order.getAsJsonArray("commodity_change").get(0).getAsJsonObject();
        // The sell line and the change line are both read from the newest Order record, after the
        // confirm screen opens.
        assertEquals(List.of(cola, "2"), List.of(sold.get("commodity").getAsString(), sold.get("big_unit").getAsString()));
        assertEquals(List.of(cola, "1", cola, "1"), List.of(swapped.get("commodity").getAsString(), swapped.get("big_unit").getAsString(),
                swapped.get("change_commodity").getAsString(), swapped.get("change_big_unit").getAsString()));
    }

    /**
     * The first EditText met depth-first below v, typed as TextView, or null if there is none.
     */
    static TextView searchBox(View v) {
        if (v instanceof EditText) return (EditText) v;
        // The ViewGroup check sits in the loop test, so a plain view ends the search at once and
        // yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView box = searchBox(((ViewGroup) v).getChildAt(i));
            if (box != null) return box;
        }
        return null;
    }

    @Test
    public void assistantSendsAPaidOrderOutOfAWarehouse() {
        JsonObject line = new JsonObject();
        line.addProperty("commodity", StockTest.commodity("处理可乐"));
        line.addProperty("name", "处理可乐");
        line.addProperty("big_centre", "1");
        line.addProperty("centre_little", "12");
        line.addProperty("big_unit", "2");
        line.addProperty("price", "24");
        line.addProperty("sell_type", "正常销售");
        JsonObject o = new JsonObject();
        o.addProperty("merchant", "处理小店");
        o.addProperty("merchant_name", "处理小店");
        o.addProperty("status", "3");
        o.addProperty("is_pay", "1");
        o.add("commodity", new com.google.gson.JsonArray());
        o.getAsJsonArray("commodity").add(line);
        // An order with status 3 that is already paid, for the assistant to assign to a warehouse.
        String orderId = AppSession.backend.put("Order", o);

        // Logs in as the assistant and turns the main screen to its first tab, where 订单指派 is
        // listed.
        MainActivity main = DeliveryTest.onTab(AppSession.login("13800000002"), 0);
        Taps.tap(main, "订单指派");
        OrderListActivity list = AppSession.next(main, OrderListActivity.class);
        // Narrows the order list to this shop, so the tap below finds this order among any others
        // held.
        searchBox(list.getWindow().getDecorView()).setText("处理小店"); // other orders may be held
        AppSession.idle();
        Taps.tap(list, "处理小店");
        OrderDetailActivity detail = AppSession.next(list, OrderDetailActivity.class);
        // 处理 opens a wheel picker in a popup; its first item is the first warehouse.
        Taps.tap(detail, "处理");
        View picker = Taps.popup(detail);
        ((WheelView) picker.findViewById(R.id.picker_wheelView)).setCurrentItem(0); // 总仓
        picker.findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
        // The Order/assignOrders request for this order, which must carry the first warehouse's
        // id.
        JsonObject assigned = Taps.record("Order/assignOrders", orderId);
        assertEquals(AppSession.backend.records("Warehouse").get(0).get("id"), assigned.get("warehouse_id"));
        // Assigning closes the detail screen and opens OrderConfirmActivityV2.
        assertTrue(detail.isFinishing());
        AppSession.next(detail, OrderConfirmActivityV2.class);
    }
}
