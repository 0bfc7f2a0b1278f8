/*
 * Drives the unload flow end to end under Robolectric against a StubServer that each test starts
 * fresh and stops afterwards. Every test logs in, downloads basic data and empties the local task
 * and scan tables first. It then works the screens through taps and through the intents each
 * screen starts, building the next activity from that intent by hand. Lookups and uploads finish
 * asynchronously, so the tests await a toast, a header text or the server's scan count instead of
 * asserting at once. The helpers openTask and scanWithCamera put a task on its scan screen and
 * feed it camera reads, and the tests build on them.
 */
package com.quavotia.galaxy.yimimobile.ui.unload;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.loadtask.activity.CompleteActivity;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadTask;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureScanActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadChildListActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadScanActivity;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadStackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Unloading from the home grid: unload tasks, scanning a task's waybills, completion, the child list. */
@RunWith(RobolectricTestRunner.class)
public class UnloadTest {

    /**
     * A new StubServer for each test; its store() JSON holds the stowages and the scans uploaded
     * to it, and the tests both read and edit it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Emptying both tables here keeps the task-list and scan counts asserted below from
        // including rows left by an earlier test.
        DbHelper.dao(ScanWaybill.class).deleteBuilder().delete();
        DbHelper.dao(QueryLoadTask.class).deleteBuilder().delete();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        // The same id appears as the device field of the scan the first test inserts by hand.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The phone is on vibrate, so the scan screen does not load its beep.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Measuring and laying the RecyclerView out by hand makes it bind view holders, so
        // findViewHolderForAdapterPosition returns rows the tests can tap; a MeasureSpec of 0 is
        // UNSPECIFIED, and the 4000 px height leaves room for every row used here.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void add(UnloadStackActivity stack, String stowageNo) {
        ((EditText) stack.findViewById(R.id.et_search)).setText(stowageNo);
        tap(stack.findViewById(R.id.btn_query));
    }

    private static int scans(StubServer server) {
        // Counts the scan records the StubServer holds, which is how the tests observe uploads and
        // undos.
        return server.store().getAsJsonArray("scans").size();
    }

    /** Adds task P19061400003 (bound for the user's department) and opens its scan screen. */
    private static ActivityController<UnloadScanActivity> openTask() throws Exception {
        UnloadStackActivity stack = Robolectric.buildActivity(UnloadStackActivity.class).setup().get();
        RecyclerView tasks = stack.findViewById(R.id.rv_unload_task);
        add(stack, "19061400003");
        // Adding is answered asynchronously, so the row is awaited before it is tapped.
        await(() -> tasks.getAdapter().getItemCount() == 1);
        tap(laidOut(tasks).findViewHolderForAdapterPosition(0).itemView);
        ActivityController<UnloadScanActivity> scan = Robolectric.buildActivity(UnloadScanActivity.class,
                shadowOf(stack).getNextStartedActivity()).setup();
        // 2/0 means the task's two waybills, none scanned yet; waiting for it means the screen has
        // loaded the task.
        await(() -> text(scan.get(), R.id.tv_piao).equals("总票/实票:2/0"));
        return scan;
    }

    /** Scans these labels with the camera of the task's scan screen, then returns to the task. */
    private void scanWithCamera(ActivityController<UnloadScanActivity> scanController, String... codes) throws Exception {
        UnloadScanActivity scan = scanController.get();
        tap(scan.findViewById(R.id.bt_scan));
        Intent open = shadowOf(scan).getNextStartedActivity();
        // The scan screen hands the camera its operation type 2 inside a Bundle extra named
        // Bundle.
        assertEquals(2, open.getBundleExtra("Bundle").getInt("operTypeCode"));
        ActivityController<CaptureScanActivity> capture = Robolectric.buildActivity(CaptureScanActivity.class, open).setup();
        // The count is read before decoding so that the wait below holds whatever earlier calls
        // uploaded.
        int before = scans(server);
        for (String code : codes) {
            // Each decoded label toasts success at once, but its upload completes later, hence the
            // wait on the server count.
            AppTestSupport.decoded(capture.get(), code);
            assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        }
        await(() -> scans(server) == before + codes.length);
        // Closing the camera and then pausing and resuming the scan screen replays the return to
        // the task, so the screen runs its resume path again before the caller checks the counts.
        capture.pause().stop().destroy();
        scanController.pause().resume();
    }

