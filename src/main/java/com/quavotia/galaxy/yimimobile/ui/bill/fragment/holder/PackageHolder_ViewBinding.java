/*
 * Fills the four PackageHolder fields from a source view and clears them on unbind. Binding goes
 * field by field in declaration order, and the first missing or wrongly typed id throws
 * IllegalStateException, leaving later fields unset.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class PackageHolder_ViewBinding implements Unbinder {
    private PackageHolder target;

    public PackageHolder_ViewBinding(PackageHolder target, View source) {
        this.target = target;

        target.mCbPackage = Utils.findRequiredViewAsType(source, R.id.cb_package, "field 'mCbPackage'", AppCompatCheckBox.class);
        target.mEtPackageMoney = Utils.findRequiredViewAsType(source, R.id.et_package_money, "field 'mEtPackageMoney'", EditText.class);
        target.mEtPackageType = Utils.findRequiredViewAsType(source, R.id.et_package_type, "field 'mEtPackageType'", EditText.class);
        target.mEtPackageRemark = Utils.findRequiredViewAsType(source, R.id.et_package_remark, "field 'mEtPackageRemark'", EditText.class);
    }

    @Override
    public void unbind() {
        PackageHolder target = this.target;
        // Only the first unbind passes; it nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing lets the views be freed even while the holder object lives on.
        target.mCbPackage = null;
        target.mEtPackageMoney = null;
        target.mEtPackageType = null;
        target.mEtPackageRemark = null;
    }
}
