package com.quavotia.galaxy.yimimobile.service.basicdata.message;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.PrintConfig;

import java.sql.SQLException;

/**
 * The label print configuration downloaded for the user's company.
 */
public class PrintConfigService {

    private final Dao<PrintConfig, String> dao = DbHelper.dao(PrintConfig.class);

    /** The configuration of the logged-in company, or null before the first download. */
    public PrintConfig getPrintConfig() {
        String compCode = new SharedPrefs.Builder().name("user").build(YmApp.getAppContext()).getString("company_code", "");
        try {
            return dao.queryForId(compCode);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