    @Test
    public void unloadTasksAreAddedByNumberOrScanAndDeletedWithTheirScans() throws Exception {
        UnloadStackActivity stack = Robolectric.buildActivity(UnloadStackActivity.class).setup().get();
        RecyclerView tasks = stack.findViewById(R.id.rv_unload_task);
        // Empty and malformed numbers are refused at once with a toast, so these two assertions
        // need no wait; the unknown eleven-digit number is answered later and is awaited.
        add(stack, "");
        assertEquals("请输入配载单号", ShadowToast.getTextOfLatestToast());
        add(stack, "1906140000");
        assertEquals("配载单号有误", ShadowToast.getTextOfLatestToast());
        add(stack, "19061499999");
        await(() -> "未能查到该配载单号".equals(ShadowToast.getTextOfLatestToast()));

        add(stack, "19061400003");
        await(() -> tasks.getAdapter().getItemCount() == 1);
        // Adding the same number again keeps one row and only toasts that it is already added.
        add(stack, "19061400003");
        await(() -> "该配载单已添加".equals(ShadowToast.getTextOfLatestToast()));

        // The scan icon opens the capture screen for a result; receiveResult hands back a read as
        // that screen would, with the number under stowage_no.
        tap(stack.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(stack).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("unload_task_page", scan.intent.getStringExtra("activity_type"));
        shadowOf(stack).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("stowage_no", "P19061400004"));
        // P19061400004 is not an unload task of this station, so a MaterialDialog asks first;
        // confirming adds it at position 0, above the earlier task.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("此配载单非本站卸车任务，是否继续卸车?",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        confirm();
        assertEquals(2, tasks.getAdapter().getItemCount());
        View latest = laidOut(tasks).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("配载单号：P19061400004", ((TextView) latest.findViewById(R.id.tv_stowage_num)).getText().toString());

        // A local scan is stored for the second task before deleting it, so the last assertions
        // show that deleting removes the task's scans too while the other task's row stays.
        LoadTaskModel scans = new LoadTaskModel();
        scans.insertWaybill(new ScanWaybill("300000000008", "300000000008001", "P19061400004", 1, 2, 10, "", "310000",
                "1001@YM001", "1001", "2019-06-15 10:00:00", "2019-06-15 10:00:00", "D001", "a1b2c3d4e5f60718", "浙B11223", 0));
        tap(latest.findViewById(R.id.iv_delete));
        confirm();
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals(1, DbHelper.dao(QueryLoadTask.class).countOf());
        assertEquals(0, scans.queryCount(2, "1001@YM001"));
    }

    @Test
    public void unloadScanUploadsChecksTheNetworkAndCompletes() throws Exception {
        // Index 2 of the server's stowages is the one this test completes, as the unloadStatus
        // check at the end shows; its two waybills get weights before the screen loads them.
        JsonArray waybills = server.store().getAsJsonArray("stowages").get(2).getAsJsonObject().getAsJsonArray("waybills");
        waybills.get(0).getAsJsonObject().addProperty("weight", 12.3);
        waybills.get(1).getAsJsonObject().addProperty("weight", 91.2);
        ActivityController<UnloadScanActivity> scanController = openTask();
        UnloadScanActivity scan = scanController.get();
        // The labels belong to the two different waybills, so both waybills count (2/2) while
        // pieces read 3/2: three in all, two scanned.
        scanWithCamera(scanController, "200000000001001", "300000000007001");
        assertEquals(2, server.store().getAsJsonArray("scans").get(0).getAsJsonObject().get("operTypeCode").getAsInt());
        await(() -> text(scan, R.id.tv_piao).equals("总票/实票:2/2"));
        assertEquals("总件/实件:3/2", text(scan, R.id.tv_jian));

        // The active network is saved and set to null so the commit is refused with a toast;
        // restoring it lets the second commit go through.
        ConnectivityManager network = (ConnectivityManager) scan.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tap(scan.findViewById(R.id.btn_commit));
        confirm();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(connected);
        tap(scan.findViewById(R.id.btn_commit));
        confirm();
        await(scan::isFinishing);
        // After the commit the scan screen finishes and starts CompleteActivity, which is built
        // here from that intent to check the summary.
        Intent complete = shadowOf(scan).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        CompleteActivity summary = Robolectric.buildActivity(CompleteActivity.class, complete).setup().get();
        assertTrue(text(summary, R.id.start_dept).endsWith("杭州萧山网点"));
        assertTrue(text(summary, R.id.dest_dept).endsWith("上海总部"));
        // The actual text is passed as the failure message, so a wrong weight shows in the report.
        assertTrue(text(summary, R.id.weight_1), text(summary, R.id.weight_1).endsWith("：57.9kg"));
        JsonObject stowage = server.store().getAsJsonArray("stowages").get(2).getAsJsonObject();
        // The server marks the stowage unloaded, and its scan count is still 2, so completing did
        // not upload the camera scans again.
        assertEquals(1, stowage.get("unloadStatus").getAsInt());
        assertEquals(2, scans(server));
    }

