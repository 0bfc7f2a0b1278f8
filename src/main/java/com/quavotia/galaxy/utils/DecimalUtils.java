package com.quavotia.galaxy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal helpers for amounts, weights and volumes; a null value counts as zero.
 */
public class DecimalUtils {

    /** Places kept by {@link #divide} before callers round the result. */
    private static final int DIVIDE_SCALE = 10;

    /**
     * The number in the text; null, empty or text that is not a number gives the default
     * (itself a number, such as "0").
     */
    public static BigDecimal toBigDecimal(String text, String defaultValue) {
        if (text != null && text.trim().length() > 0) {
            try {
                return new BigDecimal(text.trim());
            } catch (NumberFormatException e) {
                // falls back to the default below
            }
        }
        return new BigDecimal(defaultValue);
    }

    /**
     * A field's text with its unit (such as "元") replaced, usually by "", so only the number is
     * left; null text gives "".
     */
    public static String removeUnit(CharSequence text, String unit, String replacement) {
        return StringUtils.replace(text == null ? null : text.toString(), unit, replacement).trim();
    }

    /** The value rounded half up to the given number of decimal places. */
    public static BigDecimal round(BigDecimal value, int scale) {
        return orZero(value).setScale(scale, RoundingMode.HALF_UP);
    }

    /** value / divisor, kept to 10 places (half up); a zero divisor gives 0. */
    public static BigDecimal divide(BigDecimal value, BigDecimal divisor) {
        if (divisor == null || divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return orZero(value).divide(divisor, DIVIDE_SCALE, RoundingMode.HALF_UP);
    }

    /** value * factor, exactly. */
    public static BigDecimal multiply(BigDecimal value, BigDecimal factor) {
        return orZero(value).multiply(orZero(factor));
    }

    /** True when first is strictly greater than second (by value, whatever the scales). */
    public static boolean isGreater(BigDecimal first, BigDecimal second) {
        return orZero(first).compareTo(orZero(second)) > 0;
    }

    /** True for an amount of money as typed: digits with at most two decimals, e.g. "12", "12.", "12.5". */
    public static boolean isAmount(String text) {
        return text != null && text.trim().matches("\\d+(\\.\\d{0,2})?");
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
