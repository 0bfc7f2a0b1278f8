package com.quavotia.galaxy.yimimobile.ui.login.contract;

import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.ServerBean;

import java.util.List;

public interface LoginContract {

    interface LoginView {
        void onCompaniesLoaded(List<CompanyInfoBean> companyList);

        void showServerError();

        void hideProgress();

        void navigateToMain();
    }

    interface LoginCallback {
        void onLoginResult(LoginInfoBean loginInfo);
    }

    interface ServerInitCallback {
        /** No server is stored yet: the screen reads and hands in the local list. */
        void onReady();

        void onServerSelected(ServerBean defaultServer);
    }

    interface ServerSwitchCallback {
        void onSwitchSuccess();

        void onSwitchError(String errorMsg);
    }

    interface LoginModel {
        /** Keeps the entries that name a request address, stores them and returns them. */
        List<ServerBean> filterServers(List<ServerBean> servers);

        List<ServerBean> getServers();

        /** Writes the logged-in user to the "user" preferences. */
        void saveLoginState();
    }
}
