/*
 * Keeps six public text views for sign counts and fee totals, so callers can write their text
 * directly.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class SignHolder {
    @BindView(R.id.normalSum)
    public TextView normalSum;
    @BindView(R.id.abnormalSum)
    public TextView abnormalSum;
    @BindView(R.id.goodsChargeFee)
    public TextView goodsChargeFee;
    @BindView(R.id.cashFee)
    public TextView cashFee;
    @BindView(R.id.alipayFee)
    public TextView alipayFee;
    @BindView(R.id.wechatFee)
    public TextView wechatFee;


    /**
     * Fills every field from the given view. The Unbinder that the call returns is discarded, so
     * the views stay bound.
     */
    public SignHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
