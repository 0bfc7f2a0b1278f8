package com.quavotia.galaxy.yimimobile.ui.payment.contract;

/**
 * Uncollected tab of the collections list; its data comes through the host's PaymentContract.
 */
public interface UncollectedContract {

    interface UncollectedView {
    }
}
