/*
 * Response model that wraps a paged list of contact records. ResContactInfoReceive holds one
 * DataBean in its data field. DataBean holds the paging counters and a list of RecordsBean. Each
 * RecordsBean stores one record's values in plain fields and exposes them only through the
 * IContactInfoSender accessors it overrides. Every method is a plain getter or setter over a
 * single field, with no validation, conversion or derived values, so whatever is set is exactly
 * what is read back.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Holds a single DataBean. getData returns whatever setData last stored, or null if nothing was
 * set, so callers must check it before reading the page.
 */
public class ResContactInfoReceive extends ResModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results: the int counters give the page's position and size, and records carries
     * its rows. No counter is computed from another, so totalPage is not derived from totalRecord
     * and pageSize and stays exactly as set.
     */
    public static class DataBean {

        /**
         * currentPage : 0
         * pageSize : 0
         * recordEnd : 0
         * recordIndex : 0
         * recordStart : 0
         * records : []
         * totalPage : 0
         * totalRecord : 0
         */

        private int currentPage;
        /**
         * Primitive ints default to 0, so a counter that is never set reads as 0, like the sample
         * above, and cannot be told apart from a real zero.
         */
        private int pageSize;
        private int recordEnd;
        private int recordIndex;
        private int recordStart;
        private int totalPage;
        private int totalRecord;
        /**
         * Null until setRecords is called. getRecords returns this same list object, so adding to
         * or removing from the returned list changes this bean.
         */
        private List<RecordsBean> records;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRecordEnd() {
            return recordEnd;
        }

        public int getRecordIndex() {
            return recordIndex;
        }

        public int getRecordStart() {
            return recordStart;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRecordEnd(int recordEnd) {
            this.recordEnd = recordEnd;
        }

        public void setRecordIndex(int recordIndex) {
            this.recordIndex = recordIndex;
        }

        public void setRecordStart(int recordStart) {
            this.recordStart = recordStart;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show through getRecords.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        /**
         * One contact record, readable and writable through the IContactInfoSender type. Default
         * Java serialization works because every field is a String, a boxed number, a BigDecimal
         * or a boolean, and each of these is itself serializable.
         */
        public static class RecordsBean implements IContactInfoSender, Serializable{

            /**
             * The A and B fields form three pairs (accountholder, bankNumber, bankType) that are
             * stored independently; nothing checks that both members of a pair are filled.
             */
            private String accountholderA;
            private String accountholderB;
            private String affiliatedBranch;
            private String bankNumberA;
            private String bankNumberB;
            /**
             * Boxed Integer and Long fields stay null until set. Unboxing one while it is null
             * throws NullPointerException; for example, getBankTypeA() == 1 throws when bankTypeA
             * is null.
             */
            private Integer bankTypeA;
            private Integer bankTypeB;
            /**
             * Primitive, so it defaults to false and cannot be null. The field keeps the is prefix
             * while its accessors are isCollectionCheck and setCollectionCheck, so tools that read
             * fields see the name isCollectionCheck and tools that follow bean accessors see
             * collectionCheck.
             */
            private boolean isCollectionCheck;
            private String customerAddress;
            private String customerCode;
            private Long customerInfoId;
            private String customerName;
            private Integer customerType;
            private String detailedAddress;
            /**
             * BigDecimal holds decimal values exactly, so a discount of 0.1 stays 0.1 rather than
             * becoming the nearest double. It is null until set.
             */
            private BigDecimal discount;
            private String etAccountHolder;
            private String etBankName;
            private String etBankNumber;
            /**
             * Kept as a raw String; this class does no date parsing or format check.
             */
            private String etFailureTime;
            private String idcardNumber;
            private Integer isReceipt;
            private String phoneNumber;
            private String provinceCity;
            private Integer quidcoAging;
            private String superiorCustomer;

            /**
             * Each accessor from here on overrides IContactInfoSender and only reads or writes its
             * own field, so nulls and empty strings pass through unchanged.
             */
            @Override
            public String getAccountholderA() {
                return accountholderA;
            }

            @Override
            public String getAccountholderB() {
                return accountholderB;
            }

            @Override
            public String getAffiliatedBranch() {
                return affiliatedBranch;
            }

            @Override
            public String getBankNumberA() {
                return bankNumberA;
            }

            @Override
            public String getBankNumberB() {
                return bankNumberB;
            }

            @Override
            public Integer getBankTypeA() {
                return bankTypeA;
            }

            @Override
            public Integer getBankTypeB() {
                return bankTypeB;
            }
            @Override
            public String getCustomerAddress() {
                return customerAddress;
            }

            @Override
            public String getCustomerCode() {
                return customerCode;
            }

            @Override
            public Long getCustomerInfoId() {
                return customerInfoId;
            }

            @Override
            public String getCustomerName() {
                return customerName;
            }

            @Override
            public Integer getCustomerType() {
                return customerType;
            }

            @Override
            public String getDetailedAddress() {
                return detailedAddress;
            }

            @Override
            public BigDecimal getDiscount() {
                return discount;
            }

            @Override
            public String getEtAccountHolder() {
                return etAccountHolder;
            }

            @Override
            public String getEtBankName() {
                return etBankName;
            }

            @Override
            public String getEtBankNumber() {
                return etBankNumber;
            }

            @Override
            public String getEtFailureTime() {
                return etFailureTime;
            }

            @Override
            public String getIdcardNumber() {
                return idcardNumber;
            }

            @Override
            public Integer getIsReceipt() {
                return isReceipt;
            }

            @Override
            public String getPhoneNumber() {
                return phoneNumber;
            }

            @Override
            public String getProvinceCity() {
                return provinceCity;
            }

            @Override
            public Integer getQuidcoAging() {
                return quidcoAging;
            }

            @Override
            public String getSuperiorCustomer() {
                return superiorCustomer;
            }

            @Override
            public boolean isCollectionCheck() {
                return isCollectionCheck;
            }

            @Override
            public void setAccountholderA(String accountholderA) {
                this.accountholderA = accountholderA;
            }

            @Override
            public void setAccountholderB(String accountholderB) {
                this.accountholderB = accountholderB;
            }

            @Override
            public void setAffiliatedBranch(String affiliatedBranch) {
                this.affiliatedBranch = affiliatedBranch;
            }

            @Override
            public void setBankNumberA(String bankNumberA) {
                this.bankNumberA = bankNumberA;
            }

            @Override
            public void setBankNumberB(String bankNumberB) {
                this.bankNumberB = bankNumberB;
            }

            @Override
            public void setBankTypeA(Integer bankTypeA) {
                this.bankTypeA = bankTypeA;
            }

            @Override
            public void setBankTypeB(Integer bankTypeB) {
                this.bankTypeB = bankTypeB;
            }

            /**
             * Writes the isCollectionCheck field. The accessor pair drops the field's is prefix,
             * and that pair is what the interface declares for this flag.
             */
            @Override
            public void setCollectionCheck(boolean collectionCheck) {
                isCollectionCheck = collectionCheck;
            }

            @Override
            public void setCustomerAddress(String customerAddress) {
                this.customerAddress = customerAddress;
            }

            @Override
            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }

            @Override
            public void setCustomerInfoId(Long customerInfoId) {
                this.customerInfoId = customerInfoId;
            }

            @Override
            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            @Override
            public void setCustomerType(Integer customerType) {
                this.customerType = customerType;
            }

            @Override
            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }

            /**
             * Stores the caller's instance. BigDecimal is immutable, so the stored value cannot
             * change afterwards.
             */
            @Override
            public void setDiscount(BigDecimal discount) {
                this.discount = discount;
            }

            @Override
            public void setEtAccountHolder(String etAccountHolder) {
                this.etAccountHolder = etAccountHolder;
            }

            @Override
            public void setEtBankName(String etBankName) {
                this.etBankName = etBankName;
            }

            @Override
            public void setEtBankNumber(String etBankNumber) {
                this.etBankNumber = etBankNumber;
            }

            @Override
            public void setEtFailureTime(String etFailureTime) {
                this.etFailureTime = etFailureTime;
            }

            @Override
            public void setIdcardNumber(String idcardNumber) {
                this.idcardNumber = idcardNumber;
            }

            @Override
            public void setIsReceipt(Integer isReceipt) {
                this.isReceipt = isReceipt;
            }

            @Override
            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            @Override
            public void setProvinceCity(String provinceCity) {
                this.provinceCity = provinceCity;
            }

            @Override
            public void setQuidcoAging(Integer quidcoAging) {
                this.quidcoAging = quidcoAging;
            }

            @Override
            public void setSuperiorCustomer(String superiorCustomer) {
                this.superiorCustomer = superiorCustomer;
            }
        }
    }
}
