/*
 * Response model adding a data list of DistrictBean to ResModel; the getter returns the stored
 * list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

import java.util.List;

/**
 * 行政区划返回参数
 */

public class DistrictResponse extends ResModel {
    private List<DistrictBean> data;

    public List<DistrictBean> getData() {
        return data;
    }

    public void setData(List<DistrictBean> data) {
        this.data = data;
    }
}
