/*
 * Holds a success flag and a payload typed as CancelApplyRequestBean, so the request type is
 * reused for the data that comes back.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import com.quavotia.galaxy.yimimobile.ui.search.model.request.CancelApplyRequestBean;

public class CancelApplyResponse2Bean {

    /**
     * Defaults to false, so isSuccess reports false until setSuccess(true) is called.
     */
    private boolean success;
    private CancelApplyRequestBean data;

    //getter
    public CancelApplyRequestBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    //setter
    public void setData(CancelApplyRequestBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
