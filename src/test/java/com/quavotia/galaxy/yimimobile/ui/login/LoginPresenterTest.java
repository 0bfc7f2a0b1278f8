package com.quavotia.galaxy.yimimobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.config.CookieConfig;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.login.contract.LoginContract;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.LoginInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.ServerBean;
import com.quavotia.galaxy.yimimobile.ui.login.presenter.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** Login rules against the stub server: company list, login, refused logins and the server entries. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private StubServer server;
    private LoginPresenter presenter;
    private final FakeView view = new FakeView();

    static class FakeView implements LoginContract.LoginView, LoginContract.LoginCallback {
        List<CompanyInfoBean> companies;
        LoginInfoBean loginInfo;
        boolean main;
        boolean failed;

        public void onCompaniesLoaded(List<CompanyInfoBean> companyList) { companies = companyList; }
        public void showServerError() { }
        public void hideProgress() { failed = true; }
        public void navigateToMain() { main = true; }
        public void onLoginResult(LoginInfoBean info) { loginInfo = info; }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(18090);
        UrlConfig.requestUrl = "http://127.0.0.1:18090/app";
        CookieConfig.cookie = null;
        presenter = new LoginPresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer from the server", done.call());
    }

    @Test
    public void companyListIsLoadedAndStored() throws Exception {
        presenter.selectCompany();
        await(() -> view.companies != null);
        assertEquals(2, view.companies.size());
        assertEquals("一米快运", new CompanyInfoDao().getCompanyInfo("YM001").getShortName());
    }

    @Test
    public void loginStoresTheUserAndOpensMain() throws Exception {
        presenter.login("1002", "123456", "YM001", "一米快运");
        await(() -> view.main);
        presenter.getModel().saveLoginState();
        SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(YmApp.getAppContext());
        assertEquals("1002@YM001", prefs.getString("user_code", ""));
        assertEquals("D002", prefs.getString("department_code", ""));
        assertEquals("1", prefs.getString("0", ""));
        assertNotNull(new LoginInfoFetcher().query("1002", "YM001"));
        assertTrue(CookieConfig.cookie.startsWith("SESSION="));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() throws Exception {
        presenter.login("1001", "bad", "YM001", "一米快运");
        await(() -> view.failed);
        assertNull(view.loginInfo);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(new LoginInfoFetcher().query("1001", "YM001"));
    }

    @Test
    public void serverEntriesWithoutAddressAreDroppedAndDefaultCanSwitch() {
        ServerBean local = server("本机", "http://127.0.0.1:8090/app", "1");
        ServerBean test = server("测试", "http://127.0.0.1:8091/app", "0");
        ServerBean empty = server("空", "", "0");
        List<ServerBean> kept = presenter.getModel().filterServers(new ArrayList<>(Arrays.asList(local, test, empty)));
        assertEquals(2, kept.size());
        final ServerBean[] selected = new ServerBean[1];
        LoginContract.ServerInitCallback callback = new LoginContract.ServerInitCallback() {
            public void onReady() { }
            public void onServerSelected(ServerBean server) { selected[0] = server; }
        };
        presenter.loadServers(callback);
        assertEquals("本机", selected[0].getChannelName());
        presenter.switchServer(test.getId(), new LoginContract.ServerSwitchCallback() {
            public void onSwitchSuccess() { }
            public void onSwitchError(String errorMsg) { }
        });
        presenter.loadServers(callback);
        assertEquals("测试", selected[0].getChannelName());
    }

    private static ServerBean server(String name, String url, String isDefault) {
        ServerBean bean = new ServerBean();
        bean.setChannelName(name);
        bean.setRequestIp(url);
        bean.setIsDefault(isDefault);
        return bean;
    }
}
