/*
 * Renders each order from resource format strings and sends a tap on a row to the bill screen. The
 * format strings are loaded once in the constructor. convert casts each item to OrderDetail, and
 * bindOrder fills the row's text views, writing "0" for missing weight, volume or collection
 * amount. It then sets a click listener that starts BillActivity for a result with request code
 * 256.
 */
package com.quavotia.galaxy.yimimobile.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.BillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.OrderDetail;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter.OrderListAdapter;

/**
 * Binds one OrderDetail per row and opens BillActivity when a row is tapped. It is the order list
 * adapter (paging, removeOrder, refreshOrderStatus) with its own row layout and bill screen.
 */
public class SearchOrderAdapter extends OrderListAdapter {
    private Context context;
    private String siteFormat;
    private String goodsFormat;
    private String senderFormat;
    private String consigneeFormat;
    private String orderTimeFormat;
    private String orderNoFormat;
    private String channelOneLabel;
    private String channelTwoLabel;

    public SearchOrderAdapter(Context context) {
        super(context, 1);
        // Set after the super constructor returns, so it overrides whatever layout the parent
        // chose and rows use item_search_order.
        mLayoutResId = R.layout.item_search_order;
        // Must be an Activity, because the row click casts it to start BillActivity for a result.
        this.context = context;
        siteFormat = context.getString(R.string.search_order_site);
        goodsFormat = context.getString(R.string.search_order_goods);
        senderFormat = context.getString(R.string.search_order_sender);
        consigneeFormat = context.getString(R.string.search_order_consignee);
        orderTimeFormat = context.getString(R.string.search_order_time);
        orderNoFormat = context.getString(R.string.search_order_no);
        channelOneLabel = "PC";
        channelTwoLabel = "PDA";
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an OrderDetail; any other type throws ClassCastException here.
        bindOrder(helper, (OrderDetail) item);
    }

    /**
     * The arguments passed to each format string must match its placeholders in order. For
     * example, goodsFormat receives the name, weight, weight unit, volume and volume unit, so a
     * null weight shows as "0" followed by the unit.
     */
    protected void bindOrder(BaseViewHolder helper, OrderDetail orderDetail) {
        // 绑定目的地和件数
        helper.setText(R.id.tv_site, String.format(siteFormat, orderDetail.getDestZone(), String.valueOf(orderDetail.getQuantity())));

        // 绑定订单渠道类型
        switch (orderDetail.getOrderChannel()) {
            case 1:
                helper.setText(R.id.tv_channel, channelOneLabel);
                break;
            case 2:
                helper.setText(R.id.tv_channel, channelTwoLabel);
                break;
            // 如果渠道是未匹配的,用占位符替代
            default:
                helper.setText(R.id.tv_channel, " - ");
                break;
        }

        // 绑定货品名称、重量和体积
        helper.setText(R.id.tv_goods_name, String.format(goodsFormat,
                orderDetail.getConsignName(),
                (orderDetail.getWeight() == null ? "0" : orderDetail.getWeight().toString()),
                context.getString(R.string.weight_unit),
                (orderDetail.getVolume() == null ? "0" : orderDetail.getVolume().toString()),
                context.getString(R.string.volume_unit)
        ));

        // 绑定收件人
        helper.setText(R.id.tv_consignee, String.format(consigneeFormat, orderDetail.getConsignee(), orderDetail.getConsigneePhone()));
        // 绑定寄件人
        helper.setText(R.id.tv_sender, String.format(senderFormat, orderDetail.getSender(), orderDetail.getSendPhone()));

        // 下单时间和代收货款
        helper.setText(R.id.tv_order_time, String.format(orderTimeFormat,
                orderDetail.getOrderTime(),
                (orderDetail.getCollectGoodsAmount() == null ? "0" : orderDetail.getCollectGoodsAmount().toString())));

        helper.setText(R.id.tv_order_no, String.format(orderNoFormat, orderDetail.getOrderNo()));

        // A new listener is set on every bind, so a recycled row always opens the order it
        // currently shows.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开 BillActivity 并等待结果
                Intent intentToBill = new Intent(v.getContext(), BillActivity.class);
                Bundle bundleData = new Bundle();
                // Both values go into a Bundle stored under the "BillActivity" extra, with the
                // channel as text, so channel 2 is sent as "2".
                bundleData.putString("orderNo", orderDetail.getOrderNo());
                bundleData.putString("channel", String.valueOf(orderDetail.getOrderChannel()));
                intentToBill.putExtra("BillActivity", bundleData);
                ((Activity) context).startActivityForResult(intentToBill, 256);
            }
        });
    }
}
