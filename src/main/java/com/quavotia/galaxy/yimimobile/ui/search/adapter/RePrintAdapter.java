/*
 * Lists child waybill numbers with a checkbox each. Each row's checked state is stored in its
 * TaskChildWayBillBean, and every change is reported to a SelectionListener. A tap on the row
 * flips the bean and the checkbox, and the checkbox listener then stores the state and notifies.
 * setListener must therefore be called before any checkbox can change.
 */
package com.quavotia.galaxy.yimimobile.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskChildWayBillBean;

import java.util.List;

/**
 * 补打运单列表的Adapter
 */
public class RePrintAdapter extends BaseQuickAdapter<TaskChildWayBillBean, BaseViewHolder> {


    /**
     * This listener is notified on every checkbox change, whether the change comes from a tap or
     * from rebinding.
     */
    private SelectionListener listener;

    public RePrintAdapter(Context context, List<TaskChildWayBillBean> data) {

        super(R.layout.item_reprint_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, TaskChildWayBillBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(final BaseViewHolder holder, final TaskChildWayBillBean bean) {
        final int position = holder.getAdapterPosition();

        holder.setText(R.id.tv_child_num, bean.getChildNo());
        // The row click flips the bean's flag and then sets the checkbox. That fires the
        // checked-change listener, so row taps and checkbox taps both notify.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setCheckBoolean(!bean.isCheckBoolean());
                holder.setChecked(R.id.cb_item_select, bean.isCheckBoolean());
            }
        });
        holder.setOnCheckedChangeListener(R.id.cb_item_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setCheckBoolean(isChecked);
                listener.onSelectionChanged();
            }
        });
        // The listener is attached before this call. When a recycled row's checkbox differs from
        // the bean's state, setting it fires the listener, which writes back the bean's own value
        // and notifies again.
        holder.setChecked(R.id.cb_item_select, bean.isCheckBoolean());
    }


    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
