/*
 * Lists the logged-in user's temporarily saved bills from the last day. onCreate looks up login
 * info from the stored account and company code, then sets up the list with an empty view,
 * dividers and an adapter over the shared bills list. Each onResume recomputes the time window,
 * replaces the list contents from BillingDao.tempListQuery and notifies the adapter. The list view
 * is resolved lazily through a view-binding delegate.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.TempSaveContract;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.TempSaveAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDao;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.TempSavePresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotterknife.ButterKnifeKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 暂存单界面
 */
public final class TempSaveActivity extends BaseActivity implements TempSaveContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_save;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefs prefs = new SharedPrefs.Builder()
                .name("user")
                .build(getContext());

        // Missing preferences default to empty strings; if no login info is found, the query later
        // receives null account and company.
        String userAccount = prefs.getString("user_account", "");
        String companyCode = prefs.getString("company_code", "");
        LoginInfoFetcher fetcher = new LoginInfoFetcher();
        loginInfo = fetcher.query(userAccount, companyCode);

        // The empty view is inflated without a parent.
        getWayBillList().setEmptyView(LayoutInflater.from(this).inflate(R.layout.fragment_sign_empty, null));
        getWayBillList().setLayoutManager(new LinearLayoutManager(getContext()));
        getWayBillList().addItemDecoration(new DividerItemDecoration());
        // The adapter shares the bills list, so onResume can refill it in place and only needs to
        // notify.
        adapter = new TempSaveAdapter(getContext(), bills);
        getWayBillList().setAdapter(adapter);
        setTitleText(R.string.temp_save_item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: resuming at 10:00 gives endTime = today 10:00 and startTime = yesterday 10:00.
        // Adding -1 to DAY_OF_YEAR carries across month and year boundaries.
        calendar = Calendar.getInstance();
        endTime = calendar != null ? calendar.getTimeInMillis() : null;
        if (calendar != null) calendar.add(Calendar.DAY_OF_YEAR, -1);
        startTime = calendar != null ? calendar.getTimeInMillis() : null;
        // The list is cleared before refilling, so repeated resumes do not duplicate rows.
        if (bills != null) bills.clear();
        if (bills != null) bills.addAll(
                mBillingDao.tempListQuery(startTime, endTime,
                        loginInfo != null ? loginInfo.getUserAccount() : null,
                        loginInfo != null ? loginInfo.getCompCode() : null));
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) createTempSavePresenter();
    }

    /**
     * Finds way_bill_list_frag on first access; getWayBillList is first called in onCreate, after
     * super.onCreate.
     */
    private final ReadOnlyProperty wayBillListDelegate = ButterKnifeKt.bindView(this, R.id.way_bill_list_frag);

    /**
     * Both bounds are set in onResume, in epoch milliseconds.
     */
    private Long startTime;

    private Long endTime;

    private LoginInfoBean loginInfo;

    private TempSaveAdapter adapter;

    /**
     * Recreated on every resume, so the window always ends at the current time.
     */
    private Calendar calendar;

    /**
     * 清单数据
     */
    private List<BillBean> bills = new ArrayList<>();

    /**
     * Each activity instance gets its own DAO over a new data source.
     */
    private final BillingDao mBillingDao = new BillingDao(new BillingDataSource());

    /**
     * Property metadata passed to the delegate's getValue; the property is named mLvWayBill.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TempSaveActivity.class), "mLvWayBill", "getMLvWayBill()Lcom/quavotia/galaxy/widget/EmptyRecyclerView;"))};

    /**
     * Reads the list view through the delegate.
     */
    public final EmptyRecyclerView getWayBillList() {
        return (EmptyRecyclerView) this.wayBillListDelegate.getValue(this, delegatedProperties[0]);
    }

    public TempSavePresenter createTempSavePresenter() {
        return new TempSavePresenter();
    }
}
