/*
 * Holds the views of the collection section: a checkbox, six text inputs, a layout and an image,
 * all found inside the view passed in. The constructor hands itself and that view to ButterKnife,
 * which fills each public field by the id in its annotation.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class CollectionHolder {

    @BindView(R.id.cb_collection)
    public AppCompatCheckBox mCbCollection;
    @BindView(R.id.et_collection_money)
    public EditText mEtCollectionMoney;
    @BindView(R.id.et_service_money)
    public EditText mEtServiceMoney;
    @BindView(R.id.et_failure_time)
    public EditText mEtFailureTime;
    @BindView(R.id.et_bank_name)
    public EditText mEtBankName;
    @BindView(R.id.middle_layout)
    public LinearLayout mMiddleLayout;
    @BindView(R.id.et_back_card)
    public EditText mEtBackCard;
    @BindView(R.id.iv_card_name)
    public ImageView ivCardName;
    @BindView(R.id.et_account)
    public EditText mEtAccount;


    /**
     * Binding throws if the view lacks any of the nine annotated ids or holds another type there.
     */
    public CollectionHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
