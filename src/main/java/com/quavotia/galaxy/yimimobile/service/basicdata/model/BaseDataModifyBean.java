/*
 * ORMLite entity for table base_data_modify, holding an entity type code, a company code, a
 * generated id and a last-modified time string per row.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavotia.galaxy.utils.StringUtils;

@DatabaseTable(tableName = "base_data_modify")
public class BaseDataModifyBean {

    /**
     * The column name comes from FIELD_TYPE below, which is allowed because annotation values must
     * be compile-time constants and a static final String set from a literal is one.
     */
    @DatabaseField(columnName = FIELD_TYPE, canBeNull = false)
    private String entityTypeCode;//实体类类型

    @DatabaseField(columnName = FIELD_COMPANY, canBeNull = false)
    private String companyCode;

    /**
     * With generatedId, ORMLite assigns this value on insert, so it need not be set before a row
     * is created.
     */
    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    private long generatedId;

    @DatabaseField(columnName = "last_modified_time", canBeNull = false)
    private String lastModifiedTime;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getEntityTypeCode() {
        return entityTypeCode;
    }

    public long getGeneratedId() {
        return generatedId;
    }

    /**
     * Returns the stored string passed through StringUtils.formatTime rather than as stored, while
     * the setter keeps its input verbatim.
     */
    public String getLastModifiedTime() {
        return StringUtils.formatTime(lastModifiedTime);
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setEntityTypeCode(String entityTypeCode) {
        this.entityTypeCode = entityTypeCode;
    }

    public void setGeneratedId(long generatedId) {
        this.generatedId = generatedId;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public static final String FIELD_COMPANY = "company_code";
    public static final String FIELD_TYPE = "entity_type_code";
}
