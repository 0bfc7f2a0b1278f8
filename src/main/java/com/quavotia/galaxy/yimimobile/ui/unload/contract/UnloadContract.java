package com.quavotia.galaxy.yimimobile.ui.unload.contract;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.CancleScanLoad;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.util.List;

/**
 * Child list of a waybill: adds the checked unscanned children as scans, or undoes one scan.
 */
public interface UnloadContract {

    interface UnloadView {
        void onUploadSuccess();

        void onUploadFailure();

        void onCancelSuccess();

        void onCancelFailure();
    }

    interface UnloadPresenterContract {
        void uploadScan(List<ScanWaybill> waybills);

        void cancelScan(List<CancleScanLoad> records);
    }
}
