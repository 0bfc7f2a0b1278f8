package com.quavotia.galaxy.yimimobile.ui.payment.contract;

import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.DeliveryOperateDispatchDto;
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.PaymentOrderEntity;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentFeeBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentOrderNoBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Delivery sign-off: the collections list (PaymentView/PaymentModel), and the sign list and the
 * sign screen (View/Presenter).
 */
public interface PaymentContract {

    /** Collections list: type 1 uncollected, 2 received. */
    interface PaymentView extends SignContract.View {
        void onDataLoaded(Object data, int type);

        void onPaymentListsLoaded(List<DispatchSoonExtend> dispatchSoonExtends, List<PaymentListBean> paymentListBeans);

        void stopRefreshing();
    }

    interface PaymentModel {
        void loadUncollectedList(String waybillNo);

        void loadReceivedList(String waybillNo, String userCode, int days);

        void printWaybills(String[] waybillNos);
    }

    /** The sign screen. */
    interface View extends SignContract.View {
        PaymentOrderEntity buildPaymentOrder(PaymentFeeBean paymentFeeBean);

        void onOrderNoLoaded(PaymentOrderNoBean paymentOrderNoBean);

        void onSignSuccess();

        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        void loadGiveMeList(String waybillNo);

        void loadUncollectedList(String waybillNo);

        void loadReceivedList(String waybillNo, String userCode, int days);

        void queryWayBillDetails(String[] waybillNos);

        void queryWayBillDetail(String waybillNo);

        void signOutBound(DeliveryOperateDispatchDto dto);

        void signDispatch(DeliveryOperateDispatchDto dto);

        void fetchPaymentFee(BigDecimal amount, String compCode, int serviceType);
    }
}
