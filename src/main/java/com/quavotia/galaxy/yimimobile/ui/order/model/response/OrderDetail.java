/*
 * Holds the detail of one order as a response model: sender and consignee data, fee amounts,
 * weight and volume, packaging codes and counts, payment, discount and status values, and a list
 * of package-rule entries kept in the inner PackBean type. Nearly every member is a plain getter
 * or setter over one private field, so values go in through setters and come back unchanged. Six
 * getters add logic: four contact getters turn a null field into "", and the two time getters pass
 * non-null text through DateUtils.format with one fixed pattern. No call order is needed, and
 * nothing is validated, derived or kept consistent between fields.
 */
package com.quavotia.galaxy.yimimobile.ui.order.model.response;

import com.quavotia.galaxy.utils.DateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The suppression covers the whole class, the inner PackBean included. Both classes implement
 * Serializable without declaring serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written before such a change
 * then fail to read back with InvalidClassException.
 */
@SuppressWarnings("ALL")
public class OrderDetail implements Serializable {
    //订单号
    private String orderNo;
    //订单Id
    private String orderId;
    //服务类型
    private String serviceType;
    //‘寄件者客户代码',
    private String sendCustCode;
    //寄件人姓名
    private String sender;
    //寄件人电话
    private String sendPhone;
    //寄件人地址
    private String senderAddress;
    //发件地区代码
    private String sendAddressCode;
    //收件人客户代码
    private String consigneeCode;
    //收件人单位名称
    private String consigneeCompName;
    //收件人姓名
    private String consignee;
    //收件人电话
    private String consigneePhone;
    //收件人地址
    private String consigneeAddress;
    /**
     * Unlike consigneeAddress, this code field has no null guard, so its getter returns null when
     * nothing was set.
     */
    private String consigneeAddressCode;
    //收板地区代码
    private String consigneeArea;
    //收板地区名称
    private String consigneeAreaCode;
    //总运费
    private BigDecimal totalFreight;
    //总运输费用
    private BigDecimal transportFee;
    //网点费用
    private BigDecimal totalFreighttotalFreight;
    //件数
    private int quantity;
    //产品类型
    private String productType;
    //是否超大货物判断 0:不是1:是
    private int isBigGoods;
    /**
     * Kept as text while the fee fields are BigDecimal, so callers must parse it before
     * arithmetic; an unset value is null, not "0".
     */
    private String amount;

    /**
     * This and the other BigDecimal fee fields stay null when not set rather than zero. Summing
     * them with BigDecimal.add therefore throws NullPointerException at the first missing one
     * unless each is checked.
     */
    private BigDecimal msgFee;
    private BigDecimal makeDocFee;

