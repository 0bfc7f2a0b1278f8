/*
 * Response model that adds a data list of DepartmentFinanceBean to ResModel; the getter returns
 * the stored list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentFinanceBean;

import java.util.List;

/**
 * 部门财务信息返回参数
 */

public class DepartmentFinanceResponse extends ResModel {
    private List<DepartmentFinanceBean> data;

    public List<DepartmentFinanceBean> getData() {
        return data;
    }

    public void setData(List<DepartmentFinanceBean> data) {
        this.data = data;
    }
}
