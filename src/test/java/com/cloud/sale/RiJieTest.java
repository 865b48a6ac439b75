/*
 * Covers daily settlement in two scenarios. In the first, the boss turns on item printing and sets
 * the print type. A salesman then opens 日结交款, sees the day's sales and takings, prints the receipt
 * to a printer remembered in shared preferences, and finds a seeded merchant in the takings
 * records. In the second, the boss adds debt, takes a repayment and a brand prepayment through
 * 往来帐. The boss then checks, in 收款, the display-return total and the list behind each total, and
 * settles one staff's day. open is the shared step from a total's more button to the texts of its
 * list.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belnovo.customview.picker.WheelView;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.rijieshoukuan.ReturnDisplayListActivity;
import com.cloud.sale.activity.rijieshoukuan.RiJieShouKuanActivity;
import com.cloud.sale.activity.rijieshoukuan.RijiShouKuanRecordListActivity;
import com.cloud.sale.activity.set.RiJiePrintSetactivity;
import com.cloud.sale.activity.wanglaizhang.BrandYuFuKuanListActivity;
import com.cloud.sale.activity.wanglaizhang.ChooseQianKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.zj.btsdk.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * J17: the boss saves the daily print settings and settles a staff's day; a salesman's 日结交款
 * shows the day's takings and their records and prints the daily receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RiJieTest {

    @Test
    public void salesmanSeesTakingsAndPrintsDailyReceipt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().enable();
        // The address saved under bluetoothConnected in share_data stands for a printer already
        // chosen. The print below therefore reads bytes without answering a device list.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE)
                .edit().putString("bluetoothConnected", "00:11:22:33:44:55").commit();
        // This order supplies the 赵家铺子 record and the 66 taken in cash.
        AppSession.seed("Order", "merchant_name", "赵家铺子", "staff_name", "钱车销", "money", "66", "cash", "66");
        // A second order, by 钱车销 at 钱家超市 with 日结可乐, gives the receipt the goods and shop it must
        // name.
        CountTest.order(CountTest.staff("钱车销"), "", "钱家超市", AppSession.seed("Commodity", "name", "日结可乐"), 0);
        MainActivity boss = AppSession.login("13800000001");
        Screens.menu(boss, "设置", "基本设置");
        FunctionsSecondActivity settings = AppSession.next(boss, FunctionsSecondActivity.class);
        Screens.click(settings, "日结打印");
        RiJiePrintSetactivity dayPrint = AppSession.next(settings, RiJiePrintSetactivity.class);
        // The 打印商品 toggle saves at once: after idling, the backend's day_commodity is 1 with no
        // save button pressed.
        Screens.row(dayPrint.getWindow().getDecorView(), "打印商品").formviewToggle.setChecked(true);
        AppSession.idle();
        assertEquals("1", AppSession.backend.setting("CompanyConfig").get("day_commodity").getAsString());
        Map<String, String> printer = new HashMap<>();
        printer.put("print_set", "2"); // what 销售打印's 58 printer choice saves
        // The print type is set straight through the API. onNext ignores the reply because only
        // the stored setting is used later.
        CompanyApiExecute.getInstance().updateSellPrintConfig(new NoProgressSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
            }
        }, printer);

        // Logging in as the salesman replaces the boss's session.
        MainActivity main = AppSession.login("13800000005");
        Screens.menu(main, "管理", "日结交款");
        RiJieShouKuanActivity day = AppSession.next(main, RiJieShouKuanActivity.class);
        // The screen must show sales of ¥ 6.00 and takings of ¥ 66.00 from the seeded orders.
        assertTrue(AppSession.texts(day.getWindow().getDecorView()).containsAll(List.of("销售金额: ¥ 6.00", "收款金额: ¥ 66.00")));

        BluetoothService.clearPrintedBytes();
        // rjsk_dayin prints the day. The bytes are decoded as GBK, as in PrintTest.printed.
        day.findViewById(R.id.rjsk_dayin).performClick();
        AppSession.idle();
        String receipt = new String(BluetoothService.getPrintedBytes(), Charset.forName("GBK"));
        assertTrue(receipt, receipt.contains("日结交款") && receipt.contains("日结可乐") && receipt.contains("钱家超市"));

        day.findViewById(R.id.more_skje).performClick();
        RijiShouKuanRecordListActivity records = AppSession.next(day, RijiShouKuanRecordListActivity.class);
        // The list is scrolled to its end so every record is laid out before the texts are read.
        Screens.toEnd(records);
        assertTrue(AppSession.texts(records.getWindow().getDecorView()).contains("赵家铺子"));
    }

    /** Opens one of the day's lists and gives the texts it shows. */
    private static List<String> open(RiJieShouKuanActivity day, int more, Class<? extends android.app.Activity> list) {
        // A total's more button starts its list screen. That screen is built, scrolled to the end
        // and read as the texts of its whole window.
        day.findViewById(more).performClick();
        android.app.Activity shown = AppSession.next(day, list);
        Screens.toEnd(shown);
        return AppSession.texts(shown.getWindow().getDecorView());
    }

    @Test
    public void bossSeesTheDaysTakingsByKindSettlesAStaffDayAndOpensItsDisplayReturns() {
        // A display return of 8 by 钱车销 gives the total at rjsk_clxj its ¥ 8.00.
        AppSession.seed("ReturnDisplay", "merchant_name", "王记小卖部", "staff_name", "钱车销", "money", "8");
        String customer = AppSession.seed("Merchant", "name", "东街百货");
        // Staff 王五 holds a debt of 150 for this customer, which the repayment below selects.
        AppSession.seed("MerchantAccount", "merchant_id", customer, "debt", "150", "staff_name", "王五");
        AppSession.seed("Brand", "name", "康师傅");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(main, WanglaizhangActivity.class);
        // Adding 25 of debt must not count as a repayment; only the 100 repaid shows later.
        WanglaizhangTest.act(accounts, "欠款", "东街百货", "增加欠款");
        WanglaizhangTest.saveAmount(accounts, "增加金额", "25");
        // The repayment screen takes 王五's debt and is paid 100 in cash.
        WanglaizhangTest.act(accounts, "欠款", "东街百货", "回收欠款");
        ChooseQianKuanActivity debts = AppSession.next(accounts, ChooseQianKuanActivity.class);
        Screens.click(debts, "王五");
        debts.findViewById(R.id.btnNext).performClick();
        WanglaizhangTest.payCash(debts, "100");
        // A prepayment of 66 to the 康师傅 brand is topped up through the 预付款 tab's popup.
        Screens.tab(accounts, "预付款");
        Screens.click(accounts, "东街百货");
        BrandYuFuKuanListActivity brands = AppSession.next(accounts, BrandYuFuKuanListActivity.class);
        Screens.click(brands, "康师傅");
        Screens.click(Screens.popup(), "充值预付款");
        WanglaizhangTest.payCash(brands, "66");

        Screens.menu(main, "首页", "收款");
        RiJieShouKuanActivity day = AppSession.next(main, RiJieShouKuanActivity.class);
        assertEquals("¥ 8.00", ((TextView) day.findViewById(R.id.rjsk_clxj)).getText().toString());
        List<String> returns = open(day, R.id.more_clxj, ReturnDisplayListActivity.class);
        // The returns list must name the seeded return with its amount, and must not name the debt
        // customer.
        assertTrue(returns.toString(), returns.containsAll(List.of("王记小卖部", "8", "¥8.00")) && !returns.contains("东街百货"));
        List<String> debtsPaid = open(day, R.id.more_sqkze, RijiShouKuanRecordListActivity.class);
        // Only the line starting with 收欠款总额 is compared. It must show the 100 repaid, with the
        // added 25 left out.
        assertEquals(List.of("收欠款总额：￥100.00"), debtsPaid.stream().filter(t -> t.startsWith("收欠款总额")).collect(Collectors.toList()));
        List<String> prepaid = open(day, R.id.more_syfkze, RijiShouKuanRecordListActivity.class);
        assertEquals(List.of("收预付款总额：￥66.00"), prepaid.stream().filter(t -> t.startsWith("收预付款总额")).collect(Collectors.toList()));

        // choose_staff_ll opens a wheel picker over the staff.
        day.findViewById(R.id.choose_staff_ll).performClick();
        AppSession.idle();
        View picker = Screens.popup();
        ((WheelView) picker.findViewById(R.id.picker_wheelView)).setCurrentItem(1); // the first staff after 全部
        picker.findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
        String staff = ((TextView) day.findViewById(R.id.choose_staff_name)).getText().toString();
        assertEquals("张库管", staff); // 23: the keeper and the salesmen, who hand in their takings
        // rjsk_sk settles the chosen staff's day. The last handDateMoney request carries the
        // staff_id sent.
        day.findViewById(R.id.rjsk_sk).performClick();
        AppSession.idle();
        String settled = Screens.last("MerchantAccount/handDateMoney").get("staff_id").getAsString();
        // That id must belong to a backend Staff record named as shown, so the name on screen and
        // the id sent are the same person.
        assertTrue(AppSession.backend.records("Staff").stream().anyMatch(s -> s.get("id").getAsString().equals(settled)
                && s.get("name").getAsString().equals(staff)));

    }
}
