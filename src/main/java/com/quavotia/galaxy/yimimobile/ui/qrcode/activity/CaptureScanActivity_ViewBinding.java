/*
 * Binds CaptureScanActivity's viewfinder, light button and scan list from the source view by id,
 * and wires the light button to onViewClicked through a debouncing click listener. unbind clears
 * those fields and the listener, then lets the base class release the views it bound. Required
 * lookups throw if a view is missing from the layout.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;
import com.quavotia.zxing.scan.view.ViewfinderView;

public class CaptureScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaptureScanActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View imageLightView;

  public CaptureScanActivity_ViewBinding(final CaptureScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.image_light, "field 'mImageLight' and method 'onViewClicked'");
    target.mImageLight = Utils.castView(view, R.id.image_light, "field 'mImageLight'", ImageView.class);
    imageLightView = view;
    // The debouncing listener drops clicks that come in quick succession, so the torch is not
    // toggled twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.scan_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaptureScanActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.mImageLight = null;
    target.mRecyclerView = null;

    // The listener is removed before the view reference is dropped.
    imageLightView.setOnClickListener(null);
    imageLightView = null;

    super.unbind();
  }
}
