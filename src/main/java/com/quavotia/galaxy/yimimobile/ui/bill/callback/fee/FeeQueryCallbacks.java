package com.quavotia.galaxy.yimimobile.ui.bill.callback.fee;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.bill.model.FeeEntity;

import java.math.BigDecimal;

/**
 * Callbacks of the bill fee and dictionary queries.
 */
public interface FeeQueryCallbacks {

    /** A computed fee. */
    interface DecimalCallback {
        void onFeeCalculated(BigDecimal fee);
    }

    /** A fee looked up for the bill being entered. */
    interface FeeCallback {
        void onResult(BigDecimal fee);
    }

    /** A fee together with the type it was computed for. */
    interface FeeEntityCallback {
        void onFeeEntity(FeeEntity fee);
    }

    /** A failed query, with the server's or the app's message. */
    interface ErrorCallback {
        void onError(String message);
    }

    /** The default entry of a dictionary. */
    interface DictionaryCallback {
        void onDictionaryLoaded(DictionaryValue value);
    }
}
