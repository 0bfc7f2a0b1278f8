/*
 * Carries one record of codes, display names, time strings, counts, BigDecimal amounts and a
 * nested list of records of the same type, and lets Android move it between components as a
 * Parcelable. Values come in through setters or the Parcel constructor and go out through getters
 * or writeToParcel. No method here computes one field from another. writeToParcel and the Parcel
 * constructor must handle the shared fields in exactly the same order, because a Parcel stores no
 * field names. dispatchTime and isCheck are not part of the parcel, so a rebuilt copy has them as
 * null and false.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mutable record with no validation: every setter accepts any value, including null, and every
 * getter returns the stored reference unchanged. The type refers to itself through
 * dispatchSoonExtendList, so one instance can hold a tree of records that is parceled as a whole.
 */
public class DispatchSoonExtend implements Parcelable {

    /**
     * Boxed Long rather than long, so "not set" stays null. writeValue and readValue keep that
     * null across a parcel round trip instead of turning it into 0.
     */
    private  Long waybillNo;

    private  String goodsNo;

    private  String sourceZoneCode;

    private  String destZoneCode;

    private  String consigneeDetailAddress;

    private  String consigneeAddress;

    private  String consigneeName;

    private  String consigneeCode;

    private  String consigneeMobile;

    private  String dispatchEmpCode;

    /**
     * Numeric codes are boxed Integers, and each has a matching String field further down with the
     * same stem plus Name (paymentTypeCodeName and so on). Nothing in this class links a code to
     * its name; each is set, read and parceled on its own, so they can disagree.
     */
    private  Integer paymentTypeCode;

    private  Integer settlementTypeCode;

    private  Integer businessType;

    private  Integer bizTypeCode;

    private  Integer serviceTypeCode;

    private  String productType;

    private  Integer pickDispatchType;

    /**
     * Times are kept as plain Strings; the class never parses or formats them, so it does not
     * check or fix their format.
     */
    private  String inputTime;

    private  Integer waybillType;

    private  String dispatchBigAreaCode;

    private  String dispatchAreaCode;

    private  String stowageNo;

    private  String storeTime;

    private  Integer optionStatus;

    private  Integer inventoryStatus;

    /**
     * Counters such as mobileNoticeTimes are nullable Integers. Null and zero are different values
     * here, and both survive parceling unchanged.
     */
    private  Integer mobileNoticeTimes;

    private  Integer msgNoticeTimes;

    private  Integer dispatchStatus;

    private  String customerNoticeRemark;

    private  Integer customerNoticeStatus;

    private  String subscribeRemark;

    private  Integer subscribeTimeType;

    private  String subscribeTime;

    private  String forwardTime;

    private  String taskNo;

    private  Integer taskBackType;

    private  String taskBackRemark;

    private  String creater;

    private  String createrTime;

    private  String modifier;

    private  String modifierTime;

    private  String compCode;

    private  String latestTime;

    /**
     * Version numbers are boxed Longs like waybillNo and go through the same null-keeping
     * writeValue/readValue path.
     */
    private  Long recordVersion;

    /**
     * Flag held as a nullable Integer, not a boolean. The class places no limit on its values and
     * treats null as just another stored value.
     */
    private  Integer isDelete;

    /**
     * Five generic string slots, parceled in order from column1 to column5. This class gives them
     * no meaning and never reads them itself.
     */
    private  String column1;

    private  String column2;

    private  String column3;

    private  String column4;

    private  String column5;

    private  String userIp;

    private  String serverIp;

    private  Integer taskScanQuantity;

    private  String superiorConsigneeMobile;

    private  Integer waitNoticeStatus;

    private  String superiorConsigneeName;

    private  Integer waybillFlag;

    private  String sendMobile;

    private  String sendName;

    private  Integer waybillStatus;

    private  String dispatchDeptCode;

    /**
     * Child records of the same type. writeToParcel writes them recursively and the Parcel
     * constructor rebuilds them through CREATOR, so each child carries its own full field set and
     * its own child list. A null list and an empty list stay distinct after a round trip. The list
     * must not contain this record or one of its ancestors, or writing never ends.
     */
    private List<DispatchSoonExtend> dispatchSoonExtendList;

    private  String packageName;

    private  String packageRemark;

    private  String goodsName;

    private  Integer quantity;

    /**
     * Quantities and amounts use BigDecimal, so decimal values such as 0.1 are kept exactly, with
     * no binary rounding. Each one is parceled through Java serialization rather than as a number.
     */
    private  BigDecimal volume;

    private  BigDecimal realWeightQty;

    private  BigDecimal meterageWeightQty;

    private  String forwardDeptCode;

    private  String waybillRemark;

    private  Integer storeQuantity;

    private  Long waybillRecordVersion;

    private  String routeCode;

    private  String relationWaybillNo;

    private  Integer arrearsFlag;

    private  String senderEmpCode;

    private  String senderName;

    private  String sendPhone;

    private  String sendTime;

    private  String cardNo;

    /**
     * Nullable Boolean with two accessor pairs further down, getSingBack/setSingBack and
     * getIsSingBack/setIsSingBack. Both pairs read and write this one field, so a value set
     * through either pair is visible through the other.
     */
    private  Boolean isSingBack;

    private  String optionStatusName;

    private  String toCompCode;

    private  String consigneeAddressInfo;

    /**
     * Money fields are stored only. None of the totals, such as totalFreight, paymentAmount,
     * jifuheji, daofuheji or yingshouheji, is computed here from the single fees that follow. A
     * caller that changes one fee must set any total itself.
     */
    private  BigDecimal expressFee;

    private  BigDecimal totalFreight;

    private  BigDecimal paymentAmount;

    private  BigDecimal jifuheji;

    private  BigDecimal daofuheji;

    private  BigDecimal yingshouheji;

    private  BigDecimal codFee;

    private  BigDecimal goodsChargeFee;

    private  BigDecimal collectexpFee;

    private  BigDecimal chargeAgentFee;

    private  String bankNo;

    private  String bankUserName;

    private  String bankType;

    private  String timeEfficiency;

    private  BigDecimal insuranceFee;

    private  BigDecimal insuranceAgentFee;

    private  String insuranceGoodsType;

