/*
 * Binds ExpandSettingActivity's views to its fields. The constructor looks up the save button and
 * fifteen switches in the source view, assigns them to the target, and routes the button's clicks
 * to target.onClick(). unbind() clears all of those fields and the listener. The base binding is
 * constructed first and unbound last, so it wraps these bindings.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class ExpandSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind(). It doubles as the marker that the binding has already been cleared.
     */
    private ExpandSettingActivity target;
    /**
     * Kept so unbind() can remove the click listener from the same view the constructor attached
     * it to.
     */
    private View btnSaveView;

    public ExpandSettingActivity_ViewBinding(final ExpandSettingActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no btn_save. The description string names both the field and
        // the click method that depend on this view.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        btnSaveView = view;
        // The debouncing listener drops clicks that arrive too close together, so a rapid double
        // tap triggers a single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Each switch lookup both finds and casts the view. A missing id or a view that is not a
        // SwitchCompat fails here, during binding, rather than later in the activity.
        target.mSwCollecting = Utils.findRequiredViewAsType(source, R.id.sw_collecting, "field 'mSwCollecting'", SwitchCompat.class);
        target.mSwWorth = Utils.findRequiredViewAsType(source, R.id.sw_worth, "field 'mSwWorth'", SwitchCompat.class);
        target.mSwSignature = Utils.findRequiredViewAsType(source, R.id.sw_signature, "field 'mSwSignature'", SwitchCompat.class);
        target.mSwTransferCharge = Utils.findRequiredViewAsType(source, R.id.sw_transfer_charge, "field 'mSwTransferCharge'", SwitchCompat.class);
        target.mSwDeliveryFee = Utils.findRequiredViewAsType(source, R.id.sw_delivery_fee, "field 'mSwDeliveryFee'", SwitchCompat.class);
        target.mSwPacking = Utils.findRequiredViewAsType(source, R.id.sw_packing, "field 'mSwPacking'", SwitchCompat.class);
        target.mSwAdvances = Utils.findRequiredViewAsType(source, R.id.sw_advances, "field 'mSwAdvances'", SwitchCompat.class);
        target.mSwNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'mSwNotification'", SwitchCompat.class);
        target.mSwForkliftTruck = Utils.findRequiredViewAsType(source, R.id.sw_forklift_truck, "field 'mSwForkliftTruck'", SwitchCompat.class);
        target.mSwRebates = Utils.findRequiredViewAsType(source, R.id.sw_rebates, "field 'mSwRebates'", SwitchCompat.class);
        target.mSwDropIn = Utils.findRequiredViewAsType(source, R.id.sw_drop_in, "field 'mSwDropIn'", SwitchCompat.class);
        target.mSwVoucher = Utils.findRequiredViewAsType(source, R.id.sw_voucher, "field 'mSwVoucher'", SwitchCompat.class);
        target.mSwHandlingCharge = Utils.findRequiredViewAsType(source, R.id.sw_handling_charge, "field 'mSwHandlingCharge'", SwitchCompat.class);
        target.mSwUpstairs = Utils.findRequiredViewAsType(source, R.id.sw_upstairs, "field 'mSwUpstairs'", SwitchCompat.class);
        target.mSwSms = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'mSwSms'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        ExpandSettingActivity target = this.target;
        // A second unbind() call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtnSave = null;
        target.mSwCollecting = null;
        target.mSwWorth = null;
        target.mSwSignature = null;
        target.mSwTransferCharge = null;
        target.mSwDeliveryFee = null;
        target.mSwPacking = null;
        target.mSwAdvances = null;
        target.mSwNotification = null;
        target.mSwForkliftTruck = null;
        target.mSwRebates = null;
        target.mSwDropIn = null;
        target.mSwVoucher = null;
        target.mSwHandlingCharge = null;
        target.mSwUpstairs = null;
        target.mSwSms = null;
        // Removing the listener stops the anonymous listener from holding a reference to the
        // activity after unbind.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        super.unbind();
    }
}
