/*
 * Holds the fields of one problem-bill report as a mutable bean: the caller fills it through
 * setters and reads it back through getters, with no validation, defaults or logic of its own.
 * Unset String fields stay null and unset int fields stay 0, so a partly filled bean still carries
 * those values.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.model.request;

public class ProblemBillRequestBean {
    private String abnormalCategory;//异常种类
    private String abnormalDetail;//发生异常说明
    private String abnormalType;//异常类型
    /**
     * An integer code whose allowed values are not checked here, so any int is accepted.
     */
    private int businessType;//业务类型
    private String carNo;//车牌号
    /**
     * A plain int: negative counts are stored as given, and an unset count reads as 0.
     */
    private int errorNum;//误差数量
    /**
     * A single String rather than a list, so the caller must combine several ids into it; the bean
     * neither splits nor joins them.
     */
    private String fileIds;
    /**
     * Held as an int flag, so an unset value reads 0, which cannot be told apart from an explicit
     * 0.
     */
    private int isAutoSubmitMistake;//是否提交错发异常
    private String packType;//异常货物包装方式
    /**
     * Receiver fields come in code and name pairs that the bean does not keep in step; setting one
     * leaves the other unchanged.
     */
    private String receiveCompCode;//接收网点或车调代码
    private String receiveCompName;//接收网点或车调名称
    private String receiveDepartCode;//处理部门代码
    private String receiveDepartName;//处理部门名称
    /**
     * Another int flag with the same 0 default as isAutoSubmitMistake.
     */
    private int replyIdentifier;//是否需要答复
    /**
     * Reporter fields also come in code and name pairs, each set independently.
     */
    private String reportCompCode;//上报的网点编码
    private String reportCompName;//上报的网点名称
    private String reportDepartCode;//上报人部门代码。
    private String reportDepartName;//上报人部门名称。
    private String reportEmpCode;//上报人工号。
    private String reportEmpName;//上报人姓名。
    private String source;//来源。
    /**
     * An int code with no checked range.
     */
    private int status;//状态。
    private String stowageNo;//配载单号
    private String waybillNo;//运单号

    public String getAbnormalCategory() {
        return abnormalCategory;
    }

    public void setAbnormalCategory(String abnormalCategory) {
        this.abnormalCategory = abnormalCategory;
    }

    public String getAbnormalDetail() {
        return abnormalDetail;
    }

    public void setAbnormalDetail(String abnormalDetail) {
        this.abnormalDetail = abnormalDetail;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public String getFileIds() {
        return fileIds;
    }

    /**
     * Stores the reference as given; passing null clears the ids.
     */
    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    /**
     * The getter keeps the field's is prefix, so property names derived from getters include it,
     * giving isAutoSubmitMistake.
     */
    public int getIsAutoSubmitMistake() {
        return isAutoSubmitMistake;
    }

    public void setIsAutoSubmitMistake(int isAutoSubmitMistake) {
        this.isAutoSubmitMistake = isAutoSubmitMistake;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getReceiveCompCode() {
        return receiveCompCode;
    }

    public void setReceiveCompCode(String receiveCompCode) {
        this.receiveCompCode = receiveCompCode;
    }

    public String getReceiveCompName() {
        return receiveCompName;
    }

    public void setReceiveCompName(String receiveCompName) {
        this.receiveCompName = receiveCompName;
    }

    public String getReceiveDepartCode() {
        return receiveDepartCode;
    }

    public void setReceiveDepartCode(String receiveDepartCode) {
        this.receiveDepartCode = receiveDepartCode;
    }

    public String getReceiveDepartName() {
        return receiveDepartName;
    }

    public void setReceiveDepartName(String receiveDepartName) {
        this.receiveDepartName = receiveDepartName;
    }

    /**
     * Returns 0 when never set.
     */
    public int getReplyIdentifier() {
        return replyIdentifier;
    }

    public void setReplyIdentifier(int replyIdentifier) {
        this.replyIdentifier = replyIdentifier;
    }

    public String getReportCompCode() {
        return reportCompCode;
    }

    public void setReportCompCode(String reportCompCode) {
        this.reportCompCode = reportCompCode;
    }

    public String getReportCompName() {
        return reportCompName;
    }

    public void setReportCompName(String reportCompName) {
        this.reportCompName = reportCompName;
    }

    public String getReportDepartCode() {
        return reportDepartCode;
    }

    public void setReportDepartCode(String reportDepartCode) {
        this.reportDepartCode = reportDepartCode;
    }

    public String getReportDepartName() {
        return reportDepartName;
    }

    public void setReportDepartName(String reportDepartName) {
        this.reportDepartName = reportDepartName;
    }

    public String getReportEmpCode() {
        return reportEmpCode;
    }

    public void setReportEmpCode(String reportEmpCode) {
        this.reportEmpCode = reportEmpCode;
    }

    public String getReportEmpName() {
        return reportEmpName;
    }

    public void setReportEmpName(String reportEmpName) {
        this.reportEmpName = reportEmpName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    /**
     * Returns null until setWaybillNo is called.
     */
    public String getWaybillNo() {
        return waybillNo;
    }

    /**
     * Accepts any string, including null or empty, without trimming.
     */
    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
