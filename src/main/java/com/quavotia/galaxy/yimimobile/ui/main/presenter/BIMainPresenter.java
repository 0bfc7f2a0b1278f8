package com.quavotia.galaxy.yimimobile.ui.main.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Home screens (MainActivity, BIMainActivity): their work is done by the tabs and the web view, so
 * the presenter only holds the view.
 */
public class BIMainPresenter extends BasePresenter<Object> {
}
