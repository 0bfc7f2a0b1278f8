/*
 * Lets the user reprint labels for the one waybill passed in the launching Intent. loadWayBill
 * builds one child bill per piece and shows them in a checkable list. Each child number is the
 * waybill number plus a three-digit index, or a single "000" entry for big goods. When the waybill
 * has no storage code, loadWayBill asks the presenter's model to load it, and onStorageLoaded
 * writes the result back into the same waybill. The select-all box, row changes reported through
 * onSelectionChanged, and the child-mark button are kept in step through countChecked. Each of the
 * three print buttons sends the waybill, a print type and the checked states to PrintService when
 * Bluetooth is ready.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.BluetoothPrefs;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.search.contract.RePrintContract;
import com.quavotia.galaxy.yimimobile.ui.search.adapter.RePrintAdapter;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.RePrintPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskChildWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import java.util.ArrayList;
import java.util.List;

public class RePrintActivity extends BaseActivity implements RePrintContract.View2, RePrintAdapter.SelectionListener {
    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;
    @BindView(R.id.lv_child_bill)
    RecyclerView mLvChildBill;
    @BindView(R.id.btn_stub)
    Button mBtnStub;
    @BindView(R.id.btn_child_mark)
    Button mBtnChildMark;
    @BindView(R.id.btn_receipt_mark)
    Button mBtnReceiptMark;
    private RePrintAdapter adapter;

    /**
     * Set only when the Intent carries a waybill; the handlers below use it, along with childBills
     * and adapter, so they work only after loadWayBill has found one.
     */
    private TaskWayBillBean wayBill;
    private boolean signBack;
    /**
     * The waybill number as text; each child number is this prefix plus a suffix.
     */
    private String prefix;
    private long printSeq = 123456789000l;
    /**
     * Number of child bills to build; forced to 1 for big goods.
     */
    private int quantity;
    /**
     * The list the adapter displays; its check flags are what printing and counting read.
     */
    List<TaskChildWayBillBean> childBills;
    private Intent intent;

    // Copies the adapter's check states into childBills and counts the checked ones.
    private int countChecked() {
        // Walks the adapter's data by position and writes each flag into childBills at the same
        // index, so the two lists are expected to line up one to one.
        for (int i = 0; i < adapter.getData().size(); i++) {
            childBills.get(i).setCheckBoolean(adapter.getData().get(i).isCheckBoolean());
        }
        int r = 0;
        for (TaskChildWayBillBean billBean : childBills) {
            if (billBean.isCheckBoolean()) r++;
        }
        return r;
    }

    /**
     * A zero-based index becomes a three-digit, one-based suffix: index 0 gives prefix+"001",
     * index 41 gives prefix+"042" and index 998 gives prefix+"999". From index 999 on, a fixed
     * error text is returned, because the suffix would need four digits.
     */
    private String buildChildNo(int index) {
        if (index < 999) {
            return prefix + String.format("%03d", index + 1);
        } else {
            return "错误子单号";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reprint;
    }

    /**
     * The print buttons map to print types 1, 2 and 3. The select-all box acts on its new checked
     * state, since a CheckBox has already toggled when its click listener runs.
     */
    @OnClick({R.id.btn_stub, R.id.btn_child_mark, R.id.btn_receipt_mark, R.id.cb_all_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stub:
                printBill(1);
                break;
            case R.id.btn_child_mark:
                printBill(2);
                break;
            case R.id.btn_receipt_mark:
                printBill(3);
                break;
            case R.id.cb_all_select:
                if (mCbAllSelect.isChecked()) {
                    selectAll();
                } else {
                    deselectAll();
                }
                break;
        }
    }

    private void printBill(int type) {
        // Snapshots each child bill's check flag in list order, so index i of stateArray matches
        // child bill i.
        boolean[] pStates = new boolean[childBills.size()];
        for (int i = 0; i < childBills.size(); i++) {
            pStates[i] = childBills.get(i).isCheckBoolean();
        }
        TaskWayBillBean wayBill = this.wayBill;
        String deviceAddress;
        // Printing needs both an empty status message and a non-empty paired device address.
        // Otherwise the status message is shown, or a no-connection message if there is none.
        if ("".equals(BluetoothPrefs.getStatusMessage()) && !"".equals(BluetoothPrefs.getDeviceAddress())) {
            deviceAddress = BluetoothPrefs.getDeviceAddress();
            Intent intent = new Intent(this, PrintService.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceAddress", deviceAddress);
            bundle.putParcelable("wayBill", wayBill);
            bundle.putParcelableArrayList("paymentList", null);
            bundle.putString("type", StringUtils.toText(Integer.valueOf(type)));
            bundle.putBooleanArray("stateArray", pStates);
            bundle.putBoolean("repair", true);
            intent.putExtras(bundle);
            startService(intent);
        } else {
            ToastUtils.show(!"".equals(BluetoothPrefs.getStatusMessage()) ? BluetoothPrefs.getStatusMessage() : "无蓝牙连接");
        }
        // printSeq advances on every call, whether or not a print was started.
        printSeq++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.reprint);
        loadWayBill();
    }

    private void loadWayBill() {
        intent = getIntent();
        // If the Intent has no waybill, all of the setup below is skipped, and childBills and
        // adapter stay null.
        if (intent.getParcelableExtra("wayBill") != null) {
            wayBill = intent.getParcelableExtra("wayBill");
            this.prefix = StringUtils.toText(this.wayBill.getWaybillNo());
            int scannedCount = StringUtils.toInt(this.wayBill.getQuantity() + "");

            // A count of zero or less is replaced by 1 on the waybill itself, so at least one
            // child bill is built; for example, quantity 0 yields only prefix+"001".
            if (scannedCount <= 0) {
                wayBill.setQuantity(1);
            }
            this.quantity = wayBill.getQuantity();

            // Big goods override the count to 1 whatever the quantity, matching the single "000"
            // child that buildChildBills creates.
            if (wayBill.getIsBigGoods() != null && wayBill.getIsBigGoods() == 1) {
                this.quantity = 1;
            }
            // A null sign-back flag counts as false.
            this.signBack = wayBill.getSingBack() == null ? false : wayBill.getSingBack();
            // childBills must exist before the adapter is built over it and before
            // updateMarkButton reads both.
            childBills = buildChildBills();
            adapter = new RePrintAdapter(this, childBills);
            adapter.setListener(this);
            mLvChildBill.setLayoutManager(new LinearLayoutManager(this));
            int dp = getResources().getDimensionPixelOffset(R.dimen.dp1);
            DividerItemDecoration decoration = new DividerItemDecoration(dp);
            decoration.setColor(getResources().getColor(R.color.colore3e3e3));
            mLvChildBill.addItemDecoration(decoration);
            mLvChildBill.setAdapter(adapter);
            // For a normal waybill every child starts unchecked, so this leaves the child-mark
            // button disabled.
            updateMarkButton();
            // Storage is fetched only when the waybill lacks a storage code; the answer arrives
            // later in onStorageLoaded.
            if (wayBill.getStorageCode() == null) {
                ((RePrintPresenter) mPresenter).getModel()
                        .loadStorage(wayBill.getDestZoneCode(), wayBill.getRouteCode());
            }

            // The receipt-mark button is enabled only for a positive sign-back fee; otherwise it
            // keeps the state the layout gave it.
            if (StringUtils.toInt(wayBill.getSignBackFee() + "") > 0) {
                mBtnReceiptMark.setEnabled(true);
            }
        }
    }

    /**
     * For a normal waybill with quantity 3, this yields prefix+"001", prefix+"002" and
     * prefix+"003", all unchecked.
     */
    private List<TaskChildWayBillBean> buildChildBills() {
        List<TaskChildWayBillBean> cbList = new ArrayList<>();
        // Big goods get a single child bill with the "000" suffix.
        if (wayBill.getIsBigGoods() != null && wayBill.getIsBigGoods() == 1) {
            TaskChildWayBillBean childWayBillBean = new TaskChildWayBillBean();
            childWayBillBean.setChildNo(prefix + "000");
            cbList.add(childWayBillBean);
        } else {
            for (int i = 0; i < quantity; i++) {
                TaskChildWayBillBean childWayBillBean = new TaskChildWayBillBean();
                childWayBillBean.setChildNo(buildChildNo(i));
                childWayBillBean.setCheckBoolean(false);
                cbList.add(childWayBillBean);
            }
        }
        return cbList;
    }

    /**
     * Enables the child-mark button only while at least one child bill is checked; countChecked
     * also copies the adapter's flags into childBills as it counts.
     */
    private void updateMarkButton() {
        if (countChecked() == 0) {
            mBtnChildMark.setEnabled(false);
        } else if (countChecked() > 0) {
            mBtnChildMark.setEnabled(true);
        }
    }

    @Override
    public void onStorageLoaded(ResStorage resStorage) {
        if (resStorage.getData() != null && resStorage.getData() != null) {
            wayBill.setStorageName(resStorage.getData().getStorageName());
            wayBill.setStorageCode(resStorage.getData().getStorageCode());
        }
    }

    private void selectAll() {
        // The adapter was built over this same list, so setting the flags here and notifying it
        // redraws every row as checked.
        for (TaskChildWayBillBean childBill : childBills) {
            childBill.setCheckBoolean(true);
        }
        adapter.notifyDataSetChanged();
        mBtnChildMark.setEnabled(true);
    }

    private void deselectAll() {
        for (TaskChildWayBillBean childBill : childBills) {
            childBill.setCheckBoolean(false);
        }
        adapter.notifyDataSetChanged();
        // selectAll enables the child-mark button; deselecting disables it here.
        mBtnChildMark.setEnabled(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume bracket the page-time statistics for this screen under the reprint
        // title string.
        StatService.onPageEnd(this, getString(R.string.reprint));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.reprint));
    }

    @Override
    public BasePresenter createPresenter() {
        return createRePrintPresenter();
    }

    public RePrintPresenter createRePrintPresenter() {
        return new RePrintPresenter();
    }

    /**
     * Called by the adapter on each row toggle. The select-all box is checked exactly when every
     * child is checked: 3 of 3 checks it and 2 of 3 clears it. setChecked does not fire the click
     * listener, so selectAll and deselectAll do not run again.
     */
    @Override
    public void onSelectionChanged() {
        mCbAllSelect.setChecked(childBills.size() == countChecked());
        updateMarkButton();
    }
}
