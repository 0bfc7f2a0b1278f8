package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 上门费
 **/

public class ResServiceFee09 extends ResSalServiceFee {

}
