package com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderListContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders awaiting acceptance: asks the server for one page of the user's department's orders
 * dispatched in a time window.
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListPresenterContract> {

    /** Orders per page. */
    public static final int PAGE_SIZE = 10;

    public OrderListPresenter() {
        model = new OrderListModel();
    }

    class OrderListModel implements OrderListContract.OrderListPresenterContract {

        @Override
        public void loadOrderList(int page, String startTime, String endTime) {
            SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(YmApp.getAppContext());
            Map<String, Object> body = new HashMap<>();
            body.put("currentPage", page);
            body.put("pageSize", PAGE_SIZE);
            body.put("startTime", startTime);
            body.put("endTime", endTime);
            body.put("deptCode", prefs.getString("department_code", ""));
            body.put("userCode", prefs.getString("user_code", ""));
            post(UrlConfig.ORDER_LIST, body, ResOrders.class, new Callback<ResOrders>() {
                @Override
                public void onSuccess(ResOrders response) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    if (view == null) {
                        return;
                    }
                    OrderListContract.OrderListViewContract listView = (OrderListContract.OrderListViewContract) view;
                    listView.hideRefreshing();
                    if (response.getData() != null) {
                        listView.showOrderList(response);
                    } else {
                        listView.disableLoadMore();
                    }
                }

                @Override
                public void onFailure(String message) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    ToastUtils.show(message);
                    if (view != null) {
                        ((OrderListContract.OrderListViewContract) view).hideRefreshing();
                        ((OrderListContract.OrderListViewContract) view).disableLoadMore();
                    }
                }
            });
        }
    }
}
