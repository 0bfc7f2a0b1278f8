/*
 * Loads the collections list's two server lists and the details of checked waybills, and filters
 * lists already loaded on the device. Both list loads build their body with
 * PaymentPresenter.listQuery and answer through ListCallback, which tags the response 1 for
 * uncollected or 2 for received; PaymentPresenter tags the same two lists 2 and 3. Every view call
 * casts view to PaymentContract.PaymentView and is skipped when no view is attached, and every
 * failure shows its message as a toast.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.ReceivedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.UncollectedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections list: the uncollected (type 1) and received (type 2) lists, the details of the
 * checked waybills for printing, and the filter by waybill number.
 */
public class PaymentListPresenter extends BasePresenter<PaymentContract.PaymentModel> implements PaymentContract.PaymentModel {

    public PaymentListPresenter() {
        // The presenter is its own model, so calls made through model reach the methods below.
        model = this;
    }

    @Override
    public void loadUncollectedList(String waybillNo) {
        // Sends a null signer and 0 days; only the received list passes values of its own for
        // these two.
        post(UrlConfig.SIGN_UNCOLLECTED_LIST, PaymentPresenter.listQuery(waybillNo, null, 0),
                UncollectedListResponseBean.class, new ListCallback<UncollectedListResponseBean>(1));
    }

    @Override
    public void loadReceivedList(String waybillNo, String userCode, int days) {
        post(UrlConfig.SIGN_RECEIVED_LIST, PaymentPresenter.listQuery(waybillNo, userCode, days),
                ReceivedListResponseBean.class, new ListCallback<ReceivedListResponseBean>(2));
    }

    @Override
    public void printWaybills(String[] waybillNos) {
        Map<String, Object> body = new HashMap<>();
        // All numbers go under the key waybillNos as one array, so a single request covers every
        // checked waybill.
        body.put("waybillNos", waybillNos);
        post(UrlConfig.SIGN_WAYBILL_DETAILS, body, WayBillDetailsResponseBean.class, new Callback<WayBillDetailsResponseBean>() {
            @Override
            public void onSuccess(WayBillDetailsResponseBean response) {
                if (view != null) {
                    ((PaymentContract.PaymentView) view).onWayBillDetailsLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Copies the entries of both lists whose waybill number contains {@code keyword} into the
     * output lists and shows them.
     */
    public void filter(CharSequence keyword, List<DispatchSoonExtend> dispatchList, List<DispatchSoonExtend> dispatchOut,
                       List<PaymentListBean> paymentList, List<PaymentListBean> paymentOut) {
        // Matching is a plain case-sensitive substring test, and an empty keyword matches every
        // entry, so both lists are copied whole. Example: keyword "12" keeps waybill 8812 and
        // drops 8821. Matches are appended to the output lists, which are never cleared here, so
        // entries already in them stay.
        String text = keyword.toString();
        for (DispatchSoonExtend item : dispatchList) {
            if (StringUtils.toText(item.getWaybillNo()).contains(text)) {
                dispatchOut.add(item);
            }
        }
        for (PaymentListBean item : paymentList) {
            if (StringUtils.toText(item.getWaybillNo()).contains(text)) {
                paymentOut.add(item);
            }
        }
        // Both filtered lists go to the view in one call, even when one of them is empty.
        if (view != null) {
            ((PaymentContract.PaymentView) view).onPaymentListsLoaded(dispatchOut, paymentOut);
        }
    }

    /** Hands a list answer to the collections list as {@code type}. */
    private class ListCallback<T> implements Callback<T> {
        /**
         * Passed unchanged to onDataLoaded: 1 for the uncollected list, 2 for the received list.
         */
        private final int type;

        ListCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(T response) {
            if (view != null) {
                ((PaymentContract.PaymentView) view).onDataLoaded(response, type);
            }
        }

        @Override
        public void onFailure(String message) {
            // A failure also calls stopRefreshing on the view; success does not.
            ToastUtils.show(message);
            if (view != null) {
                ((PaymentContract.PaymentView) view).stopRefreshing();
            }
        }
    }
}
