/*
 * Holds the mat shipping section's views, two checkboxes around a fee input, and has ButterKnife
 * fill them from the given view by their annotated ids when constructed.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class MatShippingHolder {
    @BindView(R.id.cb_mat_shipping)
    public AppCompatCheckBox mCbMatShipping;
    @BindView(R.id.et_mat_shipping_fee)
    public EditText mEtMatShippingFee;
    @BindView(R.id.cb_mat_shipped)
    public AppCompatCheckBox mCbMatShipped;

    public MatShippingHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
