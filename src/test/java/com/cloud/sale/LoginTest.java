/*
 * Checks login and roles: three accounts each get an exact, ordered list of bottom-tab labels, and
 * the login screen refuses an unticked agreement, an empty account and a wrong password.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cloud.sale.commonui.UserLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J01: start, log in, each role's tabs, the login screen's refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Collects the texts of each tab's custom view in tab order, so the assertions compare exact
     * sequences. A tab whose view holds no text adds nothing to the list.
     */
    static List<String> tabs(MainActivity main) {
        TabLayout tabLayout = main.findViewById(R.id.main_tablayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.addAll(AppSession.texts(tabLayout.getTabAt(i).getCustomView()));
        }
        return names;
    }

    @Test
    public void eachRoleGetsItsTabs() {
        assertEquals(List.of("管理", "设置", "首页", "查询", "我的"), tabs(AppSession.login("13800000001")));
        assertEquals(List.of("管理", "我的"), tabs(AppSession.login("13800000003")));
        assertEquals(List.of("首页", "管理", "我的"), tabs(AppSession.login("13800000005")));
    }

    @Test
    public void loginRefusesUntickedAgreementEmptyFieldsAndWrongPassword() {
        UserLoginActivity login = AppSession.loginScreen();
        AppSession.submitLogin(login, "13800000001", "123456", false);
        // With the agreement unticked, the refusal comes as a toast before the other fields are
        // judged.
        assertEquals("请先阅读并同意用户协议", AppSession.toast(login));
        AppSession.submitLogin(login, "", "123456", true);
        assertEquals("账号不能为空", AppSession.toast(login));
        // This case is judged only by no next screen being started, not by a message.
        AppSession.submitLogin(login, "13800000001", "badpass", false);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
