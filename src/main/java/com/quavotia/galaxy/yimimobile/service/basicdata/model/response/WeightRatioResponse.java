/*
 * Response model adding a data list of WeightRatioBean to ResModel; the getter returns the stored
 * list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.WeightRatioBean;

import java.util.List;

/**
 * 折重比返回参数
 */

public class WeightRatioResponse extends ResModel {
    private List<WeightRatioBean> data;

    public List<WeightRatioBean> getData() {
        return data;
    }

    public void setData(List<WeightRatioBean> data) {
        this.data = data;
    }
}
