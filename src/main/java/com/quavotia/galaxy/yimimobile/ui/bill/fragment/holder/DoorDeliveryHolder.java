/*
 * Pairs a checkbox with a text input for the door delivery section; the constructor has
 * ButterKnife fill both fields from the passed view by the ids in their annotations.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class DoorDeliveryHolder {

    @BindView(R.id.cb_door_delivery)
    public AppCompatCheckBox mCbDoorDelivery;
    @BindView(R.id.et_door_delivery)
    public EditText mEtDoorDelivery;

    public DoorDeliveryHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
