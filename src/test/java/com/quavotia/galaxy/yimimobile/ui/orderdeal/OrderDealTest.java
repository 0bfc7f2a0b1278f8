/*
 * Tests the awaiting-orders list and the order details screen against a stub server seeded with
 * orders. The tests cover paging and refreshing the list, accepting by adding or choosing a pickup
 * driver, validation of the driver and refuse forms, and billing, calling and map navigation from
 * a picked-up order. Each started activity is built from the intent its starter recorded, because
 * Robolectric does not run it. Results are checked on the screens and in the server's JSON store,
 * which tests also edit directly to stand for changes made elsewhere. Drivers saved on accepting
 * persist in EmployeeStore, which the accept test counts.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivity;
import com.quavotia.galaxy.yimimobile.ui.order.activity.SearchOrderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.AddSenderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.ChooseSenderActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderDetailsActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderListActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderRefusedActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.store.EmployeeStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Orders awaiting acceptance (home grid entry 3) and an order's details: accepting with a pickup driver,
 * refusing, billing a picked-up order, calling and navigating to the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDealTest {

    /**
     * New per test; order() hands out objects of its live store, so edits change what the server
     * serves next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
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
        // measure(0, 0) is an UNSPECIFIED spec, and the 6000-pixel height binds every row; an
        // unbound row would make findViewHolderForAdapterPosition return null and this throw.
        list.measure(0, 0);
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The list loads after setup, so this waits for at least one row; callers then assert the
     * exact count.
     */
    private static OrderListActivity openList(Intent intent) throws Exception {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_order);
        await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static OrderListActivity openList() throws Exception {
        return openList(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
    }

    /** Taps the row of the order and returns the intent it starts. */
    private static Intent tapOrder(Activity host, RecyclerView list, String orderNo) {
        // Lays the list out again on each iteration through rowText, then clicks the first match.
        // The returned intent is taken off the host's queue of started activities, and the loop
        // throws when no row matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (orderNo.equals(rowText(list, i, R.id.order_num_text))) {
                row(list, i).performClick();
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + orderNo);
    }

    /**
     * Checks that the intent targets the expected screen before building it, so a wrong branch
     * fails here and not on a later cast.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Gson returns the stored object itself, not a copy, so addProperty on the result changes the
     * server's data.
     */
    private JsonObject order(String orderNo) {
        for (com.google.gson.JsonElement order : server.store().getAsJsonArray("orders")) {
            if (orderNo.equals(order.getAsJsonObject().get("orderNo").getAsString())) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the pickup time as the user does: the picker opens on now, "sure" takes it. */
    private static void pickTime(AddSenderActivity activity) {
        // The picker is a DialogFragment found under tag "all". The third child of its first view
        // group is tapped as the confirm button, taking the time the picker opened on, so the test
        // depends on that layout.
        tap(activity.findViewById(R.id.time_edit));
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all");
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0);
        tap(bar.getChildAt(2));
    }

    @Test
    public void awaitingListShowsTheLastDaysOrdersPagedAndOpensByChannel() throws Exception {
        // Eleven orders await acceptance: the six of the seed dispatched in the last day, five more.
        for (int i = 1; i <= 5; i++) {
            // deepCopy leaves the seeded order untouched; only the number changes, so i = 1 gives
            // 201906010101, up to 201906010105.
            JsonObject more = order("201906010005").deepCopy();
            more.addProperty("orderNo", "20190601010" + i);
            server.store().getAsJsonArray("orders").add(more);
        }
        Bundle message = new Bundle();
        // Opening with this notification id makes the screen mark that message read.
        message.putString("message_notification_id", "N-order-1");
        OrderListActivity activity = openList(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtras(message));
        RecyclerView list = activity.findViewById(R.id.rv_order);
        // The first page shows ten of the eleven awaiting orders, lowest number first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("201906010001", rowText(list, 0, R.id.order_num_text));
        assertEquals("待受理", rowText(list, 0, R.id.order_status));
        // The read mark is kept under the logged-in pair 1001 and YM001 joined by @.
        assertTrue(new BasicDataLoader().isRead("1001@YM001", "N-order-1"));
        list.scrollToPosition(9);
        // Scrolling to row 9 loads the second page with the eleventh order.
        await(() -> list.getAdapter().getItemCount() == 11);

        // The two seeded orders take different paths: 201906010006 goes straight to billing with
        // its number in the NewBillActivity bundle, while 201906010002 opens details with
        // OrderType 0.
        Intent bill = tapOrder(activity, list, "201906010006");
        assertEquals(NewBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("201906010006", bill.getBundleExtra("NewBillActivity").getString("orderNo"));
        Intent details = tapOrder(activity, list, "201906010002");
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(0, details.getIntExtra("OrderType", -1));

        // A refresh asks again: orders accepted meanwhile have left the list.
        order("201906010002").addProperty("orderStatus", 5);
        // With two stored orders set to 5, the refresh re-queries the server and 11 minus 2 leaves
        // 9 rows.
        order("201906010003").addProperty("orderStatus", 5);
        activity.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void acceptingWithANewDriverSavesTheDriverForTheNextOrder() throws Exception {
        OrderListActivity list = openList();
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                tapOrder(list, (RecyclerView) list.findViewById(R.id.rv_order), "201906010001"));
        assertEquals("待受理", text(details, R.id.orderNo_status));
        assertEquals("送货上门", text(details, R.id.service_text));
        // Accept starts the driver chooser, whose add button opens the new-driver form.
        tap(details.findViewById(R.id.accept));
        ChooseSenderActivity choose = start(ChooseSenderActivity.class, shadowOf(details).getNextStartedActivity());
        tap(choose.findViewById(R.id.add_sender));
        AddSenderActivity add = start(AddSenderActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("新增揽货员", text(add, R.id.base_title));
        ((EditText) add.findViewById(R.id.name_edit)).setText("周师傅");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13700137001");
        ((EditText) add.findViewById(R.id.car_edit)).setText("沪B54321");
        // Without a time the form would refuse, as the validation test shows.
        pickTime(add);
        tap(add.findViewById(R.id.accept));
        await(add::isFinishing);
        JsonObject accepted = order("201906010001");
        assertEquals(5, accepted.get("orderStatus").getAsInt());
        assertEquals("周师傅", accepted.get("driverName").getAsString());
        assertEquals("沪B54321", accepted.get("carNumber").getAsString());
        // A successful accept stores status 5 with the driver's name and plate, and starts the
        // order list.
        assertEquals(OrderListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // The next order: the saved driver is offered, and choosing him fills and locks the form.
        ChooseSenderActivity chooseAgain = start(ChooseSenderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseSenderActivity.class).putExtra("orderNo", "201906010002"));
        // The chooser is opened directly for a second order, as accepting that order would open
        // it.
        RecyclerView drivers = chooseAgain.findViewById(R.id.list_view);
        // The newly saved driver is the last row.
        int last = drivers.getAdapter().getItemCount() - 1;
        assertEquals("周师傅", rowText(drivers, last, R.id.name_text));
        row(drivers, last).performClick();
        AddSenderActivity chosen = start(AddSenderActivity.class, shadowOf(chooseAgain).getNextStartedActivity());
        assertEquals("13700137001", text(chosen, R.id.phone_edit));
        // Choosing a saved driver fills the form and disables the name field.
        assertFalse(chosen.findViewById(R.id.name_edit).isEnabled());
        // Counted before this accept, so the equality below shows that reusing a saved driver adds
        // no new entry.
        int saved = new EmployeeStore().findAll().size();
        pickTime(chosen);
        tap(chosen.findViewById(R.id.accept));
        await(chosen::isFinishing);
        assertEquals(5, order("201906010002").get("orderStatus").getAsInt());
        assertEquals(saved, new EmployeeStore().findAll().size());
    }

    @Test
    public void driverFormNeedsNamePhonePlateAndTime() throws Exception {
        AddSenderActivity add = start(AddSenderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddSenderActivity.class).putExtra("orderNo", "201906010003"));
        // Each tap hits the next missing field in turn: name, phone, phone format, plate, then
        // time.
        tap(add.findViewById(R.id.accept));
        assertEquals("请填写揽货员姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edit)).setText("周师傅");
        tap(add.findViewById(R.id.accept));
        assertEquals("请填写揽货员手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("1370013");
        // A seven-digit number passes the empty check but fails the format check.
        tap(add.findViewById(R.id.accept));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13700137001");
        tap(add.findViewById(R.id.accept));
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.car_edit)).setText("沪B54321");
        tap(add.findViewById(R.id.accept));
        assertEquals("请选择接货时间", ShadowToast.getTextOfLatestToast());
        // None of the refused submits changed the stored order, which is still at 4.
        assertEquals(4, order("201906010003").get("orderStatus").getAsInt());
        // An order already accepted elsewhere is refused by the server; the button can be used again.
        order("201906010003").addProperty("orderStatus", 5);
        // The stored status is now 5, so the server rejects an otherwise valid accept, and the
        // toast names the order number.
        pickTime(add);
        tap(add.findViewById(R.id.accept));
        await(() -> "订单状态已变更：201906010003".equals(ShadowToast.getTextOfLatestToast()));
        // The accept button is enabled again after the rejection, so the user can retry.
        assertTrue(add.findViewById(R.id.accept).isEnabled());
    }

    @Test
    public void refusingNeedsAReasonAndOtherNeedsText() throws Exception {
        OrderListActivity list = openList();
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                tapOrder(list, (RecyclerView) list.findViewById(R.id.rv_order), "201906010003"));
        tap(details.findViewById(R.id.no_accept));
        OrderRefusedActivity refused = start(OrderRefusedActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("拒绝原因", text(refused, R.id.base_title));
        // Committing with no reason chosen is refused first.
        tap(refused.findViewById(R.id.commit_button));
        assertEquals("请选择拒绝类型", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = refused.findViewById(R.id.refused_list);
        // The last reason is the free-text option, which also needs typed text.
        int other = reasons.getAdapter().getItemCount() - 1;
        assertEquals("其他", rowText(reasons, other, R.id.refused_text));
        tap(row(reasons, other));
        tap(refused.findViewById(R.id.commit_button));
        assertEquals("请描述原因", ShadowToast.getTextOfLatestToast());
        // Both refusals left the stored order unchanged.
        assertEquals(4, order("201906010003").get("orderStatus").getAsInt());

        ((EditText) refused.findViewById(R.id.other_text)).setText("寄件人要求改天");
        tap(refused.findViewById(R.id.commit_button));
        await(refused::isFinishing);
        assertEquals(11, order("201906010003").get("orderStatus").getAsInt());
        // With only the free-text option chosen, the stored reason is the typed text alone, with
        // no semicolon; a listed reason stores the reason followed by a semicolon.
        assertEquals("寄件人要求改天", order("201906010003").get("acceptFailureReason").getAsString());
        // After refusing, the screen starts the order list.
        assertEquals(OrderListActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedUpOrderGoesToBillingAndTheSenderIsCalledOrNavigatedTo() throws Exception {
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class)).setup().get();
        RecyclerView orders = search.findViewById(R.id.rv_search_order);
        // Order 201906010008 is reached through search, whose first page holds it.
        await(() -> orders.getAdapter().getItemCount() == 10);
        Intent open = tapOrder(search, orders, "201906010008");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, open);
        // Picked up (2): billing is next, refusing is gone.
        assertEquals("揽收成功", text(details, R.id.orderNo_status));
        assertEquals("去开单", text(details, R.id.accept));
        // Picked-up status 2 shows billing on the accept button and hides the refuse button.
        assertEquals(View.GONE, details.findViewById(R.id.no_accept).getVisibility());
        tap(details.findViewById(R.id.accept));
        Intent bill = shadowOf(details).getNextStartedActivity();
        assertEquals(NewBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("201906010008", bill.getBundleExtra("NewBillActivity").getString("orderNo"));

        // The phone permission asked for on opening is refused: no call.
        Intent ask = shadowOf(details).getNextStartedActivity();
        // Details asked for phone permissions when it opened; the request was queued after the
        // billing intent, and its extra lists the permission names.
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Both names are passed back as denied under request code 100, after which tapping the
        // phone icon only shows a toast.
        details.onRequestPermissionsResult(100, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        tap(details.findViewById(R.id.phone_image));
        assertEquals("无拨打电话权限！", ShadowToast.getTextOfLatestToast());

        // Granted: the sender is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        // A fresh details screen built from the same intent after the grant can place the call.
        OrderDetailsActivity granted = start(OrderDetailsActivity.class, open);
        tap(granted.findViewById(R.id.phone_image));
        MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog shows the sender's number, and confirming starts ACTION_CALL with a
        // tel: URI for it.
        assertEquals("13911110003", call.getContentView().getText().toString());
        tap(call.getActionButton(DialogAction.POSITIVE));
        Intent dial = shadowOf(granted).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());

        // Navigation needs a map app.
        tap(granted.findViewById(R.id.address_image));
        // With no map package installed, tapping the address only shows a toast.
        assertEquals("请安装高德或百度地图！", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing one map package makes the chooser list exactly that one entry.
        shadowOf(granted.getPackageManager()).installPackage(baidu);
        tap(granted.findViewById(R.id.address_image));
        MaterialDialog maps = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = maps.getRecyclerView();
        assertEquals(1, choices.getAdapter().getItemCount());
        tap(row(choices, 0));
        Intent map = shadowOf(granted).getNextStartedActivity();
        // The started intent is a geocoder URI whose address query parameter holds the sender's
        // address.
        assertTrue(map.getDataString().startsWith("baidumap://map/geocoder?"));
        assertTrue(map.getData().getQueryParameter("address").startsWith("上海市松江区九亭镇"));
    }
}
