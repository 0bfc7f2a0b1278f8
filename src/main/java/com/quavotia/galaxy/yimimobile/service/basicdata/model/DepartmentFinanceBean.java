/*
 * Maps the department_finance table through ORMLite, one row per dept_code, pairing a department
 * with its settlement department and bank account details. Its key is the same department code
 * that keys the department table, so a department and its finance row share that value. The class
 * holds no query logic and only exposes its columns through getters and setters.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 网点财务信息，表 department_finance。
 */
@DatabaseTable(tableName = "department_finance")
public class DepartmentFinanceBean {

    // 网点编码
    @DatabaseField(columnName = "dept_code", id = true)
    private String deptCode;
    /**
     * The company code is stored alongside the department code; nothing in this class ties the two
     * together.
     */
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 结算网点
    @DatabaseField(columnName = "finance_dept_code")
    private String financeDeptCode;
    @DatabaseField(columnName = "bank_name")
    private String bankName;
    @DatabaseField(columnName = "bank_account")
    private String bankAccount;
    @DatabaseField(columnName = "account_name")
    private String accountName;
    /**
     * An int flag like the other tables' is_delete, so 0 is the value until one is set or loaded.
     */
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite requires this no-argument constructor to build each row it reads.
     */
    public DepartmentFinanceBean() {
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getFinanceDeptCode() {
        return financeDeptCode;
    }

    public void setFinanceDeptCode(String financeDeptCode) {
        this.financeDeptCode = financeDeptCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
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
