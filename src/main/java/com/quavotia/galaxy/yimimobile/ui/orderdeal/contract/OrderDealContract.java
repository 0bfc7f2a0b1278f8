package com.quavotia.galaxy.yimimobile.ui.orderdeal.contract;

import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

/**
 * One order's details and the operation its status allows (confirming a pickup).
 */
public interface OrderDealContract {

    interface View2 {
        void enableAcceptButton();

        void onAcceptSuccess();
    }

    interface Model {
        void acceptOrder(OrderAcceptRequest request);
    }
}
