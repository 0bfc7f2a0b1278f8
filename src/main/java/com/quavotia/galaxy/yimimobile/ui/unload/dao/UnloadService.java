/*
 * Stores unload tasks locally through an ORMLite DAO on QueryLoadTask. Every database error is
 * rethrown as IllegalStateException, so callers need no checked-exception handling but do get a
 * crash if they do not catch it.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;

import java.sql.SQLException;
import java.util.List;

/**
 * Unload tasks the users added on this device (table unload_save_task).
 */
public class UnloadService {

    /**
     * Keyed by a Long id, which createOrUpdate and delete use to find a row.
     */
    private final Dao<QueryLoadTask, Long> dao = DbHelper.dao(QueryLoadTask.class);

    /**
     * All tasks of every user, in no set order.
     */
    public List<QueryLoadTask> loadTasks() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Saves one at a time with no transaction, so a failure partway keeps the tasks saved before
     * it.
     */
    public void saveTasks(List<QueryLoadTask> tasks) {
        for (QueryLoadTask task : tasks) {
            saveTask(task);
        }
    }

    /** The user's tasks, the latest added first. */
    public List<QueryLoadTask> queryTasks(String userCode) {
        try {
            // Descending saveTime puts the latest added first; only rows whose userCode matches
            // exactly are returned.
            return dao.queryBuilder().orderBy("saveTime", false).where().eq("userCode", userCode).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveTask(QueryLoadTask task) {
        try {
            // Inserts a new row, or updates the row with the same id if it already exists.
            dao.createOrUpdate(task);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteTask(QueryLoadTask task) {
        try {
            // Deletes by the task's id.
            dao.delete(task);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
