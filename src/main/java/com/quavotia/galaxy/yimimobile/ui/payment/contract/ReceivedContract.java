package com.quavotia.galaxy.yimimobile.ui.payment.contract;

/**
 * Received tab of the collections list; its data comes through the host's PaymentContract.
 */
public interface ReceivedContract {

    interface ReceivedView {
    }
}
