/*
 * Carries the fields of a cancel application for a waybill through plain getters and setters,
 * every field being a reference type (BigDecimal, Long, Integer, String or Date). An unset field
 * therefore reads back null rather than 0, so "not given" stays distinct from zero, but unboxing a
 * getter such as getApplyType into an int throws NullPointerException when it is null. Setters
 * store their argument with no checks, and no field is derived from another.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.request;

import java.math.BigDecimal;
import java.util.Date;

public class CancelApplyRequestBean {
    /**
     * Held as BigDecimal, so the amount is exact decimal, unlike the doubles in WaybillExtendBean;
     * equals also compares scale, so 1.0 and 1.00 are not equal though compareTo returns 0.
     */
    private BigDecimal applyFee;
    private Long applyId;
    private String applyMemo;
    private String applyNo;
    private String applyReason;
    /**
     * Date objects are mutable and the setters store the reference they are given, so a later
     * setTime on the caller's Date changes this field too, and the getters hand out that same
     * object.
     */
    private Date applyTime;
    private Integer applyType;
    private String auditReason;
    private Integer auditStatus;
    private String auditer;
    private String auditerDeptCode;
    private Date auditerTime;
    private String clientIp;
    private String compCode;
    private String creater;
    private Date createrTime;
    private String deptCode;
    /**
     * Boxed Integer, so null, 0 and 1 are three distinct states.
     */
    private Integer isDelete;
    private Date latestTime;
    private String modifier;
    private Date modifierTime;
    private Integer optType;
    /**
     * A Long here but an int in WaybillExtendBean, so copying from there boxes automatically while
     * copying back unboxes and throws if this is null.
     */
    private Long recordVersion;
    private String serverIp;
    private String sourceZoneCode;
    private Long waybillNo;
    private Integer waybillStatus;

    public BigDecimal getApplyFee() {
        return applyFee;
    }

    public Long getApplyId() {
        return applyId;
    }

    public String getApplyMemo() {
        return applyMemo;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public Integer getApplyType() {
        return applyType;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuditer() {
        return auditer;
    }

    public String getAuditerDeptCode() {
        return auditerDeptCode;
    }

    public Date getAuditerTime() {
        return auditerTime;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getCreater() {
        return creater;
    }

    public Date getCreaterTime() {
        return createrTime;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Date getLatestTime() {
        return latestTime;
    }

    public String getModifier() {
        return modifier;
    }

    public Date getModifierTime() {
        return modifierTime;
    }

    public Integer getOptType() {
        return optType;
    }

    public Long getRecordVersion() {
        return recordVersion;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    /**
     * Two Long values should be compared with equals, since == compares references and only values
     * from -128 to 127 are guaranteed to be shared; two Long objects holding 1000 can be unequal
     * under ==.
     */
    public Long getWaybillNo() {
        return waybillNo;
    }

    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    public void setApplyFee(BigDecimal applyFee) {
        this.applyFee = applyFee;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setApplyMemo(String applyMemo) {
        this.applyMemo = applyMemo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditer(String auditer) {
        this.auditer = auditer;
    }

    public void setAuditerDeptCode(String auditerDeptCode) {
        this.auditerDeptCode = auditerDeptCode;
    }

    public void setAuditerTime(Date auditerTime) {
        this.auditerTime = auditerTime;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterTime(Date createrTime) {
        this.createrTime = createrTime;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLatestTime(Date latestTime) {
        this.latestTime = latestTime;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifierTime(Date modifierTime) {
        this.modifierTime = modifierTime;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setRecordVersion(Long recordVersion) {
        this.recordVersion = recordVersion;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }
}
