/*
 * Fills a HandFeeHolder's checkbox and fee input from a source view and clears them on unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class HandFeeHolder_ViewBinding implements Unbinder {
    private HandFeeHolder target;

    public HandFeeHolder_ViewBinding(HandFeeHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field, if the view lacks this id or holds
        // another type there.
        target.mCbHandlingFee = Utils.findRequiredViewAsType(source, R.id.cb_handling_fee, "field 'mCbHandlingFee'", AppCompatCheckBox.class);
        target.mEtHandlingFee = Utils.findRequiredViewAsType(source, R.id.et_handling_fee, "field 'mEtHandlingFee'", EditText.class);
    }

    @Override
    public void unbind() {
        HandFeeHolder target = this.target;
        // unbind works once: the first call nulls target, so a repeat throws here before touching
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbHandlingFee = null;
        target.mEtHandlingFee = null;
    }
}
