/*
 * Holds one department record as a flat set of string and int properties, each with a matching
 * getter and setter and no logic beyond storing and returning the value. DeptInfoResponseBean
 * wraps a single instance and DeptsInfoResponseBean a list of them, so this class is the shared
 * shape for both. Nothing is validated or derived: string fields start as null, int fields start
 * as 0, and every setter overwrites the previous value unconditionally.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

public class DeptInfoBean {

    /**
     * The belong* strings and compCode are stored as given and never checked against one another,
     * so keeping them consistent is up to whoever fills the bean.
     */
    private String belongComp;
    private String belongCompAccount;
    private String belongForward;
    private String compCode;
    private String contactName;
    private String contactPhone;
    private String creater;
    /**
     * createrTime, like every other time-named field here, is a plain String, so its format is
     * whatever the source supplies and this class does no ordering or comparison on it.
     */
    private String createrTime;
    /**
     * Kept as a String, so leading zeros or non-digit characters pass through unchanged.
     */
    private String deptBaseInfoId;
    private String deptCode;
    private String deptName;
    private String deptPinyin;
    /**
     * deptType is an int code with no range check; an unset value reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int deptType;
    private String detailAddress;
    private String disableTime;
    private String districtCode;
    private String enableTime;
    private String endAttribute1;
    private String endAttribute2;
    /**
     * As an int, forceDeliveryWeight2 holds only whole numbers.
     */
    private int forceDeliveryWeight2;
    /**
     * The is* fields are ints rather than booleans, so they can hold values other than 0 and 1;
     * compare against the exact value expected instead of treating any nonzero value as true.
     */
    private int isCollectDelivery;
    private int isCrossProvince;
    /**
     * isDelete is only a stored number; this class never hides or filters a record based on it, so
     * that decision lies with callers.
     */
    private int isDelete;
    private int isLandingCompany;
    private int isResidentDept;
    private int isSpecialDept;
    private int isTotalCenter;
    private String latestTime;
    private String modifier;
    private String modifierTime;
    private String orderBackDept;
    private String outDeptName;
    private String parentGroupCode;
    /**
     * payTypeDefault and serviceTypeDefault are raw int codes with 0 as the unset value; nothing
     * here maps them to meanings.
     */
    private int payTypeDefault;
    private String platformRelationship;
    /**
     * recordVersion is an int here but a String in RePrintResponseBean.DataBean, so values cannot
     * move between the two without conversion.
     */
    private int recordVersion;
    private String returnGoodsDept;
    private String servicePhone;
    private int serviceTypeDefault;
    private String startAttribute1;
    private String startAttribute2;
    private int status;
    /**
     * A whole number with no unit recorded in this class.
     */
    private int toForwardDistance;

    //getter
    public String getBelongComp() {
        // Returns the field as stored, with no defaulting; every String getter here can therefore
        // yield null, and every int getter yields 0 for anything never set.
        return belongComp;
    }

    public String getBelongCompAccount() {
        return belongCompAccount;
    }

    public String getBelongForward() {
        return belongForward;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public String getDeptBaseInfoId() {
        return deptBaseInfoId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptPinyin() {
        return deptPinyin;
    }

    public int getDeptType() {
        return deptType;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDisableTime() {
        return disableTime;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public String getEndAttribute1() {
        return endAttribute1;
    }

    public String getEndAttribute2() {
        return endAttribute2;
    }

    public int getForceDeliveryWeight2() {
        return forceDeliveryWeight2;
    }

    public int getIsCollectDelivery() {
        return isCollectDelivery;
    }

    public int getIsCrossProvince() {
        return isCrossProvince;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsLandingCompany() {
        return isLandingCompany;
    }

    public int getIsResidentDept() {
        return isResidentDept;
    }

    public int getIsSpecialDept() {
        return isSpecialDept;
    }

    public int getIsTotalCenter() {
        return isTotalCenter;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifierTime() {
        return modifierTime;
    }

    public String getOrderBackDept() {
        return orderBackDept;
    }

    public String getOutDeptName() {
        return outDeptName;
    }

    public String getParentGroupCode() {
        return parentGroupCode;
    }

    public int getPayTypeDefault() {
        return payTypeDefault;
    }

    public String getPlatformRelationship() {
        return platformRelationship;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public String getReturnGoodsDept() {
        return returnGoodsDept;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getServiceTypeDefault() {
        return serviceTypeDefault;
    }

    public String getStartAttribute1() {
        return startAttribute1;
    }

    public String getStartAttribute2() {
        return startAttribute2;
    }

    public int getStatus() {
        return status;
    }

    public int getToForwardDistance() {
        return toForwardDistance;
    }

    //setter
    public void setBelongComp(String belongComp) {
        // Each setter replaces its field outright and accepts null or empty strings; no setter
        // reads or changes any other field, so they can be called in any order.
        this.belongComp = belongComp;
    }

    public void setBelongCompAccount(String belongCompAccount) {
        this.belongCompAccount = belongCompAccount;
    }

    public void setBelongForward(String belongForward) {
        this.belongForward = belongForward;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public void setDeptBaseInfoId(String deptBaseInfoId) {
        this.deptBaseInfoId = deptBaseInfoId;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptPinyin(String deptPinyin) {
        this.deptPinyin = deptPinyin;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDisableTime(String disableTime) {
        this.disableTime = disableTime;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public void setEndAttribute1(String endAttribute1) {
        this.endAttribute1 = endAttribute1;
    }

    public void setEndAttribute2(String endAttribute2) {
        this.endAttribute2 = endAttribute2;
    }

    public void setForceDeliveryWeight2(int forceDeliveryWeight2) {
        this.forceDeliveryWeight2 = forceDeliveryWeight2;
    }

    public void setIsCollectDelivery(int isCollectDelivery) {
        this.isCollectDelivery = isCollectDelivery;
    }

    public void setIsCrossProvince(int isCrossProvince) {
        this.isCrossProvince = isCrossProvince;
    }

    public void setIsDelete(int isDelete) {
        // Records the number only; no other field is cleared or altered as a result.
        this.isDelete = isDelete;
    }

    public void setIsLandingCompany(int isLandingCompany) {
        this.isLandingCompany = isLandingCompany;
    }

    public void setIsResidentDept(int isResidentDept) {
        this.isResidentDept = isResidentDept;
    }

    public void setIsSpecialDept(int isSpecialDept) {
        this.isSpecialDept = isSpecialDept;
    }

    public void setIsTotalCenter(int isTotalCenter) {
        this.isTotalCenter = isTotalCenter;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifierTime(String modifierTime) {
        this.modifierTime = modifierTime;
    }

    public void setOrderBackDept(String orderBackDept) {
        this.orderBackDept = orderBackDept;
    }

    public void setOutDeptName(String outDeptName) {
        this.outDeptName = outDeptName;
    }

    public void setParentGroupCode(String parentGroupCode) {
        this.parentGroupCode = parentGroupCode;
    }

    public void setPayTypeDefault(int payTypeDefault) {
        this.payTypeDefault = payTypeDefault;
    }

    public void setPlatformRelationship(String platformRelationship) {
        this.platformRelationship = platformRelationship;
    }

    public void setRecordVersion(int recordVersion) {
        // The new value overwrites the old one without comparison, so a lower version can replace
        // a higher one.
        this.recordVersion = recordVersion;
    }

    public void setReturnGoodsDept(String returnGoodsDept) {
        this.returnGoodsDept = returnGoodsDept;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setServiceTypeDefault(int serviceTypeDefault) {
        this.serviceTypeDefault = serviceTypeDefault;
    }

    public void setStartAttribute1(String startAttribute1) {
        this.startAttribute1 = startAttribute1;
    }

    public void setStartAttribute2(String startAttribute2) {
        this.startAttribute2 = startAttribute2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToForwardDistance(int toForwardDistance) {
        // Accepts negative values too; toForwardDistance has no lower bound here.
        this.toForwardDistance = toForwardDistance;
    }
}
