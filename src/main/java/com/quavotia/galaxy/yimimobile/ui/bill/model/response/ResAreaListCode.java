/*
 * Models a response that lists dispatch areas and big areas together in one data object. Both item
 * types implement IPickerViewData, and their getPickerViewText returns the item's display name, so
 * a picker fed from either list shows names directly. The success flag and data are independent
 * fields, so a response may report success with null data. Either list may also be null, so
 * callers must check before iterating. This class does not extend ResModel, unlike ResBalance.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.library.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 大区 分区
 */

public class ResAreaListCode {

    /**
     * data is null until setData runs, and getData then returns null.
     */
    private DataBean data;
    /**
     * As a primitive boolean, success starts false, so an instance whose success was never set
     * reads as a failure.
     */
    private boolean success;


    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, DataBean can be created without an enclosing ResAreaListCode
     * instance.
     */
    public static class DataBean {

        /**
         * This deptCode sits beside the two lists, and each list item also carries its own
         * deptCode. Nothing here checks that they match.
         */
        private String deptCode;
        /**
         * The setter keeps the caller's list itself rather than a copy. Later changes to that list
         * show through the getter, and changes made through the getter reach the caller's list.
         */
        private List<DispatchAreaListBean> dispatchAreaList;
        private List<DispatchBigAreaListBean> dispatchBigAreaList;

        public String getDeptCode() {
            return deptCode;
        }

        public List<DispatchAreaListBean> getDispatchAreaList() {
            return dispatchAreaList;
        }

