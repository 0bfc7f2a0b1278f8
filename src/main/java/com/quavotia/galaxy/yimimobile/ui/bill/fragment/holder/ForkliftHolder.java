/*
 * Holds the forklift section's checkbox and fee input, which ButterKnife fills in the constructor
 * by looking up each annotated id inside the passed view.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class ForkliftHolder {

    @BindView(R.id.cb_forklift)
    public AppCompatCheckBox mCbForklift;
    @BindView(R.id.et_forklift_fee)
    public EditText mEtForkliftFee;

    public ForkliftHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
