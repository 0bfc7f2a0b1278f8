/*
 * Carries one waybill query result between Android components: addresses, names and phones of both
 * parties, a time, the quantity, weights and volume as strings, the waybill number as a long and
 * the status as an int. writeToParcel and the Parcel constructor move the fields in one fixed
 * order, and CREATOR is how Android rebuilds an instance from that stream. The two methods must
 * stay in step, since reading is purely positional.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryWayBillBean implements Parcelable {
    /**
     * Android looks up this static field by name when unparceling; newArray lets arrays of the
     * bean be unparceled.
     */
    public static final Creator<QueryWayBillBean> CREATOR = new Creator<QueryWayBillBean>() {
        @Override
        public QueryWayBillBean createFromParcel(Parcel in) {
            return new QueryWayBillBean(in);
        }

        @Override
        public QueryWayBillBean[] newArray(int size) {
            return new QueryWayBillBean[size];
        }
    };
    private String consigneeAddress;
    private String consignee;
    private String consigneePhone;
    private String senderAddress;
    private String sender;
    private String sendPhone;
    private String consignorTime;
    /**
     * Stored as a long, so leading zeros in a waybill number are not preserved; 0 when never set.
     */
    private long waybillNo;
    private String quantity;
    private String realWeight;
    private String chargeableWeight;
    private String volume;
    /**
     * Defaults to 0 when not set; the meaning of each value is not defined in this class.
     */
    private int waybillStatus;

    public String getConsignName() {
        return consignName;
    }

    public void setConsignName(String consignName) {
        this.consignName = consignName;
    }

    /**
     * Declared after its accessors but still part of the parcel, as the last string written and
     * read.
     */
    private String consignName;


    /**
     * Leaves every string null and both numbers 0; null strings survive the parcel round trip as
     * null.
     */
    public QueryWayBillBean() {

    }

    /**
     * Used when only the number is known; every other field stays null or 0.
     */
    public QueryWayBillBean(long waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, the long, four strings, the
     * int, then consignName. Inserting a field in only one of the two methods shifts every later
     * read onto the wrong value.
     */
    protected QueryWayBillBean(Parcel in) {
        consigneeAddress = in.readString();
        consignee = in.readString();
        consigneePhone = in.readString();
        senderAddress = in.readString();
        sender = in.readString();
        sendPhone = in.readString();
        consignorTime = in.readString();
        waybillNo = in.readLong();
        quantity = in.readString();
        realWeight = in.readString();
        chargeableWeight = in.readString();
        volume = in.readString();
        waybillStatus = in.readInt();
        consignName = in.readString();
    }

    public String getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(String chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsignorTime() {
        return consignorTime;
    }

    public void setConsignorTime(String consignorTime) {
        this.consignorTime = consignorTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRealWeight() {
        return realWeight;
    }

    public void setRealWeight(String realWeight) {
        this.realWeight = realWeight;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public long getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(consigneeAddress);
        parcel.writeString(consignee);
        parcel.writeString(consigneePhone);
        parcel.writeString(senderAddress);
        parcel.writeString(sender);
        parcel.writeString(sendPhone);
        parcel.writeString(consignorTime);
        parcel.writeLong(waybillNo);
        parcel.writeString(quantity);
        parcel.writeString(realWeight);
        parcel.writeString(chargeableWeight);
        parcel.writeString(volume);
        parcel.writeInt(waybillStatus);
        parcel.writeString(consignName);
    }
}