    /**
     * Fee and insured amount are stored apart; neither is computed from the other here.
     */
    private BigDecimal insuranceFee;
    private BigDecimal insuranceAmount;
    private String insureType;
    private String toCompCode;
    private String routeCode;
    private String orderTime;
    /**
     * Weight is a BigDecimal while chargeableWeight below is a double, so comparing the two
     * exactly needs a conversion first.
     */
    private BigDecimal weight;
    private BigDecimal volume;
    private BigDecimal changeBillFee;
    private BigDecimal expressFee;
    /**
     * Boxed Integer, so an absent count is null; assigning getReceiptFen() to an int unboxes it
     * and throws NullPointerException in that case.
     */
    private Integer receiptFen;
    private Integer receiptZhang;
    private String receiptSfz;
    private String receiptQhdlx;
    private BigDecimal takeGoodsFee;
    private BigDecimal deboursWayFee;
    private BigDecimal deboursCollectFee;
    private BigDecimal surfaceFee;
    private BigDecimal fuelFee;
    private String receiptQst;
    private String receiptQz;
    private BigDecimal wareHouseFee;
    private BigDecimal collectGoodsAmount;
    private BigDecimal collectGoodsFee;
    private BigDecimal upDeliverFee;
    private BigDecimal downDeliverFee;
    private BigDecimal forklcasetFee;
    private BigDecimal backCargoFee;
    private BigDecimal labelFee;
    private BigDecimal goUpstairsFee;
    private BigDecimal installFee;
    private BigDecimal unpackFee;
    private BigDecimal packageFee;
    private BigDecimal unloadFee;
    //支付方式 1:现金2:收款宝3:支票4:委托付款5:微信转账6:转账支付
    private int paymentType;
    /**
     * Stored apart from paymentType; nothing here checks that a type and an amount are set
     * together.
     */
    private BigDecimal paymentAmount;
    //收款宝结算类型 1:先票后货2:先货后票
    private String settlementType;
    /**
     * Primitive int, so a status that was never set reads as 0 and cannot be told apart from an
     * explicit 0. The same holds for the other int fields such as orderChannel, businessModel and
     * waybillType.
     */
    private int orderStatus;
    private String orderDispatchTime;
    private String waybillNo;
    private int orderChannel;
    private int businessModel;
    private String bankType;
    private String consignName;
    private int waybillType;
    /**
     * Boxed, unlike chargeableWeight, so null marks an unset unit while an unset weight reads as
     * 0.0.
     */
    private Integer chargeableUnit;
    /**
     * A binary double, so a value such as 0.1 is not stored exactly. new BigDecimal(0.1) yields a
     * long binary expansion, whereas BigDecimal.valueOf(0.1) gives 0.1 from the double's decimal
     * text.
     */
    private double chargeableWeight;
    private int isForward;
    /**
     * Returned raw by its getter; in this class, just orderTime and orderDispatchTime go through
     * DateUtils.format.
     */
    private String claimGoodsTime;
    private String lanshouTime;
    private BigDecimal hrFee;
    private int visitDelivery;
    private BigDecimal donationPaymentAmount;
    private String couponname;
    private int packNum;
    private String packName;
    private int printNum;
    private String cartonCode;
    private String wovenCode;
    private String bucketCode;
    private String woodCode;
    private String noPackCode;
    /**
     * The pack quantities below are Strings, not numbers, each next to a matching code field above
     * (cartonCode with cartonQuantity and so on). Nothing keeps a code and its quantity set
     * together.
     */
    private String cartonQuantity;
    private String wovenQuantity;
    private String bucketQuantity;
    private String woodQuantity;
    private String noPackQuantity;
    private BigDecimal storeFee;
    private String carNumber;
    private String driverPhone;
    private String driverName;
    private BigDecimal lostFee;
    private BigDecimal signedBackFee;
    private BigDecimal waitNotcaseyFee;
    private String descGoods;
    private BigDecimal kickBacksFee;
    private String kickBacksFlag;
    private BigDecimal forwardFee;
    private BigDecimal collectExpressFee;
    private BigDecimal otherFee1;
    private BigDecimal otherFee2;
    private BigDecimal otherFee3;
    private int forwardWhetherWhole;
    private String otherCode;
    private String deboursWayFlag;
    private String acceptFailureReason;
    private BigDecimal storageFee;
    private String offamount;
    private String bankCardNo;
    private String bankCardHolder;
    private String cardNo;
    private String destZone;
    private String sourceZone;
    private String destZoneCode;
    private String sourceZoneCode;
    private int bizType;
    private String lanshouFailureReason;
    /**
     * Text here while PackBean.recordVersion is an int, so values cannot move between the two
     * without conversion.
     */
    private String recordVersion;
    private String originalprice;
    private String reallyamount;
    private String receiveamount;
    private String consignCode;
    private String couponid;
    /**
     * The discount fields mix boxed Integer, Long and String types. Each boxed one is null when
     * absent and throws NullPointerException if unboxed.
     */
    private Integer discountChannel;
    private String discountType;
    private Long discountId;
    private Integer discountStatus;
    private String discountValidity;
    private String discountDesc;
    private String repaymentAging;
    private String discountDis;

    /**
     * Another quantity kept as text, like the pack quantities above.
     */
    private String otherQuantity;

    //包装规则对象
    private List<PackBean> packageRule;

