/*
 * Shows a checkbox list of DispatchSoonExtend items with a selected count, a total, a select-all
 * toggle and a print button. The host PaymentListActivity fills the public items list, which
 * starts empty, and calls setupAdapter; that resets the flags and builds an UncollectedListAdapter
 * around the checkedStates array. The adapter reports row toggles through onSelectionChanged,
 * which recounts and refreshes the toggle label and print state. Pull-to-refresh and print both go
 * through the activity's presenter model.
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
import com.quavotia.galaxy.yimimobile.ui.payment.contract.UncollectedContract;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentListActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.UncollectedListAdapter;
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.UncollectedPresenter;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 待收款列表
 *
 */
public class UncollectedFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, UncollectedContract.UncollectedView,
        UncollectedListAdapter.OnSelectionChangedListener {
    /**
     * Cached in initViews; it supplies paging, the presenter and the dispatchList shown as the
     * total.
     */
    PaymentListActivity activity;
    @BindView(R.id.lv_uncollected)
    RecyclerView lvUncollected;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.btn_all_select)
    Button btnAllSelect;
    @BindView(R.id.tv_checked_count)
    TextView tvCheckedCount;
    @BindView(R.id.refresh_uncollected)
    SwipeRefreshLayout refreshUncollected;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;

    /**
     * Holds one flag per index of items. countChecked repoints it at the adapter's checked array,
     * so fragment and adapter share the same flags afterwards.
     */
    boolean[] checkedStates;
    public List<DispatchSoonExtend> items;
    private UncollectedListAdapter adapter;

    String placeholderNo = "12345678900000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uncollected, container, false);
        ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "\u672a\u7b7e\u6536");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "\u672a\u7b7e\u6536");
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onSelectionChanged() {
        // Every countChecked call rereads adapter.checked. For example, with 3 items, 3 checked
        // makes the toggle read cancel, 0 checked disables print, and 1 or 2 checked show
        // all-select with print enabled.
        tvCheckedCount.setText(getResources().getString(R.string.selected) + countChecked());

        if (countChecked() == checkedStates.length) {
            btnAllSelect.setText(getResources().getString(R.string.cancel));
        } else {
            btnAllSelect.setText(getResources().getString(R.string.all_select));
        }

        if (countChecked() == 0) {
            btnPrint.setEnabled(false);
        } else {
            btnPrint.setEnabled(true);
        }
    }

    private void initViews() {
        btnPrint.setEnabled(false);
        // Starting with an empty list lets resetSelection size the array to zero if setupAdapter
        // runs before any data arrives.
        items = new ArrayList<>();
        refreshUncollected.setOnRefreshListener(this);
        // The cast requires PaymentListActivity as the host; any other activity throws
        // ClassCastException here.
        activity = (PaymentListActivity) getActivity();
        activity.refreshFragments();
    }

    public UncollectedPresenter buildPresenter() {
        return new UncollectedPresenter();
    }

    /**
     * Rebuilds the adapter around freshly cleared flags sized from items, so run it after items
     * changes.
     */
    public void setupAdapter() {
        resetSelection();
        adapter = new UncollectedListAdapter(getContext(), checkedStates, items);
        // The total is read from the activity's dispatchList rather than from items.
        tvCountAll.setText(this.getString(R.string.all_count) + activity.dispatchList.size());
        adapter.setSelectionListener(this);
        lvUncollected.setLayoutManager(new LinearLayoutManager(getContext()));
        lvUncollected.setAdapter(adapter);
    }

    private void resetSelection() {
        // Without an attached activity, the labels and checkedStates are left unchanged and only
        // the print button is disabled.
        if (null != getActivity()) {
            btnAllSelect.setText(getResources().getString(R.string.all_select));
            tvCheckedCount.setText(getResources().getString(R.string.selected) + "0");
            checkedStates = new boolean[items.size()];
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = false;
            }
        }
        btnPrint.setEnabled(false);
    }

    /**
     * Writes into the array given to the adapter, or into adapter.checked after any countChecked,
     * and then redraws all rows. Print is enabled only when at least one row exists.
     */
    private void selectAll() {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = true;
        }
        tvCheckedCount.setText(getResources().getString(R.string.selected) + countChecked());
        btnPrint.setEnabled(countChecked() > 0);
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        btnPrint.setEnabled(false);
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = false;
        }
        tvCheckedCount.setText(getResources().getString(R.string.selected) + "0");
        adapter.notifyDataSetChanged();
    }

    /**
     * Besides counting, every call leaves checkedStates pointing at adapter.checked, so it needs
     * setupAdapter to have created the adapter.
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

    /**
     * Collects the waybill numbers of checked items in index order through StringUtils.toText. For
     * example, flags [false, true] return only the number of item 1.
     */
    public String[] getSelectedWaybillNos() {
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                ls.add(StringUtils.toText(items.get(i).getWaybillNo()));
            }
        }
        // When the list size equals the count, toArray fills this preallocated array directly.
        return ls.toArray(new String[countChecked()]);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshUncollected;
    }

    public Button getPrintButton() {
        return btnPrint;
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 and asks the activity's model to reload this list.
        activity.setPage(1);
        activity.getPresenter().getModel().loadUncollectedList("");
    }

    @OnClick({R.id.btn_all_select, R.id.btn_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_select:
                // Does nothing before setupAdapter has created the array or when there are no
                // items.
                if (checkedStates == null || checkedStates.length == 0) {
                    return;
                }

                // The toggle reads its state from its own label: all-select text checks everything
                // and switches to cancel, and any other text clears all flags and switches back.
                if (btnAllSelect.getText().equals(getResources().getString(R.string.all_select))) {
                    selectAll();
                    btnAllSelect.setText(getResources().getString(R.string.cancel));
                } else {
                    deselectAll();
                    btnAllSelect.setText(getResources().getString(R.string.all_select));
                }
                break;

            case R.id.btn_print:
                // Sends the checked waybill numbers to the activity's model; the button is
                // disabled while the count is zero.
                activity.getPresenter().getModel().printWaybills(getSelectedWaybillNos());
                break;
        }
    }
}
