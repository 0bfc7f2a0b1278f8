/*
 * Serves the route event detail view. The constructor stores the context and attaches the view.
 * callDeptPhone asks the server about the event's operating department and hands its contact phone
 * to the view's callPhone. A reply without a data block reaches the view as a null phone. A failed
 * request only toasts.
 */
package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import android.content.Context;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.search.contract.LogisticContract;
import com.quavotia.galaxy.yimimobile.ui.search.model.RoutesBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.DeptInfoResponseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A route event's department: asks the server for its contact phone and offers to call it.
 */
public class RoutesPresenter extends BasePresenter<Object> {

    private final Context context;

    public RoutesPresenter(LogisticContract.DetailsView detailsView, Context context) {
        this.context = context;
        // The view is attached here, so callDeptPhone works without a separate attach call.
        attachView(detailsView);
    }

    public Context getContext() {
        return context;
    }

    /** Looks up the phone of the department that handled the event, then calls the view. */
    public void callDeptPhone(RoutesBean route) {
        Map<String, Object> body = new HashMap<>();
        // Only the event's operating department code is sent; a null code is still put in the
        // body.
        body.put("deptCode", route.getOperDeptCode());
        request(UrlConfig.DEPARTMENT_INFO, body, DeptInfoResponseBean.class, new Callback<DeptInfoResponseBean>() {
            @Override
            public void onSuccess(DeptInfoResponseBean response) {
                if (view != null) {
                    ((LogisticContract.DetailsView) view).callPhone(
                            response.getData() == null ? null : response.getData().getContactPhone());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
