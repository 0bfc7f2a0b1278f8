/*
 * Maps one problem-type row of the qc_type table through ORMLite, and a picker view shows it by
 * type name. Types form two levels through superiorTypeCode, which per its comment is empty for a
 * first-level type. A two-level picker can take rows with an empty superior code as its first
 * column and group the rest under them by that code. Three integer flags come with each type, one
 * of which, per its comment, requires a photo.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavotia.library.pickerview.model.IPickerViewData;

/**
 * 问题件类型（两级），表 qc_type。
 */
@DatabaseTable(tableName = "qc_type")
public class QueryQcTypeBean implements IPickerViewData {

    // 问题类型编码
    @DatabaseField(columnName = "type_code", id = true)
    private String typeCode;
    @DatabaseField(columnName = "type_name")
    private String typeName;
    // 上级类型，一级类型为空
    @DatabaseField(columnName = "superior_type_code")
    private String superiorTypeCode;
    /**
     * Company code sits beside the key, but the key is typeCode alone, so one type code cannot
     * have a separate row for each company.
     */
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    @DatabaseField(columnName = "is_auto_submit_mistake")
    private int isAutoSubmitMistake;
    @DatabaseField(columnName = "is_need_to_reply")
    private int isNeedToReply;
    // 1 必须带照片
    @DatabaseField(columnName = "is_auto_submit_picture")
    private int isAutoSubmitPicture;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public QueryQcTypeBean() {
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

    public String getSuperiorTypeCode() {
        return superiorTypeCode;
    }

    public void setSuperiorTypeCode(String superiorTypeCode) {
        this.superiorTypeCode = superiorTypeCode;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getIsAutoSubmitMistake() {
        return isAutoSubmitMistake;
    }

    public void setIsAutoSubmitMistake(int isAutoSubmitMistake) {
        this.isAutoSubmitMistake = isAutoSubmitMistake;
    }

    public int getIsNeedToReply() {
        return isNeedToReply;
    }

    public void setIsNeedToReply(int isNeedToReply) {
        this.isNeedToReply = isNeedToReply;
    }

    public int getIsAutoSubmitPicture() {
        return isAutoSubmitPicture;
    }

    public void setIsAutoSubmitPicture(int isAutoSubmitPicture) {
        this.isAutoSubmitPicture = isAutoSubmitPicture;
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

    /**
     * Returns only the type name, so two types with the same name look alike in the picker, and a
     * null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return typeName;
    }

}
