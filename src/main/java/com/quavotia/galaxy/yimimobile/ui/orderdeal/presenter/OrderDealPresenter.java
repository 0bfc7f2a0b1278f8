package com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.ProductTypeRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.OrderDetail;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderDealContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.response.ResDataResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One order's details: the texts of its codes, its packing and value-added services, and the
 * confirmation of a pickup.
 */
public class OrderDealPresenter extends BasePresenter<OrderDealContract.Model> {

    public OrderDealPresenter() {
        model = new OrderDealModel();
    }

    /**
     * The text of a code in the basic-data dictionary of the type; type "" is the product type.
     * An unknown code gives "".
     */
    public String getDictValue(String type, String code) {
        if (StringUtils.isEmpty(code)) {
            return "";
        }
        if (StringUtils.isEmpty(type)) {
            return StringUtils.nullToEmpty(new ProductTypeRepository().getNameByCode(code));
        }
        DictionaryValue value = new DictionaryRepository().findValue(type, code);
        return value == null ? "" : StringUtils.nullToEmpty(value.getDictValue());
    }

    /** The packing name and its count, or an empty list when the order names no packing. */
    public List<String> getPackageInfo(OrderDetail order) {
        List<String> info = new ArrayList<>();
        if (!StringUtils.isEmpty(order.getPackName())) {
            info.add(order.getPackName());
            info.add(String.valueOf(order.getPackNum()));
        }
        return info;
    }

    /** One line per value-added service of the order that carries an amount, e.g. "代收货款：￥200". */
    public List<String> getExtendDetails(OrderDetail order) {
        List<String> details = new ArrayList<>();
        addAmount(details, "代收货款", order.getCollectGoodsAmount());
        addAmount(details, "保价金额", order.getInsuranceAmount());
        addAmount(details, "保价费", order.getInsuranceFee());
        addAmount(details, "接货费", order.getTakeGoodsFee());
        addAmount(details, "送货上楼费", order.getUpDeliverFee());
        addAmount(details, "送货费", order.getDownDeliverFee());
        addAmount(details, "上楼费", order.getGoUpstairsFee());
        addAmount(details, "包装费", order.getPackageFee());
        addAmount(details, "签回单费", order.getSignedBackFee());
        addAmount(details, "中转费", order.getForwardFee());
        addAmount(details, "垫付费", order.getDeboursWayFee());
        addAmount(details, "短信费", order.getMsgFee());
        if (order.getReceiptFen() != null && order.getReceiptFen() > 0) {
            details.add("签回单：" + order.getReceiptFen() + "份");
        }
        if (!StringUtils.isEmpty(order.getDescGoods())) {
            details.add("货物描述：" + order.getDescGoods());
        }
        return details;
    }

    private static void addAmount(List<String> details, String name, BigDecimal amount) {
        if (amount != null && amount.signum() != 0) {
            details.add(name + "：￥" + amount.toPlainString());
        }
    }

    class OrderDealModel implements OrderDealContract.Model {

        @Override
        public void acceptOrder(OrderAcceptRequest request) {
            post(UrlConfig.ORDER_OPERATE, request, ResDataResponse.class, new Callback<ResDataResponse>() {
                @Override
                public void onSuccess(ResDataResponse response) {
                    if (view != null) {
                        ((OrderDealContract.View2) view).onAcceptSuccess();
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        ((OrderDealContract.View2) view).enableAcceptButton();
                    }
                }
            });
        }
    }
}
