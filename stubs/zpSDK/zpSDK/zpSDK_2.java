// Plain stand-in for the Zicox XT4131A Bluetooth printer SDK (not on Maven Central): keeps what would be sent; a run sets the connection state.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Zicox printer link (sizes in millimetres). Nothing is sent anywhere: every page command is
 * kept in {@link #getSent()} and the printed texts in {@link #getPrintedTexts()}.
 * {@link #canOpen} is the state a run gives the link.
 */
public class zpSDK_2 {

    /** Whether {@link #zp_open} succeeds; a run may set it. */
    public static boolean canOpen = true;

    private static boolean opened;
    private static final List<String> sent = new ArrayList<>();
    private static final List<String> printedTexts = new ArrayList<>();

    public static synchronized boolean zp_open(BluetoothAdapter adapter, BluetoothDevice device) {
        opened = canOpen && device != null;
        return opened;
    }

    public static synchronized void zp_close() {
        opened = false;
    }

    public static synchronized boolean zp_page_create(double width, double height) {
        sent.add(String.format(Locale.ROOT, "PAGE %.1f %.1f", width, height));
        return opened;
    }

    public static synchronized void zp_draw_line(double startX, double startY, double endX, double endY, int width) {
        sent.add(String.format(Locale.ROOT, "LINE %.1f %.1f %.1f %.1f %d", startX, startY, endX, endY, width));
    }

    public static synchronized void zp_draw_text_ex(double x, double y, String text, String fontName, double fontSize,
                                                    int rotate, int bold, int reverse, int underline) {
        sent.add(String.format(Locale.ROOT, "TEXT %.1f %.1f %.1f %d %s", x, y, fontSize, bold, text));
        printedTexts.add(text);
    }

    public static synchronized void zp_draw_barcode(double x, double y, String content, double height) {
        sent.add(String.format(Locale.ROOT, "BARCODE128 %.1f %.1f %.1f %s", x, y, height, content));
    }

    public static synchronized boolean zp_page_print(boolean rotate) {
        sent.add("PRINT");
        return opened;
    }

    public static synchronized void zp_page_free() {
    }

    public static synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }

    public static synchronized List<String> getPrintedTexts() {
        return new ArrayList<>(printedTexts);
    }

    /** Forgets what was sent and closes the link. */
    public static synchronized void reset() {
        sent.clear();
        printedTexts.clear();
        opened = false;
        canOpen = true;
    }
}
