/*
 * Drives the problem-waybill report screen under Robolectric, along with the photo review screen
 * it opens. Before the activity is built, each test gets its own stub server, a logged-in user,
 * downloaded basic data, and granted camera and storage permissions; the server is stopped
 * afterwards. The screen is driven as a user would drive it: scan results come back through
 * receiveResult, the two picker dialogs are set through pick, photos arrive as a GET_CONTENT
 * answer from choosePhotos, and intents crossing to the review screen go through delivered.
 * Outcomes are read from toasts, view text and the stub server's JSON store.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;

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
import java.util.ArrayList;

import server.StubServer;

/** The problem waybill report (home grid entry 7) and the review of its photos. */
@RunWith(RobolectricTestRunner.class)
public class BillUploadActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown; its store() is the JSON the tests read to
     * see what the app uploaded.
     */
    private StubServer server;
    private BillUploadActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Granted before the activity exists, because choosePhotos expects the camera tap to start
        // the GET_CONTENT picker straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(BillUploadActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportWithPhotosIsStored() throws Exception {
        // A scanned child label number stands for its waybill.
        AppTestSupport.tap(activity.findViewById(R.id.iv_way_bill_num));
        // The scan screen is started for a result, and its activity_type extra tells it which page
        // asked.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("problem_page", scan.intent.getStringExtra("activity_type"));
        // The scan hands back a 15-digit child label number, and the screen keeps only its first
        // 12 digits, so 100000000001002 becomes 100000000001.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("way_bill_no", "100000000001002"));
        assertEquals("100000000001", text(R.id.tv_way_bill_num).getText().toString());
        // The receiving department is filled in only once the waybill lookup answers, so the test
        // waits for it instead of reading it at once.
        AppTestSupport.await(() -> !text(R.id.tv_accept_dept).getText().toString().isEmpty());
        assertEquals("一米快运|上海总部", text(R.id.tv_accept_dept).getText().toString());
        // A department picked by hand stays the receiving one when the number is looked up again.
        AppTestSupport.tap(text(R.id.tv_accept_dept));
        // First entry of the first wheel and second entry of the second; this is the department
        // later stored as receiveDepartCode D002.
        pick(0, 1);
        assertEquals("一米快运|青浦网点", text(R.id.tv_accept_dept).getText().toString());
        // Cleared so that the wait below needs a toast from the new lookup, not one left over from
        // the scan's lookup.
        ShadowToast.reset();
        text(R.id.tv_way_bill_num).setText("100000000001");
        AppTestSupport.await(() -> "运单查询成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(text(R.id.tv_problem_type));
        // Both wheels at their first entries, later stored as abnormalCategory Q101.
        pick(0, 0);
        assertEquals("破损|外包装破损", text(R.id.tv_problem_type).getText().toString());
        text(R.id.tv_ab_nomal_way_bill_num).setText("1");
        text(R.id.tv_memo).setText("外箱压坏");
        choosePhotos("a.png", "b.png");

        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        // A successful upload closes the screen, so waiting for it to finish waits for the whole
        // upload.
        AppTestSupport.await(activity::isFinishing);
        assertEquals("问题件上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store().getAsJsonArray("problemReports").get(0).getAsJsonObject();
        assertEquals("100000000001", report.get("waybillNo").getAsString());
        assertEquals("Q101", report.get("abnormalCategory").getAsString());
        assertEquals("D002", report.get("receiveDepartCode").getAsString());
        // fileIds is one comma-separated string, so two photos give two ids.
        assertEquals(2, report.get("fileIds").getAsString().split(",").length);
        assertEquals(2, server.store().getAsJsonArray("problemImages").size());
    }

    @Test
    public void missingFieldsAreRefused() throws Exception {
        // Each tap stops at the first check that fails and shows that check's toast, so the fields
        // below are filled in the order the checks run: number, lookup, category, count (empty,
        // then zero), description, photos.
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        text(R.id.tv_way_bill_num).setText("100000000999");
        AppTestSupport.await(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("运单号未查询到，不能上传", ShadowToast.getTextOfLatestToast());
        text(R.id.tv_way_bill_num).setText("100000000001");
        AppTestSupport.await(() -> "运单查询成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请选择问题类别", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(text(R.id.tv_problem_type));
        pick(0, 0);
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请输入异常件数", ShadowToast.getTextOfLatestToast());
        text(R.id.tv_ab_nomal_way_bill_num).setText("0");
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("异常件数不能小于等于0！", ShadowToast.getTextOfLatestToast());
        text(R.id.tv_ab_nomal_way_bill_num).setText("1");
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("请详细描述问题件情况！", ShadowToast.getTextOfLatestToast());
        text(R.id.tv_memo).setText("外箱压坏");
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("上报需添加图片", ShadowToast.getTextOfLatestToast());
        // A number that is not found drops the waybill found for the one before it.
        text(R.id.tv_way_bill_num).setText("100000000999");
        AppTestSupport.await(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(activity.findViewById(R.id.btn_update));
        assertEquals("运单号未查询到，不能上传", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().getAsJsonArray("problemReports").size());
    }

    @Test
    public void reviewDeletesOnePhoto() throws Exception {
        // Three photos, so the grid holds three images plus its add tile.
        choosePhotos("a.png", "b.png", "c.png");
        GridView grid = activity.findViewById(R.id.gv_pic);
        // The item view is taken straight from the adapter; position 1 is the second photo, b.png.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ShadowActivity.IntentForResult review = shadowOf(activity).getNextStartedActivityForResult();
        // The reviewer gets a parcelled copy of the intent, so the upload screen sees the deletion
        // only through the result handed back below.
        ImageReviewActivity reviewer = Robolectric.buildActivity(ImageReviewActivity.class, delivered(review.intent)).setup().get();
        // The title is the 1-based position over the count, so item 1 of 3 shows as 2/3.
        assertEquals("2/3", ((TextView) reviewer.findViewById(R.id.tv_title)).getText().toString());
        AppTestSupport.tap(reviewer.findViewById(R.id.btn_delete));
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.md_buttonDefaultPositive).performClick();
        AppTestSupport.await(() -> true);
        // b.png is gone and two photos remain; the viewer stays at position 1, which is now c.png,
        // so the title reads 2/2.
        assertEquals("2/2", ((TextView) reviewer.findViewById(R.id.tv_title)).getText().toString());

        shadowOf(activity).receiveResult(review.intent, shadowOf(reviewer).getResultCode(), delivered(shadowOf(reviewer).getResultIntent()));
        // Two photos and the add tile.
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(String.valueOf(grid.getAdapter().getItem(1)).contains("c.png"));
    }

    /** The intent as the system hands it to the other screen: through a parcel, with copies of its lists. */
    private static Intent delivered(Intent intent) {
        // The intent is written to a pooled parcel, the read position is rewound to 0 so reading
        // starts at the first written byte, and the parcel is recycled once the copy exists.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /** Chooses the entries on the wheels of the picker dialog in front and confirms. */
    private static void pick(int first, int second) {
        // Works on the dialog shown last, so it must be called right after the tap that opens the
        // picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The picker is found by position: its first child is the bar whose third view confirms,
        // and its second child holds the two wheels.
        ViewGroup picker = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(first);
        ((NumberPicker) wheels.getChildAt(1)).setValue(second);
        AppTestSupport.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    /** Taps the camera button and hands back photo files from the system picker. */
    private void choosePhotos(String... names) throws Exception {
        AppTestSupport.tap(activity.findViewById(R.id.iv_pic_take));
        ShadowActivity.IntentForResult pickIntent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.intent.getAction());
        // ClipData is built from its first item, so clip stays null until the first file and later
        // files are added to it; with no names the result carries no clip at all.
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 40x30 PNG is written so that every chosen file is a decodable image.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The photos come back as the result's clip data, as from a picker that allows several
        // choices, not as its data Uri.
        shadowOf(activity).receiveResult(pickIntent.intent, Activity.RESULT_OK, result);
        AppTestSupport.await(() -> true);
    }
}
