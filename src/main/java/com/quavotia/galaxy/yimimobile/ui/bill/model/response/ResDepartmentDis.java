/*
 * Response model for a fee result: ResDepartmentDis wraps one DataBean that holds deliveryFee, fee
 * and the feeZeroForDerate flag, each with a plain getter and setter.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class ResDepartmentDis extends ResModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three fields are primitives, so an unset value reads as 0.0 or false and cannot be told
     * apart from a real zero fee or a false flag.
     */
    public static class DataBean {
        private double deliveryFee;
        private double fee;
        private boolean feeZeroForDerate;

        public double getDeliveryFee() {
            return deliveryFee;
        }

        public double getFee() {
            return fee;
        }

        public boolean isFeeZeroForDerate() {
            return feeZeroForDerate;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setFeeZeroForDerate(boolean feeZeroForDerate) {
            this.feeZeroForDerate = feeZeroForDerate;
        }
    }
}
