/*
 * Request model extending ReqModel with two string fields, an operating employee code and a source
 * department code. Each has a plain getter and setter with no checks.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class LoadTaskRequest extends ReqModel {
    private String operEmpCode;
    private String srcDeptCode;

    public String getOperEmpCode() {
        return operEmpCode;
    }

    public void setOperEmpCode(String operEmpCode) {
        this.operEmpCode = operEmpCode;
    }

    public String getSrcDeptCode() {
        return srcDeptCode;
    }

    public void setSrcDeptCode(String srcDeptCode) {
        this.srcDeptCode = srcDeptCode;
    }
}
