/*
 * Backs the screen of a bill made on this device through an inner model that the constructor
 * installs. Both operations read the bill by number from the local BillingDataSource, and a null
 * number or a missing bill ends in showQueryFailure. A query hands the bill and its expand rows to
 * the view. A re-upload turns them into the bill save request with BillPresenter3.saveRequest,
 * posts it, and reports success to the view and failure as a toast.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.BillHistoryContract;

/**
 * A bill made on this device: reads it and its value-added services from the local tables and
 * uploads it again through the bill save request.
 */
public class BillHistoryPresenter extends BasePresenter<BillHistoryContract.BillHistoryInteractor> {

    /**
     * One data source per presenter, shared by both model methods.
     */
    private final BillingDataSource dataSource = new BillingDataSource();

    /**
     * The model must be set here, since callers reach queryBillHistory and reuploadBill through
     * it.
     */
    public BillHistoryPresenter() {
        model = new BillHistoryModel();
    }

    class BillHistoryModel implements BillHistoryContract.BillHistoryInteractor {

        @Override
        public void queryBillHistory(String billNo) {
            // A null number skips the lookup and is treated like a bill that is not found.
            BillBean bill = billNo == null ? null : dataSource.getBill(billNo);
            // The lookup runs even when no view is attached; its result is then dropped.
            if (view == null) {
                return;
            }
            if (bill == null) {
                ((BillHistoryContract.BillDetailView) view).showQueryFailure();
            } else {
                ((BillHistoryContract.BillDetailView) view).showBillDetail(bill, dataSource.getExpands(billNo));
            }
        }

        @Override
        public void reuploadBill(String billNo) {
            // Failing fast here keeps an empty request off the network.
            BillBean bill = billNo == null ? null : dataSource.getBill(billNo);
            if (bill == null) {
                if (view != null) {
                    ((BillHistoryContract.BillDetailView) view).showQueryFailure();
                }
                return;
            }
            // Expands are read again by number, so the request carries the rows stored at this
            // moment.
            post(UrlConfig.BILL_SAVE, BillPresenter3.saveRequest(bill, dataSource.getExpands(billNo)), ResModel.class,
                    new Callback<ResModel>() {
                        @Override
                        public void onSuccess(ResModel response) {
                            if (view != null) {
                                ((BillHistoryContract.BillDetailView) view).showReprintSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // The view gets no failure call, so it keeps whatever state it had
                            // before the upload.
                            ToastUtils.show(message);
                        }
                    });
        }
    }
}
