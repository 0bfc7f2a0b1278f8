/*
 * Tests the message flow between a WebView page and a native form. MyFeedBackActivity loads the
 * user's message list from the server into its web view and registers a JsBridge under the name
 * android, whose openPage starts FeedbackActivity. The form collects a type from a dialog list,
 * text fields and picked photos, asks for confirmation and posts. The test then reads the server's
 * JSON store to see the message and its uploaded images. backIndexPage and closePage are called on
 * the bridge directly to reload the list and close the page.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.StubServer;

/** Messages to the CEO (home grid entry 11): the user's messages page and the message form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Camera and storage permissions are granted up front, so the form's photo button needs no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** With the graphics of README's start command, where the picked photos are decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageWithPhotosIsListedOnMyMessagesPage() throws Exception {
        MyFeedBackActivity list = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        WebView web = list.findViewById(R.id.mWebView);
        // The list address is the request URL with /app removed, plus the guestbook path. The
        // userCode joins the two logIn values with @, here 1001@YM001.
        String listUrl = UrlConfig.requestUrl.replace("/app", "") + "/guestbook/list?userCode=1001@YM001";
        assertEquals(listUrl, web.getUrl());
        // The page is fetched again over HTTP rather than read from the WebView. A message already
        // in the server's data shows that the list is served from this address.
        assertTrue(page(listUrl).contains("希望问题件上报能支持一次选多张照片。"));
        // The bridge is taken from the interfaces registered on the web view and called in place
        // of page script. openPage starts the form, and that intent is then used to build
        // FeedbackActivity.
        MyFeedBackActivity.JsBridge bridge = (MyFeedBackActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.openPage();
        Intent form = shadowOf(list).getNextStartedActivity();

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        AppTestSupport.tap(activity.findViewById(R.id.type_layout));
        // Row 1 of the type dialog's list is the service type, which the next line checks in the
        // type field.
        clickRow(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1);
        assertEquals("服务", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        ((TextView) activity.findViewById(R.id.details)).setText("派送员态度很好");
        ((TextView) activity.findViewById(R.id.name_text)).setText("张三");
        ((TextView) activity.findViewById(R.id.phone_text)).setText("13800138001");
        // Two photos are attached. Commit opens a confirmation dialog whose positive button sends
        // the message, and the test waits until the screen is finishing.
        choosePhotos(activity, "one.png", "two.png");
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        AppTestSupport.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        AppTestSupport.await(activity::isFinishing);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());

        // The new message is the last entry of the store's feedbacks array. Its two imageUrls and
        // the two stored objects show that each photo was uploaded.
        JsonArray feedbacks = server.store().getAsJsonArray("feedbacks");
        JsonObject feedback = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("服务", feedback.get("msgType").getAsString());
        assertEquals(2, feedback.getAsJsonArray("imageUrls").size());
        assertEquals(2, server.store().getAsJsonArray("ossObjects").size());
        // backIndexPage points the web view back at the list address, and that page now includes
        // the new message's details.
        bridge.backIndexPage();
        assertEquals(listUrl, web.getUrl());
        assertTrue(page(listUrl).contains("派送员态度很好"));
        bridge.closePage();
        assertTrue(list.isFinishing());
    }

    @Test
    public void incompleteMessagesAreRefused() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Each commit is refused with the toast for the first missing or bad field, in the order
        // type, details, name, phone. So each step fills in just one more field.
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        assertEquals("请选择留言信息类型", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.type)).setText("建议");
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        assertEquals("请填写留言内容", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.details)).setText("建议增加夜间派送");
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.name_text)).setText("张三");
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        assertEquals("请填入手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.phone_text)).setText("1380013800");
        AppTestSupport.tap(activity.findViewById(R.id.commit));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The store still holds a single feedback, so none of the refused attempts reached the
        // server.
        assertEquals(1, server.store().getAsJsonArray("feedbacks").size());
    }

    /** The page as the web view gets it from the server. */
    private static String page(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next returns the whole body as
        // one token. An empty body would make next throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /**
     * The dialog's list has no row views until it is measured and laid out. findViewByPosition
     * returns null for a position that was not laid out, which would make the tap fail.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        AppTestSupport.tap(list.getLayoutManager().findViewByPosition(position));
    }

    /** Taps the camera button and hands back photo files from the system picker. */
    private static void choosePhotos(Activity activity, String... names) throws Exception {
        // The camera button starts an activity for result, and its intent is kept so the result
        // can be delivered against that request.
        AppTestSupport.tap(activity.findViewById(R.id.iv_pic_take));
        ShadowActivity.IntentForResult pickIntent = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a real 40 by 30 PNG written to the cache directory, so decoding
                // under native graphics has pixels to read.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first file creates the ClipData with an image/png type, and later files are
            // appended, so all names arrive as one multi-item pick. With no names, the clip stays
            // null.
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result goes back as RESULT_OK for the original request. Idling the main looper lets
        // the screen handle it before the test continues.
        shadowOf(activity).receiveResult(pickIntent.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
