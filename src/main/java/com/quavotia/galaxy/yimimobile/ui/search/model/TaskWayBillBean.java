/*
 * Holds one waybill as flat fields and passes it between Android components as a Parcelable. The
 * mapping constructor copies a BillBean, parsing its text fields into numbers and formatted times.
 * It then settles the paid, prepaid and payable amounts from the payment type. Finally it walks
 * the expand entries, each tagged by a type code, to fill the fee, bank and sign-back fields. The
 * Parcel constructor and writeToParcel are a pair that must read and write the same fields in the
 * same order, CREATOR links them for the platform, and getServiceFee derives its total from the
 * stored fee fields.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every instance field is a boxed number, Boolean, String or BigDecimal, so any of them may be
 * null. The no-argument constructor leaves them all null, and only the mapping constructor gives
 * defaults such as waybillType 1 and singBack false.
 */
public class TaskWayBillBean implements Parcelable {

    /**
     * 运单号
     */
    private Long waybillNo;
    /**
     * Filled from the recipient's province code by the mapping constructor, not from the sender's.
     */
    private String provinceCode;
    /**
     * 类型
     */
    private Integer waybillType;
    /**
     * 状态
     */
    private Integer waybillStatus;
    /**
     * 标记位
     */
    private Integer waybillFlag;

    /**
     * 业务类型
     */
    private Integer bizType;
    /**
     * 付款类型
     */
    private String paymentType;
    /**
     * 结算类型
     */
    private String settlementType;

    /**
     * 创建时间
     */
    private String createrTime;
    /**
     * 签单返还-------是否签单返还
     */
    private Boolean singBack;

    /**
     * 签单返还-------返还方式
     */
    private String singBackFs;

    /**
     * 签单返还-------返还主体
     */
    private String singBackZs;

    /**
     * 签单返还-------联单类型
     */
    private String singBackType;

    /**
     * 签单返还-------回单
     */
    private String returnType;

    /**
     * 转寄-------目的站代码
     */
    private String forwardCode;

    /**
     * 转寄-------目的站名称
     */
    private String forwardName;

    /**
     * 运输路线
     */
    private String routeCode;

    /**
     * 实付金额
     */
    private BigDecimal paidPaymentAmount;

    /**
     * 计费单位
     */
    private Integer chargeableUnit;

    /**
     * 银行户名
     */
    private String bankUserName;

    /**
     * 寄件时间
     */
    private String sendTime;

    /**
     * 时效
     */
    private String timeEfficiency;

    /**
     * Copied unchanged from the bill's goods number; unlike the bill number it is kept as text and
     * never parsed.
     */
    private String goodsNo;

    /**
     * 产品类型
     */
    private String productType;

    /**
     * 目的站代码
     */
    private String destZoneCode;

    /**
     * 源站代码
     */
    private String sourceZoneCode;

    /**
     * 收件人地址
     */
    private String consigneeAddress;

    /**
     * 收件人城市代码
     */
    private String consigneeAddressCode;

    /**
     * 收件人名称
     */
    private String consignee;

    /**
     * 收件人电话
     */
    private String consigneePhone;

    /**
     * 寄件人地址
     */
    private String senderAddress;

    /**
     * 寄件人
     */
    private String sender;

    /**
     * 寄件人电话
     */
    private String sendPhone;

    /**
     * 会员卡号
     */
    private String cardNo;

    /**
     * 件数
     */
    private Integer quantity;

    /**
     * 品名
     */
    private String consignName;

    /**
     * 运单重量
     */
    private BigDecimal realWeight;

    /**
     * 计费重量
     */
    private BigDecimal chargeableWeight;

    /**
     * 包装说明
     */
    private String packingSpecification;

    /**
     * 体积
     */
    private BigDecimal volume;

    /**
     * 运单备注
     */
    private String memo;

    /**
     * 服务方式
     */
    private Long serviceType;

    /**
     * 总运费
     */
    private BigDecimal totalFreight;
    /**
     * 快递费
     */
    private BigDecimal expressFee;
    /**
     * Set only by a CT02 expand entry, from its attribute1 text. For payment types "1" and "8" the
     * same figure is also moved from the prepaid amount to the paid amount.
     */
    private BigDecimal goodsChargeFee;
    /**
     * 保险费
     */
    private BigDecimal insuranceFee;
    /**
     * 签单返还费
     */
    private BigDecimal signBackFee;
    /**
     * 包装费
     */
    private BigDecimal packageFee;
    /**
     * 转寄费
     */
    private BigDecimal forwardFee;
    /**
     * 通知费
     */
    private BigDecimal noticeFee;
    /**
     * 返单费
     */
    private BigDecimal kickBackFee;
    /**
     * Set only from the service fee of a CT11 expand entry, and counted in the getServiceFee
     * total.
     */
    private BigDecimal deboursWayFee;
    /**
     * 上门接货费
     */
    private BigDecimal doorFee;
    /**
     * 上楼费
     */
    private BigDecimal upstairsFee;
    /**
     * 装卸费
     */
    private BigDecimal loadingFee;
    /**
     * 包车费
     */
    private BigDecimal carFee;
    /**
     * 凭証费
     */
    private BigDecimal voucherFee;
    /**
     * 短信服务费
     */
    private BigDecimal smsFee;
    /**
     * 提货网点
     */
    private String dispatchAreaCode;
    /**
     * 服务费  杂费
     */
    private BigDecimal serviceFee;
    /**
     * 应付金额
     */
    private BigDecimal paymentAmount;
    /**
     * 预付金额
     */
    private BigDecimal donationPaymentAmount;
    /**
     * 代收金额
     */
    private BigDecimal receiveAmount;
    /**
     * 票面折扣
     */
    private BigDecimal coupon;

