package com.quavotia.galaxy.yimimobile.ui.payment.contract;

import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

/**
 * Sign search: the details of the checked waybills come back for printing their stub copies.
 */
public interface SignContract {

    interface View {
        void onWayBillDetailsLoaded(WayBillDetailsResponseBean result);
    }
}
