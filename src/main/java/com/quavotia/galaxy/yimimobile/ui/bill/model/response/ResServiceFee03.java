package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 限时限航班服务费
 **/

public class ResServiceFee03 extends ResSalServiceFee {

}
