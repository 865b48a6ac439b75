package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.PowerManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.SellBillActivityV2;
import com.cloud.sale.activity.sale.HuanHuoJiaoyiActivity;
import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivity;
import com.cloud.sale.activity.sale.PeiSongJiaoyiActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J08, J09 inside a shop: a salesman exchanges goods; a delivery salesman delivers an order and hands over goods owed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopTest {

    /** Logs in as the salesman and enters the shop where he stands through 进店. */
    static JinDianActivity enter(String tel, String shop) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setTestLocation(30.27, 120.15);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        MainActivity main = AppSession.login(tel);
        main.findViewById(R.id.jindian).performClick();
        AppSession.idle();
        ChooseCustomerActivity customers = AppSession.next(main, ChooseCustomerActivity.class);
        Taps.tap(customers, shop);
        return AppSession.next(customers, JinDianActivity.class);
    }

    /** An order line of 3 boxes, as the server lists it for delivery (order_units) or still owed (owe_units). */
    static JsonObject orderOf(String shopId, String staff, String transportId) {
        JsonObject line = new JsonObject();
        line.addProperty("commodity", StockTest.commodity("送货可乐"));
        line.addProperty("name", "送货可乐");
        line.addProperty("big_name", "箱");
        line.addProperty("little_name", "瓶");
        line.addProperty("big_centre", "1");
        line.addProperty("centre_little", "12");
        line.addProperty("big_unit", "3");
        line.addProperty("price", "24");
        line.addProperty("order_units", 36);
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
    public void deliverySalesmanDeliversAndHandsOverOwedGoodsAtTheShop() {
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "送货小店");
        shop.addProperty("owe", "1");
        String shopId = AppSession.backend.put("Merchant", shop);
        String sent = AppSession.backend.put("Order", orderOf(shopId, "钱车销", DeliveryTest.staffId("13800000006")));
        String owed = AppSession.backend.put("Order", orderOf(shopId, "赵欠货", ""));
        SaleTest.post("CompanyConfig/updateInfo", "merchant_debt_limit", "0");
        JinDianActivity inShop = enter("13800000006", "送货小店");

        inShop.findViewById(R.id.peisong_jiaoyi).performClick(); // 配送交易: the order goes out as it was ordered, paid in cash
        AppSession.idle();
        PeiSongJiaoyiActivity deliveries = AppSession.next(inShop, PeiSongJiaoyiActivity.class);
        Taps.tap(deliveries, "送货小店");
        SellBillActivityV2 bill = AppSession.next(deliveries, SellBillActivityV2.class);
        assertEquals("¥ 72.00", ((TextView) bill.findViewById(R.id.price_totla)).getText().toString());
        Taps.tap(bill, "提交");
        OrderConfirmActivity confirm = AppSession.next(bill, OrderConfirmActivity.class);
        SaleTest.post("Order/updateCheck", "id", sent, "check_status", "1"); // the customer confirms
        Taps.tap(confirm, "确认");
        SellPayActivity pay = AppSession.next(confirm, SellPayActivity.class);
        ((TextView) pay.findViewById(R.id.typePay_cash_edittext)).setText("72");
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
        JsonObject paid = Taps.record("Order/paySendOrders", sent);
        assertEquals(sent, paid.get("order_id").getAsString());
        assertEquals("72.00", paid.get("cash").getAsString());

        inShop.findViewById(R.id.huanhuojiaoyi).performClick(); // 还货交易: the box still owed is handed over
        AppSession.idle();
        HuanHuoJiaoyiActivity owedOrders = AppSession.next(inShop, HuanHuoJiaoyiActivity.class);
        Taps.tap(owedOrders, "赵欠货");
        SellBillActivityV2 returnBill = AppSession.next(owedOrders, SellBillActivityV2.class);
        Taps.tap(returnBill, "提交");
        JsonObject handed = AppSession.backend.records("Order").stream().filter(r -> r.has("commodity_return")).findFirst().get();
        assertEquals(owed, handed.get("order_id").getAsString());
        assertEquals("1", handed.getAsJsonArray("commodity_return").get(0).getAsJsonObject().get("big_unit").getAsString());
    }
}
