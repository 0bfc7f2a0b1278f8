/*
 * One loading scan record stored by ORMLite in table scan_waybill. It holds task, waybill and
 * child waybill numbers, stowage and package numbers, operator, department, device, phone and
 * server times, and an upload marker. orderNo has no database annotation, so it exists only in
 * memory; compareTo sorts records by it in descending order. The long constructor sets every field
 * except id, task and packageNo, so those are left to setters or to ORMLite.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 扫描运单实体类
 */
@DatabaseTable(tableName = "scan_waybill")
public class ScanWaybill implements Comparable<Object> {

    /**
     * 主键id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String task;

    @DatabaseField
    private String waybillNo;
    //分运单号
    @DatabaseField
    private String childWaybillNo;
    //配载单号
    @DatabaseField
    private String stowageNo;
    //排序号
    private int orderNo;
    //操作类型
    @DatabaseField
    private Integer operTypeCode;
    //输入方式
    @DatabaseField
    private Integer inputType;
    //备注
    @DatabaseField
    private String remark;
    //城市
    @DatabaseField
    private String areaCode;
    //登陆人工号
    @DatabaseField
    private String operEmpCode;
    //登陆部门
    @DatabaseField
    private String operEmpName;
    //服务器时间
    @DatabaseField
    private transient String operTime;
    //手机时间
    @DatabaseField
    private String scanTime;
    //登陆部门编码
    @DatabaseField
    private String deptCode;
    //设备号
    @DatabaseField
    private String deviceCode;
    //车牌号
    @DatabaseField
    private String carNo;
    /**
     * Starts at 0, but the long constructor overwrites it with whatever is passed, including null.
     */
    @DatabaseField
    private Integer isUpload = 0;
    /**
     * packageNo is the only stored column with no constructor argument, so it stays null unless
     * setPackageNo is called.
     */
    @DatabaseField
    private String packageNo;
    /**
     * ORMLite needs this no-argument constructor to build records read from the table.
     */
    public ScanWaybill() {
    }

    /**
     * id is not a parameter because ORMLite generates it on insert.
     */
    public ScanWaybill(String waybillNo, String childWaybillNo, String stowageNo, int orderNo,
                       Integer operTypeCode, Integer inputType, String remark,
                       String areaCode, String operEmpCode, String operEmpName, String operTime,
                       String scanTime, String deptCode, String deviceCode, String carNo,
                       Integer isUpload) {
        this.waybillNo = waybillNo;
        this.childWaybillNo = childWaybillNo;
        this.stowageNo = stowageNo;
        this.orderNo = orderNo;
        this.operTypeCode = operTypeCode;
        this.inputType = inputType;
        this.remark = remark;
        this.areaCode = areaCode;
        this.operEmpCode = operEmpCode;
        this.operEmpName = operEmpName;
        this.operTime = operTime;
        this.scanTime = scanTime;
        this.deptCode = deptCode;
        this.deviceCode = deviceCode;
        this.carNo = carNo;
        this.isUpload = isUpload;
    }

    /**
     * 按排序号倒序
     */
    @Override
    public int compareTo(Object o) {
        // The difference is negated, so higher order numbers come first. Example: orderNo 5
        // against 2 gives -(5 - 2) = -3, so 5 sorts first. Records read back from the table all
        // have orderNo 0 and compare as equal.
        return -(this.getOrderNo() - ((ScanWaybill) o).getOrderNo());
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getChildWaybillNo() {
        return childWaybillNo;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * Null until ORMLite assigns the generated key when the record is created in the table.
     */
    public Long getId() {
        return id;
    }

    public Integer getInputType() {
        return inputType;
    }

    /**
     * May be null if the long constructor received null.
     */
    public Integer getIsUpload() {
        return isUpload;
    }

    public String getOperEmpCode() {
        return operEmpCode;
    }

    public String getOperEmpName() {
        return operEmpName;
    }

    /**
     * The field is transient, so serializers that honor that modifier omit it.
     */
    public String getOperTime() {
        return operTime;
    }

    public Integer getOperTypeCode() {
        return operTypeCode;
    }

    /**
     * Not persisted, so it is 0 for any record loaded from the table.
     */
    public int getOrderNo() {
        return orderNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getScanTime() {
        return scanTime;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public String getTask() {
        return task;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setChildWaybillNo(String childWaybillNo) {
        this.childWaybillNo = childWaybillNo;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public void setIsUpload(Integer isUpload) {
        this.isUpload = isUpload;
    }

    public void setOperEmpCode(String operEmpCode) {
        this.operEmpCode = operEmpCode;
    }

    public void setOperEmpName(String operEmpName) {
        this.operEmpName = operEmpName;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public void setOperTypeCode(Integer operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
