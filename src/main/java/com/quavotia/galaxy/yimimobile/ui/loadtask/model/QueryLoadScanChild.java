/*
 * One child waybill of a load-scan entry. It holds the child number, a flag that QueryLoadScan
 * counts as scanned when it equals 1, and selection and image-display booleans. Children sort by a
 * three-digit sequence taken from their number.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model;

import java.io.Serializable;

public class QueryLoadScanChild implements Serializable, Comparable<Object>  {

    private String childWaybillNo;
    private Integer flag;

    /**
     * These two have package-private access, so other classes in this package can set them without
     * the setters.
     */
    boolean checkBoolean;   //选中状态
    boolean showImage;  //是否显示图片

    public String getChildWaybillNo() {
        return childWaybillNo;
    }

    public Integer getFlag() {
        // A null flag is stored as 0, so the child counts as unscanned.
        if (flag == null) {
            flag = 0;
        }
        return flag;
    }

    public boolean isCheckBoolean() {
        return checkBoolean;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setCheckBoolean(boolean checkBoolean) {
        this.checkBoolean = checkBoolean;
    }

    public void setChildWaybillNo(String childWaybillNo) {
        this.childWaybillNo = childWaybillNo;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    /**
     * 按分单号第 13 至 15 位的序号排序
     */
    @Override
    public int compareTo(Object o) {
        QueryLoadScanChild scanChild = (QueryLoadScanChild)o;
        // Characters 12–14 must be digits, so each number needs at least 15 characters. Otherwise
        // substring or parseInt throws. Example: sequences "003" and "001" give 3 - 1 = 2, so the
        // first sorts after the second.
        return Integer.parseInt(this.getChildWaybillNo().substring(12,15)) - Integer.parseInt(scanChild.getChildWaybillNo().substring(12,15));
    }
}
