package com.quavotia.galaxy.yimimobile.ui.bill.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local store of draft bills: table "bill" (BillBean) and their value-added services in table
 * "expand" (ExpandBean), joined by bill number.
 */
public class BillingDataSource {

    /** save_type of a bill kept as a draft (暂存). */
    public static final int SAVE_TYPE_DRAFT = 1;

    private final Dao<BillBean, Integer> billDao = DbHelper.dao(BillBean.class);
    private final Dao<ExpandBean, Integer> expandDao = DbHelper.dao(ExpandBean.class);

    /** Stores the bill as a draft with its services; an earlier draft of the same number is replaced. */
    public void saveDraft(BillBean bill, List<ExpandBean> expands) {
        try {
            delete(bill.getBillNo());
            bill.setSaveType(SAVE_TYPE_DRAFT);
            bill.setCreateTime(System.currentTimeMillis());
            billDao.create(bill);
            if (expands != null) {
                for (ExpandBean expand : expands) {
                    expand.setBillNo(bill.getBillNo());
                    expandDao.create(expand);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored bill with this number, or null. */
    public BillBean getBill(String billNo) {
        try {
            return billDao.queryBuilder().where().eq("bill_no", billNo).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The services stored with this bill number (empty when none). */
    public List<ExpandBean> getExpands(String billNo) {
        try {
            return expandDao.queryBuilder().where().eq("bill_no", billNo).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drafts of this account and company created between start and end (epoch ms), newest first. */
    public List<BillBean> queryDrafts(Long start, Long end, String userAccount, String companyCode) {
        if (start == null || end == null || userAccount == null || companyCode == null) {
            return new ArrayList<>();
        }
        try {
            return billDao.queryBuilder().orderBy("create_time", false).where()
                    .eq("save_type", SAVE_TYPE_DRAFT)
                    .and().between("create_time", start, end)
                    .and().eq("user_account", userAccount)
                    .and().eq("company_code", companyCode)
                    .query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes the bill with this number and its services. */
    public void delete(String billNo) {
        try {
            billDao.delete(billDao.queryBuilder().where().eq("bill_no", billNo).query());
            expandDao.delete(getExpands(billNo));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
