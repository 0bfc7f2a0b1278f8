/*
 * Binds the three ForwardingHolder fields to views found by id in a source view, and unbinds them
 * once.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class ForwardingHolder_ViewBinding implements Unbinder {
    private ForwardingHolder target;

    public ForwardingHolder_ViewBinding(ForwardingHolder target, View source) {
        this.target = target;

        target.mCbForwarding = Utils.findRequiredViewAsType(source, R.id.cb_forwarding, "field 'mCbForwarding'", AppCompatCheckBox.class);
        target.mEtForwardingFee = Utils.findRequiredViewAsType(source, R.id.et_forwarding_fee, "field 'mEtForwardingFee'", EditText.class);
        // The field name mCbIsFull differs from its id cb_full; only the id decides which view is
        // found, and the quoted name only labels errors.
        target.mCbIsFull = Utils.findRequiredViewAsType(source, R.id.cb_full, "field 'mCbIsFull'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        ForwardingHolder target = this.target;
        // Running unbind a second time lands here, because the first run set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbForwarding = null;
        target.mEtForwardingFee = null;
        target.mCbIsFull = null;
    }
}
