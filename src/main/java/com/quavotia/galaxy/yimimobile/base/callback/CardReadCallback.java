package com.quavotia.galaxy.yimimobile.base.callback;

import com.card.reader.CardInfo;

/**
 * Outcome of reading an ID card with the com.card.reader device.
 */
public interface CardReadCallback {
    void onFail();

    void onSuccess(CardInfo cardInfo);
}
