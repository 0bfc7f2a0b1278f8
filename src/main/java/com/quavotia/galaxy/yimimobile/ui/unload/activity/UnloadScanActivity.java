/*
 * Shows the waybills of one unloading task, merges them with scans recorded locally, and lets the
 * user scan, pause or submit. On resume and on swipe-refresh it asks the presenter's model to load
 * the task's waybills. The result returns through onScanLoaded, where updateSummary drops surplus
 * duplicate child entries, flags children found in the scan records, totals tickets, pieces and
 * weights, and refills the list the adapter shares. Commit needs at least one flagged child and a
 * confirmation. It then saves the task and submits the recorded scans, or reloads when there are
 * none; cacheAndReload and navigateToComplete are the contract callbacks that follow. The phone
 * permission is requested on create, and a first-run guide chains three overlays when the stored
 * flag is 1.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.NetworkUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.AppSession;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.CompleteActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScanChild;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.response.LoadScanResponse;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureScanActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadScanContract;
import com.quavotia.galaxy.yimimobile.ui.unload.adapter.UnloadScanAdapter;
import com.quavotia.galaxy.yimimobile.ui.unload.dao.UnloadService;
import com.quavotia.galaxy.yimimobile.ui.unload.presenter.UnloadScanPresenter;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UnloadScanActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, UnloadScanContract.View {

    /**
     * Operation type passed to every count, scan query and submit-side query and to the complete
     * screen; updateSummary also stamps each loaded item with the same literal 2.
     */
    public int operTypeCode = 2;
    @BindView(R.id.rv_waybill)
    RecyclerView rvWaybill;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.bt_scan)
    RadioButton btScan;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_piao)
    TextView tvPiao;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Department name and user code read from preferences, sent with the stats event in
     * navigateToComplete.
     */
    Map<String, String> statParams = new HashMap<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    private QueryLoadTask loadTask;
    /**
     * The one list the adapter was built on; updateSummary refills it in place instead of
     * replacing it, so the adapter keeps seeing current data.
     */
    private List<QueryLoadScan> scanList;
    private UnloadScanAdapter adapter;
    private LoadTaskModel loadTaskService;
    private UnloadService unloadService;
    private DepartmentService departmentService;
    private String srcDeptCode;
    private String destDeptCode;
    private String carNo;
    /**
     * Filled by loadWaybills and saved back by cacheAndReload, so that callback relies on
     * loadWaybills having run first.
     */
    List<ScanWaybill> scanWaybills;
    private GuideView titleGuide;
    private GuideView scanGuide;
    private GuideView saveGuide;
    private SharedPrefs userSession;
    private String userCode;
    private String carCode;
    /**
     * Scanned weight and charged weight totals, reset and rebuilt by each updateSummary and read
     * by navigateToComplete.
     */
    double realWeight = 0;
    double chargedWeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unload_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.unload_scan);
        showTitleBar();
        // Without a task extra the codes stay null and onResume starts no load.
        loadTask = getIntent().getParcelableExtra("taskname");
        if (loadTask != null) {
            carCode = StringUtils.nullToEmpty(loadTask.getStowageNo());
            srcDeptCode = StringUtils.nullToEmpty(loadTask.getSrcDeptCode());
            destDeptCode = StringUtils.nullToEmpty(loadTask.getDestDeptCode());
            carNo = StringUtils.nullToEmpty(loadTask.getCarNo());
        }
        scanList = new ArrayList<>();
        // The "user" preferences supply the user code that scopes scans and counts, plus the guide
        // flag.
        userSession = new SharedPrefs.Builder().name("user").build(this);
        userCode = userSession.getString("user_code", "");
        swipeContainer.setOnRefreshListener(this);
        loadTaskService = new LoadTaskModel();
        unloadService = new UnloadService();
        departmentService = new DepartmentService();
        adapter = new UnloadScanAdapter(scanList, this);
        rvWaybill.setLayoutManager(new LinearLayoutManager(this));
        statParams.put("deptName", userSession.getString("department_name", ""));
        statParams.put("userCode", userSession.getString("user_code", ""));
        rvWaybill.setAdapter(adapter);
        requestPermissions();
        // The guide runs only when the flag equals 1; finishing it stores 2, so it does not run
        // again. Any other value just dims the scan button.
        if (userSession.getInt("unload_guide_flag", 0) == 1) {
            initGuide();
        } else {
            btScan.setAlpha(0.5f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so records added while the capture screen was open are
        // reflected when the user returns.
        setRightText(loadTaskService.queryCount(operTypeCode, userCode) + "");
        if (loadTask != null) {
            // The dialog is dismissed in onLoadFailed; a successful result arrives in
            // onScanLoaded.
            LoadingDialog.show(getContext());
            ((UnloadScanPresenter) presenter).getModel().queryLoadScan(loadTask);
        }
    }

    /**
     * Reloads by car code, operation type and user code; called after a submit and when there is
     * nothing to submit.
     */
    public void queryUnloadScan() {
        ((UnloadScanPresenter) presenter).getModel()
                .queryUnloadScanList(carCode, operTypeCode, userSession.getString("user_code", ""));
    }

    private void initGuide() {

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_guide_scan_part3);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);


        ImageView bluebtView = new ImageView(getContext());
        bluebtView.setImageResource(R.mipmap.ic_guide_scan_part2);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bluebtView.setLayoutParams(lp2);


        ImageView confirmbtView = new ImageView(getContext());
        confirmbtView.setImageResource(R.mipmap.ic_guide_scan_part4);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmbtView.setLayoutParams(lp3);
        // Overlay order is scan button, then title, then save: each overlay's click hides it and
        // shows the next, and scanGuide starts the chain.
        titleGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(tvTitle)
                .setCustomGuideView(imageView)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        titleGuide.hide();
                        saveGuide.show();
                    }
                })
                .build();
        scanGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(btScan)
                .setCustomGuideView(bluebtView)
                .setDirection(GuideView.GuideGravity.TOP)
                .setShape(GuideView.GuideShape.CIRCULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        scanGuide.hide();
                        titleGuide.show();
                    }
                })
                .build();
        saveGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(btnSave)
                .setCustomGuideView(confirmbtView)
                .setDirection(GuideView.GuideGravity.TOP)
                .setShape(GuideView.GuideShape.RECT)
                .setOffset(0, 0)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        // Last overlay: dims the scan button and stores flag 2 so the guide is
                        // skipped from now on.
                        saveGuide.hide();

                        btScan.setAlpha(0.5f);
                        userSession.put("unload_guide_flag", 2);
                    }
                })
                .build();
        scanGuide.show();
    }

    @OnClick({R.id.bt_scan, R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                // Scanning needs a device code; without one the capture screen is not opened.
                if (AppSession.getInstance().getDeviceCode() == null) {
                    ToastUtils.show("无法获取设备编码，或权限未开启");
                    break;
                }
                Intent intent = new Intent(this, CaptureScanActivity.class);
                Bundle bundle = new Bundle();
                // The capture screen gets the current list (an ArrayList, hence Serializable) plus
                // the car code and operation type that scope its scans.
                bundle.putSerializable("dataList", (Serializable) scanList);
                bundle.putString("carCode", carCode);
                bundle.putInt("operTypeCode", operTypeCode);
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
                break;
            case R.id.btn_save:
                // Nothing is written here; the screen only closes.
                ToastUtils.show("任务已暂存");
                finish();
                break;
            case R.id.btn_commit:
                // Commit requires at least one child with flag 1, set either on the loaded data or
                // by updateSummary from the scan records.
                if (scanList == null || !hasFlaggedChild(scanList)) {
                    ToastUtils.show("没有扫描条码!");
                    return;
                }
                new MaterialDialog.Builder(this)
                        .positiveText(getString(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                loadWaybills();
                            }
                        })
                        .negativeText(getString(R.string.no))
                        .title(getString(R.string.system_dialog_title))
                        .content("提交后将完成卸车，确认提交?")
                        .show();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through newUnloadPresenter, which a subclass may override; other methods cast the
        // presenter to UnloadScanPresenter, so an override must return that type.
        return newUnloadPresenter();
    }

    public UnloadScanPresenter newUnloadPresenter() {
        return new UnloadScanPresenter();
    }

    @Override
    public void navigateToComplete() {

        StatService.onEvent(getContext(), "A5", "卸车", 1, statParams);
        DepartmentBean srcBean = departmentService.findByDeptCode(srcDeptCode);


        // Falls back to the raw code when the department is not found or has no name; the same
        // holds for the destination below.
        String srcName = srcBean != null && srcBean.getDeptName() != null ? srcBean.getDeptName() : srcDeptCode;


        DepartmentBean destBean = departmentService.findByDeptCode(destDeptCode);


        String descName = destBean != null && destBean.getDeptName() != null ? destBean.getDeptName() : destDeptCode;
        // The complete screen receives operation type, car code, both names, car number and the
        // two weights as strings; finish removes this screen from the back stack.
        Intent intent = new Intent(this, CompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", operTypeCode);
        bundle.putString("carcode", carCode);
        bundle.putString("src", srcName);
        bundle.putString("desc", descName);
        bundle.putString("carNo", carNo);
        // Rounded to 4 places like the totals shown, then as text: 22.5 becomes "22.5".
        bundle.putString("realWeight", DecimalUtils.round(new BigDecimal(realWeight), 4).doubleValue() + "");
        bundle.putString("chargedWeight", DecimalUtils.round(new BigDecimal(chargedWeight), 4).doubleValue() + "");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void requestPermissions() {
        // Request code 100 ties this request to the annotated grant and denial handlers below.
        PermissionRequest.with(this)
                .requestCode(100)
                .permission(PermissionConstants.PHONE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(UnloadScanActivity.this, rationale).show();
                    }
                })
                .start();
    }

    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedPermissions) {
        // A permanent refusal opens the settings dialog (code 300); otherwise the request is
        // started again, so it repeats until granted or permanently refused.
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
        // The app session is initialised only after the phone permission is granted.
        AppSession.getInstance().init(this);
    }

    @Override
    public void onScanLoaded(LoadScanResponse loadScanResponse) {
        // Stops the pull-to-refresh spinner whether the load came from refresh or resume.
        swipeContainer.setRefreshing(false);
        // A null result counts as an empty list, so the list and totals are cleared.
        updateSummary(loadScanResponse.getData() == null ? new ArrayList<QueryLoadScan>() : loadScanResponse.getData());
    }

    /**
     * Returns true at the first child with flag 1; items with null or empty child lists are
     * skipped, and an empty list gives false.
     */
    protected boolean hasFlaggedChild(List<QueryLoadScan> scanList) {
        for (QueryLoadScan bean : scanList) {
            if (bean.getChildList() != null && bean.getChildList().size() > 0)
                for (QueryLoadScanChild child : bean.getChildList()) {
                    if (child.getFlag() == 1) {
                        return true;
                    }
                }
        }
        return false;
    }

    /**
     * Normalises the loaded items, marks scanned children, rebuilds all totals and the two summary
     * labels, then refills and sorts the adapter's list.
     */
    protected void updateSummary(List<QueryLoadScan> scanList) {
        for (QueryLoadScan bean : scanList
        ) {
            bean.setOperTypeCode(2);
        }
        realWeight = 0;
        chargedWeight = 0;
        // 子单数量超出时，去掉重复且未扫描的子单
        for (QueryLoadScan bean : scanList
        ) {
            List<QueryLoadScanChild> list = bean.getChildList();
            // Dedup runs only when the child list is longer than either piece count. It runs
            // before the local scan records set flags, so only a flag already on the loaded data
            // keeps an entry. A flag-0 child whose number occurs more than once is removed while
            // another copy remains. Example: [A(0), A(1), B(0)] becomes [A(1), B(0)].
            if (list != null && (list.size() > (bean.getSrcPiecesNum() == null ? 0 : bean.getSrcPiecesNum()) || list.size() > (bean.getPiecesNum() == null ? 0 : bean.getPiecesNum()))) {
                List<String> duplicateChildNos = new ArrayList<>();
                // Every pair of equal numbers adds one entry, so a number present three times is
                // added three times; the loop below only needs each entry to match.
                for (int i = 0; i < list.size() - 1; i++) {
                    for (int j = list.size() - 1; j > i; j--) {
                        if (list.get(j).getChildWaybillNo().equals(list.get(i).getChildWaybillNo())) {
                            duplicateChildNos.add(list.get(j).getChildWaybillNo());
                        }
                    }
                }
                Iterator<QueryLoadScanChild> iterator = list.iterator();
                while (iterator.hasNext()) {
                    QueryLoadScanChild child = iterator.next();
                    for (String duplicateNo : duplicateChildNos) {
                        if (duplicateNo.equals(child.getChildWaybillNo()) && child.getFlag() == 0) {
                            // Copies are counted on the live list after earlier removals, so the
                            // last copy is never removed: for [A(0), A(0)] the first A sees 2
                            // copies and goes, the second sees 1 and stays.
                            int copies = 0;
                            for (QueryLoadScanChild other : list) {
                                if (duplicateNo.equals(other.getChildWaybillNo())) {
                                    copies++;
                                }
                            }
                            if (copies > 1) {
                                iterator.remove();
                            }
                            // A child is tested against at most one matching number.
                            break;
                        }
                    }
                }
            }
        }
        int sumDockets = 0;
        int realDockets = 0;
        double totalVolume = 0;
        double realVolume = 0;
        int sumPieces = 0;
        int sumDocketPieces = 0;
        double totalWeight = 0;
        for (QueryLoadScan bean : scanList
        ) {
            // Scan records for this waybill under the same car code, operation type and user.
            List<ScanWaybill> scaned = loadTaskService.getScanWaybills(carCode,
                    bean.getWaybillNo(), operTypeCode, userCode);
            if (bean.getChildList() != null && bean.getChildList().size() > 0
                    && scaned != null && scaned.size() > 0) {
                for (ScanWaybill waybill : scaned
                ) {
                    for (QueryLoadScanChild child : bean.getChildList()
                    ) {
                        // Only the first child with a matching number is flagged for each record.
                        if (child.getChildWaybillNo().equals(waybill.getChildWaybillNo())) {
                            child.setFlag(1);
                            break;
                        }
                    }
                }
            }
            // Every item counts as a ticket; pieces, weight and volume add only non-null values,
            // and nulls are replaced with zero so later arithmetic and the adapter see numbers.
            sumDockets++;
            if (bean.getSrcPiecesNum() == null) {
                bean.setSrcPiecesNum(0);
            } else {
                sumPieces += bean.getSrcPiecesNum();
            }
            if (bean.getPiecesNum() == null) {
                bean.setPiecesNum(0);
            }
            if (bean.getWeight() == null) {
                bean.setWeight(BigDecimal.ZERO);
            } else {
                totalWeight += bean.getWeight().doubleValue();
            }
            if (bean.getVolume() == null) {
                bean.setVolume(BigDecimal.ZERO);
            } else {
                totalVolume += bean.getVolume().doubleValue();
            }
            // Read after the flags above are set; items with a scan count of 0 add nothing to the
            // scanned totals.
            int scanCount = bean.getScanCount();
            if (scanCount > 0) {
                // A whole-waybill item adds its full weight, volume and charged weight, each
                // rounded to 4 places.
                if (hasSingleChild(bean)) {
                    realDockets++;
                    realVolume += DecimalUtils.round(bean.getVolume(), 4).doubleValue();
                    sumDocketPieces += scanCount;
                    realWeight += DecimalUtils.round(bean.getWeight(), 4).doubleValue();
                    chargedWeight += DecimalUtils.round(bean.getChargedWeight(), 4).doubleValue();
                } else {
                    // Otherwise each value is split per piece and scaled by the scan count: weight
                    // 30, source pieces 4, scan count 2 gives 30 / 4 = 7.5, then 7.5 × 2 = 15.
                    realDockets++;
                    sumDocketPieces += scanCount;
                    BigDecimal tmpWeight = bean.getWeight();
                    BigDecimal tmpVolume = bean.getVolume();
                    // This local shadows the field of the same name, so the field is updated
                    // through this.chargedWeight.
                    BigDecimal chargedWeight = bean.getChargedWeight();
                    // BigDecimal.equals also compares scale, so a weight of 0.00 is not equal to
                    // ZERO and still goes through the division.
                    if (!BigDecimal.ZERO.equals(tmpWeight)) {//副单重量
                        tmpWeight = DecimalUtils.divide(tmpWeight, new BigDecimal(bean.getSrcPiecesNum()));
                        //总重量
                        this.realWeight += DecimalUtils.round(DecimalUtils.multiply(tmpWeight, new BigDecimal(scanCount)), 4).doubleValue();
                    }
                    if (!BigDecimal.ZERO.equals(tmpVolume)) {//副单体积
                        tmpVolume = DecimalUtils.divide(tmpVolume, new BigDecimal(bean.getSrcPiecesNum()));
                        //总体积
                        realVolume += DecimalUtils.round(DecimalUtils.multiply(tmpVolume, new BigDecimal(scanCount)), 4).doubleValue();
                    }
                    if (!BigDecimal.ZERO.equals(chargedWeight)) {
                        // tmpWeight is reused for the per-piece charged weight; the actual weight
                        // was already added above.
                        tmpWeight = DecimalUtils.divide(chargedWeight, new BigDecimal(bean.getSrcPiecesNum()));
                        //总计费重量
                        this.chargedWeight += DecimalUtils.round(DecimalUtils.multiply(tmpWeight, new BigDecimal(scanCount)), 4).doubleValue();
                    }
                }
            }
        }

        // Labels show total/scanned tickets and total/scanned pieces.
        tvPiao.setText("总票/实票:" + sumDockets + "/" + realDockets);
        tvJian.setText("总件/实件:" + sumPieces + "/" + sumDocketPieces);

        // Refills the shared list in place, orders it by QueryLoadScan's natural ordering, then
        // redraws.
        this.scanList.clear();
        this.scanList.addAll(scanList);
        Collections.sort(this.scanList);
        adapter.notifyDataSetChanged();
    }

    // 首个子单号为运单号加 "000" 时按整单计算
    private boolean hasSingleChild(QueryLoadScan bean) {
        // Only the first child is checked: waybill "123" counts as whole when its first child is
        // "123000".
        String singleChild = bean.getWaybillNo() + "000";
        // A null or empty child list is not counted as a whole waybill.
        if (bean.getChildList() == null || bean.getChildList().isEmpty()) {
            return false;
        }
        String firstChild = bean.getChildList().get(0).getChildWaybillNo();
        return singleChild.equals(firstChild);
    }

    private void loadWaybills() {
        // Network is checked first, so the task is not saved while offline.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络未连接");
            return;
        }

        // Saves the task, then gathers all scans for this car, operation type and user.
        unloadService.saveTask(loadTask);
        scanWaybills = loadTaskService.getScanWaybills(carCode, operTypeCode, userCode);
        // With no scans, submission is skipped and the list is reloaded directly.
        if (scanWaybills != null && scanWaybills.size() != 0) {
            ((UnloadScanPresenter) presenter).getModel().submitWaybills(scanWaybills);
        } else {
            queryUnloadScan();
        }
    }

    @Override
    public void onRefresh() {
        ((UnloadScanPresenter) presenter).getModel().queryLoadScan(loadTask);
    }

    @Override
    public void cacheAndReload() {
        loadTaskService.saveWaybills(scanWaybills);
        queryUnloadScan();
    }

    @Override
    public void onLoadFailed() {
        LoadingDialog.dismiss(getContext());
        swipeContainer.setRefreshing(false);
    }
}
