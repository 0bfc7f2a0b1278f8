/*
 * Binds the notification checkbox and fee input of a NotificationHolder to views found in a source
 * view.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class NotificationHolder_ViewBinding implements Unbinder {
    private NotificationHolder target;

    public NotificationHolder_ViewBinding(NotificationHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or of another type.
        target.mCbNotification = Utils.findRequiredViewAsType(source, R.id.cb_notification, "field 'mCbNotification'", AppCompatCheckBox.class);
        target.mEtNotificationFee = Utils.findRequiredViewAsType(source, R.id.et_notification_fee, "field 'mEtNotificationFee'", EditText.class);
    }

    @Override
    public void unbind() {
        NotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping these views reachable.
        target.mCbNotification = null;
        target.mEtNotificationFee = null;
    }
}
