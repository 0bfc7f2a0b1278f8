// Plain stand-in for the Dorsaza audio-jack link callback (device library, not on Maven Central): no member is called.
package com.dorsaza.robert.comm.control;

/**
 * Receiver of a link's results, handed to {@link CommControllerBase#open}.
 */
public interface CommCallback {
}
