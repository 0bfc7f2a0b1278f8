/*
 * Holds one delivery section's views, a checkbox, a fee input and a second checkbox, which
 * ButterKnife fills from the ids in their annotations when the constructor binds them against the
 * given view.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class DeliveryHolder {

    @BindView(R.id.cb_delivery)
    public AppCompatCheckBox mCbDelivery;
    @BindView(R.id.et_delivery_fee)
    public EditText mEtDeliveryFee;
    @BindView(R.id.cb_super_area)
    public AppCompatCheckBox mCbSuperArea;



    public DeliveryHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
