/*
 * Holds one operation record on a waybill's route: the company code, who created it and when, the
 * operating and destination departments by code and name, an operation type code, the operation
 * time, and the operator's id, name and phone. It also holds a piece count, a stowage bill number
 * and the waybill number. It has only accessors and no logic, and unlike QueryWayBillBean it
 * implements neither Parcelable nor Serializable, so it cannot be put into a Bundle as it stands.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

public class RoutesBean {

    private String compCode;
    private String creater;
    /**
     * Times are kept as the raw strings received; nothing here parses or checks their format.
     */
    private String createrTime;
    private String destDeptCode;
    private String destDeptName;
    private String operDeptCode;
    private String operDeptName;
    /**
     * Primitive int, so an absent value reads as 0; the codes themselves are not defined in this
     * class.
     */
    private int operTypeCode;
    private String operateTime;
    private String operator;
    private String operatorName;
    private String operatorPhone;
    /**
     * Also an int, so it reads as 0 when unset.
     */
    private int piceNum;
    private String stowageBillNo;
    /**
     * A String here but a long in QueryWayBillBean, so comparing the two needs an explicit
     * conversion.
     */
    private String waybillNo;


    public String getCompCode() {
        return compCode;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public String getDestDeptCode() {
        return destDeptCode;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public String getOperDeptCode() {
        return operDeptCode;
    }

    public String getOperDeptName() {
        return operDeptName;
    }

    public int getOperTypeCode() {
        return operTypeCode;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public int getPiceNum() {
        return piceNum;
    }

    public String getStowageBillNo() {
        return stowageBillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public void setDestDeptCode(String destDeptCode) {
        this.destDeptCode = destDeptCode;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public void setOperDeptCode(String operDeptCode) {
        this.operDeptCode = operDeptCode;
    }

    public void setOperDeptName(String operDeptName) {
        this.operDeptName = operDeptName;
    }

    public void setOperTypeCode(int operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setPiceNum(int piceNum) {
        this.piceNum = piceNum;
    }

    public void setStowageBillNo(String stowageBillNo) {
        this.stowageBillNo = stowageBillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
