package com.quavotia.galaxy.utils.dialog;

/**
 * Called when the user confirms a message dialog.
 */
public interface DialogCallback {
    void onConfirm();
}
