/*
 * Fills each item_sign_list row from a DispatchSoonExtend: waybill number, parts-store marker,
 * address, dispatch time, consignee, two amounts and a receipt label picked from the waybill type.
 * Ticking the row checkbox stores the choice on the item itself. It then asks the hosting
 * SignListKotActivity to refresh its select-all text for the current tab. The sign button hands
 * the item to SignDetailsKotActivity with paymentState 1 and starts it for a result under request
 * code 256. Both handlers cast mContext, so the adapter has to be created with a
 * SignListKotActivity.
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

public class GiveMeAdapter extends BaseQuickAdapter {

    /**
     * The context goes into the base class's mContext field. Later casts to Activity and
     * SignListKotActivity throw ClassCastException for any other context.
     */
    public GiveMeAdapter(Context context, List<DispatchSoonExtend> data) {
        super(R.layout.item_sign_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The raw base class hands over an Object, so a list element of another type fails here
        // with ClassCastException.
        bindItem(holder, (DispatchSoonExtend) item);
    }

    protected void bindItem(final BaseViewHolder holder, final DispatchSoonExtend item) {

        holder.getAdapterPosition();
        holder.setText(R.id.btn_sign, R.string.sign);

        // The new listener is installed before the checked state is restored at 48. On a recycled
        // row, setChecked therefore reaches this item's listener and not the one left over from
        // the row's previous item.
        holder.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                ((SignListKotActivity) mContext).updateSelectAllText(SignListKotActivity.Companion.getCurrentTab());
            }
        });


        // setChecked fires the listener above only when the state actually changes. The listener
        // then stores the item's own value again and refreshes the select-all text.
        holder.setChecked(R.id.cb_payment_select, item.isCheck());

        holder.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SignDetailsKotActivity.class);
                // The detail screen receives paymentState 1 here; the other sign-list adapters
                // send 2 and 3. The item travels as the paymentBean extra.
                intent.putExtra("paymentState", 1);
                intent.putExtra("paymentBean", item);
                ((Activity) mContext).startActivityForResult(intent, 256);
            }
        });

        holder.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(item.getWaybillNo()));
        // Only inventoryStatus 2 shows the parts-store marker. The explicit hide in the else
        // branch also resets a recycled row.
        if (item.getInventoryStatus() == 2) {
            holder.setVisible(R.id.tv_parts_store, true);
        } else {
            holder.setVisible(R.id.tv_parts_store, false);
        }
        holder.setText(R.id.tv_payment_address, StringUtils.nullToEmpty(item.getConsigneeAddressInfo()));
        // When the dispatch time is null, the date field is cleared.
        if (item.getDispatchTime() != null) {
            holder.setText(R.id.tv_payment_fulldate, DateUtils.format(item.getDispatchTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setText(R.id.tv_payment_fulldate, "");
        }
        // Nulls become empty strings, and four spaces separate name and mobile. A missing mobile
        // leaves the name followed by trailing spaces.
        holder.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(item.getConsigneeName()) + "    " + StringUtils.nullToEmpty(item.getConsigneeMobile()));

        // Null amounts are shown as a formatted zero instead of failing on doubleValue. The
        // BigDecimal is turned into a double before StringUtils formats it.
        BigDecimal goodsChargeFee = item.getGoodsChargeFee() == null ? BigDecimal.ZERO : item.getGoodsChargeFee();
        holder.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + ":" + StringUtils.formatDouble(goodsChargeFee.doubleValue()));
        BigDecimal daofuheji = item.getDaofuheji() == null ? BigDecimal.ZERO : item.getDaofuheji();
        holder.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount2) + ":" + StringUtils.formatDouble(daofuheji.doubleValue()));

        // The label text depends on the waybill type. Type 1 with isSingBack, and type 6, both
        // give "签回单". Type 5 gives "退货单". When pickDispatchTypeName is present it goes in front
        // with two spaces, so name "A" on type 5 gives "A  退货单". Type 1 without isSingBack falls
        // through to the last branch.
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
            // Every other case shows only pickDispatchTypeName, and the label stays visible.
            holder.setVisible(R.id.tv_isReceipt, true);
            holder.setText(R.id.tv_isReceipt, item.getPickDispatchTypeName());
        }

    }


}
