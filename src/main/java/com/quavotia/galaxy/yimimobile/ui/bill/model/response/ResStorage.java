/*
 * Response body of the storage query. Its data holds one storage code and name, and the bill
 * screen receives the whole response through onStorage.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * Answer of the storage (warehouse) query of a destination: its code and name.
 */
public class ResStorage extends ResModel {
    /**
     * Null when the answer carries no storage. On a failed request the presenter passes null
     * instead of a response, so readers must check both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String storageCode;
        private String storageName;

        public String getStorageCode() {
            return storageCode;
        }

        public void setStorageCode(String storageCode) {
            this.storageCode = storageCode;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }
    }
}
