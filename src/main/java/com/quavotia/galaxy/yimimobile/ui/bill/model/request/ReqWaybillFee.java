/*
 * Collects the inputs for a waybill fee lookup in a standalone bean that does not extend ReqModel,
 * unlike the other request classes in this package. The waybill time is taken from
 * DateUtils.getCurrentTime() when an instance is constructed, while every other field stays null
 * until set. The two department codes are reached through accessors named with Zone, so each
 * accessor name differs from the field it reads.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.request;

import com.quavotia.galaxy.utils.DateUtils;

import java.math.BigDecimal;

public class ReqWaybillFee {
    private String compCode;

    private String destDeptCode;

    /**
     * goodsNumber is a boxed Integer and may be null. Unboxing it into an int while it is null
     * throws NullPointerException.
     */
    private Integer goodsNumber;

    private String goodsType;

    private String productType;

    private BigDecimal realWeight;

    /**
     * serviceMode has package-private access, so classes in this package can read or write it
     * directly without going through the setter.
     */
    String serviceMode;

    private String sourceDeptCode;

    private BigDecimal volume;

    private BigDecimal weight;

    /**
     * This runs once per instance, at construction. A reused instance keeps its creation time
     * until setWaybillTime replaces it.
     */
    private String waybillTime = DateUtils.getCurrentTime();

    public String getCompCode() {
        return compCode;
    }

    /**
     * Returns the destDeptCode field. The accessor name implies a property called destZoneCode,
     * while the field itself is named destDeptCode.
     */
    public String getDestZoneCode() {
        return destDeptCode;
    }

    public Integer getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getProductType() {
        return productType;
    }

    public BigDecimal getRealWeight() {
        return realWeight;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    /**
     * Returns sourceDeptCode, with the same split between the Zone accessor name and the Dept
     * field name.
     */
    public String getSourceZoneCode() {
        return sourceDeptCode;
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

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setDestZoneCode(String destDeptCode) {
        this.destDeptCode = destDeptCode;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRealWeight(BigDecimal realWeight) {
        this.realWeight = realWeight;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setSourceZoneCode(String sourceDeptCode) {
        this.sourceDeptCode = sourceDeptCode;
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
