/*
 * Drives the login screen: choosing the request server from the locally stored entries, switching
 * the default entry, loading and caching the company list, and signing in. A successful login is
 * kept in the loginInfo field and written to the local login table before the view is told. The
 * inner model later reads that same field when it writes the user preferences, so a login must
 * have succeeded first. Presenter and model share the server table through serverDao.
 */
package com.quavotia.galaxy.yimimobile.ui.login.presenter;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.login.contract.LoginContract;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.ServerBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.login.model.response.CompanyResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Login: the server entries (table server_config), the company list and the login itself.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginModel> {

    /** The server's answer to a login: the user, with the access flag ("1" = no business rights). */
    static class LoginResponse extends ResModel {
        /**
         * Filled from the response body's data field; the login callback reads it directly.
         */
        LoginData data;
    }

    static class LoginData extends LoginInfoBean {
        String accessFlag;
    }

    private final Dao<ServerBean, Integer> serverDao = DbHelper.dao(ServerBean.class);
    private LoginData loginInfo;

    public LoginPresenter() {
        model = new LoginModelImpl();
    }

    /**
     * With no stored entries the screen is asked to supply its own list. Otherwise the first entry
     * marked "1" is selected, and if none is marked the view shows a server error. E.g. entries
     * marked "0", "1", "1" select the second.
     */
    public void loadServers(LoginContract.ServerInitCallback callback) {
        List<ServerBean> servers = model.getServers();
        if (servers.isEmpty()) {
            callback.onReady();
            return;
        }
        for (ServerBean server : servers) {
            if ("1".equals(server.getIsDefault())) {
                callback.onServerSelected(server);
                return;
            }
        }
        ((LoginContract.LoginView) view).showServerError();
    }

    /** Makes the entry with this id the default one. */
    public void switchServer(Integer id, LoginContract.ServerSwitchCallback callback) {
        try {
            // Every stored entry is rewritten: the one whose id equals id becomes "1" and all
            // others become "0". An id matching no entry leaves none marked, which makes
            // loadServers report a server error. A failure after some updates reports the error
            // without undoing them.
            for (ServerBean server : serverDao.queryForAll()) {
                server.setIsDefault(server.getId().equals(id) ? "1" : "0");
                serverDao.update(server);
            }
            callback.onSwitchSuccess();
        } catch (SQLException e) {
            callback.onSwitchError("环境切换失败");
        }
    }

    public void selectCompany() {
        // The list is cached locally only when the server sent one, and the view gets an empty
        // list in place of null; on failure only a toast is shown.
        post(UrlConfig.COMPANY_LIST, null, CompanyResponse.class, new Callback<CompanyResponse>() {
            @Override
            public void onSuccess(CompanyResponse response) {
                if (response.getData() != null) {
                    new CompanyInfoDao().saveAll(response.getData());
                }
                if (view == null) {
                    return;
                }
                ((LoginContract.LoginView) view).onCompaniesLoaded(response.getData() == null ? new ArrayList<CompanyInfoBean>() : response.getData());
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    public void login(String userAccount, String password, String compCode, final String compName) {
        UserRequest request = new UserRequest();
        request.setAppType("2");
        request.setCompCode(compCode);
        request.setWorkNum(userAccount);
        request.setPassword(password);
        post(UrlConfig.LOGIN, request, LoginResponse.class, new Callback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // The company name from the screen is filled in only when the server's answer has
                // none. The login is saved on this device even if the view is already gone. An
                // attached view, which must implement both LoginCallback and LoginView, gets the
                // login and then moves to the main screen.
                loginInfo = response.data;
                if (loginInfo.getCompName() == null) {
                    loginInfo.setCompName(compName);
                }
                new LoginInfoFetcher().save(loginInfo);
                if (view == null) {
                    return;
                }
                ((LoginContract.LoginCallback) view).onLoginResult(loginInfo);
                ((LoginContract.LoginView) view).navigateToMain();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                if (view == null) {
                    return;
                }
                ((LoginContract.LoginView) view).hideProgress();
            }
        });
    }

    class LoginModelImpl implements LoginContract.LoginModel {

        @Override
        public List<ServerBean> filterServers(List<ServerBean> servers) {
            // Only entries with a non-empty request address are inserted and returned; e.g. three
            // entries, one with an empty address, give two. Each kept entry's id is cleared before
            // it is created. A SQLException is rethrown unchecked, and the entries inserted before
            // it stay in the table.
            List<ServerBean> kept = new ArrayList<>();
            try {
                for (ServerBean server : servers) {
                    if (server.getRequestIp() != null && !server.getRequestIp().isEmpty()) {
                        server.setId(null);
                        serverDao.create(server);
                        kept.add(server);
                    }
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
            return kept;
        }

        @Override
        public List<ServerBean> getServers() {
            try {
                return serverDao.queryForAll();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void saveLoginState() {
            // Reads the field set by a successful login, so it must run after login's onSuccess.
            // Keys written here, such as department_code, are read back by other screens.
            SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(YmApp.getAppContext());
            prefs.put("user_account", loginInfo.getUserAccount());
            prefs.put("user_code", loginInfo.getUserCode());
            prefs.put("user_name", loginInfo.getName());
            prefs.put("work_num", loginInfo.getWorkNum());
            prefs.put("company_code", loginInfo.getCompCode());
            prefs.put("company_name", loginInfo.getCompName());
            prefs.put("department_code", loginInfo.getDeptCode());
            prefs.put("department_name", loginInfo.getDeptName());
            // The flag is stored as "1" only when accessFlag is exactly "1"; any other value, null
            // included, stores "0".
            prefs.put("0", "1".equals(loginInfo.accessFlag) ? "1" : "0");
        }
    }
}
