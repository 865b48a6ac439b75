/*
 * Runs an Alipay SDK payment off the main thread and turns its result into an EventBus event.
 * alipay starts a new thread that calls PayTask.payV2 and sends the result map to a static Handler
 * as message code 1. The handler wraps the map in PayResult, reads the status and posts either
 * PaySuccessEvent or PayWaitEnterEvent.
 */
package com.belnovo.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.pay.PaySuccessEvent;
import com.belnovo.pay.PayWaitEnterEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 标题：支付宝支付
 */
public class AliPayUtils {

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * initialises this class; messages from the pay thread are handled on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.info("支付宝支付结果:"+resultStatus);

                    // TextUtils.equals treats a null status as unequal, so a missing status also
                    // ends in PayWaitEnterEvent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。  接受支付成功消息
                        EventBus.getDefault().post(new PaySuccessEvent());
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。 接受支付等待确认消息
                        EventBus.getDefault().post(new PayWaitEnterEvent());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public static void alipay(final Activity activity, final String orderInfo) {

        /**
         * orderInfo的获取必须来自服务端；
         */

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.info("支付宝支付结果:"+result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
