package com.quavotia.galaxy.utils;

/**
 * Checks mainland mobile phone numbers.
 */
public class PhoneUtils {

    /** True unless the text (spaces around it ignored) is 11 digits starting 13 to 19; null or empty is invalid. */
    public static boolean isInvalidPhone(String phone) {
        return phone == null || !phone.trim().matches("1[3-9]\\d{9}");
    }
}
