/*
 * Holds the reply to a query about whether a given outlet is a remote one: a success flag, a
 * symbol string and a data object describing the outlet. Unlike ResForwardFeeApi and ResRouting,
 * it does not extend ResModel and declares success and symbol itself. DataBean carries the
 * outlet's identity, contact, address, flags and audit fields. It nests DistrictTheRegionVoBean
 * for the province, city and county codes and names. The answer itself is the isSpecialDept int
 * inside data. No method here reads or interprets it; each getter and setter only moves one field.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 指定网点是否为偏远网点
 **/

public class ResIsSpecialDept {

    /**
     * data : {"belongComp":"string","belongCompAccount":"string","column1":"string","compCode":"string","contactName":"string","contactPhone":"string","creater":"string","createrTime":"string","deptBaseInfoId":"string","deptCode":"string","deptName":"string","deptPinyin":"string","deptType":0,"detailAddress":"string","disableTime":"string","districtCode":"string","districtTheRegionVo":{"codeStatus":0,"theCityCode":0,"theCityName":"string","theCountyCode":0,"theCountyName":"string","theProvinceCode":0,"theProvinceName":"string"},"enableTime":"string","endAttribute2":"string","forceDeliveryWeight2":0,"isCollectDelivery":0,"isCrossProvince":0,"isDelete":0,"isLandingCompany":0,"isResidentDept":0,"isSpecialDept":1,"isTotalCenter":0,"largeCollectionSpecialDept":0,"latestTime":"string","modifier":"string","modifierTime":"string","orderBackDept":"string","outDeptName":"string","parentGroupCode":"string","payTypeDefault":0,"platformRelationship":"string","recordVersion":0,"returnGoodsDept":"string","serviceTypeDefault":0,"startAttribute1":"string","startAttribute2":"string","status":0}
     * success : true
     * symbol : string
     */

    private DataBean data;
    /**
     * A primitive boolean, so it reads false until set; a reply that never sets it looks the same
     * as an explicit failure.
     */
    private boolean success;
    /**
     * Carried as an opaque String; nothing in this class parses or checks it.
     */
    private String symbol;

    /**
     * Returns null when the reply had no data, so check for null before reading isSpecialDept; a
     * false success flag does not clear this field.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes to that DataBean are seen
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the raw flag, which has no link here to whether data is present.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the symbol text as stored, which may be null.
     */
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Static nested type with only the implicit no-argument constructor. Its int fields hold 0 and
     * its String and object fields hold null until set, so an unset isSpecialDept reads as 0 even
     * though the sample above shows 1.
     */
    public static class DataBean {
        /**
         * belongComp : string
         * belongCompAccount : string
         * column1 : string
         * compCode : string
         * contactName : string
         * contactPhone : string
         * creater : string
         * createrTime : string
         * deptBaseInfoId : string
         * deptCode : string
         * deptName : string
         * deptPinyin : string
         * deptType : 0
         * detailAddress : string
         * disableTime : string
         * districtCode : string
         * districtTheRegionVo : {"codeStatus":0,"theCityCode":0,"theCityName":"string","theCountyCode":0,"theCountyName":"string","theProvinceCode":0,"theProvinceName":"string"}
         * enableTime : string
         * endAttribute2 : string
         * forceDeliveryWeight2 : 0
         * isCollectDelivery : 0
         * isCrossProvince : 0
         * isDelete : 0
         * isLandingCompany : 0
         * isResidentDept : 0
         * isSpecialDept : 1
         * isTotalCenter : 0
         * largeCollectionSpecialDept : 0
         * latestTime : string
         * modifier : string
         * modifierTime : string
         * orderBackDept : string
         * outDeptName : string
         * parentGroupCode : string
         * payTypeDefault : 0
         * platformRelationship : string
         * recordVersion : 0
         * returnGoodsDept : string
         * serviceTypeDefault : 0
         * startAttribute1 : string
         * startAttribute2 : string
         * status : 0
         */