    private  BigDecimal signBackFee;

    private  Integer isReceipt;

    private  BigDecimal packageFee;

    private  BigDecimal forwardFee;

    private  BigDecimal waitNotifyFee;

    private  BigDecimal nextDeliverFee;

    private  BigDecimal deliverFee;

    private  BigDecimal kickBacksFee;

    private  BigDecimal deboursWayFee;

    private  BigDecimal storeFee;

    private  BigDecimal backExpressFee;

    private  BigDecimal forkliftFee;

    private  BigDecimal zhidanFee;

    private  BigDecimal unloadFee;

    private  BigDecimal takeGoodsFee;

    private  BigDecimal goUpstairsFee;

    private  BigDecimal transportFee;

    private  BigDecimal liziFee;

    private  BigDecimal serviceFee;

    private  BigDecimal warhouseManeFee;

    private  BigDecimal smsFee;

    private  BigDecimal donationFee;

    private  String couponCode;

    /**
     * The coupon amount and the other fee fields are not checked for sign or scale. Any
     * BigDecimal, or null, is stored as given.
     */
    private  BigDecimal couponAmount;

    private  BigDecimal other1Fee;

    private  BigDecimal other2Fee;

    private  BigDecimal other3Fee;

    private  String backRemark;

    private  Integer backReasonType;

    private  BigDecimal newStoreFee;

    /**
     * Display-name fields for the codes above. Like the codes, they are plain nullable Strings
     * filled from outside.
     */
    private  String insuranceGoodsTypeName;

    private  String forwardDeptName;

    private  String dispatchEmpName;

    private  String destZoneName;

    private  String sourceZoneName;

    private  String serviceTypeCodeName;

    private  String paymentTypeCodeName;

    private  String settlementTypeCodeName;

    private  String businessTypeName;

    private  String bizTypeCodeName;

    private  String productTypeName;

    private  String waybillTypeName;

    private  String packageNameN;

    private  String inventoryStatusName;

    private  String dispatchBigAreaName;

    private  String dispatchAreaName;

    private  String taskBackTypeName;

    /**
     * msgNoticeStatus and mobileNoticeStatus are Strings, unlike the Integer counters
     * msgNoticeTimes and mobileNoticeTimes. They are parceled with writeString/readString, not
     * writeValue/readValue.
     */
    private  String msgNoticeStatus;

    private  String mobileNoticeStatus;

    private  String isSignBackName;

    private  String subscribeTimeName;

    private  String customerNoticeStatusName;

    private  Integer noticeType;

    private  String pickDispatchTypeName;

    private  String waybillStatusName;

    /**
     * Kept apart from dispatchAreaCode. Both are parceled, and no code here copies one into the
     * other.
     */
    private  String newDispatchAreaCode;

    private String areaDeptCode;

    /**
     * Not written by writeToParcel and not read by the Parcel constructor. A record rebuilt from a
     * Parcel therefore has dispatchTime null whatever the sender held.
     */
    private String dispatchTime;

    /**
     * Primitive boolean with a default of false, and not parceled. A record rebuilt from a Parcel
     * always starts unchecked, and the no-arg constructor leaves it false as well.
     */
    private boolean isCheck=false;
    /**
     * Last field in the parcel order. Both writeToParcel and the Parcel constructor end with it,
     * so any field added after it must be appended after it in both places.
     */
    private Integer isBigGoods;

    /**
     * Leaves every reference field null and isCheck false. Callers fill the record through
     * setters.
     */
    public DispatchSoonExtend() {
    }

