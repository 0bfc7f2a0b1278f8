/*
 * Lists bills with one row per BillBean. Each row shows the bill number, the recipient and sender
 * name/phone pairs, and the creation date and time. Tapping a row opens BillHistoryDetailActivity
 * with that bill's number under the extra "way_bill_no". convert hands each row to bindBill, and
 * setBills replaces the whole list and redraws it.
 */
package com.quavotia.galaxy.yimimobile.ui.search.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillHistoryDetailActivity;

import java.util.Date;
import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {


    public HistoryAdapter(int layoutResId, List<BillBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean item) {
        bindBill(holder,item);
    }

    protected void bindBill(final BaseViewHolder holder, final BillBean bill) {

        holder.setText(R.id.tv_way_bill_num, StringUtils.nullToEmpty(bill.getBillNo()));      //运单编号

        // nullToEmpty keeps a missing name or phone from printing as "null". The slash is always
        // added, so a bill with neither shows the label followed by a lone "/".
        holder.setText(R.id.tv_addressee, holder.itemView.getContext().getString(R.string.tv_addressee) + StringUtils.nullToEmpty(bill.getRecipientName()) + "/" + StringUtils.nullToEmpty(bill.getRecipientPhone()));     //收件人
        holder.setText(R.id.tv_consignor, holder.itemView.getContext().getString(R.string.tv_consignor) + StringUtils.nullToEmpty(bill.getSenderName()) + "/" + StringUtils.nullToEmpty(bill.getSenderPhone()));    //寄件人

        // The same creation time is formatted twice: "MM-dd" for the day view and "HH:mm" for the
        // time view.
        holder.setText(R.id.tv_recordTm_td, DateUtils.format(new Date(bill.getCreateTime()), "MM-dd"));
        holder.setText(R.id.tv_recordTm_hm, DateUtils.format(new Date(bill.getCreateTime()), "HH:mm"));


        // The listener is set again on every bind and captures the final bill, so a recycled row
        // opens the bill it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(holder.itemView.getContext(),BillHistoryDetailActivity.class);
                intent.putExtra("way_bill_no",bill.getBillNo());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The existing list object is reused and only its contents change. Empty input leaves an empty
     * list and still redraws.
     */
    public void setBills(List<BillBean> data) {
        if (!mData.isEmpty())
            mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


}
