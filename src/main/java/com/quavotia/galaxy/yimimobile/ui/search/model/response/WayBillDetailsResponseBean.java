package com.quavotia.galaxy.yimimobile.ui.search.model.response;

/**
 * The server's answer to a waybill-details query: the waybill (with its fees) as the first entry of
 * data.waybillExtendList. The same answer as WaybillExtendResponseBean, under the name most screens use.
 */
public class WayBillDetailsResponseBean extends WaybillExtendResponseBean {
}
