/*
 * Formats waybill query results with one row per QueryWayBillBean. A row shows the number, the
 * consignee and sender with their phones, the goods name, the pieces, weight and volume with
 * units, a status label, and the consign date and time. convert hands each row to bindWayBill.
 * bindWayBill reads the bean again from mData at the holder's adapter position instead of using
 * the item it was given.
 */
package com.quavotia.galaxy.yimimobile.ui.search.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.search.model.QueryWayBillBean;

import java.util.List;

/**
 * 运单查询结果
 */
public class WayBillAdapter extends BaseQuickAdapter<QueryWayBillBean, BaseViewHolder> {


    /**
     * Each index matches a status code. Index 0 is an empty placeholder so that codes 1 to 5 can
     * index directly, and code 3 gives "已到达".
     */
    private String[] statusLabels = {"", "已开单", "运输中", "已到达", "派送中",  "已签收"};
    public WayBillAdapter(Context context, List<QueryWayBillBean> data) {

        super(R.layout.item_bill_way_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryWayBillBean item) {
        bindWayBill(holder, item);
    }

    protected void bindWayBill(BaseViewHolder holder, QueryWayBillBean data) {
        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_way_bill_num, StringUtils.toText(mData.get(position).getWaybillNo()));      //运单编号

        // The slash is added only when the consignee name is non-null. A missing name with phone
        // "123" therefore shows the label followed by "123" alone. The sender line below follows
        // the same rule.
        holder.setText(R.id.tv_addressee, StringUtils.nullToEmpty(mContext.getResources().getString(R.string.tv_addressee)
                + StringUtils.nullToEmpty(mData.get(position).getConsignee())
                + (mData.get(position).getConsignee() == null ? "" : "/")
                + StringUtils.nullToEmpty(mData.get(position).getConsigneePhone())));     //收件人
        holder.setText(R.id.tv_consignor,
                mContext.getResources().getString(R.string.tv_consignor)
                        + StringUtils.nullToEmpty(mData.get(position).getSender())
                        + (mData.get(position).getSender() == null ? "" : "/")
                        + StringUtils.nullToEmpty(mData.get(position).getSendPhone()));    //寄件人
        holder.setText(R.id.tv_consign_name, StringUtils.nullToEmpty(mData.get(position).getConsignName()));   //货物名称
        // A null or empty quantity leaves the view blank instead of showing a bare unit, and "12"
        // becomes "12件". Weight and volume follow the same pattern with "kg" and "m³".
        holder.setText(R.id.tv_quantity,("".equals(StringUtils.nullToEmpty(mData.get(position).getQuantity())) ? "" : StringUtils.nullToEmpty(mData.get(position).getQuantity()) + "件"));    //件数
        holder.setText(R.id.tv_real_weight, "".equals(StringUtils.nullToEmpty(mData.get(position).getRealWeight())) ? "" : StringUtils.nullToEmpty(mData.get(position).getRealWeight()) + "kg");    //重量
        holder.setText(R.id.tv_volume, "".equals(StringUtils.nullToEmpty(mData.get(position).getVolume())) ? "" : StringUtils.nullToEmpty(mData.get(position).getVolume()) + "m³");    //体积

        int status = mData.get(position).getWaybillStatus();
        // Only codes 1 to 5 show a label; other codes clear the recycled view's earlier text.
        if (status > 0 && status < 6) {
            holder.setText(R.id.tv_waybill_status, statusLabels[status]);
        } else {
            holder.setText(R.id.tv_waybill_status, "");
        }

        // The consign time supplies both the day view and the time view.
        String dateTime = mData.get(position).getConsignorTime();
        if (dateTime != null) {
            // Expects "yyyy-MM-dd HH:mm...". substring(5) drops the year and dash, leaving
            // "MM-dd", and the first five time characters give "HH:mm". A null time clears
            // both.
            String[] mDateTime = dateTime.split(" ");
            holder.setText(R.id.tv_recordTm_td, mDateTime[0].substring(5));
            holder.setText(R.id.tv_recordTm_hm, mDateTime[1].substring(0, 5));
        } else {
            holder.setText(R.id.tv_recordTm_td, "");
            holder.setText(R.id.tv_recordTm_hm, "");
        }
    }
}
