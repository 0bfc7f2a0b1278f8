/*
 * Shows a reusable cancel dialog for a waybill. show inflates the layout, binds the title, message
 * field and buttons, and stores the listener that button clicks report to. getInstance always
 * returns the same object, so each show call replaces the previous listener and views.
 * setDialogTitle and getCancelMessageEdit work only after show has bound the views. The close icon
 * just dismisses, the close button reports onCancel and then dismisses, and the OK button reports
 * onConfirm.
 */
package com.quavotia.galaxy.yimimobile.ui.search.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

/**
 * 运单取消对话框
 */
public class WayBillCancelDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.et_cancel_message)
    EditText etCancelMessage;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private WayBillCancelListener listener;

    /**
     * The holder class loads on the first call, so the single instance is created lazily and every
     * caller shares it.
     */
    public static WayBillCancelDialog getInstance() {
        return WayBillCancelDialog.SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        static WayBillCancelDialog INSTANCE = new WayBillCancelDialog();
    }


    @Override
    public BaseDialog setTitle(String title) {
        return setDialogTitle(title);
    }




    /**
     * 加载对话框布局并设置监听
     */
    public WayBillCancelDialog show(Activity ctx, WayBillCancelListener listener) {
        init(ctx);
        this.listener = listener;
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_waybill_cancle, null);
        ButterKnife.bind(this, view);
        // Puts the cursor after any text that the freshly inflated field starts with.
        etCancelMessage.setSelection(etCancelMessage.getText().length());
        dialog.setContentView(view);
        return this;
    }

    /**
     * 设置对话框标题
     */
    public WayBillCancelDialog setDialogTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }

    public EditText getCancelMessageEdit() {
        return etCancelMessage;
    }

    @OnClick({R.id.iv_dialog_close, R.id.btn_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.btn_close:
                listener.onCancel();
                dismiss();
                break;
            case R.id.btn_ok:
                // The dialog is not dismissed here, so it stays up until something else dismisses
                // it.
                listener.onConfirm();
                break;
            default:
                break;
        }
    }

    public interface WayBillCancelListener {
        void onCancel();

        void onConfirm();
    }
}
