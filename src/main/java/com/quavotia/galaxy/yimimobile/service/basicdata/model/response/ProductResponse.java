/*
 * Response model that holds, in data, the product rows a download returns. getData returns the
 * held list as it is, and it stays null until set.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;

import java.util.List;

/**
 * 产品类型返回参数
 */
public class ProductResponse extends ResModel {

    private List<ProductBean> data;

    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }
}
