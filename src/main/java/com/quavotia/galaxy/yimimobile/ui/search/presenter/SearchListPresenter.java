package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract2;
import com.quavotia.galaxy.yimimobile.ui.search.model.QueryWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.SearchResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Waybill search: pages of the user's waybills (or the waybill of one number) from the server,
 * and the local filter over the pages loaded.
 */
public class SearchListPresenter extends BasePresenter<Object> {

    /** Waybills per page. */
    public static final int PAGE_SIZE = 10;

    /**
     * Loads the given page of the user's waybills; with a number, only the waybill of that number.
     */
    public void queryWayBills(String userCode, String waybillNo, int page) {
        Map<String, Object> body = new HashMap<>();
        body.put("userCode", userCode);
        body.put("waybillNo", waybillNo);
        body.put("currentPage", page);
        body.put("pageSize", PAGE_SIZE);
        post(UrlConfig.WAYBILL_LIST, body, SearchResponseBean.class, new Callback<SearchResponseBean>() {
            @Override
            public void onSuccess(SearchResponseBean response) {
                if (view == null) {
                    return;
                }
                if (response.getData() == null) {
                    response.setData(new SearchResponseBean.DataBean());
                }
                ((SearchContract2.View2) view).onSearchResult(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                if (view != null) {
                    ((SearchContract2.View2) view).onLoadFinished(false);
                }
            }
        });
    }

    /** Loads the page after {@code currentPage}, the last one shown. */
    public void loadMoreWayBills(String userCode, String waybillNo, int currentPage) {
        queryWayBills(userCode, waybillNo, currentPage + 1);
    }

    /**
     * Puts into {@code out} the bills of {@code all} whose number, sender or consignee (name or
     * phone) or goods name contains the text, and shows them.
     */
    public void filterBills(String text, List<QueryWayBillBean> all, List<QueryWayBillBean> out) {
        out.clear();
        for (QueryWayBillBean bill : all) {
            if (String.valueOf(bill.getWaybillNo()).contains(text)
                    || StringUtils.nullToEmpty(bill.getSender()).contains(text)
                    || StringUtils.nullToEmpty(bill.getSendPhone()).contains(text)
                    || StringUtils.nullToEmpty(bill.getConsignee()).contains(text)
                    || StringUtils.nullToEmpty(bill.getConsigneePhone()).contains(text)
                    || StringUtils.nullToEmpty(bill.getConsignName()).contains(text)) {
                out.add(bill);
            }
        }
        if (view != null) {
            ((SearchContract2.View2) view).showBills(out);
        }
    }
}
