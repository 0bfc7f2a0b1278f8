package com.quavotia.galaxy.yimimobile.ui.payment.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.util.List;

/**
 * The signed waybills of the user: data.deliveryDispatchAppList.
 */
public class ReceivedListResponseBean extends ResModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<PaymentListBean> deliveryDispatchAppList;

        public List<PaymentListBean> getDeliveryDispatchAppList() {
            return deliveryDispatchAppList;
        }

        public void setDeliveryDispatchAppList(List<PaymentListBean> deliveryDispatchAppList) {
            this.deliveryDispatchAppList = deliveryDispatchAppList;
        }
    }
}
