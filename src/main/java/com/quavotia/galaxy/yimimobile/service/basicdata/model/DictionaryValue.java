/*
 * Maps the dictionary_value table through ORMLite: one key and display text within a dictionary
 * type, either for one company or, when compCode is empty, for all companies. Serializable lets a
 * value travel as a whole object, for example in a Bundle. Comparable orders values by dictKey
 * alone. The count field holds what a screen enters against a value and is never stored.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 字典值，表 dictionary_value；按类型和键查。
 */
@DatabaseTable(tableName = "dictionary_value")
public class DictionaryValue implements Serializable, Comparable<DictionaryValue> {

    /**
     * The string id is the table's key, so the same type and key can appear in several rows, for
     * example once with an empty compCode and once for a company.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    // 字典类型，如 pay_type、service_type、bz_type
    @DatabaseField(columnName = "dict_type_code")
    private String dictTypeCode;
    @DatabaseField(columnName = "dict_key")
    private int dictKey;
    @DatabaseField(columnName = "dict_value")
    private String dictValue;
    // 空为各公司通用
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    /**
     * Sort order stored with each row; compareTo does not use it, so sorting through Comparable
     * follows dictKey, not sortNo.
     */
    @DatabaseField(columnName = "sort_no")
    private int sortNo;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    public DictionaryValue() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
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

    // 包装件数等录入值，页面暂存用，不入库
    private String count;

    /**
     * Null on every loaded value because no column maps it; only setCount fills it.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /** Ordered by key, so a key given both for all companies and for one company is listed once. */
    @Override
    public int compareTo(DictionaryValue other) {
        // Integer.compare avoids the overflow that subtracting keys could cause. For keys 3 and 5
        // it returns a negative number, and for equal keys it returns 0, so two rows with the same
        // key rank as equal even when their compCode or text differ.
        return Integer.compare(dictKey, other.dictKey);
    }

}
