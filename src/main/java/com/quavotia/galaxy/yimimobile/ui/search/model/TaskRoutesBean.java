/*
 * Holds one route operation for a task: creator, creation time, operating and destination
 * department codes, operation type, operation time, operator and waybill number, with plain
 * accessors only.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

import java.util.Date;

public class TaskRoutesBean {

    private String creater;
    /**
     * A Date, while operateTime below is a plain String; the getter and setter pass the same Date
     * object without copying, so changes made to it are shared with the caller.
     */
    private Date createrTime;
    private String destDeptCode;
    private String operDeptCode;
    /**
     * Boxed Integer, so it is null when unset, and unboxing it to int in that case throws
     * NullPointerException.
     */
    private Integer operTypeCode;
    private String operateTime;
    private String operator;
    private String waybillNo;


    public String getCreater() {
        return creater;
    }

    public Date getCreaterTime() {
        return createrTime;
    }

    public String getDestDeptCode() {
        return destDeptCode;
    }

    public String getOperDeptCode() {
        return operDeptCode;
    }

    public Integer getOperTypeCode() {
        return operTypeCode;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterTime(Date createrTime) {
        this.createrTime = createrTime;
    }

    public void setDestDeptCode(String destDeptCode) {
        this.destDeptCode = destDeptCode;
    }

    public void setOperDeptCode(String operDeptCode) {
        this.operDeptCode = operDeptCode;
    }

    public void setOperTypeCode(Integer operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
