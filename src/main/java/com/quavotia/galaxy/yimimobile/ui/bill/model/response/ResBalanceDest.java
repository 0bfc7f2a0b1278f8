/*
 * Holds an account-balance response as three nested holders: ResBalanceDest carries one DataBean,
 * and DataBean carries balance amounts plus one AccountBean with account-level details. No method
 * computes, checks or converts anything. Each getter returns exactly what its setter last stored.
 * A caller walking getData() then getAccount() must therefore check each level for null, because
 * object fields that were never set stay null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.math.BigDecimal;

/**
 * 账户余额
 */

public class ResBalanceDest extends ResModel {

    /**
     * Null until setData runs, so a chain such as getData().getAccount() needs a null guard at
     * both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Balance figures for one account. The amounts are BigDecimal so decimal values stay exact,
     * and no rounding or scaling is applied anywhere in this class.
     */
    public static class DataBean {

        /**
         * A separate object from the amounts below. It can be null even when the amounts are set,
         * and the reverse also holds.
         */
        private AccountBean account;
        private String accountCode;
        /**
         * Every amount field is null when never set, not zero, so any arithmetic on it needs a
         * null check first.
         */
        private BigDecimal availableAmount;
        private BigDecimal cashAmount;
        /**
         * This closedAmount is independent of the closedAmount in AccountBean. Setting one never
         * changes the other, and nothing here compares them.
         */
        private BigDecimal closedAmount;
        /**
         * A primitive, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int settlementType;
        private String status;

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

        public int getSettlementType() {
            return settlementType;
        }

        public String getStatus() {
            return status;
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

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Account details nested under DataBean. Like its parent, it only stores the values it is
         * given and applies no checks.
         */
        public static class AccountBean {

            private String accountId;
            /**
             * The int codes in this class default to 0 when unset, and nothing here maps the
             * numbers to meanings.
             */
            private int accountStatus;
            private int accountType;
            private BigDecimal closedAmount;
            private String compCode;
            private String creater;
            /**
             * Time values are kept as raw strings, and nothing here parses them or checks their
             * format.
             */
            private String createrTime;
            private String deptAccount;
            private String deptCode;
            /**
             * feeAmount, freezedFeeAmount, otherFee and warningAmount are stored separately. No
             * getter adds, subtracts or compares them.
             */
            private BigDecimal feeAmount;
            private BigDecimal freezedFeeAmount;
            private String lastOperTm;
            private String latestTime;
            private int lockState;
            private BigDecimal otherFee;
            /**
             * Stored as given. Nothing in this class increments it or compares it with another
             * record.
             */
            private int recordVersion;
            private String stlCenter;
            private BigDecimal warningAmount;

            public String getAccountId() {
                return accountId;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public int getAccountType() {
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

            public String getCreaterTime() {
                return createrTime;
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

            public String getLastOperTm() {
                return lastOperTm;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public int getLockState() {
                return lockState;
            }

            public BigDecimal getOtherFee() {
                return otherFee;
            }

            public int getRecordVersion() {
                return recordVersion;
            }

            public String getStlCenter() {
                return stlCenter;
            }

            public BigDecimal getWarningAmount() {
                return warningAmount;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public void setClosedAmount(BigDecimal closedAmount) {
                this.closedAmount = closedAmount;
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

            public void setLastOperTm(String lastOperTm) {
                this.lastOperTm = lastOperTm;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public void setLockState(int lockState) {
                this.lockState = lockState;
            }

            public void setOtherFee(BigDecimal otherFee) {
                this.otherFee = otherFee;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public void setStlCenter(String stlCenter) {
                this.stlCenter = stlCenter;
            }

            /**
             * BigDecimal is immutable, so keeping the passed reference means the caller cannot
             * later change the stored amount through it.
             */
            public void setWarningAmount(BigDecimal warningAmount) {
                this.warningAmount = warningAmount;
            }
        }
    }
}
