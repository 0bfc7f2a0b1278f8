package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.math.BigDecimal;

/**
 * Answer of the cost price query: the back-end cost of the bill in data.
 */
public class ResCost extends ResModel {
    private BigDecimal data;

    public BigDecimal getData() {
        return data;
    }

    public void setData(BigDecimal data) {
        this.data = data;
    }
}
