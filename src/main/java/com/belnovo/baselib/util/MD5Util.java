package com.belnovo.baselib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，用于登录和员工密码（服务端只保存摘要）
 */
public class MD5Util {

    /**
     * 返回 origin（UTF-8）的 32 位十六进制 MD5；isUpperCase 为 false 时为小写
     */
    public static String MD5Encode(String origin, boolean isUpperCase) {
        if (origin == null) {
            origin = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return isUpperCase ? sb.toString().toUpperCase() : sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
