/*
 * Defines a single-instance list dialog with a title and a close icon that dismisses it. The
 * private constructor leaves the holder's INSTANCE as the only object. Its title and list views
 * are filled in by SingleChooseDialog_ViewBinding, and updateTitle needs that binding to have run
 * first.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

public class SingleChooseDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.rcv_dialog)
    EmptyRecyclerView rcvDialog;

    private SingleChooseDialog() {
    }

    static class SingletonHolder {
        static SingleChooseDialog INSTANCE = new SingleChooseDialog();
    }

    @Override
    public BaseDialog setTitle(String title) {
        return updateTitle(title);
    }

    public SingleChooseDialog updateTitle(String title) {
        tvDialogTitle.setText(title);
        // Returns the shared instance, which is this same object, since no other instance can be
        // created.
        return SingletonHolder.INSTANCE;
    }

    @OnClick({R.id.iv_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
