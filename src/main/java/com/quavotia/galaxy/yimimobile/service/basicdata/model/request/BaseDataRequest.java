package com.quavotia.galaxy.yimimobile.service.basicdata.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

/**
 * Body of a basic-data download: whose data, and the latest modification time already held
 * locally (empty asks for everything).
 */
public class BaseDataRequest extends ReqModel {

    private String compCode;
    private String deptCode;
    private String lastModifiedTime;

    public BaseDataRequest(String compCode, String deptCode, String lastModifiedTime) {
        this.compCode = compCode;
        this.deptCode = deptCode;
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }
}
