package com.quavotia.galaxy.yimimobile.service.basicdata.message;

import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;

import java.sql.SQLException;
import java.util.List;

/**
 * A user's local state: which pushed messages they have read, and the refresh of the basic data
 * downloaded for them.
 */
public class BasicDataLoader {

    private final Dao<UserReadMessageBean, Long> dao = DbHelper.dao(UserReadMessageBean.class);

    /** The read marks of a user (user_code). */
    public List<UserReadMessageBean> queryReadMessages(String userCode) {
        try {
            return dao.queryBuilder().where().eq("operator", StringUtils.nullToEmpty(userCode)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the user has read the message with this notification id. */
    public boolean isRead(String userCode, String notificationId) {
        try {
            return dao.queryBuilder().where().eq("operator", StringUtils.nullToEmpty(userCode))
                    .and().eq("notification_id", StringUtils.nullToEmpty(notificationId)).countOf() > 0;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a read mark. */
    public void save(UserReadMessageBean readMessage) {
        try {
            dao.create(readMessage);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings the user's basic data up to date: starts {@link DownBaseDataService}, which downloads
     * what changed since the last download and reports through the DOWN_BROADCAST.
     */
    public void load(String userCode) {
        Context context = YmApp.getAppContext();
        if (context == null || StringUtils.isEmpty(userCode)) {
            return;
        }
        Intent service = new Intent(context, DownBaseDataService.class);
        service.putExtra(DownBaseDataService.EXTRA_FLAG, "BasicDataLoader");
        context.startService(service);
    }
}
