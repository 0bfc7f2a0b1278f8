package com.quavotia.galaxy.yimimobile.ui.orderdeal.contract;

import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

/**
 * Accepting an order with a pickup driver.
 */
public interface AddSenderContract {

    interface View2 {
        void enableAccept();

        void onAcceptSuccess();
    }

    interface Presenter {
        void acceptOrder(OrderAcceptRequest request);
    }
}
