package com.quavotia.galaxy.yimimobile;

import android.app.Application;
import android.content.Context;

import com.quavotia.galaxy.utils.AppManager;

import jq.printer.PrinterDevice;

/**
 * The application: holds the global context for calls that have none of their own, and tracks the open
 * screens.
 */
public class YmApp extends Application {

    private static YmApp instance;

    /** The app's JQ Bluetooth printer, kept open across print jobs. */
    public final PrinterDevice jqPrinter = new PrinterDevice();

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
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