    /**
     * 折扣费
     */
    private BigDecimal couponFee;
    /**
     * 代收货款-银行名称
     */
    private String bankName;
    /**
     * 代收货款-银行类型
     */
    private String bankType;
    /**
     * 代收货款-银行账号
     */
    private String bankNo;
    /**
     * 服务费-代收货款
     */
    private BigDecimal chargeAgentFee;
    /**
     * 服务费-保险
     */
    private BigDecimal insuranceAgentFee;
    /**
     * 服务费-代送货
     */
    private BigDecimal deliverFee;
    /**
     * Copied as an Integer from the bill and carried through the parcel; no logic in this class
     * reads it.
     */
    private Integer businessModel;
    /**
     * Filled from the bill's user name by the mapping constructor.
     */
    private String creater;
    /**
     * Copied from the bill's dispatch small area code, while dispatchAreaCode comes from the
     * bill's pathway code.
     */
    private String dispatchSmallAreaCode;

    /**
     * 已填充运单是否为大件
     */
    private Integer isBigGoods;

    /**
     * 仓库名称
     */
    private String storageName;
    /**
     * 仓库代码
     */
    private String storageCode;
    /**
     * Filled from the bill's company code by the mapping constructor.
     */
    private String compCode;
    /**
     * The mapping constructor never sets this, so it stays null unless setSendAddressCode is
     * called, yet it is still written last to the parcel.
     */
    private String sendAddressCode;

    /**
     * Leaves every field null, so all values must come through the setters or through the parcel.
     */
    public TaskWayBillBean() {
    }

