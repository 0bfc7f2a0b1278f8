/*
 * Drives the reprint screen end to end under Robolectric. Each test logs in against a StubServer
 * and opens the waybill's search result. It follows the reprint button, pairs a Bluetooth printer
 * by name and runs the PrintService job the screen queued. The paired device's name decides which
 * printer library handles a job, and the tests read back what that library recorded as printed or
 * sent. Taps and service runs must alternate, because runPrintService consumes the one service
 * intent each print tap leaves behind.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import hmprinter.BluetoothPrinterHelper;
import jq.printer.PrinterDevice;
import server.StubServer;
import zpSDK.zpSDK.zpSDK_2;

/** Reprinting a waybill's forms from the waybill search, on the paired label printer. */
@RunWith(RobolectricTestRunner.class)
public class RePrintActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The printer helpers keep static state, such as BluetoothPrinterHelper.portCanOpen and
        // zpSDK_2.canOpen, which a test sets to false. Resetting them before each test keeps a
        // switch set in one test from carrying into the next.
        BluetoothPrinterHelper.reset();
        zpSDK_2.reset();
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        // Grants Bluetooth access and turns the adapter on before any screen opens, so pair() only
        // has to choose which device is bonded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void childLabelsOfSearchedWaybillArePrinted() throws Exception {
        pair("JLP352-0A1B");
        RePrintActivity reprint = openReprint("100000000004");
        // Select-all ticks every child label of the waybill. The list is then laid out so its rows
        // exist before the child-mark button prints them.
        AppTestSupport.tap(reprint.findViewById(R.id.cb_all_select));
        layOut(reprint.findViewById(R.id.lv_child_bill));
        AppTestSupport.tap(reprint.findViewById(R.id.btn_child_mark));
        runPrintService(reprint);

        List<String> printed = YmApp.getInstance().jqPrinter.getPrintedTexts();
        // Child labels are the waybill number with a three-digit suffix, then the index over the
        // count. For 100000000004 with five pieces this gives 100000000004001 1/5 through
        // 100000000004005 5/5. Each label carries the same destination line, hence five copies of
        // it.
        assertTrue(printed.toString(), printed.contains("100000000004001  1/5"));
        assertTrue(printed.toString(), printed.contains("100000000004005  5/5"));
        assertEquals(5, Collections.frequency(printed, "到：杭州萧山网点"));
        List<String> sent = YmApp.getInstance().jqPrinter.getSent();
        // There is one PRINT command per label. The command right after the first PRINT must open
        // the next page with a PAGE 576 prefix, and some BARCODE128 command must end with the
        // third label's number.
        assertEquals(5, Collections.frequency(sent, "PRINT"));
        assertTrue(sent.toString(), sent.get(sent.indexOf("PRINT") + 1).startsWith("PAGE 576 "));
        assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("BARCODE128 ") && c.endsWith(" 100000000004003")));

        // The stub button prints the stub alone.
        YmApp.getInstance().jqPrinter.clear();
        // The printer's records were cleared first, so the single PRINT counted below belongs to
        // the stub job. Its first printed text is the stub header, and it carries the waybill
        // number line.
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        printed = YmApp.getInstance().jqPrinter.getPrintedTexts();
        assertEquals("一米快运  存根联", printed.get(0));
        assertTrue(printed.contains("运单号：100000000004"));
        assertEquals(1, Collections.frequency(YmApp.getInstance().jqPrinter.getSent(), "PRINT"));
    }

    @Test
    public void printerStatesEndWithTheirMessages() throws Exception {
        RePrintActivity reprint = openReprint("100000000004");
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        // With nothing paired, the screen itself refuses the tap: a toast and no queued service,
        // so runPrintService is not called here.
        assertEquals("未配对打印机，请在蓝牙设置中配对打印机", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reprint).getNextStartedService());

        pair("JLP352-0A1B");
        PrinterDevice printer = YmApp.getInstance().jqPrinter;
        // Cover open and paper out each make the job fail with the same toast once the service
        // runs.
        printer.deviceCoverOpen = true;
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        assertEquals("打印机未关闭或缺纸", ShadowToast.getTextOfLatestToast());
        printer.deviceCoverOpen = false;
        printer.devicePaperOut = true;
        // The expected message is the same as the previous attempt's, so the toast record is reset
        // first. Otherwise the assertion could pass on the earlier toast alone.
        ShadowToast.reset();
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        assertEquals("打印机未关闭或缺纸", ShadowToast.getTextOfLatestToast());
        // devicePaperOut is still true, yet the unreachable printer gives the connection-failure
        // toast ending in jq. Nothing was sent in any of the three failed jobs.
        printer.deviceReachable = false;
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        assertEquals("打印机连接失败：jq", ShadowToast.getTextOfLatestToast());
        assertTrue(printer.getSent().isEmpty());

        // Each pair call replaces the whole bonded set. This device name moves the job to
        // BluetoothPrinterHelper, whose port is made to fail, and the toast ends in hy.
        pair("HM-T300-7F");
        BluetoothPrinterHelper.portCanOpen = false;
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        assertEquals("打印机连接失败：hy", ShadowToast.getTextOfLatestToast());
        // Likewise, this name leads to zpSDK_2 with canOpen false, giving the toast ending in zk.
        // Neither library recorded any sent data.
        pair("XT4131A-22");
        zpSDK_2.canOpen = false;
        AppTestSupport.tap(reprint.findViewById(R.id.btn_stub));
        runPrintService(reprint);
        assertEquals("打印机连接失败：zk", ShadowToast.getTextOfLatestToast());
        assertTrue(BluetoothPrinterHelper.getSent().isEmpty() && zpSDK_2.getSent().isEmpty());
    }

    /** The waybill search's result screen for the number, then its reprint button. */
    private static RePrintActivity openReprint(String waybillNo) throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchBillResultActivity.class).putExtra("way_bill_no", waybillNo);
        SearchBillResultActivity result = Robolectric.buildActivity(SearchBillResultActivity.class, search).setup().get();
        // The number travels as the way_bill_no extra, and the result screen fills way_bill_num
        // after its load. The test waits for the same number to show before tapping reprint.
        AppTestSupport.await(() -> waybillNo.equals(((TextView) result.findViewById(R.id.way_bill_num)).getText().toString()));
        AppTestSupport.tap(result.findViewById(R.id.btn_reprint));
        // Robolectric does not start the next activity by itself. The intent the reprint button
        // fired is taken from the queue and used to build RePrintActivity, with whatever extras
        // the result screen put in it.
        Intent reprint = shadowOf(result).getNextStartedActivity();
        return Robolectric.buildActivity(RePrintActivity.class, reprint).setup().get();
    }

    /**
     * The address is fixed and only the name varies. setBondedDevices replaces the adapter's
     * bonded set with this one device, so the last pair call alone decides which printer the
     * screen sees.
     */
    private static void pair(String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    }

    /**
     * Measures and lays the list out at an exact 480 by 1600 pixels so it has rows to act on. It
     * then drains the main looper so posted layout work finishes.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The print service runs the job the screen started; its messages reach the screen. */
    private static void runPrintService(RePrintActivity reprint) {
        // getNextStartedService removes the intent from the queue, so each call runs exactly one
        // job. If no job was queued, job is null and the next line throws a NullPointerException.
        Intent job = shadowOf(reprint).getNextStartedService();
        assertEquals(PrintService.class.getName(), job.getComponent().getClassName());
        // handleIntent runs the service's work synchronously on the test thread. Idling the main
        // looper afterwards delivers what the service posted back to the screen, such as its
        // toasts.
        Robolectric.buildIntentService(PrintService.class, job).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
