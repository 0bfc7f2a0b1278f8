/*
 * Robolectric tests for delivery sign-off against a stub server whose JSON store holds deliveries,
 * signedDeliveries and paymentOrders. Most tests open SignListKotActivity and wait for its loading
 * dialog to close. They find the visible tab's list, tap a row's sign button, and build
 * SignDetailsKotActivity from the intent the list started. They then check both the screen and
 * what the store holds after saving. downloadBasicData is shared with CollectionsTest. The ID-card
 * reader and payment terminal are driven through IID2Service.put and DHJTManager's paid flag,
 * which the quick-pay test resets in a finally block.
 */
package com.quavotia.galaxy.yimimobile.ui.payment;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chinaums.commondhjt.service.DHJTManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.speedata.libid2.IDInfor;
import com.speedata.libid2.IID2Service;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignDetailsKotActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignSearchActivity;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Delivery sign-off from the home grid: the sign list, signing one waybill, quick pay, search. */
@RunWith(RobolectricTestRunner.class)
public class SignOffTest {

    /**
     * Started in setUp and stopped in tearDown; tests edit and inspect its store() directly to set
     * up and verify server state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        downloadBasicData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The basic data as MainActivity gets it after login: DownBaseDataService, until its end broadcast. */
    static void downloadBasicData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver write a result the enclosing method can
        // read; it stays null until a non-progress state arrives.
        final String[] end = new String[1];
        // The receiver is registered before the service starts, so its end broadcast cannot be
        // missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String state = intent.getStringExtra(DownBaseDataService.EXTRA_STATE);
                // Progress broadcasts are ignored; any other state, including a failure, ends the
                // wait, and the assertion below then requires it to be the finish state.
                if (!DownBaseDataService.STATE_PROGRESS.equals(state)) {
                    end[0] = state;
                }
            }
        }, new IntentFilter(DownBaseDataService.DOWN_BROADCAST));
        // create() followed by startCommand(0, 1) runs onStartCommand directly with flags 0 and
        // start id 1, as a real start would.
        Robolectric.buildService(DownBaseDataService.class, new Intent(app, DownBaseDataService.class))
                .create().startCommand(0, 1);
        await(() -> end[0] != null);
        assertEquals(DownBaseDataService.STATE_FINISH, end[0]);
    }

    private static SignListKotActivity openSignList() throws Exception {
        SignListKotActivity list = Robolectric.buildActivity(SignListKotActivity.class).setup().get();
        // The latest dialog right after setup is the loading dialog, captured now because later
        // dialogs would replace it; once it hides, the list load has finished.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return list;
    }

    private static RecyclerView shownList(SignListKotActivity list) {
        // Each tab is a fragment and only the visible one is used, so this returns the list of
        // whichever tab was last tapped, laid out so its rows exist.
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_sign_list);
                rv.measure(0, 0);
                rv.layout(0, 0, 480, 4000);
                return rv;
            }
        }
        // Fails if no fragment is visible, for example before the activity has attached its tabs.
        throw new AssertionError("no tab shown");
    }

    private static String rowText(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_payment_waybill)).getText().toString();
    }

    @Test
    public void signListShowsTabsSelectsAllAndPrintsStubs() throws Exception {
        SignListKotActivity list = openSignList();
        RecyclerView giveMe = shownList(list);
        // The give-me tab shows three deliveries, led by 300000000001.
        assertEquals(3, giveMe.getAdapter().getItemCount());
        assertTrue(rowText(giveMe, 0).contains("300000000001"));

        tap(list.findViewById(R.id.btn_no_give_me));
        RecyclerView noGiveMe = shownList(list);
        assertEquals(2, noGiveMe.getAdapter().getItemCount());
        assertTrue(rowText(noGiveMe, 0).contains("300000000004"));

        tap(list.findViewById(R.id.btn_all_select));
        // The select-all button shows the count of selected rows in parentheses, two on the
        // no-give-me tab.
        assertTrue(((TextView) list.findViewById(R.id.btn_all_select)).getText().toString().endsWith("(2)"));
        tap(list.findViewById(R.id.btn_print));
        // Printing first asks for confirmation; the print service only starts after the positive
        // button is clicked.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> shadowOf(list).peekNextStartedService() != null);
        Intent print = shadowOf(list).getNextStartedService();
        assertEquals(PrintService.class.getName(), print.getComponent().getClassName());
        assertEquals("4", print.getStringExtra("type"));
        assertEquals(2, print.getParcelableArrayListExtra("paymentList").size());
        // A second tap clears the selection and restores the plain all_select label.
        tap(list.findViewById(R.id.btn_all_select));
        assertEquals(list.getString(R.string.all_select), ((TextView) list.findViewById(R.id.btn_all_select)).getText().toString());

        tap(list.findViewById(R.id.btn_received));
        assertEquals(1, shownList(list).getAdapter().getItemCount());

        // Removing the first delivery from the store and calling onRefresh makes the list reload.
        // The lists live on the companion object, not on the activity instance, so the test waits
        // on them directly.
        server.store().getAsJsonArray("deliveries").remove(0);
        list.onRefresh();
        await(() -> SignListKotActivity.Companion.getGiveMeList().size() == 2
                && SignListKotActivity.Companion.getReceivedList().size() == 1);
        tap(list.findViewById(R.id.btn_give_me));
        assertEquals(2, shownList(list).getAdapter().getItemCount());
    }

    /** Taps the sign button of a row of the shown tab and starts the screen it asks for. */
    private static SignDetailsKotActivity openRow(SignListKotActivity list, int position) {
        // Fails if the list did not start the details screen with request code 256.
        RecyclerView rv = shownList(list);
        tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_sign));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(256, started.requestCode);
        return Robolectric.buildActivity(SignDetailsKotActivity.class, started.intent).setup().get();
    }

    /** Picks the entry of a list dialog that reads {@code text}. */
    private static void pick(String text) {
        // Material dialogs show their items in their own RecyclerView, whose rows carry the text
        // in android.R.id.title; it is laid out so those rows exist before searching.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(android.R.id.title)).getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /**
     * Linear scan of one store array by waybillNo; an entry without that field would throw rather
     * than be skipped.
     */
    private static boolean inStore(StubServer server, String array, String waybillNo) {
        for (JsonElement e : server.store().getAsJsonArray(array)) {
            if (waybillNo.equals(e.getAsJsonObject().get("waybillNo").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signingAWaybillMovesItToTheReceivedTab() throws Exception {
        SignListKotActivity list = openSignList();
        SignDetailsKotActivity sign = openRow(list, 0);
        tap(sign.findViewById(R.id.tv_payment_sign_type));
        pick("本人签收");
        // After a sign type is picked, this button fills the signer with the consignee's name, 陈静
        // for this row.
        tap(sign.findViewById(R.id.btn_like_recieve));
        assertEquals("陈静", ((TextView) sign.findViewById(R.id.et_payment_signer)).getText().toString());
        tap(sign.findViewById(R.id.btn_payment_save));
        await(sign::isFinishing);
        assertEquals(512, shadowOf(sign).getResultCode());
        // A successful sign moves the waybill on the server from deliveries to signedDeliveries.
        assertTrue(inStore(server, "signedDeliveries", "300000000001"));
        assertFalse(inStore(server, "deliveries", "300000000001"));

        // Handing result 512 back to the list reloads it: received grows to two while give-me
        // keeps two.
        shadowOf(list).receiveResult(sign.getIntent(), 512, null);
        await(() -> SignListKotActivity.Companion.getReceivedList().size() == 2);
        assertEquals(2, SignListKotActivity.Companion.getGiveMeList().size());
        tap(list.findViewById(R.id.btn_received));
        assertEquals(2, shownList(list).getAdapter().getItemCount());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signIsRefusedWithoutTypeCountOrSignerAndForAReturn() throws Exception {
        SignListKotActivity list = openSignList();
        SignDetailsKotActivity sign = openRow(list, 0);
        // Saving with no sign type picked is refused first.
        tap(sign.findViewById(R.id.btn_payment_save));
        assertEquals("请选择签收类型", ShadowToast.getTextOfLatestToast());
        tap(sign.findViewById(R.id.tv_payment_sign_type));
        // An abnormal sign also requires the normal count. Entering 1 makes the screen show 2 as
        // the abnormal count, and the save then fails only on the missing signer.
        pick("异常签收");
        tap(sign.findViewById(R.id.btn_payment_save));
        assertEquals(sign.getString(R.string.quality_can_not_be_null), ShadowToast.getTextOfLatestToast());
        ((EditText) sign.findViewById(R.id.tv_nomal_sign_num)).setText("1");
        assertEquals("2", text(sign, R.id.tv_abnomal_sign_num));
        tap(sign.findViewById(R.id.btn_payment_save));
        assertEquals("请输入签收人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());

        // Row 2 of the give-me tab is refused with reject_can_not_sign even with a signer filled.
        // The store is left unchanged for both waybills.
        SignDetailsKotActivity returned = openRow(list, 2);
        tap(returned.findViewById(R.id.tv_payment_sign_type));
        pick("本人签收");
        tap(returned.findViewById(R.id.btn_like_recieve));
        tap(returned.findViewById(R.id.btn_payment_save));
        assertEquals(returned.getString(R.string.reject_can_not_sign), ShadowToast.getTextOfLatestToast());
        assertTrue(inStore(server, "deliveries", "300000000001"));
        assertTrue(inStore(server, "deliveries", "300000000003"));

        // Once the waybill is deleted on the server, the save reaches the server and is rejected
        // there. The toast arrives asynchronously, so the test waits for it, and the screen stays
        // open.
        server.store().getAsJsonArray("deliveries").remove(0);
        tap(sign.findViewById(R.id.btn_like_recieve));
        tap(sign.findViewById(R.id.btn_payment_save));
        await(() -> "该运单不在派送列表中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sign.isFinishing());
    }

    @Test
    public void receivedRowShowsTheSignedRecordReadOnly() throws Exception {
        SignListKotActivity list = openSignList();
        tap(list.findViewById(R.id.btn_received));
        // A row on the received tab opens the saved record: the fields are filled from the server,
        // the signer is disabled and the save button is hidden.
        SignDetailsKotActivity record = openRow(list, 0);
        assertEquals("冯丽", text(record, R.id.et_payment_signer));
        assertEquals("本人签收", text(record, R.id.tv_payment_sign_type));
        assertEquals(record.getResources().getStringArray(R.array.payType)[0], text(record, R.id.tv_payment_type));
        assertTrue(text(record, R.id.tv_sign_time).startsWith("签收时间："));
        assertFalse(record.findViewById(R.id.et_payment_signer).isEnabled());
        assertEquals(View.GONE, record.findViewById(R.id.btn_payment_save).getVisibility());
    }

    @Test
    public void signScreenReadsIdCardDialsConsigneeAndOpensDetails() throws Exception {
        SignListKotActivity list = openSignList();
        SignDetailsKotActivity sign = openRow(list, 0);
        // The sign-back section is filled asynchronously after the screen opens.
        await(() -> sign.findViewById(R.id.ll_signback).getVisibility() == View.VISIBLE);
        assertTrue(text(sign, R.id.tv_signback_num).startsWith("2份/3张/"));

        // put queues one ID-card reading: the first tap fills the ID number, and the second finds
        // nothing, shows a toast and leaves the button enabled.
        IID2Service.put(new IDInfor("陈静", "310101199001011234"));
        tap(sign.findViewById(R.id.btn_scan_id));
        assertEquals("310101199001011234", text(sign, R.id.et_payment_id_num));
        tap(sign.findViewById(R.id.btn_scan_id));
        assertEquals("未读到身份证", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.findViewById(R.id.btn_scan_id).isEnabled());

        // The phone icon asks for confirmation, then dials the consignee's number with
        // ACTION_CALL.
        tap(sign.findViewById(R.id.iv_phone));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = shadowOf(sign).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13811110001", call.getDataString());

        // The header's right text opens the waybill details screen for this row's number.
        tap(sign.findViewById(R.id.tv_right_text));
        Intent details = shadowOf(sign).getNextStartedActivity();
        assertEquals(SearchBillResultActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("300000000001", details.getStringExtra("way_bill_no"));
    }

    @Test
    public void quickPayStaysUnpaidAndSignsOnlyOncePaid() throws Exception {
        // These permissions are granted up front, so the screen's permission checks pass without a
        // runtime prompt in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before the list opens, so row 0 has an amount due of 205.1, while row 1 has none and
        // is refused QR payment.
        server.store().getAsJsonArray("deliveries").get(0).getAsJsonObject().addProperty("yingshouheji", 205.1);
        SignListKotActivity list = openSignList();
        SignDetailsKotActivity nothingDue = openRow(list, 1);
        tap(nothingDue.findViewById(R.id.tv_payment_type));
        pick("二维码支付");
        assertEquals("应收款为0，不能二维码支付", ShadowToast.getTextOfLatestToast());

        SignDetailsKotActivity sign = openRow(list, 0);
        tap(sign.findViewById(R.id.tv_payment_sign_type));
        pick("本人签收");
        tap(sign.findViewById(R.id.btn_like_recieve));
        tap(sign.findViewById(R.id.tv_payment_type));
        pick("二维码支付");
        // Picking QR payment creates a payment order on the server asynchronously, with amount
        // 205.1 and a service fee of 1.23 shown as the poundage.
        await(() -> server.store().getAsJsonArray("paymentOrders").size() == 1);
        assertEquals("手续费 ¥1.23", text(sign, R.id.tv_poundage));
        JsonObject order = server.store().getAsJsonArray("paymentOrders").get(0).getAsJsonObject();
        assertEquals("1.23", order.get("serviceFee").getAsString());
        assertEquals("205.1", order.get("amount").getAsString());
        // The save button becomes a go-sign action once a QR order exists.
        assertEquals(sign.getString(R.string.go_sign_click), text(sign, R.id.btn_payment_save));

        // Paying before the order number has arrived is refused; the user pays again.
        await(() -> {
            tap(sign.findViewById(R.id.btn_payment_save));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            return "支付失败：未支付".equals(ShadowToast.getTextOfLatestToast());
        });
        // The terminal is asked for the amount plus the fee: 205.1 + 1.23 = 206.33.
        assertEquals("206.33", DHJTManager.getInstance().getLastAmount());
        assertFalse(sign.isFinishing());
        assertTrue(inStore(server, "deliveries", "300000000001"));

        // DHJTManager is a shared singleton, so the paid flag is reset in finally to keep later
        // tests unpaid even if this wait fails.
        DHJTManager.getInstance().setPaid(true);
        try {
            tap(sign.findViewById(R.id.btn_payment_save));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            await(sign::isFinishing);
        } finally {
            DHJTManager.getInstance().setPaid(false);
        }
        assertTrue(inStore(server, "signedDeliveries", "300000000001"));
    }

    @Test
    public void signSearchFiltersScansPrintsAndOpensARow() throws Exception {
        SignListKotActivity list = openSignList();
        tap(list.findViewById(R.id.iv_search));
        // The search screen is built from the intent the list started when its search icon was
        // tapped.
        SignSearchActivity search = Robolectric.buildActivity(SignSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = search.findViewById(R.id.lv_search);
        ((EditText) search.findViewById(R.id.et_waybill_num)).setText("00000000");
        assertEquals(6, rows.getAdapter().getItemCount());

        // The scan is started with activity_type payment_list.
        tap(search.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("payment_list", scan.intent.getStringExtra("activity_type"));
        shadowOf(search).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("way_bill_no", "30000000000"));
        // An 11-digit number is rejected as malformed. The 15-digit scan is cut to its first 12
        // digits, 300000000004, which filters to one row.
        assertEquals("运单号不规范", ShadowToast.getTextOfLatestToast());
        shadowOf(search).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("way_bill_no", "300000000004001"));
        assertEquals("300000000004", text(search, R.id.et_waybill_num));
        assertEquals(1, rows.getAdapter().getItemCount());

        tap(search.findViewById(R.id.btn_all_select));
        tap(search.findViewById(R.id.btn_print));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> shadowOf(search).peekNextStartedService() != null);
        Intent print = shadowOf(search).getNextStartedService();
        assertEquals("4", print.getStringExtra("type"));
        assertEquals(1, print.getParcelableArrayListExtra("paymentList").size());

        // The list is laid out by hand here because this screen is not passed through shownList.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sign));
        Intent open = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(SignDetailsKotActivity.class.getName(), open.getComponent().getClassName());
        // Rows opened from search pass paymentState 2 to the details screen, which still signs
        // normally.
        assertEquals(2, open.getIntExtra("paymentState", 0));
        SignDetailsKotActivity sign = Robolectric.buildActivity(SignDetailsKotActivity.class, open).setup().get();
        tap(sign.findViewById(R.id.tv_payment_sign_type));
        pick("本人签收");
        tap(sign.findViewById(R.id.btn_like_recieve));
        tap(sign.findViewById(R.id.btn_payment_save));
        await(sign::isFinishing);
        assertTrue(inStore(server, "signedDeliveries", "300000000004"));
    }
}
