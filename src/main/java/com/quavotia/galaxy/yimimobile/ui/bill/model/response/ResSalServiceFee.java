package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.math.BigDecimal;

/**
 * Answer of a value-added service fee query (CT02 … CT21, DF11): the fee in data.
 */
public class ResSalServiceFee extends ResModel {
    private BigDecimal data;

    public BigDecimal getData() {
        return data;
    }

    public void setData(BigDecimal data) {
        this.data = data;
    }
}
