/*
 * Converts between second-based timestamps and display text using shared SimpleDateFormat
 * instances, and builds countdown and relative-time strings. SimpleDateFormat is not thread-safe,
 * so each format or parse synchronizes on the instance it uses. String inputs that are empty or
 * not numbers give "" or null instead of throwing.
 */
package com.belnovo.baselib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务端和日期选择框传递的时间都是秒级时间戳（多为字符串），这里负责和显示格式互转。
 */
public class DateUtil {

    /**
     * Shared instances: any caller using one directly outside this class must synchronize on it as
     * these methods do.
     */
    public static final SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat sdf_yyyyMMddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sdf_MMddHHmm = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf_MMdd = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sdf_hms = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat sdf_hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    /**
     * 秒级时间戳按 yyyy-MM-dd HH:mm:ss 显示
     */
    public static String formatDate(long second) {
        return formatDateByFormat(second, sdf_yyyyMMddHHmmss);
    }

    /**
     * 秒级时间戳字符串按 yyyy-MM-dd HH:mm:ss 显示；空值或非数字返回 ""
     */
    public static String formatDate(String second) {
        return formatDateByFormat(second, sdf_yyyyMMddHHmmss);
    }

    public static String formatDateByFormat(long second, SimpleDateFormat format) {
        synchronized (format) {
            // Seconds are multiplied by 1000 as a long; the output uses the device's default time
            // zone.
            return format.format(new Date(second * 1000L));
        }
    }

    public static String formatDateByFormat(String second, SimpleDateFormat format) {
        if (TextUtils.isEmpty(second)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed, but a value such as "12.5" throws
            // NumberFormatException and returns "".
            return formatDateByFormat(Long.parseLong(second.trim()), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 按 format 解析日期文字，返回秒级时间戳字符串；无法解析时返回 null
     */
    public static String parseDate(String date, SimpleDateFormat format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            synchronized (format) {
                // Milliseconds are divided by 1000 with truncation, and the result is turned into
                // a string.
                return format.parse(date).getTime() / 1000 + "";
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 秒数换算成分钟数（四舍五入），如 90 秒为 "2"
     */
    public static String getMinutesCount(long second) {
        // Divides as a double and rounds half up: 29 seconds gives "0" and 30 gives "1".
        return Math.round(second / 60.0) + "";
    }

    /**
     * 倒计时文字，如 90061 秒为 "1天01:01:01"；不足一天时只有时分秒，已到期为 "00:00:00"
     */
    public static String getCountTime(long second) {
        if (second < 0) {
            second = 0;
        }
        // For example 3725 seconds gives no days, 1 hour, 125 % 60... more precisely minute 3725 %
        // 3600 / 60 = 2 and second 5, so the output is "01:02:05".
        long day = second / 86400;
        long hour = second % 86400 / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        return day > 0 ? day + "天" + time : time;
    }

    /**
     * 毫秒时间显示为距今的相对时间：刚刚、x分钟前、x小时前、x天前，超过 30 天显示日期
     */
    public static String getBeautyTime(long millis) {
        // Works in whole seconds; a time in the future gives a negative difference and shows as
        // "刚刚".
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            // For example 7200 seconds ago gives "2小时前", and 90000 seconds gives "1天前".
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            return diff / 86400 + "天前";
        }
        // 30 days or more falls back to the yyyy-MM-dd format of the same instant.
        return formatDateByFormat(millis / 1000, sdf_yyyyMMdd);
    }
}
