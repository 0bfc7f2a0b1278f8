/*
 * Holds a customer-lookup response: a list of DataBean records, each carrying name, address,
 * phone, bank and account details for one customer. Every DataBean getter and setter overrides a
 * method of IContactInfoSender, so other code can handle a record through that interface. DataBean
 * is also Serializable, and every field type it declares (Long, String, Integer, BigDecimal,
 * boolean) is serializable too. Only getDiscount does any work, turning the stored value into a
 * factor; every other accessor passes its field through unchanged.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 获取客户信息
 */
public class ResContactInfo extends ResModel {

    /**
     * Null when never set, and returned as the same list reference rather than a copy. Callers
     * must guard against both null and empty before reading records.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IContactInfoSender, Serializable {

        /**
         * Wrapper types let these fields hold null when a value is absent, unlike the primitive
         * ints in the other responses here. Unboxing a null one into an int or long throws
         * NullPointerException.
         */
        private Long customerInfoId;
        private String customerCode;
        private String customerName;
        private String provinceCity;
        private String detailedAddress;
        private String phoneNumber;
        /**
         * The A and B fields form two parallel groups of holder, number and type. They are stored
         * independently, with no rule linking one group to the other.
         */
        private String accountholderA;
        private String bankNumberA;
        private Integer bankTypeA;
        private String idcardNumber;
        /**
         * The four et-prefixed strings are stored as given. etFailureTime is a plain string and is
         * never parsed here.
         */
        private String etBankNumber;
        private String etBankName;
        private String etAccountHolder;
        private String etFailureTime;
        private String accountholderB;
        private String bankNumberB;
        private Integer bankTypeB;
        private Integer quidcoAging;
        private String customerAddress;
        private String superiorCustomer;
        private Integer customerType;
        private Integer isReceipt;
        private String affiliatedBranch;
        /**
         * The raw value as set. Read it through getDiscount, which rescales it, rather than
         * expecting the stored number back.
         */
        private BigDecimal discount;
        /**
         * A primitive, so it stays false until setCollectionCheck runs. Its accessors are named
         * isCollectionCheck and setCollectionCheck, not after the field name.
         */
        private boolean isCollectionCheck;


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

        // Stored as a percentage; returned as a factor, 1 when absent
        @Override
        public BigDecimal getDiscount() {
            // divide without a MathContext throws when the quotient has no exact decimal form, but
            // a division by 100 always ends. So 85 gives 0.85, 12.5 gives 0.125, and null gives 1,
            // which leaves any value multiplied by it unchanged.
            return discount == null ? BigDecimal.ONE : discount.divide(new BigDecimal(100));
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

        /**
         * Returns the primitive directly, so it can never be null, unlike the Integer flags beside
         * it.
         */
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
         * Stores the value without scaling, so it does not round-trip through getDiscount.
         * setDiscount(85) then getDiscount() returns 0.85, while setting the factor 0.85 reads
         * back as 0.0085.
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

        /**
         * isReceipt is an Integer, not a boolean, so null, 0 or any other number can be stored. No
         * mapping or check is applied here.
         */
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

        /**
         * Like the other setters, it stores null as given. Of all the getters, only getDiscount
         * substitutes a value for null on read.
         */
        @Override
        public void setSuperiorCustomer(String superiorCustomer) {
            this.superiorCustomer = superiorCustomer;
        }
    }
}
