/*
 * Binds and unbinds the three view fields of a DeliveryHolder. The constructor finds each id
 * inside the source view and writes it onto the holder. unbind throws if run twice, then nulls the
 * holder's fields so they no longer point at the views.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class DeliveryHolder_ViewBinding implements Unbinder {
    private DeliveryHolder target;

    public DeliveryHolder_ViewBinding(DeliveryHolder target, View source) {
        this.target = target;

        target.mCbDelivery = Utils.findRequiredViewAsType(source, R.id.cb_delivery, "field 'mCbDelivery'", AppCompatCheckBox.class);
        target.mEtDeliveryFee = Utils.findRequiredViewAsType(source, R.id.et_delivery_fee, "field 'mEtDeliveryFee'", EditText.class);
        target.mCbSuperArea = Utils.findRequiredViewAsType(source, R.id.cb_super_area, "field 'mCbSuperArea'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        DeliveryHolder target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbDelivery = null;
        target.mEtDeliveryFee = null;
        target.mCbSuperArea = null;
    }
}
