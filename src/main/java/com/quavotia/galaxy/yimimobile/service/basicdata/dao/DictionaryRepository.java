package com.quavotia.galaxy.yimimobile.service.basicdata.dao;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dictionaries (字典) downloaded to the local database: one value by type and key, or the values of
 * a type, optionally narrowed to what a company's business model may use on the bill pages.
 */
public class DictionaryRepository {

    private final Dao<DictionaryValue, String> dao = DbHelper.dao(DictionaryValue.class);

    /** The value of a type for a numeric key, or null when the key is empty, not a number or unknown. */
    public DictionaryValue findValue(String type, String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        int dictKey;
        try {
            dictKey = Integer.parseInt(key.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("dict_type_code", StringUtils.nullToEmpty(type)).and().eq("dict_key", dictKey).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All values of a type, in their sort order (a new, mutable list). */
    public List<DictionaryValue> findByType(String type) {
        try {
            return dao.queryBuilder().orderBy("sort_no", true).orderBy("dict_key", true)
                    .where().eq("dict_type_code", StringUtils.nullToEmpty(type)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The values of a type that a company may use under a business model: values of that company or
     * of every company (empty compCode), and, when the company has dictionary_apply rows for the
     * type, only the keys applied to the business model.
     */
    public List<DictionaryValue> findByType(String type, int businessModel, String compCode) {
        try {
            Dao<DictionaryApplyBean, String> applyDao = DbHelper.dao(DictionaryApplyBean.class);
            List<DictionaryApplyBean> applies = applyDao.queryBuilder().where()
                    .eq("dict_type_code", StringUtils.nullToEmpty(type)).and().eq("comp_code", StringUtils.nullToEmpty(compCode)).query();
            Set<Integer> applied = new HashSet<>();
            for (DictionaryApplyBean apply : applies) {
                if (apply.getBusinessModel() == businessModel) {
                    applied.add(apply.getDictKey());
                }
            }
            List<DictionaryValue> result = new ArrayList<>();
            for (DictionaryValue value : findByType(type)) {
                boolean ownCompany = StringUtils.isEmpty(value.getCompCode()) || value.getCompCode().equals(compCode);
                if (ownCompany && (applies.isEmpty() || applied.contains(value.getDictKey()))) {
                    result.add(value);
                }
            }
            return result;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
