/*
 * Holds the notification section's checkbox and fee input, which ButterKnife fills in the
 * constructor from the passed view by the ids in their annotations.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class NotificationHolder {

    @BindView(R.id.cb_notification)
    public AppCompatCheckBox mCbNotification;
    @BindView(R.id.et_notification_fee)
    public EditText mEtNotificationFee;

    public NotificationHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
