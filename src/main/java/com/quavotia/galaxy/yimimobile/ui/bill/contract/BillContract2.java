package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The value-added tab of the order bill screen (ExtendFragment): its sections' fees, the coupon
 * and the dictionaries behind its pickers. Each fee is asked of the server for the bill given as
 * feeContext.
 */
public interface BillContract2 {

    interface BillCouponListener {
        void onCouponLoaded(ResCoupon.CouponBean coupon);
    }

    /** The members named as in BillContract3.BillModel are the new-bill model's own or answer this tab. */
    interface Model {
        ServiceConfigBean queryServiceConfig(String userAccount, String compCode);

        /** Remembers where the bill goes; the fee queries that follow are asked for this route. */
        void queryDepartment(String destination, String deptCode, String destinationCode, int destinationType);

        List<DictionaryValue> getDictValues(String dictType, String compCode);

        DictionaryValue getDictionaryValue(String dictKey, String dictType);

        void queryDefaultDictionary(FeeQueryCallbacks.DictionaryCallback callback, String dictType, String compCode);

        void queryCoupon(String code, String compCode);

        /** 1 when the bill's company is the user's own, 2 otherwise (forwarding fee rules differ). */
        int getServiceType();

        void calculateCollectionFee(String amount, String failureTime, FeeQueryCallbacks.DecimalCallback callback, FeeQueryCallbacks.ErrorCallback errorCallback, BillBean feeContext);

        void calculateInsuredFee(String declaredValue, String goodsType, FeeQueryCallbacks.FeeEntityCallback callback, FeeQueryCallbacks.ErrorCallback errorCallback, BillBean feeContext, BigDecimal weight);

        void calculateSignedReceiptFee(String signBackType, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateForwardingFee(ForwardZoneBean forwardZone, String goodsCategory, FeeQueryCallbacks.DecimalCallback callback, String volume, String pieces, boolean volumeExempt, String freight);

        void calculateDeliveryFee(String weight, String volume, String deliveryArea, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateMatShippingFee(String freight, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateRebateFee(String freight, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateNotificationFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateSingleFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);

        void calculateSmsFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext);
    }
}
