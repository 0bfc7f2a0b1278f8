// Stand-in for the chinaums DHJT quick-pay SDK (a payment service, not rebuilt): every payment answers
// unpaid unless a test's own call to setPaid says otherwise; the last order asked for is kept.
package com.chinaums.commondhjt.service;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.chinaums.commondhjt.model.ClientCallback;
import com.chinaums.commondhjt.model.DHJTCallBack;
import com.chinaums.commondhjt.model.LoggingTimeout;

/** The quick-pay service: no payment is ever collected here. */
public class DHJTManager {

    private static final DHJTManager INSTANCE = new DHJTManager();

    private boolean paid;
    private String lastOrderNo;
    private String lastAmount;

    public static DHJTManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LoggingTimeout timeout) {
        timeout.inTime();
    }

    /** Answers onFail("未支付") unless setPaid(true) was called; then onSuccess with the order and amount. */
    public void payInQuick(int payType, String orderNo, String amount, DHJTCallBack callBack) {
        lastOrderNo = orderNo;
        lastAmount = amount;
        if (!paid) {
            callBack.onFail("未支付");
            return;
        }
        Bundle result = new Bundle();
        result.putString("orderNo", orderNo);
        result.putString("amount", amount);
        callBack.onSuccess(result);
    }

    public void loginSZ(ContentValues values, ClientCallback callback) {
        callback.fail("stand-in: no POS login");
    }

    /** For tests only: makes later payments succeed (true) or stay unpaid (false, the default). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getLastOrderNo() {
        return lastOrderNo;
    }

    public String getLastAmount() {
        return lastAmount;
    }
}
