package com.quavotia.galaxy.utils.toast;

import android.widget.Toast;

import com.quavotia.galaxy.yimimobile.YmApp;

/**
 * Short messages on the app's context.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(YmApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
