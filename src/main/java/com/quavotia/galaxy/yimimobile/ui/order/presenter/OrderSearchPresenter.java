/*
 * Queries the server's order search for a department, either as a page of results for the search
 * screen or as a lookup of one order by its exact number. Both build the same request body: a page
 * number, the fixed page size PAGE_SIZE, the department code and a keyword. Search results go to
 * the attached view. The lookup hands its answer to the caller's callback whether or not a view is
 * attached.
 */
package com.quavotia.galaxy.yimimobile.ui.order.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.order.contract.OrderSearchContract;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.OrderDetail;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;

import java.util.HashMap;
import java.util.Map;

/**
 * Order search: asks the server for one page of a department's orders matching a keyword.
 */
public class OrderSearchPresenter extends BasePresenter<OrderSearchContract.Presenter> {

    /** Orders per page. */
    public static final int PAGE_SIZE = 10;

    public OrderSearchPresenter() {
        model = new OrderSearchModel();
    }

    /**
     * E.g. page 2, department "D" and keyword "x" give currentPage 2, pageSize 10, deptCode "D"
     * and keyword "x".
     */
    private static Map<String, Object> query(int page, String deptCode, String keyword) {
        Map<String, Object> body = new HashMap<>();
        body.put("currentPage", page);
        body.put("pageSize", PAGE_SIZE);
        body.put("deptCode", deptCode);
        body.put("keyword", keyword);
        return body;
    }

    /**
     * The order with this number, as the server now holds it, among the user's department's orders;
     * null when the server finds none.
     */
    public void findOrder(final String orderNo, final Callback<OrderDetail> callback) {
        // The department comes from the saved login, or an empty string when none is stored. Only
        // page 1 is requested, so a match beyond the first PAGE_SIZE results is not seen.
        String deptCode = new SharedPrefs.Builder().name("user").build(YmApp.getAppContext())
                .getString("department_code", "");
        post(UrlConfig.ORDER_SEARCH, query(1, deptCode, orderNo), ResOrders.class, new Callback<ResOrders>() {
            @Override
            public void onSuccess(ResOrders response) {
                OrderDetail found = null;
                if (response.getData() != null && response.getData().getRecords() != null) {
                    for (OrderDetail order : response.getData().getRecords()) {
                        // Only an exact number match counts, because the keyword search can return
                        // other orders. E.g. searching "A1" may return A1 and A10, and only A1 is
                        // kept. With several equal numbers the last one wins.
                        if (orderNo.equals(order.getOrderNo())) {
                            found = order;
                        }
                    }
                }
                callback.onSuccess(found);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    class OrderSearchModel implements OrderSearchContract.Presenter {

        @Override
        public void searchOrders(int page, String deptCode, String keyword) {
            post(UrlConfig.ORDER_SEARCH, query(page, deptCode, keyword), ResOrders.class, new Callback<ResOrders>() {
                @Override
                public void onSuccess(ResOrders response) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    if (view == null) {
                        return;
                    }
                    OrderSearchContract.View2 orderView = (OrderSearchContract.View2) view;
                    orderView.hideRefresh();
                    // A response without data is taken as the end of the list, and further loading
                    // is switched off.
                    if (response.getData() != null) {
                        orderView.showOrders(response.getData());
                    } else {
                        orderView.disableLoadMore();
                    }
                }

                @Override
                public void onFailure(String message) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    // A failure also switches off loading more, besides ending the refresh.
                    ToastUtils.show(message);
                    if (view != null) {
                        ((OrderSearchContract.View2) view).hideRefresh();
                        ((OrderSearchContract.View2) view).disableLoadMore();
                    }
                }
            });
        }
    }
}
