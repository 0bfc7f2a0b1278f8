package com.quavotia.galaxy.yimimobile.ui.main.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Home tab: the grid is local, so the presenter only holds the attached view.
 */
public class MainPresenter extends BasePresenter<Object> {
}
