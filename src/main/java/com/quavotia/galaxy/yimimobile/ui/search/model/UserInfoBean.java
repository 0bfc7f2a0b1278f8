/*
 * Plain holder for one operator's work number, name and phone, each a string that stays null until
 * set. The logistics view receives these in a map through showUserInfo.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

/**
 * An operator named on a waybill's route: work number, name and phone.
 */
public class UserInfoBean {

    private String workNum;
    private String userName;
    private String phoneNum;

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
