// Plain stand-in for the Dorsaza audio-jack link focus listener (device library, not on Maven Central): focus changes are ignored.
package com.dorsaza.robert.comm.control;

import android.media.AudioManager;

/**
 * Audio focus listener a controller registers before sending. The stand-in does nothing on a change.
 */
public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

    final CCommControllerEx controller;

    public AudioFocusHandler(CCommControllerEx controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
