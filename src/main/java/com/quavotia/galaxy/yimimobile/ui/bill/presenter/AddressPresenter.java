package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Presenter of AddressActivity; the addresses come with the intent, so it has no model.
 */
public class AddressPresenter extends BasePresenter<Void> {
}
