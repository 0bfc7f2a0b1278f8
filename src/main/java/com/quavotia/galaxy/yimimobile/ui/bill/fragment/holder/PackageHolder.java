/*
 * Holds the package section's views, a checkbox plus three text inputs bound to et_package_money,
 * et_package_type and et_package_remark, all filled by ButterKnife from the passed view in the
 * constructor.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class PackageHolder {

    @BindView(R.id.cb_package)
    public AppCompatCheckBox mCbPackage;
    @BindView(R.id.et_package_money)
    public EditText mEtPackageMoney;
    @BindView(R.id.et_package_type)
    public EditText mEtPackageType;
    @BindView(R.id.et_package_remark)
    public EditText mEtPackageRemark;

    public PackageHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
