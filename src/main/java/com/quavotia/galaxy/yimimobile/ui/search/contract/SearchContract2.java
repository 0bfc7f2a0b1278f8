package com.quavotia.galaxy.yimimobile.ui.search.contract;

import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.QueryWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.SearchResponseBean;

import java.util.List;

/**
 * The waybill lists: the user's waybills from the server and the bills made on this device.
 */
public interface SearchContract2 {

    interface View2 {
        /** The bills that match the typed text. */
        void showBills(List<QueryWayBillBean> bills);

        void onLoadFinished(boolean isSuccessful);

        void onSearchResult(SearchResponseBean result);
    }

    interface Model {
        /** The bills saved (not drafts) on this device by the account of the company, newest first. */
        List<BillBean> queryHistory(String userAccount, String companyCode);

        /** Those of them whose number, sender or recipient (name or phone) contains the text. */
        List<BillBean> searchHistory(String userAccount, String companyCode, String text);
    }
}
