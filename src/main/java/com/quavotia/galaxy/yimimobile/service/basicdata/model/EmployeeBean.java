/*
 * Maps one row of the employee table through ORMLite: work number, name, company, department,
 * phone, two integer flags and a latest-time string. The primary key is user_code, which per its
 * field comment joins the work number and the company code with '@'. That lets one work number
 * appear under several companies without clashing.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 员工，表 employee；按网点列出，按工号和公司查。
 */
@DatabaseTable(tableName = "employee")
public class EmployeeBean {

    // 工号@公司编码
    @DatabaseField(columnName = "user_code", id = true)
    private String userCode;
    // 工号
    @DatabaseField(columnName = "work_num")
    private String workNum;
    @DatabaseField(columnName = "user_name")
    private String userName;
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    @DatabaseField(columnName = "dept_code")
    private String deptCode;
    @DatabaseField(columnName = "phone_num")
    private String phoneNum;
    /**
     * Kept apart from isDelete, so a row can carry a status value and still be marked as deleted.
     */
    @DatabaseField(columnName = "status")
    private int status;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads.
     */
    public EmployeeBean() {
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * The key is not rebuilt from workNum or compCode here, so changing either of those leaves
     * userCode as it was. Callers must keep the three in step.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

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

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

}
