/*
 * Walks the 往来帐 screens as a boss and checks the balances the stub backend computes from what the
 * app sends. A customer's debt grows, then shrinks by a payment on a chosen debt. A brand
 * prepayment is topped up and cut, and order money is used and added. Small helpers open a tab's
 * customer action, pay cash on the pay screen, and save an amount on the add form.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cloud.sale.activity.wanglaizhang.AddWanglaizhangActivity;
import com.cloud.sale.activity.wanglaizhang.BrandYuFuKuanListActivity;
import com.cloud.sale.activity.wanglaizhang.ChooseQianKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J16: 往来帐: debts paid choosing which (the debts shrink), a debt added, a brand's prepayments listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WanglaizhangTest {

    /** Opens 往来帐's tab, taps the customer and picks the action offered. */
    static void act(WanglaizhangActivity accounts, String tab, String customer, String action) {
        Screens.tab(accounts, tab);
        Screens.click(accounts, customer);
        // The action menu is a popup over the account list, reached through Screens.popup after
        // the customer is clicked.
        Screens.click(Screens.popup(), action);
    }

    /** Pays the amount in cash on the pay screen the action opened. */
    static void payCash(android.app.Activity from, String amount) {
        WanglaizhangPayActivity pay = AppSession.next(from, WanglaizhangPayActivity.class);
        ((EditText) pay.findViewById(R.id.typePay_cash_edittext)).setText(amount);
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();
    }

    /** Fills the amount on the form the action opened and saves it. */
    static void saveAmount(android.app.Activity from, String field, String amount) {
        AddWanglaizhangActivity form = AppSession.next(from, AddWanglaizhangActivity.class);
        Screens.fill(form, field, amount);
        form.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
    }

    @Test
    public void debtsAddUpAndPayingAChosenDebtTakesOffWhatWasPaid() {
        String customer = AppSession.seed("Merchant", "name", "张三超市");
        // A debt of 150 recorded by 王五 exists before login; the 25 added later becomes a second
        // debt record.
        AppSession.seed("MerchantAccount", "merchant_id", customer, "debt", "150", "staff_name", "王五");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(main, WanglaizhangActivity.class);
        act(accounts, "欠款", "张三超市", "增加欠款");
        saveAmount(accounts, "增加金额", "25");
        // The stub sums the customer's open debt records, 150 + 25 = 175, which the screen shows
        // in two formats.
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).containsAll(List.of("欠款：¥175.0", "¥ 175.00")));

        act(accounts, "欠款", "张三超市", "回收欠款");
        ChooseQianKuanActivity debts = AppSession.next(accounts, ChooseQianKuanActivity.class);
        assertTrue(AppSession.texts(debts.getWindow().getDecorView()).containsAll(List.of("¥150.00", "¥25.00")));
        // Only 王五's debt of 150 is chosen, so the cash 100 comes off it. That leaves 50 beside the
        // untouched 25: 75.
        Screens.click(debts, "王五");
        debts.findViewById(R.id.btnNext).performClick();
        payCash(debts, "100");
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).containsAll(List.of("欠款：¥75.0", "¥ 75.00")));
    }

    @Test
    public void prepaymentsAndOrderMoneyMoveWithWhatIsDone() {
        String customer = AppSession.seed("Merchant", "name", "李四便利店");
        AppSession.seed("Brand", "name", "康师傅");
        // An order of order_type 7 at 300 counts toward the customer's order money.
        AppSession.seed("Order", "merchant_id", customer, "order_type", "7", "price", "300");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(main, WanglaizhangActivity.class);
        Screens.click(accounts, "李四便利店");
        BrandYuFuKuanListActivity brands = AppSession.next(accounts, BrandYuFuKuanListActivity.class);
        // No top-up has been made yet, so the brand's prepayment reads 0.00.
        assertTrue(AppSession.texts(brands.getWindow().getDecorView()).containsAll(List.of("康师傅", "预付款 ¥0.00")));
        Screens.click(brands, "康师傅");
        Screens.click(Screens.popup(), "充值预付款");
        payCash(brands, "66");
        Screens.click(brands, "康师傅");
        Screens.click(Screens.popup(), "减少预付款");
        AddWanglaizhangActivity cut = AppSession.next(brands, AddWanglaizhangActivity.class);
        Screens.fill(cut, "减少金额", "30");
        // Before saving, the form already shows what would remain: the 66 topped up less the 30
        // entered, 36.
        assertTrue(AppSession.texts(cut.getWindow().getDecorView()).contains("¥ 36.00"));
        cut.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(brands.getWindow().getDecorView()).containsAll(List.of("预付款 ¥36.00", "¥ 36.00")));

        // Order money: 300 from the seeded order, less 120 used, plus 200 paid in, gives 380.
        act(accounts, "订货款", "李四便利店", "使用订货款");
        saveAmount(accounts, "使用金额", "120");
        act(accounts, "订货款", "李四便利店", "增加订货款");
        payCash(accounts, "200");
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).containsAll(List.of("订货款：¥380.0", "¥ 380.00")));
    }
}
