/*
 * Adds one DataBean payload to what ResModel provides; the payload is a flat record of abnormal
 * identifiers, organisation codes and names, delivery details, counters, version numbers, a
 * waybill number, weight and volume. Everything is plain storage, with getters returning fields
 * and setters assigning them, so no value is checked, derived or kept consistent with another, and
 * unset strings read as null and unset numbers as 0.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.model.response;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * Adds only the data field; nothing here reads or overrides inherited members.
 */
public class ProblemResponseBean extends ResModel {

    /**
     * Null until setData is called; the DataBean is held by reference, so later changes to it show
     * through getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once; passing null clears it and getData then returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and filled without any outer instance, and one
     * instance could be handed to several outer beans.
     */
    public static class DataBean {

        /**
         * The four abnormal fields are independent strings; nothing ties abnormalCode to
         * abnormalType or abnormalCategory, so a consistent set must come from whoever fills the
         * bean.
         */
        private String abnormalCategory;
        private String abnormalCode;
        private String abnormalId;
        private String abnormalType;
        /**
         * bizType and businessType are separate ints with no mapping between them; both read 0 if
         * never set, which cannot be told apart from an explicit 0.
         */
        private int bizType;
        private int businessType;
        private String creater;
        /**
         * Kept as text and never parsed, so its format is whatever the caller stored; the same
         * holds for deliverTime below.
         */
        private String createrTime;
        /**
         * The three deliver fields are set one by one, so a delivery time can be present while the
         * company name or user code is still null.
         */
        private String deliverCompName;
        private String deliverTime;
        private String deliverUserCode;
        /**
         * Start, end, receive and report locations repeat a pattern of company, department and
         * province codes with names, but the end and start groups have no company name field while
         * receive and report do. Codes and names are stored apart, so changing a code does not
         * update its name.
         */
        private String endCompCode;
        private String endDepartCode;
        private String endDepartName;
        private String endProvinceCode;
        private String endProvinceName;
        /**
         * errorNum and num are unrelated ints here; no code checks one against the other or keeps
         * either non-negative.
         */
        private int errorNum;
        /**
         * One string, not a list; any splitting into separate ids is left to whoever reads the
         * value.
         */
        private String fileIds;
        /**
         * An int rather than a boolean, so any value, such as 2 or -1, is stored and returned
         * unchanged.
         */
        private int isDelete;
        private String mailCarrier;
        private int num;
        private String packType;
        private String productType;
        private String receiveCompCode;
        private String receiveCompName;
        private String receiveDepartCode;
        private String receiveDepartName;
        private String receiveProvinceCode;
        private String receiveProvinceName;
        /**
         * Stored as given; nothing here increments or compares it.
         */
        private int recordVersion;
        /**
         * A plain int that no code in this class reads except its own getter.
         */
        private int replyIdentifier;
        private String reportCompCode;
        private String reportCompName;
        private String reportDepartCode;
        private String reportDepartName;
        /**
         * Only the report group carries an employee code and name beside its company, department
         * and province.
         */
        private String reportEmpCode;
        private String reportEmpName;
        private String reportProvinceCode;
        private String reportProvinceName;
        /**
         * serverType and signStatus are raw ints with no range check, and this class defines no
         * meaning for any value.
         */
        private int serverType;
        private int signStatus;
        private String startCompCode;
        private String startDepartCode;
        private String startDepartName;
        private String startProvinceCode;
        private String startProvinceName;
        /**
         * An int with no unit conversion: a stored 90 comes back as 90.
         */
        private int time;
        /**
         * volume and weight are doubles, so a value such as 1.5 keeps its fraction; neither is
         * rounded or compared with a limit.
         */
        private double volume;
        private String waybillNo;
        private double weight;

        /**
         * Each getter below returns its field directly; String fields come back as the same
         * reference that was stored.
         */
        public String getAbnormalCategory() {
            return abnormalCategory;
        }

        public String getAbnormalCode() {
            return abnormalCode;
        }

        public String getAbnormalId() {
            return abnormalId;
        }

        public String getAbnormalType() {
            return abnormalType;
        }