    /**
     * Rebuilds a record by reading each value in the same order writeToParcel wrote it. Within
     * this class, CREATOR is its caller, both for a top-level record and for each nested child.
     * The read order is the contract: if a field is read out of step with the writer, every later
     * read takes bytes meant for a different field. For example, an extra Integer written after
     * goodsNo would be taken up by the readString for sourceZoneCode.
     */
    protected DispatchSoonExtend(Parcel in) {
        // readValue reads the type tag written by writeValue and returns null when null was
        // written, so the cast to Long is safe for an absent value. A non-null value of another
        // type would fail the cast.
        waybillNo = (Long) in.readValue(Long.class.getClassLoader());
        // readString gives back null when the writer wrote null, so string fields keep the
        // difference between absent and empty.
        goodsNo = in.readString();
        sourceZoneCode = in.readString();
        destZoneCode = in.readString();
        consigneeDetailAddress = in.readString();
        consigneeAddress = in.readString();
        consigneeName = in.readString();
        consigneeCode = in.readString();
        consigneeMobile = in.readString();
        dispatchEmpCode = in.readString();
        // Every boxed Integer is read with readValue and cast. If the order drifts so that a
        // String tag sits at this position, the cast throws ClassCastException instead of quietly
        // yielding a wrong number.
        paymentTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
        settlementTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
        businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        bizTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
        serviceTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
        productType = in.readString();
        pickDispatchType = (Integer) in.readValue(Integer.class.getClassLoader());
        inputTime = in.readString();
        waybillType = (Integer) in.readValue(Integer.class.getClassLoader());
        dispatchBigAreaCode = in.readString();
        dispatchAreaCode = in.readString();
        stowageNo = in.readString();
        storeTime = in.readString();
        optionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        inventoryStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        mobileNoticeTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        msgNoticeTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        dispatchStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        customerNoticeRemark = in.readString();
        customerNoticeStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        subscribeRemark = in.readString();
        subscribeTimeType = (Integer) in.readValue(Integer.class.getClassLoader());
        subscribeTime = in.readString();
        forwardTime = in.readString();
        taskNo = in.readString();
        taskBackType = (Integer) in.readValue(Integer.class.getClassLoader());
        taskBackRemark = in.readString();
        creater = in.readString();
        createrTime = in.readString();
        modifier = in.readString();
        modifierTime = in.readString();
        compCode = in.readString();
        latestTime = in.readString();
        recordVersion = (Long) in.readValue(Long.class.getClassLoader());
        isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        column1 = in.readString();
        column2 = in.readString();
        column3 = in.readString();
        column4 = in.readString();
        column5 = in.readString();
        userIp = in.readString();
        serverIp = in.readString();
        taskScanQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        superiorConsigneeMobile = in.readString();
        waitNoticeStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        superiorConsigneeName = in.readString();
        waybillFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        sendMobile = in.readString();
        sendName = in.readString();
        waybillStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        dispatchDeptCode = in.readString();
        // Reads the child count, then rebuilds each child with CREATOR, which runs this
        // constructor again for it. A count of -1 (a null list when written) yields null; a count
        // of 0 yields an empty list. Example: two children, each with no children of their own,
        // are read as parent fields up to dispatchDeptCode, count 2, the full child 1 sequence
        // with its count 0, the full child 2 sequence with its count 0, then the parent's
        // packageName.
        dispatchSoonExtendList = in.createTypedArrayList(DispatchSoonExtend.CREATOR);
        packageName = in.readString();
        packageRemark = in.readString();
        goodsName = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // readSerializable rebuilds the BigDecimal written by writeSerializable, or returns null
        // if null was written. The cast fits only because the writer puts a BigDecimal at this
        // exact position.
        volume = (BigDecimal) in.readSerializable();
        realWeightQty = (BigDecimal) in.readSerializable();
        meterageWeightQty = (BigDecimal) in.readSerializable();
        forwardDeptCode = in.readString();
        waybillRemark = in.readString();
        storeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        waybillRecordVersion = (Long) in.readValue(Long.class.getClassLoader());
        routeCode = in.readString();
        relationWaybillNo = in.readString();
        arrearsFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        senderEmpCode = in.readString();
        senderName = in.readString();
        sendPhone = in.readString();
        sendTime = in.readString();
        cardNo = in.readString();
        // Read through readValue so that a null Boolean stays null rather than becoming false.
        isSingBack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        optionStatusName = in.readString();
        toCompCode = in.readString();
        consigneeAddressInfo = in.readString();
        // Fee and total amounts are read one after another in the writer's order. A single slot
        // out of place here would hand one fee's value to its neighbour without any error, because
        // every field in this run has the same type.
        expressFee = (BigDecimal) in.readSerializable();
        totalFreight = (BigDecimal) in.readSerializable();
        paymentAmount = (BigDecimal) in.readSerializable();
        jifuheji = (BigDecimal) in.readSerializable();
        daofuheji = (BigDecimal) in.readSerializable();
        yingshouheji = (BigDecimal) in.readSerializable();
        codFee = (BigDecimal) in.readSerializable();
        goodsChargeFee = (BigDecimal) in.readSerializable();
        collectexpFee = (BigDecimal) in.readSerializable();
        chargeAgentFee = (BigDecimal) in.readSerializable();
        bankNo = in.readString();
        bankUserName = in.readString();
        bankType = in.readString();
        timeEfficiency = in.readString();
        insuranceFee = (BigDecimal) in.readSerializable();
        insuranceAgentFee = (BigDecimal) in.readSerializable();
        insuranceGoodsType = in.readString();
        signBackFee = (BigDecimal) in.readSerializable();
        isReceipt = (Integer) in.readValue(Integer.class.getClassLoader());
        packageFee = (BigDecimal) in.readSerializable();
        forwardFee = (BigDecimal) in.readSerializable();
        waitNotifyFee = (BigDecimal) in.readSerializable();
        nextDeliverFee = (BigDecimal) in.readSerializable();
        deliverFee = (BigDecimal) in.readSerializable();
        kickBacksFee = (BigDecimal) in.readSerializable();
        deboursWayFee = (BigDecimal) in.readSerializable();
        storeFee = (BigDecimal) in.readSerializable();
        backExpressFee = (BigDecimal) in.readSerializable();
        forkliftFee = (BigDecimal) in.readSerializable();
        zhidanFee = (BigDecimal) in.readSerializable();
        unloadFee = (BigDecimal) in.readSerializable();
        takeGoodsFee = (BigDecimal) in.readSerializable();
        goUpstairsFee = (BigDecimal) in.readSerializable();
        transportFee = (BigDecimal) in.readSerializable();
        liziFee = (BigDecimal) in.readSerializable();
        serviceFee = (BigDecimal) in.readSerializable();
        warhouseManeFee = (BigDecimal) in.readSerializable();
        smsFee = (BigDecimal) in.readSerializable();
        donationFee = (BigDecimal) in.readSerializable();
        // couponCode sits between donationFee and couponAmount in both methods. It is the only
        // String in this run of BigDecimals, so a missing read here would misalign every amount
        // after it.
        couponCode = in.readString();
        couponAmount = (BigDecimal) in.readSerializable();
        other1Fee = (BigDecimal) in.readSerializable();
        other2Fee = (BigDecimal) in.readSerializable();
        other3Fee = (BigDecimal) in.readSerializable();
        backRemark = in.readString();
        backReasonType = (Integer) in.readValue(Integer.class.getClassLoader());
        newStoreFee = (BigDecimal) in.readSerializable();
        insuranceGoodsTypeName = in.readString();
        forwardDeptName = in.readString();
        dispatchEmpName = in.readString();
        destZoneName = in.readString();
        sourceZoneName = in.readString();
        serviceTypeCodeName = in.readString();
        paymentTypeCodeName = in.readString();
        settlementTypeCodeName = in.readString();
        businessTypeName = in.readString();
        bizTypeCodeName = in.readString();
        productTypeName = in.readString();
        waybillTypeName = in.readString();
        packageNameN = in.readString();
        inventoryStatusName = in.readString();
        dispatchBigAreaName = in.readString();
        dispatchAreaName = in.readString();
        taskBackTypeName = in.readString();
        msgNoticeStatus = in.readString();
        mobileNoticeStatus = in.readString();
        isSignBackName = in.readString();
        subscribeTimeName = in.readString();
        customerNoticeStatusName = in.readString();
        // noticeType is the one Integer among the trailing name strings, and is read with
        // readValue like the other boxed numbers.
        noticeType = (Integer) in.readValue(Integer.class.getClassLoader());
        pickDispatchTypeName = in.readString();
        waybillStatusName = in.readString();
        newDispatchAreaCode = in.readString();
        areaDeptCode = in.readString();
        // Final read, matching the final write of isBigGoods. The constructor stops here, so
        // dispatchTime and isCheck keep their declared defaults.
        isBigGoods=(Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor. The contents are only strings, boxed
     * numbers, serialized BigDecimals and nested records of this type.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. The flags argument
     * is not used, so the output is the same whether or not the record is a return value. When a
     * field is added, its write here and its read in the constructor must go at the same position
     * with matching methods: writeValue/readValue for boxed numbers and Boolean,
     * writeString/readString for Strings, writeSerializable/readSerializable for BigDecimal.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag followed by the value, or a null tag alone. That lets a
        // null Long or Integer be told apart from 0 on the reading side.
        dest.writeValue(waybillNo);
        // writeString accepts null and marks it so that readString returns null.
        dest.writeString(goodsNo);
        dest.writeString(sourceZoneCode);
        dest.writeString(destZoneCode);
        dest.writeString(consigneeDetailAddress);
        dest.writeString(consigneeAddress);
        dest.writeString(consigneeName);
        dest.writeString(consigneeCode);
        dest.writeString(consigneeMobile);
        dest.writeString(dispatchEmpCode);
        dest.writeValue(paymentTypeCode);
        dest.writeValue(settlementTypeCode);
        dest.writeValue(businessType);
        dest.writeValue(bizTypeCode);
        dest.writeValue(serviceTypeCode);
        dest.writeString(productType);
        dest.writeValue(pickDispatchType);
        dest.writeString(inputTime);
        dest.writeValue(waybillType);
        dest.writeString(dispatchBigAreaCode);
        dest.writeString(dispatchAreaCode);
        dest.writeString(stowageNo);
        dest.writeString(storeTime);
        dest.writeValue(optionStatus);
        dest.writeValue(inventoryStatus);
        dest.writeValue(mobileNoticeTimes);
        dest.writeValue(msgNoticeTimes);
        dest.writeValue(dispatchStatus);
        dest.writeString(customerNoticeRemark);
        dest.writeValue(customerNoticeStatus);
        dest.writeString(subscribeRemark);
        dest.writeValue(subscribeTimeType);
        dest.writeString(subscribeTime);
        dest.writeString(forwardTime);
        dest.writeString(taskNo);
        dest.writeValue(taskBackType);
        dest.writeString(taskBackRemark);
        dest.writeString(creater);
        dest.writeString(createrTime);
        dest.writeString(modifier);
        dest.writeString(modifierTime);
        dest.writeString(compCode);
        dest.writeString(latestTime);
        dest.writeValue(recordVersion);
        dest.writeValue(isDelete);
        dest.writeString(column1);
        dest.writeString(column2);
        dest.writeString(column3);
        dest.writeString(column4);
        dest.writeString(column5);
        dest.writeString(userIp);
        dest.writeString(serverIp);
        dest.writeValue(taskScanQuantity);
        dest.writeString(superiorConsigneeMobile);
        dest.writeValue(waitNoticeStatus);
        dest.writeString(superiorConsigneeName);
        dest.writeValue(waybillFlag);
        dest.writeString(sendMobile);
        dest.writeString(sendName);
        dest.writeValue(waybillStatus);
        dest.writeString(dispatchDeptCode);
        // Writes the list size, or -1 for a null list, then each child through its own
        // writeToParcel. The children's full field sequences are therefore nested here, between
        // dispatchDeptCode and packageName, in the byte stream.
        dest.writeTypedList(dispatchSoonExtendList);
        dest.writeString(packageName);
        dest.writeString(packageRemark);
        dest.writeString(goodsName);
        dest.writeValue(quantity);
        // writeSerializable writes the BigDecimal through Java serialization, or a null marker
        // that readSerializable turns back into null.
        dest.writeSerializable(volume);
        dest.writeSerializable(realWeightQty);
        dest.writeSerializable(meterageWeightQty);
        dest.writeString(forwardDeptCode);
        dest.writeString(waybillRemark);
        dest.writeValue(storeQuantity);
        dest.writeValue(waybillRecordVersion);
        dest.writeString(routeCode);
        dest.writeString(relationWaybillNo);
        dest.writeValue(arrearsFlag);
        dest.writeString(senderEmpCode);
        dest.writeString(senderName);
        dest.writeString(sendPhone);
        dest.writeString(sendTime);
        dest.writeString(cardNo);
        // Written as a value, not a primitive, so the three states of the Boolean (true, false,
        // null) all survive.
        dest.writeValue(isSingBack);
        dest.writeString(optionStatusName);
        dest.writeString(toCompCode);
        dest.writeString(consigneeAddressInfo);
        // Amounts from expressFee to chargeAgentFee are written in the same order the constructor
        // reads them. Reordering lines inside this block without doing the same in the constructor
        // gives each fee the value of another.
        dest.writeSerializable(expressFee);
        dest.writeSerializable(totalFreight);
        dest.writeSerializable(paymentAmount);
        dest.writeSerializable(jifuheji);
        dest.writeSerializable(daofuheji);
        dest.writeSerializable(yingshouheji);
        dest.writeSerializable(codFee);
        dest.writeSerializable(goodsChargeFee);
        dest.writeSerializable(collectexpFee);
        dest.writeSerializable(chargeAgentFee);
        dest.writeString(bankNo);
        dest.writeString(bankUserName);
        dest.writeString(bankType);
        dest.writeString(timeEfficiency);
        dest.writeSerializable(insuranceFee);
        dest.writeSerializable(insuranceAgentFee);
        dest.writeString(insuranceGoodsType);
        dest.writeSerializable(signBackFee);
        // isReceipt is an Integer between two BigDecimals, so it uses writeValue while its
        // neighbours use writeSerializable.
        dest.writeValue(isReceipt);
        dest.writeSerializable(packageFee);
        dest.writeSerializable(forwardFee);
        dest.writeSerializable(waitNotifyFee);
        dest.writeSerializable(nextDeliverFee);
        dest.writeSerializable(deliverFee);
        dest.writeSerializable(kickBacksFee);
        dest.writeSerializable(deboursWayFee);
        dest.writeSerializable(storeFee);
        dest.writeSerializable(backExpressFee);
        dest.writeSerializable(forkliftFee);
        dest.writeSerializable(zhidanFee);
        dest.writeSerializable(unloadFee);
        dest.writeSerializable(takeGoodsFee);
        dest.writeSerializable(goUpstairsFee);
        dest.writeSerializable(transportFee);
        dest.writeSerializable(liziFee);
        dest.writeSerializable(serviceFee);
        dest.writeSerializable(warhouseManeFee);
        dest.writeSerializable(smsFee);
        dest.writeSerializable(donationFee);
        dest.writeString(couponCode);
        dest.writeSerializable(couponAmount);
        dest.writeSerializable(other1Fee);
        dest.writeSerializable(other2Fee);
        dest.writeSerializable(other3Fee);
        dest.writeString(backRemark);
        // backReasonType is the only boxed number between backRemark and newStoreFee, and is
        // written with writeValue to keep null.
        dest.writeValue(backReasonType);
        dest.writeSerializable(newStoreFee);
        dest.writeString(insuranceGoodsTypeName);
        dest.writeString(forwardDeptName);
        dest.writeString(dispatchEmpName);
        dest.writeString(destZoneName);
        dest.writeString(sourceZoneName);
        dest.writeString(serviceTypeCodeName);
        dest.writeString(paymentTypeCodeName);
        dest.writeString(settlementTypeCodeName);
        dest.writeString(businessTypeName);
        dest.writeString(bizTypeCodeName);
        dest.writeString(productTypeName);
        dest.writeString(waybillTypeName);
        dest.writeString(packageNameN);
        dest.writeString(inventoryStatusName);
        dest.writeString(dispatchBigAreaName);
        dest.writeString(dispatchAreaName);
        dest.writeString(taskBackTypeName);
        dest.writeString(msgNoticeStatus);
        dest.writeString(mobileNoticeStatus);
        dest.writeString(isSignBackName);
        dest.writeString(subscribeTimeName);
        dest.writeString(customerNoticeStatusName);
        // noticeType is written as a value among the trailing String writes. The constructor must
        // read it with readValue at this same spot.
        dest.writeValue(noticeType);
        dest.writeString(pickDispatchTypeName);
        dest.writeString(waybillStatusName);
        dest.writeString(newDispatchAreaCode);
        dest.writeString(areaDeptCode);
        // Last write. dispatchTime and isCheck are deliberately absent from both ends of the
        // parcel contract, so adding them means appending a write after this line and a matching
        // read after the isBigGoods read.
        dest.writeValue(isBigGoods);
    }

    /**
     * Accessors from here on store and return fields directly, with no copying, checks or
     * conversions. The only exceptions are the two accessor pairs that share isSingBack.
     */
    public Long getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeCode() {
        return consigneeCode;
    }

    public void setConsigneeCode(String consigneeCode) {
        this.consigneeCode = consigneeCode;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getDispatchEmpCode() {
        return dispatchEmpCode;
    }

    public void setDispatchEmpCode(String dispatchEmpCode) {
        this.dispatchEmpCode = dispatchEmpCode;
    }

    public Integer getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(Integer paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public Integer getSettlementTypeCode() {
        return settlementTypeCode;
    }

    public void setSettlementTypeCode(Integer settlementTypeCode) {
        this.settlementTypeCode = settlementTypeCode;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getBizTypeCode() {
        return bizTypeCode;
    }

    public void setBizTypeCode(Integer bizTypeCode) {
        this.bizTypeCode = bizTypeCode;
    }

    public Integer getServiceTypeCode() {
        return serviceTypeCode;
    }

    public void setServiceTypeCode(Integer serviceTypeCode) {
        this.serviceTypeCode = serviceTypeCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getPickDispatchType() {
        return pickDispatchType;
    }

    public void setPickDispatchType(Integer pickDispatchType) {
        this.pickDispatchType = pickDispatchType;
    }

    public String getInputTime() {
        return inputTime;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public Integer getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(Integer waybillType) {
        this.waybillType = waybillType;
    }

    public String getDispatchBigAreaCode() {
        return dispatchBigAreaCode;
    }

    public void setDispatchBigAreaCode(String dispatchBigAreaCode) {
        this.dispatchBigAreaCode = dispatchBigAreaCode;
    }

    public String getDispatchAreaCode() {
        return dispatchAreaCode;
    }

    public void setDispatchAreaCode(String dispatchAreaCode) {
        this.dispatchAreaCode = dispatchAreaCode;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public Integer getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(Integer optionStatus) {
        this.optionStatus = optionStatus;
    }

    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public Integer getMobileNoticeTimes() {
        return mobileNoticeTimes;
    }

    public void setMobileNoticeTimes(Integer mobileNoticeTimes) {
        this.mobileNoticeTimes = mobileNoticeTimes;
    }

    public Integer getMsgNoticeTimes() {
        return msgNoticeTimes;
    }

    public void setMsgNoticeTimes(Integer msgNoticeTimes) {
        this.msgNoticeTimes = msgNoticeTimes;
    }

    public Integer getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(Integer dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getCustomerNoticeRemark() {
        return customerNoticeRemark;
    }

    public void setCustomerNoticeRemark(String customerNoticeRemark) {
        this.customerNoticeRemark = customerNoticeRemark;
    }

    public Integer getCustomerNoticeStatus() {
        return customerNoticeStatus;
    }

    public void setCustomerNoticeStatus(Integer customerNoticeStatus) {
        this.customerNoticeStatus = customerNoticeStatus;
    }

    public String getSubscribeRemark() {
        return subscribeRemark;
    }

    public void setSubscribeRemark(String subscribeRemark) {
        this.subscribeRemark = subscribeRemark;
    }

    public Integer getSubscribeTimeType() {
        return subscribeTimeType;
    }

    public void setSubscribeTimeType(Integer subscribeTimeType) {
        this.subscribeTimeType = subscribeTimeType;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public Integer getTaskBackType() {
        return taskBackType;
    }

    public void setTaskBackType(Integer taskBackType) {
        this.taskBackType = taskBackType;
    }

    public String getTaskBackRemark() {
        return taskBackRemark;
    }

    public void setTaskBackRemark(String taskBackRemark) {
        this.taskBackRemark = taskBackRemark;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifierTime() {
        return modifierTime;
    }

    public void setModifierTime(String modifierTime) {
        this.modifierTime = modifierTime;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public Long getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(Long recordVersion) {
        this.recordVersion = recordVersion;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public String getColumn4() {
        return column4;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public String getColumn5() {
        return column5;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public Integer getTaskScanQuantity() {
        return taskScanQuantity;
    }

    public void setTaskScanQuantity(Integer taskScanQuantity) {
        this.taskScanQuantity = taskScanQuantity;
    }

    public String getSuperiorConsigneeMobile() {
        return superiorConsigneeMobile;
    }

    public void setSuperiorConsigneeMobile(String superiorConsigneeMobile) {
        this.superiorConsigneeMobile = superiorConsigneeMobile;
    }

    public Integer getWaitNoticeStatus() {
        return waitNoticeStatus;
    }

    public void setWaitNoticeStatus(Integer waitNoticeStatus) {
        this.waitNoticeStatus = waitNoticeStatus;
    }

    public String getSuperiorConsigneeName() {
        return superiorConsigneeName;
    }

    public void setSuperiorConsigneeName(String superiorConsigneeName) {
        this.superiorConsigneeName = superiorConsigneeName;
    }

    public Integer getWaybillFlag() {
        return waybillFlag;
    }

    public void setWaybillFlag(Integer waybillFlag) {
        this.waybillFlag = waybillFlag;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getDispatchDeptCode() {
        return dispatchDeptCode;
    }

    public void setDispatchDeptCode(String dispatchDeptCode) {
        this.dispatchDeptCode = dispatchDeptCode;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it, such as adding or
     * removing children, show up in this record and in its next writeToParcel.
     */
    public List<DispatchSoonExtend> getDispatchSoonExtendList() {
        return dispatchSoonExtendList;
    }

    /**
     * Keeps the caller's list reference as is. Null is allowed and is parceled as null, which
     * differs from an empty list after a round trip.
     */
    public void setDispatchSoonExtendList(List<DispatchSoonExtend> dispatchSoonExtendList) {
        this.dispatchSoonExtendList = dispatchSoonExtendList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageRemark() {
        return packageRemark;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot change this record. Only
     * setVolume replaces it.
     */
    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getRealWeightQty() {
        return realWeightQty;
    }

    public void setRealWeightQty(BigDecimal realWeightQty) {
        this.realWeightQty = realWeightQty;
    }

    public BigDecimal getMeterageWeightQty() {
        return meterageWeightQty;
    }

    public void setMeterageWeightQty(BigDecimal meterageWeightQty) {
        this.meterageWeightQty = meterageWeightQty;
    }

    public String getForwardDeptCode() {
        return forwardDeptCode;
    }

    public void setForwardDeptCode(String forwardDeptCode) {
        this.forwardDeptCode = forwardDeptCode;
    }

    public String getWaybillRemark() {
        return waybillRemark;
    }

    public void setWaybillRemark(String waybillRemark) {
        this.waybillRemark = waybillRemark;
    }

    public Integer getStoreQuantity() {
        return storeQuantity;
    }

    public void setStoreQuantity(Integer storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public Long getWaybillRecordVersion() {
        return waybillRecordVersion;
    }

    public void setWaybillRecordVersion(Long waybillRecordVersion) {
        this.waybillRecordVersion = waybillRecordVersion;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getRelationWaybillNo() {
        return relationWaybillNo;
    }

    public void setRelationWaybillNo(String relationWaybillNo) {
        this.relationWaybillNo = relationWaybillNo;
    }

    public Integer getArrearsFlag() {
        return arrearsFlag;
    }

    public void setArrearsFlag(Integer arrearsFlag) {
        this.arrearsFlag = arrearsFlag;
    }

    public String getSenderEmpCode() {
        return senderEmpCode;
    }

    public void setSenderEmpCode(String senderEmpCode) {
        this.senderEmpCode = senderEmpCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Same field as getIsSingBack. Both getters return the same nullable Boolean, so callers must
     * handle null rather than rely on unboxing.
     */
    public Boolean getSingBack() {
        return isSingBack;
    }

    /**
     * Writes the same field that setIsSingBack writes; whichever setter runs last decides the
     * value.
     */
    public void setSingBack(Boolean singBack) {
        isSingBack = singBack;
    }

    /**
     * Second getter for isSingBack, returning exactly what getSingBack returns.
     */
    public Boolean getIsSingBack() {
        return isSingBack;
    }

    public void setIsSingBack(Boolean isSingBack) {
        this.isSingBack = isSingBack;
    }

    public String getOptionStatusName() {
        return optionStatusName;
    }

    public void setOptionStatusName(String optionStatusName) {
        this.optionStatusName = optionStatusName;
    }

    public String getToCompCode() {
        return toCompCode;
    }

    public void setToCompCode(String toCompCode) {
        this.toCompCode = toCompCode;
    }

    public String getConsigneeAddressInfo() {
        return consigneeAddressInfo;
    }

    public void setConsigneeAddressInfo(String consigneeAddressInfo) {
        this.consigneeAddressInfo = consigneeAddressInfo;
    }

    public BigDecimal getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(BigDecimal expressFee) {
        this.expressFee = expressFee;
    }

    /**
     * Stored total, returned as given. It is not recalculated from the single fee fields when they
     * change.
     */
    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Returns the stored amount unchanged; the class never derives it from other fields.
     */
    public BigDecimal getJifuheji() {
        return jifuheji;
    }

    public void setJifuheji(BigDecimal jifuheji) {
        this.jifuheji = jifuheji;
    }

    public BigDecimal getDaofuheji() {
        return daofuheji;
    }

    public void setDaofuheji(BigDecimal daofuheji) {
        this.daofuheji = daofuheji;
    }

    public BigDecimal getYingshouheji() {
        return yingshouheji;
    }

    public void setYingshouheji(BigDecimal yingshouheji) {
        this.yingshouheji = yingshouheji;
    }

    public BigDecimal getCodFee() {
        return codFee;
    }

    public void setCodFee(BigDecimal codFee) {
        this.codFee = codFee;
    }

    public BigDecimal getGoodsChargeFee() {
        return goodsChargeFee;
    }

    public void setGoodsChargeFee(BigDecimal goodsChargeFee) {
        this.goodsChargeFee = goodsChargeFee;
    }

    public BigDecimal getCollectexpFee() {
        return collectexpFee;
    }

    public void setCollectexpFee(BigDecimal collectexpFee) {
        this.collectexpFee = collectexpFee;
    }

    public BigDecimal getChargeAgentFee() {
        return chargeAgentFee;
    }

    public void setChargeAgentFee(BigDecimal chargeAgentFee) {
        this.chargeAgentFee = chargeAgentFee;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getTimeEfficiency() {
        return timeEfficiency;
    }

    public void setTimeEfficiency(String timeEfficiency) {
        this.timeEfficiency = timeEfficiency;
    }

    public BigDecimal getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(BigDecimal insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public BigDecimal getInsuranceAgentFee() {
        return insuranceAgentFee;
    }

    public void setInsuranceAgentFee(BigDecimal insuranceAgentFee) {
        this.insuranceAgentFee = insuranceAgentFee;
    }

    public String getInsuranceGoodsType() {
        return insuranceGoodsType;
    }

    public void setInsuranceGoodsType(String insuranceGoodsType) {
        this.insuranceGoodsType = insuranceGoodsType;
    }

    public BigDecimal getSignBackFee() {
        return signBackFee;
    }

    public void setSignBackFee(BigDecimal signBackFee) {
        this.signBackFee = signBackFee;
    }

    public Integer getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(Integer isReceipt) {
        this.isReceipt = isReceipt;
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    public BigDecimal getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(BigDecimal forwardFee) {
        this.forwardFee = forwardFee;
    }

    public BigDecimal getWaitNotifyFee() {
        return waitNotifyFee;
    }

    public void setWaitNotifyFee(BigDecimal waitNotifyFee) {
        this.waitNotifyFee = waitNotifyFee;
    }

    public BigDecimal getNextDeliverFee() {
        return nextDeliverFee;
    }

    public void setNextDeliverFee(BigDecimal nextDeliverFee) {
        this.nextDeliverFee = nextDeliverFee;
    }

    public BigDecimal getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(BigDecimal deliverFee) {
        this.deliverFee = deliverFee;
    }

    public BigDecimal getKickBacksFee() {
        return kickBacksFee;
    }

    public void setKickBacksFee(BigDecimal kickBacksFee) {
        this.kickBacksFee = kickBacksFee;
    }

    public BigDecimal getDeboursWayFee() {
        return deboursWayFee;
    }

    public void setDeboursWayFee(BigDecimal deboursWayFee) {
        this.deboursWayFee = deboursWayFee;
    }

    public BigDecimal getStoreFee() {
        return storeFee;
    }

    public void setStoreFee(BigDecimal storeFee) {
        this.storeFee = storeFee;
    }

    public BigDecimal getBackExpressFee() {
        return backExpressFee;
    }

    public void setBackExpressFee(BigDecimal backExpressFee) {
        this.backExpressFee = backExpressFee;
    }

    public BigDecimal getForkliftFee() {
        return forkliftFee;
    }

    public void setForkliftFee(BigDecimal forkliftFee) {
        this.forkliftFee = forkliftFee;
    }

    public BigDecimal getZhidanFee() {
        return zhidanFee;
    }

    public void setZhidanFee(BigDecimal zhidanFee) {
        this.zhidanFee = zhidanFee;
    }

    public BigDecimal getUnloadFee() {
        return unloadFee;
    }

    public void setUnloadFee(BigDecimal unloadFee) {
        this.unloadFee = unloadFee;
    }

    public BigDecimal getTakeGoodsFee() {
        return takeGoodsFee;
    }

    public void setTakeGoodsFee(BigDecimal takeGoodsFee) {
        this.takeGoodsFee = takeGoodsFee;
    }

    public BigDecimal getGoUpstairsFee() {
        return goUpstairsFee;
    }

    public void setGoUpstairsFee(BigDecimal goUpstairsFee) {
        this.goUpstairsFee = goUpstairsFee;
    }

    public BigDecimal getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(BigDecimal transportFee) {
        this.transportFee = transportFee;
    }

    public BigDecimal getLiziFee() {
        return liziFee;
    }

    public void setLiziFee(BigDecimal liziFee) {
        this.liziFee = liziFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getWarhouseManeFee() {
        return warhouseManeFee;
    }

    public void setWarhouseManeFee(BigDecimal warhouseManeFee) {
        this.warhouseManeFee = warhouseManeFee;
    }

    public BigDecimal getSmsFee() {
        return smsFee;
    }

    public void setSmsFee(BigDecimal smsFee) {
        this.smsFee = smsFee;
    }

    public BigDecimal getDonationFee() {
        return donationFee;
    }

    public void setDonationFee(BigDecimal donationFee) {
        this.donationFee = donationFee;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getOther1Fee() {
        return other1Fee;
    }

    public void setOther1Fee(BigDecimal other1Fee) {
        this.other1Fee = other1Fee;
    }

    public BigDecimal getOther2Fee() {
        return other2Fee;
    }

    public void setOther2Fee(BigDecimal other2Fee) {
        this.other2Fee = other2Fee;
    }

    public BigDecimal getOther3Fee() {
        return other3Fee;
    }

    public void setOther3Fee(BigDecimal other3Fee) {
        this.other3Fee = other3Fee;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public void setBackRemark(String backRemark) {
        this.backRemark = backRemark;
    }

    public Integer getBackReasonType() {
        return backReasonType;
    }

    public void setBackReasonType(Integer backReasonType) {
        this.backReasonType = backReasonType;
    }

    public BigDecimal getNewStoreFee() {
        return newStoreFee;
    }

    public void setNewStoreFee(BigDecimal newStoreFee) {
        this.newStoreFee = newStoreFee;
    }

    public String getInsuranceGoodsTypeName() {
        return insuranceGoodsTypeName;
    }

    public void setInsuranceGoodsTypeName(String insuranceGoodsTypeName) {
        this.insuranceGoodsTypeName = insuranceGoodsTypeName;
    }

    public String getForwardDeptName() {
        return forwardDeptName;
    }

    public void setForwardDeptName(String forwardDeptName) {
        this.forwardDeptName = forwardDeptName;
    }

    public String getDispatchEmpName() {
        return dispatchEmpName;
    }

    public void setDispatchEmpName(String dispatchEmpName) {
        this.dispatchEmpName = dispatchEmpName;
    }

    public String getDestZoneName() {
        return destZoneName;
    }

    public void setDestZoneName(String destZoneName) {
        this.destZoneName = destZoneName;
    }

    public String getSourceZoneName() {
        return sourceZoneName;
    }

    public void setSourceZoneName(String sourceZoneName) {
        this.sourceZoneName = sourceZoneName;
    }

    public String getServiceTypeCodeName() {
        return serviceTypeCodeName;
    }

    public void setServiceTypeCodeName(String serviceTypeCodeName) {
        this.serviceTypeCodeName = serviceTypeCodeName;
    }

    public String getPaymentTypeCodeName() {
        return paymentTypeCodeName;
    }

    public void setPaymentTypeCodeName(String paymentTypeCodeName) {
        this.paymentTypeCodeName = paymentTypeCodeName;
    }

    public String getSettlementTypeCodeName() {
        return settlementTypeCodeName;
    }

    public void setSettlementTypeCodeName(String settlementTypeCodeName) {
        this.settlementTypeCodeName = settlementTypeCodeName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getBizTypeCodeName() {
        return bizTypeCodeName;
    }

    public void setBizTypeCodeName(String bizTypeCodeName) {
        this.bizTypeCodeName = bizTypeCodeName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getWaybillTypeName() {
        return waybillTypeName;
    }

    public void setWaybillTypeName(String waybillTypeName) {
        this.waybillTypeName = waybillTypeName;
    }

    public String getPackageNameN() {
        return packageNameN;
    }

    public void setPackageNameN(String packageNameN) {
        this.packageNameN = packageNameN;
    }

    public String getInventoryStatusName() {
        return inventoryStatusName;
    }

    public void setInventoryStatusName(String inventoryStatusName) {
        this.inventoryStatusName = inventoryStatusName;
    }

    public String getDispatchBigAreaName() {
        return dispatchBigAreaName;
    }

    public void setDispatchBigAreaName(String dispatchBigAreaName) {
        this.dispatchBigAreaName = dispatchBigAreaName;
    }

    public String getDispatchAreaName() {
        return dispatchAreaName;
    }

    public void setDispatchAreaName(String dispatchAreaName) {
        this.dispatchAreaName = dispatchAreaName;
    }

    public String getTaskBackTypeName() {
        return taskBackTypeName;
    }

    public void setTaskBackTypeName(String taskBackTypeName) {
        this.taskBackTypeName = taskBackTypeName;
    }

    public String getMsgNoticeStatus() {
        return msgNoticeStatus;
    }

    public void setMsgNoticeStatus(String msgNoticeStatus) {
        this.msgNoticeStatus = msgNoticeStatus;
    }

    public String getMobileNoticeStatus() {
        return mobileNoticeStatus;
    }

    public void setMobileNoticeStatus(String mobileNoticeStatus) {
        this.mobileNoticeStatus = mobileNoticeStatus;
    }

    public String getIsSignBackName() {
        return isSignBackName;
    }

    public void setIsSignBackName(String isSignBackName) {
        this.isSignBackName = isSignBackName;
    }

    public String getSubscribeTimeName() {
        return subscribeTimeName;
    }

    public void setSubscribeTimeName(String subscribeTimeName) {
        this.subscribeTimeName = subscribeTimeName;
    }

    public String getCustomerNoticeStatusName() {
        return customerNoticeStatusName;
    }

    public void setCustomerNoticeStatusName(String customerNoticeStatusName) {
        this.customerNoticeStatusName = customerNoticeStatusName;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(Integer noticeType) {
        this.noticeType = noticeType;
    }

    public String getPickDispatchTypeName() {
        return pickDispatchTypeName;
    }

    public void setPickDispatchTypeName(String pickDispatchTypeName) {
        this.pickDispatchTypeName = pickDispatchTypeName;
    }

    public String getWaybillStatusName() {
        return waybillStatusName;
    }

    public void setWaybillStatusName(String waybillStatusName) {
        this.waybillStatusName = waybillStatusName;
    }

    public String getNewDispatchAreaCode() {
        return newDispatchAreaCode;
    }

    public void setNewDispatchAreaCode(String newDispatchAreaCode) {
        this.newDispatchAreaCode = newDispatchAreaCode;
    }

    /**
     * The factory Android needs to rebuild this type from a Parcel. The Parcel constructor also
     * uses it, through createTypedArrayList, to rebuild each nested child. It is a static final
     * field, so its place among the instance accessors does not affect when it is ready; it is set
     * up when the class is initialised.
     */
    public static final Creator<DispatchSoonExtend> CREATOR = new Creator<DispatchSoonExtend>() {
        @Override
        public DispatchSoonExtend createFromParcel(Parcel in) {
            // Hands the whole read over to the Parcel constructor, which must consume exactly the
            // bytes one writeToParcel call produced so that the next record or the parent's next
            // field lines up.
            return new DispatchSoonExtend(in);
        }

        @Override
        public DispatchSoonExtend[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it afterwards.
            return new DispatchSoonExtend[size];
        }
    };

    public String getAreaDeptCode() {
        return areaDeptCode;
    }

    public void setAreaDeptCode(String areaDeptCode) {
        this.areaDeptCode = areaDeptCode;
    }

    /**
     * Returns whatever was last set, or null after rebuilding from a Parcel, because this field is
     * not parceled.
     */
    public String getDispatchTime() {
        return dispatchTime;
    }

    /**
     * Only affects this instance in memory. The value is lost when the record is passed through
     * writeToParcel and rebuilt.
     */
    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    /**
     * Selection state kept only in memory, false by default and false again after a parcel round
     * trip.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes in-memory state only. No other field depends on it, and writeToParcel does not write
     * it.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Nullable Integer that survives parceling as the last value in the stream. Null and any
     * number are passed through unchanged.
     */
    public Integer getIsBigGoods() {
        return isBigGoods;
    }

    /**
     * Stores the value as is. It travels with the record because both parcel methods handle it as
     * their final step.
     */
    public void setIsBigGoods(Integer isBigGoods) {
        this.isBigGoods = isBigGoods;
    }
}
