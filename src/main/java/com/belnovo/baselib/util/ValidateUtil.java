/*
 * Returns true only for an 11-digit string of 1, then a digit from 3 to 9, then nine more digits;
 * null or empty input returns false.
 */
package com.belnovo.baselib.util;

import android.text.TextUtils;

/**
 * 合法性验证工具类
 */

public class ValidateUtil {
    /**
     * 验证手机号是否合法
     */
    public static boolean isModlePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            String telRegex = "[1][3456789]\\d{9}";
            return phone.matches(telRegex);
        }
    }

}
