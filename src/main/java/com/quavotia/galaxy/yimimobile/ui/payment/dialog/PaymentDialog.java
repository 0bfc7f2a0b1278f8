/*
 * Shows one shared dialog that holds a vertical list. showList builds the view from the
 * dialog_row_single layout and binds the title, list and close icon into this object. It then
 * attaches the caller's adapter with an empty-state view and one-unit dividers and makes that view
 * the dialog content. The close icon dismisses the dialog, and titles set through setTitle or
 * setTitleText rely on the views that showList has bound.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

public class PaymentDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.rcv_dialog)
    EmptyRecyclerView rcvDialog;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;

    /**
     * Returns the single instance held by InstanceHolder, so every caller shares the same fields
     * and the same underlying dialog.
     */
    public static PaymentDialog getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public BaseDialog setTitle(String title) {
        return this.setTitleText(title);
    }

    /**
     * tvDialogTitle stays null until showList has bound the views, so call this only after
     * showList; it returns this for chaining.
     */
    public PaymentDialog setTitleText(String titleText) {
        tvDialogTitle.setText(titleText);
        return this;
    }

    public PaymentDialog showList(Context context, RecyclerView.Adapter adapter) {
        init(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_row_single, null);
        // Binding runs on every call, so the shared instance's fields always point at the views
        // inflated most recently.
        ButterKnife.bind(this, dialogView);

        rcvDialog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvDialog.setAdapter(adapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        rcvDialog.setEmptyView(emptyView);
        dialog.setContentView(dialogView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(1);
        itemDecoration.setColor(context.getResources().getColor(R.color.colore3e3e3));
        rcvDialog.addItemDecoration(itemDecoration);
        return this;
    }

    @OnClick({R.id.iv_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }

    static class InstanceHolder {
        static PaymentDialog instance = new PaymentDialog();
    }
}
