/*
 * Drives the barcode scan screen opened from the waybill search screens, the scan head's
 * broadcast, and the QR code screen under Robolectric. The camera is simulated end to end:
 * openCamera fires the preview surface's callbacks and takes the opened camera from the
 * CameraManager singleton by reflection. frame then draws a Code 128 barcode into a preview buffer
 * that is fed through the camera's preview callback. Results are read from the scan screen's
 * result code and intent, the search box, started activities and toasts.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.zxing.scan.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.StubServer;

/** One-shot camera scans and the hardware scanner's broadcast, from the waybill search screens. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * The number the camera and scan-head tests hand in; it comes back unchanged in the search box
     * and in the started result screen.
     */
    private static final String WAYBILL = "100000000123";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedWaybillLandsInHistorySearchBox() throws Exception {
        // TAG_FRAGMENT 1 opens the search screen on its bill-history page (the search tests check
        // that page's title), and the scan result fills that page's box.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("TAG_FRAGMENT", 1);
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, start).setup().get();
        AppTestSupport.tap(search.findViewById(R.id.iv_scan));
        Intent scanIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        Camera camera = openCamera(capture);

        Camera.Parameters parameters = camera.getParameters();
        // The shadow camera is told it supports torch and off, and the parameters are written
        // back, so the light button has a torch mode to switch to.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        AppTestSupport.tap(capture.findViewById(R.id.image_light));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        // The frame is built once and handed over again on every wait round below until the scan
        // screen finishes, so the test does not depend on which callback gets decoded.
        byte[] withCode = frame(camera, WAYBILL);
        AppTestSupport.await(() -> {
            shadowOf(camera).invokePreviewCallback(withCode);
            return capture.isFinishing();
        });
        // The scan screen reports 0x200 as its result code, and that same code is passed on to the
        // search screen.
        assertEquals(0x200, shadowOf(capture).getResultCode());
        shadowOf(search).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(WAYBILL, ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void framesWithoutWaybillNumberAreNotTaken() throws Exception {
        Intent scanIntent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("activity_type", "history_page");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        Camera camera = openCamera(capture);
        shadowOf(camera).invokePreviewCallback(frame(camera, ""));
        byte[] otherCode = frame(camera, "ABC-123");
        // The blank frame gives nothing, so the next frame is asked for: it holds a code that is no waybill number.
        AppTestSupport.await(() -> {
            shadowOf(camera).invokePreviewCallback(otherCode);
            // The screen answers a readable code that is no waybill number with this toast and
            // stays open, which the next assertion checks.
            return "错误的运单号!".equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(capture.isFinishing());
    }

    @Test
    public void hardwareScanReachesTheScreenInFront() throws Exception {
        ActivityController<SearchListActivity> controller = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)).setup();
        SearchListActivity search = controller.get();
        // The scan head's text ends in a newline; the box and the started result screen both
        // receive the number without it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BaseActivity.ACTION_SCAN).putExtra(BaseActivity.EXTRA_SCAN_DATA, WAYBILL + "\n"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchBillResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(WAYBILL, result.getStringExtra("way_bill_no"));
        assertEquals(WAYBILL, ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        // Once paused, the screen no longer acts on scan broadcasts, so nothing is started for the
        // second number.
        controller.pause();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BaseActivity.ACTION_SCAN).putExtra(BaseActivity.EXTRA_SCAN_DATA, "100000000456"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void qrCodeScreenShowsReadableCode() throws Exception {
        QRcodeActivity activity = Robolectric.buildActivity(QRcodeActivity.class).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the ARGB pixels into luminance and binarizes them before the QR reader
        // decodes, so the assertion holds only if the drawn image is a complete, readable code.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("111111111111", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /** The surface comes up as on a device; the camera that the scan screen opened on it. */
    private static Camera openCamera(CaptureActivity capture) throws Exception {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // No real surface appears under Robolectric, so each registered surface callback is called
        // by hand, as a device would call it when the preview is shown.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // CameraManager keeps the camera in a private field; reading it from the singleton after
        // the callbacks yields the camera opened for this preview.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraManager.get());
    }

    /** A preview frame (luminance plane of the camera's preview size) with a Code 128 barcode, or blank. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized as an NV21 buffer: a full luminance plane of width times height bytes, followed by
        // chroma at half that size, so a 640x480 preview needs 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        if (!text.isEmpty()) {
            BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, size.width - 40, size.height / 2);
            // A quarter of the height above the code and a quarter below centres its half-height
            // band; for 480 rows it fills rows 120 to 359.
            int top = size.height / 4;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Only luminance bytes are darkened, at row top plus y, after a 20-pixel
                        // left margin, and the code is 40 pixels narrower than the preview so 20
                        // pixels stay free on each side; on a 640x480 preview the code's first
                        // pixel lands at 120 * 640 + 20 = 76820.
                        frame[(top + y) * size.width + 20 + x] = 0;
                    }
                }
            }
        }
        return frame;
    }
}
