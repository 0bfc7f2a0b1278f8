/*
 * Checks LoginPresenter's server list. filterServers drops an entry with an empty address.
 * loadServers reports the entry flagged default through onServerSelected, and after switchServer
 * the next loadServers reports the entry switched to.
 */
package com.quavotia.galaxy.yimimobile.ui.login;

import static org.junit.Assert.assertEquals;

import com.quavotia.galaxy.yimimobile.ui.login.contract.LoginContract;
import com.quavotia.galaxy.yimimobile.ui.login.model.ServerBean;
import com.quavotia.galaxy.yimimobile.ui.login.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The server entries that login chooses from (table server_config). */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Test
    public void serverEntriesWithoutAddressAreDroppedAndDefaultCanSwitch() {
        LoginPresenter presenter = new LoginPresenter();
        ServerBean local = server("本机", "http://127.0.0.1:8090/app", "1");
        ServerBean test = server("测试", "http://127.0.0.1:8091/app", "0");
        ServerBean empty = server("空", "", "0");
        // Three entries go in and two come out: only the one with an empty request address is
        // dropped.
        List<ServerBean> kept = presenter.getModel().filterServers(new ArrayList<>(Arrays.asList(local, test, empty)));
        assertEquals(2, kept.size());
        // A one-element array lets the anonymous callback record the chosen server.
        final ServerBean[] selected = new ServerBean[1];
        LoginContract.ServerInitCallback callback = new LoginContract.ServerInitCallback() {
            public void onReady() { }
            public void onServerSelected(ServerBean server) { selected[0] = server; }
        };
        // The local entry, flagged "1", is the one selected.
        presenter.loadServers(callback);
        assertEquals("本机", selected[0].getChannelName());
        // The switch callbacks are empty; only the effect on the next loadServers is checked.
        presenter.switchServer(test.getId(), new LoginContract.ServerSwitchCallback() {
            public void onSwitchSuccess() { }
            public void onSwitchError(String errorMsg) { }
        });
        presenter.loadServers(callback);
        assertEquals("测试", selected[0].getChannelName());
    }

    /**
     * Builds an entry from a name, an address and a default flag of "1" or "0"; no id is set here.
     */
    private static ServerBean server(String name, String url, String isDefault) {
        ServerBean bean = new ServerBean();
        bean.setChannelName(name);
        bean.setRequestIp(url);
        bean.setIsDefault(isDefault);
        return bean;
    }
}
