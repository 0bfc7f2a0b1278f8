package com.quavotia.galaxy.yimimobile.ui.unload.contract;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanResponse;

import java.util.List;

/**
 * Unload scan: the task's waybills, the upload of the local scans and the end of the unload.
 */
public interface UnloadScanContract {

    interface View {
        /** The unload is finished on the server. */
        void navigateToComplete();

        void onScanLoaded(LoadScanResponse loadScanResponse);

        /** The local scans reached the server. */
        void cacheAndReload();

        void onLoadFailed();
    }

    interface Model {
        void queryLoadScan(QueryLoadTask task);

        /** Finishes the unload (operTypeCode 2) of the stowage. */
        void queryUnloadScanList(String stowageNo, int operTypeCode, String userCode);

        void submitWaybills(List<ScanWaybill> waybills);
    }
}
