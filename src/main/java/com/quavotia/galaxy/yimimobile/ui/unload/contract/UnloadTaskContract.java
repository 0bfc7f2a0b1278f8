package com.quavotia.galaxy.yimimobile.ui.unload.contract;

import com.quavotia.galaxy.yimimobile.ui.unload.model.response.QueryUnloadTaskResponse;

/**
 * Unload tasks: a stowage looked up on the server by its number before it is added.
 */
public interface UnloadTaskContract {

    interface View {
        void onTaskQueried(QueryUnloadTaskResponse mTaskResponse);
    }

    interface Model {
        void queryTask(String stowageNo);
    }
}
