package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.math.BigDecimal;

/**
 * Answer of the freight query: the base freight of the route, weight and volume, in data.
 */
public class ResWaybillFee extends ResModel {
    private BigDecimal data;

    public BigDecimal getData() {
        return data;
    }

    public void setData(BigDecimal data) {
        this.data = data;
    }
}
