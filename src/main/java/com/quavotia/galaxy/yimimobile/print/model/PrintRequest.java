/*
 * Carries a batch print request as a list of detail entries, each pairing a waybill number with a
 * child waybill number. The accessors do no checking, so the list and either number may be null.
 */
package com.quavotia.galaxy.yimimobile.print.model;

import java.util.List;

public class PrintRequest {

    private List<PrintDetailBean> patchPrintDetailVos;

    public List<PrintDetailBean> getPatchPrintDetailVos() {
        return patchPrintDetailVos;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list show through here.
     */
    public void setPatchPrintDetailVos(List<PrintDetailBean> patchPrintDetailVos) {
        this.patchPrintDetailVos = patchPrintDetailVos;
    }

    public static class PrintDetailBean {
        private String childWaybillNo;
        private String waybillNo;

        public String getChildWaybillNo() {
            return childWaybillNo;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setChildWaybillNo(String childWaybillNo) {
            this.childWaybillNo = childWaybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
