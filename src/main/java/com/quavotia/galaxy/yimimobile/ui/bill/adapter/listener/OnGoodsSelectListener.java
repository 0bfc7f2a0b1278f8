package com.quavotia.galaxy.yimimobile.ui.bill.adapter.listener;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;

/**
 * A goods entry picked from the goods name list, with its position there.
 */
public interface OnGoodsSelectListener {
    void onItemSelected(GoodsApplyBean goods, int position);
}
