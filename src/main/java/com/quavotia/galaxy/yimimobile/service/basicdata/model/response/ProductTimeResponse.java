/*
 * Server reply for product time data: ResModel extended with a list of ProductTimeBean items, read
 * and written through getData and setData.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;

import java.util.List;

/**
 * 产品时效返回参数
 */
public class ProductTimeResponse extends ResModel {

    private List<ProductTimeBean> data;

    public List<ProductTimeBean> getData() {
        return data;
    }

    public void setData(List<ProductTimeBean> data) {
        this.data = data;
    }
}
