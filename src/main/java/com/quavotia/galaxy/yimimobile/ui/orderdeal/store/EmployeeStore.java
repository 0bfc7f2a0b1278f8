package com.quavotia.galaxy.yimimobile.ui.orderdeal.store;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.EmployeeEntity;

import java.sql.SQLException;
import java.util.List;

/**
 * The pickup drivers saved on this device (table employee_entity).
 */
public class EmployeeStore {

    private final Dao<EmployeeEntity, Long> dao = DbHelper.dao(EmployeeEntity.class);

    public void save(EmployeeEntity employee) {
        try {
            dao.create(employee);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every saved driver, the first saved first. */
    public List<EmployeeEntity> findAll() {
        try {
            return dao.queryBuilder().orderBy("id", true).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
