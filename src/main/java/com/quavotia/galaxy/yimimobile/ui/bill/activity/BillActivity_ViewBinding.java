/*
 * Binds the bill screen's three check boxes into the target activity; the basic-info and expand
 * boxes also forward clicks through a debouncing listener to the activity's onClick. The
 * write-message box is bound as a field only, and the activity attaches its own check-change
 * listener to it. unbind clears the fields and the two click listeners, and throws if called
 * twice.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BillActivity target;

    private View mCbBasicInfoView;
    private View mCbExpandView;

    public BillActivity_ViewBinding(final BillActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cb_basic_info, "field 'mCbBasicInfo' and method 'onClick'");
        target.mCbBasicInfo = Utils.castView(view, R.id.cb_basic_info, "field 'mCbBasicInfo'", AppCompatCheckBox.class);
        // Only the two clickable views are remembered, since only they carry listeners to remove
        // in unbind.
        mCbBasicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_expand, "field 'mCbExpand' and method 'onClick'");
        target.mCbExpand = Utils.castView(view, R.id.cb_expand, "field 'mCbExpand'", AppCompatCheckBox.class);
        mCbExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCbWriteMessage = Utils.findRequiredViewAsType(source, R.id.cb_write_message, "field 'mCbWriteMessage'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        BillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbBasicInfo = null;
        target.mCbExpand = null;
        target.mCbWriteMessage = null;

        // The write-message box is not touched here because this binder never set a listener on
        // it.
        mCbBasicInfoView.setOnClickListener(null);
        mCbBasicInfoView = null;
        mCbExpandView.setOnClickListener(null);
        mCbExpandView = null;

        super.unbind();
    }
}
