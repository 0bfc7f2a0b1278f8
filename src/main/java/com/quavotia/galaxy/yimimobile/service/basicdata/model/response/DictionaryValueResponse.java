/*
 * Response model that adds a data list of DictionaryValue to ResModel; the getter returns the
 * stored list itself, null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.util.List;

/**
 * 字典值返回参数
 */

public class DictionaryValueResponse extends ResModel {
    private List<DictionaryValue> data;

    public List<DictionaryValue> getData() {
        return data;
    }

    public void setData(List<DictionaryValue> data) {
        this.data = data;
    }
}
