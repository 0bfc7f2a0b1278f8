package com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.AddSenderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.EmployeeEntity;

public class ChooseSenderAdapter extends BaseQuickAdapter {
    Context context;
    String orderNo;

    public ChooseSenderAdapter(Context context, String orderNo) {
        super(R.layout.item_order_sender);
        this.context = context;
        this.orderNo = orderNo;
    }

    protected void bindEmployee(BaseViewHolder helper, final EmployeeEntity employee) {
        helper.setText(R.id.name_text,employee.getUserName());
        helper.setText(R.id.phone,employee.getPhoneNum());
        helper.setText(R.id.car_num,employee.getCarNum());
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddSenderActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("name", employee.getUserName());
                intent.putExtra("phoneNum", employee.getPhoneNum());
                intent.putExtra("carNum", employee.getCarNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEmployee(helper,(EmployeeEntity) item);
    }
}
