/*
 * Connects the payment details screen's fields to the views in its layout. The constructor finds
 * each required view by id and stores it in the activity's field. It attaches a debouncing click
 * listener to the five clickable views that forwards to the activity's onClick, and keeps those
 * views so the listeners can be removed later. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class PaymentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private PaymentDetailsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvPaymentSignTypeView;
  private View ivPaymentSignTypeView;
  private View btnPaymentSaveView;
  private View tvPaymentTypeView;
  private View ivPaymentTypeView;

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type fails the lookup, and the quoted description
    // names the field in the error.
    target.tvPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_payment_num, "field 'tvPaymentNum'", TextView.class);
    View view;
    // Clickable views are found untyped first and then cast, so the same View object gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_payment_sign_type, "field 'tvPaymentSignType' and method 'onClick'");
    target.tvPaymentSignType = Utils.castView(view, R.id.tv_payment_sign_type, "field 'tvPaymentSignType'", TextView.class);
    tvPaymentSignTypeView = view;
    // The debouncing listener ignores rapid repeated clicks; all five listeners call the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_payment_sign_type, "field 'ivPaymentSignType' and method 'onClick'");
    target.ivPaymentSignType = Utils.castView(view, R.id.iv_payment_sign_type, "field 'ivPaymentSignType'", ImageView.class);
    ivPaymentSignTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPaymentConsignor = Utils.findRequiredViewAsType(source, R.id.tv_payment_consignor, "field 'tvPaymentConsignor'", TextView.class);
    target.tvPaymentConSignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_payment_consignor_phone, "field 'tvPaymentConSignorPhone'", TextView.class);
    target.etPaymentGoodNum = Utils.findRequiredViewAsType(source, R.id.et_payment_good_num, "field 'etPaymentGoodNum'", EditText.class);
    target.etPaymentGoodMsg = Utils.findRequiredViewAsType(source, R.id.et_payment_good_msg, "field 'etPaymentGoodMsg'", EditText.class);
    target.tvPaymentShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_payment_should_pay, "field 'tvPaymentShouldPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType' and method 'onClick'");
    target.tvPaymentType = Utils.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    tvPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_payment_type, "field 'ivPaymentType' and method 'onClick'");
    target.ivPaymentType = Utils.castView(view, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
    ivPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPaymentSigner = Utils.findRequiredViewAsType(source, R.id.et_payment_signer, "field 'etPaymentSigner'", EditText.class);
    target.etPaymentSignerPhone = Utils.findRequiredViewAsType(source, R.id.et_payment_signer_phone, "field 'etPaymentSignerPhone'", EditText.class);
    target.etPaymentIdNum = Utils.findRequiredViewAsType(source, R.id.et_payment_id_num, "field 'etPaymentIdNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_payment_save, "field 'btnPaymentSave' and method 'onClick'");
    target.btnPaymentSave = Utils.castView(view, R.id.btn_payment_save, "field 'btnPaymentSave'", Button.class);
    btnPaymentSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the object is marked unbound
    // before its fields are cleared.
    PaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbind.
    target.tvPaymentNum = null;
    target.tvPaymentSignType = null;
    target.ivPaymentSignType = null;
    target.tvPaymentConsignor = null;
    target.tvPaymentConSignorPhone = null;
    target.etPaymentGoodNum = null;
    target.etPaymentGoodMsg = null;
    target.tvPaymentShouldPay = null;
    target.tvPaymentType = null;
    target.ivPaymentType = null;
    target.etPaymentSigner = null;
    target.etPaymentSignerPhone = null;
    target.etPaymentIdNum = null;
    target.btnPaymentSave = null;

    // Removes each listener before dropping the view reference, so the views no longer call back
    // into the activity.
    tvPaymentSignTypeView.setOnClickListener(null);
    tvPaymentSignTypeView = null;
    ivPaymentSignTypeView.setOnClickListener(null);
    ivPaymentSignTypeView = null;
    tvPaymentTypeView.setOnClickListener(null);
    tvPaymentTypeView = null;
    ivPaymentTypeView.setOnClickListener(null);
    ivPaymentTypeView = null;
    btnPaymentSaveView.setOnClickListener(null);
    btnPaymentSaveView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
