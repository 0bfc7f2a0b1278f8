/*
 * Supplies the settings screen with the logged-in user's stored login record, looked up by account
 * and company.
 */
package com.quavotia.galaxy.yimimobile.ui.main.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.main.contract.SettingContract;

/**
 * Settings tab: reads the logged-in user from the logins kept on this device.
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingModel> {

    public SettingPresenter() {
        model = new SettingContract.SettingModel() {
            @Override
            public LoginInfoBean getLoginInfo(String userAccount, String compCode) {
                LoginInfoBean loginInfo = new LoginInfoFetcher().query(userAccount, compCode);
                // An empty bean stands in when no login of this account and company is stored, so
                // the model never returns null.
                return loginInfo == null ? new LoginInfoBean() : loginInfo;
            }
        };
    }
}
