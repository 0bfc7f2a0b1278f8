package com.quavotia.galaxy.yimimobile.ui.main.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;

/**
 * Settings tab: the logged-in user's profile and the settings entries.
 */
public interface SettingContract {

    interface SettingView extends BaseView.MvpView {
    }

    interface SettingModel {
        /** The user as stored at login on this device; never null (empty fields when unknown). */
        LoginInfoBean getLoginInfo(String userAccount, String compCode);
    }
}
