package com.quavotia.galaxy.yimimobile.common;

import android.app.Activity;
import android.provider.Settings;

/**
 * What the app knows of this device once the start permissions are granted.
 */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private String deviceCode;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        deviceCode = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
