/*
 * Bundles payment order data: an amount and a service fee as BigDecimal, the termId and mchId
 * strings, employee, company and department codes, two Integer codes and one nested WaybillDto. It
 * implements Serializable with a fixed serialVersionUID. The nested WaybillDto is Serializable
 * too, so the whole object graph can pass through Java serialization.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.request;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentOrderEntity implements Serializable {

    /**
     * Changing this value makes data serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String termId;
    private String mchId;
    private BigDecimal amount;
    private BigDecimal serviceFee;
    private String employeeNo;
    private Integer serviceType;
    private Integer useOfPayment;
    private String compCode;
    private String deptCode;
    /**
     * Held by reference, and serialized along with this object because WaybillDto also implements
     * Serializable.
     */
    private WaybillDto waybillDto;


    public BigDecimal getAmount() {
        return amount;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getMchId() {
        return mchId;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getTermId() {
        return termId;
    }

    public Integer getUseOfPayment() {
        return useOfPayment;
    }

    /**
     * Returns the held instance rather than a copy, so changes made through it also change this
     * order.
     */
    public WaybillDto getWaybillDto() {
        return waybillDto;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setUseOfPayment(Integer useOfPayment) {
        this.useOfPayment = useOfPayment;
    }

    public void setWaybillDto(WaybillDto waybillDto) {
        this.waybillDto = waybillDto;
    }
}
