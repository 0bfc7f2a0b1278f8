/*
 * Binds five views of a GIS department row to the holder's fields and clears them again on unbind.
 * Unlike the drop-down bindings, every lookup here is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a field null. Unbinding twice throws, because the
 * first call drops the target.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class GisAdapter$GisMessageHoler_ViewBinding implements Unbinder {
    private GisAdapter.GisMessageHoler target;

    public GisAdapter$GisMessageHoler_ViewBinding(GisAdapter.GisMessageHoler target, View source) {
        this.target = target;

        // The field description names the field in the error raised when a view is missing or has
        // the wrong type.
        target.mTv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTv_dept_name'", TextView.class);
        target.mTv_addressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'mTv_addressee'", TextView.class);
        target.mLl_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLl_phone'", LinearLayout.class);
        target.mLl_select_here = Utils.findRequiredViewAsType(source, R.id.ll_select_here, "field 'mLl_select_here'", LinearLayout.class);
        target.mTv_dispatch_range = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_range, "field 'mTv_dispatch_range'", TextView.class);
    }

    @Override
    public void unbind() {
        GisAdapter.GisMessageHoler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null so the holder keeps no views after unbinding.
        target.mTv_dept_name = null;
        target.mTv_addressee = null;
        target.mLl_phone = null;
        target.mLl_select_here = null;
        target.mTv_dispatch_range = null;
    }
}
