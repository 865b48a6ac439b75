package com.cloud.sale;

import static com.cloud.sale.CarTest.menu;
import static com.cloud.sale.CarTest.tap;
import static com.cloud.sale.StaffSetTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.ShaixuanActivity;
import com.cloud.sale.activity.count.CommodityCountActivity;
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.bean.Commodity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** J24: the boss's order query lists the orders the backend holds and narrows them by the filters chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CountTest {

    static void order(String merchant, String money) {
        JsonObject o = new JsonObject();
        o.addProperty("merchant_name", merchant);
        o.addProperty("status", 5);
        o.addProperty("money", money);
        o.add("state", new JsonObject());
        AppSession.backend.put("Order", o);
    }

    @Test
    public void orderQueryListsOrdersAndFiltersByCustomer() {
        order("百佳超市", "88.5");
        order("沃尔玛", "20");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "订单查询");
        JiaoYiChaXunActivity query = AppSession.next(boss, JiaoYiChaXunActivity.class);
        ((TabLayout) query.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("百佳");
        AppSession.idle();
        assertTrue(shows(query).containsAll(List.of("百佳超市", "¥ 88.50")));
        assertFalse(shows(query).contains("沃尔玛"));
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("沃尔玛");
        AppSession.idle();
        assertTrue(shows(query).containsAll(List.of("沃尔玛", "¥ 20.00")));
        assertFalse(shows(query).contains("百佳超市"));
    }

    /** An order of one line of the commodity to the customer, as the backend keeps it. */
    static void sold(String merchantId, String commodity) {
        JsonObject line = new JsonObject();
        line.addProperty("name", commodity);
        line.addProperty("num", 2);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("merchant_id", merchantId);
        o.add("commodity", lines);
        AppSession.backend.put("Order", o);
    }

    static List<String> names(CommodityCountActivity count) {
        return count.adapter.getList().stream().map(Commodity::getName).collect(Collectors.toList());
    }

    @Test
    public void shaixuanNarrowsCommodityQueryToTheChosenCustomer() {
        JsonObject m = new JsonObject();
        m.addProperty("name", "好又多超市");
        sold(AppSession.backend.put("Merchant", m), "可乐");
        m.addProperty("name", "联华超市");
        sold(AppSession.backend.put("Merchant", m), "雪碧");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "商品查询");
        FunctionsSecondActivity menu = AppSession.next(boss, FunctionsSecondActivity.class);
        tap(menu, "商品查询");
        CommodityCountActivity count = AppSession.next(menu, CommodityCountActivity.class);
        assertTrue(names(count).containsAll(List.of("可乐", "雪碧")));

        tap(count, "筛选");
        Intent asked = shadowOf(count).peekNextStartedActivityForResult().intent;
        ShaixuanActivity filter = AppSession.next(count, ShaixuanActivity.class);
        ((EditText) filter.findViewById(R.id.shaixuan_customer_edit)).setText("联华");
        AppSession.idle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "联华超市");
        filter.findViewById(R.id.shaixuan_submit).performClick();
        shadowOf(count).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppSession.idle();
        assertEquals(List.of("雪碧"), names(count));
    }
}
