/*
 * Maps the department_coordinate table, one row per dept_code, holding a department's map
 * coordinate, dispatch range and special notes for choosing a department on a map.
 * DepartmentService.listCoordinates reads these rows sorted by dept_code and narrows them by a
 * district_code prefix when a district is given. Every stored field except isDelete is a string,
 * so any numeric use needs parsing; distance is filled in memory only.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 网点坐标与派送范围，表 department_coordinate；地图选网点用。
 */
@DatabaseTable(tableName = "department_coordinate")
public class DepartmentCoordinateBean {

    // 网点编码
    @DatabaseField(columnName = "dept_code", id = true)
    private String deptCode;
    @DatabaseField(columnName = "dept_name")
    private String deptName;
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    /**
     * listCoordinates matches this column with a LIKE on its prefix. A district of 310100 becomes
     * "3101%" and matches 310101 and 310102, while 310000 becomes "31%".
     */
    @DatabaseField(columnName = "district_code")
    private String districtCode;
    @DatabaseField(columnName = "dept_address")
    private String deptAddress;
    @DatabaseField(columnName = "phone_no")
    private String phoneNo;
    // 电子地图坐标 "经度,纬度"
    @DatabaseField(columnName = "electroncmap_coor")
    private String electroncmapCoor;
    // 派送范围（公里）
    @DatabaseField(columnName = "dispatch_range")
    private String dispatchRange;
    // 特殊加价说明
    @DatabaseField(columnName = "spe_addpay_describe")
    private String speAddpayDescribe;
    // 特殊加时说明
    @DatabaseField(columnName = "spe_addtime_describe")
    private String speAddtimeDescribe;
    @DatabaseField(columnName = "spe_other_describe")
    private String speOtherDescribe;
    @DatabaseField(columnName = "spe_self_describe")
    private String speSelfDescribe;
    /**
     * An int flag like the department's is_delete; a bean that has not been loaded or set holds 0.
     */
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite needs this no-argument constructor to create a bean for each row it reads.
     */
    public DepartmentCoordinateBean() {
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDeptAddress() {
        return deptAddress;
    }

    public void setDeptAddress(String deptAddress) {
        this.deptAddress = deptAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Returns the raw stored text, so a caller needs to split it at the comma and parse each half
     * before using it as a coordinate.
     */
    public String getElectroncmapCoor() {
        return electroncmapCoor;
    }

    public void setElectroncmapCoor(String electroncmapCoor) {
        this.electroncmapCoor = electroncmapCoor;
    }

    /**
     * Stored as text, so a value such as "5" has to be parsed before it can be compared with a
     * computed distance.
     */
    public String getDispatchRange() {
        return dispatchRange;
    }

    public void setDispatchRange(String dispatchRange) {
        this.dispatchRange = dispatchRange;
    }

    public String getSpeAddpayDescribe() {
        return speAddpayDescribe;
    }

    public void setSpeAddpayDescribe(String speAddpayDescribe) {
        this.speAddpayDescribe = speAddpayDescribe;
    }

    public String getSpeAddtimeDescribe() {
        return speAddtimeDescribe;
    }

    public void setSpeAddtimeDescribe(String speAddtimeDescribe) {
        this.speAddtimeDescribe = speAddtimeDescribe;
    }

    public String getSpeOtherDescribe() {
        return speOtherDescribe;
    }

    public void setSpeOtherDescribe(String speOtherDescribe) {
        this.speOtherDescribe = speOtherDescribe;
    }

    public String getSpeSelfDescribe() {
        return speSelfDescribe;
    }

    public void setSpeSelfDescribe(String speSelfDescribe) {
        this.speSelfDescribe = speSelfDescribe;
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

    // 路线规划算出的距离，不入库
    private String distance;

    /**
     * Null on every loaded bean, because no column maps it; it holds a value only after
     * setDistance is called.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
