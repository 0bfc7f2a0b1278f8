/*
 * Drives MainActivity after a login made through AppTestSupport, with AlarmService bound by hand.
 * One test taps each of the twelve grid entries and checks the screen each starts. Another logs in
 * as a user without business rights and checks that every entry is refused and that the management
 * tab loads another page variant. The last test follows the management web view, its JavaScript
 * bridge and the title bar across tabs. fetchWithWebCookie is also used by BIMainActivityTest.
 */
package com.quavotia.galaxy.yimimobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.update.AlarmService;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.TempSaveActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.LoadTaskActivity;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.notitle.activity.NoTitleBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.activity.SearchOrderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderListActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.problem.activity.BillUploadActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.MyFeedBackActivity;
import com.quavotia.galaxy.yimimobile.ui.statistics.activity.StatisticsActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadStackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import server.StubServer;

/** The home screen after a real login: the feature grid of the first tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reassigned in the management test after it stops and restarts the server, so tearDown stops
     * the running one.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home screen as login opens it; the alarm service is bound as the system would bind it. */
    static ActivityController<MainActivity> openMain(String workNum) throws Exception {
        // Logs in first, so the home screen finds a stored user.
        AppTestSupport.logIn(workNum, "YM001");
        // Robolectric does not bind services itself. The service is created and its binder
        // registered, so MainActivity's bindService connects to it.
        AlarmService alarm = Robolectric.buildService(AlarmService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AlarmService.class), alarm.onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Lays the grid out in a 480 by 2000 box so holders exist for all twelve entries.
     */
    private static RecyclerView grid(MainActivity main) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rcv_features);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        return grid;
    }

    @Test
    public void eachGridEntryOpensItsScreen() throws Exception {
        MainActivity main = openMain("1001").get();
        // Listed in grid order: entry i must start screens[i].
        Class<?>[] screens = {NewBillActivity.class, TempSaveActivity.class, SearchListActivity.class,
                OrderListActivity.class, SearchOrderActivity.class, SignListKotActivity.class, StatisticsActivity.class,
                BillUploadActivity.class, NoTitleBillActivity.class, LoadTaskActivity.class, UnloadStackActivity.class,
                MyFeedBackActivity.class};
        // For this user, opening the home screen starts the basic data download; the banner pager
        // holds three pages.
        assertEquals(DownBaseDataService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.banner_guide_content)).getAdapter().getCount());
        RecyclerView grid = grid(main);
        assertEquals(12, grid.getAdapter().getItemCount());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts are not the grid's
        }
        for (int i = 0; i < screens.length; i++) {
            // Each tap is followed by reading the single intent it started.
            AppTestSupport.tap(grid.findViewHolderForAdapterPosition(i).itemView);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void noBusinessRightsBlocksEveryEntry() throws Exception {
        // User 1002 has no business rights, so no basic data service is started.
        MainActivity main = openMain("1002").get();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The management tab loads the primary variant for this user, where user 1001 gets
        // secondary.
        tab(main, 1);
        assertEquals(UrlConfig.requestUrl + "/page/management/primary",
                shadowOf((WebView) main.findViewById(R.id.mWebView)).getLastLoadedUrl());
        tab(main, 0);
        RecyclerView grid = grid(main);
        for (int i = 0; i < 12; i++) {
            // Resetting before each tap keeps a toast from an earlier entry from satisfying the
            // check.
            ShadowToast.reset();
            AppTestSupport.tap(grid.findViewHolderForAdapterPosition(i).itemView);
            assertEquals("您无业务权限！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /** Taps tab i of the bottom bar. */
    static void tab(MainActivity main, int i) {
        // TabLayout's first child is its tab strip, whose children are the tab views in order.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        AppTestSupport.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    /** The answer of the stub server to a GET of the url with the cookie the web view holds for it. */
    static String fetchWithWebCookie(String url) throws Exception {
        // Opens a plain HTTP connection outside the web view and copies the cookie CookieManager
        // holds for the URL, so the stub server sees the same session.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body throws NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void managementTabLoadsTheSessionsPageAndBacksToItFromScript() throws Exception {
        MainActivity main = openMain("1001").get();
        tab(main, 1);
        // The management tab hides the title bar.
        assertEquals(View.GONE, main.findViewById(R.id.base_title_bar).getVisibility());
        WebView web = (WebView) main.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlConfig.requestUrl + "/page/management/secondary", url);
        String page = fetchWithWebCookie(url);
        // The page must be the secondary variant and carry the logged-in user's name; the page
        // text is the failure message.
        assertTrue(page, page.contains("\"variant\":\"secondary\"") && page.contains("张三"));

        // Loads the local error page, then calls the bridge's backIndexPage by reflection, as the
        // page's script would.
        web.loadUrl("file:///android_asset/bi/error.html");
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method backIndexPage = bridge.getClass().getMethod("backIndexPage");
        // setAccessible lets the call through even when the bridge class itself is not public.
        backIndexPage.setAccessible(true);
        backIndexPage.invoke(bridge);
        // With the server up, the call reloads the sessions page.
        AppTestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

        // With the server stopped, the same call shows a network error toast and leaves the web
        // view on the error page.
        server.stop();
        web.loadUrl("file:///android_asset/bi/error.html");
        backIndexPage.invoke(bridge);
        AppTestSupport.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("file:///android_asset/bi/error.html", shadowOf(web).getLastLoadedUrl());
        // A fresh server for the rest of the test and for tearDown.
        server = AppTestSupport.startServer();

        // The message tab shows the title bar again, titled with tab_message.
        tab(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_title_bar).getVisibility());
        assertEquals(main.getString(R.string.tab_message), ((TextView) main.findViewById(R.id.base_title)).getText().toString());
    }
}
