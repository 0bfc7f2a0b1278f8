package com.quavotia.galaxy.yimimobile.ui.setting.data;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

import java.sql.SQLException;

/**
 * Which stubs (tag, bill, single) a user prints, per account and company (table
 * stub_print_config).
 */
public class PrintConfigLoader {

    private final Dao<StubPrintConfigBean, Integer> dao = DbHelper.dao(StubPrintConfigBean.class);

    /**
     * The stored choice of this account and company; when none is stored yet, a new one with
     * every stub on (not stored until saved).
     */
    public StubPrintConfigBean getStubPrintConfig(String userAccount, String companyCode) {
        try {
            StubPrintConfigBean config = dao.queryBuilder().where()
                    .eq("user_account", StringUtils.nullToEmpty(userAccount))
                    .and().eq("company_code", StringUtils.nullToEmpty(companyCode)).queryForFirst();
            if (config == null) {
                config = new StubPrintConfigBean();
                config.setUserCode(StringUtils.nullToEmpty(userAccount));
                config.setCompanyCode(StringUtils.nullToEmpty(companyCode));
            }
            return config;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the choice, adding it the first time. */
    public void saveStubPrintConfig(StubPrintConfigBean config) {
        try {
            dao.createOrUpdate(config);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
