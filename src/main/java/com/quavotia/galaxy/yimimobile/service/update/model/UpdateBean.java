package com.quavotia.galaxy.yimimobile.service.update.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The "new" marks of a user in a company, table update_flag: "1" when a newer app version or
 * new basic data is waiting, "0" when it has been seen.
 */
@DatabaseTable(tableName = "update_flag")
public class UpdateBean {

    @DatabaseField(columnName = "id", generatedId = true)
    private long id;
    @DatabaseField(columnName = "user_account")
    private String userAccount;
    @DatabaseField(columnName = "company_code")
    private String companyCode;
    // 新版本标记
    @DatabaseField(columnName = "app_version")
    private String appVersion;
    // 基础数据更新标记
    @DatabaseField(columnName = "basic_data")
    private String basicData;

    public long getId() {
        return id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBasicData() {
        return basicData;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }
}
