/*
 * Response model for a paged contact list whose data field is typed as
 * ResContactInfoReceive.DataBean, so a response read into this class gives the same page and
 * record objects as ResContactInfoReceive. The file also declares its own nested DataBean, whose
 * records list likewise holds ResContactInfoReceive.DataBean.RecordsBean. It also declares its own
 * RecordsBean, which has the same fields and IContactInfoSender accessors. Every method is a plain
 * getter or setter over one field, with no validation or derived values.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ResContactInfoSender extends ResModel {

    /**
     * Typed with the page class from ResContactInfoReceive, not with the DataBean declared below.
     * getData therefore never returns an instance of this file's DataBean, and any change to that
     * page class changes this response as well.
     */
    private ResContactInfoReceive.DataBean data;

    public ResContactInfoReceive.DataBean getData() {
        return data;
    }

    public void setData(ResContactInfoReceive.DataBean data) {
        this.data = data;
    }

    /**
     * Same paging shape as ResContactInfoReceive.DataBean: the counters and the record list are
     * stored exactly as set, and no counter is computed from another.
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
         * int counters default to 0 when never set, so an unset totalRecord and a real empty
         * result both read as 0.
         */
        private int pageSize;
        private int recordEnd;
        private int recordIndex;
        private int recordStart;
        private int totalPage;
        private int totalRecord;
        /**
         * Holds ResContactInfoReceive.DataBean.RecordsBean, not the RecordsBean declared in this
         * class. It is null until setRecords is called, and getRecords returns this same list
         * rather than a copy.
         */
        private List<ResContactInfoReceive.DataBean.RecordsBean> records;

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

        public List<ResContactInfoReceive.DataBean.RecordsBean> getRecords() {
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
         * Keeps the caller's list reference, so later edits the caller makes to that list show
         * through getRecords.
         */
        public void setRecords(List<ResContactInfoReceive.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        /**
         * A separate type from ResContactInfoReceive's RecordsBean even though the fields match,
         * so an instance of one cannot be assigned to a variable of the other. Code that handles
         * both can use IContactInfoSender. Default serialization works because every field is a
         * String, a boxed number, a BigDecimal or a boolean.
         */
        public static class RecordsBean implements IContactInfoSender,Serializable {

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
             * Boxed fields are null until set. Unboxing one while it is null throws
             * NullPointerException; for example, getIsReceipt() == 1 throws when isReceipt is
             * null.
             */
            private Integer bankTypeA;
            private Integer bankTypeB;
            /**
             * Primitive boolean, defaulting to false. Tools that read fields see it as
             * isCollectionCheck, and tools that follow accessors see collectionCheck, because the
             * accessors drop the is prefix.
             */
            private boolean isCollectionCheck;
            private String customerAddress;
            private String customerCode;
            private Long customerInfoId;
            private String customerName;
            private Integer customerType;
            private String detailedAddress;
            /**
             * BigDecimal keeps decimal amounts exact, so a discount of 0.1 stays 0.1 instead of
             * becoming the nearest double.
             */
            private BigDecimal discount;
            private String etAccountHolder;
            private String etBankName;
            private String etBankNumber;
            /**
             * Kept as an unparsed String; this class does no date parsing or format check.
             */
            private String etFailureTime;
            private String idcardNumber;
            private Integer isReceipt;
            private String phoneNumber;
            private String provinceCity;
            private Integer quidcoAging;
            private String superiorCustomer;

            /**
             * Each accessor from here on overrides IContactInfoSender and reads or writes exactly
             * one field with no checks, so nulls and empty strings pass through unchanged.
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
             * Writes the isCollectionCheck field. The set/is pair without the field's is prefix is
             * the name the interface declares.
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
             * BigDecimal is immutable, so the stored instance cannot change after the caller
             * passes it in.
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
