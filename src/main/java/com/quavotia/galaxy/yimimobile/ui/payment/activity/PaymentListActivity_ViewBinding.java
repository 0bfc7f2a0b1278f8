/*
 * Connects the payment screen's views and click handling for Butter Knife. The constructor looks
 * up each required view by id, stores it in the target's fields, and attaches a debouncing
 * listener that forwards clicks to target.onClick. The bound views are also kept here so unbind
 * can detach the listeners. unbind then clears the target's fields and the listeners, and a second
 * call fails.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class PaymentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentListActivity target;

  private View viewBtnUnCollected;

  private View viewBtnReceived;

  private View viewFragmentPaymentList;

  private View viewIvScan;

  public PaymentListActivity_ViewBinding(final PaymentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails if an id is missing from the layout, naming the field or method in
    // its message.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_unCollected, "field 'btnUnCollected' and method 'onClick'");
    target.btnUnCollected = Utils.castView(view, R.id.btn_unCollected, "field 'btnUnCollected'", RadioButton.class);
    viewBtnUnCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_received, "field 'btnReceived' and method 'onClick'");
    target.btnReceived = Utils.castView(view, R.id.btn_received, "field 'btnReceived'", RadioButton.class);
    viewBtnReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_payment_list, "field 'fragmentPaymentList' and method 'onClick'");
    target.fragmentPaymentList = Utils.castView(view, R.id.fragment_payment_list, "field 'fragmentPaymentList'", FrameLayout.class);
    viewFragmentPaymentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan icon is bound only for clicks and has no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentListActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnCollected = null;
    target.btnReceived = null;
    target.etSearch = null;
    target.fragmentPaymentList = null;

    // Listeners are removed so the views no longer refer to the activity once it is unbound.
    viewBtnUnCollected.setOnClickListener(null);
    viewBtnUnCollected = null;
    viewBtnReceived.setOnClickListener(null);
    viewBtnReceived = null;
    viewFragmentPaymentList.setOnClickListener(null);
    viewFragmentPaymentList = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
