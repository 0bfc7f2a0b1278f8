/*
 * Update check response: ResModel's own fields plus a nested data object with the numeric version,
 * its display name, the package URL and release notes; UpdateDialog shows the name and notes and
 * downloads from the URL.
 */
package com.quavotia.galaxy.yimimobile.ui.update.model;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * The server's newest app version: its code, name, download address and release notes.
 */
public class AppUpdateBean extends ResModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int version;
        private String versionName;
        private String url;
        private String content;

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
