package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;

/**
 * The list of draft bills (TempSaveActivity): the drafts are read from the local BillingDao, so the
 * screen asks nothing of a model.
 */
public interface TempSaveContract {

    interface View extends BaseView.MvpView {
    }
}
