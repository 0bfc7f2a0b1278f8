package com.quavotia.galaxy.yimimobile.ui.search.contract;

import android.content.Context;

/**
 * One route event's actions: calling its operator or its department.
 */
public interface LogisticContract {

    interface DetailsView {
        /** Asks to call the number; null or empty tells the user there is none. */
        void callPhone(String phone);

        String getHint();

        Context getContext();
    }
}
