package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 大宗快件
 **/

public class ResServiceFee11 extends ResSalServiceFee {

}
