/*
 * Drives the load-scanning screen for one vehicle. It reads the vehicle code, next station and
 * plate from the launching intent, then asks the presenter's model to query that vehicle's
 * waybills on each resume or pull-to-refresh, and renders the result through showWaybills and
 * refreshSummary. refreshSummary strips repeated child numbers, marks children already held in
 * local scan storage, and totals waybills, pieces, weight and volume against their scanned share.
 * The scan button hands the current list to the capture screen. The commit button, once any child
 * is scanned, uploads the locally stored scans or submits the load directly; the view callbacks
 * confirmScan and goCompleteActivity then delete the uploaded scans and submit, or open the
 * completion screen with the scanned weights.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.AppSession;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.contract.LoadTaskContract;
import com.quavotia.galaxy.yimimobile.ui.loadtask.adapter.LoadScanAdapter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.LoadScanPresenterHolder;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScanChild;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureScanActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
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

public class LoadScanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadTaskContract.LoadScanView {

    @BindView(R.id.load_scan_list)
    RecyclerView mLvWayBill;
    @BindView(R.id.load_scan_layout)
    SwipeRefreshLayout mRefreshWayBillList;
    @BindView(R.id.bt_scan)
    RadioButton mScanButton;
    @BindView(R.id.linear_top)
    LinearLayout mtitle;
    @BindView(R.id.tv_piao)
    TextView tvPiao;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * Used both as the page for local model queries and as the type extra sent to the completion
     * screen; starts at 1.
     */
    public int page = 1;
    LoadScanAdapter adapter;
    /**
     * Local scans read by queryScanWaybills, kept so confirmScan deletes the same rows that were
     * uploaded.
     */
    List<ScanWaybill> waybillList = new ArrayList<>();
    /**
     * Last list given to the adapter; also the payload passed to the capture screen and the list
     * commit checks for scanned children.
     */
    List<QueryLoadScan> scanList;
    private String carCode;
    private String nextStation;
    private String carNo;
    private LoadTaskModel waybillModel;
    private GuideView scanGuide;
    private GuideView titleGuide;
    private SharedPrefs prefs;//获取数据类

    /**
     * Department name and user code, filled in onCreate and attached to the statistics event sent
     * on completion.
     */
    Map<String, String> extraParams = new HashMap<>();
    String userCode;
    /**
     * Scanned weight totals, zeroed and rebuilt by each refreshSummary and read by
     * goCompleteActivity, so the completion screen carries the figures of the last summary shown.
     */
    double realWeight = 0;
    double chargedWeight = 0;

    /**
     * Builds a two-step walkthrough: the circular highlight on the scan button shows first, its
     * click swaps to the title-bar highlight, and clicking that dims the scan button and stores
     * load_guide_flag 2; onCreate only shows the guide when the flag is 1, so it is skipped
     * afterwards.
     */
    private void showGuide() {
        ImageView imageView1 = new ImageView(getContext());
        imageView1.setImageResource(R.mipmap.ic_guide_scan_part2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView1.setLayoutParams(params);

        ImageView imageView2 = new ImageView(getContext());
        imageView2.setImageResource(R.mipmap.ic_guide_scan_part1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView2.setLayoutParams(params1);
        scanGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(mScanButton)
                .setCustomGuideView(imageView1)
                .setDirection(GuideView.GuideGravity.TOP)
                .setShape(GuideView.GuideShape.CIRCULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        scanGuide.hide();
                        titleGuide.show();

                    }
                }).build();

        titleGuide = GuideView.Builder
                .newInstance(getContext())
                .setTargetView(mtitle)
                .setCustomGuideView(imageView2)
                .setBgColor(getResources().getColor(R.color.transparent))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        titleGuide.hide();
                        mScanButton.setAlpha(0.5f);
                        prefs.put("load_guide_flag", 2);
                    }
                }).build();
        scanGuide.show();
    }

    /**
     * Treats a waybill as a single whole-weight entry when its first child number equals the
     * waybill number plus "000", e.g. waybill 12345 with child 12345000; a missing or empty child
     * list yields false, and only the first child is checked.
     */
    private boolean isSingleWaybill(QueryLoadScan load) {
        if (load.getChildList() == null || load.getChildList().isEmpty()) {
            return false;
        }
        String waybillNo = load.getWaybillNo() + "000";
        String childNo = load.getChildList().get(0).getChildWaybillNo();
        if (waybillNo.equals(childNo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs when request code 100 is granted and only then initialises AppSession with this
     * activity.
     */
    @PermissionGranted(100)
    private void getSingleYes(List<String> grantedPermissions) {
        //全部权限通过，可以进行下一步操作。。。
        AppSession.getInstance().init(this);
    }

    /**
     * If a denied permission is marked as never ask again, the user is sent to the settings dialog
     * (request code 300); otherwise the request is repeated, so it loops until granted or
     * permanently denied.
     */
    @PermissionDenied(100)
    private void getSingleNo(List<String> deniedPermissions) {
        // 当有权限没有被允许时，会触发。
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


    //查询运单
    private void queryScanWaybills() {

        // Runs after commit is confirmed: loads this user's stored scans for the vehicle; with
        // none stored it submits the load at once, otherwise it uploads them through the
        // presenter's model and waybillList keeps them for confirmScan to delete.
        waybillList = waybillModel.getScanWaybills(carCode, page, userCode);
        if (waybillList == null || waybillList.size() == 0) {
            reloadScanWaybills();
        } else {

            ((LoadScanPresenterHolder) mPresenter).getModel().uploadScanWaybills(waybillList);
        }
    }

    @Override
    public void showWaybills(List<QueryLoadScan> waybills) {
        // View callback with the queried waybills; stops the loading dialog and the refresh
        // spinner before summarising.
        hideLoading();
        refreshSummary(waybills);
    }

    /**
     * Changes the given list in place (drops repeated children, sets scan flags, replaces null
     * counts and amounts with zero), fills the four summary labels and hands the sorted list to
     * the adapter as scanList.
     */
    protected void refreshSummary(List<QueryLoadScan> waybills) {
        int piao = 0;
        int shipin = 0;
        int par = 0;
        int shicunPar = 0;
        BigDecimal bigDecimalZero = BigDecimal.ZERO;
        double weight = 0;
        double volume = 0;
        double realVolume = 0;
        // These two are fields, so they are zeroed here before being accumulated again.
        realWeight = 0;
        chargedWeight = 0;

        //移除清单中的子单数 (源数据中存在重复的子单，需在此过滤)
        for (QueryLoadScan loadScan : waybills) {

            // Deduplication only runs when a piece count is missing or the child list is longer
            // than either piece count.
            List<QueryLoadScanChild> childList = loadScan.getChildList();
            //子单数大于件数时可能存在重复的子单
            if (childList != null && (loadScan.getSrcPiecesNum() == null || loadScan.getPiecesNum() == null
                    || childList.size() > loadScan.getSrcPiecesNum() || childList.size() > loadScan.getPiecesNum())) {
                //存在的重复子单号
                List<String> duplicateChildNos = new ArrayList<>();
                // Collects the number of every later child that repeats an earlier one; a number
                // seen three times is added more than once, which only produces extra matches
                // below.
                for (int i = 0; i < childList.size() - 1; i++) {
                    for (int j = childList.size() - 1; j > i; j--) {
                        if (childList.get(j).getChildWaybillNo().equals(childList.get(i).getChildWaybillNo())) {
                            duplicateChildNos.add(childList.get(j).getChildWaybillNo());
                        }
                    }
                }

                //过滤子单数组中重复的子单号 保留已扫码的子单
                for (Iterator<QueryLoadScanChild> iterator = childList.iterator(); iterator.hasNext(); ) {
                    // Drops an unscanned (flag 0) copy of a repeated number while another copy
                    // still remains, so scanned copies survive: A flag 0 plus A flag 1 leaves only
                    // the flagged A, and two unscanned A leave the last one. Removal goes through
                    // the iterator so the list can shrink during the loop.
                    QueryLoadScanChild child = iterator.next();
                    for (String duplicateNo : duplicateChildNos) {
                        if (duplicateNo.equals(child.getChildWaybillNo()) && child.getFlag() == 0) {
                            int copies = 0;
                            for (QueryLoadScanChild other : childList) {
                                if (duplicateNo.equals(other.getChildWaybillNo())) {
                                    copies++;
                                }
                            }
                            if (copies > 1) {
                                iterator.remove();
                            }
                            // One matching repeated number is enough to decide this child.
                            break;
                        }
                    }
                }

            }


        }

        for (QueryLoadScan waybill : waybills) {
            // Sets flag 1 on each child whose number appears among the locally stored scans for
            // this waybill, so hasScannedChild sees them.
            List<ScanWaybill> scanWaybills = waybillModel.getScanWaybills(carCode, waybill.getWaybillNo(), page, userCode);
            if (waybill.getChildList() != null && waybill.getChildList().size() > 0 && scanWaybills != null && scanWaybills.size() > 0) {
                for (ScanWaybill scanWaybill : scanWaybills) {
                    for (QueryLoadScanChild queryLoadScanChild : waybill.getChildList()) {
                        if (queryLoadScanChild.getChildWaybillNo().equals(scanWaybill.getChildWaybillNo())) {
                            queryLoadScanChild.setFlag(1);
                            break;
                        }
                    }
                }
            }

            // Totals cover every waybill; null piece counts, weight and volume are replaced with
            // zero so the BigDecimal arithmetic below never meets null.
            piao++;
            if (waybill.getSrcPiecesNum() == null) {
                waybill.setSrcPiecesNum(0);
            } else {
                par = par + waybill.getSrcPiecesNum();
            }

            if (waybill.getPiecesNum() == null) {
                waybill.setPiecesNum(0);
            }
            if (waybill.getWeight() == null) {
                waybill.setWeight(bigDecimalZero);
            } else {
                weight = weight + waybill.getWeight().doubleValue();
            }

            if (waybill.getVolume() == null) {
                waybill.setVolume(bigDecimalZero);
            } else {
                volume = volume + waybill.getVolume().doubleValue();
            }

            // A waybill counts toward the scanned figures only when its scan count is positive,
            // and the scanned pieces add that count.
            int scanShipin = waybill.getScanCount();
            if (scanShipin > 0) {
                //判断是否是个子单/整重安件录入的单子，如果是则不计算子单的重量
                if (isSingleWaybill(waybill)) {

                    // Single entries add their whole weight, volume and charged weight, each
                    // rounded to four places, whatever number of pieces was scanned.
                    shipin = shipin + 1;
                    BigDecimal waybillWeight = DecimalUtils.round(waybill.getWeight(), 4);
                    realWeight = realWeight + waybillWeight.doubleValue();
                    BigDecimal waybillVolume = DecimalUtils.round(waybill.getVolume(), 4);
                    realVolume = realVolume + waybillVolume.doubleValue();

                    BigDecimal waybillCharged = DecimalUtils.round(waybill.getChargedWeight(), 4);
                    chargedWeight = chargedWeight + waybillCharged.doubleValue();

                    shicunPar = shicunPar + scanShipin;
                } else {
                    shipin = shipin + 1;
                    shicunPar = shicunPar + scanShipin;

                    // Other waybills add a pro-rata share: amount divided by the source piece
                    // count, times the scanned count, rounded to four places; e.g. weight 10 over
                    // 4 pieces with 3 scanned adds 7.5. Zero amounts are skipped.
                    if (!BigDecimal.ZERO.equals(waybill.getWeight())) {
                        BigDecimal weightScanned = DecimalUtils.divide(waybill.getWeight(), new BigDecimal(waybill.getSrcPiecesNum()));
                        weightScanned = DecimalUtils.multiply(weightScanned, new BigDecimal(scanShipin));
                        weightScanned = DecimalUtils.round(weightScanned, 4);
                        realWeight = realWeight + weightScanned.doubleValue();
                    }

                    if (!BigDecimal.ZERO.equals(waybill.getVolume())) {
                        BigDecimal volumeScanned = DecimalUtils.divide(waybill.getVolume(), new BigDecimal(waybill.getSrcPiecesNum()));
                        volumeScanned = DecimalUtils.multiply(volumeScanned, new BigDecimal(scanShipin));
                        volumeScanned = DecimalUtils.round(volumeScanned, 4);
                        realVolume = realVolume + volumeScanned.doubleValue();
                    }
                    if (!BigDecimal.ZERO.equals(waybill.getChargedWeight())) {
                        BigDecimal chargedScanned = DecimalUtils.divide(waybill.getChargedWeight(), new BigDecimal(waybill.getSrcPiecesNum()));
                        chargedScanned = DecimalUtils.multiply(chargedScanned, new BigDecimal(scanShipin));
                        chargedScanned = DecimalUtils.round(chargedScanned, 4);
                        chargedWeight = chargedWeight + chargedScanned.doubleValue();
                    }

                }
            }
        }

        // Each label shows total/scanned; weight and volume are rounded to four places for
        // display.
        tvPiao.setText("总票/实票:" + piao + "/" + shipin);
        tvJian.setText("总件/实件:" + par + "/" + shicunPar);
        tvWeight.setText("总重/实重:" + DecimalUtils.round(new BigDecimal(weight), 4).doubleValue() + "/" + DecimalUtils.round(new BigDecimal(realWeight), 4).doubleValue());
        tvVolume.setText("总体/实体:" + DecimalUtils.round(new BigDecimal(volume), 4).doubleValue() + "/" + DecimalUtils.round(new BigDecimal(realVolume), 4).doubleValue());

        // Sorting uses QueryLoadScan's natural order and reorders the caller's list, since
        // scanList now refers to that same list.
        scanList = waybills;
        Collections.sort(scanList);
        adapter.setNewData(scanList);
    }

    /**
     * Reports whether any child of any waybill has flag 1, stopping at the first hit; commit is
     * refused when this is false.
     */
    protected boolean hasScannedChild(List<QueryLoadScan> waybills) {
        boolean hasScanChild = false;
        for (QueryLoadScan waybill : waybills) {
            if (waybill.getChildList() != null && waybill.getChildList().size() > 0) {
                for (QueryLoadScanChild queryLoadScanChild : waybill.getChildList()) {
                    if (queryLoadScanChild.getFlag() == 1) {
                        hasScanChild = true;
                        break;
                    }
                }
            }

            if (hasScanChild) {
                break;
            }
        }
        return hasScanChild;
    }

    /**
     * Pull-to-refresh reruns the same query as onResume; the spinner is stopped by hideLoading.
     */
    @Override
    public void onRefresh() {
        ((LoadScanPresenterHolder) mPresenter).getModel().queryWaybills(carCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_scan;
    }

    @OnClick({R.id.bt_commit, R.id.bt_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                // Scanning needs a device code from AppSession; without it only a toast is shown.
                if (AppSession.getInstance().getDeviceCode() == null) {
                    ToastUtils.show("无法获取设备编码，或权限未开启");
                } else {
                    Intent intent = new Intent(LoadScanActivity.this, CaptureScanActivity.class);

                    Bundle bundle = new Bundle();
                    // The current list goes to the capture screen under dataList, cast to
                    // Serializable, together with the vehicle code.
                    bundle.putSerializable("dataList", (Serializable) scanList);
                    bundle.putString("carCode", carCode);
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.bt_commit:
                // Commit needs at least one child flagged as scanned, then a confirmation dialog
                // before queryScanWaybills runs.
                if (scanList == null || !hasScannedChild(scanList)) {
                    ToastUtils.show("没有扫描条码!");
                } else {
                    new MaterialDialog.Builder(LoadScanActivity.this)
                            .positiveText(getString(R.string.yes))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    queryScanWaybills();//完成扫码
                                }
                            })
                            .negativeText(getString(R.string.no))
                            .title(getString(R.string.system_dialog_title))
                            .content("提交后将完成装车，确认提交?")
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.load_scan_view);
        showTitleBar();
        // All three extras are read from the same Bundle key the scan button uses; without the
        // bundle the fields stay null rather than empty.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            carCode = bundle.getString("carCode", "");
            nextStation = bundle.getString("next_station", "");
            carNo = bundle.getString("car_no", "");
        }

        waybillModel = new LoadTaskModel();
        // The user preferences file supplies the user code that scopes local scan queries, plus
        // the guide flag.
        prefs = new SharedPrefs.Builder().name("user").build(this);
        userCode = prefs.getString("user_code", "");
        mRefreshWayBillList.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        mLvWayBill.setLayoutManager(linearLayoutManager);
        // scanList starts as a fresh empty list shared with the adapter, so scan and commit see an
        // empty list until the first summary.
        adapter = new LoadScanAdapter(scanList = new ArrayList<QueryLoadScan>(), this);

        mLvWayBill.setAdapter(adapter);

        adapter.setNextStation(nextStation);

        extraParams.put("deptName", prefs.getString("department_name", ""));
        extraParams.put("userCode", prefs.getString("user_code", ""));

        // The phone permission is requested on every create; the granted callback initialises
        // AppSession.
        requestPermissions();

        // The guide shows only when load_guide_flag is 1; otherwise the scan button is just
        // dimmed.
        if (prefs.getInt("load_guide_flag", 0) == 1) {
            showGuide();
        } else {
            mScanButton.setAlpha(0.5f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the stored scan count in the title bar and re-queries the vehicle's
        // waybills behind a loading dialog, so coming back from the capture screen rebuilds the
        // summary.
        setRightText("" + waybillModel.queryCount(page, userCode));
        LoadingDialog.show(getContext());
        ((LoadScanPresenterHolder) mPresenter).getModel().queryWaybills(carCode);

    }

    /**
     * mPresenter is cast to LoadScanPresenterHolder throughout this class, so this must keep
     * returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public LoadScanPresenterHolder newPresenter() {
        return new LoadScanPresenterHolder();
    }

    @Override
    public void hideLoading() {
        // Clears both the loading dialog and the pull-to-refresh spinner, whichever one started
        // the query.
        LoadingDialog.dismiss(getContext());
        mRefreshWayBillList.setRefreshing(false);
    }

    @Override
    public void goCompleteActivity() {
        // Logs the load event with department and user code, opens the completion screen with
        // route, vehicle and the scanned weights from the last summary, and closes this screen.
        StatService.onEvent(getContext(), "A4", "装车", 1, extraParams);

        Intent intent = new Intent(this, CompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", page);
        bundle.putString("carcode", carCode);
        bundle.putString("src", prefs.getString("department_name", ""));
        bundle.putString("desc", nextStation);
        bundle.putString("carNo", carNo);
        bundle.putString("realWeight", DecimalUtils.round(new BigDecimal(realWeight), 4).doubleValue() + "");
        bundle.putString("chargedWeight", DecimalUtils.round(new BigDecimal(chargedWeight), 4).doubleValue() + "");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void confirmScan() {
        // Deletes the scans held from queryScanWaybills before submitting the load.
        waybillModel.deleteScanWaybills(waybillList);
        reloadScanWaybills();
    }

    /**
     * Submits the load for the vehicle and page under the stored user code.
     */
    public void reloadScanWaybills() {
        ((LoadScanPresenterHolder) mPresenter).getModel().submitLoad(carCode, page, prefs.getString("user_code", ""));
    }

    /**
     * Requests the phone permission group under code 100, which matches the annotated granted and
     * denied callbacks; the rationale dialog is shown when the library asks for one.
     */
    public void requestPermissions() {
        PermissionRequest.with(this)
                .requestCode(100)
                .permission(PermissionConstants.PHONE)
                .callback(this)
                .rationale(new PermissionCallback() {
                    @Override
                    public void showRationale(int requestCode, PermissionRationale rationale) {
                        PermissionRequest.rationaleDialog(LoadScanActivity.this, rationale).show();
                    }
                })
                .start();
    }
}
