package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Uncollected tab; its requests go through the host's PaymentListPresenter.
 */
public class UncollectedPresenter extends BasePresenter<Object> {
}
