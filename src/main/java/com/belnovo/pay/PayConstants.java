/*
 * Integer codes that tell the two payment channels apart, 1 and 2.
 */
package com.belnovo.pay;

public class PayConstants {
    public static final int PAY_ALIPAY = 1;//支付宝
    public static final int PAY_WEIXINPAY = 2;//微信
}
