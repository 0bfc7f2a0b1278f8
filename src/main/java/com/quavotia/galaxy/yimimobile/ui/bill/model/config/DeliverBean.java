/*
 * Holds a delivery charge configuration: a charge mode, a goods type and a string unit price, plus
 * two tier lists, one keyed by volume and one by weight. Tier values are BigDecimal, so callers
 * can compute with them directly, while unitPrice has to be parsed first. The class only stores
 * and returns values; picking a tier and computing a fee happen outside it, through the getters.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.config;

import java.math.BigDecimal;
import java.util.List;

public class DeliverBean {

    private String chargeMode;
    private String goodsType;
    /**
     * Both tier lists are null until their setters run, and the getters hand back the same list
     * object rather than a copy.
     */
    private List<SalProgVolumeListBean> salProgVolumeList;
    private List<SalProgWeightListBean> salProgWeightList;
    /**
     * Kept as a string, unlike the tier amounts; new BigDecimal("2.50") turns it into a value
     * usable alongside them, while a blank string would throw NumberFormatException there.
     */
    private String unitPrice;

    public String getChargeMode() {
        return chargeMode;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public List<SalProgVolumeListBean> getSalProgVolumeList() {
        return salProgVolumeList;
    }

    public List<SalProgWeightListBean> getSalProgWeightList() {
        return salProgWeightList;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setSalProgVolumeList(List<SalProgVolumeListBean> salProgVolumeList) {
        this.salProgVolumeList = salProgVolumeList;
    }

    public void setSalProgWeightList(List<SalProgWeightListBean> salProgWeightList) {
        this.salProgWeightList = salProgWeightList;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * One volume tier with startVolume and maxVolume as bounds, a rate, and minFee and maxFee; any
     * of them is null if it was never set.
     */
    public static class SalProgVolumeListBean {

        private BigDecimal maxFee;
        private BigDecimal maxVolume;
        private BigDecimal minFee;
        private BigDecimal rate;
        private BigDecimal startVolume;

        public BigDecimal getMaxFee() {
            return maxFee;
        }

        public BigDecimal getMaxVolume() {
            return maxVolume;
        }

        public BigDecimal getMinFee() {
            return minFee;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public BigDecimal getStartVolume() {
            return startVolume;
        }

        public void setMaxFee(BigDecimal maxFee) {
            this.maxFee = maxFee;
        }

        public void setMaxVolume(BigDecimal maxVolume) {
            this.maxVolume = maxVolume;
        }

        public void setMinFee(BigDecimal minFee) {
            this.minFee = minFee;
        }

        public void setRate(BigDecimal rate) {
            this.rate = rate;
        }

        public void setStartVolume(BigDecimal startVolume) {
            this.startVolume = startVolume;
        }
    }

    /**
     * One weight tier; besides startWeight, maxWeight, rate and maxFee it carries firstWeight and
     * firstWeightFee, and unlike the volume tier it has no minimum fee field.
     */
    public static class SalProgWeightListBean {

        /**
         * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal under it, while
         * compareTo returns 0 for them; this matters when matching a weight against these bounds.
         */
        private BigDecimal firstWeight;
        private BigDecimal firstWeightFee;
        private BigDecimal maxFee;
        private BigDecimal maxWeight;
        private BigDecimal rate;
        private BigDecimal startWeight;

        public BigDecimal getFirstWeight() {
            return firstWeight;
        }

        public BigDecimal getFirstWeightFee() {
            return firstWeightFee;
        }

        public BigDecimal getMaxFee() {
            return maxFee;
        }

        public BigDecimal getMaxWeight() {
            return maxWeight;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public BigDecimal getStartWeight() {
            return startWeight;
        }

        public void setFirstWeight(BigDecimal firstWeight) {
            this.firstWeight = firstWeight;
        }

        public void setFirstWeightFee(BigDecimal firstWeightFee) {
            this.firstWeightFee = firstWeightFee;
        }

        public void setMaxFee(BigDecimal maxFee) {
            this.maxFee = maxFee;
        }

        public void setMaxWeight(BigDecimal maxWeight) {
            this.maxWeight = maxWeight;
        }

        public void setRate(BigDecimal rate) {
            this.rate = rate;
        }

        public void setStartWeight(BigDecimal startWeight) {
            this.startWeight = startWeight;
        }
    }
}
