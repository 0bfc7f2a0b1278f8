/*
 * Tests the basic-data download from login onward: startMain() opens MainActivity as login would,
 * with AlarmService's binder registered so the activity's bind succeeds, and turns to the settings
 * tab. Each test reads the service the activity starts, runs DownBaseDataService by hand and then
 * checks the toast, the settings-tab marks and the lookups that read what it stored. Tests change
 * the stub server's stored records between downloads to check incremental updates, deletions, a
 * failed request, a user without business rights and a download triggered by the scheduled alarm.
 */
package com.quavotia.galaxy.yimimobile.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.BaseDataModifyBean;
import com.quavotia.galaxy.yimimobile.service.update.AlarmService;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Basic data from the app's start: MainActivity starts the download after login; the lookups find what it stored. */
@RunWith(RobolectricTestRunner.class)
public class BasicDataDownloadTest {

    /**
     * Started for each test in setUp; failedDownloadIsReportedAndKeepsTheData stops it early to
     * make requests fail.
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

    /** MainActivity as login opens it (the system hands it AlarmService's binder), turned to its settings tab. */
    private MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, AlarmService.class);
        // The binder comes from a real AlarmService instance, so the activity's bindService gets a
        // working connection.
        IBinder binder = Robolectric.buildService(AlarmService.class, alarm).create().get().onBind(alarm);
        // Without this registration Robolectric would not link the activity's bindService for
        // AlarmService to that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(alarm.getComponent(), binder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Idling the main looper runs the work posted during setup and the tab change before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void loginStartsTheDownloadThatFillsTheLookups() throws Exception {
        // Deletes the rows of every table except Android's own metadata tables, so the lookups
        // below can only pass if the download filled them.
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        // The cursor is closed by try-with-resources even if a delete throws.
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%'", null)) {
            while (tables.moveToNext()) {
                db.delete(tables.getString(0), null, null);
            }
        }
        AppTestSupport.logIn("1001", "YM001");
        startMain();
        // The first service started after login is expected to be the download.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownBaseDataService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(DownBaseDataService.class, started).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is expected to be closed once the download has ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("基础数据下载完成", ShadowToast.getTextOfLatestToast());
        assertEquals("上海总部", new DepartmentService().findByDeptCode("D001").getDeptName());
        // District code 310112 is expected to have 3 entries after the download.
        assertEquals(3, new DistrictDataService().getDistrictsByCode("310112").size());
        assertEquals("寄付", new DictionaryRepository().findValue("pay_type", "1").getDictValue());
    }

    @Test
    public void userWithoutBusinessRightsGetsNoDownloadNorAlarmService() throws Exception {
        AppTestSupport.logIn("1002", "YM001");
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        // User 1002 is expected to start no service and bind none, not even AlarmService.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void settingsDownloadFetchesOnlyTheChangesAndDropsDeletedRecords() throws Exception {
        AppTestSupport.logIn("1001", "YM001");
        // A full first download provides the baseline that the incremental download is compared
        // with.
        AppTestSupport.downloadBasicData();
        JsonArray departments = server.store().getAsJsonArray("departments");
        // This rename keeps its old latestTime, so a download of changes alone must skip it; the
        // D001 check below expects the old name.
        departments.get(0).getAsJsonObject().addProperty("deptName", "未改时间");
        JsonObject changed = departments.get(1).getAsJsonObject();
        changed.addProperty("deptName", "青浦新网点");
        // A latestTime later than the first download marks this record as changed.
        changed.addProperty("latestTime", "2030-01-01 08:00:00");
        JsonObject deleted = departments.get(2).getAsJsonObject();
        // isDelete 1 with a newer latestTime must remove the record locally rather than update it.
        deleted.addProperty("isDelete", 1);
        deleted.addProperty("latestTime", "2030-01-01 09:00:00");
        new VersionChecker().updateFlag("1001", "YM001", VersionChecker.BASIC_DATA, "1");

        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_basic_data_mark).getVisibility());
        // Clears the services the opening started, so the next started service comes from the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AppTestSupport.tap(main.findViewById(R.id.btn_basic_data_download));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(DownBaseDataService.class, started).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("基础数据下载完成", ShadowToast.getTextOfLatestToast());
        DepartmentService local = new DepartmentService();
        assertEquals("上海总部", local.findByDeptCode("D001").getDeptName());
        assertEquals("青浦新网点", local.findByDeptCode("D002").getDeptName());
        assertNull(local.findByDeptCode("D003"));
        // The stored modify time for departments becomes the latest of the changed records: 09:00
        // from the deletion beats 08:00 from the rename.
        assertEquals("2030-01-01 09:00:00", DbHelper.dao(BaseDataModifyBean.class).queryBuilder().where()
                .eq(BaseDataModifyBean.FIELD_TYPE, "department").queryForFirst().getLastModifiedTime());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.new_basic_data_mark).getVisibility());
    }

    @Test
    public void failedDownloadIsReportedAndKeepsTheData() throws Exception {
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        MainActivity main = startMain();
        // Stopping the server after the screen opens makes only the download's requests fail.
        server.stop();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AppTestSupport.tap(main.findViewById(R.id.btn_basic_data_download));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(DownBaseDataService.class, started).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("基础数据下载失败：网络请求失败", ShadowToast.getTextOfLatestToast());
        // Data from the earlier full download is expected to survive the failed one.
        assertNotNull(new DepartmentService().findByDeptCode("D001"));
    }

    @Test
    public void alarmRefreshesTheDataAndMarksNewDataAndVersion() throws Exception {
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // The second dictionary value gets a new text and a later latestTime, so the alarm's
        // download must pick it up as a change.
        JsonObject payType = server.store().getAsJsonArray("dictionaryValues").get(1).getAsJsonObject();
        payType.addProperty("dictValue", "到付款");
        payType.addProperty("latestTime", "2030-01-01 08:00:00");
        // Version 259 is treated by this test as newer than the app's, so the new-version mark
        // should appear.
        server.store().getAsJsonObject("appVersion").addProperty("version", 259);
        MainActivity main = startMain();

        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        shadowOf(app).clearStartedServices();
        // Fires the alarm the home screen scheduled, which is expected to start AlarmService.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarmStart = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), alarmStart.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the service's start path, which is
        // expected to start the download service in turn.
        Robolectric.buildService(AlarmService.class, alarmStart).create().startCommand(0, 1);
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownBaseDataService.class, download).create().handleIntent();
        View versionMark = main.findViewById(R.id.new_version_mark);
        // The version mark may update after the download returns, so it is awaited.
        AppTestSupport.await(() -> versionMark.getVisibility() == View.VISIBLE);

        assertEquals("到付款", new DictionaryRepository().findValue("pay_type", "2").getDictValue());
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_basic_data_mark).getVisibility());
        // The app-version update flag for the user is expected to read "1" after the alarm's
        // check.
        assertEquals("1", new VersionChecker().queryUpdate("1001", "YM001").getAppVersion());
        // An alarm is expected to still be scheduled after firing, so refreshes keep running.
        assertNotNull(alarms.peekNextScheduledAlarm());
    }
}
