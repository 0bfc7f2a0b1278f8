package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 替换包装服务费
 **/

public class ResServiceFee04 extends ResSalServiceFee {

}
