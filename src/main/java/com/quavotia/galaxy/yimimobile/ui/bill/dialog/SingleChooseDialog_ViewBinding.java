/*
 * Injects the title TextView and EmptyRecyclerView into a SingleChooseDialog by id, and makes the
 * close icon call the dialog's onClick. unbind clears the fields and detaches the listener. It
 * throws if it has already run.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;

public class SingleChooseDialog_ViewBinding implements Unbinder {
  private SingleChooseDialog target;

  private View viewIvDialogClose;

  public SingleChooseDialog_ViewBinding(final SingleChooseDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.rcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'rcvDialog'", EmptyRecyclerView.class);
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
    SingleChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, which is why a repeated unbind reaches the
    // exception above.
    this.target = null;

    target.tvDialogTitle = null;
    target.rcvDialog = null;

    // Removing the listener drops the close icon's reference to the dialog, which the anonymous
    // listener held through the captured target.
    viewIvDialogClose.setOnClickListener(null);
    viewIvDialogClose = null;
  }
}
