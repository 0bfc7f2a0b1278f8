/*
 * Holds a billing-configuration response: a success flag, plus a DataBean whose list holds MvsBean
 * configuration rows. PageColumnCode adds a set of fixed column-path strings. Unlike the other
 * responses in this package, this class extends nothing and declares its own success field. Each
 * getter returns what its setter stored. Nothing here searches the list, filters it, or links its
 * rows to the PageColumnCode strings.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import java.util.List;

/**
 * 开单配置
 */

public class ResBillSetting {

    /**
     * Null until setData runs, so check it before calling getMvs.
     */
    private DataBean data;
    /**
     * A primitive, so it reads false both when never set and when set to false.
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

    public static class DataBean {

        /**
         * Null when never set. The getter hands back the stored reference itself, not a copy, so
         * check for null and empty before iterating, and note that changes made through it reach
         * this holder.
         */
        private List<MvsBean> mvs;

        public List<MvsBean> getMvs() {
            return mvs;
        }

        public void setMvs(List<MvsBean> mvs) {
            this.mvs = mvs;
        }

        /**
         * One configuration row. Every field is stored and returned unchanged, and no field is
         * derived from another.
         */
        public static class MvsBean {

            /**
             * The int fields in this class (afterRefresh, beforeRefresh, isDelete, isEdit,
             * isNotNull, pageType, refreshConfig, validConfig) default to 0 when unset. Nothing
             * here maps their numbers to meanings.
             */
            private int afterRefresh;
            private int beforeRefresh;
            private String compCode;
            private String compName;
            private String creater;
            /**
             * The time fields in this class are plain strings and are never parsed or compared
             * here.
             */
            private String createrTime;
            private String deptCode;
            private String deptName;
            /**
             * isDelete, isEdit and isNotNull are ints, not booleans, so any number can be stored
             * in them. No check limits them to 0 or 1.
             */
            private int isDelete;
            private int isEdit;
            private int isNotNull;
            private String latestTime;
            private String modifier;
            private String modifierTime;
            /**
             * Stored exactly as given. Nothing here checks it against the PageColumnCode constants
             * or normalizes its case.
             */
            private String pageColumnCode;
            private String pageColumnName;
            private String pageConfigId;
            private int pageType;
            private String parentDeptCode;
            /**
             * Stored as given. No setter increments it, and no code here compares it between rows.
             */
            private int recordVersion;
            private int refreshConfig;
            private int validConfig;

            public int getAfterRefresh() {
                return afterRefresh;
            }

            public int getBeforeRefresh() {
                return beforeRefresh;
            }

            public String getCompCode() {
                return compCode;
            }

            public String getCompName() {
                return compName;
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

            public String getDeptName() {
                return deptName;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public int getIsNotNull() {
                return isNotNull;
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

            public String getPageColumnCode() {
                return pageColumnCode;
            }

            public String getPageColumnName() {
                return pageColumnName;
            }

            public String getPageConfigId() {
                return pageConfigId;
            }

            public int getPageType() {
                return pageType;
            }

            public String getParentDeptCode() {
                return parentDeptCode;
            }

            public int getRecordVersion() {
                return recordVersion;
            }

            public int getRefreshConfig() {
                return refreshConfig;
            }

            public int getValidConfig() {
                return validConfig;
            }

            public void setAfterRefresh(int afterRefresh) {
                this.afterRefresh = afterRefresh;
            }

            public void setBeforeRefresh(int beforeRefresh) {
                this.beforeRefresh = beforeRefresh;
            }

            public void setCompCode(String compCode) {
                this.compCode = compCode;
            }

            public void setCompName(String compName) {
                this.compName = compName;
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

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }

            public void setIsNotNull(int isNotNull) {
                this.isNotNull = isNotNull;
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

            public void setPageColumnCode(String pageColumnCode) {
                this.pageColumnCode = pageColumnCode;
            }

            public void setPageColumnName(String pageColumnName) {
                this.pageColumnName = pageColumnName;
            }

            public void setPageConfigId(String pageConfigId) {
                this.pageConfigId = pageConfigId;
            }

            public void setPageType(int pageType) {
                this.pageType = pageType;
            }

            public void setParentDeptCode(String parentDeptCode) {
                this.parentDeptCode = parentDeptCode;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public void setRefreshConfig(int refreshConfig) {
                this.refreshConfig = refreshConfig;
            }

            public void setValidConfig(int validConfig) {
                this.validConfig = validConfig;
            }
        }
    }

    /**
     * Fixed column paths written in dotted property form, one of them with a bracketed key. The
     * fields are public static but not final, so any code can reassign them. Compare strings
     * against them with equals, not ==.
     */
    public static class PageColumnCode {
        /**
         * 收货人地址
         */
        public static String ConsigneeAddress = "receiveAddress.consigneeAddress";
        /**
         * 发货人地址
         */
        public static String SenderAddress = "receiveAddress.senderAddress";
        /**
         * 货物编号
         */
        public static String GoodsNo = "waybillEntity.goodsNo";
        /**
         * 价格保值
         */
        public static String Valuation = "serviceList['CT03'].outFeeAmt";
        /**
         * 重量
         */
        public static String Weight = "cargoSelectRow.realWeight";
        /**
         * 体积
         */
        public static String Volume = "cargoSelectRow.volume";
    }

}
