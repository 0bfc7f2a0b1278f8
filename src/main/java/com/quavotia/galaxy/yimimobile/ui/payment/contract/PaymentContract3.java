package com.quavotia.galaxy.yimimobile.ui.payment.contract;

/**
 * Sign list: the three lists arrive one after another (type 1 GiveMe, 2 NoGiveMe, 3 Received).
 */
public interface PaymentContract3 {

    interface View extends SignContract.View {
        void onDataLoaded(Object data, int type);

        void hideLoading();
    }
}
