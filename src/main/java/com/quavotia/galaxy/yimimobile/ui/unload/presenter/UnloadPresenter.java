/*
 * Sends the checked child waybills to the scan upload service and asks the server to undo scans,
 * reporting each outcome to the attached unload view through four callbacks. An undo is applied on
 * the device only after the server confirms it, by deleting the matching child scans through
 * LoadTaskModel, so a failed undo leaves both sides unchanged.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.CancleScanLoad;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.request.CancleScanLoadRequest;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.LoadScanPresenterHolder;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadContract;

import java.util.List;

/**
 * Child list: records the checked children as scans, or undoes the scan of one child.
 */
public class UnloadPresenter extends BasePresenter<UnloadContract.UnloadPresenterContract>
        implements UnloadContract.UnloadPresenterContract {

    /**
     * The presenter serves as its own model, so the contract's calls and their network callbacks
     * all stay in this class.
     */
    public UnloadPresenter() {
        model = this;
    }

    @Override
    public void uploadScan(List<ScanWaybill> waybills) {
        // The request body is built by the shared LoadScanPresenterHolder, which the unload scan
        // screen also uses for its uploads; the response body is not read, only success or
        // failure.
        post(UrlConfig.SCAN_UPLOAD, LoadScanPresenterHolder.uploadRequest(waybills), ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                // The null check skips the callback when no view is attached.
                if (view != null) {
                    ((UnloadContract.UnloadView) view).onUploadSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    ((UnloadContract.UnloadView) view).onUploadFailure();
                }
            }
        });
    }

    @Override
    public void cancelScan(final List<CancleScanLoad> records) {
        CancleScanLoadRequest request = new CancleScanLoadRequest();
        request.setRecords(records);
        post(UrlConfig.SCAN_CANCEL, request, ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                // The undone scans must not come back from the device at completion.
                for (CancleScanLoad record : records) {
                    new LoadTaskModel().deleteChildScans(record.getStowageNo(), record.getChildWaybillNo());
                }
                if (view != null) {
                    ((UnloadContract.UnloadView) view).onCancelSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    ((UnloadContract.UnloadView) view).onCancelFailure();
                }
            }
        });
    }
}
