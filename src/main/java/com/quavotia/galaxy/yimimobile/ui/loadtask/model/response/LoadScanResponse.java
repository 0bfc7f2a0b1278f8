/*
 * Response model extending ResModel whose payload is a list of QueryLoadScan entries in the data
 * field. The list stays null until setData is called.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;

import java.util.List;

public class LoadScanResponse extends ResModel {
    private List<QueryLoadScan> data;

    public List<QueryLoadScan> getData() {
        return data;
    }

    public void setData(List<QueryLoadScan> data) {
        this.data = data;
    }
}
