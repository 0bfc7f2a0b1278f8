/*
 * Holds the freight-fee query response: the inherited ResModel part plus one data object carrying
 * the fee and the pricing rule it came from. DataBean groups the charging mode, the first-weight
 * and first-volume prices, one continuation tier each for weight and volume, the origin and
 * destination zone codes, and audit fields. No method computes a fee or checks a value. Each field
 * has a plain getter and setter, so values come back exactly as they were set.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * 运费查询 响应参数
 */
public class ResForwardFeeApi extends ResModel {

    /**
     * The payload object is null until setData is called, so callers reading through getData()
     * must handle a response that carried no data.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference, not a copy, so changes made through it show up in
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, including null, and does no validation of the nested values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built on its own without an enclosing ResForwardFeeApi. It
     * has only the implicit no-argument constructor and no logic. Its numeric fields stay 0 and
     * its String fields stay null until set.
     */
    public static class DataBean {
        /**
         * 当前计费机制是否加锁 1=加锁
         */
        private int calcLock;
        /**
         * 计费机制(1=重体积计费 2=按重量计费 3=按体积计费)
         */
        private int calcMode;
        /**
         * 所属企业编码
         */
        private String compCode;
        /**
         * 创建人
         */
        private String creater;
        /**
         * 创建时间
         */
        private String createrTime;
        /**
         * 是否优惠客户(0=否 1=是)
         */
        private int customIdentifier;
        /**
         * 目的地部门编码
         */
        private String destZoneCode;
        /**
         * 是否执行小件卡板优惠(0=否 1=是)
         */
        private int enterpriseSwitch;
        /**
         * 首体积
         */
        private double firstVolume;
        /**
         * 首体积价格
         */
        private double firstVolumeFee;
        /**
         * 首重
         */
        private double firstWeight;
        /**
         * 首重价格
         */
        private double firstWeightFee;
        /**
         * 运输费用
         */
        private double forwardFee;
        /**
         * 运费小数位配置(0=个位 1=一位小数)
         */
        private int forwardFeeIntegerValue;
        /**
         * 区域编码（始发地）
         */
        private String forwardZoneCode;
        /**
         * 始发id(始发网点)
         */
        private String forwardZoneId;
        /**
         * 区域名称（始发地）
         */
        private String forwardZoneName;
        /**
         * 删除标记(0=否 1=是)
         */
        private int isDelete;
        /**
         * Kept as a String like the other time fields here; the bean does not parse it or check
         * its format.
         */
        private String latestTime;
        /**
         * 修改人
         */
        private String modifier;
        /**
         * 修改时间
         */
        private String modifierTime;
        /**
         * 第一级续重体积费用
         */
        private double nextVolumeFee1;
        /**
         * 第一级续重体积范围
         */
        private double nextVolumeRange1;
        /**
         * 第一级续重费用
         */
        private double nextWeightFee1;
        /**
         * 第一级续重范围
         */
        private double nextWeightRange1;
        /**
         * An int that holds 0 until set; the bean gives it no meaning or range.
         */
        private int outsideTheEnterprise;
        /**
         * Stored and returned unchanged; nothing in this class increments or compares it.
         */
        private int recordVersion;
        /**
         * 是否有体积阶梯价(0=否 1=是)
         */
        private int volumeConfigure;
        /**
         * 精确重量的小数位数
         */
        private int weightValue;
        /**
         * 是否有续重阶梯价(0=否 1=是)
         */
        private int weigthConfigure;

        /**
         * Returns the raw int with no interpretation; the default 0 and any value outside the
         * documented ones reach callers as they are.
         */
        public int getCalcLock() {
            return calcLock;
        }

        public void setCalcLock(int calcLock) {
            this.calcLock = calcLock;
        }

        /**
         * calcMode is returned as a bare int rather than an enum, so a value outside 1 to 3
         * reaches callers unchanged.
         */
        public int getCalcMode() {
            return calcMode;
        }

        /**
         * Accepts any int; the 1 to 3 set named in the field comment is not enforced.
         */
        public void setCalcMode(int calcMode) {
            this.calcMode = calcMode;
        }

        public String getCompCode() {
            return compCode;
        }

