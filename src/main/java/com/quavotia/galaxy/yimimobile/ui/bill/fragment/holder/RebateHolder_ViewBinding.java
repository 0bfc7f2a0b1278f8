/*
 * Fills the three widget fields of a RebateHolder from an inflated view, then clears them on
 * unbind, and a second unbind throws.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 回扣
 */
public class RebateHolder_ViewBinding implements Unbinder {
    private RebateHolder rebateHolder;

    /**
     * Each lookup throws with the quoted field name in its message if the id is missing from view
     * or the widget has another type, so the layout must hold all three.
     */
    public RebateHolder_ViewBinding(RebateHolder rebateHolder, View view) {
        this.rebateHolder = rebateHolder;
        rebateHolder.mCbRebate = Utils.findRequiredViewAsType(view, R.id.cb_rebate, "field 'mCbRebate'", AppCompatCheckBox.class);
        rebateHolder.mEtRebate = Utils.findRequiredViewAsType(view, R.id.et_rebate, "field 'mEtRebate'", EditText.class);
        rebateHolder.mCbRebated = Utils.findRequiredViewAsType(view, R.id.cb_rebated, "field 'mCbRebated'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        RebateHolder rebateHolder = this.rebateHolder;
        // A null reference marks bindings that were already cleared, which is why it is reset
        // before the fields are nulled.
        if (rebateHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.rebateHolder = null;

        rebateHolder.mCbRebate = null;
        rebateHolder.mEtRebate = null;
        rebateHolder.mCbRebated = null;
    }
}
