/*
 * Shows the route history of one waybill as a four-stage progress bar, a department line and a
 * list of route entries. Loading runs as a chain through the presenter. onCreateView asks for the
 * logistic details, and showLogisticDetails stores the routes. If there are any routes, showRoutes
 * asks for the waybill's extended data. showWaybillExtend then sets the stage bar from the first
 * route, resolves the route code into department names, and fills the list with the routes and the
 * piece quantity. setWaybillNo must be called before the view is created, because the first
 * request uses it. A pull to refresh restarts the same chain.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract;
import com.quavotia.galaxy.yimimobile.ui.search.adapter.LogisticDetailsAdapter;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.LogisticDetailsPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.model.RoutesBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.UserInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.DeptInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.DeptsInfoResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.LogisticDetailsResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WaybillExtendResponseBean;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.util.List;
import java.util.Map;

public class LogisticDetailsFragment extends BaseFragment implements SearchContract.LogisticDetailsView {

    @BindView(R.id.logistic_srl_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.logistic_ll_up_layout)
    LinearLayout mUpLayout;
    @BindView(R.id.logistic_iv_send)
    ImageView mSend;
    @BindView(R.id.logistic_view_transfer1)
    View mTransfer1;
    @BindView(R.id.logistic_view_transfer2)
    View mTransfer2;
    @BindView(R.id.logistic_iv_transfer)
    ImageView mTransfer;
    @BindView(R.id.logistic_view_dispatch1)
    View mDispatch1;
    @BindView(R.id.logistic_view_dispatch2)
    View mDispatch2;
    @BindView(R.id.logistic_iv_dispatch)
    ImageView mDispatch;
    @BindView(R.id.logistic_view_sign1)
    View mSign1;
    @BindView(R.id.logistic_view_sign2)
    View mSign2;
    @BindView(R.id.logistic_iv_sign)
    ImageView mSign;

    @BindView(R.id.logistic_tv_send)
    TextView mTvSend;
    @BindView(R.id.logistic_tv_transfer)
    TextView mTvTranser;
    @BindView(R.id.logistic_tv_dispatch)
    TextView mTvDispatch;
    @BindView(R.id.logistic_tv_sign)
    TextView mTvSign;

    @BindView(R.id.logistic_tv_dept)
    TextView mDept;


    @BindView(R.id.logistic_rv_list)
    RecyclerView mLogisticList;

    /**
     * showWaybillExtend always builds a new adapter, while showUserInfo builds one only when none
     * exists and otherwise updates the existing one.
     */
    LogisticDetailsAdapter adapter;

    private String waybillNo;
    /**
     * Holds the route entries from the latest details response. showWaybillExtend reads the first
     * entry, and on that path the list is known to be non-empty.
     */
    private List<RoutesBean> routes;
    /**
     * Holds the piece count from the first extended-data entry and passes it to the adapter as its
     * billing number. It keeps its previous value (0 at first) when a response has no entries.
     */
    private int quantity;

    public LogisticDetailsPresenter buildPresenter() {
        return new LogisticDetailsPresenter();
    }

    @Override
    public void showDeptInfo(DeptsInfoResponseBean deptInfoBeans) {


        // With no data the label keeps its old text, but the loading dialog is still dismissed.
        if (null != deptInfoBeans.getData()) {
            String deptName = "";

            for (DeptInfoBean bean : deptInfoBeans.getData()) {
                // Each department becomes name[code] followed by a dash. For example, entries
                // A/001 and B/002 give "A[001]-B[002]-" before trimming and "A[001]-B[002]" after
                // it. An empty list leaves the label blank.
                deptName = deptName + bean.getDeptName() + "[" + bean.getDeptCode() + "]" + "-";
            }
            // 去掉末尾的分隔符
            if (deptName.length() > 0) {
                deptName = deptName.substring(0, deptName.length() - 1);
            }

            mDept.setText(deptName);
        }

        LoadingDialog.dismiss(getContext());
    }

    @Override
    public void showLogisticDetails(LogisticDetailsResponseBean logisticDetailsResponseBean) {

        // routes is replaced only when data is present. Otherwise the loading dialog closes and a
        // no-waybill toast is shown, and the old routes stay.
        if (null != logisticDetailsResponseBean.getData()) {
            routes = logisticDetailsResponseBean.getData();
            showRoutes(routes);
        } else {
            LoadingDialog.dismiss(getActivity());
            ToastUtils.show(getString(R.string.have_no_way_bill));
        }
    }

    @Override
    public void showWaybillExtend(WaybillExtendResponseBean waybillExtendResponseBean) {

        String routeCode = "";

        if (null != waybillExtendResponseBean.getData()) {
            // Only the first extended entry counts. Its route code is a dash-separated list of
            // department codes.
            List<TaskWayBillBean> waybillExtendList = waybillExtendResponseBean.getData().getWaybillExtendList();
            if (null != waybillExtendList) {
                if (waybillExtendList.size() > 0) {
                    quantity = waybillExtendList.get(0).getQuantity();
                    routeCode = waybillExtendList.get(0).getRouteCode();
                }
            }

        }

        // getRoutes() is non-empty here, because showRoutes requests the extended data only after
        // storing a non-empty list. The first route's operation type code sets the stage bar.
        updateProgress(getRoutes().get(0).getOperTypeCode());

        // An empty route code hides the department line.
        showDepartments(routeCode);

        // A fresh adapter is built on every response, so a refresh replaces the old list contents.
        adapter = new LogisticDetailsAdapter(getActivity(), getRoutes(), quantity);
        mLogisticList.setLayoutManager(new LinearLayoutManager(getContext()));
        mLogisticList.setAdapter(adapter);

        LoadingDialog.dismiss(getContext());
    }

    @Override
    public void stopRefreshing(String error) {
        // The error text is not shown; only the refresh spinner stops.
        mRefreshLayout.setRefreshing(false);
    }


    private void showDepartments(String departs) {

        if (null != departs && !"".equals(departs)) {

            DepartmentService departmentService = new DepartmentService();
            // Each code is looked up locally. A known code gives Name[code] and an unknown one
            // gives just [code]. For example, "D1-D2" with only D1 known yields "Name1[D1]-[D2]".
            String[] departments = departs.split("-");
            String deptName = "";
            for (String dept : departments) {
                DepartmentBean department = departmentService.findByDeptCode(dept);
                if (department != null) {
                    deptName = deptName + department.getDeptName() + "[" + dept + "]" + "-";
                } else {
                    deptName = deptName + "[" + dept + "]" + "-";
                }

            }
            // Removes the dash appended after the last entry.
            deptName = deptName.substring(0, deptName.length() - 1);
            mDept.setText(deptName);
            mDept.setVisibility(View.VISIBLE);
        } else {
            // A later response with a route code makes mDept visible again.
            mDept.setVisibility(View.GONE);
        }

    }

    public void showRoutes(List<RoutesBean> routes) {

        // A null or empty list resets all four stages to the unreached look through step -1 and
        // makes no further request.
        if (null != routes && !routes.isEmpty()) {
            setRoutes(routes);
            ((LogisticDetailsPresenter) presenter).getWaybillExtend(getWaybillNo());
        } else {
            updateProgress(-1);
        }
    }

    @Override
    public void showUserInfo(Map<String, UserInfoBean> userMapInfo) {

        // Creates the adapter if no extended-data response has built one yet; otherwise it updates
        // the existing adapter with the current quantity and routes.
        if (adapter == null) {
            adapter = new LogisticDetailsAdapter(getActivity(), getRoutes(), quantity);
            mLogisticList.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            adapter.setBillingNum(quantity);
            adapter.setRoutes(getRoutes());
        }

        mLogisticList.setAdapter(adapter);

        LoadingDialog.dismiss(getContext());
    }

    /**
     * Every cast of presenter to LogisticDetailsPresenter in this class relies on this method
     * returning one.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }


    private void setupViews() {
        mRefreshLayout.setColorSchemeColors(Color.BLACK);
        mLogisticList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLogisticList.setNestedScrollingEnabled(false);
    }

    private void setupRefresh() {
        // 状态当前页面刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The spinner stops at once rather than when data arrives. The whole load chain,
            // starting from the details request, then runs again.
            @Override
            public void onRefresh() {
                // 关闭刷新
                mRefreshLayout.setRefreshing(false);
                // 获取状态

                ((LogisticDetailsPresenter) presenter).getLogisticDetails(getWaybillNo());
            }
        });
    }

    /**
     * 动态权限申请
     */
    private void requestPermissions() {
        // Request code 100 ties this request to the @PermissionDenied(100) and
        // @PermissionGranted(100) handlers below. When a rationale is needed, the rationale
        // callback shows the library's rationale dialog.
        PermissionRequest.with(getActivity())
                .requestCode(100)
                .permission(PermissionConstants.PHONE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .start();
    }

    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedPermissions) {
        // If the user has refused for good, a dialog points to the system settings with request
        // code 300. Otherwise the request is made again, so it repeats until it is granted or
        // refused for good.
        if (PermissionRequest.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            PermissionRequest.defaultSettingDialog(this, 300)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        } else {
            requestPermissions();
        }
    }

    @PermissionGranted(100)
    private void getSingleYes(List<String> grantedPermissions) {

    }


    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setupViews and setupRefresh touch them. The first details request
        // comes last, so its callbacks find bound views.
        View view = inflater.inflate(R.layout.fragment_logistic_details, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        setupRefresh();
        // The phone permission request runs alongside the data load, and the load does not wait
        // for its result.
        requestPermissions();
        ((LogisticDetailsPresenter) presenter).getLogisticDetails(getWaybillNo());
        return view;
    }


    /**
     * 更新进度
     */
    private void updateProgress(int step) {


        // Every stage is first reset to the unreached circle, lines and grey text. Each call
        // therefore redraws the whole bar, and earlier states never linger.
        mSend.setBackgroundResource(R.drawable.iv_logistics_unarrive_status_shape);
        mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colord2d2d2));

        mTransfer1.setBackgroundResource(R.drawable.line_unarrive_shape);
        mTransfer2.setBackgroundResource(R.drawable.line_unarrive_shape);
        mTransfer.setBackgroundResource(R.drawable.iv_logistics_unarrive_status_shape);
        mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colord2d2d2));

        mDispatch1.setBackgroundResource(R.drawable.line_unarrive_shape);
        mDispatch2.setBackgroundResource(R.drawable.line_unarrive_shape);
        mDispatch.setBackgroundResource(R.drawable.iv_logistics_unarrive_status_shape);
        mTvDispatch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colord2d2d2));

        mSign1.setBackgroundResource(R.drawable.line_unarrive_shape);
        mSign2.setBackgroundResource(R.drawable.line_unarrive_shape);
        mSign.setBackgroundResource(R.drawable.iv_logistics_unarrive_status_shape);
        mTvSign.setTextColor(ContextCompat.getColor(getActivity(), R.color.colord2d2d2));

        // A step of 0 or below leaves every stage in the reset look.
        if (step >= 0) {
            // Step 9 lights all four stages. Steps 8 and 10 light send, transfer and dispatch.
            // Step 11 and any other value above 5 light send and transfer, and steps 1 to 5 light
            // send only. For example, 7 falls to the step > 5 branch and lights send and transfer,
            // and 12 does the same.
            if (step == 11) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mTransfer1.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer2.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            } else if (step == 10) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mTransfer1.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer2.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mDispatch1.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch2.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvDispatch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            } else if (step == 9) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mTransfer1.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer2.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mDispatch1.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch2.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvDispatch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mSign1.setBackgroundResource(R.drawable.line_arrive_shape);
                mSign2.setBackgroundResource(R.drawable.line_arrive_shape);
                mSign.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSign.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            } else if (step == 8) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mTransfer1.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer2.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mDispatch1.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch2.setBackgroundResource(R.drawable.line_arrive_shape);
                mDispatch.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvDispatch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            } else if (step > 5) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

                mTransfer1.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer2.setBackgroundResource(R.drawable.line_arrive_shape);
                mTransfer.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvTranser.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            } else if (step > 0) {
                mSend.setBackgroundResource(R.drawable.iv_logistics_arrive_status_shape);
                mTvSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorfabe00));

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page label goes to onPageEnd in onPause, so the start and end calls pair up in
        // the page statistics.
        StatService.onPageStart(getActivity(), "物流状态");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "物流状态");
    }
}
