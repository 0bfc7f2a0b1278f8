package com.quavotia.galaxy.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A time the server sent as epoch milliseconds becomes "yyyy-MM-dd HH:mm:ss"; other text stays. */
    public static String formatTime(String time) {
        if (isEmpty(time)) {
            return "";
        }
        if (time.matches("\\d{10,}")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        return time;
    }
}
