/*
 * Shows a mixed list of delivery records in the item_sign_list layout, with each row filled
 * according to whether the item is a DispatchSoonExtend or a PaymentListBean; an item of any other
 * type gets only its divider set. In both branches, ticking a row's checkbox writes the flag back
 * into that bean and asks the hosting SignSearchActivity to refresh its select-all text. The row's
 * button opens SignDetailsKotActivity for a result, passing the bean and a paymentState value. The
 * adapter therefore relies on its context being both a SignSearchActivity and an Activity.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignDetailsKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignSearchActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.math.BigDecimal;
import java.util.List;

public class SignSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * The context goes into the base class's mContext, which the listeners later cast to
     * SignSearchActivity and to Activity, so any other context makes those casts throw
     * ClassCastException.
     */
    public SignSearchAdapter(Context context, List<Object> data) {
        super(R.layout.item_sign_list, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final int position = helper.getAdapterPosition();
        // Only the top row hides its divider, so separators appear only between consecutive rows.
        if (position == 0) {
            helper.setVisible(R.id.v_item_divider, false);
        } else {
            helper.setVisible(R.id.v_item_divider, true);
        }
        // DispatchSoonExtend rows get the sign button text, the parts-store tag and a label built
        // from waybill type; PaymentListBean rows get the look_sign text and a label from the
        // sign_type dictionary.
        if (item instanceof DispatchSoonExtend) {
            final DispatchSoonExtend conditionBean = (DispatchSoonExtend) item;
            helper.setText(R.id.btn_sign, R.string.sign);
            // The listener is replaced before setChecked runs because CompoundButton calls its
            // listener when the checked value changes; on a recycled row the old listener would
            // otherwise write that change into the previous row's bean.
            helper.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    conditionBean.setCheck(isChecked);
                    ((SignSearchActivity) mContext).updateSelectAllText();
                }
            });
            // Restores the checkbox from the bean, so selection survives scrolling; if this
            // changes the view's state, the new listener fires with the bean's own value and
            // refreshes the select-all text.
            helper.setChecked(R.id.cb_payment_select, conditionBean.isCheck());
            helper.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SignDetailsKotActivity.class);
                    // State 1 (GiveMe) or 2 (NoGiveMe, as its own list sends) goes with the sign
                    // button. The PaymentListBean branch sends 3 with look_sign. The result comes
                    // back to the hosting activity under request code 256.
                    intent.putExtra("paymentState", SignListKotActivity.Companion.getNoGiveMeList().contains(conditionBean) ? 2 : 1);
                    intent.putExtra("paymentBean", conditionBean);
                    ((Activity) mContext).startActivityForResult(intent, 256);
                }
            });
            helper.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(conditionBean.getWaybillNo()));
            // Only inventory status 2 shows the parts-store tag; every other value hides it
            // explicitly so a recycled row does not keep it.
            if (conditionBean.getInventoryStatus() == 2) {
                helper.setVisible(R.id.tv_parts_store, true);
            } else {
                helper.setVisible(R.id.tv_parts_store, false);
            }
            helper.setText(R.id.tv_payment_address, StringUtils.nullToEmpty(conditionBean.getConsigneeAddressInfo()));
            if (conditionBean.getCreaterTime() != null) {
                helper.setText(R.id.tv_payment_fulldate, DateUtils.format(conditionBean.getCreaterTime(), "yyyy-MM-dd HH:mm:ss").substring(5, 16));
            }
            // Dispatch time wins when present; otherwise the store time is shown in the full
            // yyyy-MM-dd HH:mm:ss form.
            if (conditionBean.getDispatchTime() != null) {
                helper.setText(R.id.tv_payment_fulldate, DateUtils.format(conditionBean.getDispatchTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                helper.setText(R.id.tv_payment_fulldate, DateUtils.format(conditionBean.getStoreTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            helper.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(conditionBean.getConsigneeName()) + "    " + StringUtils.nullToEmpty(conditionBean.getConsigneeMobile()));
            // A null goods charge fee becomes formatDouble(0.0) instead of failing on
            // doubleValue(); the collect-on-delivery total just below is handled the same way.
            helper.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + ":" + StringUtils.formatDouble((conditionBean.getGoodsChargeFee() == null ? (BigDecimal.ZERO).doubleValue() : (conditionBean.getGoodsChargeFee().doubleValue()))));
            helper.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount2) + ":" + StringUtils.formatDouble((conditionBean.getDaofuheji() == null ? (BigDecimal.ZERO).doubleValue() : conditionBean.getDaofuheji().doubleValue())));
            // Label choice: the sign-back flag together with waybill type 1, or type 6 on its own,
            // gives the sign-back label; type 5 gives the return label. For example, a flagged
            // type 5 waybill fails this test and still lands on the return label. Each label is
            // prefixed with the pick-dispatch type name and two spaces when that name is non-null.
            if (conditionBean.getIsSingBack() && conditionBean.getWaybillType() == 1) {
                if (conditionBean.getPickDispatchTypeName() == null) {
                    helper.setVisible(R.id.tv_isReceipt, true);
                    helper.setText(R.id.tv_isReceipt, "签回单");
                } else {
                    helper.setVisible(R.id.tv_isReceipt, true);
                    helper.setText(R.id.tv_isReceipt, conditionBean.getPickDispatchTypeName() + "  签回单");
                }
            } else {
                //退货单
                if (conditionBean.getWaybillType() == 5) {
                    if (conditionBean.getPickDispatchTypeName() == null) {
                        helper.setVisible(R.id.tv_isReceipt, true);
                        helper.setText(R.id.tv_isReceipt, "退货单");
                    } else {
                        helper.setVisible(R.id.tv_isReceipt, true);
                        helper.setText(R.id.tv_isReceipt, conditionBean.getPickDispatchTypeName() + "  退货单");
                    }
                } else {
                    if (conditionBean.getWaybillType() == 6) {

                        if (conditionBean.getPickDispatchTypeName() == null) {
                            helper.setVisible(R.id.tv_isReceipt, true);
                            helper.setText(R.id.tv_isReceipt, "签回单");
                        } else {
                            helper.setVisible(R.id.tv_isReceipt, true);
                            helper.setText(R.id.tv_isReceipt, conditionBean.getPickDispatchTypeName() + "  签回单");
                        }
                    } else {
                        // For any other waybill type the label shows only the pick-dispatch type
                        // name, and it is made visible even when that name is null.
                        helper.setVisible(R.id.tv_isReceipt, true);
                        helper.setText(R.id.tv_isReceipt, conditionBean.getPickDispatchTypeName());
                    }
                }
            }
        } else if (item instanceof PaymentListBean) {
            final PaymentListBean conditionBean = (PaymentListBean) item;
            helper.setText(R.id.btn_sign, R.string.look_sign);
            helper.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    conditionBean.setCheck(isChecked);
                    ((SignSearchActivity) mContext).updateSelectAllText();
                }
            });
            helper.setChecked(R.id.cb_payment_select, conditionBean.isCheck());
            // Signed rows never show the parts-store tag.
            helper.setVisible(R.id.tv_parts_store, false);
            helper.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SignDetailsKotActivity.class);
                    // The paymentState here is fixed, unlike the DispatchSoonExtend branch, where
                    // it depends on list membership.
                    intent.putExtra("paymentState", 3);
                    intent.putExtra("paymentBean", conditionBean);
                    ((Activity) mContext).startActivityForResult(intent, 256);
                }
            });
            helper.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(conditionBean.getWaybillNo()));
            helper.setText(R.id.tv_payment_address, StringUtils.nullToEmpty(conditionBean.getConsigneeAddress()));
            String signTime = StringUtils.nullToEmpty(conditionBean.getSignTime());
            // For a time in yyyy-MM-dd HH:mm:ss form, indices 5 to 15 keep only the MM-dd HH:mm
            // part. A shorter string, including the empty string that replaces a null time, is
            // shown unchanged, which avoids an index exception.
            helper.setText(R.id.tv_payment_fulldate, signTime.length() >= 16 ? signTime.substring(5, 16) : signTime);

            helper.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(conditionBean.getConsigneeName()) + "     " + StringUtils.nullToEmpty(conditionBean.getConsigneePhone()));
            // Here the getters go straight to formatDouble, without the zero substitution used in
            // the DispatchSoonExtend branch.
            helper.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + ":" + StringUtils.formatDouble(conditionBean.getGoodsChargeFee()));
            helper.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount2) + ":" + StringUtils.formatDouble(conditionBean.getDaofuheji()));

            helper.setVisible(R.id.tv_isReceipt, true);
            // A repository is created on every bind. Appending "" turns the sign type into the
            // string key used by the dictionary lookup.
            DictionaryRepository dictionaryRepository = new DictionaryRepository();
            // The sign type is looked up as text in the sign_type dictionary. If no entry exists,
            // the label text is cleared.
            DictionaryValue dictionaryValue = dictionaryRepository.findValue("sign_type", conditionBean.getSignType() + "");
            if (dictionaryValue != null) {
                helper.setText(R.id.tv_isReceipt, StringUtils.nullToEmpty(dictionaryValue.getDictValue()));
            } else {
                helper.setText(R.id.tv_isReceipt, "");
            }

        }

    }
}
