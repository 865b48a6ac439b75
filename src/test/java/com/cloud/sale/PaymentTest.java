/*
 * Checks that pay buttons build a payment from the record the backend creates and hand it to the
 * WeChat or Alipay SDK without marking it paid. The top-up test first meets the missing-WeChat
 * refusal, then installs a package under WeChat's name and pays by WeChat and then by Alipay. The
 * balance changes only after the backend record is marked paid and a PaySuccessEvent is posted.
 * The activation test listens on the EventBus through a Subscriber and expects a waiting event
 * until the SDK is told to answer paid.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belnovo.pay.PaySuccessEvent;
import com.belnovo.pay.PayWaitEnterEvent;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.set.StaffManagerActivity;
import com.cloud.sale.activity.set.share.ShareEnterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J33: a pay button builds the payment from the backend's prepay order and hands it to the SDK, unpaid. */
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void shareTopUpHandsTheBackendsPrepayOrderToWeChat() throws Exception {
        JsonObject price = new JsonObject();
        price.addProperty("price_id", "1");
        price.addProperty("name", "充值100");
        price.addProperty("price", "100");
        AppSession.backend.put("API", price);
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        AppSession.idle();
        assertTrue(WebPageTest.click(main.getWindow().getDecorView(), "分享设置"));
        ShareEnterActivity share = AppSession.next(main, ShareEnterActivity.class);
        WebPageTest.click(share.getWindow().getDecorView(), "充值");
        Dialog prices = ShadowDialog.getLatestDialog();
        prices.findViewById(R.id.ok).performClick();
        AppSession.idle();
        // No WeChat package is installed yet, so the first attempt stops at this toast.
        assertEquals("请先安装微信客户端", AppSession.toast(share));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing any package under WeChat's package name is enough to pass the app's install
        // check.
        shadowOf(share.getPackageManager()).installPackage(weChat);
        WebPageTest.click(share.getWindow().getDecorView(), "充值");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppSession.idle();
        // The prepay id is "wx" followed by the new Account record's id, so id 7 would give "wx7".
        PayReq req = (PayReq) WXAPIFactory.lastRequest;
        JsonObject order = last(AppSession.backend.records("Account"));
        assertEquals("100", order.get("money").getAsString());
        assertEquals("wx" + order.get("id").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("¥0.00", share.<TextView>findViewById(R.id.money_count).getText().toString()); // unpaid: not in the balance
        SaleTest.post("Account/updateInfo", "id", order.get("id").getAsString(), "pay_status", "1"); // the payment notice
        // The success event makes the screen read its balance again, which now counts the paid
        // 100.
        EventBus.getDefault().post(new PaySuccessEvent());
        AppSession.idle();
        assertEquals("¥100.00", share.<TextView>findViewById(R.id.money_count).getText().toString());

        WebPageTest.click(share.getWindow().getDecorView(), "充值");
        Dialog byAlipay = ShadowDialog.getLatestDialog();
        assertTrue(AppSession.texts(byAlipay.getWindow().getDecorView()).containsAll(List.of("微信支付", "支付宝支付")));
        byAlipay.findViewById(R.id.aliPayLL).performClick();
        // Cleared before the click so the wait below ends only on this payment's order info, not
        // on an earlier one.
        PayTask.lastOrderInfo = null;
        byAlipay.findViewById(R.id.ok).performClick();
        AppSession.idle();
        String info = "out_trade_no=" + last(AppSession.backend.records("Account")).get("id").getAsString();
        // The order info arrives after the click returns, so this polls up to 50 times at 100 ms.
        for (int i = 0; i < 50 && !info.equals(PayTask.lastOrderInfo); i++) Thread.sleep(100);
        assertEquals(info, PayTask.lastOrderInfo);
    }

    /**
     * Returns the final record, which the tests take as the one just created. An empty list
     * throws.
     */
    static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }

    /** Records the pay events as a screen subscribed to them would. */
    public static class Subscriber {
        /**
         * Both handlers add to one list in arrival order, so the first entry is the first answer.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(PaySuccessEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(PayWaitEnterEvent event) {
            events.add(event);
        }
    }

    /** Activates a car salesman with Alipay and waits for the SDK's answer to come back as an event. */
    private static Object activateWithAlipay(StaffManagerActivity staff, Subscriber subscriber) throws Exception {
        // Cleared so the wait below ends on this activation's event, not one left from the
        // previous call.
        subscriber.events.clear();
        staff.findViewById(R.id.staff_jihuo).performClick();
        AppSession.idle();
        Dialog prices = ShadowDialog.getLatestDialog();
        prices.findViewById(R.id.aliPayLL).performClick();
        prices.findViewById(R.id.ok).performClick();
        // Polls about five seconds for an event. If none arrives, get(0) throws.
        for (int i = 0; i < 50 && subscriber.events.isEmpty(); i++) {
            Thread.sleep(100);
            AppSession.idle();
        }
        return subscriber.events.get(0);
    }

    @Test
    public void alipayActivationIsUnpaidUnlessTheTestSaysPaid() throws Exception {
        JsonObject price = new JsonObject();
        price.addProperty("price_id", "2");
        price.addProperty("name", "一年");
        price.addProperty("price", "365");
        AppSession.backend.put("API", price);
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        AppSession.idle();
        WebPageTest.click(main.getWindow().getDecorView(), "人员设置");
        FunctionsSecondActivity menu = AppSession.next(main, FunctionsSecondActivity.class);
        WebPageTest.click(menu.getWindow().getDecorView(), "车销业务员");
        StaffManagerActivity staff = AppSession.next(menu, StaffManagerActivity.class);
        Subscriber subscriber = new Subscriber();
        // Registration must come before the first activation, or its event would not be recorded.
        EventBus.getDefault().register(subscriber);

        assertTrue(activateWithAlipay(staff, subscriber) instanceof PayWaitEnterEvent);
        JsonObject order = last(AppSession.backend.records("Staff/activation"));
        assertEquals("out_trade_no=" + order.get("id").getAsString(), PayTask.lastOrderInfo);
        // Tells the Alipay SDK to answer paid for the next activation. It is set back to unpaid
        // afterward so other tests keep that answer.
        PayTask.answerPaidForTest(true);
        assertTrue(activateWithAlipay(staff, subscriber) instanceof PaySuccessEvent);
        PayTask.answerPaidForTest(false);
        EventBus.getDefault().unregister(subscriber);
    }
}
