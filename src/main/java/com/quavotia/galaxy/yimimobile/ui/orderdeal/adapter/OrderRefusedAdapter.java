package com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

import java.util.List;

public class OrderRefusedAdapter extends BaseMultiItemQuickAdapter {
    Context context;

    public OrderRefusedAdapter(List<OrderAcceptRequest> data, Context context) {
        super(data);
        addItemType(0, R.layout.item_order_refused);
        addItemType(1, R.layout.item_order_refused_select);
        this.context = context;
    }

    protected void bindRefused(final BaseViewHolder helper, OrderAcceptRequest entity) {
        helper.setText(R.id.refused_text, entity.getReason());
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositionClick(helper.getPosition());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRefused(helper, (OrderAcceptRequest) item);
    }

    OnPositionClickListener listener;

    public void setListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
