package com.quavotia.galaxy.yimimobile.service.basicdata.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Districts (行政区划: province, city, district) downloaded to the local database.
 */
public class DistrictDataService {

    private final Dao<DistrictBean, String> dao = DbHelper.dao(DistrictBean.class);

    /** The district with this code, or null. */
    public DistrictBean findByCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        try {
            return dao.queryForId(code.trim());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The chain from the province down to the given district, e.g. 上海市, 上海市(市辖区), 青浦区 for a
     * district code; empty when the code is unknown.
     */
    public List<DistrictBean> getDistrictsByCode(String code) {
        List<DistrictBean> chain = new ArrayList<>();
        DistrictBean district = findByCode(code);
        // The level bound stops a loop in badly linked data.
        while (district != null && chain.size() < 5) {
            chain.add(0, district);
            district = findByCode(district.getParentcode());
        }
        return chain;
    }

    /** Provinces, sorted by code. */
    public List<DistrictBean> listProvinces() {
        return listChildren(null);
    }

    /** The cities of a province or the districts of a city (provinces when parentCode is empty). */
    public List<DistrictBean> listChildren(String parentCode) {
        try {
            if (StringUtils.isEmpty(parentCode)) {
                return dao.queryBuilder().orderBy("code", true).where().eq("level", 1).query();
            }
            return dao.queryBuilder().orderBy("code", true).where().eq("parentcode", parentCode).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
