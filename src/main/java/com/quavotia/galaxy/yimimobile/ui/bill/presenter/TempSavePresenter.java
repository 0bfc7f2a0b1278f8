package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Presenter of TempSaveActivity; the drafts are read from the local BillingDao, so it has no model.
 */
public class TempSavePresenter extends BasePresenter<Void> {
}
