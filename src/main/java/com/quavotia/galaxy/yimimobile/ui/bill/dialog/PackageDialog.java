/*
 * Packaging dialog with a title, a grid and a remark field. Saving passes the remark text to the
 * registered listener, if there is one, and then closes. The close icon dismisses without
 * reporting anything.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

public class PackageDialog extends BaseDialog {


    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.gv_dialog)
    GridView mGvDialog;
    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;

    public interface OnRemarkListener {
        void onRemark(String remark);
    }

    /**
     * When no listener is set, the save button still closes the dialog and the typed remark is
     * dropped.
     */
    OnRemarkListener listener;

    public PackageDialog setTitleText(String title) {
        mTvDialogTitle.setText(title);
        return this;
    }

    @Override
    public BaseDialog setTitle(String txt) {
        // Delegates to setTitleText, so both methods update the same title view.
        return setTitleText(txt);
    }

    @OnClick({R.id.btn_save, R.id.iv_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (listener != null) listener.onRemark(mEtPackageRemark.getText().toString());
                dismiss();
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }
}
