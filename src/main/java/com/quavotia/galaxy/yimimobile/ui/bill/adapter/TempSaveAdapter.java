/*
 * Binds saved draft bills into list rows showing the waybill number, recipient address, recipient
 * name and phone, and creation time. Tapping a row reopens that bill in NewBillActivity by its
 * number. The exception is when the manual-bill switch in "user" preferences was on at the moment
 * the adapter was built.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;

import java.util.List;

/**
 * 暂存单适配器
 */

public class TempSaveAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {

    private SharedPrefs cache;
    private boolean handworkEnabled;

    public TempSaveAdapter(Context mContext, List<BillBean> data) {
        super(R.layout.item_temp_save_list, data);
        cache = new SharedPrefs.Builder().name("user").build(mContext);
        // The switch is read once here, so changing it later does not affect an adapter that
        // already exists.
        handworkEnabled = cache.getBoolean("handwork_switch", false);

        // Sets the context field inherited from BaseQuickAdapter, which the click handler uses to
        // start the activity.
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean item) {
        bindBill(helper, item);
    }

    protected void bindBill(BaseViewHolder helper, final BillBean item) {
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_way_bill_num, "运单号：" + StringUtils.nullToEmpty(mData.get(position).getBillNo()));
        // Address, name and phone each fall back to "-" when null or empty. A row with a name but
        // no phone shows the name followed by "/-".
        helper.setText(R.id.tv_addressee, "收件地址:" + (mData.get(position).getRecipientAddress() == null ||
                "".equals(mData.get(position).getRecipientAddress()) ? "-" : mData.get(position).getRecipientAddress()));
        helper.setText(R.id.tv_consignor, "收件人:" + (mData.get(position).getRecipientName() == null ||
                "".equals(mData.get(position).getRecipientName()) ? "-" : mData.get(position).getRecipientName())
                + "/" + (mData.get(position).getRecipientPhone() == null ||
                "".equals(mData.get(position).getRecipientPhone()) ? "-" : mData.get(position).getRecipientPhone()));
        // The creation time is shown as month and day followed by hours and minutes, without the
        // year.
        helper.setText(R.id.tv_recordTm_hm, DateUtils.format(mData.get(position).getCreateTime(), "MM.dd HH:mm"));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handworkEnabled) {
                    ToastUtils.show("手工单开启无法进入开单页面");
                } else {
                    // The bill number travels inside a Bundle stored under the extra key
                    // "NewBillActivity", as "tempBillNo". The receiving screen has to read it from
                    // that nested bundle.
                    Intent intent = new Intent(mContext, NewBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tempBillNo", item.getBillNo());
                    intent.putExtra("NewBillActivity", bundle);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
