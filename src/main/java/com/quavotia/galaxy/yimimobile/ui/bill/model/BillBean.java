/*
 * Maps one waybill record to the ORMLite table "bill", one column per annotated field, so a DAO
 * built on this class can create, query and update rows without hand-written SQL. Most text
 * columns are declared NOT NULL with an empty-string schema default, while the dispatch area,
 * storage, big-goods and waybill cost columns stay nullable. The database generates the id,
 * bill_no must be unique, and the creation timestamp is set when the object is built. Three fields
 * have no annotation and exist only in memory, and the pay-money getter is the only accessor that
 * substitutes a value for null.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;

/**
 * bill表
 */
@DatabaseTable(tableName = "bill")
public class BillBean {
    /**
     * ID
     */
    @DatabaseField(canBeNull = false, generatedId = true, columnName = "id")
    private int id;
    /**
     * 运单号
     */
    @DatabaseField(canBeNull = false, unique = true, columnName = "bill_no")
    private String billNo;
    /**
     * 快递正单号
     */
    @DatabaseField(canBeNull = false, columnName = "waybill_no", defaultValue = "")
    private String goodsNo;
    /**
     * 寄件人姓名
     */
    @DatabaseField(canBeNull = false, columnName = "sender_name", defaultValue = "")
    private String senderName;
    /**
     * 寄件人电话
     */
    @DatabaseField(canBeNull = false, columnName = "sender_phone", defaultValue = "")
    private String senderPhone;
    /**
     * 收件人姓名
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_name", defaultValue = "")
    private String recipientName;
    /**
     * 收件人电话
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_phone", defaultValue = "")
    private String recipientPhone;
    /**
     * 开单账号
     */
    @DatabaseField(canBeNull = false, columnName = "user_account", defaultValue = "")
    private String userCode;
    /**
     * 开单账号名称
     */
    @DatabaseField(columnName = "user_name", defaultValue = "")
    private String userName;
    /**
     * 所属公司编码
     */
    @DatabaseField(canBeNull = false, columnName = "company_code", defaultValue = "")
    private String companyCode;
    /**
     * 所属网点编码
     */
    @DatabaseField(canBeNull = false, columnName = "pathway_code", defaultValue = "")
    private String pathwayCode;
    /**
     * 所属网点名称
     */
    @DatabaseField(canBeNull = false, columnName = "pathway", defaultValue = "")
    private String pathway;
    /**
     * 收件省份名称
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_province_name", defaultValue = "")
    private String recipientProvinceName;
    /**
     * 收件省份代码
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_province_code", defaultValue = "")
    private String recipientProvinceCode;
    /**
     * 收件城市名称
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_city_name", defaultValue = "")
    private String recipientCityName;
    /**
     * 收件城市代码
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_city_code", defaultValue = "")
    private String recipientCityCode;
    /**
     * 收件区县名称
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_district_name", defaultValue = "")
    private String recipientDistrictName;
    /**
     * 收件区县代码
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_district_code", defaultValue = "")
    private String recipientDistrictCode;
    /**
     * 收件人地址
     */
    @DatabaseField(canBeNull = false, columnName = "recipient_address", defaultValue = "")
    private String recipientAddress;
    /**
     * 收件目的地名称/收件(end)
     */
    @DatabaseField(canBeNull = false, columnName = "destination_address", defaultValue = "")
    private String destinationAddress;
    /**
     * 收件目的地代码/收件(end)
     */
    @DatabaseField(canBeNull = false, columnName = "destination_address_code", defaultValue = "")
    private String destinationAddressCode;
    /**
     * 寄件人地址
     */
    @DatabaseField(canBeNull = false, columnName = "sender_address", defaultValue = "")
    private String senderAddress;
    /**
     * 寄件目的地名称/寄件(start)
     */
    @DatabaseField(canBeNull = false, columnName = "send_destination_address", defaultValue = "")
    private String sendDestinationAddress;
    /**
     * 寄件目的地代码/寄件(start)
     */
    @DatabaseField(canBeNull = false, columnName = "send_destination_address_code", defaultValue = "")
    private String sendDestinationAddressCode;
    /**
     * 货物计量单位
     */
    @DatabaseField(canBeNull = false, columnName = "freight_unit", defaultValue = "")
    private String freightUnit;
    /**
     * 货物编码
     */
    @DatabaseField(canBeNull = false, columnName = "goods_code", defaultValue = "")
    private String goodsCode;
    /**
     * 货物名称
     */
    @DatabaseField(canBeNull = false, columnName = "goods_name", defaultValue = "")
    private String goodsName;
    /**
     * 大区域名
     */
    @DatabaseField(columnName = "dispatch_big_area_name")
    private String dispatch_big_area_name;
    /**
     * 大区域代码
     */
    @DatabaseField(columnName = "dispatch_big_area_code")
    private String dispatch_big_area_code;
    /**
     * 小区域名
     */
    @DatabaseField(columnName = "dispatch_small_area_name")
    private String dispatch_small_area_name;
    /**
     * 小区域代码
     */
    @DatabaseField(columnName = "dispatch_small_area_code")
    private String dispatch_small_area_code;
    /**
     * 仓管员代码
     */
    @DatabaseField(columnName = "storage_code")
    private String storageCode;
    /**
     * 仓管员名称
     */
    @DatabaseField(columnName = "storage_name")
    private String storageName;