        public int getBizType() {
            return bizType;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getCreater() {
            return creater;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public String getDeliverCompName() {
            return deliverCompName;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getDeliverUserCode() {
            return deliverUserCode;
        }

        public String getEndCompCode() {
            return endCompCode;
        }

        public String getEndDepartCode() {
            return endDepartCode;
        }

        public String getEndDepartName() {
            return endDepartName;
        }

        public String getEndProvinceCode() {
            return endProvinceCode;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public String getFileIds() {
            return fileIds;
        }

        public int getIsDelete() {
            return isDelete;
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

        public String getProductType() {
            return productType;
        }

        public String getReceiveCompCode() {
            return receiveCompCode;
        }

        public String getReceiveCompName() {
            return receiveCompName;
        }

        public String getReceiveDepartCode() {
            return receiveDepartCode;
        }

        public String getReceiveDepartName() {
            return receiveDepartName;
        }

        public String getReceiveProvinceCode() {
            return receiveProvinceCode;
        }

        public String getReceiveProvinceName() {
            return receiveProvinceName;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public int getReplyIdentifier() {
            return replyIdentifier;
        }

        public String getReportCompCode() {
            return reportCompCode;
        }

        public String getReportCompName() {
            return reportCompName;
        }

        public String getReportDepartCode() {
            return reportDepartCode;
        }

        public String getReportDepartName() {
            return reportDepartName;
        }

        public String getReportEmpCode() {
            return reportEmpCode;
        }

        public String getReportEmpName() {
            return reportEmpName;
        }

        public String getReportProvinceCode() {
            return reportProvinceCode;
        }

        public String getReportProvinceName() {
            return reportProvinceName;
        }

        public int getServerType() {
            return serverType;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getStartCompCode() {
            return startCompCode;
        }

        public String getStartDepartCode() {
            return startDepartCode;
        }

        public String getStartDepartName() {
            return startDepartName;
        }

        public String getStartProvinceCode() {
            return startProvinceCode;
        }

        public String getStartProvinceName() {
            return startProvinceName;
        }

        public int getTime() {
            return time;
        }

        public double getVolume() {
            return volume;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * Each setter below assigns its argument with no null, empty or range check, so the last
         * call wins: setNum(3) then setNum(-1) leaves num at -1.
         */
        public void setAbnormalCategory(String abnormalCategory) {
            this.abnormalCategory = abnormalCategory;
        }

        public void setAbnormalCode(String abnormalCode) {
            this.abnormalCode = abnormalCode;
        }

        public void setAbnormalId(String abnormalId) {
            this.abnormalId = abnormalId;
        }

        public void setAbnormalType(String abnormalType) {
            this.abnormalType = abnormalType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setCreaterTime(String createrTime) {
            this.createrTime = createrTime;
        }

        public void setDeliverCompName(String deliverCompName) {
            this.deliverCompName = deliverCompName;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public void setDeliverUserCode(String deliverUserCode) {
            this.deliverUserCode = deliverUserCode;
        }

        public void setEndCompCode(String endCompCode) {
            this.endCompCode = endCompCode;
        }

        public void setEndDepartCode(String endDepartCode) {
            this.endDepartCode = endDepartCode;
        }

        public void setEndDepartName(String endDepartName) {
            this.endDepartName = endDepartName;
        }

        public void setEndProvinceCode(String endProvinceCode) {
            this.endProvinceCode = endProvinceCode;
        }

        public void setEndProvinceName(String endProvinceName) {
            this.endProvinceName = endProvinceName;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }

        public void setFileIds(String fileIds) {
            this.fileIds = fileIds;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMailCarrier(String mailCarrier) {
            this.mailCarrier = mailCarrier;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setReceiveCompCode(String receiveCompCode) {
            this.receiveCompCode = receiveCompCode;
        }

        public void setReceiveCompName(String receiveCompName) {
            this.receiveCompName = receiveCompName;
        }

        public void setReceiveDepartCode(String receiveDepartCode) {
            this.receiveDepartCode = receiveDepartCode;
        }

        public void setReceiveDepartName(String receiveDepartName) {
            this.receiveDepartName = receiveDepartName;
        }

        public void setReceiveProvinceCode(String receiveProvinceCode) {
            this.receiveProvinceCode = receiveProvinceCode;
        }

        public void setReceiveProvinceName(String receiveProvinceName) {
            this.receiveProvinceName = receiveProvinceName;
        }

        /**
         * Accepts any int, so a lower version can overwrite a higher one; nothing here enforces an
         * order.
         */
        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }

        public void setReplyIdentifier(int replyIdentifier) {
            this.replyIdentifier = replyIdentifier;
        }

        public void setReportCompCode(String reportCompCode) {
            this.reportCompCode = reportCompCode;
        }

        public void setReportCompName(String reportCompName) {
            this.reportCompName = reportCompName;
        }

        public void setReportDepartCode(String reportDepartCode) {
            this.reportDepartCode = reportDepartCode;
        }

        public void setReportDepartName(String reportDepartName) {
            this.reportDepartName = reportDepartName;
        }

        public void setReportEmpCode(String reportEmpCode) {
            this.reportEmpCode = reportEmpCode;
        }

        public void setReportEmpName(String reportEmpName) {
            this.reportEmpName = reportEmpName;
        }

        public void setReportProvinceCode(String reportProvinceCode) {
            this.reportProvinceCode = reportProvinceCode;
        }

        public void setReportProvinceName(String reportProvinceName) {
            this.reportProvinceName = reportProvinceName;
        }

        public void setServerType(int serverType) {
            this.serverType = serverType;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setStartCompCode(String startCompCode) {
            this.startCompCode = startCompCode;
        }

        public void setStartDepartCode(String startDepartCode) {
            this.startDepartCode = startDepartCode;
        }

        public void setStartDepartName(String startDepartName) {
            this.startDepartName = startDepartName;
        }

        public void setStartProvinceCode(String startProvinceCode) {
            this.startProvinceCode = startProvinceCode;
        }

        public void setStartProvinceName(String startProvinceName) {
            this.startProvinceName = startProvinceName;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        /**
         * Takes any string, null included, with no format check on the waybill number.
         */
        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
