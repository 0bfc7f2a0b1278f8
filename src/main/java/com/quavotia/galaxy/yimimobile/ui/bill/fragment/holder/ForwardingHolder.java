/*
 * Holds the forwarding section's views, a checkbox, a fee input and a checkbox bound to the id
 * cb_full, which ButterKnife fills from the passed view during construction.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class ForwardingHolder {

    @BindView(R.id.cb_forwarding)
    public AppCompatCheckBox mCbForwarding;
    @BindView(R.id.et_forwarding_fee)
    public EditText mEtForwardingFee;
    @BindView(R.id.cb_full)
    public AppCompatCheckBox mCbIsFull;

    public ForwardingHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
