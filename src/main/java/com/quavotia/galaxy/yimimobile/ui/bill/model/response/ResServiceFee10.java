package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 运费返款
 **/

public class ResServiceFee10 extends ResSalServiceFee {

}
