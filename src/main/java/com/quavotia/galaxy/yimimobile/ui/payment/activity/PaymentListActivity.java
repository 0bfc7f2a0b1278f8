/*
 * Shows a payment screen with two tabs, uncollected and received, each a fragment that shares its
 * list objects with this activity. initData shows the uncollected tab and loads the uncollected
 * list through the presenter's model. onDataLoaded then requests the other list, using pageStage
 * to tell the first reply from the second. After the second reply it applies the search text and
 * stops the loading indicators. The search box, the camera scanner (request 256) and onSearchText
 * all feed filterLists through the TextWatcher, while onWayBillDetailsLoaded sends waybill details
 * to PrintService.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract;
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.PaymentListPresenter;
import com.quavotia.galaxy.yimimobile.ui.payment.fragment.ReceivedFragment;
import com.quavotia.galaxy.yimimobile.ui.payment.fragment.UncollectedFragment;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.ReceivedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.UncollectedListResponseBean;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款列表
 */
public class PaymentListActivity extends BaseActivity implements TextWatcher, PaymentContract.PaymentView {
    /**
     * Tracks the chained load: 1 means the next reply is the first of the pair, 2 means it is the
     * second. After the second reply it returns to 1.
     */
    int pageStage;
    /**
     * Full lists from the last load: dispatchList holds uncollected items and paymentList holds
     * received items. The all* lists are what the fragments display, and the filtered* lists are
     * outputs passed to the presenter's filter.
     */
    public List<DispatchSoonExtend> dispatchList;
    private List<DispatchSoonExtend> allDispatchList, filteredDispatchList;
    public List<PaymentListBean> paymentList;
    private List<PaymentListBean> allPaymentList, filteredPaymentList;
    @BindView(R.id.btn_unCollected)
    RadioButton btnUnCollected;
    @BindView(R.id.btn_received)
    RadioButton btnReceived;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fragment_payment_list)
    FrameLayout fragmentPaymentList;

    /**
     * Either restored by tag in onCreate or created lazily in showTab, so each may still be null
     * until its tab is first shown.
     */
    ReceivedFragment receivedFragment;
    UncollectedFragment uncollectedFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    String userCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result puts the waybill number into the search box, which triggers filterLists
        // through onTextChanged. The cursor is moved to the end so further typing appends.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            String extra = data.getStringExtra("way_bill_no");
            etSearch.setText(extra);
            etSearch.setSelection(etSearch.getText().toString().length());//将光标至于文本末尾
        }
        // Result code 512 causes a full reload. The visible fragment's print button is disabled
        // during the reload, and pageStage is reset so the two-step chain starts again from the
        // uncollected list.
        if (requestCode == 256 && resultCode == 512) {
            //检测是否为未收货，已收货列表
            LoadingDialog.show(getContext());
            if (uncollectedFragment.isVisible()) {//在未收货fragment页面中
                uncollectedFragment.getPrintButton().setEnabled(false);
            } else if (receivedFragment.isVisible()) {//在已收货列表中
                receivedFragment.getPrintButton().setEnabled(false);
            }
            pageStage = 1;
            ((PaymentListPresenter) presenter).getModel().loadUncollectedList("");
        }
    }

    private void initData() {
        setTitleText(R.string.payment_sign);//设置标题
        dispatchList = new ArrayList<>();
        paymentList = new ArrayList<>();
        allDispatchList = new ArrayList<>();
        allPaymentList = new ArrayList<>();
        filteredDispatchList = new ArrayList<>();
        filteredPaymentList = new ArrayList<>();

        LoginInfoBean loginInfoBean;
        // The user code comes from the login record matching the account and company stored in the
        // "user" preferences. If no record is found, userCode stays null and is still passed to
        // loadReceivedList.
        SharedPrefs sharedPrefs = new SharedPrefs.Builder().name("user").build(getContext());
        loginInfoBean = new LoginInfoFetcher().query(sharedPrefs.getString("user_account", ""), sharedPrefs.getString("company_code", ""));
        if (loginInfoBean != null)
            userCode = loginInfoBean.getUserCode();

        //默认初始化为未收货
        showTab(1);
        LoadingDialog.show(getContext());
        pageStage = 1;
        ((PaymentListPresenter) presenter).getModel().loadUncollectedList("");
        // The watcher is attached after the initial load request, so later text changes refilter
        // whatever data is loaded.
        etSearch.addTextChangedListener(this);
    }

    public void setPage(int pageStage) {
        this.pageStage = pageStage;
    }

    /**
     * 打印获取到的运单详情
     *
     * @param responseBeanWayBillDetails 运单详情
     */
    @Override
    public void onWayBillDetailsLoaded(WayBillDetailsResponseBean responseBeanWayBillDetails) {
        // The cast assumes the response holds an ArrayList, because printPayments needs one for
        // putParcelableArrayList. Nothing is printed for a null or empty list.
        ArrayList<TaskWayBillBean> taskWaybillDetailsDataBeans = (ArrayList<TaskWayBillBean>) responseBeanWayBillDetails.getData().getWaybillExtendList();
        if (taskWaybillDetailsDataBeans != null && !taskWaybillDetailsDataBeans.isEmpty())
            printPayments(4, taskWaybillDetailsDataBeans);
    }

    /**
     * 处理未收货、已收货列表的返回结果
     *
     * @param data 返回数据
     * @param type 区分返回数据来源：1 未收货，2 已收货
     */
    @Override
    public void onDataLoaded(Object data, int type) {
        // Lists are cleared only for the first reply, so the second reply adds to them instead of
        // wiping the first. For example, a reload starts at stage 1: the uncollected reply clears
        // both lists, fills dispatchList, requests the received list and moves to stage 2. The
        // received reply then skips the clear, fills paymentList, filters, stops refreshing and
        // drops back to 1.
        if (pageStage == 1) {//清空上一次的装载数据
            dispatchList.clear();
            paymentList.clear();
        }
        if (type == 1) {//未收货列表结果
            UncollectedListResponseBean uncollectedListResponseBean = (UncollectedListResponseBean) data;
            if (uncollectedListResponseBean.getData() != null)
                dispatchList.addAll(uncollectedListResponseBean.getData());
            if (pageStage == 1) {
                ((PaymentListPresenter) presenter).getModel().loadReceivedList("", userCode, 4);
                pageStage++;
            } else {
                filterLists(etSearch.getText().toString());
                stopRefreshing();
                pageStage--;
            }
        } else if (type == 2) {//已收货列表结果
            ReceivedListResponseBean receivedListResponseBean = (ReceivedListResponseBean) data;
            if (receivedListResponseBean.getData().getDeliveryDispatchAppList() != null)
                paymentList.addAll(receivedListResponseBean.getData().getDeliveryDispatchAppList());
            // A received reply arriving at stage 1 starts the chain in the opposite order, by
            // requesting the uncollected list next.
            if (pageStage == 1) {
                ((PaymentListPresenter) presenter).getModel().loadUncollectedList("");
                pageStage++;
            } else {
                filterLists(etSearch.getText().toString());
                stopRefreshing();
                pageStage--;
            }
        }
    }

    @Override
    public void onSearchText(String searchKeyword) {
        super.onSearchText(searchKeyword);
        etSearch.setText(searchKeyword);
    }

    @Override
    public void onPaymentListsLoaded(List<DispatchSoonExtend> dispatchSoonExtends, List<PaymentListBean> paymentListBeans) {
        // The lists are refilled in place rather than replaced, because after refreshFragments the
        // fragments hold these same list objects.
        allPaymentList.clear();allDispatchList.clear();
        allPaymentList.addAll(paymentListBeans);allDispatchList.addAll(dispatchSoonExtends);
        refreshFragments();
    }

    /**
     * 筛选查询列表
     */
    private void filterLists(CharSequence s) {
        filteredDispatchList.clear();
        filteredPaymentList.clear();
        // Non-empty text is filtered by the presenter from the full lists into the filtered*
        // lists. Empty text copies the full lists into the displayed lists directly.
        if (!StringUtils.isEmpty(s.toString())) {
            ((PaymentListPresenter) presenter).filter(s, dispatchList, filteredDispatchList, paymentList, filteredPaymentList);
        } else {
            allPaymentList.clear();allDispatchList.clear();
            allPaymentList.addAll(paymentList);allDispatchList.addAll(dispatchList);
            refreshFragments();
        }
    }

    /**
     * 更新fragment列表
     */
    public void refreshFragments() {
        // A fragment that does not exist yet is skipped here, so it only receives data on a later
        // refresh.
        if (uncollectedFragment != null) {
            uncollectedFragment.items = allDispatchList;
            uncollectedFragment.setupAdapter();
        }
        if (receivedFragment != null) {
            receivedFragment.payments = allPaymentList;
            receivedFragment.setupAdapter();
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshing() {
        // Both fragments are reset because the refresh may have been started from either tab.
        LoadingDialog.dismiss(this);
        if (uncollectedFragment != null && uncollectedFragment.getRefreshLayout() != null) {
            uncollectedFragment.getRefreshLayout().setRefreshing(false);
        }
        if (receivedFragment != null && receivedFragment.getRefreshLayout() != null) {
            receivedFragment.getRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager has already restored the fragments. Finding them by
        // the tags used in showTab before initData runs stops showTab from adding duplicates.
        uncollectedFragment = (UncollectedFragment) getSupportFragmentManager().findFragmentByTag("uncollected");
        receivedFragment = (ReceivedFragment) getSupportFragmentManager().findFragmentByTag("received");
        initData();
    }

    @OnClick({R.id.iv_scan, R.id.btn_unCollected, R.id.btn_received, R.id.fragment_payment_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // On KT55 devices running the OEM scan service the camera cannot be used, so the
                // user is told to scan with the hardware scan head instead.
                if ("KT55".equals(Build.MODEL) && isServiceRunning("com.geomobile.oemscanservice")) {
                    ToastUtils.show("扫描服务已启动，相机无法使用，请使用扫描头扫描运单");
                    return;
                }
                Intent openCameraIntent = new Intent(this, CaptureActivity.class);
                openCameraIntent.putExtra("activity_type", "payment_list");
                // Request code 256 is the one onActivityResult checks for.
                startActivityForResult(openCameraIntent, 256);
                break;
            case R.id.btn_unCollected:
                showTab(1);
                break;
            case R.id.btn_received:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * 检测指定进程的服务是否正在运行
     *
     * @param processName 进程名
     * @return 是否正在运行
     */
    private boolean isServiceRunning(String processName) {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are checked, and they are matched by process name.
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo appProcess : mServiceList) {
            if (appProcess.process.equals(processName)) return true;
        }
        return false;
    }

    /**
     * 切换成已收货或未收货列表
     */
    private void showTab(int condition) {
        // Both fragments are hidden, then only the requested one is shown or added, all in one
        // transaction so that exactly one tab is visible.
        fragmentManager = getSupportFragmentManager();
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有的Fragment
        hideFragments(fragmentTransaction);

        switch (condition) {
            case 1://未收货
                if (uncollectedFragment != null) {
                    fragmentTransaction.show(uncollectedFragment);
                } else {
                    uncollectedFragment = new UncollectedFragment();
                    // These tags must match the lookups in onCreate.
                    fragmentTransaction.add(R.id.fragment_payment_list, uncollectedFragment, "uncollected");
                }
                break;
            case 2://已收货
                if (receivedFragment != null) {
                    fragmentTransaction.show(receivedFragment);
                } else {
                    receivedFragment = new ReceivedFragment();
                    fragmentTransaction.add(R.id.fragment_payment_list, receivedFragment, "received");
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param fragmentTransaction 当前事务
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (uncollectedFragment != null) {
            fragmentTransaction.hide(uncollectedFragment);
        }
        if (receivedFragment != null) {
            fragmentTransaction.hide(receivedFragment);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every keystroke, and also on programmatic setText calls from
        // onActivityResult and onSearchText.
        filterLists(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 打印收款
     *
     * @param payments 待打印的运单
     */
    private void printPayments(int sign, ArrayList<TaskWayBillBean> payments) {
        // Each bean's creation time is overwritten in place with its formatted form before the
        // beans are parceled, which changes the response objects themselves.
        for (TaskWayBillBean taskWayBillBean : payments) {
            taskWayBillBean.setCreaterTime(DateUtils.format(taskWayBillBean.getCreaterTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        Intent paymentPrintIntent = new Intent(this, PrintService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("paymentList", payments);
        // The print type is sent as text; onWayBillDetailsLoaded passes 4.
        bundle.putString("type", StringUtils.toText(sign));
        paymentPrintIntent.putExtras(bundle);
        startService(paymentPrintIntent);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PaymentListPresenter newPresenter() {
        return new PaymentListPresenter();
    }

    /**
     * The cast holds only while createPresenter returns a PaymentListPresenter.
     */
    public PaymentListPresenter getPresenter() {
        return (PaymentListPresenter) presenter;
    }

    public String getUserCode() {
        return userCode;
    }
}
