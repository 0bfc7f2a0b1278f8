/*
 * Fills the public view fields of a CollectionHolder from a source view and later clears them
 * again. The constructor looks up each of the nine ids and stores the result on the holder. unbind
 * releases those references and can run only once per binding, because the kept target reference
 * is what marks the binding as live.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class CollectionHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
     */
    private CollectionHolder target;

    public CollectionHolder_ViewBinding(CollectionHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class, and the quoted field name goes into that message.
        target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", AppCompatCheckBox.class);
        target.mEtCollectionMoney = Utils.findRequiredViewAsType(source, R.id.et_collection_money, "field 'mEtCollectionMoney'", EditText.class);
        target.mEtServiceMoney = Utils.findRequiredViewAsType(source, R.id.et_service_money, "field 'mEtServiceMoney'", EditText.class);
        target.mEtFailureTime = Utils.findRequiredViewAsType(source, R.id.et_failure_time, "field 'mEtFailureTime'", EditText.class);
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
        target.mMiddleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'mMiddleLayout'", LinearLayout.class);
        target.mEtBackCard = Utils.findRequiredViewAsType(source, R.id.et_back_card, "field 'mEtBackCard'", EditText.class);
        target.ivCardName = Utils.findRequiredViewAsType(source, R.id.iv_card_name, "field 'ivCardName'", ImageView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    }

    @Override
    public void unbind() {
        CollectionHolder target = this.target;
        // A second call finds null here and throws instead of clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbCollection = null;
        target.mEtCollectionMoney = null;
        target.mEtServiceMoney = null;
        target.mEtFailureTime = null;
        target.mEtBankName = null;
        target.mMiddleLayout = null;
        target.mEtBackCard = null;
        target.ivCardName = null;
        target.mEtAccount = null;
    }
}
