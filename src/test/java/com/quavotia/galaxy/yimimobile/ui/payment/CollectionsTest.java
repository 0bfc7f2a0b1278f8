/*
 * Robolectric tests drive the collections list and its details screen against a stub server.
 * Before each test the server is started, a courier is logged in, and basic data is downloaded.
 * The first test covers the list contents, filtering by a scanned waybill, printing through a
 * started service, a scan broadcast filling the search box, and the received tab. The second test
 * signs a row. It picks payment types with and without a resolvable WeChat launcher, checks the
 * signer rule, saves, checks the stub server's stored record, and hands the result back to the
 * list.
 */
package com.quavotia.galaxy.yimimobile.ui.payment;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentDetailsActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.PaymentListActivity;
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

/** The collections list (started by its intent, as nothing in the app opens it) and its details screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Created fresh in setUp and stopped in tearDown, so each test gets its own stub server;
     * assertions read its store() to see what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // Reuses the SignOffTest helper, so these screens start from the same basic data
        // MainActivity has after login.
        SignOffTest.downloadBasicData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, and
     * findViewHolderForAdapterPosition then returns null; the 480 by 4000 box is tall enough for
     * every row these lists hold here.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        // Throws NullPointerException when the position has no bound view holder, for example when
        // the list was not laid out first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Picks the row of the shown PaymentDialog that reads {@code text}. */
    private static void pick(String text) {
        // Only the latest dialog is searched, so this must run right after the tap that opened the
        // PaymentDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = laidOut(dialog.findViewById(android.R.id.content), R.id.rcv_dialog);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_option)).getText().toString())) {
                tap(rv.getChildAt(i));
                return;
            }
        }
        // Fails the test rather than silently tapping nothing when no laid-out row matches.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void collectionsListFiltersPrintsAndShowsReceived() throws Exception {
        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        // The list loads from the server asynchronously after setup(), so the test waits until
        // paymentList holds its one entry.
        await(() -> list.paymentList.size() == 1);
        RecyclerView rows = laidOut(list.findViewById(android.R.id.content), R.id.lv_uncollected);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(rowText(rows, 0, R.id.tv_payment_dept_code).contains("杭州萧山网点"));

        tap(list.findViewById(R.id.iv_scan));
        // getNext removes the recorded start, so this start cannot be read again; its request code
        // 256 is what the scan result is delivered against.
        ShadowActivity.IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(256, scan.requestCode);
        // Returning waybill 300000000005 filters the list down to the single matching row.
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("way_bill_no", "300000000005"));
        rows = laidOut(list.findViewById(android.R.id.content), R.id.lv_uncollected);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(rowText(rows, 0, R.id.tv_payment_waybill).contains("300000000005"));
        tap(list.findViewById(R.id.btn_all_select));
        tap(list.findViewById(R.id.btn_print));
        // Printing starts the service asynchronously; peek waits without consuming, and getNext
        // then takes it off the queue.
        await(() -> shadowOf(list).peekNextStartedService() != null);
        Intent print = shadowOf(list).getNextStartedService();
        assertEquals("4", print.getStringExtra("type"));
        assertEquals(1, print.getParcelableArrayListExtra("paymentList").size());

        // The device's scan head puts its number in the search box too.
        list.sendBroadcast(new Intent(BaseActivity.ACTION_SCAN).putExtra(BaseActivity.EXTRA_SCAN_DATA, "300000000006"));
        // The broadcast is only delivered when the main looper runs, so it is idled before reading
        // the search box.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300000000006", ((EditText) list.findViewById(R.id.et_search)).getText().toString());
        ((EditText) list.findViewById(R.id.et_search)).setText("");
        // The search box is emptied first, so the received tab is checked without the scanned
        // filter.
        tap(list.findViewById(R.id.btn_received));
        RecyclerView received = laidOut(list.findViewById(android.R.id.content), R.id.lv_received);
        assertEquals(1, received.getAdapter().getItemCount());
        assertTrue(rowText(received, 0, R.id.tv_payment_waybill).contains("300000000006"));
    }

    @Test
    public void detailsPickTypesLaunchWeChatAndSign() throws Exception {
        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        await(() -> list.paymentList.size() == 1);
        RecyclerView rows = laidOut(list.findViewById(android.R.id.content), R.id.lv_uncollected);
        // The row's sign button starts the details screen for a result; building the activity from
        // that same intent reproduces what the list asked for.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sign));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(256, started.requestCode);
        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class, started.intent).setup().get();
        assertEquals("吴倩", ((TextView) details.findViewById(R.id.et_payment_signer)).getText().toString());

        String[] payTypes = details.getResources().getStringArray(R.array.payType);
        tap(details.findViewById(R.id.tv_payment_type));
        // With no WeChat app installed, picking the second pay type shows app_no_found and the
        // field falls back to the first type.
        pick(payTypes[1]);
        assertEquals(details.getString(R.string.app_no_found), ShadowToast.getTextOfLatestToast());
        assertEquals(payTypes[0], ((TextView) details.findViewById(R.id.tv_payment_type)).getText().toString());

        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Registering a launcher activity for com.tencent.mm lets the package manager resolve it,
        // so the same pick now starts that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), weChat);
        tap(details.findViewById(R.id.tv_payment_type));
        pick(payTypes[1]);
        assertEquals("com.tencent.mm", shadowOf(details).getNextStartedActivity().getComponent().getPackageName());

        String[] signTypes = details.getResources().getStringArray(R.array.signType);
        tap(details.findViewById(R.id.tv_payment_sign_type));
        pick(signTypes[0]);
        ((EditText) details.findViewById(R.id.et_payment_signer)).setText("");
        tap(details.findViewById(R.id.btn_payment_save));
        assertEquals(details.getString(R.string.signer_can_not_be_null), ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.et_payment_signer)).setText("吴倩");
        tap(details.findViewById(R.id.btn_payment_save));
        // Saving finishes asynchronously after the server replies, so the test waits for finishing
        // before reading the 512 result code.
        await(details::isFinishing);
        assertEquals(512, shadowOf(details).getResultCode());
        JsonElement signed = server.store().getAsJsonArray("signedDeliveries").get(1);
        assertEquals("300000000004", signed.getAsJsonObject().get("waybillNo").getAsString());
        assertEquals(2, signed.getAsJsonObject().get("paymentTypeCode").getAsInt());

        // Delivering result 512 to the list makes it reload, and the signed row then appears in
        // dispatchList.
        shadowOf(list).receiveResult(started.intent, 512, null);
        await(() -> list.dispatchList.size() == 1);
    }
}
