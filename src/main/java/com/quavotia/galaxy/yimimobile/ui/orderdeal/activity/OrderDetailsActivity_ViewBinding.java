/*
 * Looks up each view of the order-details screen by resource id and stores it in the matching
 * field of an OrderDetailsActivity. Taps on the accept and reject buttons and on the phone and
 * address images all go to the activity's single onViewClicked(View) handler. The constructor does
 * every lookup at once, so a layout that lacks any listed id fails while binding rather than
 * later. unbind() clears every field, detaches the four click listeners and then calls the base
 * unbind. The four *View fields exist so unbind() can still reach the clickable views after the
 * activity's own fields have been nulled.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and set to null in unbind(). A null value marks the bindings as already
   * cleared, and unbind() checks for it to reject a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Kept alongside target.accept because unbind() nulls the activity field before it removes the
   * listener, so the listener has to be removed through this reference.
   */
  private View acceptView;

  private View noAcceptView;

  private View phoneImageView;

  private View addressImageView;

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and then both cast into the field and given a click listener. The
    // description string only appears in the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onViewClicked'");
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", Button.class);
    acceptView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself on
    // a later main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the tapped view, so the handler has to
        // branch on that view, for example on its id, to tell accept, reject, phone and address
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_accept, "field 'noAccept' and method 'onViewClicked'");
    target.noAccept = Utils.castView(view, R.id.no_accept, "field 'noAccept'", Button.class);
    noAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step. A view of the wrong class
    // fails the cast here with an exception that names the field.
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.extend_details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.carText = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'carText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.weekText = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'weekText'", TextView.class);
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.orderNo_text, "field 'orderNoText'", TextView.class);
    target.orderNoStatus = Utils.findRequiredViewAsType(source, R.id.orderNo_status, "field 'orderNoStatus'", TextView.class);
    target.productText = Utils.findRequiredViewAsType(source, R.id.product_text, "field 'productText'", TextView.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_image, "field 'phoneImage' and method 'onViewClicked'");
    target.phoneImage = Utils.castView(view, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    phoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_image, "field 'addressImage' and method 'onViewClicked'");
    target.addressImage = Utils.castView(view, R.id.address_image, "field 'addressImage'", ImageView.class);
    addressImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.senderText = Utils.findRequiredViewAsType(source, R.id.sender_text, "field 'senderText'", TextView.class);
    target.senderAddressText = Utils.findRequiredViewAsType(source, R.id.sender_address_text, "field 'senderAddressText'", TextView.class);
    target.receiveNameText = Utils.findRequiredViewAsType(source, R.id.receive_name_text, "field 'receiveNameText'", TextView.class);
    target.receiveAddressText = Utils.findRequiredViewAsType(source, R.id.receive_address_text, "field 'receiveAddressText'", TextView.class);
    target.goodsText = Utils.findRequiredViewAsType(source, R.id.goods_text, "field 'goodsText'", TextView.class);
    target.packagerText = Utils.findRequiredViewAsType(source, R.id.packager_text, "field 'packagerText'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.packagerNum = Utils.findRequiredViewAsType(source, R.id.packager_num, "field 'packagerNum'", TextView.class);
    target.volumeText = Utils.findRequiredViewAsType(source, R.id.volume_text, "field 'volumeText'", TextView.class);
    target.weightText = Utils.findRequiredViewAsType(source, R.id.weight_text, "field 'weightText'", TextView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'paymentMoney'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
    target.extendLayout = Utils.findRequiredViewAsType(source, R.id.extend_layout, "field 'extendLayout'", LinearLayout.class);
    // extendLine and redPacketLine are stored as plain View, so no cast is made and any view type
    // is accepted.
    target.extendLine = Utils.findRequiredView(source, R.id.extend_line, "field 'extendLine'");
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomlayout'", LinearLayout.class);
    target.redPacketLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'redPacketLayout'", LinearLayout.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", TextView.class);
    target.totalFeeMoney = Utils.findRequiredViewAsType(source, R.id.total_fee_money, "field 'totalFeeMoney'", TextView.class);
    target.redPacketFee = Utils.findRequiredViewAsType(source, R.id.red_packet_fee, "field 'redPacketFee'", TextView.class);
    target.redPacketFeeMoney = Utils.findRequiredViewAsType(source, R.id.red_packet_fee_money, "field 'redPacketFeeMoney'", TextView.class);
    target.redPacketDetailsLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_details_layout, "field 'redPacketDetailsLayout'", LinearLayout.class);
    target.redPacketLine = Utils.findRequiredView(source, R.id.red_packet_line, "field 'redPacketLine'");
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind() a second time on the same binding throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call, even though the field
    // clearing below has not run yet.
    this.target = null;

    target.accept = null;
    target.noAccept = null;
    target.detailsLayout = null;
    target.nameText = null;
    target.phoneText = null;
    target.carText = null;
    target.timeText = null;
    target.weekText = null;
    target.orderNoText = null;
    target.orderNoStatus = null;
    target.productText = null;
    target.serviceText = null;
    target.phoneImage = null;
    target.addressImage = null;
    target.senderText = null;
    target.senderAddressText = null;
    target.receiveNameText = null;
    target.receiveAddressText = null;
    target.goodsText = null;
    target.packagerText = null;
    target.goodsNum = null;
    target.packagerNum = null;
    target.volumeText = null;
    target.weightText = null;
    target.paymentMoney = null;
    target.paymentType = null;
    target.headLayout = null;
    target.extendLayout = null;
    target.extendLine = null;
    target.bottomlayout = null;
    target.redPacketLayout = null;
    target.totalFee = null;
    target.totalFeeMoney = null;
    target.redPacketFee = null;
    target.redPacketFeeMoney = null;
    target.redPacketDetailsLayout = null;
    target.redPacketLine = null;

    // Listeners are removed through the saved views because the matching activity fields were just
    // set to null.
    acceptView.setOnClickListener(null);
    acceptView = null;
    noAcceptView.setOnClickListener(null);
    noAcceptView = null;
    phoneImageView.setOnClickListener(null);
    phoneImageView = null;
    addressImageView.setOnClickListener(null);
    addressImageView = null;

    // Runs last, so the base binding's cleanup follows this class's own.
    super.unbind();
  }
}
