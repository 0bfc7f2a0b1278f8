package com.quavotia.galaxy.yimimobile.ui.search.contract;

/**
 * The waybill details tab; its data comes through the result screen (BillResultContract).
 */
public interface WayBillDetailsContract {

    interface View2 {
    }
}
