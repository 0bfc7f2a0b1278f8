/*
 * Fills and later clears the two view fields of a DoorDeliveryHolder. Binding fails with
 * IllegalStateException if either id is missing from the source view or has another type. unbind
 * may run once, since it nulls its own target first and throws when it finds that target already
 * null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class DoorDeliveryHolder_ViewBinding implements Unbinder {
    private DoorDeliveryHolder target;

    public DoorDeliveryHolder_ViewBinding(DoorDeliveryHolder target, View source) {
        this.target = target;

        target.mCbDoorDelivery = Utils.findRequiredViewAsType(source, R.id.cb_door_delivery, "field 'mCbDoorDelivery'", AppCompatCheckBox.class);
        target.mEtDoorDelivery = Utils.findRequiredViewAsType(source, R.id.et_door_delivery, "field 'mEtDoorDelivery'", EditText.class);
    }

    @Override
    public void unbind() {
        DoorDeliveryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbDoorDelivery = null;
        target.mEtDoorDelivery = null;
    }
}
