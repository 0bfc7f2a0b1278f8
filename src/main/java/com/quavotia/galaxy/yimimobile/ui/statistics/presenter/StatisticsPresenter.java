/*
 * Backs the statistics screen. The model set in the constructor sends the in-bill and sign
 * queries, and each answer is checked for isSuccess before the view sees it. A refused answer is
 * routed into the same onFailure as a network error, so fail is the single place that shows an
 * error toast and ends the loading state. loadDefaultDate fills a date field with today's date.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.presenter;

import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.statistics.contract.StatisticsContract;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.request.StatisticsRequestBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.InBillResponseBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.SignBillResponseBean;

import java.util.Date;

/**
 * Statistics: asks the server for the in-bill and sign totals; both answers carry their own
 * outcome (success, symbol). A refusal or a network error is shown and ends the loading state.
 */
public class StatisticsPresenter extends BasePresenter<StatisticsContract.StatisticsModel> {

    /**
     * The model holds both queries; callers reach them through the presenter's model.
     */
    public StatisticsPresenter() {
        model = new StatisticsContract.StatisticsModel() {
            @Override
            public void queryInBill(StatisticsRequestBean requestBean) {
                // Only a successful in-bill answer reaches showInBillStats.
                request(UrlConfig.STATISTICS_IN_BILL, requestBean, InBillResponseBean.class, new Callback<InBillResponseBean>() {
                    @Override
                    public void onSuccess(InBillResponseBean response) {
                        // No view means the screen is gone, so the answer is dropped without a
                        // toast.
                        if (view == null) {
                            return;
                        }
                        // An answer can arrive yet report failure; that case gets a fixed message
                        // instead of the server's.
                        if (response.isSuccess()) {
                            statisticsView().showInBillStats(response);
                        } else {
                            // Calls this callback's own onFailure, so a refusal takes exactly the
                            // path a network error takes.
                            onFailure("开单统计查询失败");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Both queries share fail, so their error handling stays the same.
                        fail(message);
                    }
                });
            }

            @Override
            public void querySignBill(StatisticsRequestBean requestBean) {
                // Same flow as the in-bill query, with its own result type and failure text.
                request(UrlConfig.STATISTICS_SIGN_BILL, requestBean, SignBillResponseBean.class, new Callback<SignBillResponseBean>() {
                    @Override
                    public void onSuccess(SignBillResponseBean response) {
                        if (view == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // Sign totals go to their own view method.
                            statisticsView().showSignBillStats(response);
                        } else {
                            onFailure("签收统计查询失败");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        fail(message);
                    }
                });
            }
        };
    }

    /** Today's date (yyyy-MM-dd) for the start ("0") or end field. */
    public void loadDefaultDate(String selector) {
        // Today's date in the same pattern the view expects; the selector is passed through
        // untouched. The view must be attached, as nothing checks for null here.
        statisticsView().onDateSet(DateUtils.format(new Date(), "yyyy-MM-dd"), selector);
    }

    private StatisticsContract.StatisticsView statisticsView() {
        // Casts on each call, so the attached view must implement StatisticsView.
        return (StatisticsContract.StatisticsView) view;
    }

    private void fail(String message) {
        if (view == null) {
            return;
        }
        // An empty or null message falls back to a general failure text; for example, an error
        // with message "" shows the fallback.
        ToastUtils.show(StringUtils.isEmpty(message) ? "统计查询失败" : message);
        // Called on every failure so the loading dialog does not stay on screen.
        statisticsView().showLoading();
    }
}
