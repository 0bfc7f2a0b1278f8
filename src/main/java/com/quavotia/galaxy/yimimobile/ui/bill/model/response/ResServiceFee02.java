package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 代收货款 服务费 02
 **/

public class ResServiceFee02 extends ResSalServiceFee {

}
