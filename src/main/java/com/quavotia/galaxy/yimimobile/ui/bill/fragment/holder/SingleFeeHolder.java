/*
 * Holds the single fee checkbox and its amount field, binding both from the given view in the
 * constructor through Butter Knife.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 单据费
 */
public class SingleFeeHolder {

    @BindView(R.id.cb_single_fee)
    public AppCompatCheckBox mCbSingleFee;
    @BindView(R.id.et_single_fee)
    public EditText mEtSingleFee;

    /**
     * Both fields are set when this returns.
     */
    public SingleFeeHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
