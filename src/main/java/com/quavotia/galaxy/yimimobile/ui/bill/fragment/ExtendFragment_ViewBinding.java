/*
 * Binds three views of an ExtendFragment by id, a container LinearLayout and two coupon EditTexts,
 * and clears them in unbind, which throws if called a second time. No click handling is set up, so
 * nothing here holds the fragment apart from the target field.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class ExtendFragment_ViewBinding implements Unbinder {
  private ExtendFragment target;

  /**
   * target need not be final here, because no anonymous listener captures it.
   */
  public ExtendFragment_ViewBinding(ExtendFragment target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEtCoupon'", EditText.class);
    target.mEtCouponMoney = Utils.findRequiredViewAsType(source, R.id.et_coupon_money, "field 'mEtCouponMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    ExtendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mEtCoupon = null;
    target.mEtCouponMoney = null;
  }
}
