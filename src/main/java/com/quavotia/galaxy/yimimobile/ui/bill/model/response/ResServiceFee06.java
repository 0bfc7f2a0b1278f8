package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 上楼服务费
 **/

public class ResServiceFee06 extends ResSalServiceFee {

}
