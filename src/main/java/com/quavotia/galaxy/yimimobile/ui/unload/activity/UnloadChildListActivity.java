/*
 * Shows the child waybills of one waybill passed in through the intent bundle, lets the user
 * upload unscanned children as scan records or cancel a scanned one, and keeps the
 * scanned/unscanned counts and the select button in step. onCreate copies and sorts the children,
 * then builds the adapter on that same list. The add button turns checked unscanned children into
 * ScanWaybill records kept in scanWaybills, and on confirmation hands them to the presenter's
 * model; onUploadSuccess later marks the matching children scanned. A cancel click stores the
 * chosen child in a field that the cancel result callbacks read back. A one-time guide overlay
 * runs on entry, gated by a saved flag.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.AppSession;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.CancleScanLoad;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScanChild;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.contract.UnloadContract;
import com.quavotia.galaxy.yimimobile.ui.unload.adapter.UnloadChildAdapter;
import com.quavotia.galaxy.yimimobile.ui.unload.presenter.UnloadPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 卸车扫描运单子单列表
 */
public class UnloadChildListActivity extends BaseActivity implements UnloadContract.UnloadView,
        UnloadChildAdapter.OnCancelClickListener, UnloadChildAdapter.OnSelectChangeListener {

    /**
     * Copy of the waybill's children, sorted in onCreate; the adapter is built on this same list,
     * so flag and check changes made here show after notifyDataSetChanged.
     */
    List<QueryLoadScanChild> childList;
    @BindView(R.id.rv_child_waybill)
    ListView rvChildWaybill;
    @BindView(R.id.swipe_container)
    LinearLayout swipeContainer;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_no_scan)
    TextView tvNoScan;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    UnloadChildAdapter adapter;
    @BindView(R.id.bt_select)
    Button btSelect;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.ll_head)
    LinearLayout mtitle;

    /**
     * Task type from the bundle, 0 when absent; it goes to the adapter and into each ScanWaybill,
     * and it picks which guide flag and guide sequence apply.
     */
    private int type;
    private String nextStation;
    /**
     * Waybill read from "waybill_entity"; stays null when the intent has no "Bundle" extra.
     */
    private QueryLoadScan loadScan;
    private LoadTaskModel loadTaskModel;
    /**
     * Child last chosen for cancelling; onCancelSuccess and onCancelFailure read it, so they
     * report on the most recent choice.
     */
    private QueryLoadScanChild child;
    private GuideView guideBillPopup;
    private GuideView guideTitlePopup;
    private SharedPrefs prefs;
    private final int maxItems = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unload_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTaskModel = new LoadTaskModel();

        prefs = new SharedPrefs.Builder().name("user").build(this);

        childList = new ArrayList<>();
        // The data must come under the "Bundle" key; without it nothing is loaded, the list stays
        // empty and type stays 0.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            loadScan = (QueryLoadScan) bundle.getSerializable("waybill_entity");
            type = bundle.getInt("type_code", 0);
            nextStation = bundle.getString("next_station", "");
            // Copying into a new list before sorting leaves the order of loadScan's own child list
            // untouched, while the child objects themselves are shared.
            childList.addAll(loadScan.getChildList());

            Collections.sort(childList);

            refreshCounts();
            setTitleText(loadScan.getWaybillNo());
            setRightText("运单详情");
        }

        // The adapter has to exist before refreshSelectButton, because countChecked reads
        // adapter.getData().
        adapter = new UnloadChildAdapter(childList, this, type);
        adapter.setOnSelectChangeListener(this);
        adapter.setOnCancelClickListener(this);
        rvChildWaybill.setAdapter(adapter);
        refreshSelectButton();
        // The guide shows only while the flag for this type equals 2. Dismissing the guide writes 3,
        // so it does not show again on later visits.
        if (type == 1 && prefs.getInt("load_guide_flag", 0) == 2) {
            showGuide(type);
        }
        if (type != 1 && prefs.getInt("unload_guide_flag", 0) == 2) {
            showGuide(type);
        }
    }

    public UnloadPresenter createUnloadPresenter() {
        return new UnloadPresenter();
    }

    @Override
    public void onCancelClick(QueryLoadScanChild child) {
        this.child = child;
        new MaterialDialog.Builder(UnloadChildListActivity.this).positiveText(UnloadChildListActivity.this.getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
                if (child.getFlag() == 0) {
                    ToastUtils.show(child.getChildWaybillNo() + " : 未扫描  ");
                } else {
                    List<CancleScanLoad> list = new ArrayList<>();
                    CancleScanLoad scanWaybill = new CancleScanLoad(
                            loadScan.getWaybillNo(),
                            child.getChildWaybillNo(),
                            loadScan.getPackageNo(),
                            loadScan.getStowageNo(),
                            11,
                            2);
                    list.add(scanWaybill);
                    ((UnloadPresenter) presenter).getModel().cancelScan(list);
                }
            }
        }).negativeText(UnloadChildListActivity.this.getString(R.string.no)).title(UnloadChildListActivity.this.getString(R.string.system_dialog_title)).content("是否撤销该子单号?").show();

    }

    @Override
    public void clickRight(View v) {
        Intent intent1 = new Intent(UnloadChildListActivity.this, SearchBillResultActivity.class);
        intent1.putExtra("way_bill_no", loadScan.getWaybillNo());
        intent1.putExtra("type", 1);
        startActivity(intent1);
    }

    @Override
    public BasePresenter createPresenter() {
        return createUnloadPresenter();
    }

    @Override
    public void onUploadSuccess() {
        ToastUtils.show("运单上传成功!");
        for (ScanWaybill scanWaybill : scanWaybills) {
            for (int i = 0; i < childList.size(); i++) {
                if (scanWaybill.getChildWaybillNo().equals(childList.get(i).getChildWaybillNo())) {
                    childList.get(i).setFlag(1);
                }
            }
        }
        deselectAll();
        refreshCounts();
    }

    @Override
    public void onUploadFailure() {
        ToastUtils.show("运单上传失败!");
    }

    @Override
    public void onCancelSuccess() {
        for (int i = 0; i < childList.size(); i++) {
            if (child.getChildWaybillNo().equals(childList.get(i).getChildWaybillNo())) {
                childList.get(i).setFlag(0);
            }
        }
        deselectAll();
        refreshCounts();
        ToastUtils.show(child.getChildWaybillNo() + "撤销成功!");
    }

    @Override
    public void onCancelFailure() {
        ToastUtils.show(child.getChildWaybillNo() + "撤销失败!");
    }

    /**
     * First copies check states from the adapter's data into childList for as many leading
     * positions as scanWaybills holds, then counts the checked children; an empty list gives 0.
     */
    private int countChecked() {
        int count = 0;
        for (int i = 0; i < scanWaybills.size(); i++) {
            childList.get(i).setCheckBoolean(adapter.getData().get(i).isCheckBoolean());
        }
        for (final QueryLoadScanChild child : childList) {
            if (child.isCheckBoolean()) count++;
        }
        return count;
    }

    @OnClick({R.id.bt_select, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_select:
                if ("全选".equals(btSelect.getText().toString())) {
                    selectAll();
                } else {
                    deselectAll();
                }
                break;
            case R.id.bt_add:
                // A fresh list on each click, so onUploadSuccess sees only the records from this
                // click.
                scanWaybills = new ArrayList<>();
                for (int i = 0; i < childList.size(); i++) {
                    // Only children that are both checked and still unscanned are sent; checked
                    // children with flag 1 are skipped without notice.
                    if (childList.get(i).isCheckBoolean() && childList.get(i).getFlag() == 0) {
                        ScanWaybill scanWaybill = new ScanWaybill(loadScan.getWaybillNo(),
                                childList.get(i).getChildWaybillNo(),
                                loadScan.getStowageNo(),
                                0,
                                type,
                                10,
                                "",
                                loadScan.getAreaCode(),
                                prefs.getString("user_code", ""),
                                prefs.getString("work_num", ""),
                                DateUtils.getCurrentTime(),
                                DateUtils.getCurrentTime(),
                                prefs.getString("department_code", ""),
                                AppSession.getInstance().getDeviceCode(),
                                loadScan.getCarNo(), 0);
                        scanWaybills.add(scanWaybill);
                    }
                }

                // If nothing qualifies, a hint is shown and the code leaves before the dialog, so
                // no empty upload is sent.
                if (scanWaybills.isEmpty()) {
                    ToastUtils.show("请选择未扫描的数据!");
                    break;
                }
                new MaterialDialog.Builder(UnloadChildListActivity.this).positiveText(UnloadChildListActivity.this.getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // The upload runs only after the user confirms; its result arrives in
                        // onUploadSuccess or onUploadFailure.
                        dialog.dismiss();
                        ((UnloadPresenter) presenter).getModel().uploadScan(scanWaybills);
                    }
                }).negativeText(UnloadChildListActivity.this.getString(R.string.no)).title(UnloadChildListActivity.this.getString(R.string.system_dialog_title)).content("是否添加选中的子单号?").show();
                break;
        }
    }

    /***
     * 全选
     */
    private void selectAll() {
        // Checks every child, redraws the list, then updates the button; deselectAll below does
        // the same with false.
        for (final QueryLoadScanChild child : childList) {
            child.setCheckBoolean(true);
        }
        adapter.notifyDataSetChanged();
        refreshSelectButton();
    }

    /**
     * 取消全选
     */
    private void deselectAll() {
        for (final QueryLoadScanChild child : childList) {
            child.setCheckBoolean(false);
        }
        adapter.notifyDataSetChanged();
        refreshSelectButton();
    }

    /***
     * 刷新已扫描，未扫描，开单件数提示
     */
    private void refreshCounts() {
        // Scanned and unscanned come from the flags in childList, while the total is the waybill's
        // own piece count, so the first two need not add up to it.
        tvScan.setText("已扫描：" + countByFlag(childList, 1));
        tvNoScan.setText("未扫描:" + countByFlag(childList, 0));
        tvTotal.setText("开单件数：" + loadScan.getSrcPiecesNum());
    }

    /**
     * Counts entries whose flag equals targetFlag; a null or empty list gives 0. With flags 1, 0,
     * 1, target 1 gives 2 and target 0 gives 1.
     */
    private int countByFlag(List<QueryLoadScanChild> list, int targetFlag) {
        int count = 0;
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFlag() == targetFlag) count++;
            }
        }
        return count;
    }

    /**
     * 刷新全选/取消全选按钮
     */
    private void refreshSelectButton() {
        // With nothing checked, add is disabled and the label reverts to "全选". Otherwise the label
        // shows the count: three checked reads "取消全选" and then "已选3" on the next line.
        // countChecked runs again for each use.
        if (countChecked() == 0) {
            btSelect.setText("全选");
            btAdd.setEnabled(false);
        } else if (countChecked() > 0) {
            btAdd.setEnabled(true);
            btSelect.setText("取消全选" + " \r\n" + "已选" + countChecked());
        }
    }

    /**
     * Records from the latest add click; shared by the confirm dialog, onUploadSuccess and
     * countChecked.
     */
    private List<ScanWaybill> scanWaybills = new ArrayList<>();

    @Override
    public void onRefreshButtons() {
        refreshSelectButton();
    }

    /**
     * 创建引导
     */
    private void showGuide(int type) {
        // Builds two overlays, one over the select button and one over the title bar. For type 1,
        // clicking the first shows the second, and clicking the second writes 3 to
        // load_guide_flag. For other types, clicking the first writes 3 to unload_guide_flag, and
        // the title guide is never shown.
        ImageView imageView1 = new ImageView(this.getContext());
        imageView1.setImageResource(R.mipmap.ic_guide_child_part1);
        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView1.setLayoutParams(p1);

        ImageView imageView2 = new ImageView(this.getContext());
        imageView2.setImageResource(R.mipmap.ic_guide_child_part2);
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView2.setLayoutParams(p2);

        guideBillPopup = GuideView.Builder.newInstance(this.getContext())
                .setTargetView(btSelect)
                .setCustomGuideView(imageView1)
                .setDirection(GuideView.GuideGravity.TOP)
                .setShape(GuideView.GuideShape.RECT)
                .setOffset(0, 0)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        guideBillPopup.hide();
                        if (type == 1) {
                            guideTitlePopup.show();
                        } else {
                            prefs.put("unload_guide_flag", 3);
                        }
                    }
                })
                .build();

        guideTitlePopup = GuideView.Builder.newInstance(this.getContext())
                .setTargetView(mtitle)
                .setCustomGuideView(imageView2)
                .setBgColor(getResources().getColor(R.color.transparent))
                .setOnGuideClickListener(new GuideView.GuideListener() {
                    @Override
                    public void onGuideClicked() {
                        guideTitlePopup.hide();
                        prefs.put("load_guide_flag", 3);
                    }
                })
                .build();
        // Shown last, so both guide fields are assigned before any click listener reads them.
        guideBillPopup.show();
    }
}
