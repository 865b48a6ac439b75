/*
 * Drives the bank-flow journey under Robolectric: logs in, opens 银行流水 from the 管理 menu, and adds
 * an entry through the 记一笔 form. It then checks two things: the CompanyBank payload that
 * Screens.last returns, and the texts of the BankFlowActivity that started the form.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.sale.activity.bankflow.AddBankFlowActivity;
import com.cloud.sale.activity.bankflow.BankFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J15: 银行流水 → 记一笔 → the entry is stored and listed on its tab. */
@RunWith(RobolectricTestRunner.class)
public class BankFlowTest {

    @Test
    public void addedEntryIsStoredAndListedOnItsTab() {
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "管理", "银行流水");
        BankFlowActivity flows = AppSession.next(main, BankFlowActivity.class);
        Screens.click(flows, "记一笔");
        AddBankFlowActivity add = AppSession.next(flows, AddBankFlowActivity.class);
        Screens.fill(add, "银行", "工商银行");
        Screens.fill(add, "银行卡号", "6222020200001234");
        Screens.fill(add, "金额", "150");
        Screens.fill(add, "时间", "1765843200");
        Screens.fill(add, "类型", "1");
        add.findViewById(R.id.formview_save).performClick();
        // Both asserts depend on the save having finished, so they come after AppSession.idle.
        AppSession.idle();

        // The number typed into the 银行卡号 row must reach the stored payload under bank_code.
        assertEquals("6222020200001234", Screens.last("CompanyBank").get("bank_code").getAsString());
        assertTrue(AppSession.texts(flows.getWindow().getDecorView()).contains("6222020200001234"));
    }
}
