/*
 * Server reply for problem-item types: ResModel extended with a list of QueryQcTypeBean items,
 * stored and returned as given without checks.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.QueryQcTypeBean;

import java.util.List;

/**
 * 问题件类型返回参数
 */
public class QcTypeResponse extends ResModel {

    private List<QueryQcTypeBean> data;

    public List<QueryQcTypeBean> getData() {
        return data;
    }

    public void setData(List<QueryQcTypeBean> data) {
        this.data = data;
    }
}
