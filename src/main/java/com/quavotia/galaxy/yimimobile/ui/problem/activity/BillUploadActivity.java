/*
 * Screen that hosts a ProblemBillUploadFragment inside its fragment_bill_upload frame and leaves
 * the upload work to that fragment. BaseActivity drives the setup, taking the layout from
 * getLayoutId and the presenter from createPresenter. onResume and onPause bracket each visible
 * period with page start and end events under the same title string.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.problem.contract.BillUploadContract;
import com.quavotia.galaxy.yimimobile.ui.problem.fragment.ProblemBillUploadFragment;
import com.quavotia.galaxy.yimimobile.ui.problem.presenter.BillUploadPresenter;

/**
 * 问题件页面
 */

public class BillUploadActivity extends BaseActivity implements BillUploadContract.View {
    @BindView(R.id.fragment_bill_upload)

    FrameLayout fragmentBillUpload;
    FragmentManager fragmentManager;
    /**
     * Assigned only on a fresh start; after recreation it stays null because the existing fragment
     * is looked up instead of added.
     */
    FragmentTransaction fragmentTransaction;
    ProblemBillUploadFragment billUploadFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_upload;
    }


    /**
     * Adds a new ProblemBillUploadFragment into the fragment_bill_upload container on first
     * creation; after recreation the restored fragment is reused.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.problem_up_load);
        fragmentManager = getSupportFragmentManager();
        // A saved state means the FragmentManager has already restored the fragment, so adding
        // another one here would put a second copy into the same container.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            billUploadFragment = new ProblemBillUploadFragment();
            fragmentTransaction.add(R.id.fragment_bill_upload, billUploadFragment);
            fragmentTransaction.commit();
        } else {
            billUploadFragment = (ProblemBillUploadFragment) fragmentManager.findFragmentById(R.id.fragment_bill_upload);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must use the same page name as onResume so that the start and end events pair up into
        // one timed visit.
        StatService.onPageEnd(this, getString(R.string.problem_up_load));

    }

    @Override
    protected void onResume() {
        super.onResume();  //统计时长
        StatService.onPageStart(this, getString(R.string.problem_up_load));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BillUploadPresenter newPresenter() {
        return new BillUploadPresenter();
    }
}