    /**
     * Set to the current epoch milliseconds when the object is constructed, so a new bill needs no
     * explicit timestamp. When ORMLite loads a row, it builds the object through the implicit
     * no-arg constructor and then overwrites this value with the stored one. The column is NOT
     * NULL and has no schema default.
     */
    @DatabaseField(canBeNull = false, columnName = "create_time")
    private long createTime = System.currentTimeMillis();//创建时间

    /**
     * 保存类型
     */
    @DatabaseField(columnName = "save_type")
    private int saveType;


    /**
     * 付款方式
     */
    @DatabaseField(canBeNull = false, columnName = "payment_type", defaultValue = "")
    private String paymentType;
    /**
     * 付款方式名称
     */
    @DatabaseField(canBeNull = false, columnName = "payment_name", defaultValue = "")
    private String paymentName;
    /**
     * 业务模式
     */
    @DatabaseField(columnName = "business_model")
    private int businessModel;
    /**
     * 业务类型
     */
    @DatabaseField(columnName = "business_type", defaultValue = "")
    private String businessType;
    /**
     * 服务方式
     */
    @DatabaseField(canBeNull = false, columnName = "service_mode", defaultValue = "")
    private String serviceMode;
    /**
     * 服务方式名称
     */
    @DatabaseField(columnName = "service_mode_name", defaultValue = "")
    private String serviceModeName;

    /**
     * 到达网点
     */
    @DatabaseField(columnName = "to_comp_code", defaultValue = "")
    private String toCompCode;
    /**
     * 路由Code
     */
    @DatabaseField(columnName = "route_code", defaultValue = "")
    private String routeCode;
    /**
     * 路由名称
     */
    @DatabaseField(columnName = "route_name", defaultValue = "")
    private String routeName;
    /**
     * 代收货款
     */
    @DatabaseField(columnName = "send_money", defaultValue = "")
    private String sendMoney;
    /**
     * 垫付款
     */
    @DatabaseField(columnName = "pay_money", defaultValue = "")
    private String payMoney;
    /**
     * 开单备注
     */
    @DatabaseField(columnName = "remark", defaultValue = "")
    private String remark;
    /**
     * 转发网点
     */
    @DatabaseField(columnName = "forward_code", defaultValue = "")
    private String forwardCode;
    /**
     * Like forward_code, this column is nullable with an empty-string schema default, and nothing
     * in this class keeps the two columns in step.
     */
    @DatabaseField(columnName = "forward_name", defaultValue = "")
    private String forwardName;
    /**
     * 客户代码
     */
    @DatabaseField(canBeNull = false, columnName = "member_no", defaultValue = "")
    private String memberNo;

