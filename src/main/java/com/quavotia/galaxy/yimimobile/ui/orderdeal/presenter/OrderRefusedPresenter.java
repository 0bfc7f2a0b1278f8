package com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderRefusedContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.response.ResDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Refusing an order (operType 11) or recording a failed pickup (operType 6): the reasons to pick
 * from, the last being "other", which needs a text.
 */
public class OrderRefusedPresenter extends BasePresenter<OrderRefusedContract.OrderRefusedPresenterContract> {

    static final String[] REFUSED_REASONS = {"超出服务范围", "货物不符合收寄要求", "无法联系寄件人", "运力不足", "其他"};
    static final String[] FAILURE_REASONS = {"寄件人不在", "寄件人取消寄件", "货物未备好", "地址错误", "其他"};

    public OrderRefusedPresenter() {
        model = new OrderRefusedModel();
    }

    public List<OrderAcceptRequest> getRefusedReasons() {
        return reasons(REFUSED_REASONS);
    }

    public List<OrderAcceptRequest> getFailureReasons() {
        return reasons(FAILURE_REASONS);
    }

    /** The reasons as list items, none selected (item type 0). */
    private static List<OrderAcceptRequest> reasons(String[] texts) {
        List<OrderAcceptRequest> list = new ArrayList<>();
        for (String text : texts) {
            OrderAcceptRequest item = new OrderAcceptRequest();
            item.setReason(text);
            item.setOperType(0);
            list.add(item);
        }
        return list;
    }

    class OrderRefusedModel implements OrderRefusedContract.OrderRefusedPresenterContract {

        @Override
        public void commitOrder(OrderAcceptRequest request, int orderType) {
            post(UrlConfig.ORDER_OPERATE, request, ResDataResponse.class, new Callback<ResDataResponse>() {
                @Override
                public void onSuccess(ResDataResponse response) {
                    ToastUtils.show("提交成功");
                    if (view != null) {
                        ((OrderRefusedContract.OrderRefusedViewContract) view).onCommitSuccess();
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        ((OrderRefusedContract.OrderRefusedViewContract) view).enableCommitButton();
                    }
                }
            });
        }
    }
}
