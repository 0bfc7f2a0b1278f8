// Plain stand-in for the Dorsaza audio-jack link controller (device library, not on Maven Central): open/send/close return a status; what would be sent is kept.
package com.dorsaza.robert.comm.control;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.dorsaza.robert.comm.setting.AudioCommParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A link to a device on the audio jack. Nothing is played: {@link #send} keeps each frame (command byte,
 * then data) in {@link AudioSender#sent}. Status 0 is success, -7 not opened, -10 no device (sender stopped).
 * There is no callback thread, so {@link #messageHandler} stays null.
 */
public class CommControllerBase {

    /** The sending side; keeps every frame sent while it runs. */
    public static class AudioSender {
        public final List<byte[]> sent = new ArrayList<>();
        boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public void reset() {
        }

        public void release() {
            running = false;
        }

        /** Frames go out at once, so no data waits in a buffer. */
        public void clearBuffer() {
        }
    }

    /** The receiving side; nothing is ever received. */
    public static class AudioReceiver {
        public void reset() {
        }

        public void stop() {
        }

        public void release() {
        }
    }

    /** Events for listeners; kept in {@link #posted}. */
    public static class EventQueue {
        public final List<CommEvent> posted = new ArrayList<>();

        public synchronized void post(CommEvent event) {
            posted.add(event);
        }
    }

    protected boolean opened;
    protected Handler messageHandler;
    protected final EventQueue eventQueue = new EventQueue();
    protected AudioSender audioSender;
    protected AudioReceiver audioReceiver;
    protected AudioManager audioManager;
    protected Context appContext;

    protected int open(AudioCommParam param, Context context, CommCallback cb) {
        if (opened) return -1;
        appContext = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioSender = new AudioSender();
        audioSender.start();
        audioReceiver = new AudioReceiver();
        opened = true;
        return 0;
    }

    public synchronized int send(byte command, byte[] data) {
        if (!opened) return -7;
        if (!audioSender.running) return -10;
        byte[] frame = new byte[1 + (data == null ? 0 : data.length)];
        frame[0] = command;
        if (data != null) System.arraycopy(data, 0, frame, 1, data.length);
        audioSender.sent.add(frame);
        return 0;
    }

    /** Nothing is in flight, so there is nothing to cancel. */
    protected void cancelTransfer() {
    }

    protected void close() {
        if (audioSender != null) audioSender.stop();
        opened = false;
    }
}
