/*
 * Adds headset and audio-focus handling on top of the base controller. A successful open starts a
 * dedicated handler thread and registers a receiver whose callbacks run on it, and close tears
 * both down before abandoning focus and closing the base. While the controller is open, plugging a
 * device in resets the sender and receiver, and unplugging one cancels the transfer and stops and
 * releases them. Each send on an open controller first requests audio focus. The receiver locks
 * the controller, the same monitor the synchronized send holds, so these reactions never
 * interleave with a send.
 */
package com.dorsaza.robert.comm.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorsaza.robert.comm.setting.AudioCommParam;

public class CCommControllerEx extends CommControllerBase{
    static public class HeadsetPlugReceiver extends BroadcastReceiver {
        final CCommControllerEx controller;
        protected HeadsetPlugReceiver(CCommControllerEx controller) {
            super();
            this.controller = controller;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // Plug intents lacking either the state or the microphone extra are ignored
                // entirely.
                if (intent.hasExtra("state") && intent.hasExtra("microphone")) {
                    synchronized (controller) {
                        // State 1 is a plug-in: the sender's queued data is discarded, both audio
                        // ends are reset and the sender is started again, but only while the
                        // controller is open.
                        if (intent.getIntExtra("state", 0) == 1) {
                            if (controller.opened) {
                                if (controller.messageHandler != null)
                                    controller.messageHandler.obtainMessage(7).sendToTarget();
                                controller.resetController(true);
                            }
                            Logger.shareInstance().writeLog(logFileName, "device plugged.");
                        } else {
                            // Any other state counts as an unplug: the event queue and handler are
                            // notified before the transfer is cancelled and both audio ends are
                            // stopped and released.
                            if (controller.opened) {
                                if (controller.messageHandler != null) {
                                    controller.eventQueue.post(new CommEvent(controller, 3, -1, -1, null));
                                    controller.messageHandler.obtainMessage(6, -10, 0, "No device detected.").sendToTarget();
                                    controller.messageHandler.obtainMessage(8).sendToTarget();
                                }
                                controller.cancelTransfer();
                                controller.restartController();
                            }
                            Logger.shareInstance().writeLog(logFileName, "device unplugged.");
                        }
                    }
                }
            }else if (intent.getAction().equals("android.intent.action.MEDIA_BUTTON")) {
                // The media button arrives as an ordered broadcast, so aborting it keeps
                // lower-priority receivers from getting the press.
                abortBroadcast();
                Logger.shareInstance().writeLog(logFileName, "media button.abortBroadcase.");
            }
        }
    }

    private static final String logFileName = "I-CCommControllerEx.txt";

    /**
     * Non-null only between a successful open and close; close treats it as the sign that the
     * thread and handler need tearing down.
     */
    private HeadsetPlugReceiver headsetReceiver;
    private Handler headsetHandler;
    private HandlerThread headsetThread;
    protected int sdkVersion = android.os.Build.VERSION.SDK_INT;
    private Object audioFocusListener;

    public CCommControllerEx() {
        headsetReceiver = null;
        headsetHandler = null;
        headsetThread = null;
        audioFocusListener = null;
    }

    /**
     * Registering with the handler makes onReceive run on the headset thread instead of the main
     * thread; returns null after printing the trace if registration throws.
     */
    private HeadsetPlugReceiver registerHeadsetReceiver(Context context, Handler handler) {
        try {
            HeadsetPlugReceiver filter = new HeadsetPlugReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.HEADSET_PLUG");
            intentFilter.addAction("android.intent.action.MEDIA_BUTTON");
            intentFilter.setPriority(Integer.MAX_VALUE);
            context.registerReceiver(filter, intentFilter, null, handler);
            return filter;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private void unregisterHeadsetReceiver(Context context, HeadsetPlugReceiver filter) {
        try {
            context.unregisterReceiver(filter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * resetSender decides whether queued outgoing data is dropped before the sender is reset and
     * restarted; the receiver is only reset.
     */
    final void resetController(boolean resetSender) {
        if (audioSender != null) {
            if (resetSender) audioSender.clearBuffer();
            audioSender.reset();
            audioSender.start();
        }
        if (audioReceiver != null) audioReceiver.reset();
    }

    /**
     * Returns true when focus is granted, or always below API 8, where audio focus does not exist;
     * a grant resets the controller but keeps the send buffer.
     */
    private boolean requestAudioFocus() {
        if (sdkVersion < 8) return true;
        // The earlier listener is released first, so at most one listener is registered with the
        // manager at a time.
        if (audioFocusListener != null) {
            audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) audioFocusListener);
        }
        audioFocusListener = new AudioFocusHandler(this);
        int ret = audioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener) audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (1 == ret) {
            resetController(false);
            return true;
        }
        return false;
    }

    private void abandonAudioFocus() {
        if (sdkVersion >= 8) {
            if (audioFocusListener != null) {
                audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) audioFocusListener);
                audioFocusListener = null;
            }
        }
    }

    /**
     * The sender's buffer is cleared only after release, so nothing queued before the unplug is
     * sent later.
     */
    final void restartController() {
        if (audioSender != null) {
            audioSender.stop();
            audioSender.release();
            audioSender.clearBuffer();
        }
        if (audioReceiver != null) {
            audioReceiver.stop();
            audioReceiver.release();
        }
    }

    @Override
    public synchronized int send(byte command, byte[] data) {
        if (!opened) return -7;
        if (!requestAudioFocus()) return -9;
        return super.send(command, data);
    }

    @Override
    protected int open(AudioCommParam param, Context context, CommCallback cb) {
        // Headset monitoring starts only when the base open returns 0; the thread has to be
        // started before getLooper can return its looper.
        int ret = super.open(param, context, cb);
        if (ret == 0) {
            headsetThread = new HandlerThread("Robert.CCommControllerEx.HeadsetThread");
            headsetThread.start();
            headsetHandler = new Handler(headsetThread.getLooper());
            headsetReceiver = registerHeadsetReceiver(context, headsetHandler);
        }
        return ret;
    }

    @Override
    protected void close() {
        // Unregistering first stops new broadcasts from reaching the thread before its looper
        // quits; join then waits up to 10 seconds for the thread to end.
        if (headsetReceiver != null) {
            unregisterHeadsetReceiver(appContext, headsetReceiver);
            if (headsetThread != null) {
                headsetThread.getLooper().quit();
                try {
                    headsetThread.join(10000);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
            }
            headsetHandler = null;
            headsetThread = null;
            headsetReceiver = null;
        }
        abandonAudioFocus();
        super.close();
    }

}
