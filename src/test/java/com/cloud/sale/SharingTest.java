/*
 * Walks the boss through the sharing and mini-program screens under 设置, checking each step through
 * the records the backend holds and through the last share and pay request the WeChat and share
 * libraries saw. Each test seeds or updates records first, logs in as 13800000001, then moves
 * screen to screen, taking each new activity with AppSession.next and running queued work with
 * AppSession.idle after every click. The sharing tests end in the share popup's WeChat button, and
 * the group-buy test ends in a WeChat pay request.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.ChooseCustomerActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.set.StaffManagerActivity;
import com.cloud.sale.activity.set.StaffPingTuanActivity;
import com.cloud.sale.activity.set.WeChatMerchantDetailActivity;
import com.cloud.sale.activity.set.WeChatMerchantListActivity;
import com.cloud.sale.activity.set.WechatSendPartnerActivity;
import com.cloud.sale.activity.set.share.ChooseStaffActivity;
import com.cloud.sale.activity.set.share.CommodityShareInfoActivity;
import com.cloud.sale.activity.set.share.ShareConsumeRecordListActivity;
import com.cloud.sale.activity.set.share.ShareRecordListActivity;
import com.cloud.sale.activity.set.share.ShareEnterActivity;
import com.cloud.sale.activity.set.share.StaffShareActivity;
import com.cloud.sale.activity.set.share.StaffShareDetailActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J26: sharing a staff poster or a commodity from 分享设置, the mini-program links and the group buy. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    @Test
    public void bossSharesAStaffPosterToWeChat() throws Exception {
        // The staff member the poster is for; its id is matched later against the share record's
        // share_id.
        JsonObject seller = MineTest.staff("13800000005");
        // Gives the staff member a share image before login, so the poster has a picture to draw.
        MineTest.post("Staff/updateInfo", "id=" + seller.get("id").getAsString() + "&share_img=uploads/Staff/1.jpg");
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
        // These three rows give the poster's figures; the 200 typed as 奖励金额 comes back as the
        // Account record's money below.
        CustomerTest.fill(detail, "销售金额(元)", "5000");
        CustomerTest.fill(detail, "月份", "12月");
        CustomerTest.fill(detail, "奖励金额", "200");
        detail.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // Saving shows the share window as a popup, so its content is read from the last popup of
        // the application.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.share_window_wx).performClick();
        AppSession.idle();
        // Compares JsonElements, so share_id must be stored with the same JSON type as the staff
        // id; a string id never equals a numeric one.
        JsonObject shared = AppSession.backend.records("Account").stream()
                .filter(r -> seller.get("id").equals(r.get("share_id"))).findFirst().get();
        assertEquals("200", shared.get("money").getAsString());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        // A bitmap shows the poster was drawn and attached as an image, not sent as a link.
        assertNotNull(ShareAction.lastShare.getImage().getBitmap());
    }

    @Test
    public void bossSharesACommodityWithRedPacketsAndFindsItInTheRecords() throws Exception {
        // The only commodity named 苏打水, so the chooser click and the later record lookup both find
        // it by name.
        AppSession.seed("Commodity", "name", "苏打水", "price", "48");
        // An existing share record, seeded so the record list can be checked for it beside the new
        // one.
        AppSession.seed("Account", "name", "月销冠", "type", "23", "status", "2");
        // A paid recharge for the share balance, seeded before login so ShareEnterActivity shows a
        // balance to spend from.
        AppSession.seed("Account", "name", "充值", "type", "1", "money", "500", "pay_status", "1");
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "分享设置");
        ShareEnterActivity enter = AppSession.next(main, ShareEnterActivity.class);
        // The balance is shown with a currency sign first; substring(1) drops it, so ¥500.00 would
        // give 500.0.
        double balance = Double.parseDouble(enter.<TextView>findViewById(R.id.money_count).getText().toString().substring(1));
        enter.findViewById(R.id.shareGoods).performClick();
        AppSession.idle();
        ChooseCommodityActivity goods = AppSession.next(enter, ChooseCommodityActivity.class);
        CustomerTest.click(CustomerTest.root(goods), "苏打水");
        CommodityShareInfoActivity info = AppSession.next(goods, CommodityShareInfoActivity.class);
        assertEquals("商品分享：好友领红包后查看商品。", info.<TextView>findViewById(R.id.rule).getText().toString());
        info.<EditText>findViewById(R.id.editText).setText("天然好水");
        CommodityTest.pickPhoto(info, R.id.image);
        // Saving the text and picture writes the commodity's abstract; the red-packet fields are
        // only filled after this save.
        info.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("天然好水", CustomerTest.record("Commodity", "苏打水").get("abstract").getAsString());
        info.<EditText>findViewById(R.id.money).setText("100");
        // The same id names an EditText here and the balance TextView on ShareEnterActivity; each
        // findViewById searches its own screen.
        info.<EditText>findViewById(R.id.money_count).setText("10");
        info.<EditText>findViewById(R.id.money_title).setText("喝水领红包");
        info.<EditText>findViewById(R.id.money_content).setText("快来领");
        info.findViewById(R.id.formview_share).performClick();
        AppSession.idle();
        CustomerTest.latestPopup().findViewById(R.id.share_window_wx).performClick();
        AppSession.idle();
        // The share record is found by the title typed above; its nums is the red-packet count,
        // 10.
        JsonObject share = CustomerTest.record("Account", "喝水领红包");
        assertEquals("10", share.get("nums").getAsString());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());
        // ShareEnterActivity stays under the later screens and refreshes its balance; with 500.00
        // before, 100 shared leaves ¥400.00, formatted to two decimals.
        assertEquals(String.format("¥%.2f", balance - 100), enter.<TextView>findViewById(R.id.money_count).getText().toString());

        enter.findViewById(R.id.gotoShareRecord).performClick();
        AppSession.idle();
        ShareRecordListActivity records = AppSession.next(enter, ShareRecordListActivity.class);
        // The record list must show both the new share and the seeded one.
        assertTrue(AppSession.texts(CustomerTest.root(records)).containsAll(java.util.List.of("喝水领红包", "月销冠")));
        // Clicked on the same ShareEnterActivity, which is still open after the record list was
        // started from it.
        enter.findViewById(R.id.money_record).performClick();
        AppSession.idle();
        ShareConsumeRecordListActivity spent = AppSession.next(enter, ShareConsumeRecordListActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(spent)).contains("喝水领红包"));
    }

    @Test
    public void bossLinksACustomerToAMiniProgramMerchantAndPairsItsDeliverer() {
        // A customer with no mer_id yet, so linking and unlinking it can be seen on its record.
        AppSession.seed("Merchant", "name", "老街小卖部", "tel", "13900000000");
        String merchant = AppSession.seed("MerchantCompany", "name", "微信小店", "linkman", "王五", "status", "1");
        // Already linked to the merchant and paired with deliverer 13800000006; this record makes
        // the 关联1家 and 已分配 1个 counts below.
        AppSession.seed("Merchant", "name", "旧街便利店", "mer_id", merchant, "send_staff", MineTest.staff("13800000006").get("id").getAsString());
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "小程序关联");
        WeChatMerchantListActivity merchants = AppSession.next(main, WeChatMerchantListActivity.class);
        // Only the seeded link is counted; 老街小卖部 is not linked yet.
        assertTrue(AppSession.texts(CustomerTest.root(merchants)).contains("关联1家"));
        CustomerTest.click(CustomerTest.root(merchants), "微信小店");
        WeChatMerchantDetailActivity detail = AppSession.next(merchants, WeChatMerchantDetailActivity.class);
        detail.findViewById(R.id.add).performClick();
        AppSession.idle();
        // Picking the customer in the chooser links it, writing the merchant's id as its mer_id.
        CustomerTest.click(CustomerTest.root(AppSession.next(detail, ChooseCustomerActivity.class)), "老街小卖部");
        assertEquals(merchant, CustomerTest.record("Merchant", "老街小卖部").get("mer_id").getAsString());
        // The detail is opened again from the list, so it lists the newly linked customer.
        CustomerTest.click(CustomerTest.root(merchants), "微信小店");
        detail = AppSession.next(merchants, WeChatMerchantDetailActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(detail)).contains("老街小卖部"));
        detail.findViewById(R.id.delete).performClick();
        AppSession.idle();
        // JsonObject.get gives Java null only when the key is absent, so unlinking must remove
        // mer_id rather than store a JSON null.
        assertEquals(null, CustomerTest.record("Merchant", "老街小卖部").get("mer_id"));

        // The main screen is still on its 设置 tab, so this entry is found there.
        CustomerTest.click(CustomerTest.root(main), "配送配对");
        WechatSendPartnerActivity staff = AppSession.next(main, WechatSendPartnerActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(staff)).contains("已分配 1个"));
        // None of these three names may appear in the delivery pairing list.
        assertTrue(AppSession.texts(staff.getWindow().getDecorView()).stream().noneMatch(t -> t.matches("王老板|李助理|张库管")));
        CustomerTest.click(CustomerTest.root(staff), "孙送货");
        // Choosing the customer under 孙送货 sets its send_staff to the id of staff 13800000006.
        CustomerTest.click(CustomerTest.root(AppSession.next(staff, ChooseCustomerActivity.class)), "老街小卖部");
        assertEquals(MineTest.staff("13800000006").get("id"), CustomerTest.record("Merchant", "老街小卖部").get("send_staff"));
        CustomerTest.click(CustomerTest.root(staff), "孙送货");
        ChooseCustomerActivity pairs = AppSession.next(staff, ChooseCustomerActivity.class);
        // Opening the chooser again must show the paired customer already ticked, checked by the
        // drawable resource the checkbox was built from.
        assertEquals(R.drawable.ic_checkbox_pressed, shadowOf(pairs.<ImageView>findViewById(R.id.checkBox).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bossStartsAGroupBuyForASalesmanAndPaysTheGroupPrice() throws Exception {
        JsonObject seller = MineTest.staff("13800000005");
        // Sets the salesman's activity to 2 before login, so his row offers the staff_jihuo
        // button.
        MineTest.post("Staff/updateInfo", "id=" + seller.get("id").getAsString() + "&activity=2");
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "人员设置");
        FunctionsSecondActivity menu = AppSession.next(main, FunctionsSecondActivity.class);
        CustomerTest.click(CustomerTest.root(menu), "车销业务员");
        StaffManagerActivity staff = AppSession.next(menu, StaffManagerActivity.class);
        ((View) CustomerTest.find(CustomerTest.root(staff), "13800000005").getParent()).findViewById(R.id.staff_jihuo).performClick();
        AppSession.idle();
        StaffPingTuanActivity group = AppSession.next(staff, StaffPingTuanActivity.class);
        assertTrue(AppSession.texts(CustomerTest.root(group)).contains("¥ 99"));
        // The first click starts the group buy; the page then shows that 3 more people are needed.
        group.findViewById(R.id.startPintuan).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(CustomerTest.root(group)).contains("还差3人成团"));
        // A second click on the same button, once the group has started, opens the share popup.
        group.findViewById(R.id.startPintuan).performClick();
        AppSession.idle();
        CustomerTest.latestPopup().findViewById(R.id.share_window_wx).performClick();
        AppSession.idle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.getPlatform());

        // Registers com.tencent.mm as installed before paying, so the pay path finds WeChat
        // present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(group.getPackageManager()).installPackage(weChat);
        group.findViewById(R.id.payNow).performClick();
        AppSession.idle();
        // The last Activity/activation request; its activity_id must be that of the first Activity
        // record.
        JsonObject pay = PaymentTest.last(AppSession.backend.records("Activity/activation"));
        assertEquals(AppSession.backend.records("Activity").get(0).get("activity_id"), pay.get("activity_id"));
        // The prepay id sent to WeChat is "wx" followed by the activation id, so id 7 gives wx7.
        assertEquals("wx" + pay.get("id").getAsString(), ((PayReq) WXAPIFactory.lastRequest).prepayId);
    }
}
