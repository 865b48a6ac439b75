/*
 * Covers the contract (承包) screens. The statistics screen's type2 button must start
 * WebViewActivity. A StaffAccount seeded with money 30 must be listed under the 承包收款 tab, then
 * ticked and collected. The last StaffAccount/handDateMoney payload must carry the seeded id as
 * ids and 30 as cash. Afterwards the row must leave the list.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cloud.sale.activity.chengbao.ChengbaoTongjictivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18: contract statistics open their report; the contract receipts are listed and one is collected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChengbaoTest {

    @Test
    public void contractReceiptIsListedAndCollected() {
        // The string that seed returns is the value the collection payload must send back in its
        // ids field.
        String receipt = AppSession.seed("StaffAccount", "staff_name", "赵承包", "money", "30", "is_hand", "2", "type", "1");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "查询", "承包统计");
        ChengbaoTongjictivity stats = AppSession.next(main, ChengbaoTongjictivity.class);
        stats.findViewById(R.id.type2).performClick();
        // Only the start is checked, through the component of the next started intent; the report
        // page itself is never created.
        assertEquals(WebViewActivity.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());

        Screens.menu(main, "首页", "收款");
        RiJieShouKuanActivity day = AppSession.next(main, RiJieShouKuanActivity.class);
        Screens.tab(day, "承包收款");
        assertTrue(AppSession.texts(day.findViewById(R.id.chengbaoContent)).contains("¥ 30"));
        // The lookup runs inside chengbaoContent, so it presses the first checkedIv of the
        // contract list and not a checkbox under another tab.
        day.findViewById(R.id.chengbaoContent).findViewById(R.id.checkedIv).performClick();
        day.findViewById(R.id.rjsk_sk).performClick();
        AppSession.idle();

        JsonObject paid = Screens.last("StaffAccount/handDateMoney");
        assertEquals(receipt, paid.get("ids").getAsString());
        assertEquals("30", paid.get("cash").getAsString());
        // After collection, the seeded amount "¥ 30" must no longer show in the contract list.
        assertFalse(AppSession.texts(day.findViewById(R.id.chengbaoContent)).contains("¥ 30"));
    }
}
