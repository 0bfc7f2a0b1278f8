package com.quavotia.galaxy.yimimobile.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs: init creates the window, subclasses set its content view.
 */
public abstract class BaseDialog {

    protected Dialog dialog;

    public abstract BaseDialog setTitle(String title);

    public BaseDialog init(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        return this;
    }

    public BaseDialog show() {
        // Views in the window reach their dialog through its top view, e.g. to close it on a choice.
        dialog.getWindow().getDecorView().setTag(dialog);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
