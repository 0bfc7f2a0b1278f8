/*
 * Request parameter holding the single stowage number used to load an unloading task; nothing here
 * validates it.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.model.request;

/**
 * 描述：加载卸车任务的请求参数
 */

public class QueryUnloadTaskRequest {

    private String stowageNo;

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }
}
