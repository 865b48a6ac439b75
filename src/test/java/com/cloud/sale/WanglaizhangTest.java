package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cloud.sale.activity.wanglaizhang.AddWanglaizhangActivity;
import com.cloud.sale.activity.wanglaizhang.BrandYuFuKuanListActivity;
import com.cloud.sale.activity.wanglaizhang.ChooseQianKuanActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangActivity;
import com.cloud.sale.activity.wanglaizhang.WanglaizhangPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J16: 往来帐: debts paid choosing which (the debts shrink), a debt added, a brand's prepayments listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WanglaizhangTest {

    static String seed(String entity, String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        return AppSession.backend.put(entity, o);
    }

    @Test
    public void payingChosenDebtLeavesTheOthers() {
        seed("Merchant", "merchant_id", "m1", "name", "张三超市", "debt", "100", "money", "0");
        String first = seed("MerchantAccount", "merchant_id", "m1", "debt", "60", "staff_name", "王五");
        seed("MerchantAccount", "merchant_id", "m1", "debt", "40", "staff_name", "李四");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(main, WanglaizhangActivity.class);
        Screens.tab(accounts, "欠款");
        Screens.click(accounts, "张三超市");
        Screens.click(Screens.popup(), "回收欠款");
        ChooseQianKuanActivity debts = AppSession.next(accounts, ChooseQianKuanActivity.class);
        Screens.click(debts, "王五");
        debts.findViewById(R.id.btnNext).performClick();
        WanglaizhangPayActivity pay = AppSession.next(debts, WanglaizhangPayActivity.class);
        assertTrue(AppSession.texts(pay.getWindow().getDecorView()).contains("¥ 60.00"));
        ((EditText) pay.findViewById(R.id.typePay_cash_edittext)).setText("60");
        pay.findViewById(R.id.typePay_fukuan).performClick();
        AppSession.idle();

        List<JsonObject> left = AppSession.backend.records("MerchantAccount");
        assertTrue(left.stream().noneMatch(d -> d.get("id").getAsString().equals(first)));
        assertEquals("李四", left.get(left.size() - 1).get("staff_name").getAsString());
        assertTrue(AppSession.texts(accounts.getWindow().getDecorView()).containsAll(List.of("欠款：¥40.0", "¥ 40.00")));
    }

    @Test
    public void brandPrepaymentsListAndAddedDebtIsOfferedForPayment() {
        seed("Merchant", "merchant_id", "m2", "name", "李四便利店", "debt", "0", "money", "120");
        seed("Brand", "name", "康师傅", "money", "120");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "首页", "往来帐");
        WanglaizhangActivity accounts = AppSession.next(main, WanglaizhangActivity.class);
        Screens.click(accounts, "李四便利店");
        BrandYuFuKuanListActivity brands = AppSession.next(accounts, BrandYuFuKuanListActivity.class);
        assertTrue(AppSession.texts(brands.getWindow().getDecorView()).containsAll(List.of("康师傅", "¥ 120.00")));
        Screens.click(brands, "康师傅");
        Screens.click(Screens.popup(), "减少预付款");
        AddWanglaizhangActivity cut = AppSession.next(brands, AddWanglaizhangActivity.class);
        Screens.fill(cut, "减少金额", "30");
        cut.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("30", Screens.last("MerchantAccount").get("pay").getAsString());

        Screens.tab(accounts, "欠款");
        Screens.click(accounts, "李四便利店");
        Screens.click(Screens.popup(), "增加欠款");
        AddWanglaizhangActivity add = AppSession.next(accounts, AddWanglaizhangActivity.class);
        Screens.fill(add, "增加金额", "25");
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("m2", Screens.last("MerchantAccount").get("merchant_id").getAsString());
        Screens.click(accounts, "李四便利店");
        Screens.click(Screens.popup(), "回收欠款");
        ChooseQianKuanActivity debts = AppSession.next(accounts, ChooseQianKuanActivity.class);
        assertTrue(AppSession.texts(debts.getWindow().getDecorView()).contains("¥25.00"));
    }
}
