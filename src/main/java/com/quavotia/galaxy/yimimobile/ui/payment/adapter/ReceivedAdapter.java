/*
 * Fills item_sign_list rows from PaymentListBean entries for already signed waybills. The button
 * reads look_sign and opens SignDetailsKotActivity with paymentState 3 and the item, under request
 * code 256. The checkbox state is kept on the item, and each change asks the hosting
 * SignListKotActivity to refresh its select-all text. The receipt label comes from a dictionary
 * lookup of the item's sign type, done afresh for each bind.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignDetailsKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.util.List;

/**
 * 签收
 */
public class ReceivedAdapter extends BaseQuickAdapter {

    /**
     * mContext has to be a SignListKotActivity, since the handlers cast it both to that class and
     * to Activity.
     */
    public ReceivedAdapter(Context context, List<PaymentListBean> data) {
        super(R.layout.item_sign_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Only PaymentListBean elements are accepted; others throw ClassCastException here.
        bindItem(holder, (PaymentListBean) item);
    }

    protected void bindItem(final BaseViewHolder holder, final PaymentListBean item) {
        holder.getAdapterPosition();
        // The layout is shared with the pending-sign adapters, so the button text is replaced with
        // look_sign on every bind.
        holder.setText(R.id.btn_sign, R.string.look_sign);
        // The listener is set before setChecked at 275, so restoring the state on a recycled row
        // only touches this item.
        holder.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                ((SignListKotActivity) mContext).updateSelectAllText(SignListKotActivity.Companion.getCurrentTab());
            }
        });
        holder.setChecked(R.id.cb_payment_select, item.isCheck());
        holder.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SignDetailsKotActivity.class);
                // paymentState 3 distinguishes this screen from the adapters that send 1 and 2.
                intent.putExtra("paymentState", 3);
                intent.putExtra("paymentBean", item);
                ((Activity) mContext).startActivityForResult(intent, 256);
            }
        });
        holder.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(item.getWaybillNo()));

        holder.setText(R.id.tv_payment_address, StringUtils.nullToEmpty(item.getConsigneeAddress()));
        // A signTime shorter than 16 characters is shown as it is. A null value becomes an empty
        // string. For the format "yyyy-MM-dd HH:mm:ss", indexes 5 to 15
        // give "MM-dd HH:mm".
        String signTime = StringUtils.nullToEmpty(item.getSignTime());
        holder.setText(R.id.tv_payment_fulldate, signTime.length() >= 16 ? signTime.substring(5, 16) : signTime);
        // Five spaces separate consignee name and phone, with nulls shown as empty.
        holder.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(item.getConsigneeName()) + "     " + StringUtils.nullToEmpty(item.getConsigneePhone()));

        // Both amounts go straight to formatDouble, without the zero-for-null step the other
        // sign-list adapters apply.
        holder.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + ":" + StringUtils.formatDouble(item.getGoodsChargeFee()));
        holder.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount2) + ":" + StringUtils.formatDouble(item.getDaofuheji()));

        // The label is always visible. When no dictionary entry matches below, its text is cleared
        // here.
        holder.setVisible(R.id.tv_isReceipt, true);

        // A new repository is created and queried for every bound row. The key is sign_type plus
        // the sign type as text, so signType 2 looks up "2".
        DictionaryRepository repository = new DictionaryRepository();
        DictionaryValue dtype = repository.findValue("sign_type", item.getSignType() + "");
        if (dtype != null) {
            // A matching entry shows its dictValue, and a null dictValue shows as empty.
            holder.setText(R.id.tv_isReceipt, StringUtils.nullToEmpty(dtype.getDictValue()));
        } else {
            holder.setText(R.id.tv_isReceipt, "");
        }
    }


}
