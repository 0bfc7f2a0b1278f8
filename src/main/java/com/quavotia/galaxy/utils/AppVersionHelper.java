/*
 * Reads the version code and name from the app's own package info, fetched anew on each
 * getInstance call, and also converts dp to pixels.
 */
package com.quavotia.galaxy.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of the app, from its package.
 */
public class AppVersionHelper {

    private final PackageInfo packageInfo;

    private AppVersionHelper(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public static AppVersionHelper getInstance(Context context) {
        try {
            return new AppVersionHelper(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is rethrown unchecked instead of yielding a
            // helper without data.
            throw new IllegalStateException(e);
        }
    }

    public int getVersionCode() {
        return packageInfo.versionCode;
    }

    public String getVersionName() {
        return packageInfo.versionName;
    }

    /** Pixels of {@code dp} density-independent pixels on this device. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5
        // + 0.5 = 5.0, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