    /**
     * A non-static inner class, so each instance needs an enclosing OrderDetail; code outside this
     * class creates one as order.new PackBean(). Inside its body the names orderNo, quantity and
     * recordVersion refer to PackBean's own fields, which hide the outer fields of the same names.
     * The outer ones are reached as OrderDetail.this.orderNo and so on.
     */
    public class PackBean implements Serializable {
        private String ruleName;
        private String createrTime;
        private String creater;
        private String compCode;
        /**
         * Primitive int, so an entry whose flag was never set reads as 0.
         */
        private int isDelete;
        private String packageRuleId;
        private String ruleCode;
        private String orderNo;
        /**
         * An int, unlike the outer class's String recordVersion.
         */
        private int recordVersion;
        private String latestTime;
        /**
         * Count for this one rule entry; nothing here ties it to the outer quantity or to packNum.
         */
        private int quantity;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public void setCreaterTime(String createrTime) {
            this.createrTime = createrTime;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getCompCode() {
            return compCode;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
        }

        /**
         * Returns 0 when the flag was never set; the class gives the value no meaning of its own.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getPackageRuleId() {
            return packageRuleId;
        }

        public void setPackageRuleId(String packageRuleId) {
            this.packageRuleId = packageRuleId;
        }

        public String getRuleCode() {
            return ruleCode;
        }

        public void setRuleCode(String ruleCode) {
            this.ruleCode = ruleCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Reads PackBean's own int version, not the outer String field of the same name; 0 when
         * unset.
         */
        public int getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

    }


    public String getAcceptFailureReason() {
        return acceptFailureReason;
    }

    public void setAcceptFailureReason(String acceptFailureReason) {
        this.acceptFailureReason = acceptFailureReason;
    }

    /**
     * Reads acceptTime, which is declared below this method; Java allows a method body to use a
     * field declared later. The value is returned raw, without the date formatting used for
     * orderTime.
     */
    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    private String acceptTime;

    public BigDecimal getBackCargoFee() {
        return backCargoFee;
    }

    public void setBackCargoFee(BigDecimal backCargoFee) {
        this.backCargoFee = backCargoFee;
    }

    public String getBankCardHolder() {
        return bankCardHolder;
    }

