/*
 * Maps one read record in the user_read_message table through ORMLite: which notification a user
 * has read, identified by work number, company and operator code, and the time the record was
 * made.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 某用户读过的消息，表 user_read_message。
 */
@DatabaseTable(tableName = "user_read_message")
public class UserReadMessageBean {

    /**
     * generatedId lets the database assign this key when a row is inserted. A new object keeps 0
     * until ORMLite's create fills in the generated value.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;
    @DatabaseField(columnName = "work_num")
    private String workNum;
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 用户编码
    @DatabaseField(columnName = "operator")
    private String operator;
    /**
     * No uniqueness is declared for notification and user, so marking the same message read twice
     * stores two rows unless the caller checks first.
     */
    @DatabaseField(columnName = "notification_id")
    private String notificationId;
    @DatabaseField(columnName = "create_time")
    private String createTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public UserReadMessageBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
