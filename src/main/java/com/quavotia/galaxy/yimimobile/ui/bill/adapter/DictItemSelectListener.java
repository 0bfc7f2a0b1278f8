package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

/**
 * A dictionary value picked from a list, with its position there.
 */
public interface DictItemSelectListener {
    void onItemSelected(DictionaryValue value, int position);
}
