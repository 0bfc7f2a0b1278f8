/*
 * Binds PrintSettingActivity's three switches and save button, and sends save clicks to onClick.
 * Each view is required, so a layout that lacks one of these ids fails at bind time. unbind clears
 * the four fields and the listener, then runs the base unbind, and throws if it is called twice.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class PrintSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrintSettingActivity target;

    /**
     * Kept apart from mBtnSave so the listener can still be detached after that field is cleared.
     */
    private View saveButtonView;

    public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.mSwTagStub = Utils.findRequiredViewAsType(source, R.id.sw_tag_stub, "field 'mSwTagStub'", SwitchCompat.class);
        target.mSwBillStub = Utils.findRequiredViewAsType(source, R.id.sw_bill_stub, "field 'mSwBillStub'", SwitchCompat.class);
        target.mSwSingleStub = Utils.findRequiredViewAsType(source, R.id.sw_single_stub, "field 'mSwSingleStub'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        saveButtonView = view;
        // The debouncing listener ignores further clicks until the first one has been handled on
        // the main thread, so a quick double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PrintSettingActivity target = this.target;
        // this.target is nulled on the next line, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwTagStub = null;
        target.mSwBillStub = null;
        target.mSwSingleStub = null;
        target.mBtnSave = null;

        // Detached through the saved reference, because target.mBtnSave was set to null just
        // above.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

        super.unbind();
    }
}