    @Test
    public void childListAddsCheckedChildrenUndoesOneAndOpensTheWaybill() throws Exception {
        ActivityController<UnloadScanActivity> scanController = openTask();
        UnloadScanActivity scan = scanController.get();
        // One child of waybill 300000000007 is scanned, so one of the two waybills counts (2/1)
        // and it is the first row.
        scanWithCamera(scanController, "300000000007001");
        await(() -> text(scan, R.id.tv_piao).equals("总票/实票:2/1"));
        RecyclerView rows = laidOut((RecyclerView) scan.findViewById(R.id.rv_waybill));
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("300000000007", ((TextView) row.findViewById(R.id.tv_waybill_num)).getText().toString());
        tap(row);
        Intent open = shadowOf(scan).getNextStartedActivity();
        // The child list gets the operation type 2 as type_code in the Bundle extra.
        assertEquals(2, open.getBundleExtra("Bundle").getInt("type_code"));
        ActivityController<UnloadChildListActivity> childController =
                Robolectric.buildActivity(UnloadChildListActivity.class, open).setup();
        UnloadChildListActivity children = childController.get();
        assertEquals("300000000007", text(children, R.id.base_title));
        // The waybill has two children, one scanned by camera and one not; bt_add starts disabled
        // while nothing is selected.
        assertEquals("未扫描:1", text(children, R.id.tv_no_scan));
        assertEquals("开单件数：2", text(children, R.id.tv_total));
        assertTrue(!children.findViewById(R.id.bt_add).isEnabled());

        // Selecting, adding and confirming uploads the remaining child, so the server then holds
        // two scans.
        tap(children.findViewById(R.id.bt_select));
        tap(children.findViewById(R.id.bt_add));
        confirm();
        await(() -> "运单上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已扫描：2", text(children, R.id.tv_scan));
        assertEquals(2, scans(server));

        ListView list = children.findViewById(R.id.rv_child_waybill);
        // The ListView needs the same manual measure and layout before getChildAt returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Undoing the first row deletes 300000000007001 on the server, leaving only
        // 300000000007002, and moves one child back to unscanned.
        tap(list.getChildAt(0).findViewById(R.id.tv_child_cancel));
        confirm();
        await(() -> "300000000007001撤销成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已扫描：1", text(children, R.id.tv_scan));
        assertEquals("未扫描:1", text(children, R.id.tv_no_scan));
        assertEquals(1, scans(server));
        assertEquals("300000000007002", server.store().getAsJsonArray("scans").get(0).getAsJsonObject()
                .get("childWaybillNo").getAsString());

        // The title's right-hand view opens the waybill's details with its number under
        // way_bill_no.
        tap(children.findViewById(R.id.base_right));
        Intent details = shadowOf(children).getNextStartedActivity();
        assertEquals(SearchBillResultActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("300000000007", details.getStringExtra("way_bill_no"));

        // Back on the task, the undone child is neither counted nor uploaded again at completion.
        childController.pause().stop().destroy();
        scanController.pause().resume();
        // 3/1 counts three pieces in all and one scanned, the child added on the list.
        await(() -> text(scan, R.id.tv_jian).equals("总件/实件:3/1"));
        tap(scan.findViewById(R.id.btn_commit));
        confirm();
        await(scan::isFinishing);
        assertEquals(1, scans(server));
    }
}
