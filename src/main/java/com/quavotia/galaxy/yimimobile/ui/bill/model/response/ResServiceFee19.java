package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 金额代收服务费19
 **/

public class ResServiceFee19 extends ResSalServiceFee {

}
