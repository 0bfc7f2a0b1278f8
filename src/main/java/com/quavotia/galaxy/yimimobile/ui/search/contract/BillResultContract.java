package com.quavotia.galaxy.yimimobile.ui.search.contract;

import com.quavotia.galaxy.yimimobile.ui.search.model.request.CancelApplyRequestBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.CouponResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

/**
 * One waybill's result screen: its details, its coupon and the application to cancel it.
 */
public interface BillResultContract {

    interface View2 {
        void onCouponLoaded(CouponResponseBean response);

        void onWayBillLoaded(WayBillDetailsResponseBean response);

        void hideLoading();

        /** The cancel application was recorded. */
        void markResultReady();
    }

    interface Model {
        void loadCoupon(Long waybillNo, String compCode);

        void applyCancel(CancelApplyRequestBean request);
    }
}
