/*
 * Tests the no-ledger cargo report screen against a stub server. Each test starts a server, logs
 * in, downloads basic data and grants camera and storage permissions, then builds the activity
 * fresh, so every test starts from an empty form. One test fills the whole form through the real
 * option dialogs, the department picker and the photo picker, then checks the report the server
 * stored. The other submits after each step and reads the refusal toast, which shows the order in
 * which the screen checks its fields. The helpers replay user taps and hand back the results that
 * started activities would return.
 */
package com.quavotia.galaxy.yimimobile.ui.notitle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.DepartmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** The no-ledger cargo report (home grid entry 8). */
@RunWith(RobolectricTestRunner.class)
public class NoTitleBillActivityTest {

    /**
     * Its store() is the JSON the assertions read back; each test gets a new one in setUp and
     * stops it in tearDown.
     */
    private StubServer server;
    private NoTitleBillActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Must run before buildActivity, because setup() takes the activity through creation and
        // resume, and the grants have to exist by then.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(NoTitleBillActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own server on a clean store.
        server.stop();
    }

    @Test
    public void unloadingFindWithPhotosIsStored() throws Exception {
        fillGoods();
        AppTestSupport.tap(activity.findViewById(R.id.et_bag_type));
        // Position 1 of the packaging dialog, taken in the second row; the assertion pins which
        // label that option carries.
        choose(1);
        assertEquals("木箱", text(R.id.et_bag_type));
        AppTestSupport.tap(activity.findViewById(R.id.et_business_type));
        // Business type position 0 is stored in the report as businessType "1", as asserted below.
        choose(0);
        AppTestSupport.tap(activity.findViewById(R.id.et_process));
        // Find step position 0 is stored as findLink 1, and it requires a previous-step
        // department; the second test shows that position 1 asks for a storage area instead.
        choose(0);
        assertEquals("卸车", text(R.id.et_process));
        AppTestSupport.tap(activity.findViewById(R.id.et_pre_process));
        // The previous-step field starts DepartmentActivity for a result. Robolectric does not run
        // started activities, so the test builds it from the same intent, taps a row and passes
        // its result code and intent back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        DepartmentActivity departments = Robolectric.buildActivity(DepartmentActivity.class, pick.intent).setup().get();
        // Row 1 of the department list, tapped on its name view, comes back as code D002 with its
        // name in brackets.
        clickRow((RecyclerView) departments.findViewById(R.id.rcv_area), 1, R.id.tv_address_name);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
        assertEquals("[D002]青浦网点", text(R.id.et_pre_process));
        ((TextView) activity.findViewById(R.id.et_cargo_num)).setText("19061500001");
        // Two photos: the report's image string and the problemImages store both carry this count
        // below.
        choosePhotos("front.png", "side.png");

        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        // The upload runs asynchronously; await polls until the activity finishes, which happens
        // only after the report is accepted.
        AppTestSupport.await(activity::isFinishing);
        assertEquals("无台账货物上报成功", ShadowToast.getTextOfLatestToast());
        // The store's noTitleReports array starts empty, so entry 0 is this report.
        JsonObject report = server.store().getAsJsonArray("noTitleReports").get(0).getAsJsonObject();
        assertEquals(1, report.get("findLink").getAsInt());
        assertEquals("D002", report.get("parentDeptCode").getAsString());
        assertEquals("木箱", report.get("packType").getAsString());
        assertEquals("1", report.get("businessType").getAsString());
        // image holds the uploaded photos as one comma-separated string, so two photos split into
        // two parts, matching the two problemImages entries.
        assertEquals(2, report.get("image").getAsString().split(",").length);
        assertEquals(2, server.store().getAsJsonArray("problemImages").size());
    }

    @Test
    public void incompleteFormsAreRefused() throws Exception {
        // With nothing filled, the first check that fails is the goods description; each following
        // step fills one more field, so each toast shows the next check in order.
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请描述托寄物特征", ShadowToast.getTextOfLatestToast());
        fillGoods();
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请选择包装类型", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(activity.findViewById(R.id.et_bag_type));
        choose(0);
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请选择发现环节", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(activity.findViewById(R.id.et_process));
        choose(0);
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请选择上一环节", ShadowToast.getTextOfLatestToast());
        // Switching the find step to position 1 removes the previous-step requirement and moves on
        // to the storage-area check.
        AppTestSupport.tap(activity.findViewById(R.id.et_process));
        choose(1);
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请填写发现库区", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_repertory)).setText("A区3排");
        // One photo is too few; this is the last check, reached only once the other fields are
        // filled.
        choosePhotos("front.png");
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请上传货物照片，图片必须大于两张", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server.
        assertEquals(0, server.store().getAsJsonArray("noTitleReports").size());
    }

    /**
     * Fills the free-text fields both tests need: pieces 2, weight 12.5 and volume 0.08, plus
     * description and goods text.
     */
    private void fillGoods() {
        ((TextView) activity.findViewById(R.id.et_notitle_memo)).setText("蓝色纸箱，无面单");
        ((TextView) activity.findViewById(R.id.et_things)).setText("五金配件");
        ((TextView) activity.findViewById(R.id.et_piece)).setText("2");
        ((TextView) activity.findViewById(R.id.et_weight)).setText("12.5");
        ((TextView) activity.findViewById(R.id.et_volume)).setText("0.08");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an option of the list dialog in front; the dialog closes. */
    private static void choose(int position) {
        // The latest dialog is the option list that the preceding tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Id 0 tells clickRow to tap the row itself rather than a child view.
        clickRow((RecyclerView) dialog.findViewById(R.id.rcv_dialog), position, 0);
        // A dialog still showing would mean the tap did not take the option.
        assertFalse(dialog.isShowing());
    }

    /** Lays the list out and taps the row (or the view {@code id} in it) at {@code position}. */
    private static void clickRow(RecyclerView list, int position, int id) {
        // Under Robolectric a RecyclerView creates no rows until it is measured and laid out; an
        // exact 480 by 1600 gives the rows room.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // findViewByPosition returns null for a row that was not laid out, so position must fall
        // within the 1600-pixel height or the tap below throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        AppTestSupport.tap(id == 0 ? row : row.findViewById(id));
        // Runs the work the tap posted to the main looper, such as dismissing the dialog or
        // delivering a result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the camera button and hands back photo files from the system picker. */
    private void choosePhotos(String... names) throws Exception {
        AppTestSupport.tap(activity.findViewById(R.id.iv_pic_take));
        // The camera button starts a picker for a result; its intent is the one receiveResult must
        // be given back.
        ShadowActivity.IntentForResult pickIntent = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a real 40 by 30 PNG so that each URI handed back points to a decodable
                // image.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first file creates the ClipData and later files are added to it; with no names,
            // clip stays null and the result carries no clip.
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(pickIntent.intent, Activity.RESULT_OK, result);
        // Lets the screen finish handling the returned photos before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
