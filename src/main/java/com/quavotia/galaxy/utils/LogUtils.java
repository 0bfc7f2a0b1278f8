package com.quavotia.galaxy.utils;

import android.util.Log;

/**
 * Writes to the Android log; a null tag or message (such as a missing exception message) is
 * written as "null" instead of failing.
 */
public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }
}
