package com.quavotia.galaxy.yimimobile.ui.statistics.contract;

import com.quavotia.galaxy.yimimobile.ui.statistics.model.request.StatisticsRequestBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.InBillResponseBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.SignBillResponseBean;

/**
 * Statistics: totals of the waybills entered and of the waybills signed for, over a date range,
 * for the department or one employee.
 */
public interface StatisticsContract {

    interface StatisticsView {
        void showInBillStats(InBillResponseBean inBillResponseBean);

        void showSignBillStats(SignBillResponseBean signBillResponseBean);

        /** A date (yyyy-MM-dd) for the start field (selector "0") or the end field (any other). */
        void onDateSet(String date, String selector);

        /** Ends the loading state (the loading dialog). */
        void showLoading();
    }

    interface StatisticsModel {
        void queryInBill(StatisticsRequestBean requestBean);

        void querySignBill(StatisticsRequestBean requestBean);
    }
}
