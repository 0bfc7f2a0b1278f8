/*
 * Holds a statistics reply made of a success flag, an integer symbol and a list of row records.
 * Each DataBean row holds two integer counts, a creator, a creation date and a source zone as
 * strings, and six fee amounts as doubles. Those fee names parallel the six fee views of
 * WaybillHolder. Values are only stored here, never checked or summed.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.model.response;

import java.util.List;

public class InBillResponseBean {

    /**
     * Stays false until set, so an unset bean reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until set. Check for null as well as for an empty list before reading rows.
     */
    private List<DataBean> data;
    /**
     * Stored and returned unchanged, and 0 when never set.
     */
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
     * One row of results. Its numeric fields default to 0 and its strings to null when a value is
     * never set, so a missing fee reads as 0.0 rather than as absent.
     */
    public static class DataBean {

        private double back_fee;
        private String creater;
        private String creater_date;
        private double deduction_settlement_fee;
        private double destpayment_fee;
        private double monthly_settlement_fee;
        /**
         * price_num and prices_num are separate counts whose names differ by one letter.
         * getPrice_num and getPrices_num each return one of them, so check which is meant before
         * using it.
         */
        private int price_num;
        private int prices_num;
        private String source_zone_code;
        private double srcpayment_fee;
        private double trdpayment_fee;

        public double getBack_fee() {
            return back_fee;
        }

        public String getCreater() {
            return creater;
        }

        public String getCreater_date() {
            return creater_date;
        }

        public double getDeduction_settlement_fee() {
            return deduction_settlement_fee;
        }

        public double getDestpayment_fee() {
            return destpayment_fee;
        }

        public double getMonthly_settlement_fee() {
            return monthly_settlement_fee;
        }

        public int getPrice_num() {
            return price_num;
        }

        public int getPrices_num() {
            return prices_num;
        }

        public String getSource_zone_code() {
            return source_zone_code;
        }

        public double getSrcpayment_fee() {
            return srcpayment_fee;
        }

        public double getTrdpayment_fee() {
            return trdpayment_fee;
        }

        public void setBack_fee(double back_fee) {
            this.back_fee = back_fee;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setCreater_date(String creater_date) {
            this.creater_date = creater_date;
        }

        public void setDeduction_settlement_fee(double deduction_settlement_fee) {
            this.deduction_settlement_fee = deduction_settlement_fee;
        }

        public void setDestpayment_fee(double destpayment_fee) {
            this.destpayment_fee = destpayment_fee;
        }

        public void setMonthly_settlement_fee(double monthly_settlement_fee) {
            this.monthly_settlement_fee = monthly_settlement_fee;
        }

        public void setPrice_num(int price_num) {
            this.price_num = price_num;
        }

        public void setPrices_num(int prices_num) {
            this.prices_num = prices_num;
        }

        public void setSource_zone_code(String source_zone_code) {
            this.source_zone_code = source_zone_code;
        }

        public void setSrcpayment_fee(double srcpayment_fee) {
            this.srcpayment_fee = srcpayment_fee;
        }

        public void setTrdpayment_fee(double trdpayment_fee) {
            this.trdpayment_fee = trdpayment_fee;
        }
    }
}
