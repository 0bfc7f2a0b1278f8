package com.quavotia.galaxy.yimimobile.ui.payment.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentDetailsContract;
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.DeliveryOperateDispatchDto;

/**
 * Collections detail: signs the waybill with the chosen payment type.
 */
public class PaymentDetailsPresenter extends BasePresenter<Object> {

    public void submit(DeliveryOperateDispatchDto dto) {
        post(UrlConfig.SIGN_DISPATCH, dto, ResModel.class, new Callback<ResModel>() {
            @Override
            public void onSuccess(ResModel response) {
                ToastUtils.show("签收成功");
                if (view != null) {
                    ((PaymentDetailsContract.PaymentView) view).finishWithResult();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                if (view != null) {
                    ((PaymentDetailsContract.PaymentView) view).hideKeyboard();
                }
            }
        });
    }
}
