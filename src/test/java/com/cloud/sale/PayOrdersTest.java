/*
 * Builds an unpaid order for a new customer directly in the backend, then pays it from the unpaid
 * list. It checks the saved payment, the share template, and that the paid order leaves the list.
 * The single order line is 3 boxes at 30.00, so 90.00 is expected, and the payment splits it into
 * 60 cash and 30 WeChat. A customer debt limit is set during the test and cleared after it.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnovo.baselib.Global;
import com.cloud.sale.activity.order.OrderShareTemplateActivity;
import com.cloud.sale.activity.sale.OrderConfirmActivityV2;
import com.cloud.sale.activity.sale.PayOrdersListActivity;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

import java.util.List;

/** J10: the unpaid orders, one found by its customer and paid, its share template; paid, it leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayOrdersTest {

    /**
     * Runs after every test, including one that failed, so the limit of 100 set in the test never
     * reaches other tests.
     */
    @After
    public void clearSettings() {
        SaleTest.post("CompanyConfig/updateInfo", "merchant_debt_limit", "");
    }

    @Test
    public void unpaidOrderIsPaidAndShared() {
        JsonObject m = new JsonObject();
        m.addProperty("name", "西街便利店");
        String merchant = AppSession.backend.put("Merchant", m);
        JsonObject c = new JsonObject();
        c.addProperty("name", "绿茶");
        c.addProperty("big_name", "箱");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "15");
        c.add("units", new JsonObject()); // a stock line has its units
        c.add("second_units", new JsonObject());
        String commodity = AppSession.backend.put("Commodity", c);
        // The order line is a copy of the commodity, units included, plus the commodity link,
        // quantity, price and sale type. 3 big units at 30.00 give the 90.00 checked on the list
        // and pay screens.
        JsonObject line = c.deepCopy();
        line.addProperty("commodity", commodity);
        line.addProperty("big_unit", "3");
        line.addProperty("price", "30.00");
        line.addProperty("sell_type", "正常销售");
        JsonObject o = new JsonObject();
        o.addProperty("merchant_id", merchant);
        o.addProperty("staff_id", "1");
        o.addProperty("warehouse_id", AppSession.backend.records("Warehouse").get(0).get("id").getAsString());
        o.add("commodity_sell", new JsonArray());
        o.getAsJsonArray("commodity_sell").add(line);
        String order = AppSession.backend.put("Order", o);
        SaleTest.post("CompanyConfig/updateInfo", "merchant_debt_limit", "100");

        // Global keeps the storage folder of the first test in this JVM; the share image goes there
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Global.ROOT_PATH).getParent());
        MainActivity main = SaleTest.manager("13800000001");
        Taps.tap(main.getWindow().getDecorView(), "待付款");
        PayOrdersListActivity list = SaleTest.next(main, PayOrdersListActivity.class);
        ((TextView) list.findViewById(R.id.customer_name_editText)).setText("西街");
        AppSession.idle();
        // The order's row is the parent view of the matching name text, and its money and pay
        // button are looked up inside it.
        View row = (View) Taps.find(list.getWindow().getDecorView(), "西街便利店").getParent();
        assertEquals("90.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
        row.findViewById(R.id.order_detail_pay).performClick();
        AppSession.idle();
        SellPayActivity pay = SaleTest.next(list, SellPayActivity.class);
        assertEquals("¥ 90.00", ((TextView) pay.findViewById(R.id.typeMoney)).getText().toString());
        ((TextView) pay.findViewById(R.id.typePay_cash_edittext)).setText("60");
        ((TextView) pay.findViewById(R.id.typePay_weixin_editText)).setText("30");
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
        // Cash of 60 is saved on the order as "60.00".
        assertEquals("60.00", Screens.last("Order").get("cash").getAsString());
        assertEquals("1", Screens.last("Order").get("staff_id").getAsString()); // still the order's salesman

        OrderConfirmActivityV2 done = SaleTest.next(pay, OrderConfirmActivityV2.class);
        done.findViewById(R.id.order_confirm_share).performClick();
        AppSession.idle();
        OrderShareTemplateActivity share = SaleTest.next(done, OrderShareTemplateActivity.class);
        List<String> texts = AppSession.texts(share.getWindow().getDecorView());
        // The template joins both parts into one line: 30.00 WeChat plus 60.00 cash equals 90.00.
        assertTrue(texts.toString(), texts.containsAll(List.of("客户名称：西街便利店", "绿茶", "3箱"))
                && String.join("|", texts).contains("微信：￥30.00+现金：￥60.00=90.00"));
        // The unpaid list is opened again, and not finding the customer shows the paid order has
        // left it.
        Taps.tap(main.getWindow().getDecorView(), "待付款");
        assertNull(Taps.find(SaleTest.next(main, PayOrdersListActivity.class).getWindow().getDecorView(), "西街便利店"));
    }
}
