/*
 * Request model for an action on one or more orders: it carries the order numbers, an operation
 * type, and optional failure or return reasons, driver and vehicle details, a pickup time and a
 * flag for texting the driver. Because it implements MultiItemEntity and getItemType returns
 * operType, a multi-type list adapter can choose a row layout from the operation type.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavotia.galaxy.net.model.ReqModel;

public class OrderAcceptRequest extends ReqModel implements MultiItemEntity {
    private Long[] orderNoArray;     //订单/单号到达待提货列表
    /**
     * Stored as a primitive int but exposed through an Integer getter and setter, so
     * setOperType(null) throws a NullPointerException when it unboxes.
     */
    private int operType;     //操作类型
    private String acceptFailureReason;      //接单失败原因
    private String reason;      //退回原因
    private String driverName;      //司机姓名
    private String driverPhone;      //司机电话
    private String carNumber;       //车牌号码
    private String claimGoodsTime;      //提货时间
    /**
     * Defaults to false until setSendMassage is called.
     */
    private boolean  sendMassage; //是否发送短信给司机


    public String getAcceptFailureReason() {
        return acceptFailureReason;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getClaimGoodsTime() {
        return claimGoodsTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Returns the operation type as the adapter's view type, so requests with the same operType
     * share a row layout.
     */
    @Override
    public int getItemType() {
        return operType;
    }

    public Integer getOperType() {
        return operType;
    }

    public Long[] getOrderNoArray() {
        return orderNoArray;
    }

    public String getReason() {
        return reason;
    }

    /**
     * getSendMassage and isSendMassage both read the same flag.
     */
    public boolean getSendMassage(){ return sendMassage; }

    public boolean isSendMassage() { return sendMassage; }

    public void setAcceptFailureReason(String acceptFailureReason) {
        this.acceptFailureReason = acceptFailureReason;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setClaimGoodsTime(String claimGoodsTime) {
        this.claimGoodsTime = claimGoodsTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public void setOrderNoArray(Long[] orderNoArray) {
        this.orderNoArray = orderNoArray;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSendMassage(boolean sendMassage) {
        this.sendMassage = sendMassage;
    }
}
