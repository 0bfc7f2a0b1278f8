package com.quavotia.galaxy.yimimobile.ui.setting.data;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

import java.sql.SQLException;

/**
 * Which value-added services the bill screens offer, per account and company (table
 * expand_service_config).
 */
public class ServiceConfigLoader {

    private final Dao<ServiceConfigBean, Integer> dao = DbHelper.dao(ServiceConfigBean.class);

    /**
     * The stored choice of this account and company; when none is stored yet, a new one with
     * every service on (not stored until saved).
     */
    public ServiceConfigBean getServiceConfig(String userAccount, String companyCode) {
        try {
            ServiceConfigBean config = dao.queryBuilder().where()
                    .eq("user_account", StringUtils.nullToEmpty(userAccount))
                    .and().eq("company_code", StringUtils.nullToEmpty(companyCode)).queryForFirst();
            if (config == null) {
                config = new ServiceConfigBean();
                config.setUserCode(StringUtils.nullToEmpty(userAccount));
                config.setCompanyCode(StringUtils.nullToEmpty(companyCode));
            }
            return config;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the choice, adding it the first time. */
    public void saveServiceConfig(ServiceConfigBean config) {
        try {
            dao.createOrUpdate(config);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
