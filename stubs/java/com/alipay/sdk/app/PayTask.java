/*
 * Stand-in for Alipay's PayTask, a billing service: payV2 answers unpaid (resultStatus "6001",
 * as when the payment is not completed) unless a test's own call to
 * {@link #answerPaidForTest(boolean)} made it answer paid ("9000"). The order string is kept in
 * {@link #lastOrderInfo}.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    /** The last order string handed to payV2, or null. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: whether later payments answer paid.
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
