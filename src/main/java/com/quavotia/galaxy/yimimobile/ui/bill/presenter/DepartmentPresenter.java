/*
 * Answers the department search from the local basic data and hands the result to the view.
 * queryDepartments picks departments either by company code (type 2) or by keyword and district.
 * It then attaches to each one the forward zones of the given department that lead to it.
 * loadDistricts builds the province, city and district lists once into the shared regions field
 * and passes them to the address picker.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.DepartmentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Department search of DepartmentActivity over the local basic data.
 */
public class DepartmentPresenter extends BasePresenter<DepartmentContract.Model> {

    private final DepartmentService departmentService = new DepartmentService();
    /**
     * Built lazily by loadInitialData and kept for the presenter's life, so the district tables
     * are read only once.
     */
    private Regions regions;

    public DepartmentPresenter() {
        model = new DepartmentModelImpl();
    }

    class DepartmentModelImpl implements DepartmentContract.Model {

        @Override
        public void queryDepartments(String keyword, String districtCode, String deptCode, int type) {
            List<DepartmentBean> found = new ArrayList<>();
            // Type 2 lists every department and keeps those whose company code equals
            // districtCode, so districtCode must not be null then; other types let the service
            // filter by keyword and district.
            if (type == 2) {
                // The company's departments: districtCode carries the company code here.
                for (DepartmentBean department : departmentService.search("", "")) {
                    if (districtCode.equals(department.getCompCode())) {
                        found.add(department);
                    }
                }
            } else {
                found.addAll(departmentService.search(keyword, districtCode));
            }
            // Zones are read once for deptCode and matched to each found department by destination
            // code, e.g. a zone with destination A01 becomes a sub item of department A01.
            List<ForwardZoneBean> zones = departmentService.listForwardZones(deptCode);
            for (DepartmentBean department : found) {
                List<ForwardZoneBean> toDepartment = new ArrayList<>();
                for (ForwardZoneBean zone : zones) {
                    if (department.getDeptCode().equals(zone.getDestZoneCode())) {
                        toDepartment.add(zone);
                    }
                }
                // Each department gets its own list, empty when no zone matches, replacing any
                // earlier sub items.
                department.setSubItems(toDepartment);
            }
            if (view != null) {
                ((DepartmentContract.DepartmentView) view).showDepartments(found, type);
            }
        }

        @Override
        public void loadDistricts() {
            // Ensures regions exists before its three lists are read.
            loadInitialData();
            if (view != null) {
                ((DepartmentContract.DepartmentView) view).showAddressPicker(regions.provinces, regions.cities, regions.districts);
            }
        }

        @Override
        public void loadInitialData() {
            if (regions == null) {
                regions = new Regions(new DistrictDataService());
            }
        }
    }
}
