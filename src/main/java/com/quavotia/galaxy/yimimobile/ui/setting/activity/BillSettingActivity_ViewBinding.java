/*
 * Binds BillSettingActivity's switch into its field and routes clicks on the two setting buttons
 * to target.onClick through debouncing listeners. unbind, allowed once, nulls the field, detaches
 * both listeners and then calls the base unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class BillSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BillSettingActivity target;

    public BillSettingActivity_ViewBinding(BillSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The switch is only stored here; its change listener is attached by the activity itself.
        target.handworkSwitch = Utils.findRequiredViewAsType(source, R.id.handwork_switch, "field 'handworkSwitch'", SwitchCompat.class);
        // These buttons have no activity fields, so their views are kept here only so unbind can
        // remove the listeners.
        view = Utils.findRequiredView(source, R.id.btn_vas_setting, "method 'onClick'");
        viewVasSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print_setting, "method 'onClick'");
        viewPrintSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BillSettingActivity target = this.target;
        // A null target means unbind already ran; clearing it right after the check makes any
        // second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.handworkSwitch = null;

        viewVasSetting.setOnClickListener(null);
        viewVasSetting = null;
        viewPrintSetting.setOnClickListener(null);
        viewPrintSetting = null;

        super.unbind();
    }

    private View viewVasSetting;
    private View viewPrintSetting;
}
