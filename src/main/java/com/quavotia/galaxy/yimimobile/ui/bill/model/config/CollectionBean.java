/*
 * Holds a collection fee configuration: two top-level string settings and a list of
 * SubsectionsBean entries. Each entry carries a section range, a rate and minimum and maximum
 * service fees. All of these are strings, so callers must parse them before doing any arithmetic;
 * the class only stores and returns values.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.config;

import java.util.List;

public class CollectionBean {

    private String carryMode;
    private String rateAssociation;
    /**
     * Null until setSubsections is called, and the getter returns this same list object, so
     * changes a caller makes through it show up here.
     */
    private List<SubsectionsBean> subsections;

    private String specialGood;
    private String returnPrescription;

    public String getCarryMode() {
        return carryMode;
    }

    public String getRateAssociation() {
        return rateAssociation;
    }

    public List<SubsectionsBean> getSubsections() {
        return subsections;
    }

    public void setCarryMode(String carryMode) {
        this.carryMode = carryMode;
    }

    public void setRateAssociation(String rateAssociation) {
        this.rateAssociation = rateAssociation;
    }

    public void setSubsections(List<SubsectionsBean> subsections) {
        this.subsections = subsections;
    }

    /**
     * startSection and endSection are strings, so testing an amount against them needs parsing
     * first; compared as text, "100" sorts before "20".
     */
    public static class SubsectionsBean {

        private String endSection;
        /**
         * A primitive int, so an entry whose id was never set reads back 0 rather than null.
         */
        private int id;
        private String maxServiceFee;
        private String minServiceFee;
        private String rate;
        private String startSection;

        public String getEndSection() {
            return endSection;
        }

        public int getId() {
            return id;
        }

        public String getMaxServiceFee() {
            return maxServiceFee;
        }

        public String getMinServiceFee() {
            return minServiceFee;
        }

        public String getRate() {
            return rate;
        }

        public String getStartSection() {
            return startSection;
        }

        public void setEndSection(String endSection) {
            this.endSection = endSection;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxServiceFee(String maxServiceFee) {
            this.maxServiceFee = maxServiceFee;
        }

        public void setMinServiceFee(String minServiceFee) {
            this.minServiceFee = minServiceFee;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setStartSection(String startSection) {
            this.startSection = startSection;
        }
    }
}
