package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belnovo.baselib.view.ClearableTextView;
import com.cloud.sale.activity.mine.UserInfoActivity;
import com.cloud.sale.activity.mine.UserInfoChangeActivity;
import com.cloud.sale.window.UpdateGameDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J25: the Mine tab — profile and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Posts a form to the backend stand-in as the app would, to set what it holds before a test. */
    static void post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppSession.backend.url() + "YXBSV1/" + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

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
        change.findViewById(R.id.userInfo_save).performClick();
        AppSession.idle();
        assertEquals("李小助", staff("13800000002").get("name").getAsString());
        assertTrue(AppSession.texts(info.getWindow().getDecorView()).contains("李小助"));
        post("Staff/updateInfo", "id=" + id + "&name=李助理");

        post("API/setVersion", "version_code=999&version=9.9.9&version_content=修复问题&version_url=" + AppSession.backend.url() + "app.apk");
        try {
            main.findViewById(R.id.mine_dqbb).performClick();
            AppSession.idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateGameDialog);
        } finally {
            post("API/setVersion", "version_code=");
        }
    }
}
