/*
 * Text helpers: a null-or-empty test, turning literal backslash-n pairs into line breaks, and a
 * lowercase hex MD5 digest.
 */
package com.cynolor.android.util;

import java.security.MessageDigest;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** 服务器返回的文字中 "\n" 写作字面量，显示前换成换行 */
    public static String format(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }

    /** MD5 签名，32 位小写 */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff mask makes the signed byte 0..255, so byte -1 gives "ff" and 10 gives
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text reaching getBytes, surfaces as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
