/*
 * Response model extending ResModel whose payload is a list of CompanyInfoBean entries, kept and
 * returned by reference and null until setData runs.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;

import java.util.List;

public class CompanyResponse extends ResModel {

    private List<CompanyInfoBean> data;

    public List<CompanyInfoBean> getData() {
        return data;
    }

    public void setData(List<CompanyInfoBean> data) {
        this.data = data;
    }

}
