/*
 * Holds a sign statistics reply in the same shape as InBillResponseBean: a success flag, an
 * integer symbol and a list of rows. Each DataBean row has normal and abnormal counts as ints,
 * four fee amounts as doubles, and a zone, a staff code and a sign date as strings. These names
 * run in step with SignHolder's views. Nothing is validated or totalled here.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.model.response;

import java.util.List;

public class SignBillResponseBean {

    /**
     * False until set, so an unset bean reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until set. Check for null and for an empty list before reading rows.
     */
    private List<DataBean> data;
    private int symbol;

    public List<DataBean> getData() {
        return data;
    }

    public int getSymbol() {
        return symbol;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    /**
     * One row. Its ints and doubles default to 0 and its strings to null when never set.
     */
    public static class DataBean {

        private int abnormal_sum;
        private double alipay_fee;
        private double cash_fee;
        private String dest_zone_code;
        private String dispatch_emp_code;
        /**
         * Unlike the other fields, goodsChargeFee is camelCase. Any mapping by field name expects
         * that spelling for this one key.
         */
        private double goodsChargeFee;
        private int normal_sum;
        private String sign_date;
        private double wechat_fee;

        public int getAbnormal_sum() {
            return abnormal_sum;
        }

        public double getAlipay_fee() {
            return alipay_fee;
        }

        public double getCash_fee() {
            return cash_fee;
        }

        public String getDest_zone_code() {
            return dest_zone_code;
        }

        public String getDispatch_emp_code() {
            return dispatch_emp_code;
        }

        public double getGoodsChargeFee() {
            return goodsChargeFee;
        }

        public int getNormal_sum() {
            return normal_sum;
        }

        public String getSign_date() {
            return sign_date;
        }

        public double getWechat_fee() {
            return wechat_fee;
        }

        public void setAbnormal_sum(int abnormal_sum) {
            this.abnormal_sum = abnormal_sum;
        }

        public void setAlipay_fee(double alipay_fee) {
            this.alipay_fee = alipay_fee;
        }

        public void setCash_fee(double cash_fee) {
            this.cash_fee = cash_fee;
        }

        public void setDest_zone_code(String dest_zone_code) {
            this.dest_zone_code = dest_zone_code;
        }

        public void setDispatch_emp_code(String dispatch_emp_code) {
            this.dispatch_emp_code = dispatch_emp_code;
        }

        public void setGoodsChargeFee(double goodsChargeFee) {
            this.goodsChargeFee = goodsChargeFee;
        }

        public void setNormal_sum(int normal_sum) {
            this.normal_sum = normal_sum;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public void setWechat_fee(double wechat_fee) {
            this.wechat_fee = wechat_fee;
        }
    }
}
