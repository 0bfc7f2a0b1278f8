/*
 * Copies the forklift checkbox and fee input out of a source view into a ForkliftHolder, and
 * clears them again on unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class ForkliftHolder_ViewBinding implements Unbinder {
    private ForkliftHolder target;

    /**
     * Both lookups are required: a missing id or a view of another class throws
     * IllegalStateException naming the field.
     */
    public ForkliftHolder_ViewBinding(ForkliftHolder target, View source) {
        this.target = target;

        target.mCbForklift = Utils.findRequiredViewAsType(source, R.id.cb_forklift, "field 'mCbForklift'", AppCompatCheckBox.class);
        target.mEtForkliftFee = Utils.findRequiredViewAsType(source, R.id.et_forklift_fee, "field 'mEtForkliftFee'", EditText.class);
    }

    @Override
    public void unbind() {
        ForkliftHolder target = this.target;
        // A repeat unbind throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbForklift = null;
        target.mEtForkliftFee = null;
    }
}
