/*
 * Connects BillHistoryDetailActivity's views to its fields and its click handler, and later undoes
 * that link. The constructor looks up each view in the given source by resource id and stores it
 * into the matching target field. For four views it also attaches a debouncing listener that
 * forwards the click to target.onClick, and keeps the view in this object's own fields so unbind
 * can detach that listener. The expected order is one constructor call followed by at most one
 * unbind, which clears every field it set and then lets the base binding clean up.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

/**
 * The first call, super(target, source), finishes whatever the base binding sets up before any
 * field here is filled.
 */
public class BillHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; it is non-null from construction until unbind, and unbind treats null
     * here as the already-unbound marker.
     */
    private BillHistoryDetailActivity target;

    public BillHistoryDetailActivity_ViewBinding(BillHistoryDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Holder reused for each clickable view while its field, saved copy and listener are set.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field and method for that error message, so a missing layout view stops binding here
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_arrows_down, "field 'mIvArrowsDown' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it; the same view
        // is kept in viewArrowsDown so unbind can remove the listener added next.
        target.mIvArrowsDown = Utils.castView(view, R.id.iv_arrows_down, "field 'mIvArrowsDown'", ImageView.class);
        viewArrowsDown = view;
        // The listener ignores repeated clicks that arrive before it re-enables itself, and the
        // anonymous class captures the target parameter, so it keeps the activity reachable until
        // unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same three steps as above for the LinearLayout under checkOther: required lookup, typed
        // store into mLLCheckOther, then a saved reference and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.checkOther, "field 'mLLCheckOther' and method 'onClick'");
        target.mLLCheckOther = Utils.castView(view, R.id.checkOther, "field 'mLLCheckOther'", LinearLayout.class);
        viewCheckOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The reprint button follows the same pattern; all four clickable views share
        // target.onClick, so the view passed in is the only way that method can tell which one was
        // clicked.
        view = Utils.findRequiredView(source, R.id.btn_reprint, "field 'btnReprint' and method 'onClick'");
        target.btnReprint = Utils.castView(view, R.id.btn_reprint, "field 'btnReprint'", Button.class);
        viewReprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // From here to smsFee each view is only stored, with no listener; findRequiredViewAsType
        // combines the required lookup and the type check, so a wrong widget type under any of
        // these ids fails during binding.
        target.wayBillNum = Utils.findRequiredViewAsType(source, R.id.way_bill_num, "field 'wayBillNum'", TextView.class);
        target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
        target.productTypeCode = Utils.findRequiredViewAsType(source, R.id.productTypeCode, "field 'productTypeCode'", TextView.class);
        target.arriveSite = Utils.findRequiredViewAsType(source, R.id.arriveSite, "field 'arriveSite'", TextView.class);
        target.viaSite = Utils.findRequiredViewAsType(source, R.id.viaSite, "field 'viaSite'", TextView.class);
        target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
        target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
        target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
        target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consigneeAddress, "field 'consigneeAddress'", TextView.class);
        target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", TextView.class);
        target.consignorPhone = Utils.findRequiredViewAsType(source, R.id.consignorPhone, "field 'consignorPhone'", TextView.class);
        target.consignorAddress = Utils.findRequiredViewAsType(source, R.id.consignorAddress, "field 'consignorAddress'", TextView.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
        target.taskGoodsName = Utils.findRequiredViewAsType(source, R.id.taskGoodsName, "field 'taskGoodsName'", TextView.class);
        target.countFeeUnit = Utils.findRequiredViewAsType(source, R.id.countFeeUnit, "field 'countFeeUnit'", TextView.class);
        target.countUnit = Utils.findRequiredViewAsType(source, R.id.count_unit, "field 'countUnit'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.taskServiceMode = Utils.findRequiredViewAsType(source, R.id.taskServiceMode, "field 'taskServiceMode'", TextView.class);
        target.taskFreight = Utils.findRequiredViewAsType(source, R.id.taskFreight, "field 'taskFreight'", TextView.class);
        target.serviceFee = Utils.findRequiredViewAsType(source, R.id.serviceFee, "field 'serviceFee'", TextView.class);
        target.seedPay = Utils.findRequiredViewAsType(source, R.id.seedPay, "field 'seedPay'", TextView.class);
        target.recievePay = Utils.findRequiredViewAsType(source, R.id.recievePay, "field 'recievePay'", TextView.class);
        // lineOtherPay is bound with findRequiredView and no cast, so it is stored as a plain
        // View, unlike its TextView and LinearLayout neighbours.
        target.lineOtherPay = Utils.findRequiredView(source, R.id.line_otherPay, "field 'lineOtherPay'");
        target.rlOtherPay = Utils.findRequiredViewAsType(source, R.id.rl_otherPay, "field 'rlOtherPay'", LinearLayout.class);
        target.otherPayText = Utils.findRequiredViewAsType(source, R.id.otherPayText, "field 'otherPayText'", TextView.class);
        target.otherPay = Utils.findRequiredViewAsType(source, R.id.otherPay, "field 'otherPay'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.couponFee = Utils.findRequiredViewAsType(source, R.id.couponFee, "field 'couponFee'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNo'", TextView.class);
        target.goodsChargeFee = Utils.findRequiredViewAsType(source, R.id.goodsChargeFee, "field 'goodsChargeFee'", TextView.class);
        target.chargeAgentFee = Utils.findRequiredViewAsType(source, R.id.chargeAgentFee, "field 'chargeAgentFee'", TextView.class);
        target.insuranceFee = Utils.findRequiredViewAsType(source, R.id.insuranceFee, "field 'insuranceFee'", TextView.class);
        target.insuranceAgentFee = Utils.findRequiredViewAsType(source, R.id.insuranceAgentFee, "field 'insuranceAgentFee'", TextView.class);
        target.signBackFee = Utils.findRequiredViewAsType(source, R.id.signBackFee, "field 'signBackFee'", TextView.class);
        target.forwardFee = Utils.findRequiredViewAsType(source, R.id.forwardFee, "field 'forwardFee'", TextView.class);
        target.deliverFee = Utils.findRequiredViewAsType(source, R.id.deliverFee, "field 'deliverFee'", TextView.class);
        target.packageFee = Utils.findRequiredViewAsType(source, R.id.packageFee, "field 'packageFee'", TextView.class);
        target.deboursWayFee = Utils.findRequiredViewAsType(source, R.id.deboursWayFee, "field 'deboursWayFee'", TextView.class);
        target.noticeFee = Utils.findRequiredViewAsType(source, R.id.noticeFee, "field 'noticeFee'", TextView.class);
        target.carFee = Utils.findRequiredViewAsType(source, R.id.carFee, "field 'carFee'", TextView.class);
        target.kickBackFee = Utils.findRequiredViewAsType(source, R.id.kickBackFee, "field 'kickBackFee'", TextView.class);
        target.doorFee = Utils.findRequiredViewAsType(source, R.id.doorFee, "field 'doorFee'", TextView.class);
        target.voucherFee = Utils.findRequiredViewAsType(source, R.id.voucherFee, "field 'voucherFee'", TextView.class);
        target.loadingFee = Utils.findRequiredViewAsType(source, R.id.loadingFee, "field 'loadingFee'", TextView.class);
        target.upstairsFee = Utils.findRequiredViewAsType(source, R.id.upstairsFee, "field 'upstairsFee'", TextView.class);
        target.smsFee = Utils.findRequiredViewAsType(source, R.id.smsFee, "field 'smsFee'", TextView.class);
        // v_look_more has no field on the activity: the error text names only the method, and the
        // view is kept solely in viewLookMore so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.v_look_more, "method 'onClick'");
        viewLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases every reference this binding created. It may run once: the first call nulls
     * this.target, so a second call finds null and throws IllegalStateException before touching
     * anything.
     */
    @Override
    public void unbind() {
        // The local copy lets this.target be cleared at once while the activity's fields stay
        // reachable for nulling below.
        BillHistoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding views after unbind; the fields
        // mirror the constructor, so a field added there needs a matching line here.
        target.mIvArrowsDown = null;
        target.mLLCheckOther = null;
        target.btnReprint = null;
        target.wayBillNum = null;
        target.goodNum = null;
        target.productTypeCode = null;
        target.arriveSite = null;
        target.viaSite = null;
        target.consigneeName = null;
        target.consigneePhone = null;
        target.district = null;
        target.consigneeAddress = null;
        target.consignorName = null;
        target.consignorPhone = null;
        target.consignorAddress = null;
        target.cardNum = null;
        target.taskGoodsName = null;
        target.countFeeUnit = null;
        target.countUnit = null;
        target.weight = null;
        target.volume = null;
        target.remark = null;
        target.taskServiceMode = null;
        target.taskFreight = null;
        target.serviceFee = null;
        target.seedPay = null;
        target.recievePay = null;
        target.lineOtherPay = null;
        target.rlOtherPay = null;
        target.otherPayText = null;
        target.otherPay = null;
        target.coupon = null;
        target.couponFee = null;
        target.bankName = null;
        target.bankNo = null;
        target.goodsChargeFee = null;
        target.chargeAgentFee = null;
        target.insuranceFee = null;
        target.insuranceAgentFee = null;
        target.signBackFee = null;
        target.forwardFee = null;
        target.deliverFee = null;
        target.packageFee = null;
        target.deboursWayFee = null;
        target.noticeFee = null;
        target.carFee = null;
        target.kickBackFee = null;
        target.doorFee = null;
        target.voucherFee = null;
        target.loadingFee = null;
        target.upstairsFee = null;
        target.smsFee = null;

        // Listeners are removed before the saved views are dropped, because each listener holds
        // the activity; a view that outlived the activity would otherwise keep it reachable.
        viewArrowsDown.setOnClickListener(null);
        viewArrowsDown = null;
        viewCheckOther.setOnClickListener(null);
        viewCheckOther = null;
        viewReprint.setOnClickListener(null);
        viewReprint = null;
        viewLookMore.setOnClickListener(null);
        viewLookMore = null;

        // The base binding is cleaned last, after this subclass has released everything it set up.
        super.unbind();
    }

    /**
     * Clickable views kept only for unbind; each is null before the constructor assigns it and
     * again after unbind clears it.
     */
    private View viewArrowsDown;
    private View viewCheckOther;
    private View viewReprint;
    private View viewLookMore;
}
