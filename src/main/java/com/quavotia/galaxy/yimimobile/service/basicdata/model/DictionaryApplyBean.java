/*
 * Maps the dictionary_apply table through ORMLite. Each row names one dictionary value, by type
 * code and key, that applies to one business model within one company. Rows are plain beans keyed
 * by a string id. Linking a row to a DictionaryValue depends on the pair of dictTypeCode and
 * dictKey, which this class stores but does not check.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 字典值按业务模式的适用关系，表 dictionary_apply：某业务模式下开单页面可选哪些字典值。
 */
@DatabaseTable(tableName = "dictionary_apply")
public class DictionaryApplyBean {

    /**
     * The table's key is this string id, not the type and key pair, so two rows can hold the same
     * type, key and business model.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 字典类型
    @DatabaseField(columnName = "dict_type_code")
    private String dictTypeCode;
    /**
     * Together with dictTypeCode, this key names a DictionaryValue with the same dict_type_code
     * and dict_key; it is stored as an int in both tables.
     */
    @DatabaseField(columnName = "dict_key")
    private int dictKey;
    // 适用业务模式（见 DepartmentRules.getBusinessModel）
    @DatabaseField(columnName = "business_model")
    private int businessModel;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite needs this no-argument constructor to create a bean for each row.
     */
    public DictionaryApplyBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getDictTypeCode() {
        return dictTypeCode;
    }

    public void setDictTypeCode(String dictTypeCode) {
        this.dictTypeCode = dictTypeCode;
    }

    public int getDictKey() {
        return dictKey;
    }

    public void setDictKey(int dictKey) {
        this.dictKey = dictKey;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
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
