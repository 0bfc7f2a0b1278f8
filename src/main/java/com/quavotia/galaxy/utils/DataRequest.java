package com.quavotia.galaxy.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Binds this device to the logged-in user at the push service: the alias (user code) and the tags
 * (department and company codes) that the server pushes messages to.
 */
public class DataRequest {

    /** Replaces the alias and the tags with those of the request. */
    public static final int ACTION_SET = 2;

    /** Sequence of the next request; the push service answers each request under its number. */
    public static int sequence = 1;

    private static final DataRequest INSTANCE = new DataRequest();

    public static DataRequest getInstance() {
        return INSTANCE;
    }

    /** One request: what to do, the alias, the tags, and whether the alias is part of it. */
    public static class RequestParams {
        public int action;
        public String alias;
        public Set<String> tags;
        public boolean isAlias;
    }

    public void handleAction(Context context, int sequence, RequestParams params) {
        if (params == null || params.action != ACTION_SET) {
            LogUtils.d("DataRequest", "unsupported push action " + (params == null ? null : params.action));
            return;
        }
        if (params.isAlias) {
            JPushInterface.setAlias(context, sequence, params.alias);
        }
        if (params.tags != null) {
            JPushInterface.setTags(context, sequence, params.tags);
        }
    }
}
