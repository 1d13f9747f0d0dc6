/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern in Locale.CHINA, and returns an
 * empty string when the pattern is rejected.
 */
package com.cynolor.android.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String formatTime(long timestamp, String pattern) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            result = sdf.format(timestamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
