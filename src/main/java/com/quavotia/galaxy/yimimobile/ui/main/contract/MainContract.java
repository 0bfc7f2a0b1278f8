package com.quavotia.galaxy.yimimobile.ui.main.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;

/**
 * Home tab: the banner and the feature grid.
 */
public interface MainContract {

    interface MainView extends BaseView.MvpView {
    }
}
