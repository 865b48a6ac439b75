/*
 * Walks the order-fair flow from start to finish. A merchant and a commodity are stored; the
 * manager opens 订货会, picks the merchant, and adds the commodity once as a normal line and once as
 * a gift. The order is then submitted with a payment date, and the test checks both the saved
 * Order and the merchant's fair total in the reopened list. The pick helper repeats the commodity
 * popup steps for each line.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.manager.DingHuoHuiActivity;
import com.cloud.sale.activity.manager.DingHuoHuiSubmitActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J11: the order fair: an order with a gift, then the customer's fair total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DingHuoHuiTest {

    @Test
    public void fairOrderWithGiftIsSubmitted() {
        JsonObject m = new JsonObject();
        m.addProperty("name", "南门副食店");
        AppSession.backend.put("Merchant", m);
        JsonObject c = new JsonObject();
        c.addProperty("name", "方便面");
        c.addProperty("big_name", "箱");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "24");
        c.addProperty("price", "48");
        c.add("units", new JsonObject()); // a stock line has its units
        c.add("second_units", new JsonObject());
        AppSession.backend.put("Commodity", c);

        MainActivity main = SaleTest.manager("13800000001");
        Taps.tap(main.getWindow().getDecorView(), "订货会");
        DingHuoHuiActivity fair = SaleTest.next(main, DingHuoHuiActivity.class);
        Taps.tap(fair.getWindow().getDecorView(), "南门副食店");
        ChooseCommodityActivity goods = SaleTest.next(fair, ChooseCommodityActivity.class);
        // 3 big units at a price of 48 give the ¥ 144.00 line. The gift line of 1 unit is added
        // second, so it becomes index 1 of commodity_sell.
        pick(goods, null, "3");
        pick(goods, "赠货商品", "1");
        Taps.tap(goods.getWindow().getDecorView(), "下一步");
        DingHuoHuiSubmitActivity submit = SaleTest.next(goods, DingHuoHuiSubmitActivity.class);
        assertTrue(AppSession.texts(submit.findViewById(R.id.comodity_ll)).containsAll(List.of("方便面", "3", "¥ 144.00")));
        assertTrue(AppSession.texts(submit.findViewById(R.id.comodity_zenghuo_ll)).containsAll(List.of("方便面", "1")));
        Taps.tap(submit.getWindow().getDecorView(), "请选择付款日期");
        // The dialog's OK button accepts its preset date, so the order is saved with a payment
        // date set.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppSession.idle();
        submit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        JsonObject order = Screens.last("Order");
        assertEquals("7", order.get("order_type").getAsString());
        // The price stays 144.00, so the gift line adds nothing to the order's total.
        assertEquals("144.00", order.get("price").getAsString());
        assertEquals("赠品", order.getAsJsonArray("commodity_sell").get(1).getAsJsonObject().get("sell_type").getAsString());
        // Saving closes the submit screen.
        assertTrue(submit.isFinishing());
        Taps.tap(main.getWindow().getDecorView(), "订货会"); // the customer's fair orders summed
        List<String> rows = AppSession.texts(SaleTest.next(main, DingHuoHuiActivity.class).getWindow().getDecorView());
        // The fair total is read as the text right after the merchant's name in the reopened 订货会
        // list.
        assertEquals("¥ 144.00", rows.get(rows.indexOf("南门副食店") + 1));
    }

    /** Taps the commodity, picks the kind when given, enters big units and saves. */
    static void pick(ChooseCommodityActivity goods, String kind, String big) {
        // pick only handles a commodity named 方便面, since that text is tapped on each call. A null
        // kind leaves the popup's default kind, which the first call uses for the normal line.
        Taps.tap(goods.getWindow().getDecorView(), "方便面");
        View window = SaleTest.popup();
        if (kind != null) Taps.tap(window, kind);
        ((TextView) window.findViewById(R.id.big_unit_count)).setText(big);
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
    }
}
