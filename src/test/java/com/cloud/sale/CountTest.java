package com.cloud.sale;

import static com.cloud.sale.CarTest.menu;
import static com.cloud.sale.StaffSetTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cloud.sale.activity.count.JiaoYiChaXunActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        order("好又多超市", "88.5");
        order("联华超市", "20");
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "首页", "订单查询");
        JiaoYiChaXunActivity query = AppSession.next(boss, JiaoYiChaXunActivity.class);
        assertTrue(shows(query).toString(), shows(query).containsAll(java.util.List.of("好又多超市", "联华超市", "¥ 88.50")));

        ((TabLayout) query.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ((EditText) query.findViewById(R.id.customer_name_editText)).setText("联华");
        AppSession.idle();
        AppSession.idle();
        assertTrue(shows(query).contains("联华超市"));
        assertFalse(shows(query).contains("好又多超市"));
    }
}
