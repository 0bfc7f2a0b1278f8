package com.quavotia.galaxy.utils.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One "loading" dialog at a time, shown over the given screen and dismissed with it.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        show("加载中...", context);
    }

    public static void show(String message, Context context) {
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
