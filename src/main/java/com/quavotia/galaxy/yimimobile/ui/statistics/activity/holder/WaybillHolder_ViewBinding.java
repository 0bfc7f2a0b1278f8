/*
 * Resolves WaybillHolder's eight text views from a source view by id, assigns them to the holder,
 * and nulls them on unbind. ButterKnife locates this class through the holder's class name. A
 * bound field added or renamed in WaybillHolder needs the same change in both the constructor and
 * unbind here.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class WaybillHolder_ViewBinding implements Unbinder {
    private WaybillHolder target;

    /**
     * Lookups run in field order. The first missing id or non-TextView view throws with its quoted
     * field text, and the fields after it are never assigned.
     */
    public WaybillHolder_ViewBinding(WaybillHolder target, View source) {
        this.target = target;

        target.price_piao_shu = Utils.findRequiredViewAsType(source, R.id.price_piao_shu, "field 'price_piao_shu'", TextView.class);
        target.price_jian_shu = Utils.findRequiredViewAsType(source, R.id.price_jian_shu, "field 'price_jian_shu'", TextView.class);
        target.srcpaymentFee = Utils.findRequiredViewAsType(source, R.id.srcpaymentFee, "field 'srcpaymentFee'", TextView.class);
        target.backFee = Utils.findRequiredViewAsType(source, R.id.backFee, "field 'backFee'", TextView.class);
        target.destpaymentFee = Utils.findRequiredViewAsType(source, R.id.destpaymentFee, "field 'destpaymentFee'", TextView.class);
        target.deductionSettlementFee = Utils.findRequiredViewAsType(source, R.id.deductionSettlementFee, "field 'deductionSettlementFee'", TextView.class);
        target.monthlySettlementFee = Utils.findRequiredViewAsType(source, R.id.monthlySettlementFee, "field 'monthlySettlementFee'", TextView.class);
        target.trdpaymentFee = Utils.findRequiredViewAsType(source, R.id.trdpaymentFee, "field 'trdpaymentFee'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local, and the field is cleared before the views are nulled. A
        // repeated call therefore hits the check and throws instead of running twice.
        WaybillHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price_piao_shu = null;
        target.price_jian_shu = null;
        target.srcpaymentFee = null;
        target.backFee = null;
        target.destpaymentFee = null;
        target.deductionSettlementFee = null;
        target.monthlySettlementFee = null;
        target.trdpaymentFee = null;
    }
}
