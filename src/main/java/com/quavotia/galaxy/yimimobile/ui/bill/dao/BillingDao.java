package com.quavotia.galaxy.yimimobile.ui.bill.dao;

import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.util.List;

/**
 * Draft bills for the screens: saving a draft, reopening one, and the list of recent drafts.
 */
public class BillingDao {

    private final BillingDataSource dataSource;

    public BillingDao(BillingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void saveDraft(BillBean bill, List<ExpandBean> expands) {
        dataSource.saveDraft(bill, expands);
    }

    public BillBean getBill(String billNo) {
        return dataSource.getBill(billNo);
    }

    public List<ExpandBean> getExpands(String billNo) {
        return dataSource.getExpands(billNo);
    }

    /** Drafts of this account and company created between startTime and endTime (epoch ms). */
    public List<BillBean> tempListQuery(Long startTime, Long endTime, String userAccount, String companyCode) {
        return dataSource.queryDrafts(startTime, endTime, userAccount, companyCode);
    }
}
