/*
 * Response model adding a data list of ForwardZoneBean to ResModel; the getter returns the stored
 * list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;

import java.util.List;

/**
 * 区域返回参数
 */

public class ForwardResponse extends ResModel {
    private List<ForwardZoneBean> data;

    public List<ForwardZoneBean> getData() {
        return data;
    }

    public void setData(List<ForwardZoneBean> data) {
        this.data = data;
    }
}
