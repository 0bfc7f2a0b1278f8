/*
 * Request model that adds a department code, read and written through one getter and setter, to
 * what ReqModel carries.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class RePrintRequestBean extends ReqModel {

    String deptCode;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
