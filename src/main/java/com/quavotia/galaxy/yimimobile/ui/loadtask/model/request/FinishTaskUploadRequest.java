/*
 * Request model extending ReqModel with three fields: an operating employee code, an operation
 * type code and a list of stowage numbers. None of the accessors validate anything, and
 * operTypeCode is a boxed Integer, so it stays null until it is set.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

import java.util.List;

public class FinishTaskUploadRequest extends ReqModel {
    private String operEmpCode;
    private Integer operTypeCode;
    private List<String> stowageNos;

    public FinishTaskUploadRequest() {
    }

    public String getOperEmpCode() {
        return operEmpCode;
    }

    public void setOperEmpCode(String operEmpCode) {
        this.operEmpCode = operEmpCode;
    }

    public Integer getOperTypeCode() {
        return operTypeCode;
    }

    public void setOperTypeCode(Integer operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public List<String> getStowageNos() {
        return stowageNos;
    }

    public void setStowageNos(List<String> stowageNos) {
        this.stowageNos = stowageNos;
    }
}
