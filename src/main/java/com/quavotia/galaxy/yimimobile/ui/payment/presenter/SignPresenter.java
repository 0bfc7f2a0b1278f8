package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

/**
 * Sign search: fetches the details of the checked waybills for their stub copies, as the sign list does.
 */
public class SignPresenter extends PaymentPresenter {
}
