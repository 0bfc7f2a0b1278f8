/*
 * Pairs a child waybill number with a checked flag, which starts false, so a list of child numbers
 * can track which are selected.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model;

public class TaskChildWayBillBean {
    /**
     * Package-private, so same-package code can read or set it without the accessors.
     */
    String ChildNo;
    boolean checkBoolean;

    public String getChildNo() {
        return ChildNo;
    }

    public boolean isCheckBoolean() {
        return checkBoolean;
    }

    public void setCheckBoolean(boolean checkBoolean) {
        this.checkBoolean = checkBoolean;
    }

    public void setChildNo(String childNo) {
        ChildNo = childNo;
    }
}
