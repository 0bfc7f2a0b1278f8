/*
 * Shows a checkbox list of PaymentListBean rows with a selected count, a total, a select-all
 * toggle and a print button. The host PaymentListActivity fills the public payments list and then
 * calls setupAdapter, which clears the selection and builds a ReceivedListAdapter around the
 * checkedStates array. The adapter reports row toggles through onSelectChanged, which recounts and
 * updates the toggle label and the print button. Pull-to-refresh and print both go through the
 * activity's presenter model.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.ReceivedContract;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentListActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.ReceivedListAdapter;
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.ReceivedPresenter;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已签收列表
 */

public class ReceivedFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, ReceivedContract.ReceivedView, ReceivedListAdapter.OnSelectChangeListener {
    @BindView(R.id.lv_received)
    RecyclerView lvReceived;
    @BindView(R.id.tv_checked_count)
    TextView tvCheckedCount;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.btn_all_select)
    Button btnAllSelect;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.refresh_received)
    SwipeRefreshLayout refreshReceived;
    /**
     * Cached in initViews; paging, the presenter, the user code and the paymentList shown as the
     * total all come from it.
     */
    private PaymentListActivity activity;
    public List<PaymentListBean> payments;
    private ReceivedListAdapter adapter;
    /**
     * Holds one selection flag per row index of payments. countChecked repoints this field at the
     * adapter's checked array, so from then on both sides read the same flags.
     */
    private boolean[] checkedStates;

    String placeholderNo = "12345678000000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "\u5df2\u7b7e\u6536");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "\u5df2\u7b7e\u6536");
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onSelectChanged() {
        // Each countChecked call rereads the adapter's flags. For example, with 5 rows, 5 checked
        // sets the toggle to cancel, 0 checked disables print, and 1 to 4 checked show all-select
        // with print enabled.
        tvCheckedCount.setText(this.getString(R.string.selected) + countChecked());

        if (countChecked() == checkedStates.length) {
            btnAllSelect.setText(this.getString(R.string.cancel));
        } else {
            btnAllSelect.setText(this.getString(R.string.all_select));
        }
        if (countChecked() == 0) {
            btnPrint.setEnabled(false);
        } else {
            btnPrint.setEnabled(true);
        }
    }

    private void initViews() {
        btnPrint.setEnabled(false);
        refreshReceived.setOnRefreshListener(this);
        // The cast requires PaymentListActivity as the host; any other activity throws
        // ClassCastException here.
        activity = (PaymentListActivity) getActivity();
        activity.refreshFragments();
    }


    public ReceivedPresenter buildPresenter() {
        return new ReceivedPresenter();
    }

    /**
     * Must run after payments is set, because resetSelection sizes checkedStates from
     * payments.size(). A new adapter is built each time and receives the freshly cleared array.
     */
    public void setupAdapter() {
        resetSelection();
        adapter = new ReceivedListAdapter(getContext(), checkedStates, payments);
        // The total is read from the activity's paymentList, not from this fragment's payments.
        tvCountAll.setText(this.getString(R.string.all_count) + activity.paymentList.size());
        adapter.setListener(this);
        lvReceived.setLayoutManager(new LinearLayoutManager(getContext()));
        lvReceived.setAdapter(adapter);
    }

    private void resetSelection() {
        btnAllSelect.setText(getResources().getString(R.string.all_select));
        tvCheckedCount.setText(getResources().getString(R.string.selected) + "0");
        // A new array keeps exactly one flag per current row, so indexes match payments after each
        // reload.
        checkedStates = new boolean[payments.size()];
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = false;
        }
        btnPrint.setEnabled(false);
    }

    /**
     * Writes into the array handed to the adapter, or into adapter.checked after any countChecked,
     * and then redraws every row so the checkboxes show the new flags.
     */
    private void selectAll() {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = true;
        }
        tvCheckedCount.setText(getResources().getString(R.string.selected) + countChecked());
        btnPrint.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        btnPrint.setEnabled(false);
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = false;
        }
        tvCheckedCount.setText(this.getString(R.string.selected) + "0");
        adapter.notifyDataSetChanged();
    }

    /**
     * Besides counting true flags, every call leaves checkedStates pointing at adapter.checked, so
     * this needs an adapter and therefore setupAdapter first.
     */
    private int countChecked() {
        checkedStates = adapter.checked;
        int count = 0;
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                count++;
            }
        }
        return count;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshReceived;
    }

    /**
     * Collects the waybill numbers of checked rows in row order through Long.valueOf and
     * StringUtils.toText. For example, flags [true, false, true] yield the numbers of rows 0 and
     * 2.
     */
    public String[] getSelectedWaybillNos() {
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                ls.add(StringUtils.toText(Long.valueOf(payments.get(i).getWaybillNo())));
            }
        }
        // When the list size equals the count, toArray fills this preallocated array directly.
        return ls.toArray(new String[countChecked()]);
    }

    public Button getPrintButton() {
        return btnPrint;
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1 and asks the activity's model to reload this list for the
        // current user code.
        activity.setPage(1);
        activity.getPresenter().getModel().loadReceivedList(
                "", activity.getUserCode(), 4);
    }

    @OnClick({R.id.btn_all_select, R.id.btn_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_select:
                // Does nothing before setupAdapter has created the array or when there are no
                // rows.
                if (checkedStates == null || checkedStates.length == 0) {
                    return;
                }

                // The button's label carries the toggle state: the all-select text selects every
                // row and switches to cancel, and any other text clears every row and switches
                // back.
                if (btnAllSelect.getText().equals(getResources().getString(R.string.all_select))) {
                    selectAll();
                    btnAllSelect.setText(getResources().getString(R.string.cancel));
                } else {
                    deselectAll();
                    btnAllSelect.setText(getResources().getString(R.string.all_select));
                }
                break;

            case R.id.btn_print:
                // Hands the checked waybill numbers to the activity's model. The button stays
                // disabled while nothing is checked.
                activity.getPresenter().getModel().printWaybills(getSelectedWaybillNos());
                break;
        }
    }

}
