/*
 * Connects a RowSingleDialog to an inflated layout through ButterKnife. The constructor stores the
 * title TextView and the EmptyRecyclerView on the dialog and sends clicks on the close icon to the
 * dialog's onClick. unbind clears those fields and the listener, and it can succeed only once.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;

public class RowSingleDialog_ViewBinding implements Unbinder {
  private RowSingleDialog target;

  private View viewIvDialogClose;

  public RowSingleDialog_ViewBinding(final RowSingleDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mRcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'mRcvDialog'", EmptyRecyclerView.class);
    // If the id is missing, findRequiredView throws IllegalStateException, and the quoted
    // description in its message names the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    viewIvDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RowSingleDialog target = this.target;
    // The null check, together with clearing this.target on the next line, makes a repeated unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mRcvDialog = null;

    viewIvDialogClose.setOnClickListener(null);
    viewIvDialogClose = null;
  }
}
