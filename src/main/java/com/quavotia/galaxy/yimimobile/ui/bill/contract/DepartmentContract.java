package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

import java.util.List;

/**
 * Choosing a destination department or transit zone (DepartmentActivity) by keyword and/or district.
 */
public interface DepartmentContract {

    interface DepartmentView {
        /** type 2: the company's departments; 0/1: a keyword or district search (query type). */
        void showDepartments(List<DepartmentBean> list, int type);

        void showAddressPicker(List<DistrictBean> provinceList, List<List<DistrictBean>> cityList,
                               List<List<List<DistrictBean>>> areaList);
    }

    interface Model {
        /**
         * Departments matching the keyword in the district, each with the transit zones that lead to
         * it from the user's department; for type 2 the whole company's (code passed as districtCode).
         */
        void queryDepartments(String keyword, String districtCode, String deptCode, int type);

        void loadDistricts();

        /** Prepares the district lists so the picker opens at once. */
        void loadInitialData();
    }
}
