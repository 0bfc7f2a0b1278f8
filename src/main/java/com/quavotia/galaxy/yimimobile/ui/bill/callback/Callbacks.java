package com.quavotia.galaxy.yimimobile.ui.bill.callback;

import com.quavotia.galaxy.yimimobile.ui.bill.model.Location;

/**
 * Callbacks of the bill screens' local lookups.
 */
public interface Callbacks {

    /** Receives the department, region and picker positions found for a destination. */
    interface LocationCallback {
        void onLocated(Location location);
    }
}
