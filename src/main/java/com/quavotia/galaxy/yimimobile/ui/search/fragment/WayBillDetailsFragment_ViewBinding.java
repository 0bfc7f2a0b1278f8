/*
 * Binds the waybill details layout to its fragment. The constructor looks up each view by resource
 * id inside the given root view and stores it in the matching field of the fragment. Five of those
 * views also get a debounced click listener that forwards the click to the fragment's onClick, and
 * they are kept in this object's own fields so unbind can detach them later. Construct once the
 * layout exists and call unbind exactly once when the views go away; a second call throws
 * IllegalStateException.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 运单详情
 */
public class WayBillDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private WayBillDetailsFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment's own field is cleared
     * separately and is not used for that.
     */
    private View viewIvArrowsDown;

    private View viewCheckOther;

    private View viewBtnReprint;

    private View viewLookMore;

    private View viewBtnWaybillCancel;

    public WayBillDetailsFragment_ViewBinding(final WayBillDetailsFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method being bound and appears in the
        // exception ButterKnife throws when this id is missing from the layout, so a layout change
        // that drops the id fails here at bind time rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.iv_arrows_down, "field 'mIvArrowsDown' and method 'onClick'");
        // castView checks the found view against ImageView and throws with the same kind of
        // message if the layout uses another widget type for this id.
        target.mIvArrowsDown = Utils.castView(view, R.id.iv_arrows_down, "field 'mIvArrowsDown'", ImageView.class);
        viewIvArrowsDown = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable has run
        // after an accepted click, so a fast double tap reaches onClick once; all five listeners
        // route into the same onClick, which must tell the views apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter captured by the listener, not the
                // field, so the listener keeps the fragment reachable until unbind detaches it.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkOther, "field 'mLLCheckOther' and method 'onClick'");
        target.mLLCheckOther = Utils.castView(view, R.id.checkOther, "field 'mLLCheckOther'", LinearLayout.class);
        viewCheckOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reprint, "field 'btnReprint' and method 'onClick'");
        target.btnReprint = Utils.castView(view, R.id.btn_reprint, "field 'btnReprint'", Button.class);
        viewBtnReprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_look_more, "field 'vLookMore' and method 'onClick'");
        // No cast: the fragment field takes a plain View, so any widget type under this id is
        // accepted.
        target.vLookMore = view;
        viewLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on each view is looked up and cast in one call; these get no listener and so
        // need no extra reference for unbind.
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
        // Plain View lookup again; only the presence of the id is checked, not its widget type.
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
        // Fifth and last clickable view; its listener is attached after all plain fields are set,
        // and like the others it is detached in unbind.
        view = Utils.findRequiredView(source, R.id.btn_waybill_cancel, "field 'btnWaybillCancel' and method 'onClick'");
        target.btnWaybillCancel = Utils.castView(view, R.id.btn_waybill_cancel, "field 'btnWaybillCancel'", Button.class);
        viewBtnWaybillCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of the method can still reach
        // the fragment.
        WayBillDetailsFragment target = this.target;
        // A second unbind fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is reset so the fragment stops holding views of a
        // destroyed layout; a field added to the constructor must be added here too.
        target.mIvArrowsDown = null;
        target.mLLCheckOther = null;
        target.btnReprint = null;
        target.vLookMore = null;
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
        target.btnWaybillCancel = null;

        // Listeners are removed through the saved references because each listener holds the
        // fragment; without this a surviving view would keep the fragment alive.
        viewIvArrowsDown.setOnClickListener(null);
        viewIvArrowsDown = null;
        viewCheckOther.setOnClickListener(null);
        viewCheckOther = null;
        viewBtnReprint.setOnClickListener(null);
        viewBtnReprint = null;
        viewLookMore.setOnClickListener(null);
        viewLookMore = null;
        viewBtnWaybillCancel.setOnClickListener(null);
        viewBtnWaybillCancel = null;
    }
}
