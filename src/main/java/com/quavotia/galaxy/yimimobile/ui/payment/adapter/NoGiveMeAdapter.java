/*
 * Same row layout and binding as the other sign-list adapter, but for items in another state. It
 * sends paymentState 2 to SignDetailsKotActivity, fills the date field from the store time instead
 * of the dispatch time, and puts a single space between name and phone. Checkbox changes are still
 * written to the item and reported to the hosting SignListKotActivity for its current tab.
 * mContext is therefore cast to that activity and to Activity.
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
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignDetailsKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.math.BigDecimal;
import java.util.List;

public class NoGiveMeAdapter extends BaseQuickAdapter {

    /**
     * mContext must be a SignListKotActivity, because the click and check handlers below cast it.
     */
    public NoGiveMeAdapter(Context context, List<DispatchSoonExtend> data) {
        super(R.layout.item_sign_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list may only hold DispatchSoonExtend; any other element fails this cast.
        bindItem(holder, (DispatchSoonExtend) item);
    }

    protected void bindItem(final BaseViewHolder holder, final DispatchSoonExtend item) {
        holder.getAdapterPosition();
        holder.setText(R.id.btn_sign, R.string.sign);

        // Replacing the listener before calling setChecked at 161 stops a recycled row's old
        // listener from writing this row's state into the previous item.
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
                // paymentState 2 tells SignDetailsKotActivity which of the three sign-list
                // adapters opened it. The result comes back to the host activity under request
                // code 256.
                intent.putExtra("paymentState", 2);
                intent.putExtra("paymentBean", item);
                ((Activity) mContext).startActivityForResult(intent, 256);
            }
        });


        holder.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(item.getWaybillNo()));
        // inventoryStatus 2 shows the parts-store marker. Any other value hides it, so recycled
        // rows are reset.
        if (item.getInventoryStatus() == 2) {
            holder.setVisible(R.id.tv_parts_store, true);
        } else {
            holder.setVisible(R.id.tv_parts_store, false);
        }

        holder.setText(R.id.tv_payment_address, StringUtils.nullToEmpty(item.getConsigneeAddressInfo()));
        // A null store time clears the date field.
        if (item.getStoreTime() != null) {
            holder.setText(R.id.tv_payment_fulldate, DateUtils.format(item.getStoreTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setText(R.id.tv_payment_fulldate, "");
        }
        // Nulls become empty strings, and a single space joins name and mobile.
        holder.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(item.getConsigneeName()) + " " + StringUtils.nullToEmpty(item.getConsigneeMobile()));

        // A null fee or amount shows as formatted zero. Each value goes through doubleValue before
        // formatting.
        BigDecimal goodsChargeFee = item.getGoodsChargeFee() == null ? BigDecimal.ZERO : item.getGoodsChargeFee();
        holder.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + ":" + StringUtils.formatDouble(goodsChargeFee.doubleValue()));
        BigDecimal daofuheji = item.getDaofuheji() == null ? BigDecimal.ZERO : item.getDaofuheji();
        holder.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount2) + ":" + StringUtils.formatDouble(daofuheji.doubleValue()));


        // waybillType 1 with isSingBack and type 6 label the row "签回单", and type 5 labels it
        // "退货单". A non-null pickDispatchTypeName is placed first with two spaces.
        if (item.getIsSingBack() && item.getWaybillType() == 1) {
            //回单件
            if (item.getPickDispatchTypeName() == null) {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, "签回单");
            } else {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, item.getPickDispatchTypeName() + "  签回单");
            }
        } else if (item.getWaybillType() == 5) {
            if (item.getPickDispatchTypeName() == null) {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, "退货单");
            } else {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, item.getPickDispatchTypeName() + "  退货单");
            }

        } else if (item.getWaybillType() == 6) {
            if (item.getPickDispatchTypeName() == null) {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, "签回单");
            } else {
                holder.setVisible(R.id.tv_isReceipt, true);
                holder.setText(R.id.tv_isReceipt, item.getPickDispatchTypeName() + "  签回单");
            }
        } else {
            // Remaining types show just pickDispatchTypeName; the label is kept visible.
            holder.setVisible(R.id.tv_isReceipt, true);
            holder.setText(R.id.tv_isReceipt, item.getPickDispatchTypeName());
        }

    }
}
