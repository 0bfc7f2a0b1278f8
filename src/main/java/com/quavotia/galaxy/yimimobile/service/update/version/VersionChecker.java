package com.quavotia.galaxy.yimimobile.service.update.version;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.update.model.UpdateBean;

import java.sql.SQLException;

/**
 * Keeps the "new app version" and "new basic data" marks per user and company (table
 * update_flag), which the alarm and the downloads set and the settings screen shows.
 */
public class VersionChecker {

    /** Mark keys. */
    public static final String APP_VERSION = "app_version";
    public static final String BASIC_DATA = "basic_data";

    private final Dao<UpdateBean, Long> dao = DbHelper.dao(UpdateBean.class);

    /** The marks of a user in a company, or null when none were ever kept. */
    public UpdateBean queryUpdate(String account, String compCode) {
        try {
            return dao.queryBuilder().where().eq("user_account", StringUtils.nullToEmpty(account))
                    .and().eq("company_code", StringUtils.nullToEmpty(compCode)).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives a mark its first value; a mark that already has one keeps it. */
    public void checkUpdate(String account, String compCode, String key, String value) {
        UpdateBean flags = queryUpdate(account, compCode);
        if (flags == null || StringUtils.isEmpty(get(flags, key))) {
            updateFlag(account, compCode, key, value);
        }
    }

    /** Sets a mark ("1" shows it, "0" hides it); keys other than APP_VERSION and BASIC_DATA are ignored. */
    public void updateFlag(String account, String compCode, String key, String value) {
        if (!APP_VERSION.equals(key) && !BASIC_DATA.equals(key)) {
            return;
        }
        UpdateBean flags = queryUpdate(account, compCode);
        if (flags == null) {
            flags = new UpdateBean();
            flags.setUserAccount(StringUtils.nullToEmpty(account));
            flags.setCompanyCode(StringUtils.nullToEmpty(compCode));
        }
        if (APP_VERSION.equals(key)) {
            flags.setAppVersion(value);
        } else {
            flags.setBasicData(value);
        }
        try {
            dao.createOrUpdate(flags);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(UpdateBean flags, String key) {
        return APP_VERSION.equals(key) ? flags.getAppVersion() : BASIC_DATA.equals(key) ? flags.getBasicData() : null;
    }
}
