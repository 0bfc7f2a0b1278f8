package com.quavotia.galaxy.yimimobile.service.basicdata.message;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Departments (网点) downloaded to the local database: the lookup by code every screen uses, and
 * the lists the department pickers show.
 */
public class DepartmentService {

    private final Dao<DepartmentBean, String> dao = DbHelper.dao(DepartmentBean.class);

    /** The department with this code, or null when the code is empty or not downloaded. */
    public DepartmentBean findByDeptCode(String deptCode) {
        if (StringUtils.isEmpty(deptCode)) {
            return null;
        }
        try {
            return dao.queryForId(deptCode);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Departments whose code, name or pinyin contains the keyword (an empty keyword matches all),
     * limited to a district and everything under it when districtCode is not empty (a province code
     * such as 310000 takes in 3101xx and 310101), sorted by code.
     */
    public List<DepartmentBean> search(String keyword, String districtCode) {
        try {
            QueryBuilder<DepartmentBean, String> builder = dao.queryBuilder().orderBy("dept_code", true);
            Where<DepartmentBean, String> where = builder.where();
            int clauses = 0;
            if (!StringUtils.isEmpty(keyword)) {
                String like = "%" + keyword.trim() + "%";
                where.or(where.like("dept_code", like), where.like("dept_name", like), where.like("dept_pinyin", like));
                clauses++;
            }
            if (!StringUtils.isEmpty(districtCode)) {
                where.like("district_code", districtPrefix(districtCode) + "%");
                clauses++;
            }
            if (clauses == 0) {
                return dao.queryBuilder().orderBy("dept_code", true).query();
            } else if (clauses == 2) {
                where.and(2);
            }
            return builder.query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The forward zones (中转区域) that leave from this department. */
    public List<ForwardZoneBean> listForwardZones(String deptCode) {
        try {
            Dao<ForwardZoneBean, String> zones = DbHelper.dao(ForwardZoneBean.class);
            return zones.queryBuilder().orderBy("forward_zone_code", true).where().eq("dept_code", StringUtils.nullToEmpty(deptCode)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Map coordinates and dispatch ranges of the departments in a district (all when empty). */
    public List<DepartmentCoordinateBean> listCoordinates(String districtCode) {
        try {
            Dao<DepartmentCoordinateBean, String> coordinates = DbHelper.dao(DepartmentCoordinateBean.class);
            QueryBuilder<DepartmentCoordinateBean, String> builder = coordinates.queryBuilder().orderBy("dept_code", true);
            if (!StringUtils.isEmpty(districtCode)) {
                builder.where().like("district_code", districtPrefix(districtCode) + "%");
            }
            return builder.query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 310000 → "31", 310100 → "3101", 310101 → "310101": the part of a district code its children share. */
    static String districtPrefix(String districtCode) {
        String prefix = districtCode.trim();
        while (prefix.length() > 2 && prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return prefix;
    }
}
