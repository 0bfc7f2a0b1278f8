/*
 * Holds the checkboxes and text fields of the signed receipt section, and the constructor binds
 * them from the given view through Butter Knife.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 签收回单
 */
public class SignedReceiptHolder {

    /**
     * Fields are public because the binding class assigns them directly, and Butter Knife rejects
     * private ones.
     */
    @BindView(R.id.cb_signed_receipt)
    public AppCompatCheckBox mCbSignedReceipt;
    @BindView(R.id.et_copy)
    public EditText mEtCopy;
    @BindView(R.id.et_flat_things)
    public EditText mEtFlatThings;
    @BindView(R.id.et_sr_service_money)
    public EditText mEtSrServiceMoney;
    @BindView(R.id.cb_sign)
    public AppCompatCheckBox mCbSign;
    @BindView(R.id.cb_signed_sealed)
    public AppCompatCheckBox mCbSignedSealed;
    @BindView(R.id.cb_id_card)
    public AppCompatCheckBox mCbIdCard;
    @BindView(R.id.et_single_type)
    public EditText mEtSingleType;

    /**
     * ButterKnife.bind locates SignedReceiptHolder_ViewBinding and runs its constructor, so all
     * eight fields are set once this returns.
     */
    public SignedReceiptHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
