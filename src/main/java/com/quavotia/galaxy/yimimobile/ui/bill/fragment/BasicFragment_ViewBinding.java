/*
 * Binds a BasicFragment's waybill entry form to its layout using ButterKnife. The constructor
 * looks up each required view by id and stores 38 of them in the fragment's fields. It also
 * attaches a debouncing click listener to 18 views, and each one forwards to the fragment's single
 * onClick(View), which must tell them apart by id. Twelve of the clickable views are also fragment
 * fields, while six are held only here. unbind must be called at most once; it nulls all 38 fields
 * and then strips the 18 listeners.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class BasicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a second call.
   */
  private BasicFragment target;

  /**
   * Each view* field holds a clicked view only so unbind can remove its listener. The first twelve
   * match fragment fields. The last six (GIS area button, both phone icons, goods name icon,
   * member number icon and waybill scan) exist only in this binding.
   */
  private View viewEtProductType;

  private View viewBtnPrint;

  private View viewBtnSavePrint;

  private View viewBtnSave;

  private View viewEtArriveSite;

  private View viewEtViaSite;

  private View viewEtRecipientAddress;

  private View viewBtnSummation;

  private View viewEtPackageRemark;

  private View viewEtServiceMode;

  private View viewEtPaymentMethods;

  private View viewBtnCostPrice;

  private View viewBtnGisArea;

  private View viewIvSenderPhone;

  private View viewIvRecipientPhone;

  private View viewIvGoodsName;

  private View viewIvMemberNo;

  private View viewWaybillScan;

  /**
   * target is final because every anonymous listener below captures it, and source must contain
   * each id looked up here.
   */
  public BasicFragment_ViewBinding(final BasicFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found, cast into the fragment field when
    // there is one, remembered in a view* field and given a listener.
    View view;
    // The product type EditText delivers clicks to the same onClick as the buttons.
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent, and castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'mEtProductType' and method 'onClick'");
    target.mEtProductType = Utils.castView(view, R.id.et_product_type, "field 'mEtProductType'", EditText.class);
    viewEtProductType = view;
    // The enabled flag in DebouncingOnClickListener is static, so after any debounced click,
    // further clicks on any of these views are ignored until the flag resets on a later
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Goods name and GIS area are bound as plain fields; their lookup icon and button get their
    // listeners further down.
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtGisArea = Utils.findRequiredViewAsType(source, R.id.et_gis_area, "field 'mEtGisArea'", EditText.class);
    // Print, save-and-print and save are stored as Button fields and also report their clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onClick'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_print, "field 'mBtnSavePrint' and method 'onClick'");
    target.mBtnSavePrint = Utils.castView(view, R.id.btn_save_print, "field 'mBtnSavePrint'", Button.class);
    viewBtnSavePrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btnContainer is kept as an untyped View, so no cast check is applied to whatever class has
    // this id.
    target.btnContainer = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer'");
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These six EditTexts only get field references, and no listener is attached to them here.
    target.mEtSenderPhone = Utils.findRequiredViewAsType(source, R.id.et_sender_phone, "field 'mEtSenderPhone'", EditText.class);
    target.mEtRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'mEtRecipientPhone'", EditText.class);
    target.mEtMemberNo = Utils.findRequiredViewAsType(source, R.id.et_member_no, "field 'mEtMemberNo'", EditText.class);
    target.mEtBillNo = Utils.findRequiredViewAsType(source, R.id.et_bill_no, "field 'mEtBillNo'", EditText.class);
    target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mEtUnit'", EditText.class);
    target.mEtGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'mEtGoodsNum'", EditText.class);
    // Arrive site, via site and recipient address are EditTexts that each get their own listener
    // sending clicks to onClick.
    view = Utils.findRequiredView(source, R.id.et_arrive_site, "field 'mEtArriveSite' and method 'onClick'");
    target.mEtArriveSite = Utils.castView(view, R.id.et_arrive_site, "field 'mEtArriveSite'", EditText.class);
    viewEtArriveSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // verticalLine is another untyped View reference, bound between the two site fields.
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    view = Utils.findRequiredView(source, R.id.et_via_site, "field 'mEtViaSite' and method 'onClick'");
    target.mEtViaSite = Utils.castView(view, R.id.et_via_site, "field 'mEtViaSite'", EditText.class);
    viewEtViaSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'mEtRecipient'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_recipient_address, "field 'mEtRecipientAddress' and method 'onClick'");
    target.mEtRecipientAddress = Utils.castView(view, R.id.et_recipient_address, "field 'mEtRecipientAddress'", EditText.class);
    viewEtRecipientAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType throws if the view with this id is not a LinearLayout.
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.mEtSender = Utils.findRequiredViewAsType(source, R.id.et_sender, "field 'mEtSender'", EditText.class);
    // The field is named mBtSummation while the id is btn_summation; the field name in the
    // description string is what a lookup failure message shows.
    view = Utils.findRequiredView(source, R.id.btn_summation, "field 'mBtSummation' and method 'onClick'");
    target.mBtSummation = Utils.castView(view, R.id.btn_summation, "field 'mBtSummation'", Button.class);
    viewBtnSummation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtSenderAddress = Utils.findRequiredViewAsType(source, R.id.et_sender_address, "field 'mEtSenderAddress'", EditText.class);
    target.mEtParts = Utils.findRequiredViewAsType(source, R.id.et_parts, "field 'mEtParts'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'mEtVolume'", EditText.class);
    // Package remark, service mode and payment methods follow the same pattern: a clickable
    // EditText stored in the fragment and routed to onClick.
    view = Utils.findRequiredView(source, R.id.et_package_remark, "field 'mEtPackageRemark' and method 'onClick'");
    target.mEtPackageRemark = Utils.castView(view, R.id.et_package_remark, "field 'mEtPackageRemark'", EditText.class);
    viewEtPackageRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'mEtCostPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_service_mode, "field 'mEtServiceMode' and method 'onClick'");
    target.mEtServiceMode = Utils.castView(view, R.id.et_service_mode, "field 'mEtServiceMode'", EditText.class);
    viewEtServiceMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'mEtTotalMoney'", EditText.class);
    target.mEtFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'mEtFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_payment_methods, "field 'mEtPaymentMethods' and method 'onClick'");
    target.mEtPaymentMethods = Utils.castView(view, R.id.et_payment_methods, "field 'mEtPaymentMethods'", EditText.class);
    viewEtPaymentMethods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ViewStub itself is stored, not the layout it may inflate into; after inflation this
    // reference points at a stub that has left the hierarchy.
    target.mViewStubSpecialDadao = Utils.findRequiredViewAsType(source, R.id.viewstub_special_dadao, "field 'mViewStubSpecialDadao'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_cost_price, "field 'mBtCostPrice' and method 'onClick'");
    target.mBtCostPrice = Utils.castView(view, R.id.btn_cost_price, "field 'mBtCostPrice'", Button.class);
    viewBtnCostPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The scroll view and the four form sections below are bound for reference only.
    // mEtHandWaybill comes from id hand_bill_no and mUpLayout from ll_bill_upLayout, so renaming
    // either id means updating these lines.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.mWaybillLayout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'mWaybillLayout'", LinearLayout.class);
    target.mHandWaybillLayout = Utils.findRequiredViewAsType(source, R.id.hand_waybill_layout, "field 'mHandWaybillLayout'", LinearLayout.class);
    target.mEtHandWaybill = Utils.findRequiredViewAsType(source, R.id.hand_bill_no, "field 'mEtHandWaybill'", EditText.class);
    target.mUpLayout = Utils.findRequiredViewAsType(source, R.id.ll_bill_upLayout, "field 'mUpLayout'", LinearLayout.class);
    // The remaining six lookups are described as 'method' only, so these views are not stored in
    // the fragment and are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_gis_area, "method 'onClick'");
    viewBtnGisArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sender and recipient phone icons have separate listeners but share the fragment's
    // onClick, which distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.iv_sender_phone, "method 'onClick'");
    viewIvSenderPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recipient_phone, "method 'onClick'");
    viewIvRecipientPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The goods name and member number icons, and the waybill scan view below, are wired the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_goods_name, "method 'onClick'");
    viewIvGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_no, "method 'onClick'");
    viewIvMemberNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // If this last id is absent, the constructor throws after all earlier listeners are already
    // attached, and no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.waybill_scan, "method 'onClick'");
    viewWaybillScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the fragment's
    // fields.
    BasicFragment target = this.target;
    // A second unbind sees the null set below and fails here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fields assigned in the constructor are cleared, so the fragment holds no view
    // references afterwards and reading any of them yields null.
    target.mEtProductType = null;
    target.mEtGoodsName = null;
    target.mEtGisArea = null;
    target.mBtnPrint = null;
    target.mBtnSavePrint = null;
    target.btnContainer = null;
    target.mBtnSave = null;
    target.mEtSenderPhone = null;
    target.mEtRecipientPhone = null;
    target.mEtMemberNo = null;
    target.mEtBillNo = null;
    target.mEtUnit = null;
    target.mEtGoodsNum = null;
    target.mEtArriveSite = null;
    target.verticalLine = null;
    target.mEtViaSite = null;
    target.mEtRecipient = null;
    target.mEtRecipientAddress = null;
    target.linearAddress = null;
    target.mEtSender = null;
    target.mBtSummation = null;
    target.mEtSenderAddress = null;
    target.mEtParts = null;
    target.mEtWeight = null;
    target.mEtVolume = null;
    target.mEtPackageRemark = null;
    target.mEtCostPrice = null;
    target.mEtServiceMode = null;
    target.mEtTotalMoney = null;
    target.mEtFreight = null;
    target.mEtPaymentMethods = null;
    target.mViewStubSpecialDadao = null;
    target.mBtCostPrice = null;
    target.svContainer = null;
    target.mWaybillLayout = null;
    target.mHandWaybillLayout = null;
    target.mEtHandWaybill = null;
    target.mUpLayout = null;

    // Each listener captured target, so removing them keeps views that outlive this binding from
    // holding the fragment reachable.
    viewEtProductType.setOnClickListener(null);
    viewEtProductType = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewBtnSavePrint.setOnClickListener(null);
    viewBtnSavePrint = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewEtArriveSite.setOnClickListener(null);
    viewEtArriveSite = null;
    viewEtViaSite.setOnClickListener(null);
    viewEtViaSite = null;
    viewEtRecipientAddress.setOnClickListener(null);
    viewEtRecipientAddress = null;
    viewBtnSummation.setOnClickListener(null);
    viewBtnSummation = null;
    viewEtPackageRemark.setOnClickListener(null);
    viewEtPackageRemark = null;
    viewEtServiceMode.setOnClickListener(null);
    viewEtServiceMode = null;
    viewEtPaymentMethods.setOnClickListener(null);
    viewEtPaymentMethods = null;
    viewBtnCostPrice.setOnClickListener(null);
    viewBtnCostPrice = null;
    // The six method-only views are cleared last, in the same order they were wired.
    viewBtnGisArea.setOnClickListener(null);
    viewBtnGisArea = null;
    viewIvSenderPhone.setOnClickListener(null);
    viewIvSenderPhone = null;
    viewIvRecipientPhone.setOnClickListener(null);
    viewIvRecipientPhone = null;
    viewIvGoodsName.setOnClickListener(null);
    viewIvGoodsName = null;
    viewIvMemberNo.setOnClickListener(null);
    viewIvMemberNo = null;
    viewWaybillScan.setOnClickListener(null);
    viewWaybillScan = null;
  }
}
