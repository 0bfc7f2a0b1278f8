/*
 * Binds the holder's drop-down text view from a row view and clears it again. unbind may run only
 * once: the first call drops the target, so a second call throws.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankCardAdapter.ViewHolder target;

    public BankCardAdapter$ViewHolder_ViewBinding(BankCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // This lookup is optional, so a row layout without tv_drop_down leaves the field null
        // instead of failing.
        target.mTvDropDown = Utils.findOptionalViewAsType(source, R.id.tv_drop_down, "field 'mTvDropDown'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDropDown = null;
    }
}
