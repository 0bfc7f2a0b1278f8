/*
 * Assigns the two widget fields of an SmsHolder from a view and nulls them on unbind. After that
 * the binding holds no holder, and a repeat unbind throws.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SmsHolder_ViewBinding implements Unbinder {
    private SmsHolder smsHolder;

    /**
     * Each lookup throws, naming the field, when its id is absent or the widget is not the
     * requested type.
     */
    public SmsHolder_ViewBinding(SmsHolder smsHolder, View view) {
        this.smsHolder = smsHolder;
        smsHolder.mCbSms = Utils.findRequiredViewAsType(view, R.id.cb_sms, "field 'mCbSms'", AppCompatCheckBox.class);
        smsHolder.mEtSms = Utils.findRequiredViewAsType(view, R.id.et_sms, "field 'mEtSms'", EditText.class);
    }

    @Override
    public void unbind() {
        SmsHolder smsHolder = this.smsHolder;
        if (smsHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.smsHolder = null;

        smsHolder.mCbSms = null;
        smsHolder.mEtSms = null;
    }
}
