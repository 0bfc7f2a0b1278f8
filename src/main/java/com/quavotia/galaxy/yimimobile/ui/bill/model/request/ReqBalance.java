/*
 * Carries the parameters of a balance request: company, department and destination department
 * codes, an operation date string and two type codes. Only desDeptCode can be read back through a
 * getter.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class ReqBalance extends ReqModel {

    private String compCode;
    private String deptCode;
    private String desDeptCode;
    private String operDate;
    /**
     * Boxed Integer, so an unset type stays null instead of 0.
     */
    private Integer bizType;
    private Integer businessType;

    public String getDesDeptCode() {
        return desDeptCode;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDesDeptCode(String desDeptCode) {
        this.desDeptCode = desDeptCode;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }
}
