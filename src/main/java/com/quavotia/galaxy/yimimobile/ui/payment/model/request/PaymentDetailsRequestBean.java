/*
 * Collects the data sent when a waybill is signed for and paid: counts, signer details, sign
 * status and position, payment method and amount, and fields naming who created or changed the
 * record. It adds only private fields with getters and setters to ReqModel, so it runs no checks
 * between fields, such as counts adding up. Boxed fields stay null until set, while signStatus,
 * signMsgState and gatherAmount are primitives and read as 0 until set.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

/**
 * Nothing here overrides or calls anything inherited from ReqModel.
 */
public class PaymentDetailsRequestBean extends ReqModel {

    /**
     * 运单号
     */
    private Long waybillNo;
    /**
     * 签收数量
     */
    private Integer signQuantity;
    /**
     * 正常件数
     */
    private Integer normalQuantity;
    /**
     * 异常件数
     */
    private Integer abnormalQuantity;
    /**
     * 签收人姓名
     */
    private String signerName;
    /**
     * 签收人手机号
     */
    private String signerMobile;
    /**
     * 签收人身份证
     */
    private String signerIdentity;
    /**
     * 签收类型
     */
    private Integer signType;
    /**
     * 签收备注
     */
    private String signRemark;
    /**
     * 签收状态
     */
    private int signStatus;
    /**
     * 签收经度
     */
    private String signLongitude;
    /**
     * 签收纬度
     */
    private String signLatitude;
    /**
     * 支付方式
     */
    private Integer paymentTypeCode;
    /**
     * 收款金额
     */
    private double gatherAmount;

    /**
     * 录入类型
     */
    private Integer inputType;


    /**
     * Primitive int like signStatus, so it reads as 0 until set and cannot express an unset state.
     */
    private int signMsgState;
    private String creater;
    private String modifier;
    private String userIp;
    /**
     * deptCode and compCode have the same names and String type as in PaymentListBean, so values
     * copy across without conversion.
     */
    private String deptCode;
    private String compCode;


    public Integer getAbnormalQuantity() {
        return abnormalQuantity;
    }

    public String getCompCode() {
        return compCode;
    }

    public String getCreater() {
        return creater;
    }

    public String getDeptCode() {
        return deptCode;
    }

    /**
     * Primitive double, so an amount that was never set reads as 0.0 and cannot be told apart from
     * a real zero. DeliveryOperateDispatchDto holds its money as BigDecimal instead.
     */
    public double getGatherAmount() {
        return gatherAmount;
    }

    public Integer getInputType() {
        return inputType;
    }

    public String getModifier() {
        return modifier;
    }

    public Integer getNormalQuantity() {
        return normalQuantity;
    }

    /**
     * Integer here but int in PaymentListBean, so a value copied from the list bean always arrives
     * non-null. Reading a null from here into an int throws NullPointerException.
     */
    public Integer getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public String getSignLatitude() {
        return signLatitude;
    }

    public String getSignLongitude() {
        return signLongitude;
    }

    public int getSignMsgState() {
        return signMsgState;
    }

    /**
     * Same boxed type as signQuantity in PaymentListBean, so a null there passes through here
     * unchanged.
     */
    public Integer getSignQuantity() {
        return signQuantity;
    }

    public String getSignRemark() {
        return signRemark;
    }

    /**
     * A primitive int, unlike signType, so there is no null to guard against here; an unset status
     * is simply 0.
     */
    public int getSignStatus() {
        return signStatus;
    }

    public Integer getSignType() {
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

    public String getUserIp() {
        return userIp;
    }

    /**
     * Boxed Long, while PaymentListBean holds a long, so the copy autoboxes, e.g. 123L becomes
     * Long 123.
     */
    public Long getWaybillNo() {
        return waybillNo;
    }

    public void setAbnormalQuantity(Integer abnormalQuantity) {
        this.abnormalQuantity = abnormalQuantity;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setGatherAmount(double gatherAmount) {
        this.gatherAmount = gatherAmount;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setNormalQuantity(Integer normalQuantity) {
        this.normalQuantity = normalQuantity;
    }

    public void setPaymentTypeCode(Integer paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public void setSignLatitude(String signLatitude) {
        this.signLatitude = signLatitude;
    }

    public void setSignLongitude(String signLongitude) {
        this.signLongitude = signLongitude;
    }

    public void setSignMsgState(int signMsgState) {
        this.signMsgState = signMsgState;
    }

    public void setSignQuantity(Integer signQuantity) {
        this.signQuantity = signQuantity;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignType(Integer signType) {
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

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }
}
