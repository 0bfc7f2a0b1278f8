package com.quavotia.galaxy.yimimobile.ui.qrcode.contract;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.util.List;

/**
 * Continuous scan of a load or unload: stored scans are uploaded in batches.
 */
public interface CaptureScanContract {

    interface CaptureScanView {
        /** The upload failed; the batch is tried again on the next pass. */
        void onRestartPreview();

        /** The batch was recorded by the server. */
        void onLoadSuccess(List<QueryLoadScan> dataList);
    }

    interface Model {
        void uploadScanData(List<ScanWaybill> waybills);
    }
}
