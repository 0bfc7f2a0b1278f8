/*
 * Binds QRcodeActivity's image view from iv_qrcode and clears it on unbind; calling unbind a
 * second time throws an IllegalStateException.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  public QRcodeActivity_ViewBinding(QRcodeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no iv_qrcode image view.
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRcode = null;
  }
}
