/*
 * Talks to the server for the delivery sign-off screens: the three sign lists, waybill details,
 * signing waybills out-bound or dispatched, and the fee and order of a quick payment. One
 * presenter serves several screens, so each call casts view to the contract it needs
 * (PaymentContract3.View for lists, SignContract.View for details, PaymentContract.View for
 * signing and payment), and the attached view must implement it. List loads share listQuery for
 * their body and listFailed for failures, tagging answers 1 give-me, 2 uncollected, 3 received. A
 * payment runs fetchPaymentFee, the view's buildPaymentOrder, placeOrder and then onOrderNoLoaded,
 * in that order.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract3;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.SignContract;
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.DeliveryOperateDispatchDto;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.GiveMeListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentFeeBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentOrderNoBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.ReceivedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.UncollectedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Delivery sign-off against the server: the sign list's three lists (answered as types 1, 2, 3),
 * waybill details, signing, and the fee and order of a quick payment.
 */
public class PaymentPresenter extends BasePresenter<PaymentContract.Presenter> implements PaymentContract.Presenter {

    public PaymentPresenter() {
        // The presenter is its own model, so calls made through model, including from the subclass
        // SignPresenter, reach these methods.
        model = this;
    }

    @Override
    public void loadGiveMeList(String waybillNo) {
        request(UrlConfig.SIGN_GIVE_ME_LIST, listQuery(waybillNo, null, 0), GiveMeListResponseBean.class,
                new Callback<GiveMeListResponseBean>() {
                    @Override
                    public void onSuccess(GiveMeListResponseBean response) {
                        // A response without data is handled as a failure with a fixed message
                        // through this callback's own onFailure, so it toasts and hides loading
                        // just like a network failure.
                        if (response.getData() == null) {
                            onFailure("派送列表加载失败");
                        } else if (view != null) {
                            ((PaymentContract3.View) view).onDataLoaded(response, 1);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        listFailed(message);
                    }
                });
    }

    @Override
    public void loadUncollectedList(String waybillNo) {
        // Same endpoint and body as the collections list, but tagged 2 here where
        // PaymentListPresenter uses 1.
        post(UrlConfig.SIGN_UNCOLLECTED_LIST, listQuery(waybillNo, null, 0), UncollectedListResponseBean.class,
                new ListCallback<UncollectedListResponseBean>(2));
    }

    @Override
    public void loadReceivedList(String waybillNo, String userCode, int days) {
        post(UrlConfig.SIGN_RECEIVED_LIST, listQuery(waybillNo, userCode, days), ReceivedListResponseBean.class,
                new ListCallback<ReceivedListResponseBean>(3));
    }

    @Override
    public void queryWayBillDetails(String[] waybillNos) {
        Map<String, Object> body = new HashMap<>();
        // A null array is sent as an empty one, so the body carries the key with an array value
        // either way.
        body.put("waybillNos", waybillNos == null ? new String[0] : waybillNos);
        post(UrlConfig.SIGN_WAYBILL_DETAILS, body, WayBillDetailsResponseBean.class, new Callback<WayBillDetailsResponseBean>() {
            @Override
            public void onSuccess(WayBillDetailsResponseBean response) {
                if (view != null) {
                    ((SignContract.View) view).onWayBillDetailsLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void queryWayBillDetail(String waybillNo) {
        // A single number is wrapped in a one-element array and goes through the same request and
        // callback as a batch.
        queryWayBillDetails(new String[]{waybillNo});
    }

    @Override
    public void signOutBound(DeliveryOperateDispatchDto dto) {
        // Out-bound and dispatch signing share sign and differ only in the endpoint.
        sign(UrlConfig.SIGN_OUT_BOUND, dto);
    }

    @Override
    public void signDispatch(DeliveryOperateDispatchDto dto) {
        sign(UrlConfig.SIGN_DISPATCH, dto);
    }

    /**
     * Asks the fee of a quick payment of {@code amount}; the screen builds the order from it, which
     * is then placed to get its number.
     */
    @Override
    public void fetchPaymentFee(BigDecimal amount, String compCode, int serviceType) {
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("compCode", compCode);
        body.put("serviceType", serviceType);
        request(UrlConfig.PAYMENT_FEE, body, PaymentFeeBean.class, new Callback<PaymentFeeBean>() {
            @Override
            public void onSuccess(PaymentFeeBean response) {
                // The fee counts only when the success flag is set and the data is present and
                // non-empty; anything else goes to onFailure with a fixed message and no order is
                // placed.
                if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
                    onFailure("手续费获取失败");
                } else if (view != null) {
                    // The view turns the fee response into the order body; with no view attached
                    // the chain stops here and no order is placed.
                    placeOrder(((PaymentContract.View) view).buildPaymentOrder(response));
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Second step of fetchPaymentFee, called only from its success branch.
     */
    private void placeOrder(Object order) {
        request(UrlConfig.PAYMENT_ORDER, order, PaymentOrderNoBean.class, new Callback<PaymentOrderNoBean>() {
            @Override
            public void onSuccess(PaymentOrderNoBean response) {
                // Same acceptance rule as the fee: success flag plus non-empty data, otherwise a
                // fixed failure message and no order number reaches the view.
                if (!response.getSuccess() || response.getData() == null || response.getData().isEmpty()) {
                    onFailure("支付订单创建失败");
                } else if (view != null) {
                    ((PaymentContract.View) view).onOrderNoLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void sign(String path, DeliveryOperateDispatchDto dto) {
        // Progress shows before the request; success hands over to onSignSuccess without hiding it
        // here, while failure hides it.
        if (view != null) {
            ((PaymentContract.View) view).showProgress();
        }
        post(path, dto, ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                // The ResModel body is not inspected; reaching onSuccess counts as signed.
                if (view != null) {
                    ((PaymentContract.View) view).onSignSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                if (view != null) {
                    ((PaymentContract.View) view).hideProgress();
                }
            }
        });
    }

    /** The body of a list query: a waybill number filter (may be empty), the signer and a day range. */
    static Map<String, Object> listQuery(String waybillNo, String userCode, int days) {
        // HashMap accepts null values, so a null filter or signer goes into the body as a null
        // entry. Example: the give-me and uncollected lists send listQuery(waybillNo, null, 0);
        // only the received list passes its own signer and day range. Static and package-private
        // so PaymentListPresenter builds identical bodies.
        Map<String, Object> body = new HashMap<>();
        body.put("waybillNo", waybillNo);
        body.put("userCode", userCode);
        body.put("days", days);
        return body;
    }

    /**
     * Shared failure path of all three lists: toast, then hideLoading on the sign list view when
     * one is attached.
     */
    private void listFailed(String message) {
        ToastUtils.show(message);
        if (view != null) {
            ((PaymentContract3.View) view).hideLoading();
        }
    }

    /** Hands a list answer to the sign list as {@code type}. */
    private class ListCallback<T> implements Callback<T> {
        /**
         * 2 for uncollected, 3 for received; type 1 is sent by loadGiveMeList's own callback.
         */
        private final int type;

        ListCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(T response) {
            if (view != null) {
                ((PaymentContract3.View) view).onDataLoaded(response, type);
            }
        }

        @Override
        public void onFailure(String message) {
            listFailed(message);
        }
    }
}
