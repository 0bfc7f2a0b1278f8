// Plain stand-in for the Dorsaza audio-jack link event (device library, not on Maven Central): keeps what it was made with.
package com.dorsaza.robert.comm.control;

/**
 * An event of a link, posted to {@link CommControllerBase#eventQueue}.
 */
public class CommEvent {

    public final Object source;
    public final int type;
    public final int arg1;
    public final int arg2;
    public final Object data;

    public CommEvent(Object source, int type, int arg1, int arg2, Object data) {
        this.source = source;
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.data = data;
    }
}
