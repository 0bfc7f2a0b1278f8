/*
 * Request model extending ReqModel with a single stowage number, stored and returned unchanged by
 * its accessors.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class LoadScanRequest extends ReqModel {
    private String stowageNo;

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }
}
