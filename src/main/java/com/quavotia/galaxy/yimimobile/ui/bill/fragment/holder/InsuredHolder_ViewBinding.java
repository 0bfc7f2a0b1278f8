/*
 * Binds the four view fields of an InsuredHolder from a source view and clears them on unbind.
 * Lookups run in a different order from the holder's field declarations, which has no effect
 * because each assignment stands alone.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class InsuredHolder_ViewBinding implements Unbinder {
    private InsuredHolder target;

    public InsuredHolder_ViewBinding(InsuredHolder target, View source) {
        this.target = target;

        target.mCbInsured = Utils.findRequiredViewAsType(source, R.id.cb_insured, "field 'mCbInsured'", AppCompatCheckBox.class);
        target.mEtClaimingValue = Utils.findRequiredViewAsType(source, R.id.et_claiming_value, "field 'mEtClaimingValue'", EditText.class);
        target.mEtGoodsType = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'mEtGoodsType'", EditText.class);
        // et_service_money is also looked up for CollectionHolder; each lookup searches only
        // within its own source view.
        target.mEtServiceMoney = Utils.findRequiredViewAsType(source, R.id.et_service_money, "field 'mEtServiceMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        InsuredHolder target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbInsured = null;
        target.mEtClaimingValue = null;
        target.mEtGoodsType = null;
        target.mEtServiceMoney = null;
    }
}
