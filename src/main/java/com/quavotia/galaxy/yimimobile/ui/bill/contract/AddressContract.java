package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;

/**
 * Choosing one of the recipient's addresses (AddressActivity): the addresses come with the intent,
 * so the screen asks nothing of a model.
 */
public interface AddressContract {

    interface View extends BaseView.MvpView {
    }
}
