/*
 * Screen for switching fifteen value-added billing services on or off and saving the result.
 * onCreate reads the user account and company code from the "user" preferences and asks the
 * presenter to load the config. showServiceConfig, the view callback, keeps the bean it is given
 * and sets each switch from it. Saving copies every switch state back into that same bean and
 * hands it to the presenter's model, and setSaveEnabled lets the contract enable or disable the
 * save button.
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
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.ExpandSettingContract;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.ExpandSettingPresenterImpl;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

public class ExpandSettingActivity extends BaseActivity implements ExpandSettingContract.ExpandSettingView {
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.sw_collecting)
    SwitchCompat mSwCollecting;
    @BindView(R.id.sw_worth)
    SwitchCompat mSwWorth;
    @BindView(R.id.sw_signature)
    SwitchCompat mSwSignature;
    @BindView(R.id.sw_transfer_charge)
    SwitchCompat mSwTransferCharge;
    @BindView(R.id.sw_delivery_fee)
    SwitchCompat mSwDeliveryFee;
    @BindView(R.id.sw_packing)
    SwitchCompat mSwPacking;
    @BindView(R.id.sw_advances)
    SwitchCompat mSwAdvances;
    @BindView(R.id.sw_notification)
    SwitchCompat mSwNotification;
    @BindView(R.id.sw_forklift_truck)
    SwitchCompat mSwForkliftTruck;
    @BindView(R.id.sw_rebates)
    SwitchCompat mSwRebates;
    @BindView(R.id.sw_drop_in)
    SwitchCompat mSwDropIn;
    @BindView(R.id.sw_voucher)
    SwitchCompat mSwVoucher;
    @BindView(R.id.sw_handling_charge)
    SwitchCompat mSwHandlingCharge;
    @BindView(R.id.sw_upstairs)
    SwitchCompat mSwUpstairs;
    @BindView(R.id.sw_sms)
    SwitchCompat mSwSms;
    /**
     * Built in onCreate and read there for the load request.
     */
    SharedPrefs preferences;
    /**
     * Bean last passed to showServiceConfig; the save handler writes into this same instance, so
     * it must be set before a save click is handled.
     */
    ServiceConfigBean serviceConfig;

    @Override
    public void showServiceConfig(ServiceConfigBean serviceConfigBean) {
        // Keeps the reference rather than a copy, so a later save edits the bean that was passed
        // in; the switches are set in the same order the save handler reads them back.
        serviceConfig = serviceConfigBean;
        mSwCollecting.setChecked(serviceConfig.isCollecting());
        mSwWorth.setChecked(serviceConfig.isWorth());
        mSwSignature.setChecked(serviceConfig.isSignature());
        mSwTransferCharge.setChecked(serviceConfig.isTransferCharge());
        mSwDeliveryFee.setChecked(serviceConfig.isDeliveryFee());
        mSwPacking.setChecked(serviceConfig.isPacking());
        mSwAdvances.setChecked(serviceConfig.isAdvances());
        mSwNotification.setChecked(serviceConfig.isNotification());
        mSwForkliftTruck.setChecked(serviceConfig.isForkliftTruck());
        mSwRebates.setChecked(serviceConfig.isRebates());
        mSwDropIn.setChecked(serviceConfig.isDropIn());
        mSwVoucher.setChecked(serviceConfig.isVoucher());
        mSwHandlingCharge.setChecked(serviceConfig.isHandlingCharge());
        mSwUpstairs.setChecked(serviceConfig.isUpstairs());
        mSwSms.setChecked(serviceConfig.isSms());
    }

    @Override
    public void setSaveEnabled(boolean canClick) {
        mBtnSave.setEnabled(canClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_expand_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.value_added_service_setting);
        // A missing account or company code key yields an empty string, which goes to
        // loadServiceConfig unchanged; the cast on the next line relies on mPresenter holding the
        // ExpandSettingPresenterImpl that createPresenter returns.
        preferences = new SharedPrefs.Builder().name("user").build(getContext());
        ((ExpandSettingPresenterImpl) mPresenter).loadServiceConfig(preferences.getString("user_account", ""), preferences.getString("company_code", ""));
    }

    // Copy the switch states into the loaded config and save it
    @OnClick(R.id.btn_save)
    public void onClick() {
        // Each setter takes the current switch state, one per service in the same order as
        // showServiceConfig; the whole bean then goes to saveServiceConfig on the presenter's
        // model rather than through a presenter method.
        serviceConfig.setCollecting(mSwCollecting.isChecked());
        serviceConfig.setWorth(mSwWorth.isChecked());
        serviceConfig.setSignature(mSwSignature.isChecked());
        serviceConfig.setTransferCharge(mSwTransferCharge.isChecked());
        serviceConfig.setDeliveryFee(mSwDeliveryFee.isChecked());
        serviceConfig.setPacking(mSwPacking.isChecked());
        serviceConfig.setAdvances(mSwAdvances.isChecked());
        serviceConfig.setNotification(mSwNotification.isChecked());
        serviceConfig.setForkliftTruck(mSwForkliftTruck.isChecked());
        serviceConfig.setRebates(mSwRebates.isChecked());
        serviceConfig.setDropIn(mSwDropIn.isChecked());
        serviceConfig.setVoucher(mSwVoucher.isChecked());
        serviceConfig.setHandlingCharge(mSwHandlingCharge.isChecked());
        serviceConfig.setUpstairs(mSwUpstairs.isChecked());
        serviceConfig.setSms(mSwSms.isChecked());
        ((ExpandSettingPresenterImpl) mPresenter).getModel().saveServiceConfig(serviceConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name has to match the one in onPause so StatService pairs the start and end
        // calls.
        StatService.onPageStart(this, "增值服务设置");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "增值服务设置");
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed factory for the presenter; onCreate and the save handler both cast mPresenter to this
     * same type.
     */
    public ExpandSettingPresenterImpl newPresenter() {
        return new ExpandSettingPresenterImpl();
    }
}
