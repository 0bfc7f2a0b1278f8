/*
 * Holds one saved waybill line of an unloading task, which ORMLite stores as a row of the
 * unload_save_waybill table with one column per annotated field. Access is only through plain
 * getters and setters, and nothing here checks or converts values. Every field except remark
 * starts as null until it is set.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;

/**
 * 描述：卸车任务保存的实体类
 */

@DatabaseTable(tableName = "unload_save_waybill")
public class UnloadTaskSaveBean {


    @DatabaseField
    transient private String remark = "";

    @DatabaseField  // 保存的时间
    private String saveTime;

    @DatabaseField // 配载单号
    private String stowageNo;

    @DatabaseField  // 运单号
    private String waybillNo;

    @DatabaseField  // 区域码
    private String areaCode;

    /**
     * Boxed Integer fields can hold null, so callers that unbox srcPiecesNum, piecesNum or
     * billType must check for null first.
     */
    @DatabaseField  // 开单件数
    private Integer srcPiecesNum;

    @DatabaseField //  扫描件数
    private Integer piecesNum;

    /**
     * Weights and volume use BigDecimal, so decimal values keep their exact digits instead of
     * being rounded as binary floating point.
     */
    @DatabaseField  // 运单重量
    private BigDecimal weight;

    @DatabaseField  // 计费重量
    private BigDecimal chargedWeight;

    @DatabaseField  // 运单体积
    private BigDecimal volume;

    @DatabaseField  // 包号
    private String packageNo;

    @DatabaseField  // 运单类型
    private Integer billType;


    /**
     * With no column name given, ORMLite names this column after the field, the same as for every
     * other field here.
     */
    @DatabaseField
    private String carNo;

    @DatabaseField
    private String waybillRoute;


    public String getAreaCode() {
        return areaCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public String getCarNo() {
        return carNo;
    }

    public BigDecimal getChargedWeight() {
        return chargedWeight;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public Integer getPiecesNum() {
        return piecesNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public Integer getSrcPiecesNum() {
        return srcPiecesNum;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getWaybillRoute() {
        return waybillRoute;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setChargedWeight(BigDecimal chargedWeight) {
        this.chargedWeight = chargedWeight;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPiecesNum(Integer piecesNum) {
        this.piecesNum = piecesNum;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setSrcPiecesNum(Integer srcPiecesNum) {
        this.srcPiecesNum = srcPiecesNum;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillRoute(String waybillRoute) {
        this.waybillRoute = waybillRoute;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }


}
