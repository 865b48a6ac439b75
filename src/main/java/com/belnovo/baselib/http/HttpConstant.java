package com.belnovo.baselib.http;

/**
 * @desc 请求返回结果常量
 */
public class HttpConstant {

    /**
     * 默认分隔符
     */
    public static final String SPILT_STR = "&&";

    /**
     * 成功
     */
    public static final int OK = 1;

    /**
     * key过期
     */
    public static final int KEY_EXPIRES = 507;

    /**
     * 登陆过期
     */
    public static final int LOGIN_EXPIRES = 508;

    /**
     * 异地登陆
     */
    public static final int OTHER_DEVICE_LOGIN = 509;
}
