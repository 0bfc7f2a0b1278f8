/*
 * Carries one waybill's dispatch and signing data, plus a list of DispatchSoonExtend entries, as a
 * plain mutable object with getters and setters. Every field is a boxed type or an object, so any
 * field left unset stays null rather than taking a default of 0. Money is held as BigDecimal,
 * which keeps decimal amounts exact.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.request;

import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.math.BigDecimal;
import java.util.List;

public class DeliveryOperateDispatchDto {
    private static final long serialVersionUID = 360538264488274796L;
    private String dispatchEmpCode;
    /**
     * Boxed Long, while PaymentListBean keeps a primitive long. Copying from the list bean
     * autoboxes, but unboxing a null from here throws NullPointerException.
     */
    private Long waybillNo;
    private Integer quantity;
    private Integer normalQuantity;
    private Integer abnormalQuantity;
    private String signerName;
    private String signerMobile;
    private String signerIdentity;
    private Integer signType;
    /**
     * shishoujine and newStoreFee keep an exact decimal scale. One built with new BigDecimal(0.1)
     * carries the double's binary error, while BigDecimal.valueOf(0.1) gives exactly 0.1.
     */
    private BigDecimal shishoujine;
    private BigDecimal newStoreFee;
    private Integer paymentMethodType;
    private String applyRemark;
    /**
     * The setter stores the caller's list as is, so later changes to that list show up here, and a
     * null stays null.
     */
    private List<DispatchSoonExtend> delDisSoonEntityList;

    public Integer getAbnormalQuantity() {
        return abnormalQuantity;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    /**
     * Returns the same list instance held in the field, so edits through it change this DTO.
     */
    public List<DispatchSoonExtend> getDelDisSoonEntityList() {
        return delDisSoonEntityList;
    }

    public String getDispatchEmpCode() {
        return dispatchEmpCode;
    }

    public BigDecimal getNewStoreFee() {
        return newStoreFee;
    }

    public Integer getNormalQuantity() {
        return normalQuantity;
    }

    public Integer getPaymentMethodType() {
        return paymentMethodType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getShishoujine() {
        return shishoujine;
    }

    public Integer getSignType() {
        return signType;
    }

    public String getSignerIdentity() {
        return signerIdentity;
    }

    public String getSignerMobile() {
        return signerMobile;
    }

    public String getSignerName() {
        return signerName;
    }

    public Long getWaybillNo() {
        return waybillNo;
    }

    public void setAbnormalQuantity(Integer abnormalQuantity) {
        this.abnormalQuantity = abnormalQuantity;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setDelDisSoonEntityList(List<DispatchSoonExtend> delDisSoonEntityList) {
        this.delDisSoonEntityList = delDisSoonEntityList;
    }

    public void setDispatchEmpCode(String dispatchEmpCode) {
        this.dispatchEmpCode = dispatchEmpCode;
    }

    public void setNewStoreFee(BigDecimal newStoreFee) {
        this.newStoreFee = newStoreFee;
    }

    public void setNormalQuantity(Integer normalQuantity) {
        this.normalQuantity = normalQuantity;
    }

    public void setPaymentMethodType(Integer paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShishoujine(BigDecimal shishoujine) {
        this.shishoujine = shishoujine;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public void setSignerIdentity(String signerIdentity) {
        this.signerIdentity = signerIdentity;
    }

    public void setSignerMobile(String signerMobile) {
        this.signerMobile = signerMobile;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }
}
