/*
 * Wires a WayBillCancelDialog to an inflated view. The constructor looks up each required view by
 * id, stores it in the dialog's field, and sends clicks on the close icon, the close button and
 * the OK button to the dialog's single onClick method. The clickable views are also kept here so
 * that unbind can detach their listeners and null every field. A second unbind throws.
 */
package com.quavotia.galaxy.yimimobile.ui.search.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class WayBillCancelDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a repeated unbind is detected.
     */
    private WayBillCancelDialog target;

    private View ivDialogCloseView;

    private View btnCloseView;

    private View btnOkView;

    public WayBillCancelDialog_ViewBinding(WayBillCancelDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted field description when the id is missing or the
        // view has another type, so the layout and these fields must stay in step.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        // One lookup serves both the field and the click listener for this view.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
        target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
        ivDialogCloseView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so rapid taps cannot report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etCancelMessage = Utils.findRequiredViewAsType(source, R.id.et_cancel_message, "field 'etCancelMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WayBillCancelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.ivDialogClose = null;
        target.etCancelMessage = null;
        target.btnClose = null;
        target.btnOk = null;

        // Clearing the listeners stops the views from holding on to the dialog after unbinding.
        ivDialogCloseView.setOnClickListener(null);
        ivDialogCloseView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
