/*
 * Holds the SMS checkbox and its text field, bound from the given view through Butter Knife when
 * constructed.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 短信
 */
public class SmsHolder {

    @BindView(R.id.cb_sms)
    public AppCompatCheckBox mCbSms;
    @BindView(R.id.et_sms)
    public EditText mEtSms;

    /**
     * Construction fails if the view lacks either id.
     */
    public SmsHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
