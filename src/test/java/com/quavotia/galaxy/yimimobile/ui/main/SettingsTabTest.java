/*
 * Drives the home screen's settings tab under Robolectric against a stub server, which is started
 * for each test and stopped afterwards. The helper settings() opens MainActivity, moves to tab 3
 * and drains activities started before the tab, so tapOpens() sees only the activity its tap
 * starts. The tests check the user profile and the entry screens, run the basic-data download
 * service by hand, and change the server's appVersion record or routes to reach the "latest
 * version", update, failed-download and late-reply cases. The last test confirms logout and checks
 * that pushes stop afterwards.
 */
package com.quavotia.galaxy.yimimobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.BaseDataModifyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The settings tab of the home screen: profile, its entries, basic-data download, update check, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * Replaced in newerVersionIsDownloadedWithProgressAndHandedToTheInstaller by a server on
     * another port; tearDown stops whichever server is current.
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

    private static MainActivity settings() throws Exception {
        return settings(MainActivityTest.openMain("1001"));
    }

    /**
     * Takes an already opened controller so tests that later pause or destroy the activity can
     * keep hold of it.
     */
    private static MainActivity settings(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        MainActivityTest.tab(main, 3);
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue of
        // activities started while the home screen opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // starts before the tab are not the tab's
        }
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent started by tapping the button, or null if the tap started nothing; it
     * relies on the queue having been drained by settings().
     */
    private static Intent tapOpens(MainActivity main, int button) {
        AppTestSupport.tap(main.findViewById(button));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheLoggedInUserAndOpensItsScreens() throws Exception {
        MainActivity main = settings();
        // Profile fields come from the stub server's data for job number 1001.
        assertEquals("zhangsan", text(main, R.id.tv_login_user));
        assertEquals("1001", text(main, R.id.tv_job_number));
        assertEquals("一米快运", text(main, R.id.tv_company_name));
        assertEquals("上海总部", text(main, R.id.tv_department));
        assertEquals(BillSettingActivity.class.getName(), tapOpens(main, R.id.btn_print_setting).getComponent().getClassName());
        // The Bluetooth entry opens the system Bluetooth settings by action, not by class.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, tapOpens(main, R.id.btn_blue_teeth_setting).getAction());
        Intent history = tapOpens(main, R.id.btn_bill_history);
        assertEquals(SearchListActivity.class.getName(), history.getComponent().getClassName());
        // Bill history opens the search list with TAG_FRAGMENT 1; the default 0 would mean the
        // extra was missing.
        assertEquals(1, history.getIntExtra("TAG_FRAGMENT", 0));
    }

    @Test
    public void basicDataDownloadFillsTheLocalDbAndReportsItsEnd() throws Exception {
        // Emptying the department table and the modify-time records makes the download start from
        // nothing, so the count check below can only pass if this download filled it.
        DbHelper.dao(DepartmentBean.class).deleteBuilder().delete();
        DbHelper.dao(BaseDataModifyBean.class).deleteBuilder().delete();
        // Setting the basic-data flag to "1" before the screen opens is what makes the new-data
        // mark visible.
        new VersionChecker().updateFlag("1001", "YM001", VersionChecker.BASIC_DATA, "1");
        MainActivity main = settings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_basic_data_mark).getVisibility());
        // Drains the services the home screen started on opening, so the next started service is
        // the one the tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the background download started with the home screen
        }
        AppTestSupport.tap(main.findViewById(R.id.btn_basic_data_download));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownBaseDataService.class.getName(), service.getComponent().getClassName());
        // The started intent is handled synchronously here, because Robolectric does not run
        // started services by itself.
        Robolectric.buildIntentService(DownBaseDataService.class, service).create().handleIntent();
        // The completion toast may come after handleIntent returns, so it is awaited.
        AppTestSupport.await(() -> "基础数据下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DbHelper.dao(DepartmentBean.class).countOf() > 0);
        // The mark is hidden with INVISIBLE, not GONE, after a completed download.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.new_basic_data_mark).getVisibility());
    }

    @Test
    public void checkVersionSaysLatestWhenTheServerHasNoNewer() throws Exception {
        // Robolectric grants no permissions until told to, so both storage permissions are granted
        // before the update check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = settings();
        AppTestSupport.tap(main.findViewById(R.id.btn_check_version));
        // With the stub server's stored appVersion, the check is expected to end in the "this is
        // the last version" toast.
        AppTestSupport.await(() -> main.getString(R.string.this_is_the_last_version).equals(ShadowToast.getTextOfLatestToast()));

        // A reply that arrives after the screen has closed is dropped.
        CountDownLatch asked = new CountDownLatch(1);
        // asked signals that the request reached the server; answer holds the reply back until the
        // activity is destroyed.
        CountDownLatch answer = new CountDownLatch(1);
        server.route("/version/check", (body, query, exchange) -> {
            asked.countDown();
            try {
                // The 10 second limit keeps the server thread from waiting forever if the test
                // fails before releasing it.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The reply is the same appVersion record the default route serves, so only its timing
            // differs.
            return server.store().getAsJsonObject("appVersion");
        });
        ActivityController<MainActivity> controller = MainActivityTest.openMain("1001");
        AppTestSupport.tap(settings(controller).findViewById(R.id.btn_check_version));
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        // The activity is destroyed while the request is still waiting for its reply.
        controller.pause().stop().destroy();
        answer.countDown();
        // Polls every 20 ms for at most 500 rounds, about 10 seconds, until the late reply has
        // queued work on the main looper.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        // Running the queued work after destroy must not throw; the test has no other assertion
        // for this case.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a port other than the one server_config.json names, the package comes from the port the server runs on.
        server.stop();
        // The server restarts on port 0, a port other than the one server_config.json names, and
        // the package download must still reach it.
        server = AppTestSupport.startServer(0);
        // Raising the version to 300 makes the server report a newer version, so the update dialog
        // appears.
        server.store().getAsJsonObject("appVersion").addProperty("version", 300);
        MainActivity main = settings();
        AppTestSupport.tap(main.findViewById(R.id.btn_check_version));
        // The await waits until a showing dialog has the update button, so a dialog shown earlier
        // is not mistaken for it.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(dialog.findViewById(R.id.btn_dialog));
        AppTestSupport.await(() -> !dialog.isShowing());
        // The progress bar is expected at 100, the end of the download, once the dialog closes.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.update_progress)).getProgress());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is started with ACTION_VIEW and the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The server is expected to record exactly one download of the package.
        assertEquals(1, server.store().getAsJsonArray("downloads").size());
    }

    @Test
    public void failedDownloadSaysSoAndOffersTheButtonAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject version = (JsonObject) server.store().get("appVersion");
        version.addProperty("version", 300);
        // The download URL points at a path the server has no file for, so the download fails.
        version.addProperty("url", UrlConfig.requestUrl + "/download/missing.apk");
        MainActivity main = settings();
        AppTestSupport.tap(main.findViewById(R.id.btn_check_version));
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog) != null);
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog);
        AppTestSupport.tap(update);
        AppTestSupport.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the update button is expected to be visible again and the dialog
        // still open, so the user can try again.
        assertEquals(View.VISIBLE, update.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutAsksThenReturnsToLogin() throws Exception {
        ActivityController<MainActivity> controller = MainActivityTest.openMain("1001");
        MainActivity main = settings(controller);
        AppTestSupport.tap(main.findViewById(R.id.btn_login_out));
        // Logout first asks for confirmation; only the positive button goes on.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.tap(dialog.getActionButton(DialogAction.POSITIVE));
        // Confirming finishes the home screen and starts the login screen.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        // After logout and destroy, delivering a push is expected to return -1, meaning it was not
        // delivered.
        assertEquals(-1, JPushInterface.deliver(main, "通知", "退出后不再推送", null));
    }
}
