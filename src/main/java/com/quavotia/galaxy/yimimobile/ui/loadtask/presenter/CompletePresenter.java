package com.quavotia.galaxy.yimimobile.ui.loadtask.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Summary of a finished load or unload: shows what the scan screen handed over.
 */
public class CompletePresenter extends BasePresenter<Object> {
}
