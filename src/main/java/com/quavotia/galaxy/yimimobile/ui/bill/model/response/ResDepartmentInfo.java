/*
 * Response model carrying area and department codes and names. ResDepartmentInfo wraps one
 * DataBean whose six Strings pair a code with a name for the delivery area, the send area and the
 * target department, each with a plain getter and setter.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class ResDepartmentInfo extends ResModel {
    private DataBean data;

    /**
     * Returns null when no DataBean was set, so callers check it before reading any code or name.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each code and its name are separate fields that the class does not keep in step; setting
     * targetDeptCode, for example, leaves targetDeptName unchanged. All six fields stay null until
     * set, and their setters accept null or empty strings without checks.
     */
    public static class DataBean {
        private String deliveryAreaCode;
        private String deliveryAreaName;
        private String sendAreaCode;
        private String sendAreaName;
        private String targetDeptCode;
        private String targetDeptName;

        public String getDeliveryAreaCode() {
            return deliveryAreaCode;
        }

        public String getDeliveryAreaName() {
            return deliveryAreaName;
        }

        public String getSendAreaCode() {
            return sendAreaCode;
        }

        public String getSendAreaName() {
            return sendAreaName;
        }

        public String getTargetDeptCode() {
            return targetDeptCode;
        }

        public String getTargetDeptName() {
            return targetDeptName;
        }

        public void setDeliveryAreaCode(String deliveryAreaCode) {
            this.deliveryAreaCode = deliveryAreaCode;
        }

        public void setDeliveryAreaName(String deliveryAreaName) {
            this.deliveryAreaName = deliveryAreaName;
        }

        public void setSendAreaCode(String sendAreaCode) {
            this.sendAreaCode = sendAreaCode;
        }

        public void setSendAreaName(String sendAreaName) {
            this.sendAreaName = sendAreaName;
        }

        public void setTargetDeptCode(String targetDeptCode) {
            this.targetDeptCode = targetDeptCode;
        }

        public void setTargetDeptName(String targetDeptName) {
            this.targetDeptName = targetDeptName;
        }
    }
}
