/*
 * Sets the two widget fields of an UpstairsHolder from a view and clears them on unbind, which can
 * run only once per binding.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class UpstairsHolder_ViewBinding implements Unbinder {
    private UpstairsHolder upstairsHolder;
    /**
     * A missing id or a widget of the wrong type throws during construction, with the quoted field
     * name in the message.
     */
    public UpstairsHolder_ViewBinding(UpstairsHolder upstairsHolder, View view) {
        this.upstairsHolder= upstairsHolder;
        upstairsHolder.mCbUpstairs = Utils.findRequiredViewAsType(view, R.id.cb_upstairs, "field 'mCbUpstairs'", AppCompatCheckBox.class);
        upstairsHolder.mEtUpstairs = Utils.findRequiredViewAsType(view, R.id.et_upstairs, "field 'mEtUpstairs'", EditText.class);
    }

    @Override
    public void unbind() {
        UpstairsHolder upstairsHolder = this.upstairsHolder;
        if (upstairsHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.upstairsHolder = null;

        // Nulling the fields drops the holder's references to the views.
        upstairsHolder.mCbUpstairs = null;
        upstairsHolder.mEtUpstairs = null;
    }
}
