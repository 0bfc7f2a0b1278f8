/*
 * Carries a bill number and an outlet code as a request payload on top of what ReqModel adds. The
 * two values are set independently, and nothing here validates them.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import com.quavotia.galaxy.net.model.ReqModel;

public class CheckWaybillBean extends ReqModel {
    private String wayBill; //运单号
    private String webSitCd; //所属网点

    public String getWayBill() {
        return wayBill;
    }

    public String getWebSitCd() {
        return webSitCd;
    }

    public void setWayBill(String wayBill) {
        this.wayBill = wayBill;
    }

    public void setWebSitCd(String webSitCd) {
        this.webSitCd = webSitCd;
    }
}
