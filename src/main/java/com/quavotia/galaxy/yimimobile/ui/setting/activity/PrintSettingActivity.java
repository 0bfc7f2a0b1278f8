/*
 * Lets the user turn three stub printing options on or off and save them through the presenter's
 * model. onCreate asks the model to load the config for the saved user account and company code.
 * showConfig receives a config bean, keeps it and sets the switches from it. Save copies the
 * switch states back into that same bean and hands it to the model. onResume and onPause mark the
 * start and end of a page visit in the statistics service.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.PrintSettingContract;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.PrintSettingPresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

/**
 * 功能：打印设置
 */
public class PrintSettingActivity extends BaseActivity implements PrintSettingContract.PrintSettingView{

    @BindView(R.id.sw_tag_stub)
    SwitchCompat mSwTagStub;
    @BindView(R.id.sw_bill_stub)
    SwitchCompat mSwBillStub;
    @BindView(R.id.sw_single_stub)
    SwitchCompat mSwSingleStub;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Null until showConfig runs, and onClick writes into this same bean, so saving depends on
     * showConfig having run first.
     */
    StubPrintConfigBean stubConfig;
    SharedPrefs prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        // Each switch maps to the bean field of the same name, as read in showConfig.
        stubConfig.setBillStub(mSwBillStub.isChecked());
        stubConfig.setSingleStub(mSwSingleStub.isChecked());
        stubConfig.setTagStub(mSwTagStub.isChecked());
        ((PrintSettingPresenter) mPresenter).getModel().saveConfig(stubConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.bill_print_setting);
        prefs = new SharedPrefs.Builder().name("user").build(getContext());
        ((PrintSettingPresenter) mPresenter).getModel()
                .loadConfig(prefs.getString("user_account",""), prefs.getString("company_code",""));
    }

    @Override
    public void showConfig(StubPrintConfigBean stubConfig) {
        this.stubConfig = stubConfig;
        mSwTagStub.setChecked(this.stubConfig.isTagStub());
        mSwBillStub.setChecked(this.stubConfig.isBillStub());
        mSwSingleStub.setChecked(this.stubConfig.isSingleStub());

    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        mBtnSave.setEnabled(isEnabled);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page name is used in onResume, so the start and end calls mark one visit of
        // this page.
        StatService.onPageEnd(this, "开单打印设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "开单打印设置");
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PrintSettingPresenter newPresenter() {
        return new PrintSettingPresenter();
    }

}
