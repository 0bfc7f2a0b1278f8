/*
 * Holds one waybill's load-scan detail under a stowage number, with its child waybills in
 * childList, and sorts it into a multi-type list by comparing scanned children against expected
 * pieces. getScanCount counts the children whose flag is 1. getDifference subtracts an expected
 * count from that: 1 for a big ticket, otherwise srcPiecesNum when operTypeCode is 1 and piecesNum
 * when it is not. getItemType maps the result to a type from 0 to 3, and compareTo orders entries
 * by that type. The numeric getters replace a null field with zero on first read, which writes
 * that zero back into the object.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 根据配载单查询配载扫描运单详情
 */
public class QueryLoadScan implements MultiItemEntity, Serializable, Comparable<Object> {

    private String stowageNo;
    /**
     * Because the field is transient, Java serialization skips it, so a deserialized copy has null
     * here rather than "".
     */
    private transient String remark = "";
    private String carNo;
    private Integer billType;
    private String areaCode;
    private String packageNo;
    private String waybillRoute;
    private BigDecimal volume;
    private BigDecimal chargedWeight;
    private BigDecimal weight;
    private Integer piecesNum;
    private String waybillNo;
    private List<QueryLoadScanChild> childList;

    /**
     * When true, the expected count becomes 1 whatever the piece fields hold.
     */
    private boolean isBigTicket = false;
    /**
     * Defaults to 1, so srcPiecesNum is the expected count unless a caller sets another code.
     */
    private int operTypeCode = 1;
    private Integer srcPiecesNum;

    public QueryLoadScan() {
    }

    /**
     * The constructor leaves childList, isBigTicket and operTypeCode at their defaults, so a new
     * entry has a scan count of 0 and item type 1. Passing a null remark overrides the "" default.
     */
    public QueryLoadScan(String stowageNo, String remark, String carNo, Integer billType, String areaCode, String packageNo, String waybillRoute, BigDecimal volume, BigDecimal chargedWeight, BigDecimal weight, Integer piecesNum, Integer srcPiecesNum, String waybillNo) {
        this.stowageNo = stowageNo;
        this.remark = remark;
        this.carNo = carNo;
        this.billType = billType;
        this.areaCode = areaCode;
        this.packageNo = packageNo;
        this.waybillRoute = waybillRoute;
        this.volume = volume;
        this.chargedWeight = chargedWeight;
        this.weight = weight;
        this.piecesNum = piecesNum;
        this.srcPiecesNum = srcPiecesNum;
        this.waybillNo = waybillNo;
    }

    @Override
    public int compareTo(Object o) {
        // The difference of two item types in the range 0–3 cannot overflow, so an ascending sort
        // runs: short (0), none scanned (1), over (2), matched (3). The argument is cast, so it
        // must be a QueryLoadScan.
        return this.getItemType() - ((QueryLoadScan)o).getItemType();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Integer getBillType() {
        // A null is stored as 0 and returned, so after the first read this getter never yields
        // null.
        if (billType == null) {
            billType = 0;
        }
        return billType;
    }

    public String getCarNo() {
        return carNo;
    }

    public BigDecimal getChargedWeight() {
        if (chargedWeight == null) {
            chargedWeight = BigDecimal.ZERO;
        }
        return chargedWeight;
    }

    public List<QueryLoadScanChild> getChildList() {
        return childList;
    }

    /**
     * 已扫描件数与应扫件数之差，大票按 1 件计
     */
    public int getDifference(){
        int scanCount = getScanCount();
        // Example: operTypeCode 1, srcPiecesNum 5 and 3 flagged children give -2. The same entry
        // as a big ticket gives 2.
        if(operTypeCode == 1){
            return isBigTicket ? scanCount - 1 : scanCount - getSrcPiecesNum();
        }else {
            return isBigTicket ? scanCount - 1 : scanCount - getPiecesNum();
        }
    }

    @Override
    public int getItemType() {
        int difference = getDifference();
        // A zero scan count is checked first, so it wins over the difference. For example, a big
        // ticket with no scans has a difference of -1 but is type 1, not 0. A difference of
        // exactly 0 gives type 3.
        return getScanCount() == 0
                ? 1 : difference < 0
                ? 0 : difference > 0
                ? 2 : 3;
    }

    public int getOperTypeCode() {
        return operTypeCode;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public Integer getPiecesNum() {
        if (piecesNum == null) {
            piecesNum = 0;
        }
        return piecesNum;
    }

    public String getRemark() {
        return remark;
    }

    public int getScanCount() {
        int scanCount = 0;
        // A null or empty list counts as no scans.
        if (childList == null || childList.size() == 0) {
            return scanCount;
        }
        for (QueryLoadScanChild queryLoadScanChild : childList) {
            // getFlag turns a null flag into 0, so only children flagged exactly 1 are counted.
            if (queryLoadScanChild.getFlag() == 1) {
                scanCount++;
            }
        }
        return scanCount;
    }

    public Integer getSrcPiecesNum() {
        if (srcPiecesNum == null) {
            srcPiecesNum = 0;
        }
        return srcPiecesNum;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public BigDecimal getVolume() {
        if (volume == null) {
            volume = BigDecimal.ZERO;
        }
        return volume;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getWaybillRoute() {
        return waybillRoute;
    }

    public BigDecimal getWeight() {
        if (weight == null) {
            weight = BigDecimal.ZERO;
        }
        return weight;
    }

    public boolean isBigTicket() {
        return isBigTicket;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBigTicket(boolean bigTicket) {
        isBigTicket = bigTicket;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setChargedWeight(BigDecimal chargedWeight) {
        this.chargedWeight = chargedWeight;
    }

    public void setChildList(List<QueryLoadScanChild> childList) {
        this.childList = childList;
    }

    public void setOperTypeCode(int operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPiecesNum(Integer piecesNum) {
        this.piecesNum = piecesNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSrcPiecesNum(Integer srcPiecesNum) {
        this.srcPiecesNum = srcPiecesNum;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillRoute(String waybillRoute) {
        this.waybillRoute = waybillRoute;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
