/*
 * Maps one row of the goods_apply table through ORMLite, linking a goods type code and name to a
 * company. The integer type decides whether the standard weight, standard square and charge unit
 * apply; per the field comment, type 2 marks a standard good that carries them. Those three values
 * are held as strings, so callers must parse them before doing arithmetic.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 公司适用的货物名称，表 goods_apply。
 */
@DatabaseTable(tableName = "goods_apply")
public class GoodsApplyBean {

    /**
     * The key is id, not typeCode, so the same goods type code can have its own row for each
     * company.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    // 货物编码
    @DatabaseField(columnName = "type_code")
    private String typeCode;
    @DatabaseField(columnName = "type_name")
    private String typeName;
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 2 标准货物（带标准重量、方数、计费单位）
    @DatabaseField(columnName = "type")
    private int type;
    /**
     * Stored as text. Parsing it may fail when the row is not a standard good or the column is
     * empty.
     */
    @DatabaseField(columnName = "standard_weight")
    private String standardWeight;
    @DatabaseField(columnName = "standard_square")
    private String standardSquare;
    /**
     * Plain text read from the row, with no check against any list of units.
     */
    @DatabaseField(columnName = "charge_unit")
    private String chargeUnit;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public GoodsApplyBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(String standardWeight) {
        this.standardWeight = standardWeight;
    }

    public String getStandardSquare() {
        return standardSquare;
    }

    public void setStandardSquare(String standardSquare) {
        this.standardSquare = standardSquare;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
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
