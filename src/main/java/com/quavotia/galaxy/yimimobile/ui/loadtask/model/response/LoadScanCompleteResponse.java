/*
 * Response model extending ResModel that holds one string, read through getStorageNo and written
 * through setStorageNo.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class LoadScanCompleteResponse extends ResModel {
    private String StorageNo;

    public String getStorageNo() {
        return StorageNo;
    }

    public void setStorageNo(String storageNo) {
        StorageNo = storageNo;
    }
}
