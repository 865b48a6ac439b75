/*
 * Holds the payment parameters the server returns for one order, in a Serializable bean with plain
 * getters and setters that Gson can fill. The fields from appid to sign make up a WeChat App
 * payment request, while a non-empty info carries an Alipay order string instead. toString lists
 * every field except sign.
 */
package com.belnovo.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desc 服务端返回的微信 App 支付参数（WeiXinPayUtils 原样填进 PayReq）。
 * info 不为空时表示走支付宝，info 是支付宝的订单串。
 */
public class WX_App implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as the string received, with no numeric conversion.
     */
    private String timestamp;
    /**
     * 微信返回的字段名是 package（Java 关键字），也接受 packageValue
     */
    @SerializedName(value = "package", alternate = {"packageValue"})
    private String packageValue;
    private String sign;
    private String info;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // The sign field is left out of this string.
        return "WX_App{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
