package com.quavotia.galaxy.utils.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.utils.AppManager;

/**
 * Short messages on the app's context, and messages that the user must confirm.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(YmApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the message over the current screen; OK calls back. */
    public static void showDialog(String message, final DialogCallback callback) {
        new AlertDialog.Builder(AppManager.getInstance().currentActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .show();
    }
}
