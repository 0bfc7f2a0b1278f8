/*
 * Holds the reply on whether prepayment is needed at pickup or arrival: a success flag and one
 * data object. It does not extend ResModel and declares success itself. DataBean carries
 * isPrepayment as an int flag, a BigDecimal amount named enterprisesLargeCollection, and audit
 * fields. No method computes anything.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import java.math.BigDecimal;

/**
 * 是否需要在揽件到件 时需要预付
 **/

public class ResPrePayment {

    private DataBean data;
    /**
     * Primitive boolean, false until set.
     */
    private boolean success;

    /**
     * Null when no data was set, so check for null before reading isPrepayment.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String column1;
        private String compCode;
        private String creater;
        private String createrTime;
        private String deptCode;
        private String enableTime;
        /**
         * BigDecimal keeps the decimal amount exactly as given. It is null, not zero, when unset,
         * so arithmetic on it needs a null check.
         */
        private BigDecimal enterprisesLargeCollection;
        private int isDelete;
        /**
         * An int flag that reads 0 until set; the bean does not restrict it to 0 or 1.
         */
        private int isPrepayment;
        private String latestTime;
        private int recordVersion;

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

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getEnableTime() {
            return enableTime;
        }

        public void setEnableTime(String enableTime) {
            this.enableTime = enableTime;
        }

        /**
         * Returns the stored BigDecimal reference; BigDecimal is immutable, so a caller cannot
         * change the stored amount through it.
         */
        public BigDecimal getEnterprisesLargeCollection() {
            return enterprisesLargeCollection;
        }

        public void setEnterprisesLargeCollection(BigDecimal enterprisesLargeCollection) {
            this.enterprisesLargeCollection = enterprisesLargeCollection;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Returns the raw flag; this bean draws no conclusion from it.
         */
        public int getIsPrepayment() {
            return isPrepayment;
        }

        public void setIsPrepayment(int isPrepayment) {
            this.isPrepayment = isPrepayment;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }
    }
}
