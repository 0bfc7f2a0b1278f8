/*
 * Connects a PaymentDialog to its inflated views. The constructor looks up the title text, the
 * list and the close icon by id, stores them in the dialog's fields and sends taps on the close
 * icon to the dialog's onClick. unbind undoes this once.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;

public class PaymentDialog_ViewBinding implements Unbinder {
    private PaymentDialog target;

    private View dialogCloseView;

    public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
        this.target = target;

        View view;
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.rcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'rcvDialog'", EmptyRecyclerView.class);
        // The close icon is fetched as a plain View so the same object can be cast into the field
        // and also kept, letting unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
        target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
        dialogCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentDialog target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // touching released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rcvDialog = null;
        target.ivDialogClose = null;

        dialogCloseView.setOnClickListener(null);
        dialogCloseView = null;
    }
}
