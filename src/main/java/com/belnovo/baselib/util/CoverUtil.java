/*
 * Converts server strings and flags to numbers and booleans, falling back to a default instead of
 * throwing when the text is empty or not a number. Boolean flags come in several encodings, such
 * as 1 or 2 meaning true, so the method used must match the field's encoding.
 */
package com.belnovo.baselib.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * @desc 转换 工具类
 */
public class CoverUtil {

    /**
     * 后台返回的开关 1 转true
     */
    public static boolean coverInt2Boolean(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Unparseable text such as "1.0" or " 1" leaves type at 0, so it reads as false.
        int type = 0;
        try {
            type = Integer.parseInt(content);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return type == 1;
    }

    /**
     * 后台返回的开关 2 转true
     */
    public static boolean coverInt2Boolean2(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        int type = 0;
        try {
            type = Integer.parseInt(content);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Only exactly 2 is true, so "1" is false here.
        return type == 2;
    }

    /**
     * String 转 Int
     */
    public static int coverString2Int(String content) {
        return coverString2Int(content, 0);
    }

    /**
     * String 转 Int
     */
    public static int coverString2Int(String content, int defaultValue) {
        if (TextUtils.isEmpty(content)) {
            return defaultValue;
        }
        // Starts from defaultValue, so empty input and a parse failure, such as "12a" or a value
        // beyond int range, both return it.
        int type = defaultValue;
        try {
            type = Integer.parseInt(content);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return type;
    }

    /**
     * String 转 long
     */
    public static long coverString2long(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0L;
        }
        long type = 0L;
        try {
            // Empty or unparseable text gives 0, the same as a real zero.
            type = Long.parseLong(content);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return type;
    }

    /**
     * String -> double
     */
    public static double coverString2Double(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0D;
        }
        double result = 0D;
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * String -> BigDecimal
     */
    public static BigDecimal coverString2BigDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return new BigDecimal(0);
        }
        BigDecimal result = new BigDecimal(0);
        try {
            // The string constructor keeps the written scale, so "1.50" stays 1.50 rather than
            // 1.5; invalid text gives zero.
            result = new BigDecimal(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将 0.00 转化成 double 类型  也就是去前面的零
     */
    public static double coverPrice(String price) {
        // Unlike the other converters, this doesn't catch NumberFormatException, so whatever
        // StringFormatUtil.formatDouble returns must be a parseable number.
        return Double.parseDouble(StringFormatUtil.formatDouble(price));
    }

    /**
     * 根据距离(单位米)获取距离。
     *
     * @param distance 距离(单位米)。
     * @return 展示距离。
     */
    public static String getDistance(int distance) {
        // Below 1000 metres the whole number is shown, so 850 gives "850m". From 1000 on, 1500
        // becomes 1.5 formatted with StringFormatUtil.df1, followed by "km".
        if (distance < 1000) {
            return distance + "m";
        }

        double dis = distance;
        return StringFormatUtil.formatDouble(dis * 1.0 / 1000, StringFormatUtil.df1) + "km";
    }

    /**
     * boolean 转int  true = 1,false = 2;
     */
    public static int coverBoolean2int(boolean flag) {
        // Reversed by coverInt2Boolean for the values 1 and 2.
        return flag ? 1 : 2;
    }

    /**
     * boolean 转int  true = 2,false = 1;
     */
    public static int coverBoolean2int2(boolean flag) {
        // Reversed by coverInt2Boolean2.
        return flag ? 2 : 1;
    }

    /**
     * boolean 转int  true = 0,false = 1;
     */
    public static int coverBoolean2intWith0(boolean flag) {
        return flag ? 0 : 1;
    }


    /**
     * int 转 boolean
     *
     * @param a 1 转 true
     */
    public static boolean coverInt2Boolean(int a) {
        return a == 1;
    }

    public static boolean coverInt2Boolean2(int a) {
        return a == 2;
    }
}
