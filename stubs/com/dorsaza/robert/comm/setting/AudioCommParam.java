// Plain stand-in for the Dorsaza audio-jack link settings (device library, not on Maven Central): no setting is read.
package com.dorsaza.robert.comm.setting;

/**
 * Settings an audio-jack link is opened with. The stand-in controller reads none of them.
 */
public class AudioCommParam {
}
