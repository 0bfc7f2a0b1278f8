package com.quavotia.galaxy.yimimobile.ui.main.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Management tab: the page is loaded by the web view itself, so the presenter only holds the view.
 */
public class ManagementPresenter extends BasePresenter<Object> {
}
