package com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.ChooseSenderContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.store.EmployeeStore;

/**
 * Choosing a pickup driver: the drivers saved on this device.
 */
public class ChooseSenderPresenter extends BasePresenter<Object> {

    public void loadSenders() {
        if (view != null) {
            ((ChooseSenderContract.View2) view).showSenders(new EmployeeStore().findAll());
        }
    }
}
