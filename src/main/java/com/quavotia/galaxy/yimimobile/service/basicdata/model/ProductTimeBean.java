/*
 * Maps one row of the product_time table through ORMLite, linking a product code and name to an
 * optional source zone and destination zone, with an aging value in hours. Per the field comments,
 * an empty source or destination means any zone. A lookup for a route therefore also has to accept
 * rows whose codes are empty on either side.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 产品时效，表 product_time：某线路上可选的产品。
 */
@DatabaseTable(tableName = "product_time")
public class ProductTimeBean {

    /**
     * The key is id, so one product code can have many rows, one per route.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "product_code")
    private String productCode;
    /**
     * The name is stored in this row, not looked up, so it can differ from the product table's
     * name for the same code.
     */
    @DatabaseField(columnName = "product_name")
    private String productName;
    // 始发网点，空为不限
    @DatabaseField(columnName = "source_zone_code")
    private String sourceZoneCode;
    // 到达网点，空为不限
    @DatabaseField(columnName = "dest_zone_code")
    private String destZoneCode;
    // 时效（小时）
    @DatabaseField(columnName = "aging_hours")
    private String agingHours;
    /**
     * Sort number as an int. Nothing here applies it, so queries must order by it themselves.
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
    public ProductTimeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    /**
     * Hours held as text. Parse before comparing, because string order puts "12" before "8".
     */
    public String getAgingHours() {
        return agingHours;
    }

    public void setAgingHours(String agingHours) {
        this.agingHours = agingHours;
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
