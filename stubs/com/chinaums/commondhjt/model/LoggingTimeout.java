// Stand-in for the chinaums DHJT quick-pay SDK (a payment service, not rebuilt): POS session timeout hook.
package com.chinaums.commondhjt.model;

/** Told whether the POS session is still valid; outTime asks the app to log in again. */
public interface LoggingTimeout {
    void inTime();

    void outTime();
}
