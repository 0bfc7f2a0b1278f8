/*
 * Response model extending ResModel whose payload is a list of QueryLoadTask entries in the data
 * field. The list stays null until setData is called.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

import java.util.List;

public class LoadTaskResponse  extends ResModel {
    private List<QueryLoadTask> data;

    public List<QueryLoadTask> getData() {
        return data;
    }

    public void setData(List<QueryLoadTask> data) {
        this.data = data;
    }
}
