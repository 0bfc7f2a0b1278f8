/*
 * Builds the body of a bill request: an outer object holding a receive address, a list of service
 * fees, a waybill entity and the ids and numbers that tie them together. Callers fill the nested
 * ReceiveAddress, ServiceFee and WaybillEntity objects through their setters and then attach them
 * to the outer bean. The bean itself does no validation or calculation. Most fields can only be
 * set, not read back. invokSource and manualFlag start with defaults and have no setters, so every
 * instance carries those values.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

import java.math.BigDecimal;
import java.util.List;

public class ReqBillBean extends ReqModel {

    /**
     * No setter exists, so every request built from this class carries "APP" here.
     */
    private String invokSource = "APP";
    private ReceiveAddress receiveAddress;
    /**
     * Boxed Long, so a request without a sender customer id leaves it null.
     */
    private Long sendCustomerInfoId;
    /**
     * The list passed in is stored as is, so later changes the caller makes to that list also
     * change what this request holds.
     */
    private List<ServiceFee> serviceList;
    /**
     * The only outer field with a getter, so code holding a ReqBillBean can reach the waybill
     * amounts, weight, volume and codes after they were set.
     */
    private WaybillEntity waybillEntity;
    private Long waybillId;
    /**
     * Long here and in ServiceFee, but String in ReceiveAddress and WaybillEntity: the same number
     * goes in as 12345L at this level and as "12345" in those nested objects, so callers must
     * convert, and Long.parseLong on text with spaces or letters throws NumberFormatException.
     */
    private Long waybillNo;

    public WaybillEntity getWaybillEntity() {
        return waybillEntity;
    }

    public void setReceiveAddress(ReceiveAddress receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setSendCustomerInfoId(Long sendCustomerInfoId) {
        this.sendCustomerInfoId = sendCustomerInfoId;
    }

    public void setServiceList(List<ServiceFee> serviceList) {
        this.serviceList = serviceList;
    }

    public void setWaybillEntity(WaybillEntity waybillEntity) {
        this.waybillEntity = waybillEntity;
    }

    public void setWaybillId(Long waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Groups sender and consignee contact data with the codes and ids that go with them; only the
     * two ID card numbers can be read back through getters.
     */
    public static class ReceiveAddress {

        private String consignee;
        private String consigneeAddress;
        private String consigneeContName;
        private String consigneePhone;
        private String sender;
        private String senderAddress;
        private String sendCustCode;
        private String sendPhone;
        private String waybillNo;
        private String serverIp;
        private String clientIp;
        /**
         * Boxed, so an unset version stays null rather than 0.
         */
        private Long recordVersion;
        private String creater;
        private String compCode;
        private String consigneeAddressCode;
        private String cardNo;
        private String consigneeIdCardNumber;
        private String dispatchBigAreaCode;
        private String dispatchSmallAreaCode;
        private String provinceCode;
        private String idCardNumber;
        /**
         * Null when unset; unboxing it into an int anywhere would throw NullPointerException in
         * that case.
         */
        private Integer sendPhoneType;
        private String consigneeCompName;
        private Integer consigneePhoneType;
        private String sendCompName;
        private String senderCompany;
        private String sendContName;
        private String sendAddressCode;

        /**
         * Returns the stored string as is; no formatting or masking is applied here.
         */
        public String getConsigneeIdCardNumber() {
            return consigneeIdCardNumber;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public void setConsigneeAddressCode(String consigneeAddressCode) {
            this.consigneeAddressCode = consigneeAddressCode;
        }

        public void setConsigneeCompName(String consigneeCompName) {
            this.consigneeCompName = consigneeCompName;
        }

        public void setConsigneeContName(String consigneeContName) {
            this.consigneeContName = consigneeContName;
        }

        public void setConsigneeIdCardNumber(String consigneeIdCardNumber) {
            this.consigneeIdCardNumber = consigneeIdCardNumber;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public void setConsigneePhoneType(Integer consigneePhoneType) {
            this.consigneePhoneType = consigneePhoneType;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setDispatchBigAreaCode(String dispatchBigAreaCode) {
            this.dispatchBigAreaCode = dispatchBigAreaCode;
        }

        public void setDispatchSmallAreaCode(String dispatchSmallAreaCode) {
            this.dispatchSmallAreaCode = dispatchSmallAreaCode;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setRecordVersion(Long recordVersion) {
            this.recordVersion = recordVersion;
        }

        public void setSendAddressCode(String sendAddressCode) {
            this.sendAddressCode = sendAddressCode;
        }

        public void setSendCompName(String sendCompName) {
            this.sendCompName = sendCompName;
        }

        public void setSendContName(String sendContName) {
            this.sendContName = sendContName;
        }

        public void setSendCustCode(String sendCustCode) {
            this.sendCustCode = sendCustCode;
        }

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public void setSendPhoneType(Integer sendPhoneType) {
            this.sendPhoneType = sendPhoneType;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public void setSenderCompany(String senderCompany) {
            this.senderCompany = senderCompany;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }

    /**
     * One extra service line on the bill: a service type code, inbound and outbound fee amounts
     * and ten free-form attribute strings. Only the two amounts have getters.
     */
    public static class ServiceFee {

        private String serviceTypeCode;
        /**
         * Long, matching the outer waybillNo rather than the String used in ReceiveAddress and
         * WaybillEntity.
         */
        private Long waybillNo;
        private String attribute1;
        private String compCode;
        /**
         * BigDecimal keeps amounts exact: new BigDecimal("0.10").add(new BigDecimal("0.20")) gives
         * exactly 0.30, which double arithmetic does not.
         */
        private BigDecimal inFeeAmt;
        private BigDecimal outFeeAmt;
        private String clientIp;
        private Long recordVersion;
        private String creater;
        private String attribute4;
        private String attribute3;
        private String attribute2;
        private String attribute8;
        private String attribute7;
        private String attribute6;
        private String attribute5;
        private String attribute10;
        private String attribute9;
        private String serverIp;

        /**
         * Returns null when no amount was set, so summing across serviceList needs a null check
         * before calling add.
         */
        public BigDecimal getInFeeAmt() {
            return inFeeAmt;
        }

        public BigDecimal getOutFeeAmt() {
            return outFeeAmt;
        }

        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }

        public void setAttribute10(String attribute10) {
            this.attribute10 = attribute10;
        }

        public void setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
        }

        public void setAttribute3(String attribute3) {
            this.attribute3 = attribute3;
        }

        public void setAttribute4(String attribute4) {
            this.attribute4 = attribute4;
        }

        public void setAttribute5(String attribute5) {
            this.attribute5 = attribute5;
        }

        public void setAttribute6(String attribute6) {
            this.attribute6 = attribute6;
        }

        public void setAttribute7(String attribute7) {
            this.attribute7 = attribute7;
        }

        public void setAttribute8(String attribute8) {
            this.attribute8 = attribute8;
        }

        public void setAttribute9(String attribute9) {
            this.attribute9 = attribute9;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setInFeeAmt(BigDecimal inFeeAmt) {
            this.inFeeAmt = inFeeAmt;
        }

        public void setOutFeeAmt(BigDecimal outFeeAmt) {
            this.outFeeAmt = outFeeAmt;
        }

        public void setRecordVersion(Long recordVersion) {
            this.recordVersion = recordVersion;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public void setServiceTypeCode(String serviceTypeCode) {
            this.serviceTypeCode = serviceTypeCode;
        }

        public void setWaybillNo(Long waybillNo) {
            this.waybillNo = waybillNo;
        }
    }

    /**
     * Holds the waybill itself: status and type codes, payment, coupon and freight amounts,
     * weights, volume, quantity, routing zones and forwarding details. Getters exist only for a
     * subset: the amounts, weight, volume, quantity, biz type, business model, company code and
     * source zone code.
     */
    public static class WaybillEntity {

        /**
         * A String here, although the outer bean and ServiceFee use Long for a field of the same
         * name.
         */
        private String waybillNo;
        private Integer waybillType;
        private Integer settlementType;
        /**
         * The payment, paid, donation and coupon amounts, waybillCost and totalFreight are
         * separate fields with no relation enforced between them; any check that they add up has
         * to happen in the caller.
         */
        private BigDecimal paymentAmount;
        private String collectionStatus;
        private Integer waybillStatus;
        private Integer bizType;
        private Integer printNum;
        private BigDecimal volume;
        private BigDecimal waybillCost;
        private Long recordVersion;
        private String creater;
        private String compCode;
        private Integer paymentType;
        private Integer paymentStatus;
        private String productType;
        private BigDecimal paidPaymentAmount;
        private BigDecimal donationPaymentAmount;
        private Integer serviceType;
        /**
         * couponCode and couponAmount are stored independently; setting one neither clears nor
         * checks the other.
         */
        private String couponCode;
        private BigDecimal couponAmount;
        private Integer waybillFlag;
        private Integer isAudit;
        private String signBackNo;
        private String consignCode;
        private String consignName;
        private String packingSpecification;
        private BigDecimal chargeableWeight;
        private String forwardCode;
        private String forwardName;
        private Integer isForward;
        /**
         * Primitive int, so it reads 0 until setForwardWhetherWhole is called, unlike the Integer
         * isForward above it, which starts null.
         */
        private int forwardWhetherWhole;
        private String serverIp;
        private String clientIp;
        private String consignor;
        private BigDecimal totalFreight;
        /**
         * Primitive int, 0 until setUploadType runs.
         */
        private int uploadType;
        private Integer isBigGoods;
        /**
         * realWeight and chargeableWeight are independent fields; nothing here derives one from
         * the other.
         */
        private BigDecimal realWeight;
        private Long consignorTime;
        private Integer chargeableUnit;
        /**
         * Starts at 1. setBusinessModel takes an Integer and unboxes it into this int, so
         * setBusinessModel(2) stores 2, while setBusinessModel(null) throws NullPointerException.
         */
        private int businessModel = 1;
        /**
         * Starts at 0 and has no setter, so every WaybillEntity carries 0 here.
         */
        private Integer manualFlag = 0;
        private String toCompCode;
        private Integer quantity;
        private String goodsNo;
        private String orderNo;
        private String memo;
        private String destZoneName;
        /**
         * Destination and source zones come as code and name pairs that are set independently;
         * only sourceZoneCode has a getter.
         */
        private String destZoneCode;
        private String sourceZoneCode;
        private String sourceZoneName;
        private String routeName;
        private String routeCode;
        private Integer dataSourceType;
        private String relationWaybillNo;

        /**
         * Returns null when no biz type was set, so comparing the result with == against an int
         * unboxes it and throws NullPointerException in that case.
         */
        public Integer getBizType() {
            return bizType;
        }

        /**
         * Always returns a value, 1 unless setBusinessModel changed it, since the field is a
         * primitive.
         */
        public int getBusinessModel() {
            return businessModel;
        }

        public String getCompCode() {
            return compCode;
        }

        public BigDecimal getCouponAmount() {
            return couponAmount;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public BigDecimal getDonationPaymentAmount() {
            return donationPaymentAmount;
        }

        public BigDecimal getPaidPaymentAmount() {
            return paidPaymentAmount;
        }

        public BigDecimal getPaymentAmount() {
            return paymentAmount;
        }

        /**
         * Integer, so null means the quantity was never set, while 0 means a quantity of zero was
         * set.
         */
        public Integer getQuantity() {
            return quantity;
        }

        public BigDecimal getRealWeight() {
            return realWeight;
        }

        public String getSourceZoneCode() {
            return sourceZoneCode;
        }

        public BigDecimal getTotalFreight() {
            return totalFreight;
        }

        public BigDecimal getVolume() {
            return volume;
        }

        public BigDecimal getWaybillCost() {
            return waybillCost;
        }

        public void setBizType(Integer bizType) {
            this.bizType = bizType;
        }

        public void setBusinessModel(Integer businessModel) {
            this.businessModel = businessModel;
        }

        public void setChargeableUnit(Integer chargeableUnit) {
            this.chargeableUnit = chargeableUnit;
        }

        public void setChargeableWeight(BigDecimal chargeableWeight) {
            this.chargeableWeight = chargeableWeight;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        public void setConsignCode(String consignCode) {
            this.consignCode = consignCode;
        }

        public void setConsignName(String consignName) {
            this.consignName = consignName;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public void setConsignorTime(Long consignorTime) {
            this.consignorTime = consignorTime;
        }

        public void setCouponAmount(BigDecimal couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setDataSourceType(Integer dataSourceType) {
            this.dataSourceType = dataSourceType;
        }

        public void setDestZoneCode(String destZoneCode) {
            this.destZoneCode = destZoneCode;
        }

        public void setDestZoneName(String destZoneName) {
            this.destZoneName = destZoneName;
        }

        public void setDonationPaymentAmount(BigDecimal donationPaymentAmount) {
            this.donationPaymentAmount = donationPaymentAmount;
        }

        public void setForwardCode(String forwardCode) {
            this.forwardCode = forwardCode;
        }

        public void setForwardName(String forwardName) {
            this.forwardName = forwardName;
        }

        /**
         * Takes a primitive int, so unlike most setters here it cannot receive null.
         */
        public void setForwardWhetherWhole(int forwardWhetherWhole) {
            this.forwardWhetherWhole = forwardWhetherWhole;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setIsAudit(Integer isAudit) {
            this.isAudit = isAudit;
        }

        public void setIsBigGoods(Integer isBigGoods) {
            this.isBigGoods = isBigGoods;
        }

        public void setIsForward(Integer isForward) {
            this.isForward = isForward;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPackingSpecification(String packingSpecification) {
            this.packingSpecification = packingSpecification;
        }

        public void setPaidPaymentAmount(BigDecimal paidPaymentAmount) {
            this.paidPaymentAmount = paidPaymentAmount;
        }

        public void setPaymentAmount(BigDecimal paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentType(Integer paymentType) {
            this.paymentType = paymentType;
        }

        public void setPrintNum(Integer printNum) {
            this.printNum = printNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setRealWeight(BigDecimal realWeight) {
            this.realWeight = realWeight;
        }

        public void setRecordVersion(Long recordVersion) {
            this.recordVersion = recordVersion;
        }

        public void setRelationWaybillNo(String relationWaybillNo) {
            this.relationWaybillNo = relationWaybillNo;
        }

        public void setRouteCode(String routeCode) {
            this.routeCode = routeCode;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        public void setSettlementType(Integer settlementType) {
            this.settlementType = settlementType;
        }

        public void setSignBackNo(String signBackNo) {
            this.signBackNo = signBackNo;
        }

        public void setSourceZoneCode(String sourceZoneCode) {
            this.sourceZoneCode = sourceZoneCode;
        }

        public void setSourceZoneName(String sourceZoneName) {
            this.sourceZoneName = sourceZoneName;
        }

        public void setToCompCode(String toCompCode) {
            this.toCompCode = toCompCode;
        }

        public void setTotalFreight(BigDecimal totalFreight) {
            this.totalFreight = totalFreight;
        }

        /**
         * Unboxes into the int field uploadType: setUploadType(3) stores 3, while
         * setUploadType(null) throws NullPointerException.
         */
        public void setUploadType(Integer uploadType) {
            this.uploadType = uploadType;
        }

        public void setVolume(BigDecimal volume) {
            this.volume = volume;
        }

        public void setWaybillCost(BigDecimal waybillCost) {
            this.waybillCost = waybillCost;
        }

        public void setWaybillFlag(Integer waybillFlag) {
            this.waybillFlag = waybillFlag;
        }

        /**
         * Stores the number as text; a caller holding the Long used by the outer bean can pass
         * String.valueOf(12345L), which gives "12345".
         */
        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public void setWaybillStatus(Integer waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public void setWaybillType(Integer waybillType) {
            this.waybillType = waybillType;
        }
    }
}
