package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The screen hosting the two bill tabs (BillActivity): what BasicFragment and ExtendFragment read
 * from each other through it.
 */
public interface BillHost {

    /** The fee items to total and save: the extend tab's, or the order's cached ones. */
    List<ExpandBean> getExpandList();

    void setExpandList(List<ExpandBean> expandList);

    /** The order's fee items cached by setExpandList; null until then. */
    List<ExpandBean> getModifiedData();

    /** Whether payment "回单付" may be chosen: signed receipt checked and the sender's receipt flag 2. */
    boolean getPaymentFlag();

    boolean getCollectionCheck();

    /** The basic tab saved the bill. */
    void notifyBillSaved();

    /** The bill as entered so far; fee queries read weight, volume, goods, customer and route from it. */
    BillBean getFeeContext();

    /** The chargeable weight, "" when no weight is entered. */
    String getWeight();

    String getVolume();

    String getFreight();

    String getGoodsName();

    String getGoodsCategory();

    String getPieces();

    /** The sender contact (JSON) last looked up or restored. */
    String getSenderInfo();

    String getPaymentType();

    /** The collection account holder used when the sender has no card on file: the sender name. */
    String getDefaultAccount();

    String getDeliveryType();

    String getDeliveryArea();

    String getDestination();

    String getDestinationCode();

    int getDestinationType();

    boolean isVolumeExempt();

    boolean isForwardingAvailable();

    /** 代填: the sender is entered for someone else, so no collection data is taken from the last sender. */
    boolean isWriteMessageChecked();

    /** Collection data is taken from the last sender (the sender is not entered for someone else). */
    boolean isCollectionPreset();

    /** The freight a coupon applies to; null while the freight is not priced by the server. */
    BigDecimal getCouponInfo();

    BigDecimal getSingleFee();

    BigDecimal getSmsFee();

    BigDecimal getDeliveryFee();

    DepartmentBean getSourceDepartment();

    DepartmentBean getTargetDepartment();

    ForwardZoneBean getForwardZone();
}
