/*
 * Binds the eight widget fields of a SignedReceiptHolder to views found in an inflated layout and
 * releases them later. SignedReceiptHolder's constructor reaches this class through
 * ButterKnife.bind. The binding keeps the holder until unbind, which nulls each field so the
 * holder stops referring to the views. unbind may be called once, because the cleared holder
 * reference makes a second call throw.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SignedReceiptHolder_ViewBinding implements Unbinder {
    private SignedReceiptHolder signedReceiptHolder;

    /**
     * Lookups run in field order, and the first missing id or mismatched widget type throws,
     * leaving the later fields unset. Four fields are checkboxes and four are text fields, and
     * each requested class must match the widget in the layout.
     */
    public SignedReceiptHolder_ViewBinding(SignedReceiptHolder signedReceiptHolder, View view) {
        this.signedReceiptHolder = signedReceiptHolder;
        signedReceiptHolder.mCbSignedReceipt = Utils.findRequiredViewAsType(view, R.id.cb_signed_receipt, "field 'mCbSignedReceipt'", AppCompatCheckBox.class);
        signedReceiptHolder.mEtCopy = Utils.findRequiredViewAsType(view, R.id.et_copy, "field 'mEtCopy'", EditText.class);
        signedReceiptHolder.mEtFlatThings = Utils.findRequiredViewAsType(view, R.id.et_flat_things, "field 'mEtFlatThings'", EditText.class);
        signedReceiptHolder.mEtSrServiceMoney = Utils.findRequiredViewAsType(view, R.id.et_sr_service_money, "field 'mEtSrServiceMoney'", EditText.class);
        signedReceiptHolder.mCbSign = Utils.findRequiredViewAsType(view, R.id.cb_sign, "field 'mCbSign'", AppCompatCheckBox.class);
        signedReceiptHolder.mCbSignedSealed = Utils.findRequiredViewAsType(view, R.id.cb_signed_sealed, "field 'mCbSignedSealed'", AppCompatCheckBox.class);
        signedReceiptHolder.mCbIdCard = Utils.findRequiredViewAsType(view, R.id.cb_id_card, "field 'mCbIdCard'", AppCompatCheckBox.class);
        signedReceiptHolder.mEtSingleType = Utils.findRequiredViewAsType(view, R.id.et_single_type, "field 'mEtSingleType'", EditText.class);
    }

    @Override
    public void unbind() {
        SignedReceiptHolder signedReceiptHolder = this.signedReceiptHolder;
        // A null here means unbind already ran.
        if (signedReceiptHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.signedReceiptHolder = null;

        signedReceiptHolder.mCbSignedReceipt = null;
        signedReceiptHolder.mEtCopy = null;
        signedReceiptHolder.mEtFlatThings = null;
        signedReceiptHolder.mEtSrServiceMoney = null;
        signedReceiptHolder.mCbSign = null;
        signedReceiptHolder.mCbSignedSealed = null;
        signedReceiptHolder.mCbIdCard = null;
        signedReceiptHolder.mEtSingleType = null;
    }
}
