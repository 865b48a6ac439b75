/*
 * Formats numbers as decimal strings, either to two places with half-up rounding or with a
 * caller-supplied DecimalFormat. The string overloads parse first and fall back to "0.00" when
 * input is missing or not a number.
 */
package com.belnovo.baselib.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 *数字格式化
 */

public class StringFormatUtil {

    /**
     * Shared pattern with at least one integer digit and one decimal place, e.g. 3.14159 becomes
     * "3.1".
     */
    public static DecimalFormat df1 = new DecimalFormat("######0.0");

    /**
     * 格式化数字，两位小数，四舍五入
     */
    public static String formatDouble(double num) {
        // new BigDecimal(double) keeps the exact binary value of num*100; dividing by 100 then
        // rounding with setScale(2, HALF_UP) gives, e.g., 3.14159 → "3.14" and 2.5 → "2.50".
        BigDecimal bignum = new BigDecimal(num * 100).divide(new BigDecimal(100)).setScale(2,
                RoundingMode.HALF_UP);
        return bignum.toString();
    }

    public static String formatDouble(double num, DecimalFormat df) {
        return df.format(num);
    }

    public static String formatDouble(String numStr) {
        // Null or empty input gives "0.00". The DecimalFormat overload checks only null, but an
        // empty string there throws NumberFormatException and also ends in "0.00", ignoring df's
        // pattern.
        if (TextUtils.isEmpty(numStr)) {
            return "0.00";
        } else {
            try {
                double num = Double.parseDouble(numStr);
                return formatDouble(num);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0.00";
            }
        }
    }

    public static String formatDouble(String numStr, DecimalFormat df) {
        if (numStr == null) {
            return "0.00";
        } else {
            try {
                double num = Double.parseDouble(numStr);
                return formatDouble(num, df);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0.00";
            }
        }
    }
}
