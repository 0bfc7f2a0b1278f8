/*
 * Queries one stowage's unload task from the server and passes a successful response to the view;
 * any failure, whether in transport or a response marked unsuccessful, ends as a toast.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadTaskContract;
import com.quavotia.galaxy.yimimobile.ui.unload.model.request.QueryUnloadTaskRequest;
import com.quavotia.galaxy.yimimobile.ui.unload.model.response.QueryUnloadTaskResponse;

/**
 * Unload tasks: looks a stowage up on the server.
 */
public class UnloadTaskPresenter extends BasePresenter<UnloadTaskContract.Model> implements UnloadTaskContract.Model {

    public UnloadTaskPresenter() {
        model = this;
    }

    @Override
    public void queryTask(String stowageNo) {
        QueryUnloadTaskRequest request = new QueryUnloadTaskRequest();
        request.setStowageNo(stowageNo);
        request(UrlConfig.UNLOAD_TASK_QUERY, request, QueryUnloadTaskResponse.class, new Callback<QueryUnloadTaskResponse>() {
            @Override
            public void onSuccess(QueryUnloadTaskResponse response) {
                // A response that arrived but is not successful is routed into this callback's own
                // onFailure, so it shows the server's first error message, or a fixed fallback
                // text when the list is null or empty; the view is not told.
                if (!response.isSuccess()) {
                    String[] messages = response.getErrorMessages();
                    onFailure(messages != null && messages.length > 0 ? messages[0] : "配载单查询失败");
                } else if (view != null) {
                    ((UnloadTaskContract.View) view).onTaskQueried(response);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
