package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * The waybill details tab; its waybill, coupon and cancel requests go through BillResultPresenter
 * of the result screen.
 */
public class WayBillDetailsPresenter extends BasePresenter<Object> {
}
