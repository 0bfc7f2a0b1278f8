/*
 * Drives NewBillActivity, the new-waybill screen, along the path a user takes: a login against the
 * stub server, the home screen with its basic-data download, then a tap on the first home entry.
 * Static helpers stand in for the user's hands (typing, taps, list rows, picker wheels, dialogs)
 * and for Android's result passing, and BillActivityTest uses them too. settle waits for the
 * screen's requests to be answered, and saved waybills are looked up in the server's store by
 * number. The statics home and startedForResult carry state between helpers: opened records the
 * intent that returnResult later hands back, so each returnResult must follow the opened call for
 * that same screen.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.card.reader.CardInfo;
import com.card.reader.CardReader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.update.AlarmService;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillSettingActivity;
import com.speedata.libid2.IDInfor;
import com.speedata.libid2.IID2Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import hmprinter.BluetoothPrinterHelper;
import server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * New waybill entry (NewBillActivity): opened from the home grid after a real login, with the basic
 * data downloaded as the home screen starts it; the screens and dialogs it opens; saving to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBillActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // The local database outlives a test: bills and drafts kept by earlier tests (under the same
        // numbers, as each test's server starts its numbers anew) are dropped.
        DbHelper.dao(BillBean.class).deleteBuilder().delete();
        DbHelper.dao(ExpandBean.class).deleteBuilder().delete();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- how the app gets here ----

    /**
     * Opens the home screen, runs the basic-data download it starts (DownBaseDataService, until its
     * finish broadcast) and returns the home screen.
     */
    static MainActivity openHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real AlarmService's binder is registered for its component, so a bindService call for
        // that component gets a working binder.
        IBinder alarm = Robolectric.buildService(AlarmService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class), alarm);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's first started service must be the download, and the intent it built is
        // the one run below.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownBaseDataService.class.getName(), download.getComponent().getClassName());
        // A one-element array lets the anonymous receiver store the message; it stays null until a
        // broadcast with a state other than progress arrives.
        final String[] state = new String[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Progress broadcasts are skipped, and the message of any other state is kept and
                // compared below, so a failed download fails the test with its own message.
                if (!DownBaseDataService.STATE_PROGRESS.equals(intent.getStringExtra(DownBaseDataService.EXTRA_STATE))) {
                    state[0] = intent.getStringExtra(DownBaseDataService.EXTRA_MESSAGE);
                }
            }
        }, new IntentFilter(DownBaseDataService.DOWN_BROADCAST));
        // startCommand runs the service, and await polls until the receiver has stored the final
        // message.
        Robolectric.buildService(DownBaseDataService.class, download).create().startCommand(0, 1);
        AppTestSupport.await(() -> state[0] != null);
        assertEquals("基础数据下载完成", state[0]);
        return main;
    }

    /** The home grid's first entry, with the bill number from the server shown. */
    private static MainActivity home;

    /**
     * Keeps the home screen in home so a test can come back to it, as the draft test does to open
     * the second grid entry.
     */
    private static NewBillActivity openFromHome() throws Exception {
        MainActivity main = openHome();
        home = main;
        // Child 0 of the feature grid is the new-bill entry; tapping it only records the start,
        // and opened then creates the screen.
        RecyclerView grid = main.findViewById(R.id.rcv_features);
        AppTestSupport.tap(grid.getChildAt(0));
        NewBillActivity bill = opened(main, NewBillActivity.class);
        // The bill number arrives from the server after opening, so a non-empty field shows that
        // the screen is ready.
        AppTestSupport.await(() -> text(bill, R.id.et_bill_no).length() > 0);
        return bill;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early, before building anything, when the intent names another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- the user's hands ----

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
        // setText fires the text watchers, and idle runs what they post to the main looper, such
        // as refiltering a list.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every request the screen sent be answered. */
    static void settle() throws Exception {
        AppTestSupport.awaitAnswers();
    }

    static String toast() {
        // Returns the text of the newest toast, whichever screen showed it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out the list and taps the row showing the text (the row's clickable part). */
    static void tapRow(View root, int listId, String shown) {
        // Fails with the missing text when no row shows it.
        View row = row(root, listId, shown);
        assertNotNull("no row showing " + shown, row);
        View found = find(row, shown);
        // The click listener may sit on the row or on a container around the text, so the search
        // climbs from the text view to the nearest view that has one.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        AppTestSupport.tap(found);
    }

    /** The row of the list (id 0: the root itself is the list) that shows the text, after laying the list out; null if none. */
    static View row(View root, int listId, String shown) {
        // A RecyclerView only has children after measure and layout; 1080 by 4000 pixels lays out
        // the rows these lists hold, and a row that would lie below 4000 is not found.
        RecyclerView list = listId == 0 ? (RecyclerView) root : (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), shown) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first text view under the root whose text contains the given text. */
    static TextView find(View root, String shown) {
        // The match uses contains, not equals, so "[D003]" matches a row showing "[D003]浦东网点"; the
        // search is depth-first and returns the first hit.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(shown)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, and its decor view is the root that later
        // searches run under.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * opened writes this and returnResult reads it, so a result always goes back for the latest
     * opened screen.
     */
    private static Intent startedForResult;

    /** Starts the screen of this type that the activity opened for a result (the later results go back by returnResult). */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent;
        // Started activities of other classes queued ahead of this one are drained and dropped.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(type.getSimpleName() + " not started", intent);
        ShadowActivity.IntentForResult forResult;
        // The for-result queue is drained the same way, and its intent is kept because
        // receiveResult finds the request code through that intent.
        do {
            forResult = shadowOf(from).getNextStartedActivityForResult();
        } while (forResult != null && !type.getName().equals(forResult.intent.getComponent().getClassName()));
        startedForResult = forResult.intent;
        return start(type, intent);
    }

    /** The finished screen's result handed back to the one that opened it. */
    static void returnResult(Activity from, Activity to) {
        // The opened screen must already have finished; its result code and data go to the screen
        // that opened it, and idle runs what onActivityResult posts.
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(startedForResult, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }

    // ---- steps of a bill ----

    private static void lookUpSender(NewBillActivity bill, String phone) throws Exception {
        // The icon beside the phone sends the lookup, and settle waits for its answer, after which
        // any choice dialog or address list is open.
        type(bill, R.id.et_sender_phone, phone);
        AppTestSupport.tap(bill.findViewById(R.id.iv_sender_phone));
        settle();
    }

    private static void lookUpRecipient(NewBillActivity bill, String phone) throws Exception {
        type(bill, R.id.et_recipient_phone, phone);
        AppTestSupport.tap(bill.findViewById(R.id.iv_recipient_phone));
        settle();
    }

    /** Taps the arrival site and picks the department found by the keyword in DepartmentActivity. */
    private static void pickArrival(NewBillActivity bill, String keyword, String deptCode) throws Exception {
        AppTestSupport.tap(bill.findViewById(R.id.et_arrive_site));
        DepartmentActivity dept = opened(bill, DepartmentActivity.class);
        // The clear icon shows when a keyword is already in the search box, and clearing it first
        // leaves only the typed keyword as the filter.
        if (dept.findViewById(R.id.iv_clean).getVisibility() == View.VISIBLE) {
            AppTestSupport.tap(dept.findViewById(R.id.iv_clean));
        }
        type(dept, R.id.et_area_key, keyword);
        tapRow(dept.getWindow().getDecorView(), R.id.rcv_area, "[" + deptCode + "]");
        returnResult(bill, dept);
        settle();
    }

    /** Goods, pieces and weight as typed; leaving the weight field asks the server for the freight. */
    private static void enterGoods(NewBillActivity bill, String goods, String pieces, String weight, String volume) throws Exception {
        // Volume is typed before weight, and the focus finally goes back to the goods name, so
        // leaving the weight field comes last and its freight request sees pieces and volume
        // already filled.
        type(bill, R.id.et_goods_name, goods);
        type(bill, R.id.et_parts, pieces);
        bill.findViewById(R.id.et_volume).requestFocus();
        type(bill, R.id.et_volume, volume);
        bill.findViewById(R.id.et_weight).requestFocus();
        type(bill, R.id.et_weight, weight);
        bill.findViewById(R.id.et_goods_name).requestFocus();
        settle();
    }

    /** Sender 王小明, recipient 钱芳, to 青浦网点 (D002), goods 服装. */
    private static NewBillActivity enteredBill(String weight, String volume) throws Exception {
        NewBillActivity bill = openFromHome();
        lookUpSender(bill, "13911110001");
        lookUpRecipient(bill, "13911110004");
        pickArrival(bill, "青浦", "D002");
        // Weight and volume vary from test to test; an empty volume leaves the freight to the
        // weight alone.
        enterGoods(bill, "服装", "2", weight, volume);
        return bill;
    }

    private JsonObject storedWaybill(String waybillNo) {
        for (JsonElement waybill : server.store().getAsJsonArray("waybills")) {
            // Matches the waybill number string the screen showed, and returns null while that
            // waybill is not saved.
            if (waybillNo.equals(waybill.getAsJsonObject().get("waybillNo").getAsString())) {
                return waybill.getAsJsonObject();
            }
        }
        return null;
    }

    private void save(NewBillActivity bill) throws Exception {
        // btn_save_print saves the bill and then starts the print service; settle waits for the
        // save requests.
        AppTestSupport.tap(bill.findViewById(R.id.btn_save_print));
        settle();
    }

    // ---- jobs ----

    @Test
    public void billEnteredFromHomeIsSavedWithTheServersFreight() throws Exception {
        NewBillActivity bill = openFromHome();
        // The number is read before saving, since the form shows a new one after a save.
        String waybillNo = text(bill, R.id.et_bill_no);
        lookUpSender(bill, "13911110001");
        assertEquals("王小明", text(bill, R.id.et_sender));
        assertEquals("C0001", text(bill, R.id.et_member_no));
        lookUpRecipient(bill, "13911110004");
        assertEquals("钱芳", text(bill, R.id.et_recipient));
        assertEquals("七宝镇漕宝路400号", text(bill, R.id.et_gis_area));
        pickArrival(bill, "青浦", "D002");
        assertEquals("青浦网点[D002]", text(bill, R.id.et_arrive_site));
        assertEquals("普通快运", text(bill, R.id.et_product_type));
        enterGoods(bill, "服装", "2", "3", "");
        // Rate D001→D002 P01: 12 for the first kg, 2 for each further kg; plus delivery 10, bill fee 1, SMS 1.
        assertEquals("16.00元", text(bill, R.id.et_freight));
        // For 3 kg the freight is 12 + 2 × 2 = 16, and the total is 16 + 10 + 1 + 1 = 28.
        assertEquals("28.00元", text(bill, R.id.et_total_money));
        assertEquals("送货上门", text(bill, R.id.et_service_mode));
        // Cost price: the route's cost ratio 0.6 of the freight.
        AppTestSupport.tap(bill.findViewById(R.id.btn_cost_price));
        settle();
        // 0.6 × 16 = 9.60.
        assertEquals("9.60元", text(bill, R.id.et_cost_price));

        save(bill);
        JsonObject stored = storedWaybill(waybillNo);
        assertNotNull(stored);
        assertEquals(16, stored.get("totalFreight").getAsInt());
        assertEquals("王小明", stored.get("sender").getAsString());
        assertEquals("钱芳", stored.get("consignee").getAsString());
        // The route code joins the origin and arrival department codes with a hyphen.
        assertEquals("D001-D002", stored.get("routeCode").getAsString());
        assertEquals(2, stored.get("quantity").getAsInt());
        // Save & print hands the bill to the print service.
        Intent print;
        // Other services, such as the download, may have been started before the print, so the
        // loop skips them.
        do {
            print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!PrintService.class.getName().equals(print.getComponent().getClassName()));
        // The waybill handed to PrintService carries the number the screen showed.
        assertEquals(Long.valueOf(waybillNo), ((TaskWayBillBean)
                print.getParcelableExtra("wayBill")).getWaybillNo());
        // A paired printer prints a label for each of the bill's pieces.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("HM-T300-7F");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Cleared so that only this run's lines are checked.
        BluetoothPrinterHelper.reset();
        Robolectric.buildIntentService(PrintService.class, print).create().handleIntent();
        // This is the second of the 2 labels: the number, then 002 and 2/2.
        assertTrue(BluetoothPrinterHelper.getPrintedTexts().contains(waybillNo + "002  2/2"));
        // The labels carry the freight, as the waybill the server keeps has it (not the total 28).
        assertTrue(BluetoothPrinterHelper.getPrintedTexts().contains("运费：16  代收：0  回单费：0"));
        // The form starts the next bill with a new number.
        AppTestSupport.await(() -> text(bill, R.id.et_bill_no).length() > 0);
        assertFalse(waybillNo.equals(text(bill, R.id.et_bill_no)));
        // The sender phone starts empty on the new form.
        assertEquals("", text(bill, R.id.et_sender_phone));
        settle();
        // Once the save's remaining requests are answered, the screen tells the user to go on with
        // the next bill.
        assertEquals(bill.getString(R.string.continue_work), toast());
        // The day's total of the sender grew by this bill; the last bill can be printed again.
        type(bill, R.id.et_sender_phone, "13911110001");
        AppTestSupport.tap(bill.findViewById(R.id.btn_summation));
        // This is the sender's only bill of the day, so the day total equals its 28.00.
        assertEquals("当天合计: 28.00", toast());
        // Print again starts PrintService without a new save.
        AppTestSupport.tap(bill.findViewById(R.id.btn_print));
        print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PrintService.class.getName(), print.getComponent().getClassName());
    }

    @Test
    public void inputErrorsStopTheSaveWithTheirMessage() throws Exception {
        NewBillActivity bill = openFromHome();
        // Each save stops at the first failed check, and the checks met here come in this order:
        // empty sender phone, malformed phone, recipient phone, goods name, pieces.
        save(bill);
        assertEquals(bill.getString(R.string.please_enter_the_sender_is_phone), toast());
        // A seven-digit phone is malformed.
        type(bill, R.id.et_sender_phone, "1391111");
        save(bill);
        assertEquals(bill.getString(R.string.sender_phone_error), toast());
        lookUpSender(bill, "13911110001");
        save(bill);
        assertEquals(bill.getString(R.string.please_enter_the_recipient_is_mobile_number), toast());
        // A draft also needs the recipient phone.
        AppTestSupport.tap(bill.findViewById(R.id.btn_temp_save));
        assertEquals("需填写收件人手机才能暂存", toast());
        lookUpRecipient(bill, "13911110004");
        save(bill);
        assertEquals(bill.getString(R.string.please_enter_the_name_of_the_goods), toast());
        type(bill, R.id.et_goods_name, "服装");
        save(bill);
        assertEquals(bill.getString(R.string.please_enter_the_number_of_pieces), toast());
        // No save got through, so the store has no bills entry.
        assertFalse(server.store().has("bills"));
        // Back asks before dropping what was typed.
        bill.onBackPressed();
        assertEquals(bill.getString(R.string.system_dialog_toast),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The screen stays open until the dialog is answered.
        assertFalse(bill.isFinishing());
    }

    @Test
    public void manualModeSavesTheTypedNumberAndRefusesAMalformedOne() throws Exception {
        MainActivity main = openHome();
        // The settings screen is opened and its manual switch turned on before the bill opens, so
        // the new screen starts in manual mode.
        BillSettingActivity settings =
                Robolectric.buildActivity(BillSettingActivity.class).setup().get();
        AppTestSupport.tap(settings.findViewById(R.id.handwork_switch));
        AppTestSupport.tap(((RecyclerView) main.findViewById(R.id.rcv_features)).getChildAt(0));
        NewBillActivity bill = opened(main, NewBillActivity.class);
        settle();
        // Manual mode shows the hand number field in place of the server number.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.hand_bill_no).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.et_bill_no).getVisibility());
        lookUpSender(bill, "13911110001");
        lookUpRecipient(bill, "13911110004");
        pickArrival(bill, "青浦", "D002");
        enterGoods(bill, "服装", "1", "1", "");
        // A five-digit number is refused, while the twelve-digit one below is saved under exactly
        // that number.
        type(bill, R.id.hand_bill_no, "12345");
        save(bill);
        assertEquals("手工单不规范!", toast());
        type(bill, R.id.hand_bill_no, "555000000001");
        save(bill);
        assertNotNull(storedWaybill("555000000001"));
        // A draft is refused while manual mode is on.
        AppTestSupport.tap(bill.findViewById(R.id.btn_temp_save));
        assertEquals("手工单不能暂存", toast());
    }

    @Test
    public void severalSendersOpenTheChoiceAndABlacklistedOneIsRefused() throws Exception {
        NewBillActivity bill = openFromHome();
        // This phone belongs to several senders, so the choice dialog opens, and the row is picked
        // by its address.
        lookUpSender(bill, "13911110002");
        tapRow(dialogView(), R.id.rcv_dialog, "七宝镇七莘路88号");
        assertEquals("李华", text(bill, R.id.et_sender));
        assertEquals("C0004", text(bill, R.id.et_member_no));
        type(bill, R.id.et_member_no, "C0005");
        AppTestSupport.tap(bill.findViewById(R.id.iv_member_no));
        settle();
        assertEquals("当前用户是黑名单客户，不允许开单", toast());
        // Both the sender's name and phone are cleared.
        assertEquals("", text(bill, R.id.et_sender));
        assertEquals("", text(bill, R.id.et_sender_phone));
        // A phone with no customer gives only a toast.
        lookUpSender(bill, "13900000000");
        assertEquals("未查询到客户信息", toast());
    }

    @Test
    public void customerDiscountIsTakenOffTheServersFreightAndKeptForTheSenderTakenBackAfterASave() throws Exception {
        NewBillActivity bill = openFromHome();
        lookUpSender(bill, "13911110002");
        // 李华 of 嘉松中路 (C0002) pays 90 % of the rate.
        tapRow(dialogView(), R.id.rcv_dialog, "嘉松中路200号");
        lookUpRecipient(bill, "13911110004");
        pickArrival(bill, "青浦", "D002");
        enterGoods(bill, "服装", "2", "3", "");
        // 90 % of 16 is 14.40.
        assertEquals("14.40元", text(bill, R.id.et_freight));
        save(bill);
        // Unticking 手写寄件人 fills the saved bill's sender (李华, 90 %) into the next bill.
        AppTestSupport.tap(bill.findViewById(R.id.cb_write_message));
        // The sender comes back with its discount, so the next bill's freight is 14.40 again.
        settle();
        assertEquals("李华", text(bill, R.id.et_sender));
        lookUpRecipient(bill, "13911110004");
        pickArrival(bill, "青浦", "D002");
        enterGoods(bill, "服装", "2", "3", "");
        assertEquals("14.40元", text(bill, R.id.et_freight));
    }

    @Test
    public void severalRecipientAddressesOpenTheAddressList() throws Exception {
        NewBillActivity bill = openFromHome();
        lookUpRecipient(bill, "13911110005");
        AddressActivity addresses = opened(bill, AddressActivity.class);
        // The picked address row fills the recipient, the street and, through the street, the
        // arrival site.
        tapRow(addresses.getWindow().getDecorView(), R.id.address_list, "徐泾镇诸光路1588号");
        returnResult(bill, addresses);
        settle();
        assertEquals("孙强", text(bill, R.id.et_recipient));
        assertEquals("徐泾镇诸光路1588号", text(bill, R.id.et_gis_area));
        assertEquals("青浦网点[D002]", text(bill, R.id.et_arrive_site));
    }

    @Test
    public void departmentListSearchesByKeywordAndDistrictAndReturnsATransitZone() throws Exception {
        NewBillActivity bill = openFromHome();
        AppTestSupport.tap(bill.findViewById(R.id.et_arrive_site));
        DepartmentActivity dept = opened(bill, DepartmentActivity.class);
        // The keyword 杭州 matches D102 but not D002.
        type(dept, R.id.et_area_key, "杭州");
        View root = dept.getWindow().getDecorView();
        assertNotNull(row(root, R.id.rcv_area, "[D102]杭州西湖网点"));
        assertNull(row(root, R.id.rcv_area, "[D002]"));
        // By district: 浦东新区 holds D003 only.
        type(dept, R.id.et_area_key, "");
        // The district picker opens from the address field, and pick sets its three wheels.
        AppTestSupport.tap(dept.findViewById(R.id.tv_select_address));
        pick("上海市", "上海市", "浦东新区");
        assertEquals("上海市上海市浦东新区", text(dept, R.id.tv_select_address));
        assertEquals(1, ((RecyclerView) dept.findViewById(R.id.rcv_area)).getAdapter().getItemCount());
        assertNotNull(row(root, R.id.rcv_area, "[D003]浦东网点"));
        // A transit zone under a department (嘉兴中转场 towards D101) comes back as 514 and is the via site.
        AppTestSupport.tap(dept.findViewById(R.id.iv_clean));
        type(dept, R.id.et_area_key, "萧山");
        // The arrow of D101 unfolds its transit zones under that row.
        AppTestSupport.tap(row(root, R.id.rcv_area, "[D101]杭州萧山网点").findViewById(R.id.iv_arrows_down));
        tapRow(root, R.id.rcv_area, "嘉兴中转场");
        assertEquals(514, shadowOf(dept).getResultCode());
        returnResult(bill, dept);
        settle();
        assertEquals("嘉兴中转场", text(bill, R.id.et_via_site));
        assertEquals("杭州萧山网点[D101]", text(bill, R.id.et_arrive_site));
    }

    /** Turns the wheels of the open picker to the texts and confirms. */
    static void pick(String... texts) {
        View root = dialogView();
        // Wheels are collected depth-first in layout order, so texts[i] goes to the i-th wheel.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The position in the displayed values is used as the wheel value, which takes the
            // wheel's range to start at 0.
            int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            assertTrue("no " + texts[i], index >= 0);
            int old = wheel.getValue();
            // setValue does not call the change listener, so it is called by hand; a later wheel's
            // displayed values, which can depend on this one, are read only after it has run.
            wheel.setValue(index);
            NumberPicker.OnValueChangeListener listener = Shadow.<ShadowNumberPicker>extract(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, index);
            }
        }
        // The confirm button is found by its text.
        AppTestSupport.tap(find(root, "确定"));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker's own children are not searched.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void splitPaymentChecksItsAmountsAndReachesTheServer() throws Exception {
        NewBillActivity bill = enteredBill("3", "");
        String waybillNo = text(bill, R.id.et_bill_no);
        AppTestSupport.tap(bill.findViewById(R.id.et_payment_methods));
        View dialog = dialogView();
        AppTestSupport.tap(dialog.findViewWithTag("cb到付"));
        TextView prepaid = dialog.findViewWithTag("et寄付");
        TextView onArrival = dialog.findViewWithTag("et到付");
        // Checking 到付 leaves 寄付 checked, and 寄付 holds the whole 28.00.
        assertEquals("28.00", prepaid.getText().toString());
        // All on arrival leaves nothing prepaid: refused while both are checked.
        onArrival.setText("28");
        // Prepaid is the total less the on-arrival amount: 28 − 28 = 0.
        assertEquals("0", prepaid.getText().toString());
        AppTestSupport.tap(dialog.findViewById(R.id.btn_save));
        assertEquals("两边付时 寄付 金额不能为0", toast());
        onArrival.setText("10");
        // 28 − 10 = 18.00.
        assertEquals("18.00", prepaid.getText().toString());
        AppTestSupport.tap(dialog.findViewById(R.id.btn_save));
        // The field shows both amounts.
        assertEquals("两边付：18.00 | 10", text(bill, R.id.et_payment_methods));
        save(bill);
        JsonObject stored = storedWaybill(waybillNo);
        assertEquals("6", stored.get("paymentType").getAsString());
        assertEquals(18, stored.get("donationPaymentAmount").getAsInt());
        assertEquals(10, stored.get("paidPaymentAmount").getAsInt());
    }

    @Test
    public void savedBillIsFoundWithItsFeesPrepaidTotalAndBillingEvent() throws Exception {
        NewBillActivity bill = enteredBill("3", "");
        String waybillNo = text(bill, R.id.et_bill_no);
        // The save starts only after the fee requests have filled the total.
        AppTestSupport.await(() -> text(bill, R.id.et_total_money).equals("28.00元"));
        AppTestSupport.tap(bill.findViewById(R.id.btn_save_print));
        // A new number on the form shows that the save has finished.
        AppTestSupport.await(() -> !waybillNo.equals(text(bill, R.id.et_bill_no)));
        // The search result screen is opened directly with the waybill number as its extra.
        Intent search = new Intent(bill, SearchBillResultActivity.class).putExtra("way_bill_no", waybillNo);
        SearchBillResultActivity result = Robolectric.buildActivity(SearchBillResultActivity.class, search).setup().get();
        AppTestSupport.await(() -> text(result, R.id.way_bill_num).equals(waybillNo));
        // Delivery 10, bill fee 1 and SMS 1; 寄付 pays the whole total.
        assertEquals("12", text(result, R.id.serviceFee));
        assertEquals("28.00", text(result, R.id.seedPay));
        assertEquals("0", text(result, R.id.recievePay));
        // A later event does not hide the billing event.
        JsonObject later = server.store().getAsJsonArray("waybillRoutes").get(0).getAsJsonObject().deepCopy();
        later.addProperty("waybillNo", waybillNo);
        later.addProperty("operateTime", "2099-01-01 08:00:00");
        server.store().getAsJsonArray("waybillRoutes").add(later);
        AppTestSupport.tap(result.findViewById(R.id.btn_logistics));
        RecyclerView events = result.findViewById(R.id.logistic_rv_list);
        // The list fills once the server answers, with 2 events, the billing event among them.
        AppTestSupport.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2);
        assertNotNull(row(events, 0, "开单"));
    }

    @Test
    public void mapPickReturnsTheChosenDepartment() throws Exception {
        NewBillActivity bill = openFromHome();
        AppTestSupport.tap(bill.findViewById(R.id.btn_gis_area));
        // The map does not open without a recipient address.
        assertNull(shadowOf(bill).getNextStartedActivity());
        lookUpRecipient(bill, "13911110004");
        AppTestSupport.tap(bill.findViewById(R.id.btn_gis_area));
        AppGisActivity map = opened(bill, AppGisActivity.class);
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The nearest department (上海总部) is shown first; the bottom bar lists the three nearest.
        assertNotNull(row(popup.getContentView(), 0, "上海总部"));
        // With a route drawn, tapping another department's marker shows the route to that one.
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Markers are found by their text, and clicking the one for 浦东网点 updates the popup.
        for (Overlay overlay : baiduMap.getOverlays()) {
            if (overlay instanceof Marker && "浦东网点".equals(overlay.getText())) {
                baiduMap.performMarkerClick((Marker) overlay);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(row(popup.getContentView(), 0, "浦东网点"));
        // The popup now shows the tapped department instead of the nearest one.
        assertNull(row(popup.getContentView(), 0, "上海总部"));
        // The bottom bar opens the list of nearest departments, where select-here asks for
        // confirmation.
        AppTestSupport.tap(map.findViewById(R.id.rl_gis_pop_bottom));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View near = row(popup.getContentView(), 0, "浦东网点");
        AppTestSupport.tap(near.findViewById(R.id.ll_select_here));
        AppTestSupport.tap(((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE));
        // The result code 513 carries the chosen department back.
        assertEquals(513, shadowOf(map).getResultCode());
        returnResult(bill, map);
        settle();
        assertEquals("浦东网点[D003]", text(bill, R.id.et_arrive_site));
    }

    @Test
    public void webMapHandsTheChosenDepartmentBack() throws Exception {
        NewBillActivity bill = openFromHome();
        lookUpRecipient(bill, "13911110004");
        AppTestSupport.tap(bill.findViewById(R.id.btn_gis_area));
        // Nothing in the app starts GisActivity; it takes the same extras as the map screen.
        Intent intent = new Intent(shadowOf(bill).getNextStartedActivity()).setClass(bill, GisActivity.class);
        GisActivity web = Robolectric.buildActivity(GisActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.wv_gis);
        // The URL the WebView loaded; fetch reads the page from it.
        String url = shadowOf(view).getLastLoadedUrl();
        // As a browser sends it: the URL's text percent-encoded.
        String page = fetch(url);
        // The page's link for 浦东网点 calls android.departmentListener('D003','浦东网点').
        assertTrue(page, page.contains("android.departmentListener('D003','浦东网点')"));
        // The object registered under "android" is the activity itself, so its method is called
        // directly, as the page's link would call it.
        GisActivity bridge = (GisActivity) shadowOf(view).getJavascriptInterface("android");
        bridge.departmentListener("D001", "上海总部");
        // Picking D001 leaves the screen open, while picking D003 ends it with 513 and the
        // department as response_department.
        assertFalse(web.isFinishing());
        bridge.departmentListener("D003", "浦东网点");
        assertEquals(513, shadowOf(web).getResultCode());
        assertEquals("D003", ((DepartmentBean)
                shadowOf(web).getResultIntent().getParcelableExtra("response_department")).getDeptCode());
    }

    /** The page as a browser fetches it (characters beyond ASCII percent-encoded). */
    private static String fetch(String url) throws Exception {
        StringBuilder encoded = new StringBuilder();
        // Each non-ASCII character is percent-encoded on its own as UTF-8, and ASCII characters,
        // the URL's separators among them, stay as they are.
        for (char c : url.toCharArray()) {
            encoded.append(c < 128 ? String.valueOf(c) : URLEncoder.encode(String.valueOf(c), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(encoded.toString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after all are read, so a character split across
            // two reads stays whole.
            return new String(out.toByteArray(), "UTF-8");
        }
    }

    @Test
    public void regionStreetAndPickerDialogsFillTheBill() throws Exception {
        NewBillActivity bill = openFromHome();
        lookUpSender(bill, "13911110001");
        // Region picker, then the street: the department serving the address becomes the destination.
        AppTestSupport.tap(bill.findViewById(R.id.et_recipient_address));
        pick("上海市", "上海市", "浦东新区");
        // Leaving the street field is what fills the arrival site and the area below.
        leaveWith(bill, R.id.et_gis_area, "张江路1号");
        assertEquals("上海市上海市浦东新区", text(bill, R.id.et_recipient_address));
        assertEquals("浦东网点[D003]", text(bill, R.id.et_arrive_site));
        // The big area and the small area are joined by a slash.
        assertEquals("浦东大区/张江片区", text(bill, R.id.et_bigarea_or_smallarea));
        enterGoods(bill, "服装", "2", "3", "");
        assertEquals("16.00元", text(bill, R.id.et_freight));
        // Product 大件快运: its own rate (minimum 39.6), picked up by the recipient only.
        AppTestSupport.tap(bill.findViewById(R.id.et_product_type));
        tapRow(dialogView(), R.id.rcv_dialog, "大件快运");
        settle();
        assertEquals("39.60元", text(bill, R.id.et_freight));
        // The service modes are reloaded for the product, and only self pickup remains.
        AppTestSupport.await(() -> bill.getServiceModes().size() == 1);
        assertEquals("自提", bill.getServiceModes().get(0).getServiceModeName());
        // 39.60 + 10 + 1 + 1 = 51.60, with the delivery fee still counted.
        assertEquals("51.60元", text(bill, R.id.et_total_money));
        // Self pickup drops the delivery fee; the freight is asked for again from the weight.
        AppTestSupport.tap(bill.findViewById(R.id.et_service_mode));
        tapRow(dialogView(), R.id.rcv_dialog, "自提");
        leaveWith(bill, R.id.et_weight, "3");
        assertEquals("", text(bill, R.id.et_delivery_fee));
        // 51.60 − 10 for delivery = 41.60.
        assertEquals("41.60元", text(bill, R.id.et_total_money));
        // The package icon opens a list of package names, and one pick fills the remark.
        AppTestSupport.tap(bill.findViewById(R.id.image_package_remark));
        tapRow(dialogView(), R.id.rcv_dialog, "木箱");
        assertEquals("木箱", text(bill, R.id.et_package_remark));
    }

    @Test
    public void goodsNameDialogSearchesTheCompanysGoods() throws Exception {
        NewBillActivity bill = openFromHome();
        AppTestSupport.tap(bill.findViewById(R.id.iv_goods_name));
        View dialog = dialogView();
        ((TextView) dialog.findViewById(R.id.et_search)).setText("家");
        // idle lets the typed filter run, and 家 leaves one goods row.
        idle();
        RecyclerView list = dialog.findViewById(R.id.rcv_dialog);
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(dialog, R.id.rcv_dialog, "家具");
        assertEquals("家具", text(bill, R.id.et_goods_name));
    }

    @Test
    public void couponOfTwelveCharactersIsLookedUpAndTakenOffTheTotal() throws Exception {
        NewBillActivity bill = enteredBill("10", "0.01");
        String waybillNo = text(bill, R.id.et_bill_no);
        // For 10 kg the freight is 12 + 9 × 2 = 30; 0.01 m³ is only 2.5 kg by the ratio that makes
        // 0.05 m³ weigh 12.5 kg, so the weight decides.
        assertEquals("30.00元", text(bill, R.id.et_freight));
        // 30 plus 12 in fees gives 42.
        assertEquals("42.00元", text(bill, R.id.et_total_money));
        // A twelve-character code is looked up as soon as it is typed, and settle waits for the
        // answer.
        type(bill, R.id.et_coupon, "YM2019060003");
        settle();
        assertEquals("优惠券已使用或已失效", toast());
        type(bill, R.id.et_coupon, "YM2019060009");
        settle();
        assertEquals("优惠券不存在", toast());
        type(bill, R.id.et_coupon, "YM2019060001");
        settle();
        assertEquals("5.0元", text(bill, R.id.et_coupon_money));
        // 42 − 5 = 37.
        assertEquals("37.00元", text(bill, R.id.et_total_money));
        save(bill);
        // The coupon code is saved with the waybill.
        assertEquals("YM2019060001", storedWaybill(waybillNo).get("couponCode").getAsString());
    }

    @Test
    public void valueAddedFeesComeFromTheServerAndAddUp() throws Exception {
        NewBillActivity bill = enteredBill("3", "");
        String waybillNo = text(bill, R.id.et_bill_no);
        // show_more opens the value-added fields on this screen.
        AppTestSupport.tap(bill.findViewById(R.id.show_more));
        // Insured value 2000: 0.3 %.
        leaveWith(bill, R.id.et_claiming_value, "2000");
        assertEquals("6元", text(bill, R.id.et_service_money));
        // 28 + 6 = 34.
        assertEquals("34.00元", text(bill, R.id.et_total_money));
        // Collection 1000 (0.5 %, paid out to the sender's one bank card): the goods money joins the total.
        bill.findViewById(R.id.et_collection_money).requestFocus();
        // Focusing the collection field fills in the sender's only bank card.
        assertEquals("6222020000000000001", text(bill, R.id.et_back_card));
        leaveWith(bill, R.id.et_collection_money, "1000");
        // 0.5 % of 1000 is 5.
        assertEquals("5元", text(bill, R.id.collection_service_money));
        // 34 plus 1000 of goods money gives 1034; the collection fee of 5 is not part of this
        // total.
        assertEquals("1034.00元", text(bill, R.id.et_total_money));
        // The prepaid amount leaves out the goods money.
        assertEquals("寄付：34.00元", text(bill, R.id.et_payment_methods));
        AppTestSupport.tap(bill.findViewById(R.id.et_failure_time));
        tapRow(dialogView(), R.id.rcv_dialog, "T+3");
        // Notification (fixed 3) and one signed receipt (fixed 5).
        ((CheckBox) bill.findViewById(R.id.cb_notification)).setChecked(true);
        type(bill, R.id.et_copy, "1");
        settle();
        assertEquals("3元", text(bill, R.id.et_notification_fee));
        assertEquals("5元", text(bill, R.id.et_sr_service_money));
        // 1034 + 3 + 5 = 1042.
        assertEquals("1042.00元", text(bill, R.id.et_total_money));
        // Collection without the bank card is refused; with it the services reach the server.
        type(bill, R.id.et_back_card, "");
        save(bill);
        assertEquals("请完善代收款信息!", toast());
        type(bill, R.id.et_back_card, "6222020000000000001");
        save(bill);
        JsonObject stored = storedWaybill(waybillNo);
        assertEquals(1000, stored.get("goodsChargeFee").getAsInt());
        assertEquals(6, stored.get("insuranceAgentFee").getAsInt());
        // 寄付: the goods money is paid on arrival.
        assertEquals(42, stored.get("donationPaymentAmount").getAsInt());
        assertEquals(5, stored.get("signBackFee").getAsInt());
        // With the arrival site picked again, unticking 手写寄件人 takes the sender back with the
        // collection's bank card and return time.
        pickArrival(bill, "青浦", "D002");
        // Picking the arrival site again puts the return time back to T+1.
        assertEquals("T+1", text(bill, R.id.et_failure_time));
        AppTestSupport.tap(bill.findViewById(R.id.cb_write_message));
        settle();
        assertEquals("6222020000000000001", text(bill, R.id.et_back_card));
        assertEquals("T+3", text(bill, R.id.et_failure_time));
    }

    /** Types into the field while it has focus, then leaves it (fees are asked for on leaving). */
    private static void leaveWith(NewBillActivity bill, int id, String value) throws Exception {
        // The field takes the focus before typing, so moving the focus to the goods name is a
        // focus loss of this field; settle then waits for the fee answer.
        bill.findViewById(id).requestFocus();
        type(bill, id, value);
        bill.findViewById(R.id.et_goods_name).requestFocus();
        settle();
    }

    @Test
    public void draftIsKeptAndReopensFromTheDraftList() throws Exception {
        NewBillActivity bill = enteredBill("3", "");
        String waybillNo = text(bill, R.id.et_bill_no);
        AppTestSupport.tap(bill.findViewById(R.id.btn_temp_save));
        assertEquals("暂存成功", toast());
        MainActivity main = home;
        // The home screen's second entry opens the draft list.
        AppTestSupport.tap(((RecyclerView) main.findViewById(R.id.rcv_features)).getChildAt(1));
        TempSaveActivity drafts = opened(main, TempSaveActivity.class);
        // The draft row is found by its waybill number.
        tapRow(drafts.getWindow().getDecorView(), R.id.way_bill_list_frag, waybillNo);
        NewBillActivity reopened = opened(drafts, NewBillActivity.class);
        settle();
        // The reopened bill has the draft's number, fields and fees.
        assertEquals(waybillNo, text(reopened, R.id.et_bill_no));
        assertEquals("钱芳", text(reopened, R.id.et_recipient));
        assertEquals("王小明", text(reopened, R.id.et_sender));
        assertEquals("青浦网点[D002]", text(reopened, R.id.et_arrive_site));
        assertEquals("16.00元", text(reopened, R.id.et_freight));
        assertEquals("28.00元", text(reopened, R.id.et_total_money));
    }

    @Test
    public void idCardReadFillsNameAndNumber() throws Exception {
        NewBillActivity bill = openFromHome();
        // CardReader.put queues the card the send button reads, and IID2Service.put below does the
        // same for the receive button.
        CardReader.put(new CardInfo("王小明", "310101199001011234"));
        AppTestSupport.tap(bill.findViewById(R.id.btn_card_send));
        assertEquals("王小明", text(bill, R.id.et_sender));
        assertEquals("310101199001011234", text(bill, R.id.et_sender_id));
        IID2Service.put(new IDInfor("钱芳", "310101199202021234"));
        AppTestSupport.tap(bill.findViewById(R.id.btn_card_receive));
        assertEquals("钱芳", text(bill, R.id.et_recipient));
        assertEquals("310101199202021234", text(bill, R.id.et_recipient_id));
        // No card is queued any more, so the read fails with a toast and the button can be used
        // again.
        AppTestSupport.tap(bill.findViewById(R.id.btn_card_receive));
        assertEquals("未读到身份证", toast());
        assertTrue(bill.findViewById(R.id.btn_card_receive).isEnabled());
    }

    @Test
    public void orderOpensFilledAndSavingReturnsTheOrderNumber() throws Exception {
        // Called only for the basic-data download; the order screen is started directly below.
        openHome();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", "201906010006");
        bundle.putString("channel", "2");
        // The bundle key is the screen's simple name, as it is for BillActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBillActivity.class).putExtra("NewBillActivity", bundle);
        NewBillActivity bill = start(NewBillActivity.class, intent);
        settle();
        assertEquals(bill.getString(R.string.title_orders), ((TextView) bill.findViewById(R.id.base_title)).getText().toString());
        // Order 201906010006 (channel 2, as the order list opens it): 9.5 kg, 0.05 m³ (12.5 kg chargeable).
        assertEquals("王小明", text(bill, R.id.et_sender));
        assertEquals("赵强", text(bill, R.id.et_recipient));
        assertEquals("青浦网点[D002]", text(bill, R.id.et_arrive_site));
        // 12.5 kg is charged as 13 kg: 12 + 12 × 2 = 36.
        assertEquals("36.00元", text(bill, R.id.et_freight));
        // Goods 服装 by its code; the goods number of order 6 with 3 pieces.
        assertEquals("G01", bill.findViewById(R.id.et_goods_name).getTag());
        assertEquals("6-3", text(bill, R.id.et_goods_num));
        String waybillNo = text(bill, R.id.et_bill_no);
        save(bill);
        assertNotNull(storedWaybill(waybillNo));
        // As in BillActivityTest, 512 and the order number report the saved order.
        assertEquals(512, shadowOf(bill).getResultCode());
        assertEquals("201906010006", shadowOf(bill).getResultIntent().getStringExtra("orderNo"));
        assertEquals("201906010006", storedWaybill(waybillNo).get("orderNo").getAsString());
    }
}
