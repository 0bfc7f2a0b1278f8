/*
 * Runs the camera scanner for one code and returns it to the screen that opened it. The camera
 * opens only when the activity is resumed and the preview surface exists: onResume opens it when
 * hasSurface is already set, otherwise surfaceCreated does, and onPause quits the decode handler
 * and closes the driver, so each resume starts over. CaptureActivityHandler calls back into
 * drawViewfinder and handleDecode, which beeps, vibrates and checks the text, then returns it with
 * a result code chosen from activityType, opens the search result, or restarts the preview after a
 * refusal.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.qrcode.handler.CaptureActivityHandler;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.library.permission.PermissionCallback;
import com.quavotia.library.permission.PermissionConstants;
import com.quavotia.library.permission.PermissionDenied;
import com.quavotia.library.permission.PermissionGranted;
import com.quavotia.library.permission.PermissionRationale;
import com.quavotia.library.permission.PermissionRequest;
import com.quavotia.zxing.scan.camera.CameraManager;
import com.quavotia.zxing.scan.decoding.InactivityTimer;
import com.quavotia.zxing.scan.view.ViewfinderView;

import java.io.IOException;
import java.util.List;

/**
 * One-shot scan: decodes one waybill (or stowage) number with the camera and hands it back to the
 * screen that opened it. Extra {@code activity_type} names that screen; the number comes back as
 * {@code way_bill_no} ({@code stowage_no} for the unload task page) with the result code the
 * screen checks. From the waybill search list the number opens the search result directly.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureActivityHandler.Host {

    /**
     * Values compared: unload_task_page, search_list, waybill_page, history_page and order_page;
     * any other value, or none, returns the number with RESULT_OK.
     */
    public static final String EXTRA_ACTIVITY_TYPE = "activity_type";

    /** Result codes the opening screens check. */
    private static final int RESULT_WAYBILL = 516;
    /**
     * 0x200 is 512; the three codes differ from each other and from RESULT_OK, which is -1.
     */
    private static final int RESULT_HISTORY = 0x200;
    private static final int RESULT_ORDER = 513;

    private ViewfinderView viewfinderView;
    private ImageView mImageLight;

    /**
     * Null when started without the extra; every comparison puts the literal first, so null needs
     * no check.
     */
    private String activityType;
    private CaptureActivityHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    /**
     * Recomputed on each resume from the ringer mode.
     */
    private boolean playBeep;
    /**
     * True between surfaceCreated and surfaceDestroyed; tells onResume whether it can open the
     * camera now or must wait for the callback.
     */
    private boolean hasSurface;
    /**
     * Tracks the state the flash icon shows; reset to off in onPause.
     */
    private boolean flashOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.scanQR);
        activityType = getIntent().getStringExtra(EXTRA_ACTIVITY_TYPE);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        mImageLight = (ImageView) findViewById(R.id.image_light);
        mImageLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFlashLight();
            }
        });
        // Asked before any camera open; initCamera logs and returns when the camera cannot open
        // yet. A denial asks again each time until the permission is granted or always denied.
        requestCameraPermission();
        // Runs in onCreate, before the CameraManager.get() calls made from onResume onward.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // When the surface outlived the pause the camera opens here; otherwise the surface
        // callback opens it once the surface is created.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; silent and vibrate modes skip it, though the
        // vibration still runs.
        playBeep = audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        initBeepSound();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler is dropped so that the next initCamera builds a new one for the reopened
            // camera.
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
        // flashOn and the icon go back to their off state for the next resume.
        flashOn = false;
        mImageLight.setImageResource(R.mipmap.light_on);
    }

    @Override
    protected void onDestroy() {
        // The player may be null here when the beep was never prepared, hence the check below.
        inactivityTimer.shutdown();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    private void requestCameraPermission() {
        // Request code 100 ties this request to the handlers annotated with 100 below.
        PermissionRequest.with(this).requestCode(100).permission(PermissionConstants.CAMERA).callback(this).rationale(new PermissionCallback() {
            @Override
            public void showRationale(int requestCode, PermissionRationale rationale) {
                PermissionRequest.rationaleDialog(CaptureActivity.this, rationale).show();
            }
        }).start();
    }

    /**
     * Nothing to do on grant; the camera is opened by onResume or surfaceCreated.
     */
    @PermissionGranted(100)
    private void onCameraGranted(List<String> permissions) {
    }

    @PermissionDenied(100)
    private void onCameraDenied(List<String> permissions) {
        // A permanent refusal opens the settings dialog (request code 300); a plain refusal asks
        // again at once.
        if (PermissionRequest.hasAlwaysDeniedPermission(this, permissions)) {
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败").setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
        } else {
            requestCameraPermission();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Opened before the handler is built, so a failed open leaves captureHandler null and
            // no decoding starts.
            CameraManager.get().openDriver(surfaceHolder, 0);
        } catch (IOException | RuntimeException e) {
            // No camera (or no permission yet): nothing is decoded until the next resume.
            LogUtils.d(getLogTag(), String.valueOf(e.getMessage()));
            return;
        }
        // An existing handler is kept, so a second initCamera without a pause in between does not
        // build another.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation; surfaceDestroyed clears the flag again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * A decoded code: a number of the kind the opening screen wants goes back to it, anything
     * else is refused and scanning goes on.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        // A null text is treated as empty, which fails both number checks.
        String text = rawResult.getText() == null ? "" : rawResult.getText().trim();
        boolean unload = "unload_task_page".equals(activityType);
        // For the unload page the check runs on the text with every P removed, but the stowage_no
        // returned keeps them; other callers check the text as a waybill number.
        if (unload ? !StringUtils.isStowageNo(text.replace("P", "")) : !StringUtils.isWaybillNo(text)) {
            ToastUtils.show(unload ? "错误的配载单号!" : "错误的运单号!");
            // A refusal restarts the preview after 1800 ms through the handler instead of
            // finishing, so the user can scan again.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1800);
            return;
        }
        Intent data = new Intent();
        if (unload) {
            data.putExtra("stowage_no", text);
            setResult(RESULT_OK, data);
        } else if ("search_list".equals(activityType)) {
            Intent intent = new Intent(this, SearchBillResultActivity.class);
            intent.putExtra("way_bill_no", text);
            startActivity(intent);
        } else {
            data.putExtra("way_bill_no", text);
            setResult(resultCodeFor(activityType), data);
        }
        // Every accepted code finishes the screen, so each launch returns at most one number.
        finish();
    }

    private static int resultCodeFor(String activityType) {
        // Literal-first equals lets a null type fall through to RESULT_OK.
        if ("waybill_page".equals(activityType)) {
            return RESULT_WAYBILL;
        } else if ("history_page".equals(activityType)) {
            return RESULT_HISTORY;
        } else if ("order_page".equals(activityType)) {
            return RESULT_ORDER;
        }
        // payment_list, problem_page and any other caller
        return RESULT_OK;
    }

    private void switchFlashLight() {
        // The flag flips only when setFlashLight reports success; on failure the state and icon
        // stay as they were.
        if (!CameraManager.get().setFlashLight(!flashOn)) {
            ToastUtils.show("暂时无法开启闪光灯");
            return;
        }
        flashOn = !flashOn;
        // The light_off icon is shown while the flash is on.
        mImageLight.setImageResource(flashOn ? R.mipmap.light_off : R.mipmap.light_on);
    }

    private void initBeepSound() {
        // Built at most once per activity, and only when the beep is allowed; a later resume in
        // normal mode builds it if an earlier one skipped it.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding on completion lets the next start() play from the beginning.
                    mediaPlayer.seekTo(0);
                }
            });
            try {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.10f, 0.10f);
                beepPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                LogUtils.d(getLogTag(), String.valueOf(e.getMessage()));
                // A failed setup leaves beepPlayer null, so scans go on without sound and the next
                // resume tries again.
                beepPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        // playBeep is checked again because it is reset on each resume, after the player may
        // already have been built.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 200 ms on every decode, refused codes included.
            vibrator.vibrate(200L);
        }
    }
}
