/*
 * Shows DispatchSoonExtend records in the item_payment_list layout and keeps each row's selection
 * in a boolean array shared with the caller, indexed by adapter position, instead of in the beans.
 * Tapping a row flips its array entry and checkbox. Any checkbox change writes the array and
 * notifies the listener given through setSelectionListener. That listener is called without a null
 * check, so it has to be set before rows are bound. The row's button opens PaymentDetailsActivity
 * for a result with the bean and a paymentState, and convert sends every item through bindItem.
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
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentDetailsActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.math.BigDecimal;
import java.util.List;

public class UncollectedListAdapter extends BaseQuickAdapter {

    /**
     * The array belongs to the caller, which reads the selection from it; it must hold at least
     * one entry per item, or indexing by position throws.
     */
    public boolean[] checked;
    /**
     * Set only in the constructor: 1 when the initial list has items, otherwise it stays at the
     * default 0.
     */
    private int paymentState;
    private OnSelectionChangedListener selectionListener;

    public UncollectedListAdapter(Context context, boolean[] selected, List<DispatchSoonExtend> data) {
        super(R.layout.item_payment_list, data);
        mContext = context;
        checked = selected;
        if (!data.isEmpty()) {
            paymentState = 1;
        }
    }

    protected void bindItem(final BaseViewHolder holder, final DispatchSoonExtend paymentBean) {
        // The position is read once per bind, and every listener below indexes the checked array
        // with this captured value.
        final int position = holder.getAdapterPosition();

        // After the row click flips the array entry, setChecked changes the checkbox, whose
        // listener then writes the same value again and notifies the selection listener, so a row
        // tap and a checkbox tap end in the same state.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked[position] = !checked[position];
                holder.setChecked(R.id.cb_payment_select, checked[position]);
            }
        });
        // The listener is attached before the setChecked call below, so a state change on a
        // recycled view updates this row's array slot rather than the previous row's.
        holder.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked[position] = isChecked;
                selectionListener.onSelectionChanged();
            }
        });
        holder.setChecked(R.id.cb_payment_select, checked[position]);
        holder.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaymentDetailsActivity.class);
                intent.putExtra("paymentState", paymentState);
                intent.putExtra("paymentBean", paymentBean);
                ((Activity) mContext).startActivityForResult(intent, 256);
            }
        });
        holder.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(paymentBean.getWaybillNo()));
        // Inventory status 2 turns the waybill number red; any other value resets it to the dark
        // text colour for recycled rows.
        if (paymentBean.getInventoryStatus() == 2) {
            holder.setTextColor(R.id.tv_payment_waybill, mContext.getResources().getColor(R.color.red));
        } else {
            holder.setTextColor(R.id.tv_payment_waybill, mContext.getResources().getColor(R.color.text_dark));
        }
        // The address and the detail address are joined with no separator between them.
        holder.setText(R.id.tv_payment_address, mContext.getResources().getString(R.string.payment_address) + " " + StringUtils.nullToEmpty(paymentBean.getConsigneeAddress()) + StringUtils.nullToEmpty(paymentBean.getConsigneeDetailAddress()));
        if (paymentBean.getStoreTime() != null) {
            // substring(0, 11) of the formatted store time keeps the yyyy-MM-dd date and its
            // trailing space; with no store time the field is cleared.
            holder.setText(R.id.tv_payment_fulldate, DateUtils.format(paymentBean.getStoreTime(), "yyyy-MM-dd HH:mm:ss").substring(0, 11));
        } else {
            holder.setText(R.id.tv_payment_fulldate, "");
        }
        DepartmentService departmentService = new DepartmentService();
        // A null source zone code is passed to the lookup as the empty string; a found department
        // shows as "[code]name", and a miss clears the field.
        DepartmentBean departmentBean = departmentService.findByDeptCode(StringUtils.nullToEmpty(paymentBean.getSourceZoneCode()));
        if (departmentBean != null) {
            holder.setText(R.id.tv_payment_dept_code, "[" + paymentBean.getSourceZoneCode() + "]" + StringUtils.nullToEmpty(departmentBean.getDeptName()));
        } else {
            holder.setText(R.id.tv_payment_dept_code, "");
        }
        holder.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(paymentBean.getConsigneeName()) + " " + StringUtils.nullToEmpty(paymentBean.getConsigneeMobile()));
        holder.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + " " + StringUtils.formatDouble((paymentBean.getGoodsChargeFee() == null ? (BigDecimal.ZERO).doubleValue() : (paymentBean.getGoodsChargeFee().doubleValue()))));
        holder.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount) + " " + StringUtils.formatDouble((paymentBean.getDaofuheji() == null ? (BigDecimal.ZERO).doubleValue() : paymentBean.getDaofuheji().doubleValue())));

        // Both tags are hidden first so recycled rows start clean; the checks below can then show
        // them. The return-label check runs last, so a type 5 waybill shows the return label even
        // when the sign-back flag is set.
        holder.getView(R.id.tv_isReceipt).setVisibility(View.GONE);
        holder.getView(R.id.tv_isDeliver).setVisibility(View.GONE);
        if (paymentBean.getIsSingBack()) {
            holder.setVisible(R.id.tv_isReceipt, true);
            holder.setText(R.id.tv_isReceipt, "签回单");
        }
        if (paymentBean.getWaybillType() == 6) {
            holder.setVisible(R.id.tv_isReceipt, true);
            holder.setText(R.id.tv_isReceipt, "签回单");
        }
        //退货单
        if (paymentBean.getWaybillType() == 5) {
            holder.setVisible(R.id.tv_isReceipt, true);
            holder.setText(R.id.tv_isReceipt, "退货单");
        }
        // The delivery tag appears only when a pick-dispatch type name exists.
        if (paymentBean.getPickDispatchTypeName() != null) {
            holder.setVisible(R.id.tv_isDeliver, true);
            holder.setText(R.id.tv_isDeliver, paymentBean.getPickDispatchTypeName());
        }

        // Only the last row hides its divider; with three items, that is position 2.
        if (position == mData.size() - 1) {
            holder.setVisible(R.id.view_payment_divider, false);
        } else {
            holder.setVisible(R.id.view_payment_divider, true);
        }

    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Every item is cast to DispatchSoonExtend, so an item of any other type added to the raw list
     * would throw ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DispatchSoonExtend) item);
    }

    /**
     * Called after each checkbox change, once the checked array already holds the new value.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
