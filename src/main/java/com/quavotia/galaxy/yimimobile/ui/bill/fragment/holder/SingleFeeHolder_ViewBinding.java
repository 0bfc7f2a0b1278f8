/*
 * Sets the two widget fields of a SingleFeeHolder from a view, then clears them once on unbind. A
 * second unbind throws because the holder reference is already null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SingleFeeHolder_ViewBinding implements Unbinder {
    private SingleFeeHolder singleFeeHolder;

    /**
     * A missing cb_single_fee or et_single_fee, or a widget of another type, throws with the
     * quoted field name in the message.
     */
    public SingleFeeHolder_ViewBinding(SingleFeeHolder singleFeeHolder, View view) {
        this.singleFeeHolder= singleFeeHolder;
        singleFeeHolder.mCbSingleFee = Utils.findRequiredViewAsType(view, R.id.cb_single_fee, "field 'mCbSingleFee'", AppCompatCheckBox.class);
        singleFeeHolder.mEtSingleFee = Utils.findRequiredViewAsType(view, R.id.et_single_fee, "field 'mEtSingleFee'", EditText.class);
    }

    @Override
    public void unbind() {
        SingleFeeHolder singleFeeHolder = this.singleFeeHolder;
        if (singleFeeHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call hits the check above.
        this.singleFeeHolder = null;

        singleFeeHolder.mCbSingleFee = null;
        singleFeeHolder.mEtSingleFee = null;
    }
}
