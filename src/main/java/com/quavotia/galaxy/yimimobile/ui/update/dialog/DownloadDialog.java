/*
 * A download-progress dialog shared through one instance from getInstance. createDialog must run
 * before any setter: it calls the base init, inflates the layout, binds the view fields and sets
 * the layout as the base dialog's content. Until then the fields are null, and setters throw
 * NullPointerException. Setters return the instance so calls can be chained. Closing through the
 * close icon or dismiss first notifies an optional DismissListener and then closes the base
 * dialog.
 */
package com.quavotia.galaxy.yimimobile.ui.update.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

/**
 * 下载dialog
 */
public class DownloadDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.update_progress)
    ProgressBar updateProgress;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_dialog)
    Button btnDialog;

    /**
     * Optional; when null, dismiss closes without notifying anyone.
     */
    DismissListener dismissListener;

    /**
     * 获取DownloadDialog实例
     */
    public static DownloadDialog getInstance() {
        return DownloadDialog.SingletonHolder.instance;
    }

    /**
     * The holder class loads only on the first getInstance call, so the shared instance is created
     * lazily. Every caller gets the same object, so calling createDialog again rebinds its fields
     * to a freshly inflated layout.
     */
    static class SingletonHolder {
        static DownloadDialog instance = new DownloadDialog();
    }


    /**
     * Delegates to setTitle, but the declared return type is BaseDialog, so a chain continued
     * after this call only reaches BaseDialog methods.
     */
    public BaseDialog setDialogTitle(String tag) {
        return setTitle(tag);
    }

    /**
     * 设置下载进度
     */
    public DownloadDialog setProgress(int progress) {
        updateProgress.setProgress(progress);
        return this;
    }

    public DownloadDialog setButtonClickListener(View.OnClickListener clickListener) {
        btnDialog.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 设置是否可取消
     *
     * @param cancelable
     */
    public DownloadDialog setCancelable(boolean cancelable) {
        // When the base dialog is null, the flag is dropped silently and no error is raised.
        if (super.dialog != null) {
            super.dialog.setCancelable(cancelable);
        }
        return this;
    }

    @Override
    public void dismiss() {
        // The listener is called before the base dismiss runs.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DownloadDialog setButtonVisibility(int visibility) {
        btnDialog.setVisibility(visibility);
        return this;
    }


    /**
     * 创建dialog
     *
     * @param context
     */
    public DownloadDialog createDialog(Context context) {
        // Must come before the setContentView call below, which uses super.dialog.
        super.init(context);
        View mRootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_download, null);
        // Fills the annotated fields from the inflated root and connects the close icon to
        // onClick.
        ButterKnife.bind(this, mRootView);
        super.dialog.setContentView(mRootView);
        return this;
    }

    /**
     * 设置关闭/图标点击事件
     *
     * @param clickListener
     */
    public DownloadDialog setCloseClickListener(View.OnClickListener clickListener) {
        // A view holds one click listener, so this replaces the one bound in createDialog. The
        // close icon then no longer reaches onClick or dismiss unless the new listener calls them.
        ivDialogClose.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public DownloadDialog setTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }

    /**
     * 设置提示框是否显示
     *
     * @param visibility
     */
    public DownloadDialog setContentVisibility(int visibility) {
        tvContent.setVisibility(visibility);
        return this;
    }

    /**
     * 设置提示内容
     *
     * @param content
     */
    public DownloadDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * 点击事件集合管理
     *
     * @param view
     */
    @OnClick(R.id.iv_dialog_close)
    public void onClick(View view) {
        // Only the close icon's id is handled; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
