package com.quavotia.galaxy.yimimobile.ui.order.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.order.contract.OrderSearchContract;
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

    class OrderSearchModel implements OrderSearchContract.Presenter {

        @Override
        public void searchOrders(int page, String deptCode, String keyword) {
            Map<String, Object> body = new HashMap<>();
            body.put("currentPage", page);
            body.put("pageSize", PAGE_SIZE);
            body.put("deptCode", deptCode);
            body.put("keyword", keyword);
            post(UrlConfig.ORDER_SEARCH, body, ResOrders.class, new Callback<ResOrders>() {
                @Override
                public void onSuccess(ResOrders response) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    if (view == null) {
                        return;
                    }
                    OrderSearchContract.View2 orderView = (OrderSearchContract.View2) view;
                    orderView.hideRefresh();
                    if (response.getData() != null) {
                        orderView.showOrders(response.getData());
                    } else {
                        orderView.disableLoadMore();
                    }
                }

                @Override
                public void onFailure(String message) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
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
