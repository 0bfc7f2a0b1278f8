/*
 * Shows a titled list dialog whose rows come from a RecyclerView adapter passed in by the caller,
 * with a close icon that dismisses it. One shared instance is handed out. Each show call inflates
 * a fresh layout, binds its views with ButterKnife, and adds a vertical list, an empty-state view
 * and a divider before making that layout the dialog's content. Title changes go through
 * updateTitle, which works only after show has bound the title view.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

/**
 * 单行单选弹窗
 */
public class RowSingleDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.rcv_dialog)
    EmptyRecyclerView mRcvDialog;

    /**
     * The holder class is loaded on the first getInstance call, so the shared dialog is created
     * lazily, only once it is needed.
     */
    static class SingletonHolder {
        static RowSingleDialog INSTANCE = new RowSingleDialog();
    }

    /**
     * 获取实例
     */
    public static RowSingleDialog getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public BaseDialog setTitle(String title) {
        return updateTitle(title);
    }

    /**
     * 展示
     */
    public RowSingleDialog show(Context context, RecyclerView.Adapter adapter) {
        init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_row_single, null);
        // Binding to the newly inflated view replaces the mTvDialogTitle and mRcvDialog from any
        // earlier show call.
        ButterKnife.bind(this, view);
        mRcvDialog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRcvDialog.setAdapter(adapter);
        mRcvDialog.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty, null));
        dialog.setContentView(view);
        // Each divider goes onto the list that was just inflated, so repeated show calls never
        // stack dividers on one RecyclerView.
        DividerItemDecoration divider = new DividerItemDecoration(1);
        divider.setColor(context.getResources().getColor(R.color.colore3e3e3));
        mRcvDialog.addItemDecoration(divider);
        return this;
    }

    /**
     * Throws NullPointerException if called before show, because mTvDialogTitle is only bound
     * there.
     */
    public RowSingleDialog updateTitle(String title) {
        mTvDialogTitle.setText(title);
        return this;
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