        public void setCompCode(String compCode) {
            this.compCode = compCode;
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

        public int getCustomIdentifier() {
            return customIdentifier;
        }

        public void setCustomIdentifier(int customIdentifier) {
            this.customIdentifier = customIdentifier;
        }

        public String getDestZoneCode() {
            return destZoneCode;
        }

        public void setDestZoneCode(String destZoneCode) {
            this.destZoneCode = destZoneCode;
        }

        public int getEnterpriseSwitch() {
            return enterpriseSwitch;
        }

        public void setEnterpriseSwitch(int enterpriseSwitch) {
            this.enterpriseSwitch = enterpriseSwitch;
        }

        /**
         * Returns the stored double; the matching price comes from getFirstVolumeFee, and the bean
         * does not link the two.
         */
        public double getFirstVolume() {
            return firstVolume;
        }

        public void setFirstVolume(double firstVolume) {
            this.firstVolume = firstVolume;
        }

        public double getFirstVolumeFee() {
            return firstVolumeFee;
        }

        public void setFirstVolumeFee(double firstVolumeFee) {
            this.firstVolumeFee = firstVolumeFee;
        }

        public double getFirstWeight() {
            return firstWeight;
        }

        public void setFirstWeight(double firstWeight) {
            this.firstWeight = firstWeight;
        }

        public double getFirstWeightFee() {
            return firstWeightFee;
        }

        public void setFirstWeightFee(double firstWeightFee) {
            this.firstWeightFee = firstWeightFee;
        }

        /**
         * forwardFee is the only total in this bean; it is returned exactly as set, with no
         * rounding.
         */
        public double getForwardFee() {
            return forwardFee;
        }

        public void setForwardFee(double forwardFee) {
            this.forwardFee = forwardFee;
        }

        /**
         * The getter only returns the setting; this class never uses it to round forwardFee.
         */
        public int getForwardFeeIntegerValue() {
            return forwardFeeIntegerValue;
        }

        public void setForwardFeeIntegerValue(int forwardFeeIntegerValue) {
            this.forwardFeeIntegerValue = forwardFeeIntegerValue;
        }

        public String getForwardZoneCode() {
            return forwardZoneCode;
        }

        public void setForwardZoneCode(String forwardZoneCode) {
            this.forwardZoneCode = forwardZoneCode;
        }

        public String getForwardZoneId() {
            return forwardZoneId;
        }

        public void setForwardZoneId(String forwardZoneId) {
            this.forwardZoneId = forwardZoneId;
        }

        public String getForwardZoneName() {
            return forwardZoneName;
        }

        public void setForwardZoneName(String forwardZoneName) {
            this.forwardZoneName = forwardZoneName;
        }

        /**
         * A record whose isDelete is set is still returned here, because the bean does no
         * filtering.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getModifierTime() {
            return modifierTime;
        }

        public void setModifierTime(String modifierTime) {
            this.modifierTime = modifierTime;
        }

        /**
         * Volume and weight each have a single continuation tier, held as a range and fee pair
         * with the suffix 1; there are no fields for further tiers.
         */
        public double getNextVolumeFee1() {
            return nextVolumeFee1;
        }

        public void setNextVolumeFee1(double nextVolumeFee1) {
            this.nextVolumeFee1 = nextVolumeFee1;
        }

        public double getNextVolumeRange1() {
            return nextVolumeRange1;
        }

        public void setNextVolumeRange1(double nextVolumeRange1) {
            this.nextVolumeRange1 = nextVolumeRange1;
        }

        public double getNextWeightFee1() {
            return nextWeightFee1;
        }

        public void setNextWeightFee1(double nextWeightFee1) {
            this.nextWeightFee1 = nextWeightFee1;
        }

        public double getNextWeightRange1() {
            return nextWeightRange1;
        }

        public void setNextWeightRange1(double nextWeightRange1) {
            this.nextWeightRange1 = nextWeightRange1;
        }

        public int getOutsideTheEnterprise() {
            return outsideTheEnterprise;
        }

        public void setOutsideTheEnterprise(int outsideTheEnterprise) {
            this.outsideTheEnterprise = outsideTheEnterprise;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }

        /**
         * volumeConfigure and weigthConfigure hold 0 until set, which is the documented value for
         * no tiered price.
         */
        public int getVolumeConfigure() {
            return volumeConfigure;
        }

        public void setVolumeConfigure(int volumeConfigure) {
            this.volumeConfigure = volumeConfigure;
        }

        /**
         * weightValue is a count of decimal places, not a weight; the bean does not use it to
         * round firstWeight or nextWeightRange1.
         */
        public int getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(int weightValue) {
            this.weightValue = weightValue;
        }

        public int getWeigthConfigure() {
            return weigthConfigure;
        }

        public void setWeigthConfigure(int weigthConfigure) {
            this.weigthConfigure = weigthConfigure;
        }
    }
}
