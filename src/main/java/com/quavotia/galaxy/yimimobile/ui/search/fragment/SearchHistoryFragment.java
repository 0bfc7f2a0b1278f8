/*
 * Shows a locally stored list of bills for the signed-in user and narrows it as the search text
 * changes. onAttach opens the "user" preferences, which later supply the account and company code.
 * The view setup builds a vertical list with a HistoryAdapter and fills it from the presenter's
 * model through queryHistory. Each change of search text, delivered through SearchCallback, reruns
 * searchHistory with the same account and company plus the text, and replaces the adapter's bills.
 * The network result callbacks of the view contract are left empty, and pull-to-refresh is
 * switched off.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.content.Context;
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
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.SearchContract2;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.search.adapter.HistoryAdapter;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.SearchHistoryPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.model.QueryWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.SearchResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment implements SearchContract2.View2, SearchListActivity.SearchCallback {
    @BindView(R.id.way_bill_list_frag)
    RecyclerView mLvHistoryBills;
    @BindView(R.id.refresh_way_bill_list_frag)
    SwipeRefreshLayout mRefresh;

    HistoryAdapter adapter;
    /**
     * Created in onAttach, so it is set before onViewCreated and onSearchTextChanged read
     * user_account and company_code from it; both keys default to an empty string when unset.
     */
    SharedPrefs userPrefs;


    /**
     * Returns a new presenter on each call; createPresenter delegates here, and the casts of
     * mPresenter to SearchHistoryPresenter below rely on that.
     */
    public SearchHistoryPresenter createSearchPresenter() {
        return new SearchHistoryPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userPrefs = new SharedPrefs.Builder().name("user").build(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_way_bill_list, container, false);
        ButterKnife.bind(this, view);
        // This list is only filled from the model, never by a pull gesture, so the swipe layout is
        // disabled right after binding.
        mRefresh.setEnabled(false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start are reported under the same page name string, so the analytics
        // service can pair them into one visit.
        StatService.onPageEnd(getActivity(), "开单历史数据");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "开单历史数据");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with an empty list; the bills are set a few lines below, once the
        // list has its layout manager and adapter.
        adapter = new HistoryAdapter(R.layout.item_bill_way_list, new ArrayList<>());
        mLvHistoryBills.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLvHistoryBills.addItemDecoration(new DividerItemDecoration());
        mLvHistoryBills.setAdapter(adapter);
        // The model is called directly on the calling thread, keyed by account and company code,
        // and its result replaces the adapter's bills.
        adapter.setBills(((SearchHistoryPresenter) mPresenter).getModel()
                .queryHistory(userPrefs.getString("user_account", ""), userPrefs.getString("company_code", "")));


    }


    @Override
    public void showBills(List<QueryWayBillBean> bills) {

    }


    @Override
    public void onLoadFinished(boolean isSuccessful) {

    }

    @Override
    public void onSearchTextChanged(String text) {
        // Runs on every text change and queries the model again with the text, rather than
        // filtering the bills already shown.
        List<BillBean> queryWayBillBeans = ((SearchHistoryPresenter) mPresenter).getModel()
                .searchHistory(userPrefs.getString("user_account", ""), userPrefs.getString("company_code", ""), text);
        adapter.setBills(queryWayBillBeans);
    }

    @Override
    public void onQuery(String text) {

    }

    @Override
    public void onSearchResult(SearchResponseBean result) {

    }
}
