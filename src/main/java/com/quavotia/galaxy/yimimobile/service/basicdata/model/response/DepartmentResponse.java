/*
 * Response model adding a data list of DepartmentBean to ResModel; the getter returns the stored
 * list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;

import java.util.List;

/**
 * 部门返回参数
 */

public class DepartmentResponse extends ResModel {
    private List<DepartmentBean> data;

    public List<DepartmentBean> getData() {
        return data;
    }

    public void setData(List<DepartmentBean> data) {
        this.data = data;
    }
}
