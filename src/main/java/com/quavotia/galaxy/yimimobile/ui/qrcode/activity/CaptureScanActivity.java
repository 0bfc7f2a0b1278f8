/*
 * Scans waybill barcodes with the camera and checks each against the waybill list passed in the
 * intent bundle. Accepted child numbers are saved to a local store and shown in a list. onResume
 * opens the camera once a preview surface exists, and CaptureActivityHandler then delivers each
 * decode to handleDecode, which calls processScanResult and restarts the preview. A background
 * thread polls the local store every 5 seconds and hands pending records to the presenter's model
 * for upload. The volatile dataLoading flag lets only one batch be in flight; destroyed ends the
 * polling loop.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.AppSession;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.dao.LoadTaskModel;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScanChild;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;
import com.quavotia.galaxy.yimimobile.ui.qrcode.contract.CaptureScanContract;
import com.quavotia.galaxy.yimimobile.ui.qrcode.adapter.CaptureScanAdapter;
import com.quavotia.galaxy.yimimobile.ui.qrcode.handler.CaptureActivityHandler;
import com.quavotia.galaxy.yimimobile.ui.qrcode.presenter.CaptureScanPresenter;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 二维码扫描
 */
public class CaptureScanActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureScanContract.CaptureScanView, CaptureActivityHandler.Host {

    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.image_light)
    ImageView mImageLight;
    @BindView(R.id.scan_list)
    RecyclerView mRecyclerView;

    /**
     * Backing list of the adapter; it is re-sorted after each insert, and its size plus one
     * becomes the next record's sequence number.
     */
    List<ScanWaybill> scanWaybills;
    CaptureScanAdapter scanAdapter;

    /**
     * Waybills from the bundle; a scan must start with one of their numbers, and their child
     * entries are flagged in place once scanned.
     */
    List<QueryLoadScan> loadScans;
    private String carCode;
    private SharedPrefs userInfo;
    String userCode;

    private LoadTaskModel waybillDao;
    /**
     * Batch most recently read by the poll thread; onLoadSuccess saves this same list after the
     * upload.
     */
    List<ScanWaybill> loadedWaybills = new ArrayList<>();

    /**
     * Defaults to 1 and is replaced by the bundle value unless that value is 0; it filters the
     * poll query and is stored in each record.
     */
    public int operTypeCode = 1;
    private int pageSize = 10;


    private volatile boolean destroyed = false; //Activity销毁标记，在finish和onDestroy中赋值，以便结束子线程中的轮询
    /**
     * True from when the poll thread starts an upload until onLoadSuccess or onRestartPreview
     * clears it; while true the thread skips querying.
     */
    private volatile boolean dataLoading = false;
    /**
     * Reset on every scan and set once the result starts with any listed waybill number.
     */
    private boolean waybillListed = false;

    /**
     * Non-null only between a successful initCamera and the next onPause.
     */
    private CaptureActivityHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Lets onResume open the camera at once if the surface already exists, or wait for
     * surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null in each onResume and passed as-is to CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    @Override
    public void onRestartPreview() {
        dataLoading = false;
    }


    @Override
    public void onLoadSuccess(List<QueryLoadScan> dataList) {
        waybillDao.saveWaybills(loadedWaybills);
        dataLoading = false;
    }

    @Override
    public void finish() {
        super.finish();
        destroyed = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture_scan;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.scanQR);

        requestCameraPermission();

        userInfo = new SharedPrefs.Builder().name("user").build(this);
        userCode = userInfo.getString("user_code", "");

        waybillDao = new LoadTaskModel();
        CameraManager.init(getApplication());

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration());
        scanWaybills = new ArrayList<>();
        scanAdapter = new CaptureScanAdapter(scanWaybills);
        mRecyclerView.setAdapter(scanAdapter);

        // The bundle is optional; without it loadScans and carCode stay null.
        Bundle bundleData = getIntent().getBundleExtra("Bundle");
        if (bundleData != null) {
            loadScans = (List<QueryLoadScan>) bundleData.getSerializable("dataList");
            carCode = bundleData.getString("carCode", "");
            int paramter = bundleData.getInt("operTypeCode");
            // getInt returns 0 when the key is absent, so 0 keeps the default of 1.
            if (paramter != 0) {
                operTypeCode = paramter;
            }
            Log.e("", loadScans.size() + "");
        }

        new Thread(new WaybillPollTask()).start();
    }


    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and ends polling before the beep player is released.
        inactivityTimer.shutdown();
        destroyed = true;
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "二维码扫描");
        // The handler is quit and dropped so that the next initCamera builds a fresh one for the
        // reopened driver.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "二维码扫描");
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface survived the pause, the camera opens now; otherwise this activity waits
        // for the surfaceCreated callback.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        // The beep plays only in normal ringer mode. initBeepSound builds a player only if beeping
        // is on and none exists yet.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    private void requestCameraPermission() {
        // Request code 100 ties this request to the @PermissionDenied(100) and
        // @PermissionGranted(100) handlers below; the rationale callback shows a dialog before
        // asking again.
        PermissionRequest.with(this).requestCode(100).permission(PermissionConstants.CAMERA).callback(this).rationale(new PermissionCallback() {
            @Override
            public void showRationale(int requestCode, PermissionRationale rationale) {
                PermissionRequest.rationaleDialog(CaptureScanActivity.this, rationale).show();
            }
        }).start();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the driver fails to open, the error is logged and no handler is created, so nothing
        // is decoded until a later open succeeds.
        try {
            CameraManager.get().openDriver(surfaceHolder, 0);
        } catch (IOException ioe) {
            LogUtils.d(getLogTag(), ioe.getMessage());
            return;
        } catch (RuntimeException e) {
            LogUtils.d(getLogTag(), e.getMessage());
            return;
        }
        // A handler kept from an earlier open is reused, not replaced.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this,decodeFormats, characterSet);
        }
    }

    /**
     * A large ticket is one whose first child number is the waybill number plus "000", e.g.
     * waybill "123" with child "123000". An empty or missing child list is not a large ticket.
     */
    private boolean isLargeTicket(QueryLoadScan queryLoadScan) {
        if (queryLoadScan.getChildList() == null || queryLoadScan.getChildList().isEmpty()) {
            return false;
        }
        return (queryLoadScan.getWaybillNo() + "000").equals(queryLoadScan.getChildList().get(0).getChildWaybillNo());
    }

    private void processScanResult(String resultString) {
        // Each listed waybill whose number prefixes the scan is checked in turn; the loop does not
        // stop at the first match. Removing the waybill number leaves the suffix: for large ticket
        // "123" (child "123000"), scan "123000" leaves "000" and passes, while "123001" is
        // rejected. For a non-large waybill "456", scan "456000" is rejected. A prefix match on a
        // waybill with no children sets waybillListed but records nothing and shows no message.
        waybillListed = false;
        for (int i = 0; i < loadScans.size(); i++) {
            QueryLoadScan queryLoadScan = loadScans.get(i);
            if (resultString.startsWith(queryLoadScan.getWaybillNo())) {
                waybillListed = true;
                // Every rejection returns early, which also skips the "not in list" toast at the
                // end.
                if (isLargeTicket(queryLoadScan) && !"000".equals(resultString.replace(queryLoadScan.getWaybillNo(), ""))) {
                    ToastUtils.show("单号不符合规范，大票货子单尾号为000");
                    return;
                }
                if (!isLargeTicket(queryLoadScan) && "000".equals(resultString.replace(queryLoadScan.getWaybillNo(), ""))) {
                    ToastUtils.show("单号不符合规范，非大票货子单尾号不能为000");
                    return;
                }
                if (queryLoadScan.getChildList() != null && !queryLoadScan.getChildList().isEmpty()) {
                    QueryLoadScanChild childScan = null;
                    for (QueryLoadScanChild queryChild : queryLoadScan.getChildList()) {
                        // Only an exact match with a child number counts; the prefix test alone
                        // does not.
                        if (resultString.equals(queryChild.getChildWaybillNo())) {
                            childScan = queryChild;
                            break;
                        }
                    }
                    if (childScan == null) {
                        ToastUtils.show("该单号不在库存");
                        return;
                    }
                    // Flag 1 marks the child as scanned in this activity's copy of the list, so
                    // scanning it again is refused.
                    if (childScan.getFlag() == 1) {
                        ToastUtils.show("单号已扫描！");
                        return;
                    }
                    // The flag is set before the insert is tried.
                    childScan.setFlag(1);

                    // For example, with two rows already listed this record gets sequence number
                    // 3; the user, department and device fields come from prefs and the session.
                    ScanWaybill scanWaybill = new ScanWaybill(queryLoadScan.getWaybillNo(), resultString, queryLoadScan.getStowageNo(),
                            scanWaybills.size() + 1, operTypeCode, pageSize, "",
                            queryLoadScan.getAreaCode(), userCode, userInfo.getString("work_num", ""), DateUtils.getCurrentTime(),
                            DateUtils.getCurrentTime(), userInfo.getString("department_code", ""), AppSession.getInstance().getDeviceCode(),
                            queryLoadScan.getCarNo(), 0);
                    // A positive result from insertWaybill means the row was stored; only then is
                    // it added to the list, sorted and shown.
                    if (waybillDao.insertWaybill(scanWaybill) > 0) {
                        ToastUtils.show("扫描成功");
                        scanWaybills.add(scanWaybill);
                        Collections.sort(scanWaybills);
                        scanAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(CaptureScanActivity.this, "插入数据库失败！", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        if (!waybillListed) {
            Toast.makeText(CaptureScanActivity.this, "该单号不在列表内", Toast.LENGTH_LONG).show();
        }
    }


    @PermissionDenied(100)
    private void getSingleNo(List<String> permissions) {
        if (PermissionRequest.hasAlwaysDeniedPermission(this, permissions)) {
            PermissionRequest.defaultSettingDialog(this, 300).setTitle("权限申请失败").setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
        } else {
            requestCameraPermission();
        }

    }

    @PermissionGranted(100)
    private void getSingleYes(List<String> permissions) {

    }

    private void playBeepAndVibrate() {
        // Beeps only if a player was prepared, then vibrates for 200 ms.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    private void initBeepSound() {
        // Sets the volume keys to the music stream and loads R.raw.beep at 10% volume. If loading
        // fails, the player is dropped and scans stay silent.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.10f, 0.10f);
                beepPlayer.prepare();
            } catch (IOException e) {
                LogUtils.d(getLogTag(), e.getMessage());
                beepPlayer = null;
            }
        }
    }

    /**
     * Rewinds after each play so the next start plays the beep from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The guard keeps repeated callbacks from opening the driver twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so the next onResume registers for the callback again and does not open the
        // camera on a dead surface.
        hasSurface = false;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }


    public CaptureScanPresenter createPresenter() {
        return new CaptureScanPresenter();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while the camera is closed, for example after onPause.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        if (StringUtils.isEmpty(resultString)) {
            ToastUtils.showDialog(getString(R.string.scan_failed), new DialogCallback() {
                @Override
                public void onConfirm() {
                    // Scanning resumes once the failure is confirmed.
                    captureHandler.sendEmptyMessage(R.id.restart_preview);
                }
            });
        } else {
            if (StringUtils.isWaybillNo(resultString)) {
                processScanResult(resultString);
                Message message = new Message();
                message.what = R.id.restart_preview;
                captureHandler.sendMessageDelayed(message, 1800);
            } else {
                ToastUtils.show("错误的运单号!");
                Message message = new Message();
                message.what = R.id.restart_preview;
                captureHandler.sendMessageDelayed(message, 1800);
            }
        }
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    /**
     * Tracks the torch state, which changes only when CameraManager reports success.
     */
    boolean flashOn = false;

    @OnClick(R.id.image_light)
    public void onViewClicked() {
        try {
            boolean success = CameraManager.get().setFlashLight(!flashOn);
            if (!success) {
                Toast.makeText(CaptureScanActivity.this, "暂时无法开启闪光灯", Toast.LENGTH_SHORT).show();
            } else {
                if (flashOn) {
                    mImageLight.setImageResource(R.mipmap.light_on);
                    flashOn = false;
                } else {
                    mImageLight.setImageResource(R.mipmap.light_off);
                    flashOn = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 每5秒查询一次本地扫描记录，有数据时交给上传
    private class WaybillPollTask implements Runnable {

        @Override
        public void run() {
            while (!destroyed) {
                try {
                    // While an upload is in flight the store is not queried, so a batch is never
                    // sent twice at once.
                    if (!dataLoading) {
                        // Records are filtered by car code, operation type and user, and the
                        // result is kept in the shared field that onLoadSuccess saves.
                        loadedWaybills = waybillDao.queryWaybills(carCode, operTypeCode, userCode);
                        if (loadedWaybills != null && loadedWaybills.size() > 0) {
                            dataLoading = true;
                            ((CaptureScanPresenter) presenter).getModel().uploadScanData(loadedWaybills);
                        }
                    }
                    // The thread sleeps the full 5 seconds even right after starting an upload.
                    Thread.sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
