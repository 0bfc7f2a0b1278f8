package com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.AddSenderContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.response.ResDataResponse;

/**
 * Accepting an order with a pickup driver (operType 5).
 */
public class AddSenderPresenter extends BasePresenter<AddSenderContract.Presenter> {

    public AddSenderPresenter() {
        model = new AddSenderModel();
    }

    class AddSenderModel implements AddSenderContract.Presenter {

        @Override
        public void acceptOrder(OrderAcceptRequest request) {
            post(UrlConfig.ORDER_OPERATE, request, ResDataResponse.class, new Callback<ResDataResponse>() {
                @Override
                public void onSuccess(ResDataResponse response) {
                    ToastUtils.show("受理成功");
                    if (view != null) {
                        ((AddSenderContract.View2) view).onAcceptSuccess();
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        ((AddSenderContract.View2) view).enableAccept();
                    }
                }
            });
        }
    }
}
