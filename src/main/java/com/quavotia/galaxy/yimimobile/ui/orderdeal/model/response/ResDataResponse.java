/*
 * Response model that adds a string data payload and an array of error messages to ResModel; both
 * stay null until set.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class ResDataResponse extends ResModel {
    private String data;
    private String [] errorMessages;

    public String getData() {
        return data;
    }

    public String[] getErrorMessages() {
        return errorMessages;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorMessages(String[] errorMessages) {
        this.errorMessages = errorMessages;
    }
}
