/*
 * Pairs a fee amount held as a BigDecimal with a type string. Both start as null and are only read
 * and written through plain accessors.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import java.math.BigDecimal;

public class FeeEntity {
    private BigDecimal feeValue;

    private  String type;


    public BigDecimal getFeeValue() {
        return feeValue;
    }

    public String getType() {
        return type;
    }

    public void setFeeValue(BigDecimal feeValue) {
        this.feeValue = feeValue;
    }

    public void setType(String type) {
        this.type = type;
    }
}
