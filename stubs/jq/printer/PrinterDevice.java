// Plain stand-in for the JQ JLP352 Bluetooth printer SDK (not on Maven Central): keeps what would be sent; a run sets the device state.
package jq.printer;

import java.util.ArrayList;
import java.util.List;

/**
 * A JQ label printer on Bluetooth. Nothing is sent anywhere: every page command is kept in
 * {@link #getSent()} and the printed texts in {@link #getPrintedTexts()}. The public "device"
 * fields are the state a run gives the printer; {@link #queryState} copies it into
 * {@link #coverOpen} and {@link #paperOut} as the real query does.
 */
public class PrinterDevice {

    /** Device state a run may set. */
    public boolean deviceReachable = true;
    public boolean deviceAwake = true;
    public boolean deviceAnswersState = true;
    public boolean deviceCoverOpen;
    public boolean devicePaperOut;

    /** The state read by the last {@link #queryState}. */
    public boolean coverOpen;
    public boolean paperOut;

    private final List<String> sent = new ArrayList<>();
    private final List<String> printedTexts = new ArrayList<>();
    private String address;

    /** Connects to the printer at this Bluetooth address; false when it cannot be reached. */
    public synchronized boolean open(String address) {
        this.address = address;
        return deviceReachable;
    }

    public synchronized boolean wakeUp() {
        return deviceReachable && deviceAwake;
    }

    /** Reads cover and paper state within the timeout; false when the printer does not answer. */
    public synchronized boolean queryState(int timeoutMillis) {
        if (!deviceAnswersState) {
            return false;
        }
        coverOpen = deviceCoverOpen;
        paperOut = devicePaperOut;
        return true;
    }

    public synchronized void pageSetup(int width, int height) {
        sent.add("PAGE " + width + " " + height);
    }

    public synchronized void drawLine(int lineWidth, int startX, int startY, int endX, int endY) {
        sent.add("LINE " + startX + " " + startY + " " + endX + " " + endY + " " + lineWidth);
    }

    public synchronized void drawText(int x, int y, String text, int fontSize, boolean bold) {
        sent.add("TEXT " + x + " " + y + " " + fontSize + (bold ? " B " : " N ") + text);
        printedTexts.add(text);
    }

    public synchronized void drawBarcode(int x, int y, String content, int height) {
        sent.add("BARCODE128 " + x + " " + y + " " + height + " " + content);
    }

    public synchronized void pagePrint() {
        sent.add("PRINT");
    }

    public synchronized String getAddress() {
        return address;
    }

    public synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }

    public synchronized List<String> getPrintedTexts() {
        return new ArrayList<>(printedTexts);
    }

    /** Forgets what was sent. */
    public synchronized void clear() {
        sent.clear();
        printedTexts.clear();
    }
}
