package com.quavotia.galaxy.yimimobile.ui.login.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;

import java.sql.SQLException;

/**
 * The users who logged in on this device (table login_info), one row per account and company.
 */
public class LoginInfoFetcher {

    private final Dao<LoginInfoBean, Long> dao = DbHelper.dao(LoginInfoBean.class);

    public LoginInfoBean query(String userAccount, String compCode) {
        try {
            return dao.queryBuilder().where().eq("user_account", userAccount).and().eq("company_code", compCode).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the login, replacing an earlier one of the same account and company. */
    public void save(LoginInfoBean loginInfo) {
        try {
            LoginInfoBean old = query(loginInfo.getUserAccount(), loginInfo.getCompCode());
            if (old != null) {
                dao.delete(old);
            }
            dao.create(loginInfo);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
