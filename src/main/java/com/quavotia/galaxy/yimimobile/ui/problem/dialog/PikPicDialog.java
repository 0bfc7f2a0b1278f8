/*
 * A dialog with a title, a list and a close icon, whose view fields the paired binding class
 * fills; both title setters write the bound text view, and tapping the close icon dismisses it.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

public class PikPicDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.rcv_dialog)
    EmptyRecyclerView rcvDialog;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;

    @Override
    public BaseDialog setTitle(String title) {
        return withTitle(title);
    }

    /**
     * Needs the views to be bound first, since it writes tvDialogTitle directly; returns this so
     * calls can be chained.
     */
    public PikPicDialog withTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }
}
