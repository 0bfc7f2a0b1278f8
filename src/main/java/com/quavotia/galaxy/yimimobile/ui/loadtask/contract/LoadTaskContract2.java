package com.quavotia.galaxy.yimimobile.ui.loadtask.contract;

import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

import java.util.List;

/**
 * Load tasks: the stowages the user's department has to load.
 */
public interface LoadTaskContract2 {

    interface View2 {
        void showLoadTasks(List<QueryLoadTask> entity);

        void stopRefreshing();
    }

    interface Presenter {
        void loadTasks(String userCode);
    }
}
