/*
 * Holds the string fields one request carries on top of ReqModel: app type, captcha, site code,
 * password and work number, each behind a plain getter and setter.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class UserRequest extends ReqModel {

    private String appType;  //APP类型
    private String captcha; //验证码
    private String compCode; //网点编码
    /**
     * Stored exactly as set; no setter checks or trims, so null and empty values pass through
     * unchanged.
     */
    private String password;
    private String workNum;

    public String getAppType() {
        return appType;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getPassword() {
        return password;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }
}
