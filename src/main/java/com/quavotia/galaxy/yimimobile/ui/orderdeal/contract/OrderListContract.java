package com.quavotia.galaxy.yimimobile.ui.orderdeal.contract;

import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;

/**
 * Orders awaiting acceptance in a time window, page by page.
 */
public interface OrderListContract {

    interface OrderListViewContract {
        void hideRefreshing();

        void showOrderList(ResOrders orderList);

        void disableLoadMore();
    }

    interface OrderListPresenterContract {
        /** Times as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in the device's time zone. */
        void loadOrderList(int page, String startTime, String endTime);
    }
}