        private String belongComp;
        /**
         * Text fields here, including the time fields such as createrTime, enableTime and
         * disableTime, are kept as Strings with no parsing or format check.
         */
        private String belongCompAccount;
        /**
         * column1, startAttribute1, startAttribute2 and endAttribute2 have no meaning attached in
         * this code; they are stored and returned unchanged.
         */
        private String column1;
        private String compCode;
        private String contactName;
        /**
         * contactPhone is a String, so leading zeros and separators are kept as they were set.
         */
        private String contactPhone;
        private String creater;
        private String createrTime;
        /**
         * deptBaseInfoId and deptCode are separate strings; the bean does not keep them consistent
         * with each other.
         */
        private String deptBaseInfoId;
        private String deptCode;
        private String deptName;
        private String deptPinyin;
        /**
         * deptType is a bare int code; the bean defines no constants for it and does not check its
         * range.
         */
        private int deptType;
        private String detailAddress;
        private String disableTime;
        /**
         * districtCode sits beside the structured districtTheRegionVo; the two are set
         * independently, and nothing here keeps them in step.
         */
        private String districtCode;
        /**
         * The nested region object is null until set, so check it for null before reading its
         * codes.
         */
        private DistrictTheRegionVoBean districtTheRegionVo;
        private String enableTime;
        private String endAttribute2;
        /**
         * An int, so it holds whole numbers only.
         */
        private int forceDeliveryWeight2;
        /**
         * The is-prefixed flags from here to isTotalCenter are ints rather than booleans, so
         * values other than 0 and 1 pass through unchanged.
         */
        private int isCollectDelivery;
        private int isCrossProvince;
        private int isDelete;
        private int isLandingCompany;
        private int isResidentDept;
        /**
         * The flag this response exists for. This class makes no comparison on it, so callers
         * decide what each value means.
         */
        private int isSpecialDept;
        private int isTotalCenter;
        /**
         * Another int flag, separate from isSpecialDept; the two are never combined here.
         */
        private int largeCollectionSpecialDept;
        private String latestTime;
        private String modifier;
        private String modifierTime;
        private String orderBackDept;
        private String outDeptName;
        private String parentGroupCode;
        /**
         * payTypeDefault and serviceTypeDefault are int codes with no constants or checks in this
         * class.
         */
        private int payTypeDefault;
        private String platformRelationship;
        /**
         * Stored and returned unchanged; nothing here increments or compares it.
         */
        private int recordVersion;
        private String returnGoodsDept;
        private int serviceTypeDefault;
        private String startAttribute1;
        private String startAttribute2;
        /**
         * status defaults to 0, which is also the sample's value, so an unset field and a sent 0
         * cannot be told apart.
         */
        private int status;

        public String getBelongComp() {
            return belongComp;
        }

        public void setBelongComp(String belongComp) {
            this.belongComp = belongComp;
        }

        public String getBelongCompAccount() {
            return belongCompAccount;
        }

        public void setBelongCompAccount(String belongCompAccount) {
            this.belongCompAccount = belongCompAccount;
        }

        public String getColumn1() {
            return column1;
        }

        public void setColumn1(String column1) {
            this.column1 = column1;
        }

