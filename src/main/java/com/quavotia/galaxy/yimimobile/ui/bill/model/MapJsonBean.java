/*
 * Holds a list of SyncDepartmentCoordinate records, each a flat set of audit, location, contact
 * and map fields with plain accessors. Field names keep the upper-case and snake_case spelling of
 * the keys they carry, so a mapper that binds by field name depends on them exactly as written.
 * Nothing here parses or validates values: codes, times and map strings stay raw text, and the
 * three int fields read 0 when unset.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import java.util.List;

public class MapJsonBean {

    /**
     * Null until setRECORDS is called. The getter and setter pass the same list reference through
     * without copying, so changes made through either side are shared.
     */
    private List<SyncDepartmentCoordinate> RECORDS;

    public List<SyncDepartmentCoordinate> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<SyncDepartmentCoordinate> RECORDS) {
        this.RECORDS = RECORDS;
    }


    /**
     * Declared static, so instances can be built without an enclosing MapJsonBean object.
     */
    public static class SyncDepartmentCoordinate {

        /**
         * An int, so an absent value reads 0 rather than null.
         */
        private int audit_status;
        /**
         * Kept as text, like create_time and modifier_time; no date parsing happens here.
         */
        private String audit_time;
        private String auditor;
        private String belong_comp;
        private String city_code;
        private String comp_code;
        private String create_time;
        private String create_user;
        private String dept_address;
        private String dept_code;
        private String dept_name;
        private String district_code;
        /**
         * A raw string; nothing in this class splits or converts it, and the same is true of
         * electroncmap_range.
         */
        private String electroncmap_coor;
        private String electroncmap_range;
        /**
         * The id is a String here, so it is compared as text rather than as a number.
         */
        private String id;
        /**
         * Reads 0 when unset, and any other int is accepted without a check.
         */
        private int is_enable;
        private String map_address;
        private String modifier;
        private String modifier_time;
        private String phone_no;
        /**
         * province_code is a String and the_province_code below is an int. The two are
         * independent, and nothing keeps them consistent.
         */
        private String province_code;
        /**
         * A missing value reads 0 here but null in province_code.
         */
        private int the_province_code;

        public int getAudit_status() {
            return audit_status;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public String getAuditor() {
            return auditor;
        }

        public String getBelong_comp() {
            return belong_comp;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getComp_code() {
            return comp_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_user() {
            return create_user;
        }

        public String getDept_address() {
            return dept_address;
        }

        public String getDept_code() {
            return dept_code;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getDistrict_code() {
            return district_code;
        }

        public String getElectroncmap_coor() {
            return electroncmap_coor;
        }

        public String getElectroncmap_range() {
            return electroncmap_range;
        }

        /**
         * Returns the string id unchanged, or null if it was never set.
         */
        public String getId() {
            return id;
        }

        public int getIs_enable() {
            return is_enable;
        }

        public String getMap_address() {
            return map_address;
        }

        public String getModifier() {
            return modifier;
        }

        public String getModifier_time() {
            return modifier_time;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProvince_code() {
            return province_code;
        }

        /**
         * Returns 0 both for an explicit zero and for a value that was never set.
         */
        public int getThe_province_code() {
            return the_province_code;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public void setBelong_comp(String belong_comp) {
            this.belong_comp = belong_comp;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setComp_code(String comp_code) {
            this.comp_code = comp_code;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public void setDept_address(String dept_address) {
            this.dept_address = dept_address;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        public void setElectroncmap_coor(String electroncmap_coor) {
            this.electroncmap_coor = electroncmap_coor;
        }

        public void setElectroncmap_range(String electroncmap_range) {
            this.electroncmap_range = electroncmap_range;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_enable(int is_enable) {
            this.is_enable = is_enable;
        }

        public void setMap_address(String map_address) {
            this.map_address = map_address;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public void setModifier_time(String modifier_time) {
            this.modifier_time = modifier_time;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        /**
         * Stores the text as given, with no format check against the_province_code.
         */
        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        /**
         * Stores any int without a range check.
         */
        public void setThe_province_code(int the_province_code) {
            this.the_province_code = the_province_code;
        }
    }
}
