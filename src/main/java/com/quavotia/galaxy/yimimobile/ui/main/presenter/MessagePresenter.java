package com.quavotia.galaxy.yimimobile.ui.main.presenter;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;
import com.quavotia.galaxy.yimimobile.ui.main.contract.MessageContract;

import java.sql.SQLException;
import java.util.List;

/**
 * The pushed messages kept on this device (table my_message), newest first: pages of the list,
 * one message, the notifications still shown, and the user's read marks.
 */
public class MessagePresenter extends BasePresenter<Object> {

    /** Messages per page of the list. */
    public static final int PAGE_SIZE = 10;

    private final Dao<MyMessageBean, String> dao = DbHelper.dao(MyMessageBean.class);
    private final BasicDataLoader readMarks = new BasicDataLoader();

    /** The messages whose notification is still in the notification bar. */
    public List<MyMessageBean> getNotifiedMessages() {
        try {
            return dao.queryBuilder().where().eq("notified", 1).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records that the message's notification has been taken off the notification bar. */
    public void markNotificationCleared(MyMessageBean message) {
        message.setNotified(0);
        try {
            dao.update(message);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getTotalCount() {
        try {
            return (int) dao.countOf();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pages of {@link #PAGE_SIZE}; e.g. 21 messages make 3 pages, none make 0. */
    public int getPageCount() {
        return (getTotalCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * Page {@code page} (from 1) of {@code size} messages, newest first. {@code offset} messages
     * that arrived since the first page was read are skipped too, so no message shows twice.
     */
    public List<MyMessageBean> loadMessages(int page, int size, int offset) {
        try {
            return dao.queryBuilder().orderBy("push_time", false).orderBy("notification_id", false)
                    .offset((long) (page - 1) * size + offset).limit((long) size).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the page as {@link #loadMessages} and hands it to the view. */
    public void loadMoreMessages(int page, int size, int offset) {
        List<MyMessageBean> messages = loadMessages(page, size, offset);
        if (view != null) {
            ((MessageContract.MessageView) view).onMessagesLoaded(messages);
        }
    }

    /** The message with this notification id; null when there is none. */
    public MyMessageBean getMessageById(String notificationId) {
        try {
            return dao.queryForId(notificationId);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isRead(String operator, String notificationId) {
        return readMarks.isRead(operator, notificationId);
    }

    public void saveUserReadMessage(UserReadMessageBean readMessage) {
        readMarks.save(readMessage);
    }
}
