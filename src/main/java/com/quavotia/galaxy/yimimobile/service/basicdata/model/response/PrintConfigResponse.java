/*
 * Response model that adds a single PrintConfig, not a list, as data to ResModel; it is null until
 * one is assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.PrintConfig;

/**
 *打印配置返回参数
 */

public class PrintConfigResponse extends ResModel {
    private PrintConfig data;

    public PrintConfig getData() {
        return data;
    }

    public void setData(PrintConfig data) {
        this.data = data;
    }
}
