/*
 * Drives BillActivity, the screen that turns an order into a waybill, opened with the bundle the
 * order list sends. It first logs in against the stub server and runs the home screen's basic-data
 * download through NewBillActivityTest.openHome. User actions reuse NewBillActivityTest's static
 * helpers, and settle waits for the screen's server requests to be answered before assertions run.
 * A save is checked in the server's store through the waybill's orderNo, and a save that goes
 * through leaves result code 512 with the order number. One test switches services off in
 * ExpandSettingActivity, which is why tearDown empties that table.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.dialogView;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.opened;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.returnResult;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.settle;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.tapRow;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.text;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.toast;
import static com.quavotia.galaxy.yimimobile.ui.bill.activity.NewBillActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.ExpandSettingActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Order bill editing (BillActivity with its basic and value-added tabs), started by its intent after a
 * real login with the basic data downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    /** Order 201906010001: 李华 → 钱芳, D001 → D002, 2 pieces, 4.5 kg, 0.05 m³, collection 200. */
    private static final String ORDER = "201906010001";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // openHome waits for the download's final broadcast, so the order opens with the basic
        // data already stored.
        NewBillActivityTest.openHome();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The local database outlives a test: the service settings go back to all on.
        DbHelper.dao(ServiceConfigBean.class).deleteBuilder().delete();
    }

    /** BillActivity as the order search list starts it: bundle "BillActivity" with orderNo and channel. */
    private static BillActivity openOrder(String orderNo, String channel) throws Exception {
        // setup() creates, starts and resumes the screen, and settle then waits for the requests
        // it sends while opening.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("channel", channel);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("BillActivity", bundle);
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
        settle();
        return bill;
    }

    /** The row of a value-added section: the parent of its check box. */
    private static View section(BillActivity bill, int checkBoxId) {
        // Several sections reuse the same ids (et_service_money appears in both collection and
        // insured), so fields are read inside one section's row.
        return (View) bill.findViewById(checkBoxId).getParent();
    }

    /**
     * Reads the text of a view found under the given root, such as one section row.
     */
    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the field with focus, then moves the focus on (fees are asked for on leaving). */
    private static void leaveWith(View field, String value, View next) throws Exception {
        // Without this requestFocus, moving the focus to next would not be a focus loss of this
        // field, and no fee would be asked for.
        field.requestFocus();
        ((TextView) field).setText(value);
        next.requestFocus();
        settle();
    }

    /** Picks the text in the drop-down list the field opens. */
    private static void dropDown(View field, String shown) {
        AppTestSupport.tap(field);
        // The drop-down is the latest popup window, and its content is the list itself, hence list
        // id 0.
        tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0, shown);
    }

    private JsonObject storedWaybill(String orderNo) {
        for (JsonElement waybill : server.store().getAsJsonArray("waybills")) {
            JsonElement order = waybill.getAsJsonObject().get("orderNo");
            // Waybills saved without an order have orderNo missing or JSON null and are skipped;
            // the method returns null while nothing for the order is stored, which the tests use
            // to show a refused save.
            if (order != null && !order.isJsonNull() && orderNo.equals(order.getAsString())) {
                return waybill.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void orderIsLoadedAndItsCollectionNeedsBankDetailsBeforeSaving() throws Exception {
        BillActivity bill = openOrder(ORDER, "3");
        assertEquals(bill.getString(R.string.title_orders), ((TextView) bill.findViewById(R.id.base_title)).getText().toString());
        assertEquals("李华", text(bill, R.id.et_sender));
        assertEquals("钱芳", text(bill, R.id.et_recipient));
        assertEquals("青浦网点[D002]", text(bill, R.id.et_arrive_site));
        assertEquals("普通快运", text(bill, R.id.et_product_type));
        // The order's package, then its remark.
        assertEquals("纸箱;易碎品", text(bill, R.id.et_package_remark));
        // 0.05 m³ weighs 12.5 kg by the company's ratio: 12 + 12 × 2 from the rate table.
        assertEquals("36.00元", text(bill, R.id.et_freight));
        // Freight, the order's collection 200, delivery 10, bill fee 1, SMS 1.
        assertEquals("248.00元", text(bill, R.id.et_total_money));
        // The button bar is hidden for an order, which leaves btn_save.
        assertEquals(View.GONE, bill.findViewById(R.id.btn_container).getVisibility());
        // The order's collection of 200 has no bank details yet, so the save stops with a toast
        // and nothing reaches the server.
        AppTestSupport.tap(bill.findViewById(R.id.btn_save));
        settle();
        assertEquals("请完善代收款信息!", toast());
        assertNull(storedWaybill(ORDER));
    }

    @Test
    public void changedPiecesAreConfirmedBeforeSaving() throws Exception {
        BillActivity bill = openOrder("201906010003", "3");
        // The waybill number is already shown on opening, and the stored waybill must carry this
        // same number.
        String waybillNo = text(bill, R.id.et_bill_no);
        // An order without a remark: its package alone.
        assertEquals("纸箱", text(bill, R.id.et_package_remark));
        // An empty piece count is refused with its own message.
        type(bill, R.id.et_parts, "");
        AppTestSupport.tap(bill.findViewById(R.id.btn_save));
        assertEquals(bill.getString(R.string.please_enter_the_number_of_pieces), toast());
        type(bill, R.id.et_parts, "5");
        // Paid on arrival: 到付 alone (寄付 unchecked).
        AppTestSupport.tap(bill.findViewById(R.id.et_payment_methods));
        // The payment dialog's check boxes are found by the tag "cb" plus the method name; 寄付
        // starts checked, so tapping it leaves 到付 as the only method.
        View payment = dialogView();
        AppTestSupport.tap(payment.findViewWithTag("cb到付"));
        AppTestSupport.tap(payment.findViewWithTag("cb寄付"));
        AppTestSupport.tap(payment.findViewById(R.id.btn_save));
        assertTrue(text(bill, R.id.et_payment_methods).startsWith("到付："));
        // 5 pieces differ from the order's count, so the save first asks for confirmation, and
        // nothing is stored until the positive button is tapped.
        AppTestSupport.tap(bill.findViewById(R.id.btn_save));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(bill.getString(R.string.quantity_no_equals_string), confirm.getContentView().getText().toString());
        assertNull(storedWaybill("201906010003"));
        AppTestSupport.tap(confirm.getActionButton(DialogAction.POSITIVE));
        settle();
        JsonObject stored = storedWaybill("201906010003");
        assertEquals(waybillNo, stored.get("waybillNo").getAsString());
        assertEquals(5, stored.get("quantity").getAsInt());
        // "2" is the pay_type key of 到付 that BasicDataLookupTest looks up.
        assertEquals("2", stored.get("paymentType").getAsString());
        assertEquals("纸箱", stored.get("packingSpecification").getAsString());
        // 到付: the whole total on arrival, nothing prepaid.
        assertEquals(0, stored.get("donationPaymentAmount").getAsInt());
        assertEquals(stored.get("paymentAmount").getAsBigDecimal(), stored.get("paidPaymentAmount").getAsBigDecimal());
        // A result of 512 together with the order number is how the screen reports the saved order
        // to its caller.
        assertEquals(512, shadowOf(bill).getResultCode());
        assertEquals("201906010003", shadowOf(bill).getResultIntent().getStringExtra("orderNo"));
    }

    @Test
    public void valueAddedTabAsksTheServerForFeesAndTheBasicTabAddsThemUp() throws Exception {
        // The service settings leave out the forklift fee and the transfer charge.
        ExpandSettingActivity settings = Robolectric.buildActivity(ExpandSettingActivity.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.sw_forklift_truck)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.sw_transfer_charge)).setChecked(false);
        // The settings are saved before the bill opens, so the value-added tab is built without
        // the forklift row.
        AppTestSupport.tap(settings.findViewById(R.id.btn_save));
        BillActivity bill = openOrder(ORDER, "3");
        AppTestSupport.tap(bill.findViewById(R.id.cb_expand));
        settle();
        assertNull(bill.findViewById(R.id.cb_forklift));
        View collection = section(bill, R.id.cb_collection);
        // The collection amount comes from the order.
        assertEquals("200元", shown(collection, R.id.et_collection_money));
        // 0.5 % of 200, at least 2.
        assertEquals("2.00元", shown(collection, R.id.et_service_money));
        View insured = section(bill, R.id.cb_insured);
        AppTestSupport.tap(insured.findViewById(R.id.cb_insured));
        leaveWith(insured.findViewById(R.id.et_claiming_value), "2000", bill.findViewById(R.id.et_coupon));
        // An insured value of 2000 gives a fee of 6.00, which is asked for when the claiming value
        // field is left.
        assertEquals("6.00元", shown(insured, R.id.et_service_money));
        AppTestSupport.tap(bill.findViewById(R.id.cb_notification));
        settle();
        // Notification costs a fixed 3.
        assertEquals("3.00元", text(bill, R.id.et_notification_fee));
        // The basic tab stays closed until the collection's bank details are complete.
        AppTestSupport.tap(bill.findViewById(R.id.cb_basic_info));
        assertEquals(bill.getString(R.string.open_extend_required_msg_6), toast());
        // The value-added tab stays open while the basic tab is refused.
        assertTrue(((CompoundButton) bill.findViewById(R.id.cb_expand)).isChecked());
        // The card number, bank and return time complete the collection's bank details.
        type(bill, R.id.et_back_card, "6222020000000000002");
        // dropDown taps the field and picks the row showing that text from its popup list.
        dropDown(bill.findViewById(R.id.et_bank_name), "中国建设银行");
        dropDown(bill.findViewById(R.id.et_failure_time), "T+3");
        AppTestSupport.tap(bill.findViewById(R.id.cb_basic_info));
        settle();
        assertTrue(((CompoundButton) bill.findViewById(R.id.cb_basic_info)).isChecked());
        // 248 from the order plus insured 6 and notification 3 gives 257.
        assertEquals("257.00元", text(bill, R.id.et_total_money));
        AppTestSupport.tap(bill.findViewById(R.id.btn_save));
        settle();
        JsonObject stored = storedWaybill(ORDER);
        // The collection and the insured fee reach the server as whole numbers.
        assertEquals(200, stored.get("goodsChargeFee").getAsInt());
        assertEquals(6, stored.get("insuranceAgentFee").getAsInt());
        assertEquals(512, shadowOf(bill).getResultCode());
    }

    @Test
    public void aWeightChangeOnTheBasicTabAsksForTheFreightAndClearsTheInsuredValueOfTheOtherTab() throws Exception {
        BillActivity bill = openOrder("201906010003", "3");
        // A freight of 36 plus delivery 10, bill fee 1 and SMS 1 gives 48, the same volume and
        // rate as the first order.
        assertEquals("48.00元", text(bill, R.id.et_total_money));
        AppTestSupport.tap(bill.findViewById(R.id.cb_expand));
        View insured = section(bill, R.id.cb_insured);
        AppTestSupport.tap(insured.findViewById(R.id.cb_insured));
        leaveWith(insured.findViewById(R.id.et_claiming_value), "2000", bill.findViewById(R.id.et_coupon));
        AppTestSupport.tap(bill.findViewById(R.id.cb_basic_info));
        settle();
        // 48 plus the insured fee of 6 gives 54.
        assertEquals("54.00元", text(bill, R.id.et_total_money));
        // 13.7 kg outweighs the 12.5 kg of the order's volume: 12 + 13 × 2 from the rate table.
        leaveWith(bill.findViewById(R.id.et_weight), "13.7", bill.findViewById(R.id.et_goods_name));
        assertEquals("38.00元", text(bill, R.id.et_freight));
        // 54 with a freight of 38 instead of 36 gives 56; the insured fee of 6 goes with the
        // cleared insured value, which leaves 50.
        assertEquals("50.00元", text(bill, R.id.et_total_money));
        AppTestSupport.tap(bill.findViewById(R.id.cb_expand));
        // Back on the value-added tab, the insured value and its fee are both empty.
        assertEquals("", shown(insured, R.id.et_claiming_value));
        assertEquals("", shown(insured, R.id.et_service_money));
        AppTestSupport.tap(bill.findViewById(R.id.cb_basic_info));
        assertEquals("送货上门", text(bill, R.id.et_service_mode));
        AppTestSupport.tap(bill.findViewById(R.id.btn_save));
        settle();
        // The stored freight is the one asked for after the weight change.
        assertEquals(38, storedWaybill("201906010003").get("totalFreight").getAsInt());
    }

    @Test
    public void lookupsAndPickersOfTheBasicTab() throws Exception {
        BillActivity bill = openOrder(ORDER, "3");
        // Several senders by phone: the choice dialog.
        type(bill, R.id.et_sender_phone, "13911110002");
        // This phone belongs to several senders, so a choice dialog opens, and the row picked by
        // its address sets the member number.
        AppTestSupport.tap(bill.findViewById(R.id.iv_sender_phone));
        settle();
        tapRow(dialogView(), R.id.rcv_dialog, "七宝镇七莘路88号");
        assertEquals("C0004", text(bill, R.id.et_member_no));
        // A blacklisted customer (type 4) is refused.
        type(bill, R.id.et_member_no, "C0005");
        // Looking up a blacklisted member is refused and also clears the sender's name.
        AppTestSupport.tap(bill.findViewById(R.id.iv_member_no));
        settle();
        assertEquals("当前用户是黑名单客户，不允许开单", toast());
        assertEquals("", text(bill, R.id.et_sender));
        // Several recipient addresses: the address list.
        type(bill, R.id.et_recipient_phone, "13911110005");
        // A recipient phone with several addresses opens AddressActivity for a result, which
        // returnResult hands back.
        AppTestSupport.tap(bill.findViewById(R.id.iv_recipient_phone));
        settle();
        AddressActivity addresses = opened(bill, AddressActivity.class);
        tapRow(addresses.getWindow().getDecorView(), R.id.address_list, "北干街道金城路500号");
        returnResult(bill, addresses);
        settle();
        assertEquals("孙强", text(bill, R.id.et_recipient));
        assertEquals("浙江省杭州市萧山区", text(bill, R.id.et_recipient_address));
        // Arrival site from the department list.
        AppTestSupport.tap(bill.findViewById(R.id.et_arrive_site));
        DepartmentActivity dept = opened(bill, DepartmentActivity.class);
        // A keyword left in the search box would narrow the list, so it is cleared whenever the
        // clear icon shows.
        if (dept.findViewById(R.id.iv_clean).getVisibility() == View.VISIBLE) {
            AppTestSupport.tap(dept.findViewById(R.id.iv_clean));
        }
        type(dept, R.id.et_area_key, "浦东");
        // The row is matched by its "[code]" part.
        tapRow(dept.getWindow().getDecorView(), R.id.rcv_area, "[D003]");
        returnResult(bill, dept);
        settle();
        assertEquals("浦东网点[D003]", text(bill, R.id.et_arrive_site));
        // Goods from the goods dialog, packages from the package grid, service mode from its list.
        AppTestSupport.tap(bill.findViewById(R.id.iv_goods_name));
        // Picking 家具 also fills its standard weight.
        tapRow(dialogView(), R.id.rcv_dialog, "家具");
        assertEquals("家具", text(bill, R.id.et_goods_name));
        assertEquals("30kg", text(bill, R.id.et_weight));
        // Goods of another kind drop the standard weight, volume and pieces that 家具 locked in.
        AppTestSupport.tap(bill.findViewById(R.id.iv_goods_name));
        tapRow(dialogView(), R.id.rcv_dialog, "食品");
        assertEquals("", text(bill, R.id.et_weight) + text(bill, R.id.et_volume) + text(bill, R.id.et_parts));
        AppTestSupport.tap(bill.findViewById(R.id.et_package_remark));
        MaterialDialog packages = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.widget.GridView grid = packages.getCustomView().findViewById(R.id.gv_dialog);
        // This is the grid's second cell, built by its adapter, and its count field gets 2.
        View box = grid.getAdapter().getView(1, null, grid);
        ((TextView) box.findViewById(R.id.et_package_count)).setText("2");
        AppTestSupport.tap(packages.getActionButton(DialogAction.POSITIVE));
        // The remark is the package name and the count joined by a colon.
        assertEquals("木箱:2", text(bill, R.id.et_package_remark));
        AppTestSupport.tap(bill.findViewById(R.id.et_service_mode));
        tapRow(dialogView(), R.id.rcv_dialog, "自提");
        assertEquals("自提", text(bill, R.id.et_service_mode));
        // Picking a service mode closes its dialog.
        assertFalse(((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void regionPickerAndMapPickSetTheArrivalSite() throws Exception {
        BillActivity bill = openOrder(ORDER, "3");
        // A new region clears the arrival site.
        AppTestSupport.tap(bill.findViewById(R.id.et_recipient_address));
        // The three wheels are province, city and district.
        NewBillActivityTest.pick("上海市", "上海市", "浦东新区");
        assertEquals("上海市上海市浦东新区", text(bill, R.id.et_recipient_address));
        assertEquals("", text(bill, R.id.et_arrive_site));
        type(bill, R.id.et_gis_area, "川沙路100号");
        // The map screen opens for the typed street; its popup lists departments, and choosing one
        // asks for confirmation.
        AppTestSupport.tap(bill.findViewById(R.id.btn_gis_area));
        AppGisActivity map = opened(bill, AppGisActivity.class);
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.tap(NewBillActivityTest.row(popup.getContentView(), 0, "浦东网点").findViewById(R.id.ll_select_here));
        AppTestSupport.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        returnResult(bill, map);
        settle();
        assertEquals("浦东网点[D003]", text(bill, R.id.et_arrive_site));
        // The freight is asked for again for the new site and comes to 36, as before.
        assertEquals("36.00元", text(bill, R.id.et_freight));
    }
}
