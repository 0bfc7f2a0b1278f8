/*
 * Holds the parameters of one image-and-cargo upload as mutable properties, each with a plain
 * getter and setter. No setter checks its input and no getter transforms its value, so the bean
 * carries exactly what callers put in. String properties stay null until set. The int and double
 * properties start at 0 and cannot express "not set", so a caller that never sets num, findLink,
 * weight or volume sends 0.
 */
package com.quavotia.galaxy.yimimobile.ui.notitle.model.request;

/**
 * 无台账图片及货物数据上传参数
 */
public class NoTitleRequestBean {

    /**
     * The String fields default to null; nothing in this class replaces a null with an empty
     * value.
     */
    private String businessType;
    private String carCode;
    private String compCode;
    private String deptCode;
    private String deptName;
    private String detail;
    private String empCode;
    private String empName;
    /**
     * findLink is a primitive int, so an unset value reads as 0, not as absent.
     */
    private int findLink;
    private String findReservoirArea;
    private String image;
    private String mailCarrier;
    /**
     * num is also a primitive int. A count of zero and a count that was never set are
     * indistinguishable.
     */
    private int num;
    private String packType;
    private String parentDeptCode;
    private String parentDeptName;
    private String provinceCode;
    private String provinceName;
    /**
     * volume and weight are doubles that default to 0.0, and any value, including a negative one,
     * is accepted.
     */
    private double volume;
    private double weight;

    /**
     * Each getter returns the stored field directly, with no defaulting or formatting.
     */
    public String getBusinessType() {
        return businessType;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public int getFindLink() {
        return findLink;
    }

    public String getFindReservoirArea() {
        return findReservoirArea;
    }

    public String getImage() {
        return image;
    }

    public String getMailCarrier() {
        return mailCarrier;
    }

    public int getNum() {
        return num;
    }

    public String getPackType() {
        return packType;
    }

    public String getParentDeptCode() {
        return parentDeptCode;
    }

    public String getParentDeptName() {
        return parentDeptName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public double getVolume() {
        return volume;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Each setter stores its argument as given. Null strings and out-of-range numbers are kept
     * unchanged.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * Any int is accepted here; no range is enforced.
     */
    public void setFindLink(int findLink) {
        this.findLink = findLink;
    }

    public void setFindReservoirArea(String findReservoirArea) {
        this.findReservoirArea = findReservoirArea;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMailCarrier(String mailCarrier) {
        this.mailCarrier = mailCarrier;
    }

    /**
     * Negative counts are accepted as well, since no check is made.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setParentDeptCode(String parentDeptCode) {
        this.parentDeptCode = parentDeptCode;
    }

    public void setParentDeptName(String parentDeptName) {
        this.parentDeptName = parentDeptName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Not rounded or converted; the double is stored exactly as passed.
     */
    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
