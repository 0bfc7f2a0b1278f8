/*
 * Backs the load scan screen with three server calls: listing a stowage's waybills, uploading
 * scanned waybill records, and finishing the load or unload of a stowage. The presenter is its own
 * model, so the screen reaches these calls through the model. Each answer goes back to the view
 * only while one is attached. All three failures share one path that shows the server's message
 * and hides the loading indicator. The two static builders put together the request bodies for the
 * upload and finish calls.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.loadtask.contract.LoadTaskContract;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.request.FinishTaskUploadRequest;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.request.LoadScanRequest;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.request.LoadUploadRequest;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanCompleteResponse;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Load scan: a stowage's waybills, the upload of scans and the end of the load (or unload).
 */
public class LoadScanPresenterHolder extends BasePresenter<LoadTaskContract.LoadScanModel> implements LoadTaskContract.LoadScanModel {

    /**
     * Sets itself as the model, so calls made through the model land on the methods below of this
     * same object.
     */
    public LoadScanPresenterHolder() {
        model = this;
    }

    @Override
    public void queryWaybills(String stowageNo) {
        LoadScanRequest request = new LoadScanRequest();
        request.setStowageNo(stowageNo);
        post(UrlConfig.LOAD_SCAN_LIST, request, LoadScanResponse.class, new Callback<LoadScanResponse>() {
            @Override
            public void onSuccess(LoadScanResponse response) {
                // A null data list is turned into an empty one, so the view always gets a list to
                // show.
                if (view != null) {
                    ((LoadTaskContract.LoadScanView) view).showWaybills(response.getData() == null
                            ? new ArrayList<QueryLoadScan>() : response.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                failed(message);
            }
        });
    }

    @Override
    public void uploadScanWaybills(List<ScanWaybill> waybills) {
        // On success the view only learns that the upload went through; nothing in the response
        // body is read.
        post(UrlConfig.SCAN_UPLOAD, uploadRequest(waybills), ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                if (view != null) {
                    ((LoadTaskContract.LoadScanView) view).confirmScan();
                }
            }

            @Override
            public void onFailure(String message) {
                failed(message);
            }
        });
    }

    @Override
    public void submitLoad(String stowageNo, int operTypeCode, String userCode) {
        // The view moves on to the completion screen only after the server accepts the finish; on
        // failure goCompleteActivity is not called.
        post(UrlConfig.SCAN_FINISH, finishRequest(stowageNo, operTypeCode, userCode), LoadScanCompleteResponse.class,
                new Callback<LoadScanCompleteResponse>() {
                    @Override
                    public void onSuccess(LoadScanCompleteResponse response) {
                        if (view != null) {
                            ((LoadTaskContract.LoadScanView) view).goCompleteActivity();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message);
                    }
                });
    }

    /**
     * Shared by all three calls: the toast shows even when no view is attached, while hiding the
     * loading indicator needs the view.
     */
    private void failed(String message) {
        ToastUtils.show(message);
        if (view != null) {
            ((LoadTaskContract.LoadScanView) view).hideLoading();
        }
    }

    /** The scan records to upload. */
    public static LoadUploadRequest uploadRequest(List<ScanWaybill> waybills) {
        LoadUploadRequest request = new LoadUploadRequest();
        request.setRecords(waybills);
        return request;
    }

    /** Ends the load (operTypeCode 1) or unload (2) of one stowage by this user. */
    public static FinishTaskUploadRequest finishRequest(String stowageNo, int operTypeCode, String userCode) {
        FinishTaskUploadRequest request = new FinishTaskUploadRequest();
        request.setOperEmpCode(userCode);
        request.setOperTypeCode(operTypeCode);
        // The single stowage number is wrapped in a one-element list, which
        // Collections.singletonList makes immutable.
        request.setStowageNos(Collections.singletonList(stowageNo));
        return request;
    }
}
