package com.quavotia.galaxy.yimimobile.ui.search.contract;

import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;

/**
 * Reprinting a waybill's labels; the storage of its destination goes on the labels.
 */
public interface RePrintContract {

    interface View2 {
        void onStorageLoaded(ResStorage resStorage);
    }

    interface Model {
        void loadStorage(String destZoneCode, String routeCode);
    }
}
