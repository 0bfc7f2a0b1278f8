/*
 * Wraps a list of DeptInfoBean records; the list reference is stored and returned as is, without
 * copying.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import java.util.List;

public class DeptsInfoResponseBean {
    private List<DeptInfoBean> data;

    public List<DeptInfoBean> getData() {
        return data;
    }

    public void setData(List<DeptInfoBean> data) {
        this.data = data;
    }
}