    /**
     * Maps a bill and its optional expand entries onto this waybill in a fixed order: plain fields
     * first, then the amount rules by payment type, then the expand loop, which can overwrite
     * amounts set earlier. Long.parseLong and Integer.parseInt throw NumberFormatException when
     * the bill number, business type, goods count or service mode is null or not a whole number,
     * so such a bill cannot be mapped at all.
     */
    public TaskWayBillBean(BillBean billBean, List<ExpandBean> expendList) {
        setCompCode(billBean.getCompanyCode());
        setCreater(billBean.getUserName());
        setDispatchSmallAreaCode(billBean.getDispatch_small_area_code());
        setIsBigGoods(billBean.getIsBigGoods());
        setWaybillNo(Long.parseLong(billBean.getBillNo()));
        setProvinceCode(billBean.getRecipientProvinceCode());
        // Every waybill built from a bill gets type 1 here, whatever the bill holds.
        setWaybillType(1);
        setBizType(Integer.parseInt(billBean.getBusinessType()));
        setBusinessModel(billBean.getBusinessModel());
        setPaymentType(billBean.getPaymentType());
        // String concatenation turns the settlement type into text whatever type the bill stores
        // it as.
        setSettlementType(billBean.getSettlementType() + "");
        // createrTime and sendTime are built from the same create time with the same pattern, so
        // after this constructor they hold identical text: a four-digit year, month and day, then
        // 24-hour time to the second.
        setCreaterTime(DateUtils.format(new Date(billBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        setForwardCode(billBean.getForwardCode());
        setForwardName(billBean.getForwardName());
        setRouteCode(billBean.getRouteCode());
        // Starting values: the paid amount comes from payMoney and the prepaid amount from
        // sendMoney, each with "0" as the fallback text. The payment type rules below may replace
        // both.
        setPaidPaymentAmount(DecimalUtils.toBigDecimal(billBean.getPayMoney(), "0"));
        setDonationPaymentAmount(DecimalUtils.toBigDecimal(billBean.getSendMoney(), "0"));
        // The freight unit is optional: an empty value leaves chargeableUnit null instead of
        // failing in parseInt.
        if (!StringUtils.isEmpty(billBean.getFreightUnit())) {
            setChargeableUnit(Integer.parseInt(billBean.getFreightUnit()));
        }
        setSendTime(DateUtils.format(new Date(billBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        setGoodsNo(billBean.getGoodsNo());
        // The source zone is taken from the bill's sendDestinationAddressCode and the destination
        // zone from its destinationAddressCode.
        setSourceZoneCode(billBean.getSendDestinationAddressCode());
        setProductType(billBean.getProductType());
        setDestZoneCode(billBean.getDestinationAddressCode());
        setConsigneeAddressCode(billBean.getRecipientCityCode());
        setConsigneeAddress(billBean.getRecipientAddress());
        setConsignee(billBean.getRecipientName());
        setConsigneePhone(billBean.getRecipientPhone());
        setSenderAddress(billBean.getSenderAddress());
        setSender(billBean.getSenderName());
        setSendPhone(billBean.getSenderPhone());
        setCardNo(billBean.getMemberNo());
        setConsignName(billBean.getGoodsName());
        // The goods count must parse as an int, otherwise construction stops here with
        // NumberFormatException.
        setQuantity(Integer.parseInt(billBean.getGoodsCount()));
        setRealWeight(DecimalUtils.toBigDecimal(billBean.getGoodsWeight(), "0"));
        setPackingSpecification(billBean.getPackageNotes());
        setChargeableWeight(DecimalUtils.toBigDecimal(billBean.getChargeableWeight(), "0"));
        setVolume(DecimalUtils.toBigDecimal(billBean.getVolume(), "0"));
        //运单备注
        setMemo(billBean.getRemark());
        // The service mode must parse as a Long, otherwise construction fails here.
        setServiceType(Long.parseLong(billBean.getServiceMode()));
        setDispatchAreaCode(billBean.getPathwayCode());
        setExpressFee(DecimalUtils.toBigDecimal(billBean.getFreight(), "0"));
        //总运费=总金额
        setTotalFreight(DecimalUtils.toBigDecimal(billBean.getTotalMoney(), "0"));
        // Sign-back starts off and only a CT04 entry in the loop turns it on, so this field is
        // never null after the mapping constructor.
        setSingBack(false);
        setStorageName(billBean.getStorageName());
        setStorageCode(billBean.getStorageCode());
        //应付金额
        setPaymentAmount(DecimalUtils.toBigDecimal(billBean.getTotalMoney(), "0"));
        //预付金额
        BigDecimal donationAmount = DecimalUtils.toBigDecimal(billBean.getTotalMoney(), "0");
        //预付
        String paymentType = billBean.getPaymentType();
        // Example with total 100, payMoney 10 and sendMoney 20: types "1" and "8" give prepaid 100
        // and paid 10, and type "2" gives prepaid 0 and paid 100. Any other type keeps prepaid 20
        // and paid 10. The payable amount is 100 in every case until a CT02 entry changes it.
        if ("1".equals(paymentType) || "8".equals(paymentType)) {
            setDonationPaymentAmount(donationAmount);
        }
        //到付
        if ("2".equals(paymentType)) {
            setDonationPaymentAmount(BigDecimal.ZERO);
            setPaidPaymentAmount(donationAmount);
        }
        // A null list skips the loop, so every expand-derived field stays null apart from
        // singBack, which stays false.
        if (expendList != null) {
            for (ExpandBean expend :
                    expendList) {
                // Each entry is stamped with this bill's number, so the caller's list objects are
                // changed as a side effect of construction.
                expend.setBillNo(billBean.getBillNo());
                //转寄
                if ("CT08".equals(expend.getExpandType())) {
                    setForwardFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //优惠
                if ("CT00".equals(expend.getExpandType())) {
                    // attribute1 goes to coupon and the service fee to couponFee; neither is
                    // counted in the getServiceFee total.
                    setCoupon(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0"));
                    setCouponFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //代收货款
                if ("CT02".equals(expend.getExpandType())) {
                    // The bank fields come from fixed attribute slots: attribute5 name, attribute4
                    // type, attribute7 account number, attribute6 account holder. attribute2 fills
                    // timeEfficiency.
                    setBankName(expend.getAttribute5());
                    setBankType(expend.getAttribute4());
                    setBankNo(expend.getAttribute7());
                    setBankUserName(expend.getAttribute6());
                    setTimeEfficiency(expend.getAttribute2());
                    setGoodsChargeFee(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0"));

                    // chargeAgentFee is not among the fees that getServiceFee adds up.
                    setChargeAgentFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));

                    // this.paymentType was set from the same bill at the start of the constructor,
                    // so it equals the local paymentType used in the rules above.
                    if ("1".equals(this.paymentType) || "8".equals(this.paymentType)) {
                        // The goods charge is taken out of the prepaid total and added onto the
                        // paid amount. Example: total 100, attribute1 30, payMoney 10 gives a
                        // prepaid amount of 70 and a paid amount of 40. A second entry of this
                        // type recomputes the prepaid amount from the total again but adds 30 to
                        // the paid amount once more. An empty attribute1 counts as zero here, as
                        // it does for goodsChargeFee above.
                        setDonationPaymentAmount(donationAmount.subtract(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0")));
                        paidPaymentAmount = paidPaymentAmount.add(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0"));
                    } else if ("2".equals(this.paymentType) || "6".equals(this.paymentType)) {
                        // 金额不变
                    } else {
                        // For any type other than "1", "8", "2" and "6", the goods charge becomes
                        // the paid amount and is taken off the payable total. Example: total 100
                        // and attribute1 30 give paid 30 and payable 70, while the prepaid amount
                        // keeps the value it had before the loop.
                        setPaidPaymentAmount(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0"));
                        setPaymentAmount(donationAmount.subtract(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0")));
                    }
                    continue;
                }
                //保险
                if ("CT03".equals(expend.getExpandType())) {
                    // attribute1 becomes insuranceFee and the service fee becomes
                    // insuranceAgentFee; only insuranceAgentFee enters the getServiceFee total.
                    setInsuranceFee(DecimalUtils.toBigDecimal(expend.getAttribute1(), "0"));
                    setInsuranceAgentFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //签单返还
                if ("CT04".equals(expend.getExpandType())) {
                    // A CT04 entry switches sign-back on and fills singBackFs from attribute2,
                    // singBackType from attribute10 and singBackZs from attribute4.
                    setSingBack(true);
                    setSingBackFs(expend.getAttribute2());
                    setSingBackType(expend.getAttribute10());
                    setSingBackZs(expend.getAttribute4());
                    setSignBackFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    // The three attribute values are joined directly, with no separator, into one
                    // returnType text.
                    setReturnType(expend.getAttribute6() + expend.getAttribute7() + expend.getAttribute8());
                    continue;
                }
                //送货
                if ("CT06".equals(expend.getExpandType())) {
                    // Each branch from here on copies only the entry's service fee into a single
                    // fee field, and every one of those fields is summed by getServiceFee.
                    setDeliverFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //包装
                if ("CT05".equals(expend.getExpandType())) {
                    setPackageFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //转付
                if ("CT11".equals(expend.getExpandType())) {
                    setDeboursWayFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //通知
                if ("CT09".equals(expend.getExpandType())) {
                    setNoticeFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //包车
                if ("CT16".equals(expend.getExpandType())) {
                    setCarFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //返单
                if ("CT10".equals(expend.getExpandType())) {
                    setKickBackFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //上门接货
                if ("CT13".equals(expend.getExpandType())) {
                    setDoorFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
                //凭証
                if ("CT19".equals(expend.getExpandType())) {
                    setVoucherFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }

                //装卸费
                if ("CT15".equals(expend.getExpandType())) {
                    setLoadingFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }

                //上楼费
                if ("CT14".equals(expend.getExpandType())) {
                    setUpstairsFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }

                //短信服务费
                if ("CT21".equals(expend.getExpandType())) {
                    // This is the last code checked; an entry with any code not matched above
                    // passes through the loop with only its bill number set.
                    setSmsFee(DecimalUtils.toBigDecimal(expend.getServiceFee(), "0"));
                    continue;
                }
            }
        }
    }

    protected TaskWayBillBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, and each uses the
        // matching read call (readValue, readString or readSerializable). Adding, removing or
        // reordering a field on one side only shifts every later field and breaks unparcelling.
        // sendAddressCode is last on both sides, so new fields belong after it in both methods.
        waybillNo = (Long) in.readValue(Long.class.getClassLoader());
        provinceCode = in.readString();
        waybillType = (Integer) in.readValue(Integer.class.getClassLoader());
        waybillStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        waybillFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        bizType = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentType = in.readString();
        settlementType = in.readString();
        createrTime = in.readString();
        singBack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        singBackFs = in.readString();
        singBackZs = in.readString();
        singBackType = in.readString();
        returnType = in.readString();
        forwardCode = in.readString();
        forwardName = in.readString();
        routeCode = in.readString();
        paidPaymentAmount = (BigDecimal) in.readSerializable();
        chargeableUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        bankUserName = in.readString();
        sendTime = in.readString();
        timeEfficiency = in.readString();
        goodsNo = in.readString();
        productType = in.readString();
        destZoneCode = in.readString();
        sourceZoneCode = in.readString();
        consigneeAddress = in.readString();
        consigneeAddressCode = in.readString();
        consignee = in.readString();
        consigneePhone = in.readString();
        senderAddress = in.readString();
        sender = in.readString();
        sendPhone = in.readString();
        cardNo = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        consignName = in.readString();
        realWeight = (BigDecimal) in.readSerializable();
        chargeableWeight = (BigDecimal) in.readSerializable();
        packingSpecification = in.readString();
        volume = (BigDecimal) in.readSerializable();
        memo = in.readString();
        serviceType = (Long) in.readValue(Long.class.getClassLoader());
        totalFreight = (BigDecimal) in.readSerializable();
        expressFee = (BigDecimal) in.readSerializable();
        goodsChargeFee = (BigDecimal) in.readSerializable();
        insuranceFee = (BigDecimal) in.readSerializable();
        signBackFee = (BigDecimal) in.readSerializable();
        packageFee = (BigDecimal) in.readSerializable();
        forwardFee = (BigDecimal) in.readSerializable();
        noticeFee = (BigDecimal) in.readSerializable();
        kickBackFee = (BigDecimal) in.readSerializable();
        deboursWayFee = (BigDecimal) in.readSerializable();
        doorFee = (BigDecimal) in.readSerializable();
        upstairsFee = (BigDecimal) in.readSerializable();
        loadingFee = (BigDecimal) in.readSerializable();
        carFee = (BigDecimal) in.readSerializable();
        voucherFee = (BigDecimal) in.readSerializable();
        smsFee = (BigDecimal) in.readSerializable();
        dispatchAreaCode = in.readString();
        serviceFee = (BigDecimal) in.readSerializable();
        paymentAmount = (BigDecimal) in.readSerializable();
        donationPaymentAmount = (BigDecimal) in.readSerializable();
        receiveAmount = (BigDecimal) in.readSerializable();
        coupon = (BigDecimal) in.readSerializable();
        couponFee = (BigDecimal) in.readSerializable();
        bankName = in.readString();
        bankType = in.readString();
        bankNo = in.readString();
        chargeAgentFee = (BigDecimal) in.readSerializable();
        insuranceAgentFee = (BigDecimal) in.readSerializable();
        deliverFee = (BigDecimal) in.readSerializable();
        businessModel = (Integer) in.readValue(Integer.class.getClassLoader());
        creater = in.readString();
        dispatchSmallAreaCode = in.readString();
        storageName = in.readString();
        storageCode = in.readString();
        compCode = in.readString();
        isBigGoods = (Integer) in.readValue(Integer.class.getClassLoader());
        sendAddressCode = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild a waybill through the protected Parcel
     * constructor, and newArray to make a typed array of the given size whose slots start null.
     */
    public static final Creator<TaskWayBillBean> CREATOR = new Creator<TaskWayBillBean>() {
        @Override
        public TaskWayBillBean createFromParcel(Parcel in) {
            return new TaskWayBillBean(in);
        }

        @Override
        public TaskWayBillBean[] newArray(int size) {
            return new TaskWayBillBean[size];
        }
    };

    public String getBankName() {
        return bankName;
    }

    /**
     * Filled from attribute7 of a CT02 expand entry; null when the bill had none.
     */
    public String getBankNo() {
        return bankNo;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public Integer getBizType() {
        return bizType;
    }

    public Integer getBusinessModel() {
        return businessModel;
    }

    public BigDecimal getCarFee() {
        return carFee;
    }

    public String getCardNo() {
        return cardNo;
    }

    public BigDecimal getChargeAgentFee() {
        return chargeAgentFee;
    }

    /**
     * Null when the bill's freight unit was empty at construction.
     */
    public Integer getChargeableUnit() {
        return chargeableUnit;
    }

    public BigDecimal getChargeableWeight() {
        return chargeableWeight;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getConsignName() {
        return consignName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeAddressCode() {
        return consigneeAddressCode;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public BigDecimal getCoupon() {
        return coupon;
    }

    /**
     * From the service fee of a CT00 entry; coupon holds that entry's attribute1.
     */
    public BigDecimal getCouponFee() {
        return couponFee;
    }

    public String getCreater() {
        return creater;
    }

    /**
     * Holds the same formatted text as getSendTime when the waybill was built from a bill.
     */
    public String getCreaterTime() {
        return createrTime;
    }

    public BigDecimal getDeboursWayFee() {
        return deboursWayFee;
    }

    public BigDecimal getDeliverFee() {
        return deliverFee;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    /**
     * Returns the prepaid amount; this getter's name carries a Details prefix that the field and
     * its setter lack.
     */
    public BigDecimal getDetailsDonationPaymentAmount() {
        return donationPaymentAmount;
    }

    /**
     * Returns the paid amount under a Details-prefixed name. Its value depends on the payment type
     * rules and on any CT02 entries.
     */
    public BigDecimal getDetailsPaidPaymentAmount() {
        return paidPaymentAmount;
    }

    /**
     * Filled from the bill's pathway code, not from a field named for a dispatch area.
     */
    public String getDispatchAreaCode() {
        return dispatchAreaCode;
    }

    public String getDispatchSmallAreaCode() {
        return dispatchSmallAreaCode;
    }

    public BigDecimal getDoorFee() {
        return doorFee;
    }

    public BigDecimal getExpressFee() {
        return expressFee;
    }

    public String getForwardCode() {
        return forwardCode;
    }

    public BigDecimal getForwardFee() {
        return forwardFee;
    }

    public String getForwardName() {
        return forwardName;
    }

    /**
     * Null unless a CT02 entry was present; its attribute1 supplies the figure.
     */
    public BigDecimal getGoodsChargeFee() {
        return goodsChargeFee;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * Only this agent fee, not getInsuranceFee, is part of the getServiceFee total.
     */
    public BigDecimal getInsuranceAgentFee() {
        return insuranceAgentFee;
    }

    public BigDecimal getInsuranceFee() {
        return insuranceFee;
    }

    public Integer getIsBigGoods() {
        return isBigGoods;
    }

    public BigDecimal getKickBackFee() {
        return kickBackFee;
    }

    public BigDecimal getLoadingFee() {
        return loadingFee;
    }

    public String getMemo() {
        return memo;
    }

    public BigDecimal getNoticeFee() {
        return noticeFee;
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public String getPackingSpecification() {
        return packingSpecification;
    }

    /**
     * Starts as the bill's total. Only the CT02 branch for payment types other than "1", "8", "2"
     * and "6" lowers it by the goods charge.
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductType() {
        return productType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getRealWeight() {
        return realWeight;
    }

    public BigDecimal getReceiveAmount() {
        return receiveAmount;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public String getSendAddressCode() {
        return sendAddressCode;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    /**
     * Recomputes the total on every call from fourteen fee fields filled by the expand loop, so it
     * never returns the serviceFee field that setServiceFee stores. chargeAgentFee, couponFee,
     * goodsChargeFee and insuranceFee are left out of the sum. Example: forwardFee 5, packageFee
     * 2.50 and smsFee 0.50 add up to 8, which is returned as 8 with scale 0.
     */
    public BigDecimal getServiceFee() {

        double insuranceFee = StringUtils.toDouble(insuranceAgentFee + "");
        double signBackFee = StringUtils.toDouble(this.signBackFee + "");
        double forwardFee = StringUtils.toDouble(this.forwardFee + "");
        double deliverFee = StringUtils.toDouble(this.deliverFee + "");
        double packageFee = StringUtils.toDouble(this.packageFee + "");
        double deboursWayFee = StringUtils.toDouble(this.deboursWayFee + "");
        double noticeFee = StringUtils.toDouble(this.noticeFee + "");
        double carFee = StringUtils.toDouble(this.carFee + "");
        double kickBackFee = StringUtils.toDouble(this.kickBackFee + "");
        double doorFee = StringUtils.toDouble(this.doorFee + "");
        double voucherFee = StringUtils.toDouble(this.voucherFee + "");
        double loadingFee = StringUtils.toDouble(this.loadingFee + "");
        double upstairsFee = StringUtils.toDouble(this.upstairsFee + "");
        double smsFee = StringUtils.toDouble(this.smsFee + "");
        // The sum is taken in BigDecimal from each fee's decimal text, so no binary rounding is
        // added.
        BigDecimal sum = BigDecimal.valueOf(insuranceFee)
                .add(BigDecimal.valueOf(signBackFee))
                .add(BigDecimal.valueOf(forwardFee))
                .add(BigDecimal.valueOf(deliverFee))
                .add(BigDecimal.valueOf(packageFee))
                .add(BigDecimal.valueOf(deboursWayFee))
                .add(BigDecimal.valueOf(noticeFee))
                .add(BigDecimal.valueOf(carFee))
                .add(BigDecimal.valueOf(kickBackFee))
                .add(BigDecimal.valueOf(doorFee))
                .add(BigDecimal.valueOf(voucherFee))
                .add(BigDecimal.valueOf(loadingFee))
                .add(BigDecimal.valueOf(upstairsFee))
                .add(BigDecimal.valueOf(smsFee));
        // A whole-number sum comes back with scale 0, so 12.0 becomes 12. Any other sum keeps its
        // decimal text without trailing zeros, so 12.5 stays 12.5. The whole-number form is only
        // given while the sum fits in an int.
        return sum.compareTo(BigDecimal.valueOf(sum.intValue())) == 0
                ? BigDecimal.valueOf(sum.intValue()) : sum.stripTrailingZeros();
    }

    public Long getServiceType() {
        return serviceType;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public BigDecimal getSignBackFee() {
        return signBackFee;
    }

    /**
     * For a waybill built from a bill this is false unless a CT04 entry set it true; a waybill
     * from the no-argument constructor returns null.
     */
    public Boolean getSingBack() {
        return singBack;
    }

    public String getSingBackFs() {
        return singBackFs;
    }

    public String getSingBackType() {
        return singBackType;
    }

    public String getSingBackZs() {
        return singBackZs;
    }

    public BigDecimal getSmsFee() {
        return smsFee;
    }

    /**
     * Comes from the bill's sendDestinationAddressCode when built by the mapping constructor.
     */
    public String getSourceZoneCode() {
        return sourceZoneCode;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public String getStorageName() {
        return storageName;
    }

    /**
     * Filled from attribute2 of a CT02 entry rather than from any bill field.
     */
    public String getTimeEfficiency() {
        return timeEfficiency;
    }

    /**
     * Unlike the other amount getters, this one turns a null total into zero, so its result can be
     * used in arithmetic without a null check.
     */
    public BigDecimal getTotalFreight() {
        return totalFreight == null ? BigDecimal.ZERO : totalFreight;
    }

    public BigDecimal getUpstairsFee() {
        return upstairsFee;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public BigDecimal getVoucherFee() {
        return voucherFee;
    }

    public Integer getWaybillFlag() {
        return waybillFlag;
    }

    public Long getWaybillNo() {
        return waybillNo;
    }

    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    /**
     * Returns 1 for a waybill built from a bill unless setWaybillType changed it afterwards.
     */
    public Integer getWaybillType() {
        return waybillType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setBusinessModel(Integer businessModel) {
        this.businessModel = businessModel;
    }

    public void setCarFee(BigDecimal carFee) {
        this.carFee = carFee;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setChargeAgentFee(BigDecimal chargeAgentFee) {
        this.chargeAgentFee = chargeAgentFee;
    }

    public void setChargeableUnit(Integer chargeableUnit) {
        this.chargeableUnit = chargeableUnit;
    }

    public void setChargeableWeight(BigDecimal chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setConsignName(String consignName) {
        this.consignName = consignName;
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

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setCoupon(BigDecimal coupon) {
        this.coupon = coupon;
    }

    public void setCouponFee(BigDecimal couponFee) {
        this.couponFee = couponFee;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public void setDeboursWayFee(BigDecimal deboursWayFee) {
        this.deboursWayFee = deboursWayFee;
    }

    public void setDeliverFee(BigDecimal deliverFee) {
        this.deliverFee = deliverFee;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public void setDispatchAreaCode(String dispatchAreaCode) {
        this.dispatchAreaCode = dispatchAreaCode;
    }

    public void setDispatchSmallAreaCode(String dispatchSmallAreaCode) {
        this.dispatchSmallAreaCode = dispatchSmallAreaCode;
    }

    /**
     * The mapping constructor may call this up to three times: once with sendMoney, once by
     * payment type, and once per CT02 entry for types "1" and "8". The last call wins.
     */
    public void setDonationPaymentAmount(BigDecimal donationPaymentAmount) {
        this.donationPaymentAmount = donationPaymentAmount;
    }

    public void setDoorFee(BigDecimal doorFee) {
        this.doorFee = doorFee;
    }

    public void setExpressFee(BigDecimal expressFee) {
        this.expressFee = expressFee;
    }

    public void setForwardCode(String forwardCode) {
        this.forwardCode = forwardCode;
    }

    public void setForwardFee(BigDecimal forwardFee) {
        this.forwardFee = forwardFee;
    }

    public void setForwardName(String forwardName) {
        this.forwardName = forwardName;
    }

    public void setGoodsChargeFee(BigDecimal goodsChargeFee) {
        this.goodsChargeFee = goodsChargeFee;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setInsuranceAgentFee(BigDecimal insuranceAgentFee) {
        this.insuranceAgentFee = insuranceAgentFee;
    }

    public void setInsuranceFee(BigDecimal insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public void setIsBigGoods(Integer isBigGoods) {
        this.isBigGoods = isBigGoods;
    }

    public void setKickBackFee(BigDecimal kickBackFee) {
        this.kickBackFee = kickBackFee;
    }

    public void setLoadingFee(BigDecimal loadingFee) {
        this.loadingFee = loadingFee;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNoticeFee(BigDecimal noticeFee) {
        this.noticeFee = noticeFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    public void setPackingSpecification(String packingSpecification) {
        this.packingSpecification = packingSpecification;
    }

    /**
     * The CT02 branch for types "1" and "8" adds to the field directly instead of calling this
     * setter.
     */
    public void setPaidPaymentAmount(BigDecimal paidPaymentAmount) {
        this.paidPaymentAmount = paidPaymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * The CT02 branch of the mapping constructor reads the field this sets, so the constructor
     * sets it from the bill before the expand loop starts.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRealWeight(BigDecimal realWeight) {
        this.realWeight = realWeight;
    }

    public void setReceiveAmount(BigDecimal receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setSendAddressCode(String sendAddressCode) {
        this.sendAddressCode = sendAddressCode;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    /**
     * The value stored here is written to and read from the parcel, but getServiceFee does not
     * return it and sums the fee fields instead.
     */
    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceType(Long serviceType) {
        this.serviceType = serviceType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public void setSignBackFee(BigDecimal signBackFee) {
        this.signBackFee = signBackFee;
    }

    public void setSingBack(Boolean singBack) {
        this.singBack = singBack;
    }

    public void setSingBackFs(String singBackFs) {
        this.singBackFs = singBackFs;
    }

    public void setSingBackType(String singBackType) {
        this.singBackType = singBackType;
    }

    public void setSingBackZs(String singBackZs) {
        this.singBackZs = singBackZs;
    }

    public void setSmsFee(BigDecimal smsFee) {
        this.smsFee = smsFee;
    }

    public void setSourceZoneCode(String sourceZoneCode) {
        this.sourceZoneCode = sourceZoneCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setTimeEfficiency(String timeEfficiency) {
        this.timeEfficiency = timeEfficiency;
    }

    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

    public void setUpstairsFee(BigDecimal upstairsFee) {
        this.upstairsFee = upstairsFee;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setVoucherFee(BigDecimal voucherFee) {
        this.voucherFee = voucherFee;
    }

    public void setWaybillFlag(Integer waybillFlag) {
        this.waybillFlag = waybillFlag;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public void setWaybillType(Integer waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * Returns zero because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Boxed numbers and
     * the Boolean go through writeValue, whose type tag lets a null come back as null. Strings go
     * through writeString, and each BigDecimal goes through writeSerializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(waybillNo);
        dest.writeString(provinceCode);
        dest.writeValue(waybillType);
        dest.writeValue(waybillStatus);
        dest.writeValue(waybillFlag);
        dest.writeValue(bizType);
        dest.writeString(paymentType);
        dest.writeString(settlementType);
        dest.writeString(createrTime);
        dest.writeValue(singBack);
        dest.writeString(singBackFs);
        dest.writeString(singBackZs);
        dest.writeString(singBackType);
        dest.writeString(returnType);
        dest.writeString(forwardCode);
        dest.writeString(forwardName);
        dest.writeString(routeCode);
        // paidPaymentAmount sits between routeCode and chargeableUnit here rather than with the
        // other amounts, and the reader reads it at the same place.
        dest.writeSerializable(paidPaymentAmount);
        dest.writeValue(chargeableUnit);
        dest.writeString(bankUserName);
        dest.writeString(sendTime);
        dest.writeString(timeEfficiency);
        dest.writeString(goodsNo);
        dest.writeString(productType);
        dest.writeString(destZoneCode);
        dest.writeString(sourceZoneCode);
        dest.writeString(consigneeAddress);
        dest.writeString(consigneeAddressCode);
        dest.writeString(consignee);
        dest.writeString(consigneePhone);
        dest.writeString(senderAddress);
        dest.writeString(sender);
        dest.writeString(sendPhone);
        dest.writeString(cardNo);
        dest.writeValue(quantity);
        dest.writeString(consignName);
        dest.writeSerializable(realWeight);
        dest.writeSerializable(chargeableWeight);
        dest.writeString(packingSpecification);
        dest.writeSerializable(volume);
        dest.writeString(memo);
        dest.writeValue(serviceType);
        dest.writeSerializable(totalFreight);
        dest.writeSerializable(expressFee);
        dest.writeSerializable(goodsChargeFee);
        dest.writeSerializable(insuranceFee);
        dest.writeSerializable(signBackFee);
        dest.writeSerializable(packageFee);
        dest.writeSerializable(forwardFee);
        dest.writeSerializable(noticeFee);
        dest.writeSerializable(kickBackFee);
        dest.writeSerializable(deboursWayFee);
        dest.writeSerializable(doorFee);
        dest.writeSerializable(upstairsFee);
        dest.writeSerializable(loadingFee);
        dest.writeSerializable(carFee);
        dest.writeSerializable(voucherFee);
        dest.writeSerializable(smsFee);
        dest.writeString(dispatchAreaCode);
        // The stored serviceFee travels here; after unparcelling, getServiceFee still recomputes
        // its total from the fee fields written above.
        dest.writeSerializable(serviceFee);
        dest.writeSerializable(paymentAmount);
        dest.writeSerializable(donationPaymentAmount);
        dest.writeSerializable(receiveAmount);
        dest.writeSerializable(coupon);
        dest.writeSerializable(couponFee);
        dest.writeString(bankName);
        dest.writeString(bankType);
        dest.writeString(bankNo);
        dest.writeSerializable(chargeAgentFee);
        dest.writeSerializable(insuranceAgentFee);
        dest.writeSerializable(deliverFee);
        dest.writeValue(businessModel);
        dest.writeString(creater);
        dest.writeString(dispatchSmallAreaCode);
        dest.writeString(storageName);
        dest.writeString(storageCode);
        dest.writeString(compCode);
        // isBigGoods follows compCode in the parcel even though it is declared earlier among the
        // fields. The reader matches this order, so moving it on one side only would shift every
        // later value.
        dest.writeValue(isBigGoods);
        // This is the last value written, matching the last read in the Parcel constructor; new
        // fields go after it on both sides.
        dest.writeString(sendAddressCode);
    }
}
