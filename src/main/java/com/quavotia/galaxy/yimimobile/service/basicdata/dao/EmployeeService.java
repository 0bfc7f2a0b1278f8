package com.quavotia.galaxy.yimimobile.service.basicdata.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Employees downloaded to the local database.
 */
public class EmployeeService {

    private final Dao<EmployeeBean, String> dao = DbHelper.dao(EmployeeBean.class);

    /** The employees of a department, by work number (a new list the caller may add to). */
    public List<EmployeeBean> queryByDepartment(String deptCode) {
        try {
            return dao.queryBuilder().orderBy("work_num", true).where().eq("dept_code", StringUtils.nullToEmpty(deptCode)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The employee with this work number in this company, or null. */
    public EmployeeBean getEmployee(String workNum, String compCode) {
        try {
            return dao.queryBuilder().where().eq("work_num", StringUtils.nullToEmpty(workNum))
                    .and().eq("comp_code", StringUtils.nullToEmpty(compCode)).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
