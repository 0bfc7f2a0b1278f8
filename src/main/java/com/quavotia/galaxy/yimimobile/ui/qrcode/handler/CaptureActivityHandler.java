package com.quavotia.galaxy.yimimobile.ui.qrcode.handler;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.zxing.scan.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the decoding of a scan screen: asks the camera for preview frames, decodes each on a decode
 * thread with zxing, and hands a found code to the screen on the main thread. After a decode the
 * screen sends {@code R.id.restart_preview} to scan the next code.
 */
public final class CaptureActivityHandler extends Handler {

    /** The scan screen the handler works for. */
    public interface Host {
        void handleDecode(Result rawResult, Bitmap barcode);

        void drawViewfinder();
    }

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final Host host;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * Starts the preview and the first decode. {@code decodeFormats} null means every format zxing
     * reads; {@code characterSet} null means zxing's guess.
     */
    public CaptureActivityHandler(Host host, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.host = host;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (state == State.DONE) {
            // A frame decoded while the screen was leaving.
            return;
        } else if (message.what == R.id.auto_focus) {
            // Focus is asked for again as long as the screen is still waiting for a code.
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            host.handleDecode((Result) message.obj, null);
        } else if (message.what == R.id.decode_failed) {
            // No code in that frame: try the next one.
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /** Stops the preview and the decode thread; the handler is not used again. */
    public void quit() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
        removeMessages(R.id.auto_focus);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            host.drawViewfinder();
        }
    }

    /**
     * Reads the luminance plane of a preview frame; the camera delivers landscape frames, so a
     * frame that gives nothing is tried again turned a quarter to portrait.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = decode(data, width, height, false);
        if (result == null) {
            result = decode(data, width, height, true);
        }
        if (result != null) {
            obtainMessage(R.id.decode_succeeded, result).sendToTarget();
        } else {
            obtainMessage(R.id.decode_failed).sendToTarget();
        }
    }

    private Result decode(byte[] data, int width, int height, boolean rotate) {
        if (data == null || data.length < width * height) {
            return null;
        }
        byte[] luminance = data;
        int w = width;
        int h = height;
        if (rotate) {
            luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[x * height + height - y - 1] = data[x + y * width];
                }
            }
            w = height;
            h = width;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