        public List<DispatchBigAreaListBean> getDispatchBigAreaList() {
            return dispatchBigAreaList;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDispatchAreaList(List<DispatchAreaListBean> dispatchAreaList) {
            this.dispatchAreaList = dispatchAreaList;
        }

        public void setDispatchBigAreaList(List<DispatchBigAreaListBean> dispatchBigAreaList) {
            this.dispatchBigAreaList = dispatchBigAreaList;
        }

        /**
         * One dispatch area entry. Its picker text comes from dispatchAreaName.
         */
        public static class DispatchAreaListBean implements IPickerViewData {

            /**
             * belongDeptCode and deptCode are two separate department fields on the same entry,
             * and the code treats them independently.
             */
            private String belongDeptCode;
            private String compCode;
            private String creater;
            private String createrTime;
            private String deptCode;
            private String dispatchAreaCode;
            /**
             * dispatchAreaId is held as a String, so it is compared as text, not as a number.
             */
            private String dispatchAreaId;
            private String dispatchAreaName;
            /**
             * This field has the same name as the code field of DispatchBigAreaListBean. Nothing
             * in these classes joins the two lists, so matching an area to a big area means
             * comparing these strings.
             */
            private String dispatchBigAreaCode;
            /**
             * isCommon, isDelete and isPreDispatch are primitive ints that start at 0. A value
             * never set cannot be told apart from an explicit 0.
             */
            private int isCommon;
            private int isDelete;
            private int isPreDispatch;
            private String latestTime;
            private String modifier;
            private String modifierTime;
            /**
             * recordVersion starts at 0 and is stored as given, with no increment or comparison
             * here.
             */
            private int recordVersion;
            /**
             * serverIp and userIp are plain Strings with no format check.
             */
            private String serverIp;
            private String userIp;

            public String getBelongDeptCode() {
                return belongDeptCode;
            }

            public String getCompCode() {
                return compCode;
            }

            public String getCreater() {
                return creater;
            }

            public String getCreaterTime() {
                return createrTime;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public String getDispatchAreaCode() {
                return dispatchAreaCode;
            }

            public String getDispatchAreaId() {
                return dispatchAreaId;
            }

            public String getDispatchAreaName() {
                return dispatchAreaName;
            }

            public String getDispatchBigAreaCode() {
                return dispatchBigAreaCode;
            }

            public int getIsCommon() {
                return isCommon;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getIsPreDispatch() {
                return isPreDispatch;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public String getModifier() {
                return modifier;
            }

            public String getModifierTime() {
                return modifierTime;
            }

            public int getRecordVersion() {
                return recordVersion;
            }

            public String getServerIp() {
                return serverIp;
            }

            public String getUserIp() {
                return userIp;
            }

            public void setBelongDeptCode(String belongDeptCode) {
                this.belongDeptCode = belongDeptCode;
            }

            public void setCompCode(String compCode) {
                this.compCode = compCode;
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

            public void setDispatchAreaCode(String dispatchAreaCode) {
                this.dispatchAreaCode = dispatchAreaCode;
            }

            public void setDispatchAreaId(String dispatchAreaId) {
                this.dispatchAreaId = dispatchAreaId;
            }

            public void setDispatchAreaName(String dispatchAreaName) {
                this.dispatchAreaName = dispatchAreaName;
            }

            public void setDispatchBigAreaCode(String dispatchBigAreaCode) {
                this.dispatchBigAreaCode = dispatchBigAreaCode;
            }

            public void setIsCommon(int isCommon) {
                this.isCommon = isCommon;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsPreDispatch(int isPreDispatch) {
                this.isPreDispatch = isPreDispatch;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }

            public void setModifierTime(String modifierTime) {
                this.modifierTime = modifierTime;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public void setServerIp(String serverIp) {
                this.serverIp = serverIp;
            }

            public void setUserIp(String userIp) {
                this.userIp = userIp;
            }

            /**
             * Delegates to getDispatchAreaName, so the picker text always follows the current
             * name. If the name was never set, it returns null.
             */
            @Override
            public String getPickerViewText() {
                return getDispatchAreaName();
            }
        }

        /**
         * One big-area entry, with the same audit-style fields as the area entry but no isCommon
         * or isPreDispatch flags. Its picker text comes from dispatchBigAreaName.
         */
        public static class DispatchBigAreaListBean implements IPickerViewData {

            private String compCode;
            private String creater;
            private String createrTime;
            private String deptCode;
            private String dispatchBigAreaCode;
            private String dispatchBigAreaId;
            private String dispatchBigAreaName;
            /**
             * isDelete is a primitive int that starts at 0, so an unset value looks the same as an
             * explicit 0.
             */
            private int isDelete;
            private String latestTime;
            private int recordVersion;
            private String serverIp;
            private String userIp;

            public String getCompCode() {
                return compCode;
            }

            public String getCreater() {
                return creater;
            }

            public String getCreaterTime() {
                return createrTime;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public String getDispatchBigAreaCode() {
                return dispatchBigAreaCode;
            }

            public String getDispatchBigAreaId() {
                return dispatchBigAreaId;
            }

            public String getDispatchBigAreaName() {
                return dispatchBigAreaName;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public int getRecordVersion() {
                return recordVersion;
            }

            public String getServerIp() {
                return serverIp;
            }

            public String getUserIp() {
                return userIp;
            }

            public void setCompCode(String compCode) {
                this.compCode = compCode;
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

            public void setDispatchBigAreaCode(String dispatchBigAreaCode) {
                this.dispatchBigAreaCode = dispatchBigAreaCode;
            }

            public void setDispatchBigAreaId(String dispatchBigAreaId) {
                this.dispatchBigAreaId = dispatchBigAreaId;
            }

            public void setDispatchBigAreaName(String dispatchBigAreaName) {
                this.dispatchBigAreaName = dispatchBigAreaName;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public void setServerIp(String serverIp) {
                this.serverIp = serverIp;
            }

            public void setUserIp(String userIp) {
                this.userIp = userIp;
            }

            /**
             * Delegates to getDispatchBigAreaName, so it returns null when no name was set.
             */
            @Override
            public String getPickerViewText() {
                return getDispatchBigAreaName();
            }
        }
    }
}
