package com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter;

import android.app.Activity;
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
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.common.OrderStatusFormatter;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.OrderDetail;
import com.quavotia.galaxy.yimimobile.ui.order.presenter.OrderSearchPresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderDetailsActivity;

public class OrderListAdapter extends BaseQuickAdapter {
    private int orderType;
    private Context context;

    public OrderListAdapter(Context context, int orderType) {
        super(R.layout.item_order_list);
        this.context = context;
        this.orderType = orderType;
    }

    protected void bindOrder(BaseViewHolder helper, final OrderDetail order) {
        helper.setText(R.id.order_num_text, String.valueOf(order.getOrderNo()));
        helper.setText(R.id.order_status, OrderStatusFormatter.format(order.getOrderStatus()));
        if (orderType == 0) {
            helper.setText(R.id.order_time, DateUtils.format(DateUtils.parse(order.getOrderDispatchTime(),
                    "yyyy-MM-dd HH:mm:ss"), "MM.dd HH:mm"));
        } else {
            helper.setText(R.id.order_time, DateUtils.format(DateUtils.parse(order.getOrderTime(),
                    "yyyy-MM-dd HH:mm:ss"), "MM.dd HH:mm"));
        }
        String channelTitle = "";
        switch (order.getOrderChannel()) {
            case 1:
                channelTitle = "PC";
                break;
            case 2:
                channelTitle = "PDA";
                break;
            case 3:
                channelTitle = "APP";
                break;
            case 4:
                channelTitle = "IOS";
                break;
            case 5:
                channelTitle = "调拨";
                break;
            case 6:
                channelTitle = "量收单";
                break;
            case 7:
                channelTitle = "菜鸟";
                break;
            case 8:
                channelTitle = "菜鸟自联";
                break;
            case 9:
                channelTitle = "京东";
                break;
            case 11:
                channelTitle = " 湖北官网";
                break;
            case 12:
                channelTitle = "湖北微信";
                break;
            case 13:
                channelTitle = "人民社";
                break;
            case 14:
                channelTitle = "呼叫中心";
                break;
            case 15:
                channelTitle = "大客户";
                break;
            case 16:
                channelTitle = "云集通";
                break;
            case 17:
                channelTitle = "慧聪网";
                break;
            case 18:
                channelTitle = "山东官网/微信";
                break;
            case 19:
                channelTitle = "官网";
                break;
            case 20:
                channelTitle = "微信";
                break;
            case 21:
                channelTitle = "车享家";
                break;
        }
        if (!StringUtils.isEmpty(channelTitle)) {
            helper.setText(R.id.channel, channelTitle);
        } else {
            helper.setText(R.id.channel, "");
        }
        helper.setText(R.id.name, order.getSender());
        helper.setText(R.id.phone, order.getSendPhone());
        helper.setText(R.id.address, order.getSenderAddress());
        helper.setText(R.id.goods, order.getConsignName());
        helper.setText(R.id.quntity, order.getQuantity() + "件");
        String orderWeight = order.getWeight() == null ? "0" : String.valueOf(order.getWeight());
        helper.setText(R.id.weight, orderWeight + "kg");
        String orderVolume = order.getVolume() == null ? "0" : String.valueOf(order.getVolume());
        helper.setText(R.id.volume, orderVolume + "m³");
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getOrderChannel() == 2) {
                    Intent intent = new Intent(context, NewBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", order.getOrderNo());
                    bundle.putString("channel", order.getOrderChannel() + "");
                    intent.putExtra("NewBillActivity", bundle);
                    ((Activity) context).startActivityForResult(intent, 0x100);
                } else {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderNo", order);
                    bundle.putInt("OrderType", orderType);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 0x100);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (OrderDetail) item);
    }

    public void removeOrder(String orderNo) {
        if (!StringUtils.isEmpty(orderNo)) {
            int size = getData().size();
            for (int i = 0; i < size; i++) {
                if (orderNo.equals(((OrderDetail) getData().get(i)).getOrderNo())) {
                    remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Shows the order's row as the server now holds it, e.g. with its status after billing or a
     * failed pickup. A row the server no longer finds stays as it is.
     */
    public void updateOrder(final String orderNo) {
        if (StringUtils.isEmpty(orderNo)) {
            return;
        }
        new OrderSearchPresenter().findOrder(orderNo, new BasePresenter.Callback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail order) {
                int size = getData().size();
                for (int i = 0; order != null && i < size; i++) {
                    if (orderNo.equals(((OrderDetail) getData().get(i)).getOrderNo())) {
                        remove(i);
                        addData(i, order);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * 刷新订单状态
     */
    public void refreshOrderStatus(String orderNo) {
        if (!StringUtils.isEmpty(orderNo)) {
            int size = getData().size();
            for (int i = 0; i < size; i++) {
                if (orderNo.equals(((OrderDetail) getData().get(i)).getOrderNo())) {
                    OrderDetail orderDetail = (OrderDetail) getData().get(i);
                    orderDetail.setOrderStatus(2);
                    remove(i);
                    addData(i, orderDetail);
                    break;
                }
            }
        }
    }
}
