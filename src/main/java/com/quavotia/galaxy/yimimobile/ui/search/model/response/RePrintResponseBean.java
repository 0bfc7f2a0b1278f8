/*
 * Extends ResModel with one nested DataBean record made of string fields and a single int. The
 * outer class only stores and returns the DataBean reference. That reference is null until setData
 * runs, so callers must check it before reading storageCode, nextCode or the other fields.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import com.quavotia.galaxy.net.model.ResModel;

public class RePrintResponseBean extends ResModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist independently of any RePrintResponseBean; its
     * setters store values without checks.
     */
    public static class DataBean {

        private String creater;
        private String createrTime;
        private String deptCode;
        /**
         * isDelete is the only int field and defaults to 0; every other field here is a String and
         * defaults to null.
         */
        private int isDelete;
        private String modifierTime;
        private String nextCode;
        /**
         * recordVersion is text here, unlike the int of the same name in DeptInfoBean, so
         * comparing versions numerically needs a parse first.
         */
        private String recordVersion;
        private String storageCode;
        private String storageDetailId;
        private String storageName;

        public String getCreater() {
            return creater;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getModifierTime() {
            return modifierTime;
        }

        public String getNextCode() {
            return nextCode;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getStorageCode() {
            return storageCode;
        }

        public String getStorageDetailId() {
            return storageDetailId;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setCreaterTime(String createrTime) {
            this.createrTime = createrTime;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setModifierTime(String modifierTime) {
            this.modifierTime = modifierTime;
        }

        public void setNextCode(String nextCode) {
            this.nextCode = nextCode;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public void setStorageCode(String storageCode) {
            this.storageCode = storageCode;
        }

        public void setStorageDetailId(String storageDetailId) {
            this.storageDetailId = storageDetailId;
        }

        public void setStorageName(String storageName) {
            // Each setter touches only its own field, so the fields can be filled in any order and
            // some may be left unset.
            this.storageName = storageName;
        }
    }
}
