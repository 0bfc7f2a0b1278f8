/*
 * Loads a waybill's tracking screen with two independent posts. getLogisticDetails asks for the
 * route events of one waybill under the tracking scene, and getWaybillExtend asks for the
 * waybill's details. Each success goes to the attached LogisticDetailsView. Both failures share
 * fail, which toasts, dismisses the app-wide loading dialog and stops the refresh with the
 * message. The two calls are not chained here, so the caller decides their order.
 */
package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract;
import com.quavotia.galaxy.yimimobile.ui.search.model.request.RoutesRequestBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.LogisticDetailsResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracking a waybill: its route events, then the waybill itself (piece count and route).
 */
public class LogisticDetailsPresenter extends BasePresenter<Object> {

    /** The track scene of the app's waybill tracking. */
    static final String TRACK_SCENE = "1";

    public void getLogisticDetails(String waybillNo) {
        RoutesRequestBean body = new RoutesRequestBean();
        body.setTrackScene(TRACK_SCENE);
        // The request carries a one-element list, so each call tracks exactly one waybill.
        body.setWaybillNos(Collections.singletonList(waybillNo));
        post(UrlConfig.WAYBILL_ROUTES, body, LogisticDetailsResponseBean.class, new Callback<LogisticDetailsResponseBean>() {
            @Override
            public void onSuccess(LogisticDetailsResponseBean response) {
                // The null error tells stopRefreshing that the request ended without failure. The
                // spinner stops before the events are shown.
                if (view != null) {
                    ((SearchContract.LogisticDetailsView) view).stopRefreshing(null);
                    ((SearchContract.LogisticDetailsView) view).showLogisticDetails(response);
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }

    public void getWaybillExtend(String waybillNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("waybillNo", waybillNo);
        post(UrlConfig.WAYBILL_DETAILS, body, WayBillDetailsResponseBean.class, new Callback<WayBillDetailsResponseBean>() {
            @Override
            public void onSuccess(WayBillDetailsResponseBean response) {
                // This success does not stop the refresh; only the routes call or a failure does.
                if (view != null) {
                    ((SearchContract.LogisticDetailsView) view).showWaybillExtend(response);
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }

    /**
     * Shared by both requests, so either failing ends the spinner with its own message. The
     * loading dialog is dismissed through the application context even when no view is attached.
     */
    private void fail(String message) {
        ToastUtils.show(message);
        LoadingDialog.dismiss(YmApp.getAppContext());
        if (view != null) {
            ((SearchContract.LogisticDetailsView) view).stopRefreshing(message);
        }
    }
}
