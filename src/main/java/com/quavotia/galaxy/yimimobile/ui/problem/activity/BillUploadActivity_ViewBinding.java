/*
 * Connects the fragment_bill_upload frame in the layout to BillUploadActivity's fragmentBillUpload
 * field when constructed, and clears it again on unbind before the base binding releases its own
 * references.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

/**
 * 问题件页面
 */
public class BillUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillUploadActivity target;

  public BillUploadActivity_ViewBinding(BillUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fragmentBillUpload = Utils.findRequiredViewAsType(source, R.id.fragment_bill_upload, "field 'fragmentBillUpload'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BillUploadActivity target = this.target;
    // A second unbind fails here, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBillUpload = null;

    super.unbind();
  }
}
