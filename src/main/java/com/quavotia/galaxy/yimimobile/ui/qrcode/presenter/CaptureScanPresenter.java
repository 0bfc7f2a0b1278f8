/*
 * Sends a batch of stored scans to the scan upload address and reports the outcome to the attached
 * view. The request body is built by the load scan screen's helper. Success hands the view an
 * empty list, not data read from the response. Failure logs the message and asks the view to
 * restart its preview. Both callbacks cast the view to CaptureScanContract.CaptureScanView, so any
 * attached view must implement it.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.LoadScanPresenterHolder;
import com.quavotia.galaxy.yimimobile.ui.qrcode.contract.CaptureScanContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the scans of the continuous scan screen, as the load scan screen does.
 */
public class CaptureScanPresenter extends BasePresenter<CaptureScanContract.Model> {

    public CaptureScanPresenter() {
        // The upload is reached through the model field set here.
        model = new CaptureScanModel();
    }

    class CaptureScanModel implements CaptureScanContract.Model {

        @Override
        public void uploadScanData(List<ScanWaybill> waybills) {
            // The body comes from LoadScanPresenterHolder.uploadRequest, so it has the same shape
            // as the load scan screen's upload. The answer is read only as a plain ResModel.
            post(UrlConfig.SCAN_UPLOAD, LoadScanPresenterHolder.uploadRequest(waybills), ResModel.class, new Callback<ResModel>() {
                @Override
                public void onSuccess(ResModel response) {
                    // The view may be gone by the time the answer arrives. The empty list means
                    // this path never returns scan records.
                    if (view != null) {
                        ((CaptureScanContract.CaptureScanView) view).onLoadSuccess(new ArrayList<QueryLoadScan>());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The message is only logged, not shown to the user.
                    LogUtils.d("CaptureScanPresenter", message);
                    if (view != null) {
                        ((CaptureScanContract.CaptureScanView) view).onRestartPreview();
                    }
                }
            });
        }
    }
}
