/*
 * Fills item_payment_list rows from PaymentListBean entries. Selection lives in a boolean array
 * shared with the caller and indexed by adapter position, not on the items. Tapping the row
 * toggles that entry and the checkbox. Every checkbox change writes the array and calls the
 * OnSelectChangeListener, so setListener has to be called before rows can be checked. mode is
 * fixed at construction and goes to PaymentDetailsActivity as paymentState. Department names are
 * looked up for each bind, and the last row hides its divider.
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
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentDetailsActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.util.List;

public class ReceivedListAdapter extends BaseQuickAdapter {
    /**
     * Receives a call, with no arguments, after each checkbox change so the caller can reread the
     * checked array.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged();
    }

    /**
     * The caller's array is held by reference, so both sides see the same selection. Its length
     * must cover every position that can be bound.
     */
    public boolean[] checked;
    /**
     * Stays 0 unless the constructor gets non-empty data, in which case it is 2. Any value other
     * than 1 makes the button read look_sign.
     */
    private int mode;

    /**
     * It is called directly from the checkbox handler, so it must be set through setListener
     * before the first check change.
     */
    private OnSelectChangeListener listener;

    /**
     * data must be non-null because isEmpty is called on it. mode is decided only here, so later
     * changes to the list do not update it.
     */
    public ReceivedListAdapter(Context context, boolean[] state, List<PaymentListBean> data) {
        super(R.layout.item_payment_list, data);
        mContext = context;
        checked = state;
        if (!data.isEmpty()) {
            mode = 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (PaymentListBean) item);
    }

    protected void bindItem(final BaseViewHolder holder, final PaymentListBean item) {
        // The position is captured at bind time. Both click handlers and the divider check use
        // this value.
        final int position = holder.getAdapterPosition();
        // A row tap flips the array entry and then the checkbox. Because setChecked changes the
        // state, the checkbox listener also runs: it stores the same value and notifies the
        // listener.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checked[position] = !checked[position];
                holder.setChecked(R.id.cb_payment_select, checked[position]);
            }
        });
        // When mode is 1 the button keeps the text it already had.
        if (mode != 1) {
            holder.setText(R.id.btn_sign, R.string.look_sign);
        }
        // Installed before the state is restored at 376, so a recycled row's earlier listener
        // cannot write into another position.
        holder.setOnCheckedChangeListener(R.id.cb_payment_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked[position] = isChecked;
                listener.onSelectChanged();
            }
        });
        holder.setChecked(R.id.cb_payment_select, checked[position]);
        holder.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentDetailsActivity.class);
                // paymentState carries mode: 2 for a list that started non-empty, otherwise 0.
                intent.putExtra("paymentState", mode);
                intent.putExtra("paymentBean", item);
                ((Activity) mContext).startActivityForResult(intent, 256);
            }
        });
        holder.setText(R.id.tv_payment_waybill, mContext.getResources().getString(R.string.waybillnum) + ":" + StringUtils.toText(item.getWaybillNo()));
        holder.setText(R.id.tv_payment_address, mContext.getResources().getString(R.string.payment_address) + " " + StringUtils.nullToEmpty(item.getConsigneeAddress()));
        // For "yyyy-MM-dd HH:mm:ss" this keeps "yyyy-MM-dd " with the trailing space; a shorter
        // createrTime is shown as it is.
        String createrTime = StringUtils.nullToEmpty(item.getCreaterTime());
        holder.setText(R.id.tv_payment_fulldate, createrTime.length() >= 11 ? createrTime.substring(0, 11) : createrTime);

        // A new service looks up the department on each bind, with a null deptCode treated as
        // empty. A match shows the code in brackets before the name, so code "D1" with name
        // "North" gives "[D1]North".
        DepartmentService departmentService = new DepartmentService();
        // When no department matches the code, the department field is cleared.
        DepartmentBean departmentBean = departmentService.findByDeptCode(StringUtils.nullToEmpty(item.getDeptCode()));
        if (departmentBean != null) {
            holder.setText(R.id.tv_payment_dept_code, "[" + item.getDeptCode() + "]" + StringUtils.nullToEmpty(departmentBean.getDeptName()));
        } else {
            holder.setText(R.id.tv_payment_dept_code, "");
        }

        holder.setText(R.id.tv_payment_name_phone, StringUtils.nullToEmpty(item.getConsigneeName()) + " " + StringUtils.nullToEmpty(item.getConsigneePhone()));

        // These labels use a space separator and paid_payment_amount, where the sign-list adapters
        // use a colon and paid_payment_amount2.
        holder.setText(R.id.tv_payment_goods_charge, mContext.getString(R.string.payment_goods_charge) + " " + StringUtils.formatDouble(item.getGoodsChargeFee()));
        holder.setText(R.id.tv_paid_payment_amount, mContext.getString(R.string.paid_payment_amount) + " " + StringUtils.formatDouble(item.getDaofuheji()));

        // isSingBack is compared through its text form, so only a value that reads as 1 shows the
        // receipt label. Any other value hides it.
        if (StringUtils.toInt(item.getIsSingBack() + "") == 1) {
            holder.setVisible(R.id.tv_isReceipt, true);
        } else {
            holder.setVisible(R.id.tv_isReceipt, false);
        }
        // Only the last row hides its divider. Other rows show it.
        if (position == mData.size() - 1) {
            holder.setVisible(R.id.view_payment_divider, false);
        } else {
            holder.setVisible(R.id.view_payment_divider, true);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }
}
