/*
 * Logs in and starts BIMainActivity with an explicit intent, then checks the report page URL in
 * its web view. It fetches that page again with the web view's cookie to check its content. It
 * also checks the user, company and department labels, the started basic-data service and the
 * JPush alias. Tapping exit and confirming must finish the screen and start the login screen.
 */
package com.quavotia.galaxy.yimimobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.main.activity.BIMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The BI home screen (declared, started by nothing in the tree): report page, drawer, logout. */
@RunWith(RobolectricTestRunner.class)
public class BIMainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheReportPageAndTheUserAndLogsOut() throws Exception {
        BIMainActivity bi = Robolectric.buildActivity(BIMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BIMainActivity.class)).setup().get();
        // The shadow only records the URL, so the page is fetched separately below.
        String url = shadowOf((WebView) bi.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertEquals(UrlConfig.requestUrl + "/page/bi", url);
        assertTrue(MainActivityTest.fetchWithWebCookie(url).contains("经营报表"));
        // The user label shows the name and work number separated by a space.
        assertEquals("张三 1001", ((TextView) bi.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("一米快运", ((TextView) bi.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("上海总部", ((TextView) bi.findViewById(R.id.tv_dept_name)).getText().toString());
        // Opening the screen starts DownBaseDataService.
        assertEquals(DownBaseDataService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The alias equals the stored user code: work number and company code joined by "@".
        assertEquals("1001@YM001", JPushInterface.getAlias());

        // Exit asks for confirmation; the positive button finishes the screen and starts the login
        // screen.
        AppTestSupport.tap(bi.findViewById(R.id.tv_exit));
        AppTestSupport.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(bi.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(bi).getNextStartedActivity().getComponent().getClassName());
    }
}
