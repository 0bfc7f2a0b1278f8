package com.quavotia.galaxy.yimimobile.ui.orderdeal.contract;

import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

/**
 * Refusing an order or recording a failed pickup, with a reason.
 */
public interface OrderRefusedContract {

    interface OrderRefusedViewContract {
        void enableCommitButton();

        void onCommitSuccess();
    }

    interface OrderRefusedPresenterContract {
        /** orderType 0 refuses (operType 11), any other records a pickup failure (operType 6). */
        void commitOrder(OrderAcceptRequest request, int orderType);
    }
}
