/*
 * Maps one ratio row of the weight_ratio table through ORMLite, set per company and, if wanted,
 * per product.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 折重比，表 weight_ratio。
 */
@DatabaseTable(tableName = "weight_ratio")
public class WeightRatioBean {

    @DatabaseField(columnName = "id", id = true)
    private String id;
    /**
     * A company can hold a row with an empty productCode, which per its comment applies to every
     * product, next to rows for single products.
     */
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 空为各产品通用
    @DatabaseField(columnName = "product_code")
    private String productCode;
    // 折重比：每立方米折算的公斤数
    @DatabaseField(columnName = "weight_ratio")
    private String weightRatio;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public WeightRatioBean() {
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Held as text, in kilograms per cubic metre per the field comment. For example, a ratio of
     * 200 turns 0.5 cubic metres into 0.5 × 200 = 100 kg.
     */
    public String getWeightRatio() {
        return weightRatio;
    }

    public void setWeightRatio(String weightRatio) {
        this.weightRatio = weightRatio;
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
