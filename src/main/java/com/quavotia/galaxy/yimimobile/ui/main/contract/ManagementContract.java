package com.quavotia.galaxy.yimimobile.ui.main.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;

/**
 * Management tab: the management web page.
 */
public interface ManagementContract {

    interface ManagementView extends BaseView.MvpView {
    }
}
