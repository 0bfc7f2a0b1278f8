/*
 * Maps one product type row of the product table through ORMLite. The row is keyed by product code
 * and holds the company, a default flag, a sort number, a delete flag and a latest-time string.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 产品类型，表 product。
 */
@DatabaseTable(tableName = "product")
public class ProductBean {

    @DatabaseField(columnName = "product_code", id = true)
    private String productCode;
    @DatabaseField(columnName = "product_name")
    private String productName;
    /**
     * The product code alone is the key, so two companies cannot keep the same product code as
     * separate rows: a second write with that code hits the existing row.
     */
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 1 开单默认产品
    @DatabaseField(columnName = "is_default")
    private int isDefault;
    /**
     * Sort number kept as an int. Nothing in this class orders by it, so a query has to ask for
     * that order.
     */
    @DatabaseField(columnName = "sort_no")
    private int sortNo;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public ProductBean() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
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

}