        public String getCompCode() {
            return compCode;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public void setCreaterTime(String createrTime) {
            this.createrTime = createrTime;
        }

        public String getDeptBaseInfoId() {
            return deptBaseInfoId;
        }

        public void setDeptBaseInfoId(String deptBaseInfoId) {
            this.deptBaseInfoId = deptBaseInfoId;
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

        public String getDeptPinyin() {
            return deptPinyin;
        }

        public void setDeptPinyin(String deptPinyin) {
            this.deptPinyin = deptPinyin;
        }

        public int getDeptType() {
            return deptType;
        }

        public void setDeptType(int deptType) {
            this.deptType = deptType;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getDisableTime() {
            return disableTime;
        }

        public void setDisableTime(String disableTime) {
            this.disableTime = disableTime;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        /**
         * Returns the nested region object or null, so a chained call such as
         * getDistrictTheRegionVo().getTheCityCode() needs a null check first.
         */
        public DistrictTheRegionVoBean getDistrictTheRegionVo() {
            return districtTheRegionVo;
        }

        public void setDistrictTheRegionVo(DistrictTheRegionVoBean districtTheRegionVo) {
            this.districtTheRegionVo = districtTheRegionVo;
        }

        public String getEnableTime() {
            return enableTime;
        }

        public void setEnableTime(String enableTime) {
            this.enableTime = enableTime;
        }

        public String getEndAttribute2() {
            return endAttribute2;
        }

        public void setEndAttribute2(String endAttribute2) {
            this.endAttribute2 = endAttribute2;
        }

        public int getForceDeliveryWeight2() {
            return forceDeliveryWeight2;
        }

        public void setForceDeliveryWeight2(int forceDeliveryWeight2) {
            this.forceDeliveryWeight2 = forceDeliveryWeight2;
        }

        public int getIsCollectDelivery() {
            return isCollectDelivery;
        }

        public void setIsCollectDelivery(int isCollectDelivery) {
            this.isCollectDelivery = isCollectDelivery;
        }

        public int getIsCrossProvince() {
            return isCrossProvince;
        }

        public void setIsCrossProvince(int isCrossProvince) {
            this.isCrossProvince = isCrossProvince;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIsLandingCompany() {
            return isLandingCompany;
        }

        public void setIsLandingCompany(int isLandingCompany) {
            this.isLandingCompany = isLandingCompany;
        }

        public int getIsResidentDept() {
            return isResidentDept;
        }

        public void setIsResidentDept(int isResidentDept) {
            this.isResidentDept = isResidentDept;
        }

        /**
         * Returns the stored flag with no interpretation. An outlet whose data was never filled in
         * gives 0 here, and so does one sent with 0.
         */
        public int getIsSpecialDept() {
            return isSpecialDept;
        }

        /**
         * Accepts any int, not only 0 or 1.
         */
        public void setIsSpecialDept(int isSpecialDept) {
            this.isSpecialDept = isSpecialDept;
        }

        public int getIsTotalCenter() {
            return isTotalCenter;
        }

        public void setIsTotalCenter(int isTotalCenter) {
            this.isTotalCenter = isTotalCenter;
        }

        public int getLargeCollectionSpecialDept() {
            return largeCollectionSpecialDept;
        }

        public void setLargeCollectionSpecialDept(int largeCollectionSpecialDept) {
            this.largeCollectionSpecialDept = largeCollectionSpecialDept;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getModifierTime() {
            return modifierTime;
        }

        public void setModifierTime(String modifierTime) {
            this.modifierTime = modifierTime;
        }

        public String getOrderBackDept() {
            return orderBackDept;
        }

        public void setOrderBackDept(String orderBackDept) {
            this.orderBackDept = orderBackDept;
        }

        public String getOutDeptName() {
            return outDeptName;
        }

        public void setOutDeptName(String outDeptName) {
            this.outDeptName = outDeptName;
        }

        public String getParentGroupCode() {
            return parentGroupCode;
        }

        public void setParentGroupCode(String parentGroupCode) {
            this.parentGroupCode = parentGroupCode;
        }

        public int getPayTypeDefault() {
            return payTypeDefault;
        }

        public void setPayTypeDefault(int payTypeDefault) {
            this.payTypeDefault = payTypeDefault;
        }

        public String getPlatformRelationship() {
            return platformRelationship;
        }

        public void setPlatformRelationship(String platformRelationship) {
            this.platformRelationship = platformRelationship;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getReturnGoodsDept() {
            return returnGoodsDept;
        }

        public void setReturnGoodsDept(String returnGoodsDept) {
            this.returnGoodsDept = returnGoodsDept;
        }

        public int getServiceTypeDefault() {
            return serviceTypeDefault;
        }

        public void setServiceTypeDefault(int serviceTypeDefault) {
            this.serviceTypeDefault = serviceTypeDefault;
        }

        public String getStartAttribute1() {
            return startAttribute1;
        }

        public void setStartAttribute1(String startAttribute1) {
            this.startAttribute1 = startAttribute1;
        }

        public String getStartAttribute2() {
            return startAttribute2;
        }

        public void setStartAttribute2(String startAttribute2) {
            this.startAttribute2 = startAttribute2;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Static nested type for the outlet's region. It holds a codeStatus int plus a code and a
         * name for each of province, city and county. The codes and names are not checked against
         * each other.
         */
        public static class DistrictTheRegionVoBean {
            /**
             * codeStatus : 0
             * theCityCode : 0
             * theCityName : string
             * theCountyCode : 0
             * theCountyName : string
             * theProvinceCode : 0
             * theProvinceName : string
             */

            private int codeStatus;
            /**
             * Codes are ints, so a code with leading zeros cannot keep them here, unlike the
             * String codes elsewhere in this response.
             */
            private int theCityCode;
            /**
             * Names are Strings held apart from their codes; setting one does not update the
             * other.
             */
            private String theCityName;
            private int theCountyCode;
            private String theCountyName;
            private int theProvinceCode;
            private String theProvinceName;

            /**
             * Returns codeStatus as a raw int; this class attaches no meaning to its values.
             */
            public int getCodeStatus() {
                return codeStatus;
            }

            public void setCodeStatus(int codeStatus) {
                this.codeStatus = codeStatus;
            }

            /**
             * Returns 0 when the city code was never set, so a missing code and a sent 0 look
             * alike.
             */
            public int getTheCityCode() {
                return theCityCode;
            }

            public void setTheCityCode(int theCityCode) {
                this.theCityCode = theCityCode;
            }

            public String getTheCityName() {
                return theCityName;
            }

            public void setTheCityName(String theCityName) {
                this.theCityName = theCityName;
            }

            public int getTheCountyCode() {
                return theCountyCode;
            }

            public void setTheCountyCode(int theCountyCode) {
                this.theCountyCode = theCountyCode;
            }

            public String getTheCountyName() {
                return theCountyName;
            }

            public void setTheCountyName(String theCountyName) {
                this.theCountyName = theCountyName;
            }

            public int getTheProvinceCode() {
                return theProvinceCode;
            }

            public void setTheProvinceCode(int theProvinceCode) {
                this.theProvinceCode = theProvinceCode;
            }

            public String getTheProvinceName() {
                return theProvinceName;
            }

            /**
             * Stores the name as given, including null or empty.
             */
            public void setTheProvinceName(String theProvinceName) {
                this.theProvinceName = theProvinceName;
            }
        }
    }
}
