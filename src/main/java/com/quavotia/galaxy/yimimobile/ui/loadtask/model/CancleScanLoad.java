/*
 * Carries the identifiers needed to cancel one load scan: waybill, child waybill, package and
 * stowage numbers, plus an operation type and an input-method code. It holds no logic. The
 * six-argument constructor fills every field at once, while the no-argument constructor with
 * setters lets the fields be filled one at a time.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model;

/**
 * 取消装车
 */
public class CancleScanLoad {

    //分单号
    private String childWaybillNo;
    //操作类型
    private Integer operTypeCode;
    //包号
    private String packageNo;
    //输入方式
    private Integer inputType;
    //配载单号
    private String stowageNo;
    //运单号
    private String waybillNo;

    public CancleScanLoad() {
    }

    /**
     * The parameter order differs from the field order: waybill number comes first and the two
     * Integer codes come last, so positional callers must follow this signature.
     */
    public CancleScanLoad(String waybillNo, String childWaybillNo,
                          String packageNo, String stowageNo,
                          Integer operTypeCode, Integer inputType) {
        this.waybillNo = waybillNo;
        this.childWaybillNo = childWaybillNo;
        this.packageNo = packageNo;
        this.stowageNo = stowageNo;
        this.operTypeCode = operTypeCode;
        this.inputType = inputType;
    }

    /**
     * Unlike the getters in QueryLoadScan, these getters return null for unset values rather than
     * a default.
     */
    public String getChildWaybillNo() {
        return childWaybillNo;
    }

    public Integer getInputType() {
        return inputType;
    }

    public Integer getOperTypeCode() {
        return operTypeCode;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setChildWaybillNo(String childWaybillNo) {
        this.childWaybillNo = childWaybillNo;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public void setOperTypeCode(Integer operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }


    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
