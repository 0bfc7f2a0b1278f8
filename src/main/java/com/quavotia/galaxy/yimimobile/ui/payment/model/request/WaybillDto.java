/*
 * Describes the single waybill nested in a PaymentOrderEntity: its number, an exact BigDecimal
 * amount and three String codes. It is Serializable, so it serializes along with its parent.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaybillDto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A String here, while PaymentListBean uses a long and the request classes a Long, so callers
	 * convert; String.valueOf(123L) gives "123".
	 */
	private String waybillNo;
	
	private BigDecimal amount;

	/**
	 * A String here but an int in PaymentListBean, so copying across needs a conversion such as
	 * String.valueOf.
	 */
	private String waybillType;

    private String businessModel;

    private String bizType;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getWaybillNo() {
		return waybillNo;
	}

	public String getWaybillType() {
		return waybillType;
	}

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}

	public void setWaybillType(String waybillType) {
		this.waybillType = waybillType;
	}
}
