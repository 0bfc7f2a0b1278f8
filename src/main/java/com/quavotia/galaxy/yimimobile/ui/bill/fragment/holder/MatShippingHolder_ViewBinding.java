/*
 * Fills the three MatShippingHolder fields from a source view and nulls them again on unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class MatShippingHolder_ViewBinding implements Unbinder {
    private MatShippingHolder target;

    /**
     * Any missing or wrongly typed id throws IllegalStateException and stops the constructor,
     * leaving later fields of the holder unset.
     */
    public MatShippingHolder_ViewBinding(MatShippingHolder target, View source) {
        this.target = target;

        target.mCbMatShipping = Utils.findRequiredViewAsType(source, R.id.cb_mat_shipping, "field 'mCbMatShipping'", AppCompatCheckBox.class);
        target.mEtMatShippingFee = Utils.findRequiredViewAsType(source, R.id.et_mat_shipping_fee, "field 'mEtMatShippingFee'", EditText.class);
        target.mCbMatShipped = Utils.findRequiredViewAsType(source, R.id.cb_mat_shipped, "field 'mCbMatShipped'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        MatShippingHolder target = this.target;
        // target doubles as the bound flag; null means unbind already ran, so a repeat call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbMatShipping = null;
        target.mEtMatShippingFee = null;
        target.mCbMatShipped = null;
    }
}
