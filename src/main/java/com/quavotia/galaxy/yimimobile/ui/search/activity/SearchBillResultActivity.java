/*
 * Shows the result of searching one waybill number in two tabs hosted in fragment_bill_result:
 * waybill details and logistics. onCreate trims the number passed as way_bill_no to its first 12
 * characters and opens the details tab. The first time that tab is created, it asks the presenter
 * to load the waybill. onWayBillLoaded hands the first returned waybill to the details fragment,
 * then requests coupons under the company code from the user preferences, and onCouponLoaded
 * passes them to the same fragment. Tabs are switched by hiding both fragments and then showing or
 * creating the chosen one.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.search.contract.BillResultContract;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.BillResultPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.fragment.LogisticDetailsFragment;
import com.quavotia.galaxy.yimimobile.ui.search.fragment.WayBillDetailsFragment;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.CouponResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

public class SearchBillResultActivity extends BaseActivity implements BillResultContract.View2 {
    @BindView(R.id.btn_billWay)
    RadioButton mBtnBillWay;
    @BindView(R.id.btn_logistics)
    RadioButton mBtnLogistics;
    /**
     * Created lazily by showFragment and then reused; null until its tab is first opened.
     */
    LogisticDetailsFragment logisticFragment;
    WayBillDetailsFragment billFragment;

    private static final String TAG_BILL_FRAGMENT = "bill_fragment";
    private static final String TAG_LOGISTIC_FRAGMENT = "logistic_fragment";

    /**
     * Written only by markResultReady and read through isResultReady.
     */
    boolean hasResult;

    String billNo;
        /**
         * Company code from the user preferences, set at the end of onCreate and passed along when
         * coupons are requested.
         */
        String requestTag;

    /**
     * Launch type from the Intent, passed to the details fragment through setHideActions.
     */
    int tabType=0;
    /**
     * The last tab the user picked, 1 for details or 2 for logistics; only onClick writes it.
     */
    int selectedTab;

    /**
     * The first waybill from the last successful details response.
     */
    TaskWayBillBean wayBill;


    /**
     * Type 1 is the details tab and type 2 the logistics tab; any other value only hides both. The
     * waybill request fires only when the details fragment is first created, so switching back to
     * that tab does not reload it.
     */
    private void showFragment(int type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        switch (type) {
            case 1:
                if (billFragment != null) {
                    ft.show(billFragment);
                } else {
                    billFragment = new WayBillDetailsFragment();
                    billFragment.setHideActions(tabType);
                    ((BillResultPresenter) mPresenter).loadWayBillDetails(billNo);
                    ft.add(R.id.fragment_bill_result, billFragment, TAG_BILL_FRAGMENT);
                }
                break;
            case 2:
                if (logisticFragment != null) {
                    ft.show(logisticFragment);
                } else {
                    logisticFragment = new LogisticDetailsFragment();
                    logisticFragment.setWaybillNo(billNo);
                    ft.add(R.id.fragment_bill_result, logisticFragment, TAG_LOGISTIC_FRAGMENT);
                }
                break;
        }
        ft.commit();
    }

    /**
     * After recreation the fragment manager restores the old tagged fragments while the fields
     * above start null; removing those fragments stops showFragment from adding a second copy on
     * top.
     */
    private void removeRestoredFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (String tag : new String[]{TAG_BILL_FRAGMENT, TAG_LOGISTIC_FRAGMENT}) {
            Fragment restored = fm.findFragmentByTag(tag);
            if (restored != null) {
                ft.remove(restored);
            }
        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (logisticFragment != null) {
            ft.hide(logisticFragment);
        }
        if (billFragment != null) {
            ft.hide(billFragment);
        }
    }


    @Override
    public void onCouponLoaded(CouponResponseBean response) {
        LoadingDialog.dismiss(this);
        // Coupons are shown only when the response carries data; the loading dialog is dismissed
        // either way.
        if (response.getData() != null) {
            billFragment.showCoupon(response.getData());
        }
    }
    @Override
    public void onWayBillLoaded(WayBillDetailsResponseBean response) {
        LoadingDialog.dismiss(this);
        // Needs data with a non-empty extended waybill list, and only the first entry is used, so
        // a list of two waybills shows the first. Any other response shows the have_no_way_bill
        // message.
        if (response.getData() != null && response.getData().getWaybillExtendList() != null && response.getData().getWaybillExtendList().size() > 0) {
            wayBill = response.getData().getWaybillExtendList().get(0);
            billFragment.showWayBill(wayBill);
            // Coupons are requested only when that waybill has a number.
            if (wayBill.getWaybillNo() != null) {
                ((BillResultPresenter) mPresenter).getModel()
                        .loadCoupon(wayBill.getWaybillNo(), requestTag);
            }
        } else {
            ToastUtils.show(getString(R.string.have_no_way_bill));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_bill_result;
    }

    @OnClick({R.id.btn_billWay, R.id.btn_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_billWay:
                showFragment(1);
                selectedTab=1;
                break;

            case R.id.btn_logistics:
                showFragment(2);
                selectedTab=2;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.search_result);
        Intent intent = getIntent();
        // The dialog is shown before the input is checked, so the early return below must dismiss
        // it.
        LoadingDialog.show(getString(R.string.loading),this);
        String  queryNo= intent.getStringExtra("way_bill_no");

        // A missing extra or a number shorter than 12 characters leaves the screen with no tabs
        // and no request. Longer input is cut to 12 characters, so a 15-character scan keeps only
        // its first 12.
        if (queryNo == null || queryNo.length() < 12) {
            LoadingDialog.dismiss(this);
            return;
        }
        this.billNo=queryNo.substring(0,12);

        tabType = intent.getIntExtra("type", 0);
        // On recreation, the fragments the system restored are removed before the details tab is
        // created again.
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }
        showFragment(1);

        // Empty string when no company code is stored.
        requestTag = new SharedPrefs.Builder().name("user").build(this).getString("company_code", "");
    }

    @Override
    public BasePresenter createPresenter() {
        return createBillResultPresenter();
    }

    public BillResultPresenter createBillResultPresenter() {
        return new BillResultPresenter();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    public boolean isResultReady() {
        return hasResult;
    }

    @Override
    public void markResultReady() {
        hasResult = true;
    }

    public BillResultPresenter getBillPresenter() {
        return (BillResultPresenter) mPresenter;
    }
}
