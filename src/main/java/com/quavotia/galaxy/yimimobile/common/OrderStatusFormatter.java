package com.quavotia.galaxy.yimimobile.common;

/**
 * The text of an order status code.
 */
public class OrderStatusFormatter {

    /**
     * 2 picked up (to be billed), 3 billed, 4 awaiting acceptance, 5 accepted (awaiting pickup),
     * 6 pickup failed, 7 cancelled, 11 refused; any other code gives "".
     */
    public static String format(int status) {
        switch (status) {
            case 1:
                return "待分配";
            case 2:
                return "揽收成功";
            case 3:
                return "已开单";
            case 4:
                return "待受理";
            case 5:
                return "待揽收";
            case 6:
                return "揽收失败";
            case 7:
                return "已取消";
            case 11:
                return "已拒绝";
            default:
                return "";
        }
    }
}
