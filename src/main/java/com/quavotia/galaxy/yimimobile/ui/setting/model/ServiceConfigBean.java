package com.quavotia.galaxy.yimimobile.ui.setting.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 快递配置数据库对象
 */
@DatabaseTable(tableName = "expand_service_config")
public class ServiceConfigBean {

    /**
     * id自增长
     * */
    @DatabaseField(columnName = "id", canBeNull = false, generatedId = true)
    private int id;

    /**
     * 域名一
     * */
    @DatabaseField(columnName = "company_code", canBeNull = false)
    private String companyCode;

    /**
     * 用于区分是哪个用户的，分区用的
     * */
    @DatabaseField(columnName = "user_account", canBeNull = false)
    private String userCode;

    /**
     * 垫付
     * */
    @DatabaseField(columnName = "advances", canBeNull = false)
    private boolean advances = true;

    /**
     * 代收
     * */
    @DatabaseField(columnName = "collecting", canBeNull = false)
    private boolean collecting = true;

    /**
     * 送货费
     * */
    @DatabaseField(columnName = "delivery_fee", canBeNull = false)
    private boolean deliveryFee = true;

    /**
     * 装卸费
     * */
    @DatabaseField(columnName = "drop_in", canBeNull = false)
    private boolean dropIn = true;

    /**
     * 叉车
     * */
    @DatabaseField(columnName = "forklift_truck", canBeNull = false)
    private boolean forkliftTruck = true;

    /**
     * 中转费
     * */
    @DatabaseField(columnName = "handling_charge", canBeNull = false)
    private boolean handlingCharge = true;

    /**
     * 通知
     * */
    @DatabaseField(columnName = "notification", canBeNull = false)
    private boolean notification = true;

    /**
     * 包装费
     * */
    @DatabaseField(columnName = "packing", canBeNull = false)
    private boolean packing = true;

    /**
     * 返点
     * */
    @DatabaseField(columnName = "rebates", canBeNull = false)
    private boolean rebates = true;

    /**
     * 签单返回
     * */
    @DatabaseField(columnName = "signature", canBeNull = false)
    private boolean signature = true;

    /**
     * 发送短信
     * */
    @DatabaseField(columnName = "sms", canBeNull = false)
    private boolean sms = true;

    /**
     * 转厂费
     * */
    @DatabaseField(columnName = "transfer_charge", canBeNull = false)
    private boolean transferCharge = true;

    /**
     * 上楼费
     * */
    @DatabaseField(columnName = "upstairs", canBeNull = false)
    private boolean upstairs = true;

    /**
     * 回单
     * */
    @DatabaseField(columnName = "voucher", canBeNull = false)
    private boolean voucher = true;

    /**
     * 保价
     * */
    @DatabaseField(columnName = "worth", canBeNull = false)
    private boolean worth = true;

    /**
     * 创建时间
     * */
    @DatabaseField(columnName = "createTime", canBeNull = false)
    private long createTime = System.currentTimeMillis();

    /**
     * The company_code column is non-null in the table, so this must be set before the object is
     * saved; with the user code it scopes the row.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Milliseconds since the epoch from System.currentTimeMillis(); a new object carries the
     * moment it was built, while one read from the table carries the stored value.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Stays 0 on a new object until ORMLite inserts it and writes back the generated id; ORMLite's
     * update and delete by object use that id to find the row.
     */
    public int getId() {
        return id;
    }

    /**
     * Read from the user_account column, which is non-null in the table, so it must be set before
     * a save.
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * Each of the fifteen flag getters returns true for a new object, because every flag field is
     * initialised to true; only a setter call or a loaded row holding false changes that.
     */
    public boolean isAdvances() {
        return advances;
    }

    public boolean isCollecting() {
        return collecting;
    }

    public boolean isDeliveryFee() {
        return deliveryFee;
    }

    public boolean isDropIn() {
        return dropIn;
    }

    public boolean isForkliftTruck() {
        return forkliftTruck;
    }

    public boolean isHandlingCharge() {
        return handlingCharge;
    }

    public boolean isNotification() {
        return notification;
    }

    public boolean isPacking() {
        return packing;
    }

    public boolean isRebates() {
        return rebates;
    }

    public boolean isSignature() {
        return signature;
    }

    public boolean isSms() {
        return sms;
    }

    public boolean isTransferCharge() {
        return transferCharge;
    }

    public boolean isUpstairs() {
        return upstairs;
    }

    public boolean isVoucher() {
        return voucher;
    }

    public boolean isWorth() {
        return worth;
    }

    /**
     * Setters only assign the field; nothing reaches the table until the object is passed to an
     * ORMLite create or update.
     */
    public void setAdvances(boolean advances) {
        this.advances = advances;
    }

    public void setCollecting(boolean collecting) {
        this.collecting = collecting;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Replacing the construction-time default here also changes what is stored in createTime on
     * the next save.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryFee(boolean deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDropIn(boolean dropIn) {
        this.dropIn = dropIn;
    }

    public void setForkliftTruck(boolean forkliftTruck) {
        this.forkliftTruck = forkliftTruck;
    }

    public void setHandlingCharge(boolean handlingCharge) {
        this.handlingCharge = handlingCharge;
    }

    /**
     * Setting this by hand points a later ORMLite update or delete at the row with that id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setPacking(boolean packing) {
        this.packing = packing;
    }

    public void setRebates(boolean rebates) {
        this.rebates = rebates;
    }

    public void setSignature(boolean signature) {
        this.signature = signature;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setTransferCharge(boolean transferCharge) {
        this.transferCharge = transferCharge;
    }

    public void setUpstairs(boolean upstairs) {
        this.upstairs = upstairs;
    }

    /**
     * Must not be left null before saving, since user_account is a non-null column.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

    public void setWorth(boolean worth) {
        this.worth = worth;
    }
}
