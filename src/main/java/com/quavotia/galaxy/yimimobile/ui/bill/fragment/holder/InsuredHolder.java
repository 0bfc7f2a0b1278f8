/*
 * Holds the insured section's views, a checkbox and three text inputs bound to et_service_money,
 * et_claiming_value and et_goods_type, which ButterKnife fills from the passed view in the
 * constructor.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class InsuredHolder {

    @BindView(R.id.cb_insured)
    public AppCompatCheckBox mCbInsured;
    @BindView(R.id.et_service_money)
    public EditText mEtServiceMoney;
    @BindView(R.id.et_claiming_value)
    public EditText mEtClaimingValue;
    @BindView(R.id.et_goods_type)
    public EditText mEtGoodsType;

    public InsuredHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
