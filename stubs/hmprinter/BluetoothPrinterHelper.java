// Plain stand-in for the HPRT HM-T300 Bluetooth printer SDK (not on Maven Central): keeps what would be sent; a run sets the port state.
package hmprinter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The HPRT printer port (one per app). Nothing is sent anywhere: every page command is kept in
 * {@link #getSent()} and the printed texts in {@link #getPrintedTexts()}. {@link #portCanOpen} is
 * the state a run gives the port.
 */
public class BluetoothPrinterHelper {

    public static final String PRINTER_MODEL = "HM-T300";

    /** Whether {@link #openPort} succeeds; a run may set it. */
    public static boolean portCanOpen = true;

    private static boolean opened;
    private static String port;
    private static final List<String> sent = new ArrayList<>();
    private static final List<String> printedTexts = new ArrayList<>();

    public BluetoothPrinterHelper(Context context, String printerModel) {
    }

    public static synchronized boolean isOpened() {
        return opened;
    }

    /** Opens e.g. "Bluetooth,00:11:22:33:44:55"; throws when the port cannot be opened. */
    public static synchronized void openPort(String portSetting) throws Exception {
        if (!portCanOpen) {
            opened = false;
            throw new Exception("cannot open " + portSetting);
        }
        port = portSetting;
        opened = true;
    }

    public static synchronized void printAreaSize(int height) {
        sent.add("! 0 200 200 " + height + " 1");
    }

    public static synchronized void line(int startX, int startY, int endX, int endY, int width) {
        sent.add("LINE " + startX + " " + startY + " " + endX + " " + endY + " " + width);
    }

    public static synchronized void text(int x, int y, String font, String mag, boolean bold, String text) {
        sent.add((bold ? "SETBOLD 1 " : "SETBOLD 0 ") + "TEXT " + font + " " + mag + " " + x + " " + y + " " + text);
        printedTexts.add(text);
    }

    public static synchronized void barcode(int x, int y, int height, String content) {
        sent.add("BARCODE 128 1 1 " + height + " " + x + " " + y + " " + content);
    }

    public static synchronized void print() {
        sent.add("PRINT");
    }

    public static synchronized String getPort() {
        return port;
    }

    public static synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }

    public static synchronized List<String> getPrintedTexts() {
        return new ArrayList<>(printedTexts);
    }

    /** Forgets what was sent and closes the port. */
    public static synchronized void reset() {
        sent.clear();
        printedTexts.clear();
        opened = false;
        portCanOpen = true;
    }
}
