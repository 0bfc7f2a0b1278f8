/*
 * Wraps a single DeptInfoBean as data, which stays null until setData is called.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

public class DeptInfoResponseBean {


    private DeptInfoBean data;


    public DeptInfoBean getData() {
        return data;
    }

    public void setData(DeptInfoBean data) {
        this.data = data;
    }


}
