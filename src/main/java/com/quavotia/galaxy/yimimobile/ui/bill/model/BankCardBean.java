package com.quavotia.galaxy.yimimobile.ui.bill.model;

/**
 * A refund bank card of the sender (account A or B of the contact): holder, card number, bank type
 * (key of the "bank_type" dictionary) and bank name.
 */
public class BankCardBean {
    private String account;
    private String bankNumber;
    private Integer bankType;
    private String bankName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public Integer getBankType() {
        return bankType;
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
