/*
 * Tests the order search screen against a stub server seeded with orders, along with the round
 * trips from it to the details, refuse and billing screens. Robolectric does not run started
 * activities, so each test builds the started screen from the recorded intent. It then passes that
 * screen's result code and intent back to its starter with receiveResult, one hop at a time.
 * Assertions check both the list rows and the order JSON stored on the server. Rows are read only
 * after the list is laid out, and order numbers are matched against row text to find positions.
 */
package com.quavotia.galaxy.yimimobile.ui.order;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.activity.SearchOrderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderDetailsActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderRefusedActivity;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Order search (home grid entry 4) and what the order screens opened from it send back to it. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {

    /**
     * Created per test in setUp; order() reads the orders array in its store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server, logs in as the same user and downloads basic data
        // before any screen is built.
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row at this position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes an UNSPECIFIED spec, and the 6000-pixel-tall layout then binds
        // every row. findViewHolderForAdapterPosition returns null for an unbound row, which would
        // throw here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Scans every row by its order-number text and returns -1 when none matches; the back-press
     * test relies on -1 to show that a row was removed.
     */
    private static int position(RecyclerView list, String orderNo) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (orderNo.equals(rowText(list, i, R.id.order_num_text))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The screen loads its first page asynchronously; waiting for exactly ten rows means tests
     * start with the first page in place.
     */
    private static SearchOrderActivity openSearch() throws Exception {
        SearchOrderActivity activity = Robolectric.buildActivity(SearchOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_search_order);
        await(() -> list.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** Taps the order's row and starts the details screen it asks for. */
    private static OrderDetailsActivity openDetails(Activity host, RecyclerView list, String orderNo) {
        // Clicks the row of the first match; an absent order gives position -1, and the row lookup
        // then throws.
        row(list, position(list, orderNo)).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails at once if the tap started some screen other than details.
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    /**
     * Returns the live stored object, or null when no order has that number, so callers that chain
     * get() would throw.
     */
    private static JsonObject order(StubServer server, String orderNo) {
        for (com.google.gson.JsonElement order : server.store().getAsJsonArray("orders")) {
            if (orderNo.equals(order.getAsJsonObject().get("orderNo").getAsString())) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void searchPagesTheDepartmentsOrdersByKeywordAndScan() throws Exception {
        SearchOrderActivity activity = openSearch();
        RecyclerView list = activity.findViewById(R.id.rv_search_order);
        // The first row is the lowest seeded order number, and its status label is shown from the
        // stored status.
        assertEquals("201906010001", rowText(list, 0, R.id.order_num_text));
        assertEquals("待受理", rowText(list, 0, R.id.order_status));
        // Scrolling to row 9, the last of the first page, loads the next page; the two further
        // orders bring the count to twelve.
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);

        ((EditText) activity.findViewById(R.id.et_search)).setText("钱芳");
        tap(activity.findViewById(R.id.btn_query));
        // The keyword search replaces the list and matches four orders.
        await(() -> list.getAdapter().getItemCount() == 4);
        ((EditText) activity.findViewById(R.id.et_search)).setText("无此人");
        tap(activity.findViewById(R.id.btn_query));
        await(() -> list.getAdapter().getItemCount() == 0);
        // With zero rows, the empty view is the second child of the list's parent, so this depends
        // on that layout.
        TextView empty = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());

        tap(activity.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("order_page", scan.getStringExtra("activity_type"));
        // The scanner's result comes back under code 513 with way_bill_no; the screen puts the
        // number in the search box and searches by it, which narrows the list to the one order
        // carrying that waybill.
        shadowOf(activity).receiveResult(scan, 513, new Intent().putExtra("way_bill_no", "100000000010"));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("100000000010", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertEquals("201906010010", rowText(list, 0, R.id.order_num_text));
        assertEquals("已开单", rowText(list, 0, R.id.order_status));
    }

    @Test
    public void pickupSuccessIsConfirmedAndBackRemovesTheRow() throws Exception {
        SearchOrderActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rv_search_order);
        // Order 201906010007 is the one the seed has awaiting pickup.
        OrderDetailsActivity details = openDetails(search, list, "201906010007");
        assertEquals("待揽收", ((TextView) details.findViewById(R.id.orderNo_status)).getText().toString());
        assertEquals("揽收成功", ((TextView) details.findViewById(R.id.accept)).getText().toString());
        tap(details.findViewById(R.id.accept));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Accepting needs confirmation; the positive button sends the change to the server.
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        // The label changes only after the server replies, so the test polls for it.
        await(() -> "揽收成功".equals(((TextView) details.findViewById(R.id.orderNo_status)).getText().toString()));
        // The stored orderStatus is now 2, and the same button now leads to billing.
        assertEquals(2, order(server, "201906010007").get("orderStatus").getAsInt());
        assertEquals("去开单", ((TextView) details.findViewById(R.id.accept)).getText().toString());

        // Back after the change finishes details with code 514, and passing that code to the
        // search screen makes it drop the order's row.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertEquals(514, shadowOf(details).getResultCode());
        shadowOf(search).receiveResult(details.getIntent(),
                514, shadowOf(details).getResultIntent());
        assertEquals(-1, position(list, "201906010007"));
    }

    @Test
    public void billingAPickedUpOrderShowsItBilledWhenTheListReloads() throws Exception {
        SearchOrderActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rv_search_order);
        OrderDetailsActivity details = openDetails(search, list, "201906010008");
        // For a picked-up order the accept button starts NewBillActivity instead of opening a
        // dialog.
        tap(details.findViewById(R.id.accept));
        Intent open = shadowOf(details).getNextStartedActivity();
        NewBillActivity bill = Robolectric.buildActivity(NewBillActivity.class, open).setup().get();
        // The route's minimum fee shows first; saving waits for the freight of the weight, not below its cost.
        await(() -> "36.00元".equals(((TextView) bill.findViewById(R.id.et_freight)).getText().toString())
                && "21.60元".equals(((TextView) bill.findViewById(R.id.et_cost_price)).getText().toString()));
        // The save waits for the freight and cost fields above to show their values.
        tap(bill.findViewById(R.id.btn_save_print));
        await(bill::isFinishing);
        // The result goes from billing to details, then from details to search, as it would on a
        // device; the search list then reloads and shows the order as billed.
        shadowOf(details).receiveResult(open, shadowOf(bill).getResultCode(), shadowOf(bill).getResultIntent());
        shadowOf(search).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        await(() -> "已开单".equals(rowText(list, position(list, "201906010008"), R.id.order_status)));
    }

    @Test
    public void pickupFailureRecordsTheReasonAndTheRowShowsIt() throws Exception {
        SearchOrderActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rv_search_order);
        OrderDetailsActivity details = openDetails(search, list, "201906010007");
        // For an order awaiting pickup, the refuse button reads as pickup failure, and the refused
        // screen opens with the failure title rather than the refusal title of the last test.
        assertEquals("揽收失败", ((TextView) details.findViewById(R.id.no_accept)).getText().toString());
        tap(details.findViewById(R.id.no_accept));
        Intent refuse = shadowOf(details).getNextStartedActivity();
        OrderRefusedActivity refused = Robolectric.buildActivity(OrderRefusedActivity.class, refuse).setup().get();
        assertEquals("揽货失败", ((TextView) refused.findViewById(R.id.base_title)).getText().toString());
        RecyclerView reasons = refused.findViewById(R.id.refused_list);
        assertEquals("寄件人不在", rowText(reasons, 0, R.id.refused_text));
        // Reason row 0 is chosen, and the extra text is typed before committing.
        tap(row(reasons, 0));
        ((EditText) refused.findViewById(R.id.other_text)).setText("下午再来");
        tap(refused.findViewById(R.id.commit_button));
        await(refused::isFinishing);
        JsonObject failed = order(server, "201906010007");
        assertEquals(6, failed.get("orderStatus").getAsInt());
        // The stored reason joins the chosen reason and the typed text with a semicolon.
        assertEquals("寄件人不在;下午再来", failed.get("lanshouFailureReason").getAsString());

        // The result goes back through the details screen to the list.
        shadowOf(details).receiveResult(refuse, shadowOf(refused).getResultCode(), shadowOf(refused).getResultIntent());
        // Receiving the refused screen's result makes details finish too, so its own result can be
        // passed on to the search screen.
        assertTrue(details.isFinishing());
        shadowOf(search).receiveResult(details.getIntent(),
                shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        await(() -> "揽收失败".equals(rowText(list, position(list, "201906010007"), R.id.order_status)));
    }

    @Test
    public void anAwaitingOrderFoundBySearchIsRefusedNotFailed() throws Exception {
        SearchOrderActivity search = openSearch();
        // Order 201906010002 is still awaiting acceptance, so the same button is labelled as a
        // refusal.
        OrderDetailsActivity details = openDetails(search, (RecyclerView) search.findViewById(R.id.rv_search_order), "201906010002");
        assertEquals("拒绝", ((TextView) details.findViewById(R.id.no_accept)).getText().toString());
        tap(details.findViewById(R.id.no_accept));
        OrderRefusedActivity refused = Robolectric.buildActivity(OrderRefusedActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("拒绝原因", ((TextView) refused.findViewById(R.id.base_title)).getText().toString());
        RecyclerView reasons = refused.findViewById(R.id.refused_list);
        tap(row(reasons, 0));
        tap(refused.findViewById(R.id.commit_button));
        await(refused::isFinishing);
        // Status 11, not the 6 of a failed pickup; with no typed text, the stored reason is the
        // chosen reason followed by a bare semicolon.
        assertEquals(11, order(server, "201906010002").get("orderStatus").getAsInt());
        assertEquals("超出服务范围;", order(server, "201906010002").get("acceptFailureReason").getAsString());
    }
}
