package com.quavotia.galaxy.yimimobile.ui.setting.contract;

import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.util.List;

/**
 * A bill made on this device: its details from the local tables and uploading it again.
 */
public interface BillHistoryContract {

    interface BillDetailView {
        /** No local bill has the number. */
        void showQueryFailure();

        void showBillDetail(BillBean bill, List<ExpandBean> expands);

        /** The bill was uploaded again. */
        void showReprintSuccess();
    }

    interface BillHistoryInteractor {
        void queryBillHistory(String billNo);

        void reuploadBill(String billNo);
    }
}
