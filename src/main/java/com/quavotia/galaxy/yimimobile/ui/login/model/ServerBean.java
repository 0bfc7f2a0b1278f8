/*
 * Describes one server configuration, stored by ORMLite in the server_config table, with a channel
 * name and code, a request address and a version-check address. The isDefault text column marks
 * which entry is the default.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "server_config")
public class ServerBean {

    /**
     * An Integer rather than an int, so it stays null until ORMLite assigns the generated key on
     * insert.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private Integer id;

    @DatabaseField(columnName = "channel_name", defaultValue = "")
    private String channelName;

    @DatabaseField(columnName = "channel_code")
    private String channelCode;

    @DatabaseField(columnName = "request_ip")
    private String requestIp;

    @DatabaseField(columnName = "check_version_ip")
    private String checkVersionIp;

    /**
     * Stored as text, not as a boolean; the column default is "0", so callers compare strings to
     * find the default entry.
     */
    @DatabaseField(columnName = "is_default", defaultValue = "0")
    private String isDefault;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Holds the address that requests go to, while checkVersionIp holds the one used for version
     * checks; the two can point to different hosts.
     */
    public String getRequestIp() {
        return requestIp;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

    public String getCheckVersionIp() {
        return checkVersionIp;
    }

    public void setCheckVersionIp(String checkVersionIp) {
        this.checkVersionIp = checkVersionIp;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
