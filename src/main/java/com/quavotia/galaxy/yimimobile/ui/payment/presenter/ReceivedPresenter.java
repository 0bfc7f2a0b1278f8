package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Received tab; its requests go through the host's PaymentListPresenter.
 */
public class ReceivedPresenter extends BasePresenter<Object> {
}
