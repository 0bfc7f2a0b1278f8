/*
 * Backs the waybill result screen with three server calls. loadWayBillDetails sends a waybill
 * number and passes the details to the view. The model's loadCoupon fetches the coupon for a
 * waybill and company. applyCancel sends the cancel application. Each callback casts the attached
 * view to BillResultContract.View2 and skips it when the view is gone. A successful cancel also
 * closes the shared cancel dialog before the view marks its result ready.
 */
package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.search.contract.BillResultContract;
import com.quavotia.galaxy.yimimobile.ui.search.dialog.WayBillCancelDialog;
import com.quavotia.galaxy.yimimobile.ui.search.model.request.CancelApplyRequestBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.CancelApplyResponse2Bean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.CouponResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * One waybill's result screen: loads the waybill and its coupon from the server and sends the
 * application to cancel it.
 */
public class BillResultPresenter extends BasePresenter<BillResultContract.Model> {

    public BillResultPresenter() {
        // The coupon and cancel calls are reached through the model field set here.
        model = new BillResultModel();
    }

    /** Loads the waybill with this (12-digit) number. */
    public void loadWayBillDetails(String waybillNo) {
        Map<String, Object> body = new HashMap<>();
        // The number goes in as a String here, while loadCoupon sends it as a Long.
        body.put("waybillNo", waybillNo);
        // Details go through post, while the model's two calls go through request. On failure the
        // view gets only hideLoading, after a toast of the message.
        post(UrlConfig.WAYBILL_DETAILS, body, WayBillDetailsResponseBean.class, new Callback<WayBillDetailsResponseBean>() {
            @Override
            public void onSuccess(WayBillDetailsResponseBean response) {
                if (view != null) {
                    ((BillResultContract.View2) view).onWayBillLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                if (view != null) {
                    ((BillResultContract.View2) view).hideLoading();
                }
            }
        });
    }

    class BillResultModel implements BillResultContract.Model {

        @Override
        public void loadCoupon(Long waybillNo, String compCode) {
            Map<String, Object> body = new HashMap<>();
            body.put("waybillNo", waybillNo);
            body.put("compCode", compCode);
            request(UrlConfig.WAYBILL_COUPON, body, CouponResponseBean.class, new Callback<CouponResponseBean>() {
                @Override
                public void onSuccess(CouponResponseBean response) {
                    // A reply whose success flag is false is dropped with no toast. The view then
                    // gets neither the coupon nor a hideLoading call.
                    if (view != null && response.isSuccess()) {
                        ((BillResultContract.View2) view).onCouponLoaded(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // No toast here: failure only stops the loading indicator.
                    if (view != null) {
                        ((BillResultContract.View2) view).hideLoading();
                    }
                }
            });
        }

        @Override
        public void applyCancel(CancelApplyRequestBean request) {
            // The caller's request bean is sent as the body unchanged.
            request(UrlConfig.WAYBILL_CANCEL_APPLY, request, CancelApplyResponse2Bean.class, new Callback<CancelApplyResponse2Bean>() {
                @Override
                public void onSuccess(CancelApplyResponse2Bean response) {
                    // An unsuccessful reply shows a fixed failure toast and returns early. The
                    // cancel dialog stays open and the view is not told.
                    if (!response.isSuccess()) {
                        ToastUtils.show("申请取消失败");
                        return;
                    }
                    ToastUtils.show("申请取消成功");
                    // The dialog is a shared instance, and it is dismissed even if the view has
                    // since been detached.
                    WayBillCancelDialog.getInstance().dismiss();
                    if (view != null) {
                        ((BillResultContract.View2) view).markResultReady();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A transport failure only toasts the message; the dialog stays open and
                    // markResultReady is not called.
                    ToastUtils.show(message);
                }
            });
        }
    }
}
