/*
 * Holds the inputs for a service-fee calculation request as a mutable bean that extends ReqModel.
 * Callers fill it through the setters and read it back through the matching getters. No accessor
 * validates or converts anything, so each getter returns exactly what the last setter stored, or
 * the field's starting value if no setter ran. Only calNode and isCarload have explicit
 * initializers, and every other field starts at the Java default, so setters can be called in any
 * order.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

import java.math.BigDecimal;

public class ReqSalServiceFeeApi extends ReqModel {

    /*计费节点 默认 预计费*/
    private int calNode = 1;
    /**
     * areaCode and the String codes below it start as null, so a request built without their
     * setters carries null for each of them.
     */
    private String areaCode;
    /**
     * 客户类型
     */
    private int businessType;
    private String compCode;
    private String custCode;
    private String deptCode;
    private String destCode;
    private String destCompCode;
    /**
     * freight is null until set, and the setter keeps the reference it is given. Because
     * BigDecimal is immutable, sharing that reference cannot let the caller change the stored
     * amount later.
     */
    private BigDecimal freight;
    /**
     * 货物类型
     */
    private String goodsType;
    /**
     * The explicit 0 matches the int default, so this initializer does not change the starting
     * value.
     */
    private int isCarload=0;
    /**
     * manageAttr and the other int fields start at 0. Since they are primitives they can never be
     * null, so an unset value cannot be told apart from an explicit 0.
     */
    private int manageAttr;
    private int num;
    private int returnPrescription;
    /**
     * sectionVal, volume and weight are BigDecimal and stay null until set. Compare them with
     * compareTo rather than equals, because equals also compares scale, so 2.0 and 2.00 are not
     * equal under equals.
     */
    private BigDecimal sectionVal;
    private String serviceType;
    private int signReceiptType;
    private String sourceCompCode;
    private int specialGoodsType;
    private BigDecimal volume;
    /**
     * waybillTime is a plain String with no parsing or format check. Unlike ReqWaybillFee, it is
     * not filled at construction and stays null until setWaybillTime runs.
     */
    private String waybillTime;
    private BigDecimal weight;

    public String getAreaCode() {
        return areaCode;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getCalNode() {
        return calNode;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestCompCode() {
        return destCompCode;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public int getIsCarload() {
        return isCarload;
    }

    public int getManageAttr() {
        return manageAttr;
    }

    public int getNum() {
        return num;
    }

    public int getReturnPrescription() {
        return returnPrescription;
    }

    public BigDecimal getSectionVal() {
        return sectionVal;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getSignReceiptType() {
        return signReceiptType;
    }

    public String getSourceCompCode() {
        return sourceCompCode;
    }

    public int getSpecialGoodsType() {
        return specialGoodsType;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public String getWaybillTime() {
        return waybillTime;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Replaces the starting value of 1 with any int. No range check is made, so 0 or a negative
     * number is stored as given.
     */
    public void setCalNode(int calNode) {
        this.calNode = calNode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setDestCompCode(String destCompCode) {
        this.destCompCode = destCompCode;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Accepts any int. Nothing here restricts isCarload to 0 and 1.
     */
    public void setIsCarload(int isCarload) {
        this.isCarload = isCarload;
    }

    public void setManageAttr(int manageAttr) {
        this.manageAttr = manageAttr;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReturnPrescription(int returnPrescription) {
        this.returnPrescription = returnPrescription;
    }

    public void setSectionVal(BigDecimal sectionVal) {
        this.sectionVal = sectionVal;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSignReceiptType(int signReceiptType) {
        this.signReceiptType = signReceiptType;
    }

    public void setSourceCompCode(String sourceCompCode) {
        this.sourceCompCode = sourceCompCode;
    }

    /**
     * specialGoodsType, like the other int setters, stores its argument without any check.
     */
    public void setSpecialGoodsType(int specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setWaybillTime(String waybillTime) {
        this.waybillTime = waybillTime;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
