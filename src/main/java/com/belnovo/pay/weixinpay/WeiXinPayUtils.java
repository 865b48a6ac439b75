/*
 * Starts a WeChat payment through the OpenSDK from prepay parameters. Both overloads follow the
 * same steps: store the app id in WX_APP_ID, create an IWXAPI for it, stop with an error toast if
 * the client is not installed, register the app, then copy seven fields into a PayReq and send it.
 * The PrepayInfo overload reads all of these values from its wx_pay object.
 */
package com.belnovo.pay.weixinpay;

import android.app.Activity;

import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.pay.PrepayInfo;
import com.belnovo.pay.WX_App;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayUtils {

    /**
     * Holds the app id from the latest call; it is set before the install check, so it changes
     * even when no request is sent.
     */
    public static String WX_APP_ID;

    public static void weixinpay(Activity activity, PrepayInfo orderPayRequestDto) {

        WX_APP_ID = orderPayRequestDto.getWx_pay().getAppid();

        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, orderPayRequestDto.getWx_pay().getAppid());
        // 检查是否安装微信客户端
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showErrorToast("请先安装微信客户端");
            return;
        }
        msgApi.registerApp(orderPayRequestDto.getWx_pay().getAppid());

        final String wechatAppId = orderPayRequestDto.getWx_pay().getAppid();
        PayReq req = new PayReq();
        req.appId = wechatAppId;
        req.partnerId = orderPayRequestDto.getWx_pay().getPartnerid();
        req.prepayId = orderPayRequestDto.getWx_pay().getPrepayid();
        req.nonceStr = orderPayRequestDto.getWx_pay().getNoncestr();
        req.timeStamp = orderPayRequestDto.getWx_pay().getTimestamp();
        req.packageValue = orderPayRequestDto.getWx_pay().getPackageValue();
        req.sign = orderPayRequestDto.getWx_pay().getSign();
        // The payment outcome does not come back through this method, which returns right after
        // sendReq.
        msgApi.sendReq(req);
    }


    /**
     * Same flow as the overload above, but takes the WX_App directly instead of reading it from
     * PrepayInfo.
     */
    public static void weixinpay(Activity activity, WX_App orderPayRequestDto) {

        WX_APP_ID = orderPayRequestDto.getAppid();

        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, orderPayRequestDto.getAppid());
        // 检查是否安装微信客户端
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showErrorToast("请先安装微信客户端");
            return;
        }
        msgApi.registerApp(orderPayRequestDto.getAppid());

        final String wechatAppId = orderPayRequestDto.getAppid();
        PayReq req = new PayReq();
        req.appId = wechatAppId;
        req.partnerId = orderPayRequestDto.getPartnerid();
        req.prepayId = orderPayRequestDto.getPrepayid();
        req.nonceStr = orderPayRequestDto.getNoncestr();
        req.timeStamp = orderPayRequestDto.getTimestamp();
        req.packageValue = orderPayRequestDto.getPackageValue();
        req.sign = orderPayRequestDto.getSign();
        msgApi.sendReq(req);
    }
}
