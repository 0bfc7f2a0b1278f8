/*
 * Finds departments near a geocoded recipient and builds the map overlays for them.
 * requestDepartments fills the shared coordinates list, either from the local basic data or, when
 * none there has a usable coordinate, from the server. requestDepartmentCoordinates only reads
 * that list, so it must run after it. It narrows the list to the recipient's city, sorts it by
 * distance, marks the departments whose dispatch range reaches the recipient and picks the nearest
 * few for routes. It then passes all of this to the view.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.CoordinateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.GisContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Departments around the recipient for the map screens: their coordinates from the local basic data
 * (else from the server), distances from the geocoded recipient, and the overlays to draw.
 */
public class GisPresenter extends BasePresenter<GisContract.Model> {

    /** How many of the nearest departments get a route planned. */
    private static final int ROUTE_COUNT = 3;

    /**
     * Server reply of requestDepartments; a null data list is treated as empty.
     */
    static class CoordinatesResponse extends ResModel {
        List<DepartmentCoordinateBean> data;
    }

    private final DepartmentService departmentService = new DepartmentService();
    /**
     * Only departments whose coordinate string converts to a point, so distance and the markers
     * never get a null location.
     */
    private final List<DepartmentCoordinateBean> coordinates = new ArrayList<>();

    public GisPresenter() {
        model = new GisModelImpl();
    }

    /** Keeps the departments that have coordinates. */
    private void keep(List<DepartmentCoordinateBean> list) {
        // Replaces the earlier list rather than adding to it.
        coordinates.clear();
        for (DepartmentCoordinateBean coordinate : list) {
            if (CoordinateUtils.toLatLng(coordinate.getElectroncmapCoor()) != null) {
                coordinates.add(coordinate);
            }
        }
    }

    private static double distance(LatLng from, DepartmentCoordinateBean coordinate) {
        return from.distanceTo(CoordinateUtils.toLatLng(coordinate.getElectroncmapCoor()));
    }

    class GisModelImpl implements GisContract.Model {

        @Override
        public void requestDepartments() {
            // The server is asked only when no local department has a usable coordinate; its reply
            // arrives later in the callback, so the list may still be empty right after this call.
            keep(departmentService.listCoordinates(""));
            if (!coordinates.isEmpty()) {
                return;
            }
            post(UrlConfig.BILL_GIS_DEPARTMENTS, null, CoordinatesResponse.class, new Callback<CoordinatesResponse>() {
                @Override
                public void onSuccess(CoordinatesResponse response) {
                    keep(response.data == null ? new ArrayList<DepartmentCoordinateBean>() : response.data);
                }

                @Override
                public void onFailure(String message) {
                    // The list stays empty here, because keep already cleared it above.
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void requestDepartmentCoordinates(DistrictBean province, DistrictBean city, GeoCodeResult geoCodeResult) {
            final LatLng recipient = geoCodeResult.getLocation();
            // Cities are matched by the first four characters of their code, e.g. city 440300
            // gives 4403, which matches district 440305. A missing city or a code shorter than
            // four characters gives an empty prefix, which keeps every department.
            String cityPrefix = city == null || city.getCode() == null || city.getCode().length() < 4 ? "" : city.getCode().substring(0, 4);
            List<DepartmentCoordinateBean> near = new ArrayList<>();
            for (DepartmentCoordinateBean coordinate : coordinates) {
                if (cityPrefix.isEmpty() || StringUtils.nullToEmpty(coordinate.getDistrictCode()).startsWith(cityPrefix)) {
                    near.add(coordinate);
                }
            }
            // When no department lies in the recipient's city, all known departments are used
            // instead.
            if (near.isEmpty()) {
                near.addAll(coordinates);
            }
            if (near.isEmpty()) {
                // The cast requires the view to be a BaseActivity.
                if (view != null) {
                    LoadingDialog.dismiss(((BaseActivity) view).getContext());
                }
                ToastUtils.show("附近没有网点");
                return;
            }
            // Nearest first; the distance is recomputed on every comparison.
            Collections.sort(near, new Comparator<DepartmentCoordinateBean>() {
                @Override
                public int compare(DepartmentCoordinateBean a, DepartmentCoordinateBean b) {
                    return Double.compare(distance(recipient, a), distance(recipient, b));
                }
            });
            List<OverlayOptions> markers = new ArrayList<>();
            List<OverlayOptions> names = new ArrayList<>();
            List<DepartmentCoordinateBean> serving = new ArrayList<>();
            // Every department in the list gets a marker and a name label, not only the serving
            // ones.
            for (DepartmentCoordinateBean coordinate : near) {
                LatLng location = CoordinateUtils.toLatLng(coordinate.getElectroncmapCoor());
                markers.add(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)));
                names.add(new TextOptions().position(location).text(coordinate.getDeptName()));
                double range = StringUtils.toDouble(coordinate.getDispatchRange());
                // The dispatch range is multiplied by 1000 before comparing, e.g. range 2.5 gives
                // 2500, so a department 2400 away serves. A range of zero or below never serves.
                if (range > 0 && distance(recipient, coordinate) <= range * 1000) {
                    serving.add(coordinate);
                }
            }
            // When no range reaches the recipient, the nearest department is taken as the serving
            // one.
            if (serving.isEmpty()) {
                serving.add(near.get(0));
            }
            // Up to ROUTE_COUNT nearest, e.g. two departments give two. The copy detaches the
            // result from near, because subList is only a view of it.
            List<DepartmentCoordinateBean> routeDepartments = new ArrayList<>(near.subList(0, Math.min(ROUTE_COUNT, near.size())));
            List<OverlayOptions> routeMarkers = new ArrayList<>();
            for (DepartmentCoordinateBean coordinate : routeDepartments) {
                routeMarkers.add(new MarkerOptions().position(CoordinateUtils.toLatLng(coordinate.getElectroncmapCoor()))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_address)).title(coordinate.getDeptName()));
            }
            // The lists go to the view in this order: markers, route markers, labels, sorted
            // departments, serving departments, route departments.
            if (view != null) {
                ((GisContract.View) view).showDepartmentOverlays(markers, routeMarkers, names, near, serving, routeDepartments);
            }
        }

        @Override
        public DepartmentBean queryDepartment(String deptCode) {
            // Looked up in the local basic data only.
            return departmentService.findByDeptCode(deptCode);
        }
    }
}
