package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

/**
 * 大宗揽货 df11
 **/

public class ResServiceFeeDf11 extends ResSalServiceFee {

}
