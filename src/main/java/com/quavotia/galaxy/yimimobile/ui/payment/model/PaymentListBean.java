/*
 * Holds one waybill's delivery, signing and charge data as a list item and lets Android carry it
 * between components as a Parcelable. writeToParcel flattens 34 fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences form a single layout that must change together. Boxed Integer counts travel through
 * writeValue and readValue so a null survives the trip, while primitive fields always come back
 * with a value. The isCheck flag stays out of the parcel and lives only in the instance that set
 * it.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentListBean implements Parcelable {
    /**
     * Together with signStatus, the only field the public constructor fills in.
     */
    private long waybillNo;
    private String dispatchEmpCode;
    private int quantity;
    /**
     * signQuantity, normalQuantity and abnormalQuantity are boxed so they can be null, unlike
     * quantity, which reads as 0 when unset.
     */
    private Integer signQuantity;
    private Integer normalQuantity;
    private Integer abnormalQuantity;
    private String sourceZoneCode;
    private String destZoneCode;
    private int waybillType;
    private String consigneeName;
    private String consigneePhone;
    private String deptCode;
    private String createrTime;
    private String compCode;
    private double expressFee;
    private double paymentAmount;
    private double jifuheji;
    private double daofuheji;
    private double yingshouheji;
    private double paidPaymentAmount;
    private double goodsChargeFee;
    /**
     * Boxed like the counts and parceled with writeValue, while isReceipt next to it is a
     * primitive int.
     */
    private Integer isSingBack;
    private int isReceipt;
    private int signStatus;
    private String signTime;
    private int signType;
    private String signerName;
    private String signerMobile;
    private String signerIdentity;
    private int paymentTypeCode;
    private String signLongitude;
    private String signLatitude;
    private String consigneeAddress;
    private String packingSpecification;
    /**
     * writeToParcel never writes this flag, so a bean rebuilt from a Parcel holds false whatever
     * the sending instance held.
     */
    private boolean isCheck = false;

    /**
     * Leaves every other field at its Java default: null for Strings and boxed Integers, 0 or 0.0
     * for numbers, and false for isCheck. Callers fill the rest through the setters.
     */
    public PaymentListBean(long waybillNo, int signStatus) {
        this.waybillNo = waybillNo;
        this.signStatus = signStatus;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so reading one slot out of turn shifts every later value; swapping the two zone readString
     * calls would put destZoneCode into sourceZoneCode. It is protected, so outside code rebuilds
     * through CREATOR.
     */
    protected PaymentListBean(Parcel in) {
        waybillNo = in.readLong();
        dispatchEmpCode = in.readString();
        quantity = in.readInt();
        // readValue reads the type tag that writeValue stored, so a null written by the sender
        // comes back as null and the cast to Integer passes it through.
        signQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        normalQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        abnormalQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceZoneCode = in.readString();
        destZoneCode = in.readString();
        waybillType = in.readInt();
        consigneeName = in.readString();
        consigneePhone = in.readString();
        deptCode = in.readString();
        createrTime = in.readString();
        compCode = in.readString();
        expressFee = in.readDouble();
        paymentAmount = in.readDouble();
        jifuheji = in.readDouble();
        daofuheji = in.readDouble();
        yingshouheji = in.readDouble();
        paidPaymentAmount = in.readDouble();
        goodsChargeFee = in.readDouble();
        // Read with readValue because writeToParcel writes this field with writeValue, and both
        // the call kind and the position must match.
        isSingBack = (Integer) in.readValue(Integer.class.getClassLoader());
        isReceipt = in.readInt();
        signStatus = in.readInt();
        signTime = in.readString();
        signType = in.readInt();
        signerName = in.readString();
        signerMobile = in.readString();
        signerIdentity = in.readString();
        paymentTypeCode = in.readInt();
        signLongitude = in.readString();
        signLatitude = in.readString();
        consigneeAddress = in.readString();
        packingSpecification = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR. createFromParcel delegates
     * to the Parcel constructor. newArray lets the framework allocate a typed array whose slots
     * start as null.
     */
    public static final Creator<PaymentListBean> CREATOR = new Creator<PaymentListBean>() {
        @Override
        public PaymentListBean createFromParcel(Parcel in) {
            return new PaymentListBean(in);
        }

        @Override
        public PaymentListBean[] newArray(int size) {
            return new PaymentListBean[size];
        }
    };

    /**
     * Null when never set or when the sender parceled null; assigning the result to an int unboxes
     * it and throws NullPointerException.
     */
    public Integer getAbnormalQuantity() {
        return abnormalQuantity;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public double getDaofuheji() {
        return daofuheji;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public String getDispatchEmpCode() {
        return dispatchEmpCode;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public double getGoodsChargeFee() {
        return goodsChargeFee;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    /**
     * May return null, as with the counts, so guard before unboxing into an int.
     */
    public Integer getIsSingBack() {
        return isSingBack;
    }

    public double getJifuheji() {
        return jifuheji;
    }

    public Integer getNormalQuantity() {
        return normalQuantity;
    }

    public String getPackingSpecification() {
        return packingSpecification;
    }

    public double getPaidPaymentAmount() {
        return paidPaymentAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSignLatitude() {
        return signLatitude;
    }

    public String getSignLongitude() {
        return signLongitude;
    }

    public Integer getSignQuantity() {
        return signQuantity;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSignType() {
        return signType;
    }

    public String getSignerIdentity() {
        return signerIdentity;
    }

    public String getSignerMobile() {
        return signerMobile;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public long getWaybillNo() {
        return waybillNo;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public double getYingshouheji() {
        return yingshouheji;
    }

    /**
     * Pure in-memory flag; its value is not carried when the bean is parceled.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAbnormalQuantity(Integer abnormalQuantity) {
        this.abnormalQuantity = abnormalQuantity;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public void setDaofuheji(double daofuheji) {
        this.daofuheji = daofuheji;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public void setDispatchEmpCode(String dispatchEmpCode) {
        this.dispatchEmpCode = dispatchEmpCode;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public void setGoodsChargeFee(double goodsChargeFee) {
        this.goodsChargeFee = goodsChargeFee;
    }

    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }

    public void setIsSingBack(Integer isSingBack) {
        this.isSingBack = isSingBack;
    }

    public void setJifuheji(double jifuheji) {
        this.jifuheji = jifuheji;
    }

    public void setNormalQuantity(Integer normalQuantity) {
        this.normalQuantity = normalQuantity;
    }

    public void setPackingSpecification(String packingSpecification) {
        this.packingSpecification = packingSpecification;
    }

    public void setPaidPaymentAmount(double paidPaymentAmount) {
        this.paidPaymentAmount = paidPaymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentTypeCode(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSignLatitude(String signLatitude) {
        this.signLatitude = signLatitude;
    }

    public void setSignLongitude(String signLongitude) {
        this.signLongitude = signLongitude;
    }

    public void setSignQuantity(Integer signQuantity) {
        this.signQuantity = signQuantity;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSignerIdentity(String signerIdentity) {
        this.signerIdentity = signerIdentity;
    }

    public void setSignerMobile(String signerMobile) {
        this.signerMobile = signerMobile;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public void setWaybillNo(long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public void setYingshouheji(double yingshouheji) {
        this.yingshouheji = yingshouheji;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, since every field is a primitive, a String
        // or an Integer.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(waybillNo);
        dest.writeString(dispatchEmpCode);
        dest.writeInt(quantity);
        // writeValue stores a type tag ahead of the value, so a null count is written as a null
        // marker, where writeInt would unbox it and throw.
        dest.writeValue(signQuantity);
        dest.writeValue(normalQuantity);
        dest.writeValue(abnormalQuantity);
        dest.writeString(sourceZoneCode);
        dest.writeString(destZoneCode);
        dest.writeInt(waybillType);
        dest.writeString(consigneeName);
        dest.writeString(consigneePhone);
        dest.writeString(deptCode);
        dest.writeString(createrTime);
        dest.writeString(compCode);
        // The seven amounts go out as raw doubles one after another. readDouble cannot tell them
        // apart, so their order binds the reader as strictly as the rest.
        dest.writeDouble(expressFee);
        dest.writeDouble(paymentAmount);
        dest.writeDouble(jifuheji);
        dest.writeDouble(daofuheji);
        dest.writeDouble(yingshouheji);
        dest.writeDouble(paidPaymentAmount);
        dest.writeDouble(goodsChargeFee);
        dest.writeValue(isSingBack);
        dest.writeInt(isReceipt);
        dest.writeInt(signStatus);
        dest.writeString(signTime);
        dest.writeInt(signType);
        dest.writeString(signerName);
        dest.writeString(signerMobile);
        dest.writeString(signerIdentity);
        dest.writeInt(paymentTypeCode);
        dest.writeString(signLongitude);
        dest.writeString(signLatitude);
        dest.writeString(consigneeAddress);
        dest.writeString(packingSpecification);
    }
}
