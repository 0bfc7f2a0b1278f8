/*
 * Response model carrying one coupon. ResCoupon holds a single CouponBean in data, and CouponBean
 * keeps the coupon's code, commodity, compCode, amounts, status and time strings exactly as set,
 * through plain getters and setters with no validation or conversion.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class ResCoupon extends ResModel {
    private CouponBean data;

    public CouponBean getData() {
        return data;
    }

    public void setData(CouponBean data) {
        this.data = data;
    }

    /**
     * The amount fields use boxed Double, so they are null until set, while status is a primitive
     * int that defaults to 0. For example, getMinWt() > 0 throws NullPointerException on unboxing
     * when minWt is null.
     */
    public static class CouponBean {
        /**
         * code : string
         * commodity : string
         * compCode : string
         * denomination : 0
         * invalidtTime : string
         * lowestFreight : 0
         * minWt : 0
         * status : 0
         * validtTime : string
         */

        private String code;
        private String commodity;
        private String compCode;
        /**
         * Binary floating point, so a denomination such as 0.1 is held as the nearest double, and
         * sums of these values can show small rounding errors.
         */
        private Double denomination;
        /**
         * invalidtTime and validtTime are kept as unparsed Strings; nothing here compares them or
         * checks their format.
         */
        private String invalidtTime;
        private Double lowestFreight;
        private Double minWt;
        private int status;
        private String validtTime;

        public String getCode() {
            return code;
        }

        public String getCommodity() {
            return commodity;
        }

        public String getCompCode() {
            return compCode;
        }

        public Double getDenomination() {
            return denomination;
        }

        public String getInvalidtTime() {
            return invalidtTime;
        }

        public Double getLowestFreight() {
            return lowestFreight;
        }

        public Double getMinWt() {
            return minWt;
        }

        /**
         * Returns the raw int. This class defines no constants for its values, and an unset status
         * reads as 0.
         */
        public int getStatus() {
            return status;
        }

        public String getValidtTime() {
            return validtTime;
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

        public void setDenomination(Double denomination) {
            this.denomination = denomination;
        }

        public void setInvalidtTime(String invalidtTime) {
            this.invalidtTime = invalidtTime;
        }

        public void setLowestFreight(Double lowestFreight) {
            this.lowestFreight = lowestFreight;
        }

        public void setMinWt(Double minWt) {
            this.minWt = minWt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidtTime(String validtTime) {
            this.validtTime = validtTime;
        }
    }
}
