/*
 * Models the response to the workbench balance query as a ResModel subclass carrying one DataBean.
 * DataBean holds the department's account code, name, status and settlement type along with
 * several BigDecimal amounts. It also nests an AccountBean that repeats several of those amounts
 * and the department code. Nothing computes or reconciles any value: each amount is whatever was
 * stored, and the top-level and account copies are separate fields that may differ.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.math.BigDecimal;

/**
 * 获取工作台余额接口
 */

public class ResBalance extends ResModel {

    /**
     * data is null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * account may be null even when the other DataBean fields are filled, so reading its
         * amounts needs a null check first.
         */
        private AccountBean account;
        private String accountCode;
        /**
         * availableAmount is stored as given and is not derived from cashAmount, feeAmount or
         * freezedFeeAmount. For example, a feeAmount of 100 and a freezedFeeAmount of 30 do not
         * make availableAmount 70 here.
         */
        private BigDecimal availableAmount;
        private BigDecimal cashAmount;
        /**
         * closedAmount, feeAmount, freezedFeeAmount, otherFee and warningAmount also exist on
         * AccountBean. Setting one copy leaves the other unchanged.
         */
        private BigDecimal closedAmount;
        private String deptCode;
        private String deptName;
        private BigDecimal feeAmount;
        private BigDecimal freezedFeeAmount;
        private BigDecimal otherFee;
        /**
         * settlementType is a boxed Integer, so unboxing a null value into an int throws
         * NullPointerException.
         */
        private Integer settlementType;
        /**
         * status is a String here, while AccountBean's accountStatus is an Integer. They are
         * separate fields of different types.
         */
        private String status;
        /**
         * No comparison of warningAmount against availableAmount happens in this class. Use
         * compareTo for such checks, since BigDecimal equals treats 5.0 and 5.00 as different.
         */
        private BigDecimal warningAmount;

        public AccountBean getAccount() {
            return account;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public BigDecimal getAvailableAmount() {
            return availableAmount;
        }

        public BigDecimal getCashAmount() {
            return cashAmount;
        }

        public BigDecimal getClosedAmount() {
            return closedAmount;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public BigDecimal getFeeAmount() {
            return feeAmount;
        }

        public BigDecimal getFreezedFeeAmount() {
            return freezedFeeAmount;
        }

        public BigDecimal getOtherFee() {
            return otherFee;
        }

        public Integer getSettlementType() {
            return settlementType;
        }

        public String getStatus() {
            return status;
        }

        public BigDecimal getWarningAmount() {
            return warningAmount;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public void setAvailableAmount(BigDecimal availableAmount) {
            this.availableAmount = availableAmount;
        }

        public void setCashAmount(BigDecimal cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setClosedAmount(BigDecimal closedAmount) {
            this.closedAmount = closedAmount;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setFeeAmount(BigDecimal feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFreezedFeeAmount(BigDecimal freezedFeeAmount) {
            this.freezedFeeAmount = freezedFeeAmount;
        }

        public void setOtherFee(BigDecimal otherFee) {
            this.otherFee = otherFee;
        }

        public void setSettlementType(Integer settlementType) {
            this.settlementType = settlementType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWarningAmount(BigDecimal warningAmount) {
            this.warningAmount = warningAmount;
        }

        /**
         * Account record nested under DataBean, holding its own copies of several DataBean amounts
         * plus account-specific codes.
         */
        public static class AccountBean {

            /**
             * accountStatus, accountType and lockState are boxed Integers that may be null, and
             * nothing here limits their values.
             */
            private Integer accountStatus;
            private Integer accountType;
            private BigDecimal closedAmount;
            private String compCode;
            private String creater;
            /**
             * deptAccount and deptCode are distinct Strings that are stored independently.
             */
            private String deptAccount;
            private String deptCode;
            private BigDecimal feeAmount;
            private BigDecimal freezedFeeAmount;
            private Integer lockState;
            private BigDecimal otherFee;
            /**
             * stlCenter is stored exactly as given, with no lookup or validation.
             */
            private String stlCenter;
            private BigDecimal warningAmount;

            public Integer getAccountStatus() {
                return accountStatus;
            }

            public Integer getAccountType() {
                return accountType;
            }

            public BigDecimal getClosedAmount() {
                return closedAmount;
            }

            public String getCompCode() {
                return compCode;
            }

            public String getCreater() {
                return creater;
            }

            public String getDeptAccount() {
                return deptAccount;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public BigDecimal getFeeAmount() {
                return feeAmount;
            }

            public BigDecimal getFreezedFeeAmount() {
                return freezedFeeAmount;
            }

            public Integer getLockState() {
                return lockState;
            }

            public BigDecimal getOtherFee() {
                return otherFee;
            }

            public String getStlCenter() {
                return stlCenter;
            }

            public BigDecimal getWarningAmount() {
                return warningAmount;
            }

            public void setAccountStatus(Integer accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setAccountType(Integer accountType) {
                this.accountType = accountType;
            }

            /**
             * Sets only this account's closedAmount, never the DataBean copy of the same name.
             */
            public void setClosedAmount(BigDecimal closedAmount) {
                this.closedAmount = closedAmount;
            }

            public void setCompCode(String compCode) {
                this.compCode = compCode;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setDeptAccount(String deptAccount) {
                this.deptAccount = deptAccount;
            }

            public void setDeptCode(String deptCode) {
                this.deptCode = deptCode;
            }

            public void setFeeAmount(BigDecimal feeAmount) {
                this.feeAmount = feeAmount;
            }

            public void setFreezedFeeAmount(BigDecimal freezedFeeAmount) {
                this.freezedFeeAmount = freezedFeeAmount;
            }

            public void setLockState(Integer lockState) {
                this.lockState = lockState;
            }

            public void setOtherFee(BigDecimal otherFee) {
                this.otherFee = otherFee;
            }

            public void setStlCenter(String stlCenter) {
                this.stlCenter = stlCenter;
            }

            public void setWarningAmount(BigDecimal warningAmount) {
                this.warningAmount = warningAmount;
            }
        }
    }
}
