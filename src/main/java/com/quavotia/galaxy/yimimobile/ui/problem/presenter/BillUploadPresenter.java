package com.quavotia.galaxy.yimimobile.ui.problem.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Presenter of the problem-report screen; the form fragment has its own.
 */
public class BillUploadPresenter extends BasePresenter<Object> {
}
