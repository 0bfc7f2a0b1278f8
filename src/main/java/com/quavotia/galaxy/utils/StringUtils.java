package com.quavotia.galaxy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers.
 */
public class StringUtils {

    /** Weights of the first 17 digits of an 18-digit resident ID number. */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** Check character of an 18-digit ID number, indexed by the weighted sum modulo 11. */
    private static final String ID_CHECKS = "10X98765432";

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

    /** The text itself, or "" for null. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Any value (number, BigDecimal, text) as text; null gives "". */
    public static String toText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** An amount with two decimals, rounded half up, e.g. 12.5 gives "12.50". */
    public static String formatDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Whole number from text such as "12", " 12 " or "5.00" (the fraction is dropped); empty,
     * "null" or other text that is not a number gives 0.
     */
    public static int toInt(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        String value = text.trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(value).intValue();
            } catch (NumberFormatException notDecimal) {
                return 0;
            }
        }
    }

    /** Number from text; empty, "null" or other text that is not a number gives 0. */
    public static double toDouble(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Replaces every occurrence of target, taken literally; null text gives "". */
    public static String replace(String text, String target, String replacement) {
        if (text == null) {
            return "";
        }
        if (isEmpty(target)) {
            return text;
        }
        return text.replace(target, replacement == null ? "" : replacement);
    }

    /**
     * Splits at the separator, taken literally, e.g. "B01/S03" on "/" gives {"B01", "S03"};
     * trailing empty parts are dropped and null or empty text gives an empty array.
     */
    public static String[] split(String text, String separator) {
        if (isEmpty(text)) {
            return new String[0];
        }
        if (isEmpty(separator)) {
            return new String[]{text};
        }
        return text.split(Pattern.quote(separator));
    }

    /** A waybill number is 12 digits; a scanned child label adds a 3-digit piece suffix (15 digits). */
    public static boolean isWaybillNo(String text) {
        return text != null && text.trim().matches("\\d{12}(\\d{3})?");
    }

    /** A stowage (配载) number is 11 letters or digits. */
    public static boolean isStowageNo(String text) {
        return text != null && text.trim().matches("[0-9A-Za-z]{11}");
    }

    /**
     * A resident ID number: 15 digits, or 17 digits plus a check digit or X that matches the
     * weighted sum of the first 17.
     */
    public static boolean isIdNumber(String text) {
        if (text == null) {
            return false;
        }
        String id = text.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < ID_WEIGHTS.length; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }
}
