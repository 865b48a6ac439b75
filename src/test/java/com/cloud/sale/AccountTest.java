package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cloud.sale.commonui.UserForgetPwdActivity;
import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.commonui.UserRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02 register and J03 reset password, from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppSession.idle();
    }

    private static boolean logsIn(String phone, String password) {
        UserLoginActivity login = AppSession.loginScreen();
        AppSession.submitLogin(login, phone, password, true);
        return shadowOf(login).getNextStartedActivity() != null;
    }

    @Test
    public void registerRefusesUntickedAgreementEmptyPhoneAndUnequalPasswordsThenMakesAnAccount() {
        UserLoginActivity login = AppSession.loginScreen();
        click(login, R.id.register_bn);
        UserRegisterActivity reg = AppSession.next(login, UserRegisterActivity.class);
        click(reg, R.id.resgister_bn);
        assertEquals("请先阅读并同意用户协议", AppSession.toast(reg));
        click(reg, R.id.register_user_ratioBtn);
        click(reg, R.id.resgister_bn);
        assertEquals("请输入用户名", AppSession.toast(reg));

        fill(reg, R.id.resgister_username, "13900000011");
        click(reg, R.id.resgister_getCode);
        fill(reg, R.id.resgister_code, AppSession.backend.code("13900000011"));
        fill(reg, R.id.resgister_password, "654321");
        fill(reg, R.id.resgister_password1, "654320");
        click(reg, R.id.resgister_bn);
        assertEquals("2次输入密码不一致", AppSession.toast(reg));
        fill(reg, R.id.resgister_password1, "654321");
        click(reg, R.id.resgister_bn);
        assertTrue(AppSession.backend.records("Staff").stream()
                .anyMatch(s -> s.get("username").getAsString().equals("13900000011")));
        assertTrue(logsIn("13900000011", "654321"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        UserLoginActivity login = AppSession.loginScreen();
        click(login, R.id.forget_pw);
        UserForgetPwdActivity forget = AppSession.next(login, UserForgetPwdActivity.class);
        fill(forget, R.id.forget_phone, "13800000007");
        click(forget, R.id.forget_getCode);
        fill(forget, R.id.forget_code, AppSession.backend.code("13800000007"));
        fill(forget, R.id.forget_pw1, "777777");
        fill(forget, R.id.forget_pw2, "777777");
        click(forget, R.id.forget_btn);
        assertTrue(forget.isFinishing());
        assertFalse(logsIn("13800000007", "123456"));
        assertTrue(logsIn("13800000007", "777777"));
    }
}
