/*
 * Binds a PackageDialog to its inflated layout. The constructor fills the dialog's remark, title
 * and grid fields, and attaches debounced click listeners to the close icon and save button, both
 * forwarding to the dialog's onClick. unbind reverses this and may run only once.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class PackageDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private PackageDialog target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View closeView;

    private View saveView;

    public PackageDialog_ViewBinding(PackageDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or has another type, so a
        // layout mismatch fails at bind time.
        target.mEtPackageRemark = Utils.findRequiredViewAsType(source, R.id.et_package_remark, "field 'mEtPackageRemark'", EditText.class);
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
        target.mGvDialog = Utils.findRequiredViewAsType(source, R.id.gv_dialog, "field 'mGvDialog'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PackageDialog target = this.target;
        // A second unbind fails fast instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPackageRemark = null;
        target.mTvDialogTitle = null;
        target.mGvDialog = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
