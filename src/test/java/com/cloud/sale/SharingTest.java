package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cloud.sale.activity.set.share.ChooseStaffActivity;
import com.cloud.sale.activity.set.share.ShareEnterActivity;
import com.cloud.sale.activity.set.share.StaffShareActivity;
import com.cloud.sale.activity.set.share.StaffShareDetailActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: sharing a staff poster from 分享设置, handed to the share service. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    @Test
    public void bossSharesAStaffPosterToWeChat() throws Exception {
        JsonObject seller = MineTest.staff("13800000005");
        MineTest.post("Staff/updateInfo", "id=" + seller.get("id").getAsString() + "&share_img=uploads/Staff/1.jpg");
        MineTest.post("Account/setAccountConf", "money=500&share_content=分享规则&share_staff=员工分享规则");
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "分享设置");
        ShareEnterActivity enter = AppSession.next(main, ShareEnterActivity.class);
        enter.findViewById(R.id.shareStaff).performClick();
        ChooseStaffActivity choose = AppSession.next(enter, ChooseStaffActivity.class);
        CustomerTest.click(CustomerTest.root(choose), "钱车销");
        StaffShareActivity staff = AppSession.next(choose, StaffShareActivity.class);
        staff.findViewById(R.id.shareStaff).performClick();
        AppSession.idle();
        StaffShareDetailActivity detail = AppSession.next(staff, StaffShareDetailActivity.class);
        CustomerTest.fill(detail, "销售金额(元)", "5000");
        CustomerTest.fill(detail, "月份", "12月");
        CustomerTest.fill(detail, "奖励金额", "200");
        detail.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.share_window_wx).performClick();
        AppSession.idle();
        JsonObject shared = AppSession.backend.records("Account").stream()
                .filter(r -> seller.get("id").equals(r.get("share_id"))).findFirst().get();
        assertEquals("200", shared.get("money").getAsString());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        assertNotNull(ShareAction.lastShare.getImage().getBitmap());
    }
}
