/*
 * Response model that holds, in data, the employee rows a download returns. getData returns the
 * held list as it is, and it stays null until set.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;

import java.util.List;

/**
 * 员工返回参数
 */
public class EmployeeResponse extends ResModel {

    private List<EmployeeBean> data;

    public List<EmployeeBean> getData() {
        return data;
    }

    public void setData(List<EmployeeBean> data) {
        this.data = data;
    }
}
