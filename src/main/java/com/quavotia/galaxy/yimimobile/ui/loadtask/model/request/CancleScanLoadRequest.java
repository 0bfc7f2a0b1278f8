/*
 * Request model that adds one field to ReqModel: a list of CancleScanLoad records, held and
 * returned unchanged by a plain getter and setter.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.request;

import com.quavotia.galaxy.net.model.ReqModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.CancleScanLoad;

import java.util.List;

public class CancleScanLoadRequest extends ReqModel {
    private List<CancleScanLoad> records;

    public List<CancleScanLoad> getRecords() {
        return records;
    }

    public void setRecords(List<CancleScanLoad> records) {
        this.records = records;
    }
}
