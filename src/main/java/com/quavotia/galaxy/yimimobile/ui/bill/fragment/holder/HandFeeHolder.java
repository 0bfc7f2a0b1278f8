/*
 * Holds the handling fee section's checkbox and fee input; the constructor asks ButterKnife to
 * fill both fields from the view it is given, by annotated id.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class HandFeeHolder {

    @BindView(R.id.cb_handling_fee)
    public AppCompatCheckBox mCbHandlingFee;
    @BindView(R.id.et_handling_fee)
    public EditText mEtHandlingFee;

    public HandFeeHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
