/*
 * Keeps one process-wide ORMLite helper over the SQLite file yimimobile.db, built lazily from the
 * application context. It hands out DAOs through dao(), which first creates the bean's table if it
 * is missing.
 */
package com.quavotia.galaxy.yimimobile.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quavotia.galaxy.yimimobile.YmApp;

import java.sql.SQLException;

/**
 * The app's local ORMLite database; each bean's table is made the first time its DAO is asked for.
 */
public class DbHelper extends OrmLiteSqliteOpenHelper {

    private static DbHelper instance;

    private DbHelper() {
        super(YmApp.getAppContext(), "yimimobile.db", null, 1);
    }

    /**
     * This is synchronized so that two threads calling it at the same moment cannot each build a
     * helper.
     */
    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    /**
     * Calls createTableIfNotExists on every request, so callers need no schema setup. A
     * SQLException from either step is rethrown unchecked as IllegalStateException.
     */
    public static <T, ID> Dao<T, ID> dao(Class<T> type) {
        try {
            DbHelper helper = getInstance();
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), type);
            return helper.getDao(type);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
