/*
 * Looks up SignHolder's six text views by id in a source view, stores them on the holder, and
 * clears them again on unbind. ButterKnife finds this class through the holder's class name, so a
 * field added or renamed in SignHolder needs the same change here.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SignHolder_ViewBinding implements Unbinder {
    private SignHolder target;

    /**
     * Each lookup throws, citing the quoted field text, if the id is absent or the view is not a
     * TextView. The layout must therefore hold all six.
     */
    public SignHolder_ViewBinding(SignHolder target, View source) {
        this.target = target;

        target.normalSum = Utils.findRequiredViewAsType(source, R.id.normalSum, "field 'normalSum'", TextView.class);
        target.abnormalSum = Utils.findRequiredViewAsType(source, R.id.abnormalSum, "field 'abnormalSum'", TextView.class);
        target.goodsChargeFee = Utils.findRequiredViewAsType(source, R.id.goodsChargeFee, "field 'goodsChargeFee'", TextView.class);
        target.cashFee = Utils.findRequiredViewAsType(source, R.id.cashFee, "field 'cashFee'", TextView.class);
        target.alipayFee = Utils.findRequiredViewAsType(source, R.id.alipayFee, "field 'alipayFee'", TextView.class);
        target.wechatFee = Utils.findRequiredViewAsType(source, R.id.wechatFee, "field 'wechatFee'", TextView.class);
    }

    @Override
    public void unbind() {
        SignHolder target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalSum = null;
        target.abnormalSum = null;
        target.goodsChargeFee = null;
        target.cashFee = null;
        target.alipayFee = null;
        target.wechatFee = null;
    }
}
