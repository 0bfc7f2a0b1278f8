package com.quavotia.galaxy.yimimobile.ui.payment.contract;

/**
 * Collections detail screen: signs one waybill with its payment.
 */
public interface PaymentDetailsContract {

    interface PaymentView {
        void finishWithResult();

        void hideKeyboard();
    }
}
