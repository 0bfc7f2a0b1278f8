/*
 * ORMLite entity for one service row of a draft. Each field maps to a column of table "expand",
 * and the class holds only getters and setters with no logic or validation. A row is tied to its
 * bill only through the bill_no string, which the draft store sets when it saves.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One value-added service of a bill (expandType CT00 coupon, CT02 collection, CT03 declared value,
 * CT04 sign-back, ... CT21 SMS): its fee and up to eleven attributes whose meaning depends on the
 * type. Drafts keep them in the local table "expand", joined to table "bill" by bill number.
 */
@DatabaseTable(tableName = "expand")
public class ExpandBean {

    /**
     * Generated by the database when the row is created, and it has no accessor. Rows are found by
     * bill_no, and the store deletes them by passing back the objects it queried.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**
     * The join key with table "bill". BillingDataSource.saveDraft overwrites it with the bill's
     * number just before inserting, so any earlier value is replaced.
     */
    @DatabaseField(columnName = "bill_no")
    private String billNo;
    @DatabaseField(columnName = "expand_type")
    private String expandType;
    /**
     * Kept as text, so callers must parse it before doing arithmetic; nothing here checks that it
     * holds a number.
     */
    @DatabaseField(columnName = "service_fee")
    private String serviceFee;
    /**
     * The generic attribute columns. Which of them are filled, and what they mean, is decided by
     * expandType alone. Unused ones stay null, and nothing enforces a format.
     */
    @DatabaseField(columnName = "attribute_1")
    private String attribute1;
    @DatabaseField(columnName = "attribute_2")
    private String attribute2;
    @DatabaseField(columnName = "attribute_3")
    private String attribute3;
    @DatabaseField(columnName = "attribute_4")
    private String attribute4;
    @DatabaseField(columnName = "attribute_5")
    private String attribute5;
    @DatabaseField(columnName = "attribute_6")
    private String attribute6;
    @DatabaseField(columnName = "attribute_7")
    private String attribute7;
    @DatabaseField(columnName = "attribute_8")
    private String attribute8;
    @DatabaseField(columnName = "attribute_9")
    private String attribute9;
    @DatabaseField(columnName = "attribute_10")
    private String attribute10;
    @DatabaseField(columnName = "attribute_11")
    private String attribute11;

    public String getBillNo() {
        return billNo;
    }

    /**
     * Setting a new number only changes this object. The stored row keeps its old bill_no until
     * the draft is saved again, and saving deletes and recreates the rows.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getExpandType() {
        return expandType;
    }

    /**
     * The type code decides which attributes a reader should look at. A row with an unknown or
     * null type is still stored as it is.
     */
    public void setExpandType(String expandType) {
        this.expandType = expandType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public String getAttribute3() {
        return attribute3;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public String getAttribute4() {
        return attribute4;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public String getAttribute5() {
        return attribute5;
    }

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    public String getAttribute6() {
        return attribute6;
    }

    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }

    public String getAttribute7() {
        return attribute7;
    }

    public void setAttribute7(String attribute7) {
        this.attribute7 = attribute7;
    }

    public String getAttribute8() {
        return attribute8;
    }

    public void setAttribute8(String attribute8) {
        this.attribute8 = attribute8;
    }

    public String getAttribute9() {
        return attribute9;
    }

    public void setAttribute9(String attribute9) {
        this.attribute9 = attribute9;
    }

    public String getAttribute10() {
        return attribute10;
    }

    public void setAttribute10(String attribute10) {
        this.attribute10 = attribute10;
    }

    public String getAttribute11() {
        return attribute11;
    }

    public void setAttribute11(String attribute11) {
        this.attribute11 = attribute11;
    }
}
