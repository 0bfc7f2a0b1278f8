package com.quavotia.galaxy.yimimobile.service.basicdata.message;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;

import java.sql.SQLException;
import java.util.List;

/**
 * The pushed messages kept in the local database: lists them and drops the old ones.
 */
public class BasicDataCleaner {

    /** Messages older than this many days are dropped by {@link #clean()}. */
    static final int KEEP_DAYS = 30;

    private final Dao<MyMessageBean, String> dao = DbHelper.dao(MyMessageBean.class);

    /** All kept messages, newest first. */
    public List<MyMessageBean> queryMessages() {
        try {
            return dao.queryBuilder().orderBy("push_time", false).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the messages pushed more than {@link #KEEP_DAYS} days ago and their read marks. */
    public void clean() {
        String oldest = DateUtils.format(DateUtils.getOffsetTime(-KEEP_DAYS), "yyyy-MM-dd HH:mm:ss");
        try {
            List<MyMessageBean> old = dao.queryBuilder().where().lt("push_time", oldest).query();
            if (old.isEmpty()) {
                return;
            }
            Dao<UserReadMessageBean, Long> readDao = DbHelper.dao(UserReadMessageBean.class);
            for (MyMessageBean message : old) {
                DeleteBuilder<UserReadMessageBean, Long> marks = readDao.deleteBuilder();
                marks.where().eq("notification_id", message.getNotificationId());
                marks.delete();
            }
            dao.delete(old);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
