package com.quavotia.galaxy.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats, parses and shifts dates in the device time zone.
 */
public class DateUtils {

    /** The layout the app shows and stores full times in. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Layouts a time from the server or a picker may come in, tried in this order. */
    private static final String[] TEXT_LAYOUTS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss",
            DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The date in the given pattern; null gives "". */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Epoch milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * A time as text (epoch milliseconds, or one of the usual server and picker layouts) put into
     * the given pattern; null gives "", and text in no known layout is returned as it is.
     */
    public static String format(String time, String pattern) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        Date date = toDate(time.trim());
        return date == null ? time : format(date, pattern);
    }

    /** A time as text put into "yyyy-MM-dd HH:mm:ss", as {@link #format(String, String)} does. */
    public static String formatDateTime(String time) {
        return format(time, DATE_TIME);
    }

    /** The date moved by the given number of days, in the given pattern. */
    public static String formatOffset(Date date, String pattern, int days) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    /**
     * Text read with the given pattern (text after a match is ignored, so "2019-06-01 08:00:00"
     * reads with "yyyy-MM-dd"); text that does not fit is tried as epoch milliseconds and the usual
     * layouts. Null, empty or unreadable text gives null.
     */
    public static Date parse(String text, String pattern) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return toDate(text.trim());
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return format(new Date(), DATE_TIME);
    }

    /** Epoch milliseconds of this moment moved by the given number of days (negative is earlier). */
    public static long getOffsetTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** The weekday of the date, e.g. "星期一"; null gives "". */
    public static String getWeek(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Reads the date's wall-clock time as a time in {@code from} and gives the same moment's
     * wall-clock time in {@code to}, e.g. 00:00 from GMT becomes 08:00 in GMT+8; null gives null.
     */
    public static Date convertTimeZone(Date date, TimeZone from, TimeZone to) {
        if (date == null) {
            return null;
        }
        long millis = date.getTime();
        return new Date(millis + to.getOffset(millis) - from.getOffset(millis));
    }

    /** Epoch milliseconds (10 digits or more) or the first layout that reads the whole text. */
    private static Date toDate(String text) {
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String layout : TEXT_LAYOUTS) {
            SimpleDateFormat format = new SimpleDateFormat(layout, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }
}
