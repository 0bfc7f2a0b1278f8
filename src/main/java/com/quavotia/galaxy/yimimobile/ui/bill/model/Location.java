/*
 * Plain holder for a resolved destination. It keeps the department and the three district levels
 * next to their picker positions, so a screen can fill the address fields and reopen the picker in
 * one step. It has no logic, and every field can be null or 0 until it is set.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

/**
 * Where a destination lies: its department, its province, city and area, and the positions of
 * those three in the region picker lists (option1..3), so the picker can open on them.
 */
public class Location {
    /**
     * Null when only a district is known and no department serves it.
     */
    private DepartmentBean departmentBean;
    private DistrictBean provinceBean;
    private DistrictBean cityBean;
    private DistrictBean areaBean;
    /**
     * Positions follow the nested lists that the region picker is given. option1 indexes the
     * province list, option2 indexes that province's city list, and option3 indexes that city's
     * area list, so option2 and option3 mean nothing without the ones before them. All three start
     * at 0 when never set.
     */
    private int option1;
    private int option2;
    private int option3;

    public DepartmentBean getDepartmentBean() {
        return departmentBean;
    }

    public void setDepartmentBean(DepartmentBean departmentBean) {
        this.departmentBean = departmentBean;
    }

    public DistrictBean getProvinceBean() {
        return provinceBean;
    }

    public void setProvinceBean(DistrictBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public DistrictBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(DistrictBean cityBean) {
        this.cityBean = cityBean;
    }

    public DistrictBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(DistrictBean areaBean) {
        this.areaBean = areaBean;
    }

    public int getOption1() {
        return option1;
    }

    public void setOption1(int option1) {
        this.option1 = option1;
    }

    public int getOption2() {
        return option2;
    }

    public void setOption2(int option2) {
        this.option2 = option2;
    }

    public int getOption3() {
        return option3;
    }

    public void setOption3(int option3) {
        this.option3 = option3;
    }
}
