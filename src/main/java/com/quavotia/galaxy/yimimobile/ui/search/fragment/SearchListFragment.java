/*
 * Lists way bills fetched page by page from the server for the current user, filters them locally
 * by the search text, and opens a result screen for a tapped bill. Pages returned through
 * onSearchResult accumulate in allBills. displayBills is the list handed to the adapter; it is
 * refilled from allBills when the search text is empty, or with a filtered list through showBills.
 * The flags isSearching, isRefreshing and isLoadingMore mark which request is pending and tell
 * onSearchResult whether to replace or append, and every result clears all three. initData runs
 * after the views are bound because it wires the adapter and issues the first query.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract2;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.search.adapter.WayBillAdapter;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.SearchListPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.model.QueryWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.SearchResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SearchContract2.View2, SearchListActivity.SearchCallback {

    @BindView(R.id.way_bill_list_frag)
    RecyclerView mLvWayBill;
    @BindView(R.id.refresh_way_bill_list_frag)
    SwipeRefreshLayout mRefreshWayBillList;

    WayBillAdapter adapter;
    /**
     * Passed to the adapter in initData, then only cleared and refilled, never reassigned.
     */
    List<QueryWayBillBean> displayBills;
    /**
     * Every bill received since the last refresh or query, in arrival order; the source both for
     * display and for filtering.
     */
    List<QueryWayBillBean> allBills;
    /**
     * Output buffer handed to the presenter's filterBills, cleared before each filter.
     */
    List<QueryWayBillBean> filteredBills;

    /**
     * Load more is offered only while both allBills and displayBills hold at least this many
     * bills; with 7 bills in allBills, paging ends at once.
     */
    int pageSize = 10;
    private int currentPage;
    private String userCode;
    private boolean isSearching;
    private boolean isLoadingMore;
    private boolean isRefreshing;

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    @Override
    public void onQuery(String text) {
        // A new query is ignored while one is pending. The query sends an empty user code, the
        // first 12 characters of the text and page 1.
        if (!isSearching) {
            isSearching = true;
            ((SearchListPresenter) mPresenter).queryWayBills("", text.substring(0, 12), 1);
        }
    }

    public SearchListPresenter createSearchPresenter() {
        return new SearchListPresenter();
    }

    public void initData() {
        SharedPrefs sharedPrefs = new SharedPrefs.Builder().name("user").build(getContext());
        LoginInfoBean loginInfoBean = new LoginInfoFetcher().query(sharedPrefs.getString("user_account", ""), sharedPrefs.getString("company_code", ""));
        // Falls back to an empty user code when no stored login matches the account and company.
        userCode = loginInfoBean != null ? loginInfoBean.getUserCode() : "";


        isSearching = false;
        isLoadingMore = false;
        isRefreshing = false;
        currentPage = 1;
        displayBills = new ArrayList<>();
        allBills = new ArrayList<>();
        filteredBills = new ArrayList<>();

        mRefreshWayBillList.setOnRefreshListener(this);

        displayBills.addAll(allBills);
        adapter = new WayBillAdapter(getContext(), displayBills);
        adapter.setOnItemClickListener(this);
        // Registers this fragment as the load more listener, so scrolling to the end of the list
        // calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mLvWayBill);
        mLvWayBill.setLayoutManager(new LinearLayoutManager(getContext()));
        mLvWayBill.addItemDecoration(new DividerItemDecoration());
        mLvWayBill.setAdapter(adapter);

        // The dialog is dismissed in onLoadFinished, which onSearchResult calls on both outcomes.
        LoadingDialog.show(getContext());
        ((SearchListPresenter) mPresenter).queryWayBills(userCode, "", currentPage);
    }

    @Override
    public void onRefresh() {
        // isRefreshing makes onSearchResult replace allBills instead of appending; clearing the
        // search input and asking for page 1 brings back the unfiltered list.
        isRefreshing = true;
        isSearching = false;
        ((SearchListActivity) getActivity()).getSearchInput().setText("");
        ((SearchListPresenter) mPresenter).queryWayBills(userCode, "", 1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_way_bill_list, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), SearchBillResultActivity.class);
        // position indexes displayBills, the list the adapter shows, which can be a filtered
        // subset of allBills.
        intent.putExtra("way_bill_no", "" + displayBills.get(position).getWaybillNo());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging stops during a query, or when either list holds fewer than pageSize bills, which
        // also covers a filtered list shorter than one page.
        if (isSearching
                || allBills.size() < pageSize
                || displayBills.size() < pageSize) {
            adapter.loadMoreEnd();
            return;
        }

        // Blocks a second request while one is pending; loadMoreWayBills gets currentPage as last
        // stored from a result.
        if (!isLoadingMore) {
            ((SearchListPresenter) mPresenter).loadMoreWayBills(userCode, "", currentPage);
            isLoadingMore = true;

        }
    }


    @Override
    public void onSearchResult(SearchResponseBean result) {
        // Cleared first. Both branches refill it through onSearchTextChanged from allBills.
        displayBills.clear();
        // A null records list counts as no data; an empty but non-null list takes the success
        // branch.
        if (result.getData().getRecords() != null) {//查到了新数据.
            if (isRefreshing || isSearching) {//刷新,或者查单.都是查询第一页数据. 清空列表.
                allBills.clear();
            }
            // Appended after any clear, so a load more result extends the list while a refresh or
            // query replaces it.
            allBills.addAll(result.getData().getRecords());
            // Stores the page number the server reports; the next load more request sends it.
            currentPage = result.getData().getCurrentPage();
            onSearchTextChanged(((SearchListActivity) getActivity()).getSearchInput().getText().toString());//每次加载新数据后都要按输入重新过滤下
            onLoadFinished(true);
        } else {
            // The message depends on whether the empty result answered a load more or a first
            // load.
            if (isLoadingMore) {
                ToastUtils.show(getString(R.string.have_no_more_way_bill));
            } else {
                ToastUtils.show(getString(R.string.have_no_way_bill));
            }
            onSearchTextChanged(((SearchListActivity) getActivity()).getSearchInput().getText().toString());//没拿到新数据也要重新转换下.
            // No further pages are offered after an empty result.
            adapter.loadMoreEnd();
            onLoadFinished(false);

        }
        // The flags are reset on every result, so a new query, refresh or load more can start
        // again.
        isLoadingMore = false;
        isRefreshing = false;
        isSearching = false;
    }


    @Override
    public void onSearchTextChanged(String text) {
        filteredBills.clear();
        if (StringUtils.isEmpty(text)) {// 输入为空直接热加载所有本地数据.
            displayBills.clear();
            displayBills.addAll(allBills);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {// 模糊查找所有重新加载本地数据.
            ((SearchListPresenter) mPresenter).filterBills(text, allBills, filteredBills);
        }

    }

    @Override
    public void showBills(List<QueryWayBillBean> bills) {
        // Replaces the shown list without touching allBills, so an empty search text later
        // restores every loaded bill.
        displayBills.clear();
        displayBills.addAll(bills);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished(boolean isSuccessful) {
        // Called for every result, so it also stops the pull-to-refresh spinner.
        LoadingDialog.dismiss(getActivity());
        if (!isSuccessful) {
            // A failed load ends paging, while a successful one only marks this page done so that
            // more can be requested.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mRefreshWayBillList.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name string as onResume, so the analytics service can pair the start
        // and end events.
        StatService.onPageEnd(getActivity(), getString(R.string.waybill_search));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), getString(R.string.waybill_search));

    }
}
