package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

import java.util.List;

/**
 * Choosing a destination department on a map (AppGisActivity) or a web map (GisActivity).
 */
public interface GisContract {

    interface View {
        /**
         * The departments around the recipient: markers, markers of those to plan routes to, name
         * labels; all departments (as the markers), those whose dispatch range reaches the
         * recipient (nearest first), and those to plan routes to (as their markers).
         */
        void showDepartmentOverlays(List<OverlayOptions> markers, List<OverlayOptions> routeMarkers, List<OverlayOptions> names,
                                    List<DepartmentCoordinateBean> departments, List<DepartmentCoordinateBean> serving,
                                    List<DepartmentCoordinateBean> routeDepartments);
    }

    interface Model {
        /** Loads the departments' map coordinates. */
        void requestDepartments();

        /** The departments around the geocoded recipient, for showDepartmentOverlays. */
        void requestDepartmentCoordinates(DistrictBean province, DistrictBean city, GeoCodeResult geoCodeResult);

        DepartmentBean queryDepartment(String deptCode);
    }
}
