/*
 * Map screen that locates a recipient address and the service departments around it, then works
 * out driving routes to them. onCreate geocodes the address and asks the presenter for department
 * data. onGetGeoCodeResult stores the location and requests department coordinates. The presenter
 * answers through showDepartmentOverlays, which adds markers and starts a chain of driving
 * searches, one per route department. onGetDrivingRouteResult fills each department's distance and
 * issues the next search until the list is done, then shows a department dialog. Marker clicks
 * start a single route search instead. The counter i, the isRoute flag, selectedDepts,
 * routeOverlay and routeState carry state between these callbacks, so their order matters.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.quavotia.galaxy.utils.CoordinateUtils;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.RouteOverlay;
import com.quavotia.galaxy.utils.ScreenUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.GisContract;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.GisPresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.DepartmentDialog;

import java.util.ArrayList;
import java.util.List;

public class AppGisActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetRoutePlanResultListener
        , GisContract.View {

    /**
     * Created in onCreate and destroyed in onDestroy; its results arrive in onGetGeoCodeResult.
     */
    private GeoCoder m_GeoCoder = null;
    /**
     * Every driving search in this screen goes through this one instance, so results from the
     * batch and from marker clicks arrive in the same callback.
     */
    private RoutePlanSearch m_RouteSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_location)
    ImageButton ivLocation;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rl_gis_pop_bottom)
    RelativeLayout rlGisPopBottom;

    private BaiduMap m_BaiduMap;
    @BindView(R.id.tv_addressee)
    TextView tvAddressee;
    @BindView(R.id.tv_look_dept)
    TextView tvLookDept;

    private String address;
    /**
     * province, city and area must all be present in the intent, because onCreate reads their
     * names without a null check.
     */
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean area;
    /**
     * Set only on a successful geocode. Route searches start from its location, so they need it to
     * be set first.
     */
    private GeoCodeResult geoCodeResult;
    private DepartmentDialog departmentDialog;

    /**
     * 收件人网点标注
     */
    private List<Marker> deptMarkers = new ArrayList<>();
    /**
     * 路线图
     */
    private List<Marker> routeMarkers = new ArrayList<>();
    /**
     * 收件人网点坐标
     */
    private List<DepartmentCoordinateBean> deptCoordinates = new ArrayList<>();
    /**
     * 收件人网点列表
     */
    private List<DepartmentCoordinateBean> deptList = new ArrayList<>();
    /**
     * 路线网点列表
     */
    private List<DepartmentCoordinateBean> routeDepts = new ArrayList<>();
    /**
     * 选中的网点
     */
    private List<DepartmentCoordinateBean> selectedDepts = new ArrayList<>();
    private int bizType;
    /**
     * True while the batch of searches started by showDepartmentOverlays is running; false for a
     * single search from a marker click.
     */
    private boolean isRoute = false;
    /**
     * Counts batch searches issued. While a batch result is handled, routeDepts[i - 1] is the
     * department it belongs to and routeDepts[i] is the next to search.
     */
    private int i = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_gis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //省
        province = getIntent().getParcelableExtra("province");
        city = getIntent().getParcelableExtra("city");
        area = getIntent().getParcelableExtra("area");
        address = getIntent().getStringExtra("address");
        //业务类型
        bizType = getIntent().getIntExtra("biz_type", 1);
        // Builds the full address shown and geocoded. For province "A", city "B", area "C" and
        // address "D1" it becomes "ABCD1".
        address = province.getName() + city.getName() + area.getName() + address;
        tvAddressee.setText(address);

        mMapView = findViewById(R.id.bmapView);
        m_BaiduMap = mMapView.getMap();
        //设置地图手势
        m_BaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);       //禁止俯视
        m_BaiduMap.getUiSettings().setRotateGesturesEnabled(false);             //禁止手势旋转


        final Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        m_BaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // Places zoom controls once the map is loaded. On a 1080x1920 display: 1080*6/7 =
                // 925 and 1920*1/10 = 192.
                mMapView.setZoomControlsPosition(new Point(display.getWidth() * 6 / 7, display.getHeight() * 1 / 10));
            }
        });

        //百度地图Map对象-------路线规划工具
        m_RouteSearch = RoutePlanSearch.newInstance();
        m_RouteSearch.setOnGetRoutePlanResultListener(this);

        //百度地图Map 对象-------地址标注
        m_GeoCoder = GeoCoder.newInstance();
        m_GeoCoder.setOnGetGeoCodeResultListener(this);
        // Geocodes the full address with city + area names as the city hint; the result arrives in
        // onGetGeoCodeResult.
        m_GeoCoder.geocode(new GeoCodeOption()
                .city(city.getName() + area.getName())
                .address(address));

        //发请求查网点数据
        ((GisPresenter) mPresenter).getModel().requestDepartments();
        // Shown here and again in onGetGeoCodeResult; dismissed when the route batch ends or a
        // route search fails.
        LoadingDialog.show(getContext());

        // Route markers are checked before department markers. A match selects that department and
        // starts one driving search from the recipient location. The handler returns true even
        // without a match, so it consumes every marker click.
        m_BaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    if (routeMarkers.get(i).equals(marker)) {
                        selectedDepts.clear();
                        // Uses the same index k in routeDepts, so routeMarkers and routeDepts must
                        // stay aligned.
                        selectedDepts.add(routeDepts.get(i));
                        PlanNode stNode = PlanNode.withLocation(geoCodeResult.getLocation());
                        PlanNode enNode = PlanNode.withLocation(CoordinateUtils.toLatLng(selectedDepts.get(0).getElectroncmapCoor()));
                        m_RouteSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode));
                        return true;
                    }
                }
                for (int i = 0; i < deptMarkers.size(); i++) {
                    if (deptMarkers.get(i).equals(marker)) {
                        LogUtils.d(getLogTag(), deptCoordinates.get(i).getDeptName());
                        selectedDepts.clear();
                        selectedDepts.add(deptCoordinates.get(i));
                        PlanNode stNode = PlanNode.withLocation(geoCodeResult.getLocation());
                        PlanNode enNode = PlanNode.withLocation(CoordinateUtils.toLatLng(deptCoordinates.get(i).getElectroncmapCoor()));
                        m_RouteSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode));
                        return true;
                    }
                }
                return true;
            }
        });
    }

    /**
     * 获取响应内容
     */
    @Override
    public void showDepartmentOverlays(List<OverlayOptions> markerOptions, List<OverlayOptions> routeOptions, List<OverlayOptions> nameOptions,
                  List<DepartmentCoordinateBean> departments, List<DepartmentCoordinateBean> serving, List<DepartmentCoordinateBean> routeDepartments) {
        //清空之前网点记录
        deptCoordinates.clear();
        // Clears the department lists and deptMarkers before refilling them, so earlier
        // departments don't stay in the lists.
        deptList.clear();
        routeDepts.clear();
        deptMarkers.clear();
        List<OverlayOptions> options = new ArrayList<>();
        options.addAll(nameOptions);
        // Name labels are added in bulk. Markers are added one at a time because each returned
        // Marker is kept for click matching.
        m_BaiduMap.addOverlays(options);    //标注文字
        for (OverlayOptions option : markerOptions) {
            Marker marker = (Marker) m_BaiduMap.addOverlay(option);
            deptMarkers.add(marker);
        }
        for (OverlayOptions overlay : routeOptions) {
            Marker marker = (Marker) m_BaiduMap.addOverlay(overlay);
            routeMarkers.add(marker);
        }
        // The lists are filled in the same order as their markers, which keeps marker and
        // department indexes aligned.
        deptCoordinates.addAll(departments);
        deptList.addAll(serving);
        routeDepts.addAll(routeDepartments);
        // Starts the batch: isRoute goes true and i goes up by one, so the first result is matched
        // to routeDepts[i - 1] = routeDepts[0].
        isRoute = true;
        i++;
        // The first entry of serving is preselected so its route is the one drawn at the end of the
        // batch.
        if (serving != null && !serving.isEmpty()) {
            selectedDepts.clear();
            selectedDepts.add(serving.get(0));
        }
        // Needs geoCodeResult set and routeDepts non-empty; the search targets routeDepts[0], the
        // first entry in the batch.
        PlanNode stNode = PlanNode.withLocation(geoCodeResult.getLocation());
        PlanNode enNode = PlanNode.withLocation(CoordinateUtils.toLatLng(routeDepts.get(0).getElectroncmapCoor()));
        m_RouteSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }


    @Override
    protected void onDestroy() {
        if (departmentDialog != null) {
            departmentDialog.dismiss();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (m_GeoCoder != null) {
            m_GeoCoder.destroy();
        }
        if (m_RouteSearch != null) {
            m_RouteSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A failed search shows a toast and closes the loading dialog.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.show("抱歉，未找到路线结果");
            LoadingDialog.dismiss(this);
        }
        // An ambiguous-address error outside a batch is left with no action.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && !isRoute) {
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR || isRoute) {
            // In a single search, removes the previous route line before drawing the new one.
            if (routeOverlay != null && !isRoute) {
                routeOverlay.removeFromMap();
            }
            /*
              驾车相关类：
              DrivingRouteLine：驾车路线信息实体类
              DrivingRouteResult：驾车路线规划结果类
            */
            if (isRoute) {
                DrivingRouteLine drivingRouteLine;
                if (result.error == SearchResult.ERRORNO.NO_ERROR && !selectedDepts.isEmpty()) {
                    // Builds an overlay only for the route whose department is the preselected
                    // one. It is drawn after the whole batch finishes.
                    if (routeDepts.get(i - 1).equals(selectedDepts.get(0))) {
                        routeOverlay = new RouteOverlay(m_BaiduMap);
                        // From here on, marker clicks go to the route overlay instead of the
                        // department click handler set in onCreate.
                        m_BaiduMap.setOnMarkerClickListener(routeOverlay);
                        drivingRouteLine = result.getRouteLines().get(0);
                        routeOverlay.setData(drivingRouteLine);
                    }
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    drivingRouteLine = result.getRouteLines().get(0);
                    // Fills the distance only when it is null or empty, so a distance that is
                    // already set is kept.
                    if (routeDepts.get(i - 1).getDistance() == null || "".equals(routeDepts.get(i - 1).getDistance())) {
                        routeDepts.get(i - 1).setDistance(drivingRouteLine.getDistance() + "");
                    }
                }
                // Chains the next search. With 3 route departments: the result for [0] (i=1)
                // requests [1] and sets i=2; the result for [1] requests [2] and sets i=3; the
                // result for [2] finds i == 3 and ends the batch.
                if (i != 0 && i != routeDepts.size()) {
                    PlanNode stNode = PlanNode.withLocation(geoCodeResult.getLocation());
                    PlanNode enNode = PlanNode.withLocation(CoordinateUtils.toLatLng(routeDepts.get(i).getElectroncmapCoor()));
                    i++;
                    m_RouteSearch.drivingSearch((new DrivingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                } else if (i == routeDepts.size()) {
                    LoadingDialog.dismiss(getContext());
                    if (routeOverlay != null) {
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                        routeState = 1;
                        showDepartmentDialog(selectedDepts);
                    } else {
                        //网点弹框
                        showDepartmentDialog(routeDepts);
                    }
                    isRoute = false;
                }

            } else {
                // Single search from a marker click: draws the first route line, zooms to it and
                // shows the one selected department.
                DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
                routeOverlay = new RouteOverlay(m_BaiduMap);
                m_BaiduMap.setOnMarkerClickListener(routeOverlay);
                routeOverlay.setData( result.getRouteLines().get(0));
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
                // Reads as (not empty AND null) OR (not empty AND empty string), so an existing
                // distance is kept.
                if (!selectedDepts.isEmpty() && selectedDepts.get(0).getDistance() == null || !selectedDepts.isEmpty() && "".equals(selectedDepts.get(0).getDistance())) {
                    selectedDepts.get(0).setDistance(drivingRouteLine.getDistance() + "");
                }
                routeState = 1;
                showDepartmentDialog(selectedDepts);
                LoadingDialog.dismiss(AppGisActivity.this);

            }


        }
    }

    /**
     * 1 while the dialog shows the selected department, 0 while it shows all route departments;
     * the bottom bar toggles between them.
     */
    private int routeState;

    /**
     * 收件人网点弹框
     *
     * @param list
     */
    private void showDepartmentDialog(List<DepartmentCoordinateBean> list) {
        if (departmentDialog != null) {
            departmentDialog.dismiss();
        }
        if (list.equals(routeDepts)) {
            tvLookDept.setText(R.string.close);
            departmentDialog = new DepartmentDialog(this, list, mMapView);
            departmentDialog.showAtLocation(rlGisPopBottom, Gravity.BOTTOM, 0, rlGisPopBottom.getHeight() + ScreenUtils.getNavigationBarHeight(this));
        } else {
            tvLookDept.setText(R.string.see_department);
            departmentDialog = new DepartmentDialog(this, list, mMapView);
            departmentDialog.showAtLocation(rlGisPopBottom, Gravity.BOTTOM, 0, rlGisPopBottom.getHeight() + ScreenUtils.getNavigationBarHeight(this));
        }
    }

    /**
     * Holds the last drawn route so the next single search can remove it from the map.
     */
    private RouteOverlay routeOverlay;

    /**
     * On success, stores the location, which every route search needs as its start, then requests
     * department coordinates, marks the address and centres the map on it.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(AppGisActivity.this, "抱歉，未能找到该地址", Toast.LENGTH_LONG).show();
        } else {
            this.geoCodeResult = geoCodeResult;
            LoadingDialog.show(this);
            ((GisPresenter) mPresenter).getModel().requestDepartmentCoordinates(province, city, geoCodeResult);
            m_BaiduMap.addOverlay(new MarkerOptions().position(geoCodeResult.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_address)));//标注收件人位置
            m_BaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));//设置地图中心点

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * Clears every overlay, marks the reverse-geocoded point, centres on it and toasts the address
     * with its adcode.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(AppGisActivity.this, "抱歉，未能找到该地址", Toast.LENGTH_LONG).show();
            return;
        }
        m_BaiduMap.clear();
        m_BaiduMap.addOverlay(new MarkerOptions()
                .position(reverseGeoCodeResult.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)));
        m_BaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        Toast.makeText(AppGisActivity.this, "" + reverseGeoCodeResult.getAddress()
                + " adcode: " + reverseGeoCodeResult.getAdcode(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    protected void onPause() {
        // Passes the activity's pause and resume on to the map view so it pauses and resumes with
        // the screen.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Back closes the screen, the location button re-centres on the geocoded address, and the
     * bottom bar toggles which department list the dialog shows.
     */
    @OnClick({R.id.iv_back, R.id.iv_location, R.id.rl_gis_pop_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                if (geoCodeResult != null) {
                    m_BaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));//设置地图中心点
                }
                break;
            case R.id.rl_gis_pop_bottom://弹出框
                // From 0, shows the selected department and sets state 1; from 1, shows every
                // route department and sets state 0.
                if (routeState == 0) {
                    routeState = 1;
                    tvLookDept.setText(R.string.close);
                    if (selectedDepts != null) {
                        showDepartmentDialog(selectedDepts);
                    }else {
                        departmentDialog.dismiss();
                    }
                } else {
                    routeState = 0;
                    tvLookDept.setText(R.string.see_department);
                    showDepartmentDialog(routeDepts);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public GisPresenter createPresenter() {
        return new GisPresenter();
    }
}
