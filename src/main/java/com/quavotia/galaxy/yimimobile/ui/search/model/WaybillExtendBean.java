/*
 * Holds one waybill's extended record as a flat set of private fields, each with a getter that
 * returns the field unchanged and a setter that stores the argument as given, with no checks and
 * no derived values. The numeric and boolean fields are primitives, so a field that was never set
 * reads back 0, 0.0 or false rather than null, while the String fields start as null. No field
 * depends on another, so the setters can be called in any order and each one changes only its own
 * field.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance starts empty
 * and is filled through the setters.
 */
public class WaybillExtendBean {

    /**
     * Type and mode codes like this one are plain ints with no range check, so any int is
     * accepted, including negatives, and 0 is both the unset default and a possible real value.
     */
    private int bizType;
    private int businessModel;
    private String cardNo;
    /**
     * Weights, fees and amounts are doubles, so decimal values are kept as the nearest binary
     * number and adding them can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double chargeableWeight;
    private String compCode;
    private String consignCode;
    private String consignName;
    private String consignee;
    private String consigneeAddress;
    private String consigneeAddressCode;
    private String consigneeCode;
    private String consigneePhone;
    private String creater;
    /**
     * Times are kept as Strings with no parsing, so their format is whatever the caller stored and
     * comparing two of them compares text, not instants.
     */
    private String createrTime;
    private int dataSourceType;
    private String destZoneCode;
    private String destZoneName;
    private double expressFee;
    private String goodsNo;
    /**
     * This and the next two flags are ints, not booleans, so any int is accepted rather than just
     * 0 and 1, and a caller that tests one must decide how to treat other values.
     */
    private int isBigGoods;
    private int isForward;
    private int manualFlag;
    private String memo;
    private String packingSpecification;
    private double paidPaymentAmount;
    private int paymentType;
    private String productType;
    private int quantity;
    private double realWeight;
    /**
     * Nothing in this class changes recordVersion on its own; it only ever holds the last value
     * passed to its setter.
     */
    private int recordVersion;
    private String routeCode;
    private String sendAddressCode;
    private String sendPhone;
    private String sendTime;
    private String sender;
    private String senderAddress;
    private int serviceType;
    private int settlementType;
    /**
     * The only boolean field, so its getter follows the JavaBeans convention and is named
     * isSingBack rather than getSingBack.
     */
    private boolean singBack;
    private double smsFee;
    private String sourceZoneCode;
    private String sourceZoneName;
    private String toCompCode;
    private double totalFreight;
    private double volume;
    private double voucherFee;
    /**
     * A primitive long, so it reads 0 until set; CancelApplyRequestBean holds the same number as a
     * nullable Long and RoutesRequestBean as Strings, so moving it between them needs boxing or
     * Long.toString.
     */
    private long waybillNo;
    private int waybillStatus;
    private int waybillType;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Nothing links chargeableWeight to realWeight or volume; each keeps whatever its own setter
     * last stored.
     */
    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getConsignCode() {
        return consignCode;
    }

    public void setConsignCode(String consignCode) {
        this.consignCode = consignCode;
    }

    public String getConsignName() {
        return consignName;
    }

    public void setConsignName(String consignName) {
        this.consignName = consignName;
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

    public String getConsigneeAddressCode() {
        return consigneeAddressCode;
    }

    public void setConsigneeAddressCode(String consigneeAddressCode) {
        this.consigneeAddressCode = consigneeAddressCode;
    }

    public String getConsigneeCode() {
        return consigneeCode;
    }

    public void setConsigneeCode(String consigneeCode) {
        this.consigneeCode = consigneeCode;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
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

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public String getDestZoneName() {
        return destZoneName;
    }

    public void setDestZoneName(String destZoneName) {
        this.destZoneName = destZoneName;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * Returns the raw int, so a caller sees 0 both when the flag was never set and when it was set
     * to 0.
     */
    public int getIsBigGoods() {
        return isBigGoods;
    }

    public void setIsBigGoods(int isBigGoods) {
        this.isBigGoods = isBigGoods;
    }

    public int getIsForward() {
        return isForward;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    public int getManualFlag() {
        return manualFlag;
    }

    public void setManualFlag(int manualFlag) {
        this.manualFlag = manualFlag;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPackingSpecification() {
        return packingSpecification;
    }

    public void setPackingSpecification(String packingSpecification) {
        this.packingSpecification = packingSpecification;
    }

    public double getPaidPaymentAmount() {
        return paidPaymentAmount;
    }

    public void setPaidPaymentAmount(double paidPaymentAmount) {
        this.paidPaymentAmount = paidPaymentAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Accepts any int, so a quantity of 0 or a negative count is stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getRealWeight() {
        return realWeight;
    }

    public void setRealWeight(double realWeight) {
        this.realWeight = realWeight;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getSendAddressCode() {
        return sendAddressCode;
    }

    public void setSendAddressCode(String sendAddressCode) {
        this.sendAddressCode = sendAddressCode;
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

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * Reads false when never set, which cannot be told apart from an explicit false.
     */
    public boolean isSingBack() {
        return singBack;
    }

    public void setSingBack(boolean singBack) {
        this.singBack = singBack;
    }

    public double getSmsFee() {
        return smsFee;
    }

    public void setSmsFee(double smsFee) {
        this.smsFee = smsFee;
    }

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public String getSourceZoneName() {
        return sourceZoneName;
    }

    public void setSourceZoneName(String sourceZoneName) {
        this.sourceZoneName = sourceZoneName;
    }

    public String getToCompCode() {
        return toCompCode;
    }

    public void setToCompCode(String toCompCode) {
        this.toCompCode = toCompCode;
    }

    /**
     * Returns only what setTotalFreight stored; it is not summed from expressFee, smsFee or
     * voucherFee, so changing a fee leaves the total as it was.
     */
    public double getTotalFreight() {
        return totalFreight;
    }

    /**
     * Overwrites the total without checking it against the individual fees.
     */
    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVoucherFee() {
        return voucherFee;
    }

    public void setVoucherFee(double voucherFee) {
        this.voucherFee = voucherFee;
    }

    /**
     * Returns 0 when no number was ever set, which callers cannot tell apart from a stored 0.
     */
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

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }
}
