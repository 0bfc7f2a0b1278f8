/*
 * Bundles a list of ImageInfo with a success flag, an integer error code and an array of messages;
 * unset, these read as null, 0, false and null.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.model.response;

import java.util.List;

public class ImageInfoResponse {
    private List<ImageInfo> data;
    private int errorCode;
    /**
     * Getters return the stored array and list themselves, so edits through them change this
     * object.
     */
    private String[] errorMessages;
    private boolean success;//是否成功

    public List<ImageInfo> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String[] getErrorMessages() {
        return errorMessages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<ImageInfo> data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessages(String[] errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
