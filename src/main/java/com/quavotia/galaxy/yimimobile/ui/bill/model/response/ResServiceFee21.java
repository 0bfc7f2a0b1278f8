package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 代收返款21
 **/

public class ResServiceFee21 extends ResSalServiceFee {

}
