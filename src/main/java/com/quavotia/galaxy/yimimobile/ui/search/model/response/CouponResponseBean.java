/*
 * Carries one coupon record in the nested DataBean together with a success flag and a symbol
 * string, all exposed through plain getters and setters. The outer bean only holds the DataBean
 * reference. Reading any coupon detail means calling getData first and checking the result for
 * null, since data stays null until setData is called.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

public class CouponResponseBean {

    /**
     * Null until setData runs; getData returns the stored reference itself, so changes made
     * through it show up in this bean.
     */
    private DataBean data;
    private boolean success;
    private String symbol;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Static nested class, so it can be created without an outer CouponResponseBean instance; no
     * setter in it validates its value.
     */
    public static class DataBean {

        private String code;
        private String commodity;
        private String compCode;
        private int denomination;
        /**
         * Both time fields are kept as raw strings and never parsed here, so any format check or
         * comparison is left to the caller.
         */
        private String invalidtTime;
        private int lowestFreight;
        private int minWt;
        private int status;
        private String validtTime;
        /**
         * Held as a long rather than an int, which keeps numbers above 2,147,483,647 intact.
         */
        private long waybillNo;

        public String getCode() {
            return code;
        }

        public String getCommodity() {
            return commodity;
        }

        public String getCompCode() {
            return compCode;
        }

        public int getDenomination() {
            return denomination;
        }

        public String getInvalidtTime() {
            return invalidtTime;
        }

        public int getLowestFreight() {
            return lowestFreight;
        }

        public int getMinWt() {
            return minWt;
        }

        public int getStatus() {
            return status;
        }

        public String getValidtTime() {
            return validtTime;
        }

        public long getWaybillNo() {
            return waybillNo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCommodity(String commodity) {
            this.commodity = commodity;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        public void setDenomination(int denomination) {
            this.denomination = denomination;
        }

        public void setInvalidtTime(String invalidtTime) {
            this.invalidtTime = invalidtTime;
        }

        public void setLowestFreight(int lowestFreight) {
            this.lowestFreight = lowestFreight;
        }

        public void setMinWt(int minWt) {
            this.minWt = minWt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidtTime(String validtTime) {
            this.validtTime = validtTime;
        }

        public void setWaybillNo(long waybillNo) {
            this.waybillNo = waybillNo;
        }

    }
}
