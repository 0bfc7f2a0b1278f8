// Stand-in for the chinaums DHJT quick-pay SDK (a payment service, not rebuilt): outcome of a payment.
package com.chinaums.commondhjt.model;

import android.os.Bundle;

/** Outcome of a payment started with DHJTManager.payInQuick. */
public interface DHJTCallBack {
    void onNetError();

    void onFail(String result);

    void onSuccess(Bundle result);

    void queryFail(String result);

    void querySuccess(String result);
}
