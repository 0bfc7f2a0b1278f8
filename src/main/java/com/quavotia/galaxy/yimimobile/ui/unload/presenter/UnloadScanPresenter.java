/*
 * Drives the unload scan screen through three server calls: loading the scanned waybills of one
 * stowage, uploading new scans, and posting the finish request that ends the unload. Each success
 * hands the view its next step (show the list, cache and reload, or go to the completion screen),
 * and every failure goes through one shared handler that toasts the server message and tells the
 * view the load failed.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanCompleteResponse;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanResponse;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.LoadScanPresenterHolder;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadScanContract;
import com.quavotia.galaxy.yimimobile.ui.unload.model.request.QueryUnloadDetailRequest;

import java.util.Collections;
import java.util.List;

/**
 * Unload scan: the task's waybills, the upload of the scans and the end of the unload.
 */
public class UnloadScanPresenter extends BasePresenter<UnloadScanContract.Model> implements UnloadScanContract.Model {

    public UnloadScanPresenter() {
        model = this;
    }

    @Override
    public void queryLoadScan(QueryLoadTask task) {
        QueryUnloadDetailRequest request = new QueryUnloadDetailRequest();
        // The detail request takes a list of stowage numbers; the screen works on one task, so the
        // list holds just that task's number.
        request.setStowageNos(Collections.singletonList(task.getStowageNo()));
        post(UrlConfig.UNLOAD_SCAN_LIST, request, LoadScanResponse.class, new Callback<LoadScanResponse>() {
            @Override
            public void onSuccess(LoadScanResponse response) {
                // The loading dialog is closed here, before the view gets the response.
                LoadingDialog.dismiss(YmApp.getAppContext());
                if (view != null) {
                    ((UnloadScanContract.View) view).onScanLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                failed(message);
            }
        });
    }

    @Override
    public void queryUnloadScanList(String stowageNo, int operTypeCode, String userCode) {
        // Posts the finish request built by LoadScanPresenterHolder from the stowage, operation
        // type and user code; success alone, without reading the response, moves the view to the
        // completion screen.
        post(UrlConfig.SCAN_FINISH, LoadScanPresenterHolder.finishRequest(stowageNo, operTypeCode, userCode),
                LoadScanCompleteResponse.class, new Callback<LoadScanCompleteResponse>() {
                    @Override
                    public void onSuccess(LoadScanCompleteResponse response) {
                        if (view != null) {
                            ((UnloadScanContract.View) view).navigateToComplete();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message);
                    }
                });
    }

    @Override
    public void submitWaybills(List<ScanWaybill> waybills) {
        post(UrlConfig.SCAN_UPLOAD, LoadScanPresenterHolder.uploadRequest(waybills), ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                // On success the view is asked to cache and reload; a failed upload goes to the
                // shared failure handler instead.
                if (view != null) {
                    ((UnloadScanContract.View) view).cacheAndReload();
                }
            }

            @Override
            public void onFailure(String message) {
                failed(message);
            }
        });
    }

    /**
     * Shared failure path of all three calls: the toast is shown even when no view is attached,
     * while onLoadFailed reaches only an attached view.
     */
    private void failed(String message) {
        ToastUtils.show(message);
        if (view != null) {
            ((UnloadScanContract.View) view).onLoadFailed();
        }
    }
}
