package com.quavotia.galaxy.yimimobile.base.callback;

import com.speedata.libid2.IDInfor;

/**
 * Outcome of reading an ID card with the speedata module.
 */
public interface IdCardReadCallback {
    void onFail();

    void onSuccess(IDInfor idInfor);

    /** The read was given up before a card was found. */
    void onCancel();
}