    /**
     * 商品费用
     */
    @DatabaseField(columnName = "waybill_cost")
    private BigDecimal waybillCost;


    /**
     * 件数
     */
    @DatabaseField(canBeNull = false, columnName = "goods_count")
    private String goodsCount;
    /**
     * 订单号
     */
    @DatabaseField(columnName = "order_no", defaultValue = "")
    private String orderNo;
    /**
     * 商品类型
     */
    @DatabaseField(canBeNull = false, columnName = "product_type", defaultValue = "")
    private String productType;
    /**
     * 商品类型名称
     */
    @DatabaseField(canBeNull = false, columnName = "product_type_name", defaultValue = "")
    private String productTypeName;

    //是否大件货物，可为null
    @DatabaseField(columnName = "is_bigGoods")
    private Integer isBigGoods;
    //收件人证件号
    @DatabaseField(columnName = "consignee_id_card_number")
    private String consigneeIdCardNumber;
    /**
     * Has no annotation, so ORMLite neither creates nor fills a column for it. The value exists
     * only on the in-memory object and is null on any bean read back from the table.
     */
    private String consigneeAddressCode;

    /**
     * The weight is held as text, not a number, so any arithmetic must parse it first. An empty
     * string can be the stored value, since it is the declared column default.
     */
    @DatabaseField(columnName = "chargeable_weight", defaultValue = "")
    private String chargeableWeight;//计费重量

    /**
     * NOT NULL with no schema default, so the column definition gives no fallback for a bean
     * inserted without freight set. The same is true of the weight, volume, service charge, total
     * and last_costs columns below.
     */
    @DatabaseField(canBeNull = false, columnName = "freight")
    private String freight; //运费

    //取货证件号
    @DatabaseField(columnName = "id_card_number")
    private String idCardNumber;

    @DatabaseField(canBeNull = false, columnName = "goods_weight")
    private String goodsWeight;//重量
    /**
     * Volume is text with no unit or format enforced, so two bills may store the same amount in
     * different spellings.
     */
    @DatabaseField(canBeNull = false, columnName = "volume")
    private String volume;//体积
    @DatabaseField(canBeNull = false, columnName = "service_charge")
    private String serviceCharge; //服务费
    /**
     * Stored on its own. Nothing in this class computes it from freight and the service charge or
     * checks it against them as a sum.
     */
    @DatabaseField(canBeNull = false, columnName = "total_money")
    private String totalMoney;//合计金额
    @DatabaseField(canBeNull = false, columnName = "last_costs")
    private String lastCosts;


    /**
     * NOT NULL with an empty-string default, unlike the fee columns just above, which declare no
     * default.
     */
    @DatabaseField(canBeNull = false, columnName = "package_notes", defaultValue = "")
    private String packageNotes;//包装备注
    /**
     * Not persisted. Like settlementType below, it exists only in memory, so both values are lost
     * when a bill is reloaded from the database.
     */
    private String goodsType;
    /**
     * An unpersisted primitive int, so a reloaded bean reports 0 here whatever was set before it
     * was saved.
     */
    private int settlementType;


