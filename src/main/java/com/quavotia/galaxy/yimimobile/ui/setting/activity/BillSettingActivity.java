/*
 * Billing settings screen with one switch, whose state is stored in the "user" preferences under
 * handwork_switch, and two buttons that open the print and value-added-service setting screens.
 * onCreate sets the title and then prepares the switch, while onResume and onPause report page
 * start and end to StatService under the same page name.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.BillSettingContract;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.BillSettingPresenterImpl;

public class BillSettingActivity extends BaseActivity implements BillSettingContract.BillSettingView {

    @BindView(R.id.handwork_switch)
    SwitchCompat handworkSwitch;

    private SharedPrefs preferences;

    /**
     * Reads the stored value, false when the key is absent, and sets the switch before attaching
     * the listener, so this initial setChecked neither writes the preference back nor shows a
     * toast.
     */
    private void initHandworkSwitch() {
        preferences = new SharedPrefs.Builder().name("user").build(this);
        boolean isOpen = preferences.getBoolean("handwork_switch", false);
        handworkSwitch.setChecked(isOpen);
        // Persist the manual waybill switch and tell the user its new state
        handworkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.put("handwork_switch", isChecked);
                ToastUtils.show(isChecked ? getString(R.string.hand_waybill_open) : getString(R.string.hand_waybill_close));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.billing_setting);
        // Runs after super.onCreate; it dereferences handworkSwitch, so the binding must already
        // have filled that field.
        initHandworkSwitch();
    }

    @OnClick({R.id.btn_vas_setting,
            R.id.btn_print_setting
    })
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the two ids listed in @OnClick are wired to
        // this method, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.btn_print_setting:
                startActivity(new Intent(this, PrintSettingActivity.class));
                break;
            case R.id.btn_vas_setting:
                startActivity(new Intent(this, ExpandSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the two calls pair into one visit.
        StatService.onPageStart(this, "开单设置项");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "开单设置项");
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Public and typed as BillSettingPresenterImpl, while createPresenter hands the same kind of
     * object out as BasePresenter.
     */
    public BillSettingPresenterImpl newPresenter() {
        return new BillSettingPresenterImpl();
    }
}
