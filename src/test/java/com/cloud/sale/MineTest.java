/*
 * Exercises the Mine tab through its screens: renaming the user from the profile, the version
 * check offering and downloading an update, the recommend reward with its share and list, the
 * customer-service popup and logout. Backend state is set either by posting forms over HTTP to the
 * backend's URL, as the app does, or by writing records directly. Each test that changes shared
 * data (the name, the version) posts it back so later tests see the original.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belnovo.baselib.view.ClearableTextView;
import com.cloud.sale.activity.mine.TuiJianActivity;
import com.cloud.sale.activity.mine.TuiJianListActivity;
import com.cloud.sale.activity.mine.UserInfoActivity;
import com.cloud.sale.activity.mine.UserInfoChangeActivity;
import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.window.UpdateGameDialog;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J25: the Mine tab — profile, the update check, the recommend reward, customer service and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Posts a form to the backend stand-in as the app would, to set what it holds before a test. */
    static void post(String endpoint, String form) throws Exception {
        // The URL joins the backend base, the YXBSV1/ prefix and the endpoint, and the body is
        // sent as a form. Reading the response to the end makes the caller wait until the backend
        // has answered.
        HttpURLConnection c = (HttpURLConnection) new URL(AppSession.backend.url() + "YXBSV1/" + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    /**
     * Staff are matched by username, which is the login number. get() throws if no staff record
     * has it.
     */
    static JsonObject staff(String tel) {
        return AppSession.backend.records("Staff").stream()
                .filter(s -> s.get("username").getAsString().equals(tel)).findFirst().get();
    }

    @Test
    public void assistantChangesNameAndIsOfferedTheNewVersion() throws Exception {
        String id = staff("13800000002").get("id").getAsString();
        MainActivity main = AppSession.login("13800000002");
        CustomerTest.tab(main, "我的");
        main.findViewById(R.id.mine_userHeadIv).performClick();
        UserInfoActivity info = AppSession.next(main, UserInfoActivity.class);
        info.findViewById(R.id.userinfo_name_ll).performClick();
        UserInfoChangeActivity change = AppSession.next(info, UserInfoChangeActivity.class);
        ((ClearableTextView) change.findViewById(R.id.user_info_change_et)).mEditText.setText("李小助");
        // Saving writes the new name to the backend. The profile screen that is still open behind
        // the edit screen must also show it.
        change.findViewById(R.id.userInfo_save).performClick();
        AppSession.idle();
        assertEquals("李小助", staff("13800000002").get("name").getAsString());
        assertTrue(AppSession.texts(info.getWindow().getDecorView()).contains("李小助"));
        // The original name is posted back so other tests that look for it still find it.
        post("Staff/updateInfo", "id=" + id + "&name=李助理");

        // Version code 999 stands above the app's own, so the check offers an update. The apk is
        // served from the backend's own URL.
        post("API/setVersion", "version_code=999&version=9.9.9&version_content=修复问题&version_url=" + AppSession.backend.url() + "app.apk");
        try {
            main.findViewById(R.id.mine_dqbb).performClick();
            AppSession.idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateGameDialog);
            TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.ok);
            update.performClick();
            // Once the download starts, the same button turns into the cancel button.
            assertEquals("取消更新", update.getText().toString());
            Intent install = null;
            // The install intent comes only after the download, not within the click, so this
            // polls up to 50 × 100 ms, about five seconds. If nothing arrives, install stays null
            // and getType throws.
            for (int i = 0; i < 50 && install == null; i++) {
                Thread.sleep(100);
                AppSession.idle();
                install = shadowOf(main).getNextStartedActivity();
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Clearing version_code in finally stops the newer version from reaching other tests
            // even when an assertion fails.
            post("API/setVersion", "version_code=");
        }
    }

    @Test
    public void bossSharesTheRecommendRewardCallsCustomerServiceAndLogsOut() {
        String company = staff("13800000001").get("company").getAsString();
        // One seeded entry in the boss's company gives the reward screen its count of one
        // recommendation, and its name must appear in the list.
        AppSession.seed("API", "name", "甲商店", "activation", "3", "company", company);
        // A customer-service image path is set so the popup has a picture to show.
        AppSession.backend.setting("API").addProperty("wechat", "uploads/kf.jpg");
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "我的");
        main.findViewById(R.id.mine_hhr).performClick();
        AppSession.idle();
        TuiJianActivity reward = AppSession.next(main, TuiJianActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(reward)).contains("已推荐1人"));
        reward.findViewById(R.id.tuijian_weixin).performClick();
        AppSession.idle();
        // The share helper's last request records which platform the share button chose.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        reward.findViewById(R.id.tuijian_num).performClick();
        AppSession.idle();
        TuiJianListActivity list = AppSession.next(reward, TuiJianListActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(list)).contains("甲商店"));

        main.findViewById(R.id.mine_wxkf).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(CustomerTest.latestPopup()).get(0).startsWith("请扫码添加客服微信"));
        main.findViewById(R.id.mine_logout).performClick();
        AppSession.idle();
        // Logout asks for confirmation first, and the dialog's button is tapped by its text. The
        // session user must be null afterward.
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        AppSession.next(main, UserLoginActivity.class);
        assertEquals(null, YunXiaoBaoApplication.user);
    }
}
