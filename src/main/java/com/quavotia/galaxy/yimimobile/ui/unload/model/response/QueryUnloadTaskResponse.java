/*
 * Reply to the unloading task query, carrying a success flag, an error code and messages, and one
 * QueryLoadTask as its data. Every field is a plain value filled through setters.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.model.response;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

/**
 * 描述：加载卸车任务的请求返回
 */

public class QueryUnloadTaskResponse {

    private int errorCode;
    private boolean success;
    private String[] errorMessages;
    private QueryLoadTask data; // 返回数据

    public QueryLoadTask getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String[] getErrorMessages() {
        return errorMessages;
    }

    /**
     * getSuccess and isSuccess both return the same success field, so either accessor naming style
     * finds it.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(QueryLoadTask data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessages(String[] errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
