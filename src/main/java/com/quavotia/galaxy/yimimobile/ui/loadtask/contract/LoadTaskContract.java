package com.quavotia.galaxy.yimimobile.ui.loadtask.contract;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.util.List;

/**
 * Load scan: a stowage's waybills, the upload of the local scans and the end of the load.
 */
public interface LoadTaskContract {

    interface LoadScanView {
        void showWaybills(List<QueryLoadScan> waybills);

        void hideLoading();

        /** The load is finished on the server. */
        void goCompleteActivity();

        /** The local scans reached the server. */
        void confirmScan();
    }

    interface LoadScanModel {
        void queryWaybills(String stowageNo);

        void uploadScanWaybills(List<ScanWaybill> waybills);

        void submitLoad(String stowageNo, int operTypeCode, String userCode);
    }
}
