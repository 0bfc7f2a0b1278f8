/*
 * Response model that adds a data list of DepartmentCoordinateBean to ResModel; the getter returns
 * the stored list itself, null until one is assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;

import java.util.List;

/**
 * 部门坐标返回参数
 */

public class DepartmentCoordinateResponse extends ResModel {
    private List<DepartmentCoordinateBean> data;

    public List<DepartmentCoordinateBean> getData() {
        return data;
    }

    public void setData(List<DepartmentCoordinateBean> data) {
        this.data = data;
    }
}
