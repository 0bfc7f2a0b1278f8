package com.quavotia.galaxy.yimimobile;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the global context for calls that have none of their own.
 */
public class YmApp extends Application {

    private static YmApp instance;

    public static YmApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
