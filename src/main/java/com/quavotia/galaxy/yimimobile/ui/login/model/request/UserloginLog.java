/*
 * Serializable record of one user login: session, user and site codes, IP address, device, login,
 * latest and logout times, audit fields and a record version. Each field has a getter and a setter
 * that store and return the value unchanged and check nothing, so every field stays null until it
 * is set.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model.request;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户登录日志表
 */
public class UserloginLog implements Serializable {

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long logId;

    /**
     * sessionID
     */
    private String sessionId;

    /**
     * 登录人
     */
    private String userCode;

    /**
     * 登录网点
     */
    private String compCode;

    /**
     * 有效状态标识
     */
    private Integer isDelete;

    /**
     * 登录ip
     */
    private String ip;

    /**
     * 开始登陆时间
     */
    private Date loginTime;

    /**
     * 最新时间
     */
    private Date latestTime;

    /**
     * 登出时间
     */
    private Date logoutTime;

    /**
     * 创建人
     */
    private String creater;

    /**
     * 创建时间
     */
    private Date createrTime;

    /**
     * 修改人
     */
    private String modifier;

    /**
     * 修改时间
     */
    private Date modifierTime;

    /**
     * 操作版本
     */
    private Long recordVersion;

    /**
     * 登录账号
     */
    private String username;

    /**
     * 登录设备
     */
    private String devId;

    /**
     * 设备类型
     */
    private Integer devType;

    public String getCompCode() {
        return compCode;
    }

    public String getCreater() {
        return creater;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this record;
     * the other Date getters behave the same way.
     */
    public Date getCreaterTime() {
        return createrTime;
    }

    public String getDevId() {
        return devId;
    }

    /**
     * Boxed Integer that is null until set; unboxing it into an int then throws
     * NullPointerException, and isDelete behaves the same way.
     */
    public Integer getDevType() {
        return devType;
    }

    public String getIp() {
        return ip;
    }

    /**
     * No range is enforced on this flag; any Integer, including null, comes back exactly as it was
     * set.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public Date getLatestTime() {
        return latestTime;
    }

    /**
     * Null until set, unlike a primitive long, which would default to 0; recordVersion behaves the
     * same way.
     */
    public Long getLogId() {
        return logId;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public Date getLogoutTime() {
        return logoutTime;
    }

    public String getModifier() {
        return modifier;
    }

    public Date getModifierTime() {
        return modifierTime;
    }

    public Long getRecordVersion() {
        return recordVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUsername() {
        return username;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    /**
     * Keeps the passed Date reference rather than a copy, so later changes to the caller's Date
     * also show up in this record.
     */
    public void setCreaterTime(Date createrTime) {
        this.createrTime = createrTime;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLatestTime(Date latestTime) {
        this.latestTime = latestTime;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public void setLogoutTime(Date logoutTime) {
        this.logoutTime = logoutTime;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifierTime(Date modifierTime) {
        this.modifierTime = modifierTime;
    }

    public void setRecordVersion(Long recordVersion) {
        this.recordVersion = recordVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
