/*
 * Runs PrintService synchronously under Robolectric against a stub server that holds the waybills,
 * then reads back the lines the printer libraries recorded. setUp clears the recorded output of
 * BluetoothPrinterHelper and zpSDK_2, starts the server, logs in, runs the basic-data download and
 * enables Bluetooth, so the print configuration is stored before any print. Each test pairs one
 * device through pair, and the device name is the only thing that differs between tests. Each test
 * then reads its lines from BluetoothPrinterHelper, zpSDK_2 or the app's jqPrinter. print and
 * printedLabels build the type "0" intent around a waybill that waybill parses out of the server's
 * store.
 */
package com.quavotia.galaxy.yimimobile.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hmprinter.BluetoothPrinterHelper;
import server.StubServer;
import zpSDK.zpSDK.zpSDK_2;

/**
 * The print after a bill is saved (type "0" with the bill's waybill, as the bill screen starts it):
 * its forms, and the child label numbering and counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintServiceTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Both printer libraries keep their printed lines in static state, so they are cleared
        // here; otherwise lines from an earlier test would be counted.
        BluetoothPrinterHelper.reset();
        zpSDK_2.reset();
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // handleIntent runs the download on this thread, so the downloaded print configuration
        // that decides the label counts below is stored before setUp returns.
        Robolectric.buildIntentService(DownBaseDataService.class, new Intent(app, DownBaseDataService.class)).create().handleIntent();
        // The permission and the enabled adapter are set once here, while each test's pair call
        // decides which device is bonded.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedBillPrintsItsFormsAndLabels() {
        pair("HM-T300-7F");
        print(waybill("100000000004"), null);
        List<String> printed = BluetoothPrinterHelper.getPrintedTexts();
        // The port is "Bluetooth," followed by the address that pair gives the device.
        assertEquals("Bluetooth,00:11:22:33:44:55", BluetoothPrinterHelper.getPort());
        for (String form : new String[]{"存根联", "派送联(客户)", "派送联(公司)", "回单联"}) {
            assertTrue(printed.toString(), printed.contains("一米快运  " + form));
        }
        // Four forms, each carrying the waybill number line once, give 4.
        assertEquals(4, Collections.frequency(printed, "运单号：100000000004"));
        // There is one label per piece: this waybill has 5 pieces, numbered 001 to 005 after the
        // waybill number, with i/5 beside each.
        assertEquals(5, Collections.frequency(printed, "一米快运  标签"));
        assertTrue(printed.toString(), printed.contains("100000000004001  1/5"));
        assertTrue(printed.toString(), printed.contains("100000000004005  5/5"));
        assertTrue(printed.toString(), printed.contains("收：王小明 13911110001"));
        assertTrue(printed.toString(), printed.contains("到：杭州萧山网点"));
    }

    @Test
    public void labelNumberingFollowsGoodsAndPrintConfig() {
        pair("XT4131A-22");
        TaskWayBillBean big = waybill("100000000006");
        // With big goods, every label has the suffix 000 and the piece total instead of i/n, one
        // label for each of the 4 pieces; the null sign-back fee still lets the labels print.
        big.setIsBigGoods(1);
        big.setSignBackFee(null);
        assertEquals(Arrays.asList("100000000006000  共4件", "100000000006000  共4件", "100000000006000  共4件",
                "100000000006000  共4件"), printedLabels(big, null));

        // Company YM001 prints half the labels, all "000", for more than 20 pieces.
        TaskWayBillBean many = waybill("100000000006");
        // 30 pieces is above the big count of 20 that BasicDataLookupTest reads from the same
        // configuration.
        many.setQuantity(30);
        List<String> labels = printedLabels(many, null);
        assertEquals(15, labels.size());
        assertEquals(15, Collections.frequency(labels, "100000000006000  共30件"));

        TaskWayBillBean chosen = waybill("100000000003");
        // stateArray holds one flag per piece; with only the second of the 2 pieces flagged, only
        // label 002 2/2 prints.
        assertEquals(Arrays.asList("100000000003002  2/2"), printedLabels(chosen, new boolean[]{false, true}));
    }

    @Test
    public void paymentListPrintsEachWaybillAndTheTotal() {
        pair("JLP352-0A1B");
        ArrayList<TaskWayBillBean> payments = new ArrayList<>(Arrays.asList(waybill("100000000004"), waybill("100000000005")));
        // Type "4" prints the sign list of the waybills in paymentList, and the app's jqPrinter
        // records the lines when the JLP device is paired.
        Intent intent = new Intent(app, PrintService.class).putParcelableArrayListExtra("paymentList", payments).putExtra("type", "4");
        Robolectric.buildIntentService(PrintService.class, intent).create().handleIntent();
        List<String> printed = YmApp.getInstance().jqPrinter.getPrintedTexts();
        assertEquals("签收清单", printed.get(0));
        // Each waybill gets one line with its number, consignee, pieces and payment amount;
        // trailing zeros are stripped, so a whole amount shows without decimals.
        assertEquals("100000000004 王小明 5件 35元", printed.get(1));
        assertEquals(payments.get(1).getWaybillNo() + " " + payments.get(1).getConsignee() + " 1件 "
                + payments.get(1).getPaymentAmount().stripTrailingZeros().toPlainString() + "元", printed.get(2));
        // After the waybill lines come the count of waybills with the total and then the operator
        // with work number 1001, which makes 5 lines in all.
        assertTrue(printed.get(3), printed.get(3).startsWith("共2票  合计："));
        assertTrue(printed.get(4), printed.get(4).startsWith("打印：张三[1001] "));
        assertEquals(5, printed.size());
    }

    /** The labels of one print run on the Zicox printer. */
    private List<String> printedLabels(TaskWayBillBean bill, boolean[] chosen) {
        // Cleared again so that a second call in the same test sees only this run's lines.
        zpSDK_2.reset();
        print(bill, chosen);
        List<String> printed = zpSDK_2.getPrintedTexts();
        List<String> labels = new ArrayList<>();
        // A label starts with a line ending in 标签 and its number line follows, so the line after
        // each such header is collected.
        for (int i = 0; i < printed.size(); i++) {
            if (printed.get(i).endsWith("标签")) {
                labels.add(printed.get(i + 1));
            }
        }
        return labels;
    }

    /** The waybill as the server holds it. */
    private TaskWayBillBean waybill(String no) {
        // The waybill is matched on its waybillNo string and parsed with the app's JsonParser into
        // the bean the bill screen hands over; an unknown number fails the test with that number
        // as the message.
        for (JsonElement e : server.store().getAsJsonArray("waybills")) {
            if (no.equals(e.getAsJsonObject().get("waybillNo").getAsString())) {
                return JsonParser.parse(e.toString(), TaskWayBillBean.class);
            }
        }
        throw new AssertionError(no);
    }

    /** Runs the print service with the extras the bill screen sends after a save (and the reprint's choice). */
    private void print(TaskWayBillBean bill, boolean[] chosen) {
        Intent intent = new Intent(app, PrintService.class).putExtra("type", "0").putExtra("wayBill", bill);
        // Without stateArray every piece gets a label, as the first test's 5 labels show.
        if (chosen != null) {
            intent.putExtra("stateArray", chosen);
        }
        Robolectric.buildIntentService(PrintService.class, intent).create().handleIntent();
    }

    private static void pair(String name) {
        // The address is the same each time, and setBondedDevices replaces the bonded set, so only
        // this device is found.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
    }
}
