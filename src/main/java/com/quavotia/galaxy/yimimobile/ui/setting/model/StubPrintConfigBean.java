package com.quavotia.galaxy.yimimobile.ui.setting.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 存根打印配置数据库对象
 */
@DatabaseTable(tableName = "stub_print_config")
public class StubPrintConfigBean {
    /**
     * id自增长
     * */
    @DatabaseField(columnName = "id", canBeNull = false, generatedId = true)
    private int id;
    /**
     * 标签存根
     * */
    @DatabaseField(columnName = "tag_stub", canBeNull = false)
    private boolean tagStub = true;
    /**
     * 单证存根
     * */
    @DatabaseField(columnName = "single_stub", canBeNull = false)
    private boolean singleStub = true;


    /**
     * 单据存根
     * */
    @DatabaseField(columnName = "bill_stub", canBeNull = false)
    private boolean billStub = true;
    /**
     * 域名一
     * */
    @DatabaseField(columnName = "company_code", canBeNull = false)
    private String companyCode;

    /**
     * 用于区分是哪个用户的，分区用的
     * */
    @DatabaseField(columnName = "user_account", canBeNull = false)
    private String userCode;

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 0 until ORMLite writes back the generated id after an insert.
     */
    public int getId() {
        return id;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * The three stub getters return true for a new object because their fields are initialised to
     * true.
     */
    public boolean isBillStub() {
        return billStub;
    }

    public boolean isSingleStub() {
        return singleStub;
    }

    public boolean isTagStub() {
        return tagStub;
    }

    public void setBillStub(boolean billStub) {
        this.billStub = billStub;
    }

    /**
     * company_code and user_account are non-null columns, so both setters must be called before a
     * save.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingleStub(boolean singleStub) {
        this.singleStub = singleStub;
    }

    public void setTagStub(boolean tagStub) {
        this.tagStub = tagStub;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
