/*
 * Connects NewBillActivity to its layout. The constructor finds each view by id and casts it into
 * the matching activity field. For the views that have a handler, it installs a debouncing
 * listener that passes the tapped view to the activity's onClick or onViewClicked. Each view given
 * a listener is also kept in a private field here, so unbind can remove the listener even where
 * the activity has no field for that view. unbind runs once, after the constructor: it clears the
 * activity fields, then the listeners, then calls the base unbind. A missing id or a wrong view
 * type throws during binding.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.quavotia.galaxy.widget.NoEmojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

/**
 * Binding of NewBillActivity in the form ButterKnife generates: finds the bound views and wires the
 * clicks of the @OnClick lists to onClick and onViewClicked.
 */
public class NewBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, and unbind uses
   * that null to reject a second call.
   */
  private NewBillActivity target;

  /**
   * Views that got a click listener are kept here as well as in the activity field, where one
   * exists. unbind nulls the activity fields first and still needs these references to remove each
   * listener.
   */
  private View viewEtViaSite;

  private View viewEtArriveSite;

  private View viewEtBigareaOrSmallarea;

  private View viewBtnCardReceive;

  private View viewBtnCardSend;

  private View viewWaybillScan;

  private View viewEtSingleType;

  private View viewEtCarOrDept;

  private View viewEtBankName;

  private View viewImageBill;

  private View viewImageMarket;

  private View viewEtFailureTime;

  private View viewEtPackageType;

  private View viewEtGoodsType;

  private View viewBtnSavePrint;

  private View viewBtnPrint;

  private View viewBtnSummation;

  private View viewBtnCostPrice;

  private View viewEtRecipientAddress;

  private View viewEtProductType;

  private View viewEtServiceMode;

  private View viewEtPaymentMethods;

  private View viewBtnGisArea;

  private View viewBtnTempSave;

  private View viewImagePackageRemark;

  private View viewIvCardName;

  private View viewIvGoodsName;

  private View viewIvMemberNo;

  private View viewIvRecipientPhone;

  private View viewIvSenderPhone;

  /**
   * The show_more view is bound only for its click and has no activity field, so this reference is
   * the only handle unbind has on it.
   */
  private View viewShowMore;

  /**
   * The same holds for show_more_bottom: it is listener-only and is reachable from unbind only
   * through this field.
   */
  private View viewShowMoreBottom;

  /**
   * Binds the views from source, which must already hold the inflated layout. Every lookup is
   * required, so a layout missing any listed id makes this constructor throw part way through. The
   * activity fields assigned before that point stay assigned.
   */
  public NewBillActivity_ViewBinding(final NewBillActivity target, View source) {
    // Hands target and source to the base binding before any lookup here runs.
    super(target, source);

    // Kept so unbind can reach the activity. The click listeners below capture the constructor
    // parameter instead, which is why unbind must also remove them.
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast into
    // the field, saved for unbind, then given its listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step. The quoted text names
    // the field in the exception message when the id is absent or the view is not a ScrollView.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", ConstraintLayout.class);
    target.layoutDeliverArea = Utils.findRequiredViewAsType(source, R.id.layout_deliver_area, "field 'layoutDeliverArea'", LinearLayout.class);
    // There is no type argument, so the view is assigned as a plain View and the activity field
    // must accept a View. No widget-specific cast is checked.
    target.lineDeliverArea = Utils.findRequiredView(source, R.id.line_deliver_area, "field 'lineDeliverArea'");
    // The description names both the field and the method, so a missing et_via_site reports that
    // both the mEtViaSite field and the onClick binding failed.
    view = Utils.findRequiredView(source, R.id.et_via_site, "field 'mEtViaSite' and method 'onClick'");
    // castView checks the view found in the previous step against EditText, so at this step only
    // the type can fail.
    target.mEtViaSite = Utils.castView(view, R.id.et_via_site, "field 'mEtViaSite'", EditText.class);
    viewEtViaSite = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners and
    // re-enables it by posting to the view. A second tap on this or any other debounced view
    // before that post runs is dropped rather than handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view itself. The same method is wired to many views below,
        // so which one fired is known only from this argument.
        target.onClick(p0);
      }
    });
    // The arrive site is bound the same way as the via site: found once, cast, saved, then given
    // an onClick listener.
    view = Utils.findRequiredView(source, R.id.et_arrive_site, "field 'mEtArriveSite' and method 'onClick'");
    // This is bound as TextView while the via-site field is an EditText. Whatever widget the
    // layout uses for et_arrive_site must be an instance of TextView, or the cast throws.
    target.mEtArriveSite = Utils.castView(view, R.id.et_arrive_site, "field 'mEtArriveSite'", TextView.class);
    viewEtArriveSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field with no listener: it is only looked up and cast, so it has no saved view and
    // nothing to detach in unbind.
    target.etFlatThings = Utils.findRequiredViewAsType(source, R.id.et_flat_things, "field 'etFlatThings'", EditText.class);
    // The id et_bigarea_or_smallarea fills the field etBigAreaOrSmallArea, whose capitals differ
    // from the id. The saved view keeps the id's spelling.
    view = Utils.findRequiredView(source, R.id.et_bigarea_or_smallarea, "field 'etBigAreaOrSmallArea' and method 'onClick'");
    target.etBigAreaOrSmallArea = Utils.castView(view, R.id.et_bigarea_or_smallarea, "field 'etBigAreaOrSmallArea'", EditText.class);
    viewEtBigareaOrSmallarea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card-read buttons go to onViewClicked rather than onClick. The two handler methods split
    // the clickable views, and moving a view between them means changing which method its listener
    // calls here.
    view = Utils.findRequiredView(source, R.id.btn_card_receive, "field 'cardReceiveRead' and method 'onViewClicked'");
    target.cardReceiveRead = Utils.castView(view, R.id.btn_card_receive, "field 'cardReceiveRead'", Button.class);
    viewBtnCardReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-card button mirrors the receive-card button: it is cast to Button and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_card_send, "field 'cardSendRead' and method 'onViewClicked'");
    target.cardSendRead = Utils.castView(view, R.id.btn_card_send, "field 'cardSendRead'", Button.class);
    viewBtnCardSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    // The field mEtHandWaybill is filled from the id hand_bill_no, so field name and layout id do
    // not match and searching for one will not find the other.
    target.mEtHandWaybill = Utils.findRequiredViewAsType(source, R.id.hand_bill_no, "field 'mEtHandWaybill'", EditText.class);
    // The scan icon is cast to ImageView and routed to onClick, like the site and area fields
    // above.
    view = Utils.findRequiredView(source, R.id.waybill_scan, "field 'waybillScan' and method 'onClick'");
    target.waybillScan = Utils.castView(view, R.id.waybill_scan, "field 'waybillScan'", ImageView.class);
    viewWaybillScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although it is cast to EditText, this field gets a click listener that calls onViewClicked,
    // the same handler as the card buttons above.
    view = Utils.findRequiredView(source, R.id.et_single_type, "field 'etSingleType' and method 'onViewClicked'");
    target.etSingleType = Utils.castView(view, R.id.et_single_type, "field 'etSingleType'", EditText.class);
    viewEtSingleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSingleFee = Utils.findRequiredViewAsType(source, R.id.et_single_fee, "field 'etSingleFee'", EditText.class);
    // et_car_or_dept goes to onClick while the nearby et_single_type and et_bank_name go to
    // onViewClicked. The handler is chosen per view, not by position in the form.
    view = Utils.findRequiredView(source, R.id.et_car_or_dept, "field 'etCarOrDept' and method 'onClick'");
    target.etCarOrDept = Utils.castView(view, R.id.et_car_or_dept, "field 'etCarOrDept'", EditText.class);
    viewEtCarOrDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank name is a TextView wired to onViewClicked; the bank card and account fields after
    // it have no listener.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onViewClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    viewEtBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the fee, account and id inputs are bound as plain EditText fields with no
    // listener. Each still fails the bind if its id is missing or its view is not an EditText.
    target.etBackCard = Utils.findRequiredViewAsType(source, R.id.et_back_card, "field 'etBackCard'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etDeliveryFee = Utils.findRequiredViewAsType(source, R.id.et_delivery_fee, "field 'etDeliveryFee'", EditText.class);
    target.etMatShippingFee = Utils.findRequiredViewAsType(source, R.id.et_mat_shipping_fee, "field 'etMatShippingFee'", EditText.class);
    target.etCollectingFreight = Utils.findRequiredViewAsType(source, R.id.et_collecting_freight, "field 'etCollectingFreight'", EditText.class);
    target.etNotificationFee = Utils.findRequiredViewAsType(source, R.id.et_notification_fee, "field 'etNotificationFee'", EditText.class);
    target.etUpstairs = Utils.findRequiredViewAsType(source, R.id.et_upstairs, "field 'etUpstairs'", EditText.class);
    target.etRecipientId = Utils.findRequiredViewAsType(source, R.id.et_recipient_id, "field 'etRecipientId'", EditText.class);
    target.etSenderId = Utils.findRequiredViewAsType(source, R.id.et_sender_id, "field 'etSenderId'", EditText.class);
    // Check boxes are cast to AppCompatCheckBox, so the layout must use that class or a subclass
    // of it at cb_super_area.
    target.cbSuperArea = Utils.findRequiredViewAsType(source, R.id.cb_super_area, "field 'cbSuperArea'", AppCompatCheckBox.class);
    target.marketText = Utils.findRequiredViewAsType(source, R.id.market_text, "field 'marketText'", TextView.class);
    target.handFlag = Utils.findRequiredViewAsType(source, R.id.hand_flag, "field 'handFlag'", ImageView.class);
    target.handBillText = Utils.findRequiredViewAsType(source, R.id.hand_bill_text, "field 'handBillText'", TextView.class);
    // The bill image, market image and failure time all route to onViewClicked. Each saved view is
    // later detached in unbind in this same order.
    view = Utils.findRequiredView(source, R.id.image_bill, "field 'imageBill' and method 'onViewClicked'");
    target.imageBill = Utils.castView(view, R.id.image_bill, "field 'imageBill'", ImageView.class);
    viewImageBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billText = Utils.findRequiredViewAsType(source, R.id.bill_text, "field 'billText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_market, "field 'imageMarket' and method 'onViewClicked'");
    target.imageMarket = Utils.castView(view, R.id.image_market, "field 'imageMarket'", ImageView.class);
    viewImageMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is cast to TextView rather than EditText, so any TextView subclass at et_failure_time
    // still binds.
    view = Utils.findRequiredView(source, R.id.et_failure_time, "field 'etFailureTime' and method 'onViewClicked'");
    target.etFailureTime = Utils.castView(view, R.id.et_failure_time, "field 'etFailureTime'", TextView.class);
    viewEtFailureTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fee fields and the four check boxes after them are looked up and cast only; none of
    // them has a listener to remove later.
    target.etDoorDelivery = Utils.findRequiredViewAsType(source, R.id.et_door_delivery, "field 'etDoorDelivery'", EditText.class);
    target.etForceFee = Utils.findRequiredViewAsType(source, R.id.et_force_fee, "field 'etForceFee'", EditText.class);
    target.cbFull = Utils.findRequiredViewAsType(source, R.id.cb_full, "field 'cbFull'", AppCompatCheckBox.class);
    target.cbSignId = Utils.findRequiredViewAsType(source, R.id.cb_sign_id, "field 'cbSignId'", AppCompatCheckBox.class);
    target.cbSignPaper = Utils.findRequiredViewAsType(source, R.id.cb_sign_paper, "field 'cbSignPaper'", AppCompatCheckBox.class);
    target.cbMatShipped = Utils.findRequiredViewAsType(source, R.id.cb_mat_shipped, "field 'cbMatShipped'", AppCompatCheckBox.class);
    target.etForwardingFee = Utils.findRequiredViewAsType(source, R.id.et_forwarding_fee, "field 'etForwardingFee'", EditText.class);
    target.etHandlingFee = Utils.findRequiredViewAsType(source, R.id.et_handling_fee, "field 'etHandlingFee'", EditText.class);
    target.etPackageMoney = Utils.findRequiredViewAsType(source, R.id.et_package_money, "field 'etPackageMoney'", EditText.class);
    // Package type and goods type are TextViews wired to onViewClicked; their text is left to the
    // activity.
    view = Utils.findRequiredView(source, R.id.et_package_type, "field 'etPackageType' and method 'onViewClicked'");
    target.etPackageType = Utils.castView(view, R.id.et_package_type, "field 'etPackageType'", TextView.class);
    viewEtPackageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_goods_type, "field 'etGoodsType' and method 'onViewClicked'");
    target.etGoodsType = Utils.castView(view, R.id.et_goods_type, "field 'etGoodsType'", TextView.class);
    viewEtGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another run of listener-free EditText fields, each requiring its id to exist and hold an
    // EditText.
    target.etForkliftFee = Utils.findRequiredViewAsType(source, R.id.et_forklift_fee, "field 'etForkliftFee'", EditText.class);
    target.etCollectionMoney = Utils.findRequiredViewAsType(source, R.id.et_collection_money, "field 'etCollectionMoney'", EditText.class);
    target.etWarehouseFee = Utils.findRequiredViewAsType(source, R.id.et_warehouse_fee, "field 'etWarehouseFee'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.etRebate = Utils.findRequiredViewAsType(source, R.id.et_rebate, "field 'etRebate'", EditText.class);
    target.etReturnFee = Utils.findRequiredViewAsType(source, R.id.et_return_fee, "field 'etReturnFee'", EditText.class);
    target.etTransitFreightFee = Utils.findRequiredViewAsType(source, R.id.et_transit_freight_fee, "field 'etTransitFreightFee'", EditText.class);
    target.etClaimingValue = Utils.findRequiredViewAsType(source, R.id.et_claiming_value, "field 'etClaimingValue'", EditText.class);
    target.collectionServiceMoney = Utils.findRequiredViewAsType(source, R.id.collection_service_money, "field 'collectionServiceMoney'", EditText.class);
    target.etServiceMoney = Utils.findRequiredViewAsType(source, R.id.et_service_money, "field 'etServiceMoney'", EditText.class);
    // mEtCostPrice is the input field; the button btn_cost_price is bound further down as
    // mBtCostPrice with an onClick listener.
    target.mEtCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'mEtCostPrice'", EditText.class);
    target.cbRebated = Utils.findRequiredViewAsType(source, R.id.cb_rebated, "field 'cbRebated'", AppCompatCheckBox.class);
    target.cbNotification = Utils.findRequiredViewAsType(source, R.id.cb_notification, "field 'cbNotification'", AppCompatCheckBox.class);
    target.etSrServiceMoney = Utils.findRequiredViewAsType(source, R.id.et_sr_service_money, "field 'etSrServiceMoney'", EditText.class);
    target.cbSignStamp = Utils.findRequiredViewAsType(source, R.id.cb_sign_stamp, "field 'cbSignStamp'", AppCompatCheckBox.class);
    // moreLayout, showMoreText and showMoreIcon are bound as fields only. The show_more and
    // show_more_bottom views near the end get the click listeners.
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", ConstraintLayout.class);
    target.showMoreText = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'showMoreText'", TextView.class);
    target.showMoreIcon = Utils.findRequiredViewAsType(source, R.id.show_more_icon, "field 'showMoreIcon'", ImageView.class);
    // The save-and-print and print buttons both call onClick, so a quick second tap on either one
    // is subject to the shared debounce described above.
    view = Utils.findRequiredView(source, R.id.btn_save_print, "field 'mBtnSavePrint' and method 'onClick'");
    target.mBtnSavePrint = Utils.castView(view, R.id.btn_save_print, "field 'mBtnSavePrint'", Button.class);
    viewBtnSavePrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button is saved in viewBtnPrint, separate from viewBtnSavePrint, so unbind detaches
    // each button on its own.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onClick'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnContainer is taken as a plain View with no cast.
    target.btnContainer = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer'");
    // The field etRemake takes the view with id et_market, so a rename on either side must be
    // matched by hand here.
    target.etRemake = Utils.findRequiredViewAsType(source, R.id.et_market, "field 'etRemake'", EditText.class);
    // mBtSummation and mBtCostPrice use an mBt prefix while the print buttons use mBtn. These are
    // the activity's field names as they stand, and the assignments must match them exactly.
    view = Utils.findRequiredView(source, R.id.btn_summation, "field 'mBtSummation' and method 'onClick'");
    target.mBtSummation = Utils.castView(view, R.id.btn_summation, "field 'mBtSummation'", Button.class);
    viewBtnSummation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cost_price, "field 'mBtCostPrice' and method 'onClick'");
    target.mBtCostPrice = Utils.castView(view, R.id.btn_cost_price, "field 'mBtCostPrice'", Button.class);
    viewBtnCostPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPackageRemark = Utils.findRequiredViewAsType(source, R.id.et_package_remark, "field 'mEtPackageRemark'", EditText.class);
    target.mEtMemberNo = Utils.findRequiredViewAsType(source, R.id.et_member_no, "field 'mEtMemberNo'", EditText.class);
    // mEtGisArea, and mEtSenderAddress below, are checked against NoEmojiEditText, so a plain
    // EditText at either id makes the bind throw.
    target.mEtGisArea = Utils.findRequiredViewAsType(source, R.id.et_gis_area, "field 'mEtGisArea'", NoEmojiEditText.class);
    target.mEtRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'mEtRecipient'", EditText.class);
    // The recipient address is a TextView wired to onClick, while the sender address below is a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.et_recipient_address, "field 'mEtRecipientAddress' and method 'onClick'");
    target.mEtRecipientAddress = Utils.castView(view, R.id.et_recipient_address, "field 'mEtRecipientAddress'", TextView.class);
    viewEtRecipientAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recipient phone, sender, message check box, sender address, sender phone and bill number
    // are fields only, with nothing saved for unbind.
    target.mEtRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'mEtRecipientPhone'", EditText.class);
    target.mEtSender = Utils.findRequiredViewAsType(source, R.id.et_sender, "field 'mEtSender'", EditText.class);
    target.mCbWriteMessage = Utils.findRequiredViewAsType(source, R.id.cb_write_message, "field 'mCbWriteMessage'", AppCompatCheckBox.class);
    target.mEtSenderAddress = Utils.findRequiredViewAsType(source, R.id.et_sender_address, "field 'mEtSenderAddress'", NoEmojiEditText.class);
    target.mEtSenderPhone = Utils.findRequiredViewAsType(source, R.id.et_sender_phone, "field 'mEtSenderPhone'", EditText.class);
    target.mEtBillNo = Utils.findRequiredViewAsType(source, R.id.et_bill_no, "field 'mEtBillNo'", EditText.class);
    // Product type and service mode both call onClick, but product type is cast to TextView and
    // service mode to EditText.
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'mEtProductType' and method 'onClick'");
    target.mEtProductType = Utils.castView(view, R.id.et_product_type, "field 'mEtProductType'", TextView.class);
    viewEtProductType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Goods name, count and unit are plain EditText fields bound without listeners.
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'mEtGoodsNum'", EditText.class);
    target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mEtUnit'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    // mChargeWeight is filled from the id chargeable_weight and is a TextView, unlike the EditText
    // weight, parts and volume fields around it.
    target.mChargeWeight = Utils.findRequiredViewAsType(source, R.id.chargeable_weight, "field 'mChargeWeight'", TextView.class);
    target.mEtParts = Utils.findRequiredViewAsType(source, R.id.et_parts, "field 'mEtParts'", EditText.class);
    target.mEtVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'mEtVolume'", EditText.class);
    target.mEtFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'mEtFreight'", EditText.class);
    // Service mode, though an EditText, is routed to onClick and saved so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.et_service_mode, "field 'mEtServiceMode' and method 'onClick'");
    target.mEtServiceMode = Utils.castView(view, R.id.et_service_mode, "field 'mEtServiceMode'", EditText.class);
    viewEtServiceMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon and total money inputs are fields only; the payment-method field after them gets
    // a listener.
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEtCoupon'", EditText.class);
    target.mEtCouponMoney = Utils.findRequiredViewAsType(source, R.id.et_coupon_money, "field 'mEtCouponMoney'", EditText.class);
    target.mEtTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'mEtTotalMoney'", EditText.class);
    // Payment methods is an EditText routed to onClick, bound the same way as service mode.
    view = Utils.findRequiredView(source, R.id.et_payment_methods, "field 'mEtPaymentMethods' and method 'onClick'");
    target.mEtPaymentMethods = Utils.castView(view, R.id.et_payment_methods, "field 'mEtPaymentMethods'", EditText.class);
    viewEtPaymentMethods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etCopy is the last view bound to a field; every lookup after it binds a listener only.
    target.etCopy = Utils.findRequiredViewAsType(source, R.id.et_copy, "field 'etCopy'", EditText.class);
    // The description names only the method, because btn_gis_area has no activity field. A missing
    // id reports the onClick binding, and the view lives only in viewBtnGisArea.
    view = Utils.findRequiredView(source, R.id.btn_gis_area, "method 'onClick'");
    // With no activity field, this saved reference is the only way unbind can remove the listener.
    viewBtnGisArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The temp-save button follows the same listener-only pattern, routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_temp_save, "method 'onClick'");
    viewBtnTempSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The package-remark image is listener-only and routed to onClick, unlike the package-remark
    // input bound above as a field.
    view = Utils.findRequiredView(source, R.id.image_package_remark, "method 'onClick'");
    viewImagePackageRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card-name, goods-name, member-number and phone icons below each get an onClick listener
    // and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_card_name, "method 'onClick'");
    viewIvCardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_name, "method 'onClick'");
    viewIvGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_no, "method 'onClick'");
    viewIvMemberNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recipient_phone, "method 'onClick'");
    viewIvRecipientPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sender_phone, "method 'onClick'");
    viewIvSenderPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // show_more and show_more_bottom both call onViewClicked, so the activity receives either view
    // as the argument.
    view = Utils.findRequiredView(source, R.id.show_more, "method 'onViewClicked'");
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener bound; unbind also detaches it last.
    view = Utils.findRequiredView(source, R.id.show_more_bottom, "method 'onViewClicked'");
    viewShowMoreBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. It must run after the constructor has completed, and a second call
   * throws instead of clearing anything.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the assignments below still reach the
    // activity.
    NewBillActivity target = this.target;
    // A null target means unbind already ran. Failing here also keeps the listener removal below
    // from dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line throws, another unbind call is rejected
    // rather than repeated.
    this.target = null;

    // View fields are nulled on the activity in the order they were bound, so it stops holding
    // views of the released layout.
    target.svContainer = null;
    target.mLayoutContainer = null;
    target.layoutDeliverArea = null;
    target.lineDeliverArea = null;
    target.mEtViaSite = null;
    target.mEtArriveSite = null;
    target.etFlatThings = null;
    target.etBigAreaOrSmallArea = null;
    target.cardReceiveRead = null;
    target.cardSendRead = null;
    target.verticalLine = null;
    target.mEtHandWaybill = null;
    target.waybillScan = null;
    target.etSingleType = null;
    target.etSingleFee = null;
    target.etCarOrDept = null;
    target.etBankName = null;
    target.etBackCard = null;
    target.etAccount = null;
    target.etDeliveryFee = null;
    target.etMatShippingFee = null;
    target.etCollectingFreight = null;
    target.etNotificationFee = null;
    target.etUpstairs = null;
    target.etRecipientId = null;
    target.etSenderId = null;
    target.cbSuperArea = null;
    target.marketText = null;
    target.handFlag = null;
    target.handBillText = null;
    target.imageBill = null;
    target.billText = null;
    target.imageMarket = null;
    target.etFailureTime = null;
    target.etDoorDelivery = null;
    target.etForceFee = null;
    target.cbFull = null;
    target.cbSignId = null;
    target.cbSignPaper = null;
    target.cbMatShipped = null;
    target.etForwardingFee = null;
    target.etHandlingFee = null;
    target.etPackageMoney = null;
    target.etPackageType = null;
    target.etGoodsType = null;
    target.etForkliftFee = null;
    target.etCollectionMoney = null;
    target.etWarehouseFee = null;
    target.etSms = null;
    target.etRebate = null;
    target.etReturnFee = null;
    target.etTransitFreightFee = null;
    target.etClaimingValue = null;
    target.collectionServiceMoney = null;
    target.etServiceMoney = null;
    target.mEtCostPrice = null;
    target.cbRebated = null;
    target.cbNotification = null;
    target.etSrServiceMoney = null;
    target.cbSignStamp = null;
    target.moreLayout = null;
    target.showMoreText = null;
    target.showMoreIcon = null;
    target.mBtnSavePrint = null;
    target.mBtnPrint = null;
    target.btnContainer = null;
    target.etRemake = null;
    target.mBtSummation = null;
    target.mBtCostPrice = null;
    target.mEtPackageRemark = null;
    target.mEtMemberNo = null;
    target.mEtGisArea = null;
    target.mEtRecipient = null;
    target.mEtRecipientAddress = null;
    target.mEtRecipientPhone = null;
    target.mEtSender = null;
    target.mCbWriteMessage = null;
    target.mEtSenderAddress = null;
    target.mEtSenderPhone = null;
    target.mEtBillNo = null;
    target.mEtProductType = null;
    target.mEtGoodsName = null;
    target.mEtGoodsNum = null;
    target.mEtUnit = null;
    target.mEtWeight = null;
    target.mChargeWeight = null;
    target.mEtParts = null;
    target.mEtVolume = null;
    target.mEtFreight = null;
    target.mEtServiceMode = null;
    target.mEtCoupon = null;
    target.mEtCouponMoney = null;
    target.mEtTotalMoney = null;
    target.mEtPaymentMethods = null;
    // This is the last activity field. The listener-only views have no field to clear and are
    // handled in the next block.
    target.etCopy = null;

    // Each saved view loses its listener before its reference is dropped. The listener holds the
    // activity, so leaving it would keep the activity reachable through the view and let a late
    // tap call into it.
    viewEtViaSite.setOnClickListener(null);
    // Dropping the saved reference lets the binding itself stop holding the view once its listener
    // is gone.
    viewEtViaSite = null;
    viewEtArriveSite.setOnClickListener(null);
    viewEtArriveSite = null;
    viewEtBigareaOrSmallarea.setOnClickListener(null);
    viewEtBigareaOrSmallarea = null;
    viewBtnCardReceive.setOnClickListener(null);
    viewBtnCardReceive = null;
    viewBtnCardSend.setOnClickListener(null);
    viewBtnCardSend = null;
    viewWaybillScan.setOnClickListener(null);
    viewWaybillScan = null;
    viewEtSingleType.setOnClickListener(null);
    viewEtSingleType = null;
    viewEtCarOrDept.setOnClickListener(null);
    viewEtCarOrDept = null;
    viewEtBankName.setOnClickListener(null);
    viewEtBankName = null;
    viewImageBill.setOnClickListener(null);
    viewImageBill = null;
    viewImageMarket.setOnClickListener(null);
    viewImageMarket = null;
    viewEtFailureTime.setOnClickListener(null);
    viewEtFailureTime = null;
    viewEtPackageType.setOnClickListener(null);
    viewEtPackageType = null;
    viewEtGoodsType.setOnClickListener(null);
    viewEtGoodsType = null;
    viewBtnSavePrint.setOnClickListener(null);
    viewBtnSavePrint = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewBtnSummation.setOnClickListener(null);
    viewBtnSummation = null;
    viewBtnCostPrice.setOnClickListener(null);
    viewBtnCostPrice = null;
    viewEtRecipientAddress.setOnClickListener(null);
    viewEtRecipientAddress = null;
    viewEtProductType.setOnClickListener(null);
    viewEtProductType = null;
    viewEtServiceMode.setOnClickListener(null);
    viewEtServiceMode = null;
    viewEtPaymentMethods.setOnClickListener(null);
    viewEtPaymentMethods = null;
    // The listener-only views from the end of the constructor are detached the same way, though
    // the activity never had fields for them.
    viewBtnGisArea.setOnClickListener(null);
    viewBtnGisArea = null;
    viewBtnTempSave.setOnClickListener(null);
    viewBtnTempSave = null;
    viewImagePackageRemark.setOnClickListener(null);
    viewImagePackageRemark = null;
    viewIvCardName.setOnClickListener(null);
    viewIvCardName = null;
    viewIvGoodsName.setOnClickListener(null);
    viewIvGoodsName = null;
    viewIvMemberNo.setOnClickListener(null);
    viewIvMemberNo = null;
    viewIvRecipientPhone.setOnClickListener(null);
    viewIvRecipientPhone = null;
    viewIvSenderPhone.setOnClickListener(null);
    viewIvSenderPhone = null;
    // Both show-more views, which call onViewClicked, are detached here like the rest.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewShowMoreBottom.setOnClickListener(null);
    viewShowMoreBottom = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
