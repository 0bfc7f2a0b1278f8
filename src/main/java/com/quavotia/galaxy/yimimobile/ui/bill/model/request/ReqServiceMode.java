/*
 * Carries the six String inputs for the business-mode drop-down request and extends ReqModel.
 * Every field starts as null and each setter stores its argument unchanged, so any field left
 * unset stays null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

/**
 * 业务模式下拉列表接口
 */

public class ReqServiceMode extends ReqModel {

    private String compCode;
    /**
     * destDeptCode and sourceDeptCode are independent fields. Nothing checks that they differ or
     * that either is non-empty.
     */
    private String destDeptCode;
    private String goodsType;
    private String productType;
    private String sourceDeptCode;
    /**
     * waybillTime stays null until setWaybillTime is called.
     */
    private String waybillTime;


    public String getCompCode() {
        return compCode;
    }

    public String getDestDeptCode() {
        return destDeptCode;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getProductType() {
        return productType;
    }

    public String getSourceDeptCode() {
        return sourceDeptCode;
    }

    public String getWaybillTime() {
        return waybillTime;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setDestDeptCode(String destDeptCode) {
        this.destDeptCode = destDeptCode;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSourceDeptCode(String sourceDeptCode) {
        this.sourceDeptCode = sourceDeptCode;
    }

    public void setWaybillTime(String waybillTime) {
        this.waybillTime = waybillTime;
    }
}