    /**
     * The bill number is the table's unique business key, alongside the generated id.
     */
    public String getBillNo() {
        return billNo;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getChargeableWeight() {
        return chargeableWeight;
    }

    /**
     * company_code is NOT NULL, so a bean read from the table holds at least the empty string
     * here.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public String getConsigneeAddressCode() {
        return consigneeAddressCode;
    }

    public String getConsigneeIdCardNumber() {
        return consigneeIdCardNumber;
    }

    /**
     * Milliseconds since the epoch, taken either from construction time or from the stored row.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getDestinationAddressCode() {
        return destinationAddressCode;
    }

    /**
     * The four dispatch area columns declare neither NOT NULL nor a default, so these getters can
     * return null for bills saved without them.
     */
    public String getDispatch_big_area_code() {
        return dispatch_big_area_code;
    }

    public String getDispatch_big_area_name() {
        return dispatch_big_area_name;
    }

    public String getDispatch_small_area_code() {
        return dispatch_small_area_code;
    }

    public String getDispatch_small_area_name() {
        return dispatch_small_area_name;
    }

    /**
     * Nullable column with an empty-string default, so both null and "" are possible results.
     */
    public String getForwardCode() {
        return forwardCode;
    }

    public String getForwardName() {
        return forwardName;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightUnit() {
        return freightUnit;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * The count is text in a NOT NULL column with no default, so callers must parse it before
     * doing any arithmetic.
     */
    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Reads the waybill_no column. The field and column names differ, so queries written against
     * column names must use waybill_no.
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * Zero on a bean that has not yet been created through the DAO. ORMLite writes the generated
     * key back into this field after the insert.
     */
    public int getId() {
        return id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    /**
     * The Integer can be null, and assigning the result to an int unboxes it, which throws
     * NullPointerException in that case.
     */
    public Integer getIsBigGoods() {
        return isBigGoods;
    }

    public String getLastCosts() {
        return lastCosts;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageNotes() {
        return packageNotes;
    }

    public String getPathway() {
        return pathway;
    }

    public String getPathwayCode() {
        return pathwayCode;
    }

    /**
     * The only getter with a fallback. A null payMoney, as on a freshly constructed bean, reads as
     * "0", while an empty string or any other text is returned unchanged. Callers can therefore
     * skip the null check, but "" still fails numeric parsing.
     */
    public String getPayMoney() {
        return payMoney != null ? payMoney : "0";
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * product_type is NOT NULL with an empty default, so a loaded bean returns "" rather than null
     * when no type was given.
     */
    public String getProductType() {
        return productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientCityCode() {
        return recipientCityCode;
    }

    public String getRecipientCityName() {
        return recipientCityName;
    }

    public String getRecipientDistrictCode() {
        return recipientDistrictCode;
    }

    public String getRecipientDistrictName() {
        return recipientDistrictName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRecipientProvinceCode() {
        return recipientProvinceCode;
    }

    public String getRecipientProvinceName() {
        return recipientProvinceName;
    }

    /**
     * Remark text is returned as stored, and the nullable column allows null.
     */
    public String getRemark() {
        return remark;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public String getRouteName() {
        return routeName;
    }

    /**
     * A primitive int, so an unset save type reads 0 and cannot be told apart from an explicit 0.
     */
    public int getSaveType() {
        return saveType;
    }

    public String getSendDestinationAddress() {
        return sendDestinationAddress;
    }

    public String getSendDestinationAddressCode() {
        return sendDestinationAddressCode;
    }

    /**
     * Returns the raw field, including null, with no fallback like the one in getPayMoney.
     */
    public String getSendMoney() {
        return sendMoney;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public String getServiceModeName() {
        return serviceModeName;
    }

    /**
     * In-memory only, so this reads 0 on any bean loaded from the table.
     */
    public int getSettlementType() {
        return settlementType;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public String getStorageName() {
        return storageName;
    }

    /**
     * Nullable column with an empty-string default, so callers should expect null or "".
     */
    public String getToCompCode() {
        return toCompCode;
    }

    /**
     * Returns the stored text only; the value is not recomputed from the individual charges.
     */
    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * user_name is left nullable, unlike user_account, so this can be null even when getUserCode
     * is not.
     */
    public String getUserName() {
        return userName;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Can return null, because the waybill_cost column is nullable and has no default. This is the
     * only money value held as a BigDecimal rather than text.
     */
    public BigDecimal getWaybillCost() {
        return waybillCost;
    }

    /**
     * The value must be unique across the table. Creating a second bean with an existing bill
     * number makes the insert fail with a SQLException from the unique constraint.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    /**
     * business_type is nullable, so null is stored as given.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChargeableWeight(String chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    /**
     * Must be non-null by the time the bean is written, because company_code is a NOT NULL column.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setConsigneeAddressCode(String consigneeAddressCode) {
        this.consigneeAddressCode = consigneeAddressCode;
    }

    public void setConsigneeIdCardNumber(String consigneeIdCardNumber) {
        this.consigneeIdCardNumber = consigneeIdCardNumber;
    }

    /**
     * Replaces the construction-time stamp. The value is taken as given, with no check against the
     * current clock.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDestinationAddressCode(String destinationAddressCode) {
        this.destinationAddressCode = destinationAddressCode;
    }

    public void setDispatch_big_area_code(String dispatch_big_area_code) {
        this.dispatch_big_area_code = dispatch_big_area_code;
    }

    public void setDispatch_big_area_name(String dispatch_big_area_name) {
        this.dispatch_big_area_name = dispatch_big_area_name;
    }

    public void setDispatch_small_area_code(String dispatch_small_area_code) {
        this.dispatch_small_area_code = dispatch_small_area_code;
    }

    public void setDispatch_small_area_name(String dispatch_small_area_name) {
        this.dispatch_small_area_name = dispatch_small_area_name;
    }

    public void setForwardCode(String forwardCode) {
        this.forwardCode = forwardCode;
    }

    public void setForwardName(String forwardName) {
        this.forwardName = forwardName;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightUnit(String freightUnit) {
        this.freightUnit = freightUnit;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * The count is kept as text, so "3" and "03" are stored as different values; nothing here
     * normalises them.
     */
    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The parameter name differs from the field, but the value goes into goodsNo and so into the
     * waybill_no column.
     */
    public void setGoodsNo(String goods_no) {
        this.goodsNo = goods_no;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * ORMLite uses this key to find the row for update and delete calls, so changing it on a
     * loaded bean points those calls at a different row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    /**
     * Accepts null, which the nullable is_bigGoods column allows.
     */
    public void setIsBigGoods(Integer isBigGoods) {
        this.isBigGoods = isBigGoods;
    }

    public void setLastCosts(String lastCosts) {
        this.lastCosts = lastCosts;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageNotes(String packageNotes) {
        this.packageNotes = packageNotes;
    }

    public void setPathway(String pathway) {
        this.pathway = pathway;
    }

    public void setPathwayCode(String pathwayCode) {
        this.pathwayCode = pathwayCode;
    }

    /**
     * Storing null here is hidden by getPayMoney, which reports "0", but the field itself keeps
     * null.
     */
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientCityCode(String recipientCityCode) {
        this.recipientCityCode = recipientCityCode;
    }

    public void setRecipientCityName(String recipientCityName) {
        this.recipientCityName = recipientCityName;
    }

    public void setRecipientDistrictCode(String recipientDistrictCode) {
        this.recipientDistrictCode = recipientDistrictCode;
    }

    public void setRecipientDistrictName(String recipientDistrictName) {
        this.recipientDistrictName = recipientDistrictName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setRecipientProvinceCode(String recipientProvinceCode) {
        this.recipientProvinceCode = recipientProvinceCode;
    }

    public void setRecipientProvinceName(String recipientProvinceName) {
        this.recipientProvinceName = recipientProvinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * No range check; any int is kept.
     */
    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setSendDestinationAddress(String sendDestinationAddress) {
        this.sendDestinationAddress = sendDestinationAddress;
    }

    public void setSendDestinationAddressCode(String sendDestinationAddressCode) {
        this.sendDestinationAddressCode = sendDestinationAddressCode;
    }

    public void setSendMoney(String sendMoney) {
        this.sendMoney = sendMoney;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setServiceModeName(String serviceModeName) {
        this.serviceModeName = serviceModeName;
    }

    /**
     * Not persisted, so the value lasts only as long as this object.
     */
    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * storage_code is nullable, so null is accepted and stored as given.
     */
    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setToCompCode(String toCompCode) {
        this.toCompCode = toCompCode;
    }

    /**
     * Accepts null, which the nullable waybill_cost column allows.
     */
    public void setWaybillCost(BigDecimal waybillCost) {
        this.waybillCost = waybillCost;
    }

    /**
     * Stored as given. It is not derived from freight or serviceCharge, nor checked against them.
     */
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * user_account is NOT NULL, so this must be set to a non-null value before the bean is
     * created.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Text is kept exactly as passed; no parsing or rounding happens here.
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }
}
