/*
 * Request model extending ReqModel with a list of ScanWaybill records. The field is
 * package-private, so classes in this package can reach it without the accessors.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.request;

import com.quavotia.galaxy.net.model.ReqModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.util.List;

public class LoadUploadRequest extends ReqModel{
    List<ScanWaybill> records;

    public List<ScanWaybill> getRecords() {
        return records;
    }

    public void setRecords(List<ScanWaybill> records) {
        this.records = records;
    }
}
