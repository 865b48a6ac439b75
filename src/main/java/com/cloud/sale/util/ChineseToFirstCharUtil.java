package com.cloud.sale.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（助记码）
 * <p>
 * GB2312's first-level characters are stored in pinyin order, so the initial of such a character
 * follows from the range its GB2312 code falls in. Rarer second-level characters are not in pinyin
 * order and are left out.
 */
public class ChineseToFirstCharUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First GB2312 code of each initial; the last entry ends the first level.
     */
    private static final int[] AREA_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * For example "可口可乐500ml" gives "KKKL500ML": Chinese characters become their upper-case
     * initial, letters are upper-cased, digits stay, anything else is dropped.
     */
    public static String getShortPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toUpperCase(c));
                }
                continue;
            }
            char initial = getInitial(c);
            if (initial != 0) {
                sb.append(initial);
            }
        }
        return sb.toString();
    }

    private static char getInitial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= AREA_STARTS[i] && code < AREA_STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return 0;
    }
}
