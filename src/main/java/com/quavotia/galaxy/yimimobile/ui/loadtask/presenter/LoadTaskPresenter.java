/*
 * Fetches the load tasks for the logged-in user and hands them to the task list screen. The
 * request names the user and the source department read from the "user" preferences, which the
 * login stores. Either the answer or the failure closes the loading dialog, then updates the view
 * if one is attached.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.loadtask.contract.LoadTaskContract2;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.request.LoadTaskRequest;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadTaskResponse;

import java.util.ArrayList;

/**
 * Load tasks: asks the server for the stowages leaving the user's department.
 */
public class LoadTaskPresenter extends BasePresenter<LoadTaskContract2.Presenter> implements LoadTaskContract2.Presenter {

    public LoadTaskPresenter() {
        model = this;
    }

    @Override
    public void loadTasks(String userCode) {
        LoadTaskRequest request = new LoadTaskRequest();
        request.setOperEmpCode(userCode);
        // Without a saved login the department code falls back to an empty string and is sent as
        // such.
        request.setSrcDeptCode(new SharedPrefs.Builder().name("user").build(YmApp.getAppContext())
                .getString("department_code", ""));
        post(UrlConfig.LOAD_TASK_LIST, request, LoadTaskResponse.class, new Callback<LoadTaskResponse>() {
            @Override
            public void onSuccess(LoadTaskResponse response) {
                // The dialog is dismissed before the view check, so it closes even when the view
                // has already been detached.
                LoadingDialog.dismiss(YmApp.getAppContext());
                if (view != null) {
                    ((LoadTaskContract2.View2) view).showLoadTasks(response.getData() == null
                            ? new ArrayList<QueryLoadTask>() : response.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                LoadingDialog.dismiss(YmApp.getAppContext());
                ToastUtils.show(message);
                // On failure the view is only told to stop refreshing; the list it shows is left
                // as it was.
                if (view != null) {
                    ((LoadTaskContract2.View2) view).stopRefreshing();
                }
            }
        });
    }
}
