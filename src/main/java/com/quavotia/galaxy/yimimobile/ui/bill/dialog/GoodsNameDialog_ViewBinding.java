/*
 * Binding for GoodsNameDialog. The constructor finds the title, search field and list views, casts
 * each one to its type, and routes clicks on btn_cancel to the dialog's onClick. unbind clears
 * those three fields, detaches the click listener and drops the stored button.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class GoodsNameDialog_ViewBinding implements Unbinder {
  private GoodsNameDialog target;

  private View cancelView;

  public GoodsNameDialog_ViewBinding(final GoodsNameDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'mRcvDialog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    // The button is kept here so that unbind can remove its listener later.
    cancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs a posted
    // re-enable, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mEtSearch = null;
    target.mRcvDialog = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
