/*
 * Checks the boss's query and statistics screens against orders written straight into the backend
 * as JSON. The two order overloads and sold each fill only a few fields, such as merchant_name,
 * status 5, money, commodity lines or create_time. Each test logs in and opens a screen through
 * menu. It then asserts on the texts StaffSetTest.shows returns, or on the screen's adapter list.
 * Filters come from the customer field, the staff picker, the date dialog or the ShaixuanActivity
 * result.
 */
package com.cloud.sale;

import static com.cloud.sale.Screens.menu;
import static com.cloud.sale.Screens.click;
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
import com.cloud.sale.activity.count.CustomerCountActivity;
import com.cloud.sale.activity.count.CustomerCountDetailAcitivity;
import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.cloud.sale.activity.count.SalesmanCountActivity;
import com.cloud.sale.activity.count.StaffCountOrderListActivity;
import com.cloud.sale.activity.count.WarehouseCountActivity;
import com.cloud.sale.activity.count.XiaoShouTongjiDetailActivity;
import com.cloud.sale.activity.count.XiaoSouTongjiActivity;
import com.cloud.sale.bean.Commodity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** J24: the boss's order query lists the orders the backend holds and narrows them by the filters chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CountTest {

    /**
     * Builds an order with status 5, an empty state object and money as a string. The screen shows
     * money with two decimals, so "88.5" appears as ¥ 88.50.
     */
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
        // This third order goes in through AppSession.seed, with status and money as strings
        // rather than numbers, and must still list as ¥ 66.00.
        AppSession.seed("Order", "merchant_name", "大润发", "status", "5", "money", "66");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "订单查询");
        JiaoYiChaXunActivity query = AppSession.next(boss, JiaoYiChaXunActivity.class);
        ((TabLayout) query.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("百佳");
        // The tab selection and the typed name both take effect before the asserts, which follow
        // the idle.
        AppSession.idle();
        assertTrue(shows(query).containsAll(List.of("百佳超市", "¥ 88.50")));
        assertFalse(shows(query).contains("沃尔玛"));
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("沃尔玛");
        AppSession.idle();
        assertTrue(shows(query).containsAll(List.of("沃尔玛", "¥ 20.00")));
        // Retyping the name replaces the filter, so the earlier match must drop out.
        assertFalse(shows(query).contains("百佳超市"));
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("大润发");
        AppSession.idle();
        assertTrue(shows(query).toString(), shows(query).containsAll(List.of("大润发", "¥ 66.00")));
    }

    /** An order of one line of the commodity to the customer, as the backend keeps it. */
    static void sold(String merchantId, String commodity) {
        // Each order holds one commodity line with num 2, and merchant_id ties it to the customer
        // the filter later picks.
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
        // Names are read from the adapter's list rather than from views, so rows that are not laid
        // out still count.
        return count.adapter.getList().stream().map(Commodity::getName).collect(Collectors.toList());
    }

    @Test
    public void shaixuanNarrowsCommodityQueryToTheChosenCustomer() {
        JsonObject m = new JsonObject();
        m.addProperty("name", "好又多超市");
        // m is renamed and put again; each id that put returns is passed to sold, giving each
        // merchant its own order.
        sold(AppSession.backend.put("Merchant", m), "可乐");
        m.addProperty("name", "联华超市");
        sold(AppSession.backend.put("Merchant", m), "雪碧");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "商品查询");
        FunctionsSecondActivity menu = AppSession.next(boss, FunctionsSecondActivity.class);
        click(menu, "商品查询");
        CommodityCountActivity count = AppSession.next(menu, CommodityCountActivity.class);
        assertTrue(names(count).containsAll(List.of("可乐", "雪碧")));

        click(count, "筛选");
        // The filter screen is started for a result, and its intent is kept so the result can be
        // delivered for that same request.
        Intent asked = shadowOf(count).peekNextStartedActivityForResult().intent;
        ShaixuanActivity filter = AppSession.next(count, ShaixuanActivity.class);
        ((EditText) filter.findViewById(R.id.shaixuan_customer_edit)).setText("联华");
        AppSession.idle();
        // Typing 联华 brings up a suggestion popup on the application, and the test clicks its 联华超市
        // entry.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "联华超市");
        filter.findViewById(R.id.shaixuan_submit).performClick();
        // Robolectric does not return the filter's result on its own, so the filter's result
        // intent is handed back to the count screen here.
        shadowOf(count).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppSession.idle();
        // Only 雪碧, the commodity sold to 联华超市, may remain after filtering.
        assertEquals(List.of("雪碧"), names(count));
    }

    static String staff(String name) {
        // Staff are looked up by name among the Staff records the backend already holds; no test
        // in this class creates any.
        return Taps.record("Staff", name).get("id").getAsString();
    }

    /** A finished order of the staff to the customer, made secondsAgo, as the backend keeps it. */
    static void order(String staffId, String merchantId, String merchant, String commodityId, long secondsAgo) {
        JsonObject line = new JsonObject();
        line.addProperty("commodity", commodityId);
        // Each line is big_unit 2 of 箱 at price "3", which the screens show as 2箱 and ¥6.00 per
        // order.
        line.addProperty("big_unit", 2);
        line.addProperty("price", "3");
        line.addProperty("type", "1");
        line.addProperty("big_name", "箱");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("staff_id", staffId);
        o.addProperty("merchant_id", merchantId);
        o.addProperty("merchant_name", merchant);
        o.addProperty("status", 5);
        // create_time is in seconds, and secondsAgo moves it back; for example, 8 * 86400 places
        // an order eight days before now.
        o.addProperty("create_time", System.currentTimeMillis() / 1000 - secondsAgo);
        o.add("commodity_sell", lines);
        AppSession.backend.put("Order", o);
    }

    @Test
    public void salesCountsAndTheirDetailsShowWhatWasSold() {
        JsonObject c = new JsonObject();
        c.addProperty("name", "冰红茶");
        String tea = AppSession.backend.put("Commodity", c);
        JsonObject m = new JsonObject();
        m.addProperty("name", "家乐福");
        String shop = AppSession.backend.put("Merchant", m);
        order(staff("钱车销"), shop, "家乐福", tea, 0);
        // Two identical orders give a sales total of 2 × 6 = 12, expected as ¥12.00 on the home
        // screen and in each count.
        order(staff("钱车销"), shop, "家乐福", tea, 0);
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "首页");
        assertTrue(shows(boss).toString(), shows(boss).contains("销售额：¥12.00"));

        menu(boss, "首页", "商品查询");
        FunctionsSecondActivity menu = AppSession.next(boss, FunctionsSecondActivity.class);
        click(menu, "销售统计");
        XiaoSouTongjiActivity sales = AppSession.next(menu, XiaoSouTongjiActivity.class);
        // The commodity row sums both orders, 2 + 2 = 4, shown as 4箱.
        assertTrue(shows(sales).toString(), shows(sales).containsAll(List.of("冰红茶", "4箱", "销售额：¥12.00")));
        click(sales, "冰红茶");
        List<String> detail = shows(AppSession.next(sales, XiaoShouTongjiDetailActivity.class));
        // The detail lists each order on its own, so ¥6.00 must appear exactly twice.
        assertEquals(detail.toString(), 2, detail.stream().filter("销售额：¥6.00"::equals).count());
        assertTrue(detail.toString(), detail.contains("家乐福"));

        menu(boss, "首页", "客户");
        CustomerCountActivity customers = AppSession.next(boss, CustomerCountActivity.class);
        List<String> row = shows(customers);
        // The amount is taken as the text right after the customer's name in the shown texts,
        // relying on the row showing name then amount.
        assertEquals(row.toString(), "¥ 12.00", row.get(row.indexOf("家乐福") + 1));
        click(customers, "家乐福");
        assertTrue(shows(AppSession.next(customers, CustomerCountDetailAcitivity.class)).contains("冰红茶"));

        menu(boss, "首页", "业务员");
        SalesmanCountActivity salesmen = AppSession.next(boss, SalesmanCountActivity.class);
        row = shows(salesmen);
        assertEquals(row.toString(), "¥ 12.00", row.get(row.indexOf("钱车销") + 1));
        click(salesmen, "钱车销");
        StaffCountOrderListActivity orders = AppSession.next(salesmen, StaffCountOrderListActivity.class);
        // Each of the staff's two orders gives its own adapter row, read as 2箱.
        assertEquals(List.of("2箱", "2箱"), orders.adapter.getList().stream().map(Commodity::getCountStr).collect(Collectors.toList()));
    }

    @Test
    public void warehouseCountListsACommodityOfBigAndLittleUnits() {
        AppSession.seed("Commodity", "name", "矿泉水", "price", "48", "big_name", "箱", "little_name", "瓶", "big_little", "24");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "仓库");
        WarehouseCountActivity stock = AppSession.next(boss, WarehouseCountActivity.class);
        Screens.toEnd(stock);
        List<String> shown = shows(stock);
        // The stock row must show the seeded name, and no shown text may read Infinite or NaN.
        assertTrue(shown.toString(), shown.contains("矿泉水") && !shown.contains("Infinite or NaN"));
    }

    static List<String> customers(JiaoYiChaXunActivity query) {
        return query.adapter.getList().stream().map(o -> o.getMerchant_name()).collect(Collectors.toList());
    }

    @Test
    public void orderQueryNarrowsByStaffAndStartDate() {
        // Merchant and commodity ids are left empty; the three orders differ only in staff,
        // customer name and age.
        order(staff("张库管"), "", "永辉超市", "", 0);
        order(staff("张库管"), "", "华润万家", "", 8 * 86400);
        order(staff("钱车销"), "", "罗森便利", "", 0);
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "订单查询");
        JiaoYiChaXunActivity query = AppSession.next(boss, JiaoYiChaXunActivity.class);
        assertTrue(customers(query).containsAll(List.of("永辉超市", "华润万家", "罗森便利")));
        // Picking a staff must narrow the list to that staff's orders and show the picked name on
        // the screen.
        query.findViewById(R.id.choose_staff_ll).performClick();
        AppSession.idle();
        Taps.popup(query).findViewById(R.id.picker_enter).performClick(); // the first staff: 张库管
        AppSession.idle();
        assertTrue(shows(query).contains("张库管"));
        assertTrue(customers(query).containsAll(List.of("永辉超市", "华润万家")));
        assertFalse(customers(query).contains("罗森便利"));
        query.findViewById(R.id.choose_start_time_ll).performClick();
        AppSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // today
        AppSession.idle();
        // With today as the start date, the order made eight days ago drops out while today's
        // order stays.
        assertTrue(customers(query).contains("永辉超市"));
        assertFalse(customers(query).contains("华润万家"));
    }
}
