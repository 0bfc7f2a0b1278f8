/*
 * Maps one row of the goods table through ORMLite: a goods type code, which is the primary key,
 * with its name, a parent code, an integer delete flag and a latest-time string.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 货物名称（全局），表 goods。
 */
@DatabaseTable(tableName = "goods")
public class GoodsBean {

    // 货物编码
    @DatabaseField(columnName = "type_code", id = true)
    private String typeCode;
    @DatabaseField(columnName = "type_name")
    private String typeName;
    /**
     * A plain column with no foreign-key setting, so a parent code that names no row is stored
     * without any check.
     */
    @DatabaseField(columnName = "parent_code")
    private String parentCode;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public GoodsBean() {
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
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
