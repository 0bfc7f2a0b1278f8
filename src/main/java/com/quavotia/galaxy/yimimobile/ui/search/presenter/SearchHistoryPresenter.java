/*
 * Reads the local bill table through an ORMLite DAO. queryHistory filters by account and company,
 * drops drafts and sorts newest first. searchHistory runs that same query and then filters the
 * rows in memory by a substring. The DAO is fetched once when the model is built and kept for the
 * model's lifetime.
 */
package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill history: the bills made on this device (local table "bill", drafts left out).
 */
public class SearchHistoryPresenter extends BasePresenter<SearchContract2.Model> {

    public SearchHistoryPresenter() {
        model = new SearchHistoryModel();
    }

    static class SearchHistoryModel implements SearchContract2.Model {

        /**
         * Fetched from DbHelper at construction, so the database must be reachable when the
         * presenter is created.
         */
        private final Dao<BillBean, Integer> billDao = DbHelper.dao(BillBean.class);

        @Override
        public List<BillBean> queryHistory(String userAccount, String companyCode) {
            try {
                // A false orderBy flag sorts create_time descending. The ne test keeps every save
                // type except the draft one. The three conditions are joined with and.
                return billDao.queryBuilder().orderBy("create_time", false).where()
                        .ne("save_type", BillingDataSource.SAVE_TYPE_DRAFT)
                        .and().eq("user_account", userAccount)
                        .and().eq("company_code", companyCode)
                        .query();
            } catch (SQLException e) {
                // A database error is rethrown unchecked, so callers never get an empty list on
                // failure.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public List<BillBean> searchHistory(String userAccount, String companyCode, String text) {
            // The whole history is loaded first and filtered in Java, so the cost grows with the
            // number of saved bills.
            List<BillBean> bills = queryHistory(userAccount, companyCode);
            // Null or empty text returns the full history unfiltered.
            if (StringUtils.isEmpty(text)) {
                return bills;
            }
            List<BillBean> found = new ArrayList<>();
            for (BillBean bill : bills) {
                // Case-sensitive substring match on five fields, each passed through nullToEmpty
                // first. For example, "1380" matches a bill whose recipient phone contains it. A
                // bill is added once even when several fields match.
                if (StringUtils.nullToEmpty(bill.getBillNo()).contains(text)
                        || StringUtils.nullToEmpty(bill.getSenderName()).contains(text)
                        || StringUtils.nullToEmpty(bill.getSenderPhone()).contains(text)
                        || StringUtils.nullToEmpty(bill.getRecipientName()).contains(text)
                        || StringUtils.nullToEmpty(bill.getRecipientPhone()).contains(text)) {
                    found.add(bill);
                }
            }
            return found;
        }
    }
}
