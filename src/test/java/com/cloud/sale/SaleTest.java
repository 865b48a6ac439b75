/*
 * Runs sales through the app against the test backend. The helpers seed a customer and a boxed
 * commodity, and post company settings as another party would. They also walk from a 管理 entry
 * through customer and goods choice to the sell bill, and next follows started intents by class.
 * One test confirms a warehouse sale, pays it with prepayment, cash and debt, prints it and checks
 * the customer's accounts. Another stores a phone order, and a third has a line without quantity
 * refused. clearSettings runs after each test and blanks every setting the tests post.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.SellBillActivityV2;
import com.google.android.material.tabs.TabLayout;
import com.cloud.sale.activity.sale.OrderConfirmActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivityV2;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.cloud.sale.activity.wanglaizhang.ChooseQianKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangActivity;
import com.google.gson.JsonObject;
import com.zj.btsdk.BluetoothService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J07: warehouse sale (its debt and prepayment on the customer's accounts) and phone order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SaleTest {

    /** The activity of the type that `from` started last, past the permission screen MainActivity may open between. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Intents are consumed in order and those for other classes are skipped, so earlier
            // starts such as a permission screen are discarded.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        // Running out of intents means the screen never started. This is reported with the class's
        // name.
        if (intent == null) throw new AssertionError(type.getSimpleName() + " did not start");
        // The activity is built from the found intent so its extras reach it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppSession.idle();
        return activity;
    }

    /** What another party (the boss's settings, the customer's confirmation) sends the backend. */
    static void post(String endpoint, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv must alternate keys and values. Each value is URL-encoded and the pairs are
            // joined with &, so ("a", "1", "b", "x y") gives a=1&b=x+y.
            for (int i = 0; i < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            // The endpoint is appended under YXBSV1/BossV1.php/ on the backend's base url.
            HttpURLConnection c = (HttpURLConnection) new URL(AppSession.backend.url() + "YXBSV1/BossV1.php/" + endpoint).openConnection();
            // Turning on output makes HttpURLConnection send a POST with the body.
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // Reading the whole response makes the request complete before the test goes on. Any
            // IO error fails the test.
            c.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Logs in and selects tab 0, where the entries that bill taps are found.
     */
    static MainActivity manager(String phone) {
        MainActivity main = AppSession.login(phone);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        return main;
    }

    static void seed() {
        JsonObject m = new JsonObject();
        m.addProperty("name", "东街超市");
        AppSession.backend.put("Merchant", m);
        // The commodity is stocked in the first warehouse the backend holds.
        String warehouse = AppSession.backend.records("Warehouse").get(0).get("id").getAsString();
        JsonObject c = new JsonObject();
        c.addProperty("name", "矿泉水");
        c.addProperty("warehouse_id", warehouse);
        c.addProperty("big_name", "箱");
        c.addProperty("little_name", "瓶");
        // The stock is 10 boxes, each 1 × 12 bottles, which matches normal_units 120. At price 24,
        // two boxes cost 48.00.
        c.addProperty("big_unit", "10");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "12");
        c.addProperty("price", "24");
        // A brand is seeded so a prepayment can be tied to the water's brand.
        c.addProperty("brand_id", AppSession.seed("Brand", "name", "康师傅"));
        c.add("units", com.google.gson.JsonParser.parseString("{\"normal_units\":120}"));
        c.add("second_units", new JsonObject());
        AppSession.backend.put("Commodity", c);
    }

    /** Opens 管理 → entry → the customer → its commodities (from a warehouse for 仓库销售), picks 2 boxes, goes to the bill. */
    static SellBillActivityV2 bill(String phone, String entry) {
        MainActivity main = manager(phone);
        Taps.tap(main.getWindow().getDecorView(), entry);
        ChooseCustomerActivity customers = next(main, ChooseCustomerActivity.class);
        Taps.tap(customers.getWindow().getDecorView(), "东街超市");
        ChooseCommodityActivity goods = next(customers, ChooseCommodityActivity.class);
        ((TextView) goods.findViewById(R.id.goods_editText)).setText("矿泉水"); // searched, as other goods may be held
        AppSession.idle();
        // Only 仓库销售 picks a warehouse, confirming the picker's first entry, and opens the quantity
        // popup from the stock line. The other entries tap the goods name instead.
        boolean fromWarehouse = entry.equals("仓库销售");
        if (fromWarehouse) {
            goods.findViewById(R.id.goods_warehouse_ll).performClick();
            AppSession.idle();
            popup().findViewById(R.id.picker_enter).performClick();
            AppSession.idle();
        }
        if (fromWarehouse) { // the stock line of normal goods
            goods.findViewById(R.id.commodity_count_info_ll_1).performClick();
            AppSession.idle();
        } else {
            Taps.tap(goods.getWindow().getDecorView(), "矿泉水");
        }
        View window = popup();
        ((TextView) window.findViewById(R.id.big_unit_count)).setText("2");
        // Two boxes are entered in big_unit_count and saved.
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        Taps.tap(goods.getWindow().getDecorView(), "下一步");
        // next skips any other intents the goods screen started, up to the bill.
        return next(goods, SellBillActivityV2.class);
    }

    /** The settings the tests gave the company go back to none. */
    @After
    public void clearSettings() {
        // Empty values put back all five settings that any test here posts.
        post("CompanyConfig/updateInfo", "merchant_debt_limit", "", "sell_print_set", "", "print_set", "", "print_chapter", "", "sell_min", "");
    }

    @Test
    public void warehouseSaleIsConfirmedPaidWithDebtAndPrinted() {
        seed();
        // A debt limit of 100 is above the 18 that this sale leaves as debt.
        post("CompanyConfig/updateInfo", "merchant_debt_limit", "100", "sell_print_set", "1", "print_set", "1", "print_chapter", "2");
        JsonObject water = Taps.record("Commodity", "矿泉水");
        // 36 is topped up as the customer's prepayment for the water's brand.
        AppSession.seed("MerchantAccount/PayMoney", "merchant_id", Taps.record("Merchant", "东街超市").get("id").getAsString(),
                "brand_id", water.get("brand_id").getAsString(), "cash", "36");
        SellBillActivityV2 bill = bill("13800000001", "仓库销售");
        // Two boxes at 24 give the ¥ 48.00 line and total.
        assertTrue(AppSession.texts(bill.findViewById(R.id.sell_bill_commodity)).containsAll(List.of("矿泉水", "2", "箱", "¥ 48.00")));
        assertEquals("¥ 48.00", ((TextView) bill.findViewById(R.id.price_totla)).getText().toString());

        // Submitting stores the order before the confirm screen starts, so the last Order is this
        // one.
        Taps.tap(bill.getWindow().getDecorView(), "提交");
        JsonObject order = Screens.last("Order");
        assertEquals("2", order.getAsJsonArray("commodity_sell").get(0).getAsJsonObject().get("big_unit").getAsString());
        OrderConfirmActivity confirm = next(bill, OrderConfirmActivity.class);
        post("Order/updateCheck", "id", order.get("id").getAsString(), "check_status", "1"); // the customer confirms
        Taps.tap(confirm.getWindow().getDecorView(), "确认");
        SellPayActivity pay = next(confirm, SellPayActivity.class);
        assertEquals("¥ 48.00", ((TextView) pay.findViewById(R.id.typeMoney)).getText().toString());
        LinearLayout brands = pay.findViewById(R.id.yufukuan_list); // the customer's prepayment of the goods' brand, 36 topped up
        assertTrue(AppSession.texts(brands).containsAll(List.of("康师傅", "36.00")));
        ((TextView) brands.findViewById(R.id.brandPayEt)).setText(".");
        // A lone "." as the brand amount must be refused with a toast naming the brand.
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
        assertEquals("康师傅的预付款输入错误", AppSession.toast(pay));
        // With no cash field on the order, the refused payment wrote nothing.
        assertFalse(Screens.last("Order").has("cash"));
        ((TextView) brands.findViewById(R.id.brandPayEt)).setText("20");
        ((TextView) pay.findViewById(R.id.typePay_cash_edittext)).setText("10");
        ((TextView) pay.findViewById(R.id.typePay_qiankuan_edittext)).setText("18");
        // The payment is 20 from prepayment, 10 in cash and 18 as debt, which adds up to the 48
        // total.
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
        JsonObject paid = Screens.last("Order");
        // Paying updates the same order id rather than adding a new order.
        assertEquals(order.get("id"), paid.get("id"));
        assertEquals("10.00", paid.get("cash").getAsString());
        assertEquals("18.00", paid.get("debt").getAsString());

        OrderConfirmActivityV2 done = next(pay, OrderConfirmActivityV2.class);
        // The printer is paired only now. The back button then prints, and the device list it
        // opens is answered.
        PrintTest.pairPrinter();
        done.findViewById(R.id.order_confirm_back).performClick();
        AppSession.idle();
        PrintTest.pickPrinter(done);
        String receipt = PrintTest.printed();
        // The receipt must name the customer, the goods and the 48.00 total.
        assertTrue(receipt, receipt.contains("购货单位：东街超市") && receipt.contains("矿泉水") && receipt.contains("48.00"));

        MainActivity boss = AppSession.login("13800000001"); // the unpaid 18 is the customer's debt, the 20 comes off its prepayment
        Screens.menu(boss, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(boss, WanglaizhangActivity.class);
        // The prepayment reads 16.0, which is the 36 topped up less the 20 used.
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).contains("预付款：¥16.0"));
        WanglaizhangTest.act(accounts, "欠款", "东街超市", "回收欠款");
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).contains("欠款：¥18.0"));
        ChooseQianKuanActivity debts = AppSession.next(accounts, ChooseQianKuanActivity.class);
        // The debt screen lists the 18 as an order debt.
        assertTrue(AppSession.texts(debts.getWindow().getDecorView()).containsAll(List.of("订单欠款", "¥18.00")));
    }

    @Test
    public void phoneOrderIsStoredAsOrderType3() {
        seed();
        post("CompanyConfig/updateInfo", "sell_min", "1"); // orders may pass the stock
        SellBillActivityV2 bill = bill("13800000002", "电话下单");
        Taps.tap(bill.getWindow().getDecorView(), "提交");
        // Submitting a phone order finishes the bill screen.
        assertTrue(bill.isFinishing());
        JsonObject order = Screens.last("Order");
        // The stored order must have order_type 3.
        assertEquals("3", order.get("order_type").getAsString());
        assertEquals("2", order.getAsJsonArray("commodity_sell").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    @Test
    public void billRefusesALineWithoutQuantity() {
        seed();
        SellBillActivityV2 bill = bill("13800000003", "仓库销售");
        // The order count before submitting lets the test show that no order was added.
        int orders = AppSession.backend.records("Order").size();
        ((TextView) bill.findViewById(R.id.big_unit_count)).setText("");
        Taps.tap(bill.getWindow().getDecorView(), "提交");
        // Clearing the box count leaves the line without quantity. The toast names the commodity,
        // and the order count stays the same.
        assertEquals("矿泉水的数量不能为0哦!", AppSession.toast(bill));
        assertEquals(orders, AppSession.backend.records("Order").size());
    }
}
