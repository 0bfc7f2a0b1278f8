package com.quavotia.galaxy.yimimobile.ui.order.contract;

import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;

/**
 * Order search: the orders of a department by keyword, page by page.
 */
public interface OrderSearchContract {

    interface View2 {
        void showOrders(ResOrders.DataBean data);

        void hideRefresh();

        void disableLoadMore();
    }

    interface Presenter {
        void searchOrders(int page, String deptCode, String keyword);
    }
}
