/*
 * Declares paired get and set accessors for a sender's contact record. The record covers customer
 * id, code, name and type, address parts, discount, phone and ID number, two parallel bank-account
 * groups suffixed A and B, a separate Et-prefixed bank group, and a few flags. isCollectionCheck
 * is the only primitive. The other numeric and flag values use Long, Integer or BigDecimal, so
 * they may be null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import java.math.BigDecimal;

public interface IContactInfoSender {
    Long getCustomerInfoId();
    void setCustomerInfoId(Long infoId);

    /**
     * A primitive boolean can only report true or false, never an unset state.
     */
    boolean isCollectionCheck();
    void setCollectionCheck(boolean isCollection);

    Integer getCustomerType();
    void setCustomerType(Integer customerType);

    /**
     * isReceipt is an Integer, and the contract sets no allowed values.
     */
    Integer getIsReceipt();
    void setIsReceipt(Integer isReceipt);

    String getCustomerCode();
    void setCustomerCode(String customerCode);

    String getCustomerName();
    void setCustomerName(String customerName);

    //省市
    String getProvinceCity();
    void setProvinceCity(String provinceCity);

    String getCustomerAddress();
    void setCustomerAddress(String customerAddress);

    BigDecimal getDiscount();
    void setDiscount(BigDecimal discount);

    String getSuperiorCustomer();

    void setSuperiorCustomer(String superiorCustomer);

    String getDetailedAddress();
    void setDetailedAddress(String detailedAddress);

    String getPhoneNumber();
    void setPhoneNumber(String phoneNumber);

    /**
     * The A group has a bank type, account holder and number, and the B group repeats that shape.
     * The getAffiliatedBranch pair between them has no B counterpart.
     */
    Integer getBankTypeA();
    void setBankTypeA(Integer bankTypeA);

    String getAccountholderA();
    void setAccountholderA(String accountholderA);

    String getBankNumberA();
    void setBankNumberA(String bankNumberA);

    String getAffiliatedBranch();
    void setAffiliatedBranch(String affiliatedBranch);

    Integer getBankTypeB();
    void setBankTypeB(Integer bankTypeB);

    String getAccountholderB();
    void setAccountholderB(String accountholderB);

    String getBankNumberB();
    void setBankNumberB(String bankNumberB);


    String getEtBankName();
    void setEtBankName(String etBankName);

    String getEtAccountHolder();
    void setEtAccountHolder(String etAccountHolder);

    String getEtBankNumber();
    void setEtBankNumber(String etBankNumber);

    /**
     * The failure time is a String, and the contract imposes no format on it.
     */
    String getEtFailureTime();
    void setEtFailureTime(String etFailureTime);

    Integer getQuidcoAging();
    void setQuidcoAging(Integer quidcoAging);

    String getIdcardNumber();
    void setIdcardNumber(String idcardNumber);
}
