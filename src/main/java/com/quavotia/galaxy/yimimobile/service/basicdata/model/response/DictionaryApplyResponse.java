/*
 * Response model that adds a data list of DictionaryApplyBean to ResModel; the getter returns the
 * stored list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryApplyBean;

import java.util.List;

/**
 * 页面应用模式字典返回参数
 */

public class DictionaryApplyResponse extends ResModel {
    private List<DictionaryApplyBean> data;

    public List<DictionaryApplyBean> getData() {
        return data;
    }

    public void setData(List<DictionaryApplyBean> data) {
        this.data = data;
    }
}
