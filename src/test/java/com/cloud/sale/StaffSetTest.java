package com.cloud.sale;

import static com.cloud.sale.Screens.fill;
import static com.cloud.sale.Screens.menu;
import static com.cloud.sale.CarTest.names;
import static com.cloud.sale.Screens.row;
import static com.cloud.sale.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.set.CompanyInfoActivity;
import com.cloud.sale.activity.set.SellPrintSetActivity;
import com.cloud.sale.activity.set.ShouKuanSetActivity;
import com.cloud.sale.activity.set.StaffAddAndEditActivity;
import com.cloud.sale.activity.set.StaffManagerActivity;
import com.cloud.sale.activity.set.XiaoSouSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J19: each staff type's list, adding and editing staff; company, sales, receipt and print settings. */
@RunWith(RobolectricTestRunner.class)
public class StaffSetTest {

    /**
     * Collects every text below the decor view, so list checks see titles and buttons as well as
     * the staff names.
     */
    static List<String> shows(Activity screen) {
        return AppSession.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void eachStaffTypeListsItsOwnAndAClerkIsAddedAndEdited() {
        MainActivity main = AppSession.login("13800000001");
        menu(main, "设置", "人员设置");
        FunctionsSecondActivity staffMenu = AppSession.next(main, FunctionsSecondActivity.class);
        // Each pair is a menu entry and a staff name that must appear on that entry's list. 王老板 is
        // checked absent on every list, so a list that showed all staff regardless of type would
        // fail.
        String[][] lists = {{"助理设置", "李助理"}, {"车销业务员", "钱车销"}, {"跑单业务员", "周跑单"}, {"配送业务员", "孙送货"}};
        for (String[] l : lists) {
            click(staffMenu, l[0]);
            List<String> shown = shows(AppSession.next(staffMenu, StaffManagerActivity.class));
            assertTrue(l[0] + ": " + shown, shown.contains(l[1]) && !shown.contains("王老板"));
        }
        // The clerk list is reached the same way and stays open, so the new clerk can later be
        // tapped in it.
        click(staffMenu, "营业员");
        StaffManagerActivity clerks = AppSession.next(staffMenu, StaffManagerActivity.class);
        click(clerks, "新增");
        StaffAddAndEditActivity add = AppSession.next(clerks, StaffAddAndEditActivity.class);
        fill(add, "姓名", "吴营业");
        fill(add, "联系方式", "13800000008");
        fill(add, "账号", "13800000008");
        fill(add, "登录密码", "654321");
        fill(add, "身份证号", "110101199001011234");
        click(add, "保存");
        assertTrue(names("Staff").contains("吴营业"));

        // Tapping the new name only works if the still-open list was refreshed after the save
        // returned.
        click(clerks, "吴营业");
        StaffAddAndEditActivity edit = AppSession.next(clerks, StaffAddAndEditActivity.class);
        fill(edit, "姓名", "吴店员");
        click(edit, "保存");
        // The record is found by username rather than by name, because the name has just changed.
        // The two assertions check that editing replaced the name and kept type "7", the type
        // stored for staff added from the 营业员 list.
        JsonObject clerk = AppSession.backend.records("Staff").stream()
                .filter(s -> "13800000008".equals(s.get("username").getAsString())).findFirst().get();
        assertEquals("吴店员", clerk.get("name").getAsString());
        assertEquals("7", clerk.get("type").getAsString());
    }

    @Test
    public void companySalesReceiptAndPrintSettingsAreSavedAndReadBack() {
        MainActivity main = AppSession.login("13800000001");
        // Every settings screen below is opened from this menu, saved, then opened again, so the
        // values read back come from what was stored.
        menu(main, "设置", "基本设置");
        FunctionsSecondActivity base = AppSession.next(main, FunctionsSecondActivity.class);

        click(base, "公司信息");
        CompanyInfoActivity company = AppSession.next(base, CompanyInfoActivity.class);
        fill(company, "联系人", "王经理");
        // Province is picked before city, in the order a person would fill the form.
        CustomerTest.pick(company, "省份", "湖北省");
        CustomerTest.pick(company, "城市", "武汉市");
        click(company, "保存");
        // A fresh CompanyInfoActivity is taken after reopening; reading the old instance would
        // only show what was typed.
        click(base, "公司信息");
        company = AppSession.next(base, CompanyInfoActivity.class);
        assertEquals("王经理", row(company.getWindow().getDecorView(), "联系人").formviewEditText.getText().toString());
        assertEquals("湖北省", CustomerTest.row(company, "省份").getFormviewText().getText().toString());
        assertEquals("武汉市", CustomerTest.row(company, "城市").getFormviewText().getText().toString());

        click(base, "销售设置");
        row(AppSession.next(base, XiaoSouSetActivity.class).getWindow().getDecorView(), "定位销售").formviewToggle.performClick();
        // Lets the toggle's save run before the screen is opened again to read its state back.
        AppSession.idle();
        click(base, "销售设置");
        assertTrue(row(AppSession.next(base, XiaoSouSetActivity.class).getWindow().getDecorView(), "定位销售").formviewToggle.isChecked());

        click(base, "收款设置");
        ShouKuanSetActivity pay = AppSession.next(base, ShouKuanSetActivity.class);
        // This screen saves with 提交 instead of 保存.
        fill(pay, "银行卡号", "6222000011112222");
        click(pay, "提交");
        click(base, "收款设置");
        assertEquals("6222000011112222", row(AppSession.next(base, ShouKuanSetActivity.class).getWindow().getDecorView(), "银行卡号")
                .formviewEditText.getText().toString());

        click(base, "销售打印");
        row(AppSession.next(base, SellPrintSetActivity.class).getWindow().getDecorView(), "条形码").formviewToggle.performClick();
        AppSession.idle();
        click(base, "销售打印");
        assertTrue(row(AppSession.next(base, SellPrintSetActivity.class).getWindow().getDecorView(), "条形码").formviewToggle.isChecked());
        // The contact typed into 联系人 is stored by the backend under the Company setting's linename
        // key.
        assertEquals("王经理", AppSession.backend.setting("Company").get("linename").getAsString());
    }
}
