/*
 * Keeps eight public text views for waybill counts and per-payment fee totals. They are bound by
 * id from a layout, so callers can set their text directly.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class WaybillHolder {

    @BindView(R.id.price_piao_shu)
    public TextView price_piao_shu;
    @BindView(R.id.price_jian_shu)
    public TextView price_jian_shu;
    @BindView(R.id.srcpaymentFee)
    public TextView srcpaymentFee;
    @BindView(R.id.backFee)
    public TextView backFee;
    @BindView(R.id.destpaymentFee)
    public TextView destpaymentFee;
    @BindView(R.id.deductionSettlementFee)
    public TextView deductionSettlementFee;
    @BindView(R.id.monthlySettlementFee)
    public TextView monthlySettlementFee;
    @BindView(R.id.trdpaymentFee)
    public TextView trdpaymentFee;


    /**
     * Binds all eight fields at once. The Unbinder result is not kept, so the views stay
     * referenced for the holder's lifetime.
     */
    public WaybillHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