    public void setBankCardHolder(String bankCardHolder) {
        this.bankCardHolder = bankCardHolder;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public BigDecimal getChangeBillFee() {
        return changeBillFee;
    }

    public void setChangeBillFee(BigDecimal changeBillFee) {
        this.changeBillFee = changeBillFee;
    }

    public BigDecimal getStoreFee() {
        return storeFee;
    }

    public void setStoreFee(BigDecimal storeFee) {
        this.storeFee = storeFee;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSendCustCode() {
        return sendCustCode;
    }

    public void setSendCustCode(String sendCustCode) {
        this.sendCustCode = sendCustCode;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Maps a null field to "" so callers can call length() or isEmpty() without a null check. The
     * setter stores null as given, so setSendPhone(null) followed by this getter returns "", and
     * an unset phone looks the same as an empty one here.
     */
    public String getSendPhone() {
        return sendPhone == null ? "" : sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    /**
     * Same null-to-"" rule as getSendPhone; the field itself keeps null.
     */
    public String getSenderAddress() {
        return senderAddress == null ? "" : senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSendAddressCode() {
        return sendAddressCode;
    }

    public void setSendAddressCode(String sendAddressCode) {
        this.sendAddressCode = sendAddressCode;
    }

    public String getConsigneeCode() {
        return consigneeCode;
    }

    public void setConsigneeCode(String consigneeCode) {
        this.consigneeCode = consigneeCode;
    }

    public String getConsigneeCompName() {
        return consigneeCompName;
    }

    public void setConsigneeCompName(String consigneeCompName) {
        this.consigneeCompName = consigneeCompName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Same rule: null gives "". getConsignee and getConsigneeCompName have no such guard and
     * return null when unset.
     */
    public String getConsigneePhone() {
        return consigneePhone == null ? "" : consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    /**
     * Null gives "", but the matching getConsigneeAddressCode returns null instead, so callers
     * that read both must handle the two differently.
     */
    public String getConsigneeAddress() {
        return consigneeAddress == null ? "" : consigneeAddress;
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

    public String getConsigneeArea() {
        return consigneeArea;
    }

    public void setConsigneeArea(String consigneeArea) {
        this.consigneeArea = consigneeArea;
    }

    public String getConsigneeAreaCode() {
        return consigneeAreaCode;
    }

    public void setConsigneeAreaCode(String consigneeAreaCode) {
        this.consigneeAreaCode = consigneeAreaCode;
    }

    /**
     * Returns the stored total as given. It is not computed from transportFee or the individual
     * fees, so those need not add up to it.
     */
    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

    public BigDecimal getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(BigDecimal transportFee) {
        this.transportFee = transportFee;
    }

    /**
     * A field separate from totalFreight despite the name; setting either leaves the other
     * untouched.
     */
    public BigDecimal getTotalFreighttotalFreight() {
        return totalFreighttotalFreight;
    }

    public void setTotalFreighttotalFreight(BigDecimal totalFreighttotalFreight) {
        this.totalFreighttotalFreight = totalFreighttotalFreight;
    }

    /**
     * Returns the outer quantity. Each PackBean in packageRule has its own quantity, and no sum of
     * those is taken here.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 0 when never set, which under the field's code list means not oversized.
     */
    public int getIsBigGoods() {
        return isBigGoods;
    }

    public void setIsBigGoods(int isBigGoods) {
        this.isBigGoods = isBigGoods;
    }

    /**
     * Returns the text as stored. An empty or non-numeric string makes new BigDecimal(text) throw
     * NumberFormatException, so callers parsing it must guard that case.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public BigDecimal getMsgFee() {
        return msgFee;
    }

    public void setMsgFee(BigDecimal msgFee) {
        this.msgFee = msgFee;
    }

    public BigDecimal getMakeDocFee() {
        return makeDocFee;
    }

    public void setMakeDocFee(BigDecimal makeDocFee) {
        this.makeDocFee = makeDocFee;
    }

    public BigDecimal getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(BigDecimal insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public BigDecimal getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(BigDecimal insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public BigDecimal getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(BigDecimal expressFee) {
        this.expressFee = expressFee;
    }

    public String getToCompCode() {
        return toCompCode;
    }

    public void setToCompCode(String toCompCode) {
        this.toCompCode = toCompCode;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    /**
     * Returns the stored text passed through DateUtils.format with the pattern "yyyy-MM-dd
     * HH:mm:ss", worked out again on each call. A null field gives "" without calling DateUtils.
     * The stored value is never changed, so passing this result back into setOrderTime stores the
     * formatted text rather than what was first set.
     */
    public String getOrderTime() {
        return orderTime == null ? "" : DateUtils.format(orderTime, "yyyy-MM-dd HH:mm:ss");
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    /**
     * 0 when never set, a value outside the 1 to 6 codes in the field comment, so a 0 here matches
     * none of the listed methods.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * A String although the field comment lists numeric codes, so compare it against "1" or "2" as
     * text; an Integer passed to equals never matches it.
     */
    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Same rule as getOrderTime. A null field gives "", otherwise the stored text is run through
     * DateUtils.format with the same pattern on every call, and the field keeps its raw value.
     */
    public String getOrderDispatchTime() {
        return orderDispatchTime == null ? "" : DateUtils.format(orderDispatchTime, "yyyy-MM-dd HH:mm:ss");
    }

    public void setOrderDispatchTime(String orderDispatchTime) {
        this.orderDispatchTime = orderDispatchTime;
    }


    public Integer getReceiptFen() {
        return receiptFen;
    }

    public void setReceiptFen(Integer receiptFen) {
        this.receiptFen = receiptFen;
    }

    public Integer getReceiptZhang() {
        return receiptZhang;
    }

    public void setReceiptZhang(Integer receiptZhang) {
        this.receiptZhang = receiptZhang;
    }

    public String getReceiptSfz() {
        return receiptSfz;
    }

    public void setReceiptSfz(String receiptSfz) {
        this.receiptSfz = receiptSfz;
    }

    public String getReceiptQhdlx() {
        return receiptQhdlx;
    }

    public void setReceiptQhdlx(String receiptQhdlx) {
        this.receiptQhdlx = receiptQhdlx;
    }

    public BigDecimal getTakeGoodsFee() {
        return takeGoodsFee;
    }

    public void setTakeGoodsFee(BigDecimal takeGoodsFee) {
        this.takeGoodsFee = takeGoodsFee;
    }

    public BigDecimal getDeboursWayFee() {
        return deboursWayFee;
    }

    public void setDeboursWayFee(BigDecimal deboursWayFee) {
        this.deboursWayFee = deboursWayFee;
    }

    public BigDecimal getDeboursCollectFee() {
        return deboursCollectFee;
    }

    public void setDeboursCollectFee(BigDecimal deboursCollectFee) {
        this.deboursCollectFee = deboursCollectFee;
    }

    public BigDecimal getSurfaceFee() {
        return surfaceFee;
    }

    public void setSurfaceFee(BigDecimal surfaceFee) {
        this.surfaceFee = surfaceFee;
    }

    public BigDecimal getFuelFee() {
        return fuelFee;
    }

    public void setFuelFee(BigDecimal fuelFee) {
        this.fuelFee = fuelFee;
    }

    public String getReceiptQst() {
        return receiptQst;

    }

    public void setReceiptQst(String receiptQst) {
        this.receiptQst = receiptQst;
    }

    public String getReceiptQz() {
        return receiptQz;
    }

    public void setReceiptQz(String receiptQz) {
        this.receiptQz = receiptQz;
    }

    public BigDecimal getWareHouseFee() {
        return wareHouseFee;
    }

    public void setWareHouseFee(BigDecimal wareHouseFee) {
        this.wareHouseFee = wareHouseFee;
    }

    public BigDecimal getCollectGoodsAmount() {
        return collectGoodsAmount;
    }

    public void setCollectGoodsAmount(BigDecimal collectGoodsAmount) {
        this.collectGoodsAmount = collectGoodsAmount;
    }

    public BigDecimal getCollectGoodsFee() {
        return collectGoodsFee;
    }

    public void setCollectGoodsFee(BigDecimal collectGoodsFee) {
        this.collectGoodsFee = collectGoodsFee;
    }

    public BigDecimal getUpDeliverFee() {
        return upDeliverFee;
    }

    public void setUpDeliverFee(BigDecimal upDeliverFee) {
        this.upDeliverFee = upDeliverFee;
    }

    public BigDecimal getDownDeliverFee() {
        return downDeliverFee;
    }

    public void setDownDeliverFee(BigDecimal downDeliverFee) {
        this.downDeliverFee = downDeliverFee;
    }

    public BigDecimal getForklcasetFee() {
        return forklcasetFee;
    }

    public void setForklcasetFee(BigDecimal forklcasetFee) {
        this.forklcasetFee = forklcasetFee;
    }

    public BigDecimal getLabelFee() {
        return labelFee;
    }

    public void setLabelFee(BigDecimal labelFee) {
        this.labelFee = labelFee;
    }

    public BigDecimal getGoUpstairsFee() {
        return goUpstairsFee;
    }

    public void setGoUpstairsFee(BigDecimal goUpstairsFee) {
        this.goUpstairsFee = goUpstairsFee;
    }

    public BigDecimal getInstallFee() {
        return installFee;
    }

    public void setInstallFee(BigDecimal installFee) {
        this.installFee = installFee;
    }

    public BigDecimal getUnpackFee() {
        return unpackFee;
    }

    public void setUnpackFee(BigDecimal unpackFee) {
        this.unpackFee = unpackFee;
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    public BigDecimal getUnloadFee() {
        return unloadFee;
    }

    public void setUnloadFee(BigDecimal unloadFee) {
        this.unloadFee = unloadFee;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public void setConsignName(String consignName) {
        this.consignName = consignName;
    }

    public String getConsignName() {
        return consignName;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * Boxed, so null when unset; unbox only after a null check.
     */
    public Integer getChargeableUnit() {
        return chargeableUnit;
    }

    public void setChargeableUnit(Integer chargeableUnit) {
        this.chargeableUnit = chargeableUnit;
    }

    /**
     * Returns the double as stored; see the field for turning it into a BigDecimal without picking
     * up binary rounding.
     */
    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public int getIsForward() {
        return isForward;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    /**
     * Returned raw, with no DateUtils formatting and no null guard, unlike getOrderTime.
     */
    public String getClaimGoodsTime() {
        return claimGoodsTime;
    }

    public void setClaimGoodsTime(String claimGoodsTime) {
        this.claimGoodsTime = claimGoodsTime;
    }

    /**
     * Same as getClaimGoodsTime: the stored text comes back unchanged, null included.
     */
    public String getLanshouTime() {
        return lanshouTime;
    }

    public void setLanshouTime(String lanshouTime) {
        this.lanshouTime = lanshouTime;
    }

    public BigDecimal getHrFee() {
        return hrFee;
    }

    public void setHrFee(BigDecimal hrFee) {
        this.hrFee = hrFee;
    }

    public int getVisitDelivery() {
        return visitDelivery;
    }

    public void setVisitDelivery(int visitDelivery) {
        this.visitDelivery = visitDelivery;
    }

    public BigDecimal getDonationPaymentAmount() {
        return donationPaymentAmount;
    }

    public void setDonationPaymentAmount(BigDecimal donationPaymentAmount) {
        this.donationPaymentAmount = donationPaymentAmount;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    /**
     * Stored on its own and not derived from the size of packageRule, so the two can disagree.
     */
    public int getPackNum() {
        return packNum;
    }

    public void setPackNum(int packNum) {
        this.packNum = packNum;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public String getNoPackCode() {
        return noPackCode;
    }

    public void setNoPackCode(String noPackCode) {
        this.noPackCode = noPackCode;
    }

    public String getNoPackQuantity() {
        return noPackQuantity;
    }

    public void setNoPackQuantity(String noPackQuantity) {
        this.noPackQuantity = noPackQuantity;
    }

    public String getBucketCode() {
        return bucketCode;
    }

    public void setBucketCode(String bucketCode) {
        this.bucketCode = bucketCode;
    }

    public String getWovenQuantity() {
        return wovenQuantity;
    }

    public void setWovenQuantity(String wovenQuantity) {
        this.wovenQuantity = wovenQuantity;
    }

    public String getWovenCode() {
        return wovenCode;
    }

    public void setWovenCode(String wovenCode) {
        this.wovenCode = wovenCode;
    }

    public String getCartonQuantity() {
        return cartonQuantity;
    }

    public void setCartonQuantity(String cartonQuantity) {
        this.cartonQuantity = cartonQuantity;
    }

    public String getCartonCode() {
        return cartonCode;
    }

    public void setCartonCode(String cartonCode) {
        this.cartonCode = cartonCode;
    }

    public String getBucketQuantity() {
        return bucketQuantity;
    }

    public void setBucketQuantity(String bucketQuantity) {
        this.bucketQuantity = bucketQuantity;
    }

    public String getWoodCode() {
        return woodCode;
    }

    public void setWoodCode(String woodCode) {
        this.woodCode = woodCode;
    }

    public String getWoodQuantity() {
        return woodQuantity;
    }

    public void setWoodQuantity(String woodQuantity) {
        this.woodQuantity = woodQuantity;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public BigDecimal getLostFee() {
        return lostFee;
    }

    public void setLostFee(BigDecimal lostFee) {
        this.lostFee = lostFee;
    }

    public BigDecimal getSignedBackFee() {
        return signedBackFee;
    }

    public void setSignedBackFee(BigDecimal signedBackFee) {
        this.signedBackFee = signedBackFee;
    }

    public BigDecimal getWaitNotcaseyFee() {
        return waitNotcaseyFee;
    }

    public void setWaitNotcaseyFee(BigDecimal waitNotcaseyFee) {
        this.waitNotcaseyFee = waitNotcaseyFee;
    }

    public String getDescGoods() {
        return descGoods;
    }

    public void setDescGoods(String descGoods) {
        this.descGoods = descGoods;
    }

    public BigDecimal getKickBacksFee() {
        return kickBacksFee;
    }

    public void setKickBacksFee(BigDecimal kickBacksFee) {
        this.kickBacksFee = kickBacksFee;
    }

    public String getKickBacksFlag() {
        return kickBacksFlag;
    }

    public void setKickBacksFlag(String kickBacksFlag) {
        this.kickBacksFlag = kickBacksFlag;
    }

    public BigDecimal getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(BigDecimal forwardFee) {
        this.forwardFee = forwardFee;
    }

    public BigDecimal getCollectExpressFee() {
        return collectExpressFee;
    }

    public void setCollectExpressFee(BigDecimal collectExpressFee) {
        this.collectExpressFee = collectExpressFee;
    }

    public BigDecimal getOtherFee1() {
        return otherFee1;
    }

    public void setOtherFee1(BigDecimal otherFee1) {
        this.otherFee1 = otherFee1;
    }

    public BigDecimal getOtherFee2() {
        return otherFee2;
    }

    public void setOtherFee2(BigDecimal otherFee2) {
        this.otherFee2 = otherFee2;
    }

    public BigDecimal getOtherFee3() {
        return otherFee3;
    }

    public void setOtherFee3(BigDecimal otherFee3) {
        this.otherFee3 = otherFee3;
    }

    public int getForwardWhetherWhole() {
        return forwardWhetherWhole;
    }

    public void setForwardWhetherWhole(int forwardWhetherWhole) {
        this.forwardWhetherWhole = forwardWhetherWhole;
    }

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public String getDeboursWayFlag() {
        return deboursWayFlag;
    }

    public void setDeboursWayFlag(String deboursWayFlag) {
        this.deboursWayFlag = deboursWayFlag;
    }

    /**
     * Text rather than BigDecimal, like originalprice, reallyamount and receiveamount below; parse
     * it before comparing amounts.
     */
    public String getOffamount() {
        return offamount;
    }

    public void setOffamount(String offamount) {
        this.offamount = offamount;
    }

    public BigDecimal getStorageFee() {
        return storageFee;
    }

    public void setStorageFee(BigDecimal storageFee) {
        this.storageFee = storageFee;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }


    public String getDestZone() {
        return destZone;
    }

    public void setDestZone(String destZone) {
        this.destZone = destZone;
    }

    public String getSourceZone() {
        return sourceZone;
    }

    public void setSourceZone(String sourceZone) {
        this.sourceZone = sourceZone;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public String getLanshouFailureReason() {
        return lanshouFailureReason;
    }

    public void setLanshouFailureReason(String lanshouFailureReason) {
        this.lanshouFailureReason = lanshouFailureReason;
    }

    /**
     * Returns text; PackBean's getRecordVersion returns an int from a different field.
     */
    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * Text, not BigDecimal. For a reading such as "12.50", new BigDecimal keeps scale 2, so equals
     * against new BigDecimal("12.5") is false while compareTo gives 0.
     */
    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public String getReallyamount() {
        return reallyamount;
    }

    public void setReallyamount(String reallyamount) {
        this.reallyamount = reallyamount;
    }

    public String getReceiveamount() {
        return receiveamount;
    }

    public void setReceiveamount(String receiveamount) {
        this.receiveamount = receiveamount;
    }

    public String getOtherQuantity() {
        return otherQuantity;
    }

    public void setOtherQuantity(String otherQuantity) {
        this.otherQuantity = otherQuantity;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this order. It is null when never set, which differs from an empty list, so check both
     * before iterating.
     */
    public List<PackBean> getPackageRule() {
        return packageRule;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setPackageRule(List<PackBean> packageRule) {
        this.packageRule = packageRule;
    }

    public String getConsignCode() {
        return consignCode;
    }

    public void setConsignCode(String consignCode) {
        this.consignCode = consignCode;
    }

    /**
     * Coupon id is text while discountId is a Long; the two are separate fields, and nothing here
     * keeps them in step.
     */
    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public Integer getDiscountChannel() {
        return discountChannel;
    }

    public void setDiscountChannel(Integer discountChannel) {
        this.discountChannel = discountChannel;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Boxed Long, null when absent, so compare with equals or unbox only after a null check.
     */
    public Long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    public Integer getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(Integer discountStatus) {
        this.discountStatus = discountStatus;
    }

    /**
     * Returned as stored, without the date formatting applied to orderTime.
     */
    public String getDiscountValidity() {
        return discountValidity;
    }

    public void setDiscountValidity(String discountValidity) {
        this.discountValidity = discountValidity;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getRepaymentAging() {
        return repaymentAging;
    }

    public void setRepaymentAging(String repaymentAging) {
        this.repaymentAging = repaymentAging;
    }

    public String getDiscountDis() {
        return discountDis;
    }

    public void setDiscountDis(String discountDis) {
        this.discountDis = discountDis;
    }

}
