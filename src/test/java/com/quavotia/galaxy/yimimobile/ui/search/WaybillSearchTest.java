/*
 * Exercises waybill search under Robolectric, along with the screens it leads to: the paged search
 * list, the result screen's details and tracking tabs, cancel requests, label reprint, the local
 * bill history and its re-upload, number checks, scans and the phone permission. Each test gets
 * its own stub server, logs in and downloads basic data, and the server is stopped afterwards. The
 * server's JSON store holds the waybills and routes the screens show; the tests read it to see
 * what the app sent, and one test adds a route event to it. Rows are read through rowView, and
 * intents go through parcelled when the receiving screen reads parcelable extras.
 */
package com.quavotia.galaxy.yimimobile.ui.search;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static com.quavotia.galaxy.yimimobile.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.RePrintActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchListActivity;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillHistoryDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import server.StubServer;

/** Waybill search, the waybill's details and route, cancel request, reprint and local bill history. */
@RunWith(RobolectricTestRunner.class)
public class WaybillSearchTest {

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

    /**
     * Both the search page and the history page show their rows in this list.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.way_bill_list_frag);
    }

    /** The row at this position, after laying the list out tall enough to hold every row. */
    private static View rowView(RecyclerView list, int position) {
        // The list is measured with unspecified sizes and laid out 4000 pixels tall so every row
        // gets a view holder; findViewHolderForAdapterPosition would return null for a row outside
        // the laid-out area.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void searchPagesTheUsersWaybillsFiltersAndFindsANumber() throws Exception {
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)).setup().get();
        RecyclerView list = list(activity);
        // The first page holds 10 waybills.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("100000000010", rowText(list, 0, R.id.tv_way_bill_num));
        // The last row shown asks for the next page.
        list.scrollToPosition(9);
        // The second page adds 2 more, for 12 in all.
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Showing the last row again asks for a third page; the server has none, and the screen
        // says so in a toast.
        await(() -> "没有更多运单了".equals(ShadowToast.getTextOfLatestToast()));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("钱芳");
        // Read without waiting, because typing in the box filters the rows already loaded, here
        // down to 4.
        assertEquals(4, list.getAdapter().getItemCount());

        // The number's own answer is awaited (the box's filter shows the one row before it): a refresh
        // sent while it is out would leave the refresh flag to whichever answer comes first.
        search.setText("100000000003");
        tap(activity.findViewById(R.id.btn_query));
        AppTestSupport.awaitAnswers();
        // The server's answer narrows the list to the one waybill found.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("100000000003", rowText(list, 0, R.id.tv_way_bill_num));
        // A tap on a row opens the result screen for that row's number.
        rowView(list, 0).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBillResultActivity.class.getName(), result.getComponent().getClassName());
        // The number travels in the way_bill_no extra, the same extra that result() sets.
        assertEquals("100000000003", result.getStringExtra("way_bill_no"));

        // Pull to refresh: the box is cleared and only the first page is shown again.
        // The refreshed page is caught as it is shown: the last row it binds may ask for the next page at once.
        final boolean[] firstPage = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                firstPage[0] |= list.getAdapter().getItemCount() == 10;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }
        });
        list.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)).onRefresh();
        await(() -> firstPage[0]);
        assertEquals("", search.getText().toString());
    }

    /**
     * Runs the result screen through create, start and resume, with the number in way_bill_no as
     * the search list sends it.
     */
    private static SearchBillResultActivity result(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchBillResultActivity.class)
                .putExtra("way_bill_no", number);
        return Robolectric.buildActivity(SearchBillResultActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsTabShowsPartiesGoodsFeesAndCoupon() throws Exception {
        // A scanned child label: its first 12 digits are the waybill.
        SearchBillResultActivity activity = result("100000000003002");
        // The coupon fee is awaited, and the other fields are read once it shows 10.
        await(() -> text(activity, R.id.couponFee).equals("10"));
        // The 15-digit child number has been cut to its first 12 digits.
        assertEquals("100000000003", text(activity, R.id.way_bill_num));
        assertEquals("赵强", text(activity, R.id.consignor_name));
        assertEquals("周敏", text(activity, R.id.consignee_name));
        assertEquals("青浦网点", text(activity, R.id.arriveSite));
        assertEquals("普通快运", text(activity, R.id.productTypeCode));
        assertEquals("送货上门", text(activity, R.id.taskServiceMode));
        assertEquals("五金工具", text(activity, R.id.taskGoodsName));
        assertEquals("2", text(activity, R.id.count_unit));
        assertEquals("30", text(activity, R.id.taskFreight));
        assertEquals("5", text(activity, R.id.signBackFee));
        assertEquals("YHQ201906010001", text(activity, R.id.coupon));
    }

    @Test
    public void trackingTabShowsProgressRouteAndEventsRefreshesAndCalls() throws Exception {
        SearchBillResultActivity activity = result("100000000002");
        // The tracking tab is opened only after the details show the number.
        await(() -> text(activity, R.id.way_bill_num).equals("100000000002"));
        tap(activity.findViewById(R.id.btn_logistics));
        RecyclerView events = activity.findViewById(R.id.logistic_rv_list);
        // The adapter is checked for null first, because the event list may have none until the
        // route answer arrives.
        await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 3);
        assertEquals("上海总部[D001]-青浦网点[D002]", text(activity, R.id.logistic_tv_dept));
        // Events run newest first: departure at row 0, billing at row 2.
        assertEquals("发车", rowText(events, 0, R.id.logistic_item_wayBillState));
        assertEquals("开单", rowText(events, 2, R.id.logistic_item_wayBillState));
        // Departed (5): only the first step is lit.
        int lit = activity.getColor(R.color.colorfabe00);
        assertEquals(lit, ((TextView) activity.findViewById(R.id.logistic_tv_send)).getCurrentTextColor());
        assertFalse(lit == ((TextView) activity.findViewById(R.id.logistic_tv_transfer)).getCurrentTextColor());

        // It arrives; a pull to refresh shows the new event and lights the transfer step.
        JsonObject arrival = server.store().getAsJsonArray("waybillRoutes").get(7).getAsJsonObject().deepCopy();
        arrival.addProperty("operTypeCode", 6);
        arrival.addProperty("operDeptCode", "D002");
        arrival.addProperty("operDeptName", "青浦网点[D002]");
        arrival.addProperty("operateTime", "2019-06-02 08:00:00");
        server.store().getAsJsonArray("waybillRoutes").add(arrival);
        swipeToRefresh(activity.findViewById(R.id.logistic_srl_refresh));
        // The refreshed list holds the three old events plus the new one.
        await(() -> events.getAdapter().getItemCount() == 4);
        // The newer arrival comes first and pushes billing down to row 3.
        assertEquals("到达", rowText(events, 0, R.id.logistic_item_wayBillState));
        assertEquals(lit, ((TextView) activity.findViewById(R.id.logistic_tv_transfer)).getCurrentTextColor());

        // Row 3 is now the billing event; tapping its department phone opens a confirm dialog
        // showing the number.
        rowView(events, 3).findViewById(R.id.logistic_item_deptPhone).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("021-64781001", dialog.getContentView().getText().toString());
        // Confirming dials directly: the started intent is ACTION_CALL with a tel: URI of the same
        // number.
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-64781001", call.getDataString());
        // The operator of the billing event, from the basic data's employees.
        tap(rowView(events, 3).findViewById(R.id.logistic_item_phone));
        // The operator's phone is shown in a dialog too, read here from the latest one.
        assertEquals("13800138001", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /** What a pull on the list does: the layout calls its refresh listener. */
    private static void swipeToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of the support library's SwipeRefreshLayout; calling it
        // directly skips the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void cancelRequestIsRecordedWithItsReason() throws Exception {
        SearchBillResultActivity activity = result("100000000002");
        await(() -> activity.findViewById(R.id.btn_waybill_cancel).isEnabled());
        tap(activity.findViewById(R.id.btn_waybill_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消原因", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // An empty reason is refused with a toast.
        tap(dialog.findViewById(R.id.btn_ok));
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_cancel_message)).setText("寄件人不寄了");
        tap(dialog.findViewById(R.id.btn_ok));
        // Success closes the dialog and records the request on the server with the number and the
        // reason.
        await(() -> "申请取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The stub server keeps each cancel request in its cancelApplies array, with the first one
        // at index 0.
        JsonObject apply = server.store().getAsJsonArray("cancelApplies").get(0).getAsJsonObject();
        assertEquals("100000000002", apply.get("waybillNo").getAsString());
        assertEquals("寄件人不寄了", apply.get("applyMemo").getAsString());
        // A second request on the same screen is refused by the app itself.
        tap(activity.findViewById(R.id.btn_waybill_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // This toast is read without waiting for any server answer.
        assertEquals("该运单已申请取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelIsOfferedOnlyForOpenWaybillsOfTheUsersDepartment() throws Exception {
        // Signed (status 5), already cancelled (flag 2), made in another department (D101).
        for (String number : new String[]{"100000000001", "100000000007", "200000000001"}) {
            // The check waits until each screen shows its own number, so the buttons reflect that
            // waybill.
            SearchBillResultActivity activity = result(number);
            await(() -> text(activity, R.id.way_bill_num).equals(number));
            // The number is the assertion message, so a failure names the waybill.
            assertFalse(number, activity.findViewById(R.id.btn_waybill_cancel).isEnabled());
            assertTrue(activity.findViewById(R.id.btn_reprint).isEnabled());
        }
    }

    @Test
    public void reprintListsTheChildNumbersAndStartsThePrintService() throws Exception {
        SearchBillResultActivity detail = result("100000000003");
        await(() -> detail.findViewById(R.id.btn_reprint).isEnabled());
        tap(detail.findViewById(R.id.btn_reprint));
        // Started through a parcel copy, so the TaskWayBillBean extra is read back as it would be
        // on a device.
        RePrintActivity reprint = Robolectric.buildActivity(RePrintActivity.class,
                parcelled(shadowOf(detail).getNextStartedActivity())).setup().get();
        RecyclerView children = reprint.findViewById(R.id.lv_child_bill);
        // One row per child label of the waybill.
        assertEquals(2, children.getAdapter().getItemCount());
        // Child numbers are the waybill number plus a three-digit suffix: 001 and 002 for two
        // labels.
        assertEquals("100000000003001", rowText(children, 0, R.id.tv_child_num));
        assertEquals("100000000003002", rowText(children, 1, R.id.tv_child_num));
        // No child row is chosen yet, so the child mark button is off.
        assertFalse(reprint.findViewById(R.id.btn_child_mark).isEnabled());
        // The waybill has a sign-back fee, so its receipt mark can be printed.
        assertTrue(reprint.findViewById(R.id.btn_receipt_mark).isEnabled());

        // Without Bluetooth nothing is printed.
        tap(reprint.findViewById(R.id.btn_stub));
        assertEquals("蓝牙未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reprint).getNextStartedService());

        // Bluetooth is then made usable: the connect permission, an enabled adapter, and one
        // bonded device, whose address goes into the print request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("HM-T300");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Choosing the second child row turns the child mark button on once the looper has run.
        rowView(children, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reprint.findViewById(R.id.btn_child_mark).isEnabled());
        tap(reprint.findViewById(R.id.btn_child_mark));
        // The print job runs in PrintService, started with the chosen labels, the printer's
        // address and the waybill as extras.
        Intent print = shadowOf(reprint).getNextStartedService();
        assertEquals(PrintService.class.getName(), print.getComponent().getClassName());
        assertEquals("2", print.getStringExtra("type"));
        assertEquals("00:11:22:33:44:55", print.getStringExtra("deviceAddress"));
        // One flag per child row, in row order, so choosing row 1 of 2 gives false, true.
        assertTrue(Arrays.equals(new boolean[]{false, true}, print.getBooleanArrayExtra("stateArray")));
        TaskWayBillBean waybill = print.getParcelableExtra("wayBill");
        // The bean carries the waybill number as a Long.
        assertEquals(Long.valueOf(100000000003L), waybill.getWaybillNo());

        // Big goods have one child label, numbered 000; no sign-back fee, no receipt mark.
        SearchBillResultActivity big = result("100000000005");
        await(() -> big.findViewById(R.id.btn_reprint).isEnabled());
        tap(big.findViewById(R.id.btn_reprint));
        RePrintActivity bigReprint = Robolectric.buildActivity(RePrintActivity.class,
                parcelled(shadowOf(big).getNextStartedActivity())).setup().get();
        RecyclerView bigChildren = bigReprint.findViewById(R.id.lv_child_bill);
        assertEquals(1, bigChildren.getAdapter().getItemCount());
        // With a single label the suffix is 000, not 001.
        assertEquals("100000000005000", rowText(bigChildren, 0, R.id.tv_child_num));
        assertFalse(bigReprint.findViewById(R.id.btn_receipt_mark).isEnabled());
    }

    /** The intent as the system hands it to the started activity: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Without a class loader that knows TaskWayBillBean, the wayBill extra could not be
        // rebuilt from the copied bundle.
        copy.setExtrasClassLoader(TaskWayBillBean.class.getClassLoader());
        parcel.recycle();
        return copy;
    }

    @Test
    public void historyListsTheBillsMadeOnThisDeviceAndUploadsOneAgain() throws Exception {
        // The bill is written straight into the local database, as a bill made on this device
        // would be.
        BillBean bill = new BillBean();
        bill.setBillNo("100000000099");
        bill.setUserCode("1001");
        bill.setUserName("张三");
        bill.setCompanyCode("YM001");
        bill.setSenderName("吴刚");
        bill.setSenderPhone("13911112222");
        bill.setRecipientName("郑爽");
        bill.setRecipientPhone("13933334444");
        bill.setRecipientAddress("上海市青浦区华新镇华志路100号");
        bill.setDestinationAddress("青浦网点");
        bill.setDestinationAddressCode("D002");
        bill.setGoodsName("茶叶");
        bill.setGoodsCount("1");
        bill.setGoodsWeight("2");
        bill.setVolume("0.01");
        bill.setFreight("20");
        bill.setServiceCharge("5");
        bill.setTotalMoney("25");
        bill.setLastCosts("25");
        bill.setPaymentType("1");
        bill.setBusinessType("1");
        bill.setServiceMode("1");
        // The current time makes this the newest bill, so it is listed first.
        bill.setCreateTime(System.currentTimeMillis());
        bill.setSaveType(2);
        // DbHelper.dao gives a DAO for each bean class, and create inserts the row.
        DbHelper.dao(BillBean.class).create(bill);
        ExpandBean signBack = new ExpandBean();
        // The expand row is tied to the bill only by its billNo.
        signBack.setBillNo("100000000099");
        signBack.setExpandType("CT04");
        signBack.setServiceFee("5");
        DbHelper.dao(ExpandBean.class).create(signBack);

        // TAG_FRAGMENT 1 opens the history page, as the title check confirms.
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("TAG_FRAGMENT", 1))
                .setup().get();
        assertEquals("开单历史数据", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        RecyclerView list = list(activity);
        // Newest first (bills other tests made on this device may follow).
        assertEquals("100000000099", rowText(list, 0, R.id.tv_way_bill_num));
        EditText search = activity.findViewById(R.id.et_search);
        // A phone number that matches no bill gives an empty list; the recipient name below
        // matches only this bill.
        search.setText("13900000000");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("郑爽");
        assertEquals(1, list.getAdapter().getItemCount());
        rowView(list, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillHistoryDetailActivity.class.getName(), open.getComponent().getClassName());

        BillHistoryDetailActivity detail = Robolectric.buildActivity(BillHistoryDetailActivity.class, open).setup().get();
        assertEquals("100000000099", text(detail, R.id.way_bill_num));
        assertEquals("郑爽", text(detail, R.id.consignee_name));
        assertEquals("5", text(detail, R.id.signBackFee));
        assertEquals("25", text(detail, R.id.seedPay));
        // On the history detail, btn_reprint uploads the bill again, and the button is off
        // afterwards.
        tap(detail.findViewById(R.id.btn_reprint));
        await(() -> "重新上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.btn_reprint).isEnabled());
        // Uploaded, the server finds it by number like any other waybill.
        SearchBillResultActivity found = result("100000000099");
        await(() -> text(found, R.id.consignee_name).equals("郑爽"));
        // 寄付: the whole total prepaid.
        assertEquals("25", text(found, R.id.seedPay));
    }

    @Test
    public void wrongNumberIsRefusedAndScansOpenTheResult() throws Exception {
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)).setup().get();
        await(() -> list(activity).getAdapter().getItemCount() == 10);
        ((EditText) activity.findViewById(R.id.et_search)).setText("10000000000");
        tap(activity.findViewById(R.id.btn_query));
        assertEquals("请输入正确的运单号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("999999999999");
        tap(activity.findViewById(R.id.btn_query));
        await(() -> "没有查询到运单".equals(ShadowToast.getTextOfLatestToast()));
        // A number that is not found also empties the list instead of keeping the earlier page.
        assertEquals(0, list(activity).getAdapter().getItemCount());

        tap(activity.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen learns through activity_type search_list which page asked.
        assertEquals("search_list", scan.getStringExtra("activity_type"));

        // The device's scan head.
        activity.sendBroadcast(new Intent(BaseActivity.ACTION_SCAN).putExtra(BaseActivity.EXTRA_SCAN_DATA, "100000000003001"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBillResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("100000000003001", open.getStringExtra("way_bill_no"));
    }

    @Test
    public void trackingAsksForThePhonePermissionAndSendsARefusalToSettings() throws Exception {
        SearchBillResultActivity activity = result("100000000001");
        await(() -> text(activity, R.id.way_bill_num).equals("100000000001"));
        tap(activity.findViewById(R.id.btn_logistics));
        // Robolectric records the permission request as a started activity whose extra lists the
        // permissions asked for.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // CALL_PHONE is among the permissions asked for; the same array is passed back below.
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        // Both entries are answered as denied, under request code 100.
        activity.onRequestPermissionsResult(100, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A refused permission is answered with an alert dialog, whose title is checked here.
        assertEquals("权限申请失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
