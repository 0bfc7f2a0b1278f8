// Stand-in for the chinaums DHJT quick-pay SDK (a payment service, not rebuilt): outcome of a POS login.
package com.chinaums.commondhjt.model;

/** Outcome of DHJTManager.loginSZ. */
public interface ClientCallback {
    void onNetError();

    void fail(String result);

    void success(String result);
}
