/*
 * Maps one stored message to the my_message table through ORMLite. Because it is Serializable, a
 * whole message can be put into an Intent or Bundle. The notification id is the key, so ORMLite's
 * createOrUpdate with a known id overwrites that message and adds no second row.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 推送来的系统消息，表 my_message。
 */
@DatabaseTable(tableName = "my_message")
public class MyMessageBean implements Serializable {

    // 推送消息 id
    @DatabaseField(columnName = "notification_id", id = true)
    private String notificationId;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "content")
    private String content;
    // yyyy-MM-dd HH:mm:ss
    @DatabaseField(columnName = "push_time")
    private String pushTime;
    // 消息来源，7 订单
    @DatabaseField(columnName = "msg_source")
    private String msgSource;
    /**
     * Links the message to one user code, so a single table can hold messages for several users.
     */
    @DatabaseField(columnName = "user_code")
    private String userCode;
    // 1 仍在通知栏
    @DatabaseField(columnName = "notified")
    private int notified;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public MyMessageBean() {
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw text. With the zero-padded yyyy-MM-dd HH:mm:ss format, plain string order
     * matches time order, but only if every stored value uses that exact format.
     */
    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getNotified() {
        return notified;
    }

    public void setNotified(int notified) {
        this.notified = notified;
    }

}
