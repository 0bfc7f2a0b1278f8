/*
 * Holds the rebate section's views, a checkbox, a text input and a second checkbox bound to
 * cb_rebated, which ButterKnife fills from the passed view when the holder is built.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class RebateHolder {

    @BindView(R.id.cb_rebate)
    public AppCompatCheckBox mCbRebate;
    @BindView(R.id.et_rebate)
    public EditText mEtRebate;
    @BindView(R.id.cb_rebated)
    public AppCompatCheckBox mCbRebated;

    public RebateHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
