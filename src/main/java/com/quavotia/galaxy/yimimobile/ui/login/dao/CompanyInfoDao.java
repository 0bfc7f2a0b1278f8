/*
 * Stores the company list from the login screen in a local table and looks a company up by its
 * code.
 */
package com.quavotia.galaxy.yimimobile.ui.login.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Companies that the server listed at login (table company_info).
 */
public class CompanyInfoDao {

    private final Dao<CompanyInfoBean, Long> dao = DbHelper.dao(CompanyInfoBean.class);

    /** Replaces the stored list with the server's. */
    public void saveAll(List<CompanyInfoBean> companies) {
        try {
            // Every row is deleted first, so an empty list leaves the table empty. A failure
            // partway through leaves only the companies created so far and is rethrown unchecked.
            dao.deleteBuilder().delete();
            for (CompanyInfoBean company : companies) {
                dao.create(company);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public CompanyInfoBean getCompanyInfo(String compCode) {
        try {
            // Returns the first row whose company_code equals compCode, or null when none matches.
            return dao.queryBuilder().where().eq("company_code", compCode).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
