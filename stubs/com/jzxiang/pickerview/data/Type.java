// Part of the working replacement for the jzxiang TimePickerDialog library (not served): which wheels the picker shows.
package com.jzxiang.pickerview.data;

/**
 * The fields a picker offers.
 */
public enum Type {
    YEAR_MONTH_DAY,
    /** Year, month and day wheels followed by hour and minute wheels. */
    MONTH_DAY_HOUR_MIN
}
