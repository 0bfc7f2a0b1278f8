/*
 * Looks up the dialog's three views in its root view, stores them in the dialog's fields and
 * routes close-icon taps to the dialog's onClick. unbind later clears those fields and the
 * listener, and may run only once per binding.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;

public class PikPicDialog_ViewBinding implements Unbinder {
  private PikPicDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewIvDialogClose;

  public PikPicDialog_ViewBinding(PikPicDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.rcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'rcvDialog'", EmptyRecyclerView.class);
    // Fetched untyped first because the same view is stored in a field, saved for unbinding and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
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
    PikPicDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rcvDialog = null;
    target.ivDialogClose = null;

    viewIvDialogClose.setOnClickListener(null);
    viewIvDialogClose = null;
  }
}
