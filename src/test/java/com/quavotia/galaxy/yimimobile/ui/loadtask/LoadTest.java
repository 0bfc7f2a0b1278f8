/*
 * Drives the load flow end to end under Robolectric against a stub server. setUp logs in,
 * downloads basic data and empties the local ScanWaybill table, so every test starts from the
 * server's stored stowage tasks with nothing scanned. The task list opens the scan screen through
 * a captured intent, and the scan screen opens the capture screen the same way. Scans reach the
 * capture screen either as a synthetic camera frame or through AppTestSupport.decoded. Assertions
 * read both the screens and the stub server's JSON store, which tests also edit to change what the
 * app fetches next.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.quavotia.galaxy.widget.GuideView;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.CompleteActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.LoadScanActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.LoadTaskActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureScanActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadChildListActivity;
import com.quavotia.zxing.scan.camera.CameraManager;

import java.lang.reflect.Field;
import java.util.Arrays;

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

import server.StubServer;

/** Loading from the home grid: the user's stowage tasks, scanning a task's waybills, upload and completion. */
@RunWith(RobolectricTestRunner.class)
public class LoadTest {

    /**
     * Started fresh for each test; tests read and edit its JSON store directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Removes scans an earlier test left in the local database, so counters such as 3/0 start
        // from zero.
        DbHelper.dao(ScanWaybill.class).deleteBuilder().delete();
        Context app = RuntimeEnvironment.getApplication();
        // Phone state, call and camera permissions are granted before any screen is built, so
        // runtime permission checks in these screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA);
        // A fixed Android ID gives the app the same device identifier in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The phone is on vibrate, so the scan screens do not load their beep.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test can start its own.
        server.stop();
    }

    /**
     * Measures the list and lays it out in a 480 by 4000 box. RecyclerView creates holders only
     * for laid-out rows, so without this findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Returns the GuideView attached as a direct child of the window's decor view, or null when
     * none is attached; deeper descendants are not searched.
     */
    private static GuideView shownGuide(android.app.Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Lists the two tasks, walks the two-step guide, opens a task, and checks that a refresh drops
     * a task the server marks as loaded.
     */
    @Test
    public void loadTasksListGuideRefreshAndOpenATask() throws Exception {
        ActivityController<LoadTaskActivity> controller = Robolectric.buildActivity(LoadTaskActivity.class).setup();
        LoadTaskActivity tasks = controller.get();
        RecyclerView list = tasks.findViewById(R.id.load_task_list);
        // The list fills asynchronously from the server, so the test polls until both tasks
        // arrive; by then the loading dialog is no longer showing.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", ((TextView) tasks.findViewById(R.id.base_right)).getText().toString());

        // The guide closes after two taps, and the "user" preferences then hold load_guide_flag 1.
        tap(shownGuide(tasks));
        tap(shownGuide(tasks));
        assertEquals(null, shownGuide(tasks));
        assertEquals(1, tasks.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("load_guide_flag", 0));

        // Row 1 shows the car code split after six characters, "P19061" then "500002", while the
        // intent extra carries it whole as "P19061500002".
        View row = laidOut(list).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("P19061\n500002", ((TextView) row.findViewById(R.id.carCode)).getText().toString());
        tap(row);
        // getNextStartedActivity pops the captured start, so the intent is checked without
        // launching the scan screen.
        Intent scan = shadowOf(tasks).getNextStartedActivity();
        assertEquals(LoadScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("P19061500002", scan.getBundleExtra("Bundle").getString("carCode"));
        assertEquals("沪B67890", scan.getBundleExtra("Bundle").getString("car_no"));

        // Pausing and resuming reloads the list; afterwards rows 0 and 1 report view types 0 and
        // 1.
        controller.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(0, list.getAdapter().getItemViewType(0));

        // Setting loadStatus 1 on the first stored task and refreshing leaves one row, so a task
        // with that status is no longer listed.
        server.store().getAsJsonArray("stowages").get(0).getAsJsonObject().addProperty("loadStatus", 1);
        tasks.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Opens the scan screen of the first task from the task list, as a tap on its row does. */
    private static ActivityController<LoadScanActivity> openFirstTask() throws Exception {
        LoadTaskActivity tasks = Robolectric.buildActivity(LoadTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.load_task_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric does not launch started activities itself, so the scan screen is built from
        // the intent this tap recorded.
        tap(laidOut(list).findViewHolderForAdapterPosition(0).itemView);
        ActivityController<LoadScanActivity> scan = Robolectric.buildActivity(LoadScanActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup();
        // Waits until the header reads 3/0, three waybills in the task and none scanned, so
        // callers start from loaded counters.
        await(() -> text(scan.get(), R.id.tv_piao).equals("总票/实票:3/0"));
        return scan;
    }

    private static ActivityController<CaptureScanActivity> openCapture(LoadScanActivity scan) {
        // The scan button records a start of the capture screen; that intent is checked, then used
        // to build it with the same extras.
        tap(scan.findViewById(R.id.bt_scan));
        Intent capture = shadowOf(scan).getNextStartedActivity();
        assertEquals(CaptureScanActivity.class.getName(), capture.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureScanActivity.class, capture).setup();
    }

    /** The camera shows a frame holding the Code 128 barcode of {@code code}. */
    private static void cameraFrame(CaptureScanActivity capture, String code) throws Exception {
        // startPreview runs first so CameraManager holds an open camera for the field read below.
        AppTestSupport.startPreview(capture);
        // CameraManager keeps its Camera in a private field, read by reflection so the test can
        // set the preview size and feed a frame.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Parameters parameters = camera.getParameters();
        // The frame layout below assumes exactly this 640 by 480 preview size.
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 560, 160);
        // An NV21 frame of 640 by 480 takes 640*480*3/2 = 460800 bytes: 307200 of luminance
        // followed by the chroma half, which stays zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // The 560 by 160 barcode is shifted 40 columns and 160 rows, centring it in
                    // the frame at columns 40 to 599 and rows 160 to 319; dark modules get
                    // luminance 0 on the white background.
                    frame[(y + 160) * 640 + x + 40] = 0;
                }
            }
        }
        // Hands the frame to the preview callback the capture screen registered, as a camera
        // would.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans four pieces of two waybills, checks counters and weights on the scan screen, then
     * commits and checks the summary, the server store and the emptied local table.
     */
    @Test
    public void loadScanUploadsCommitsAndCompletes() throws Exception {
        JsonArray waybills = server.store().getAsJsonArray("stowages").get(0).getAsJsonObject().getAsJsonArray("waybills");
        // Weights 12.3 and 45.6 go on the first two waybills of the first task, so the real weight
        // later reads 12.3 + 45.6 = 57.9.
        waybills.get(0).getAsJsonObject().addProperty("weight", 12.3);
        waybills.get(1).getAsJsonObject().addProperty("weight", 45.6);
        ActivityController<LoadScanActivity> scanController = openFirstTask();
        LoadScanActivity scan = scanController.get();
        assertEquals("总件/实件:10/0", text(scan, R.id.tv_jian));
        ActivityController<CaptureScanActivity> capture = openCapture(scan);
        // Only the first code is decoded from a camera frame; the other three are passed through
        // AppTestSupport.decoded.
        cameraFrame(capture.get(), "100000000001001");
        await(() -> "扫描成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.decoded(capture.get(), "100000000001002");
        AppTestSupport.decoded(capture.get(), "100000000001003");
        // The first three codes share the prefix 100000000001 with tails 001 to 003, and the
        // fourth ends in 000. That yields the four pieces on two waybills seen in the counters
        // below.
        AppTestSupport.decoded(capture.get(), "100000000004000");
        assertEquals(4, ((RecyclerView) capture.get().findViewById(R.id.scan_list)).getAdapter().getItemCount());
        // Uploads run in the background, so the test waits until the stub server has recorded all
        // four scans.
        await(() -> server.store().getAsJsonArray("scans").size() == 4);
        // Tears down the capture screen; the pause and resume that follow make the scan screen
        // reload its counters.
        capture.pause().stop().destroy();

        scanController.pause().resume();
        // Two of three waybills and four of ten pieces are now scanned, and the figure on the
        // right matches the four pieces.
        await(() -> text(scan, R.id.tv_piao).equals("总票/实票:3/2"));
        assertEquals("总件/实件:10/4", text(scan, R.id.tv_jian));
        assertEquals("4", text(scan, R.id.base_right));
        assertEquals("总重/实重:61.9/57.9", text(scan, R.id.tv_weight));
        RecyclerView rows = laidOut((RecyclerView) scan.findViewById(R.id.load_scan_list));
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(3, rows.getAdapter().getItemViewType(2));
        // Tapping the first row, view type 1, opens the child list with type_code 1 in its bundle.
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent children = shadowOf(scan).getNextStartedActivity();
        assertEquals(UnloadChildListActivity.class.getName(), children.getComponent().getClassName());
        assertEquals(1, children.getBundleExtra("Bundle").getInt("type_code"));

        // Commit asks for confirmation in a MaterialDialog; its positive button finishes the scan
        // screen and starts the completion screen.
        tap(scan.findViewById(R.id.bt_commit));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(scan::isFinishing);
        Intent complete = shadowOf(scan).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        CompleteActivity summary = Robolectric.buildActivity(CompleteActivity.class, complete).setup().get();
        assertTrue(text(summary, R.id.car_code).endsWith("P19061500001"));
        // The displayed text is the assertion message, so a failure shows what was on screen.
        assertTrue(text(summary, R.id.weight_1), text(summary, R.id.weight_1).endsWith("：57.9kg"));
        assertTrue(text(summary, R.id.weight_2).endsWith("：47.5kg"));
        // After the commit, the server holds loadStatus 1 for the task and the local scan table is
        // empty.
        assertEquals(1, server.store().getAsJsonArray("stowages").get(0).getAsJsonObject().get("loadStatus").getAsInt());
        assertEquals(0, DbHelper.dao(ScanWaybill.class).countOf());
    }

    /**
     * Each refused code must leave its own toast and no stored row; the one valid code is stored
     * once.
     */
    @Test
    public void scansAreCheckedAgainstTheTask() throws Exception {
        LoadScanActivity scan = openFirstTask().get();
        // With nothing scanned, commit is refused by a toast.
        tap(scan.findViewById(R.id.bt_commit));
        assertEquals("没有扫描条码!", ShadowToast.getTextOfLatestToast());

        ActivityController<CaptureScanActivity> capture = openCapture(scan);
        // The finally block tears down the capture screen even when an assertion fails.
        try {
            // Each pair holds a code and the toast it must cause: a non-000 tail on a waybill that
            // takes 000, a 000 tail on one that does not, a piece not in stock, a waybill outside
            // the task, and an 11-digit code.
            String[][] refusals = {
                    {"100000000004001", "单号不符合规范，大票货子单尾号为000"},
                    {"100000000001000", "单号不符合规范，非大票货子单尾号不能为000"},
                    {"100000000001009", "该单号不在库存"},
                    {"999999999999001", "该单号不在列表内"},
                    {"10000000000", "错误的运单号!"}};
            for (String[] refusal : refusals) {
                AppTestSupport.decoded(capture.get(), refusal[0]);
                // The code is the assertion message, so a failure names the refused code.
                assertEquals(refusal[0], refusal[1], ShadowToast.getTextOfLatestToast());
            }
            AppTestSupport.decoded(capture.get(), "100000000007001");
            assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
            // Decoding the same code again is refused as already scanned, and the table still
            // holds one row.
            AppTestSupport.decoded(capture.get(), "100000000007001");
            assertEquals("单号已扫描！", ShadowToast.getTextOfLatestToast());
            assertEquals(1, DbHelper.dao(ScanWaybill.class).countOf());
        } finally {
            capture.pause().stop().destroy();
        }
    }
}
