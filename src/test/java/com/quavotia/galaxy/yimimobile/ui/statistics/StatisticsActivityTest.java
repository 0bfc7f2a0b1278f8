/*
 * Checks the statistics screen's totals against waybills that setUp adds to the server store. Two
 * are created now, one by the logged-in user and one by another; a third, by the user, is stamped
 * with an offset time. The screen loads behind a loading dialog when opened, so the helpers wait
 * for it to close before reading the panels. The entry panel shows tickets, pieces and freight
 * split by payment type, and the sign panel shows signed tickets and WeChat amounts.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.ui.statistics.activity.StatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import server.StubServer;

/**
 * Statistics (home grid entry 6): totals of the waybills entered and signed, computed by the stub
 * server from its waybills and sign records (today: 1001 one signed waybill paid by WeChat, seed).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
        String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        waybill("300000000001", "1001@YM001", now, "1", 30, 2);
        waybill("300000000002", "1003@YM001", now, "2", 20, 1);
        // The third waybill's time comes from getOffsetTime(-1), and today's totals in the first
        // test leave it out.
        waybill("300000000003", "1001@YM001", DateUtils.format(new Date(DateUtils.getOffsetTime(-1)), "yyyy-MM-dd HH:mm:ss"), "1", 99, 9);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each record goes straight into the store's waybills array with the fixed source zone D001.
     * As the tests' totals show, paymentType 1 adds to srcpaymentFee and paymentType 2 to
     * destpaymentFee.
     */
    private void waybill(String no, String creater, String time, String paymentType, int freight, int quantity) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillNo", no);
        waybill.addProperty("creater", creater);
        waybill.addProperty("createrTime", time);
        waybill.addProperty("sourceZoneCode", "D001");
        waybill.addProperty("paymentType", paymentType);
        waybill.addProperty("totalFreight", freight);
        waybill.addProperty("quantity", quantity);
        server.store().getAsJsonArray("waybills").add(waybill);
    }

    private static StatisticsActivity open() throws Exception {
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class)).setup().get();
        // Passes when no dialog was ever shown or the latest one has closed, so the first query
        // has finished.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static String text(StatisticsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the employee dialog from the user field, taps the given row, runs the query and waits
     * for the latest dialog to close. Rows count from 0.
     */
    private static void pickEmployee(StatisticsActivity screen, int row) throws Exception {
        AppTestSupport.tap(screen.findViewById(R.id.tv_login_user));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // measure(0, 0) passes UNSPECIFIED specs of size 0, then layout fixes a 500 by 1000 box so
        // getChildAt has rows to return.
        dialog.getRecyclerView().measure(0, 0);
        dialog.getRecyclerView().layout(0, 0, 500, 1000);
        AppTestSupport.tap(dialog.getRecyclerView().getChildAt(row));
        AppTestSupport.tap(screen.findViewById(R.id.query));
        AppTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void todaysTotalsOfTheUserShowInBothPanels() throws Exception {
        StatisticsActivity screen = open();
        String today = DateUtils.format(new Date(), "yyyy-MM-dd");
        assertEquals(today, text(screen, R.id.start_time));
        assertEquals(today, text(screen, R.id.end_time));
        // Today's totals for 1001 come from 300000000001 alone: one ticket, two pieces and 30
        // freight paid at source. The other user's waybill and the offset one are left out.
        assertEquals("1票", text(screen, R.id.price_piao_shu));
        assertEquals("2件", text(screen, R.id.price_jian_shu));
        assertEquals("30.0元", text(screen, R.id.srcpaymentFee));
        assertEquals("0.0元", text(screen, R.id.destpaymentFee));

        // The start date opens a date picker fragment tagged YEAR_MONTH_DAY, and the test only
        // checks that it is showing.
        AppTestSupport.tap(screen.findViewById(R.id.start_time));
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("YEAR_MONTH_DAY");
        assertTrue(picker.getDialog().isShowing());

        // Switching to the sign panel shows normalSum and hides the entry fields. Its one ticket
        // and 25.0 come from the sign record in the class comment.
        AppTestSupport.tap(screen.findViewById(R.id.sign_radio));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.normalSum).getVisibility());
        assertFalse(screen.findViewById(R.id.price_piao_shu).isShown());
        assertEquals("1票", text(screen, R.id.normalSum));
        assertEquals("25.0元", text(screen, R.id.wechatFee));
    }

    @Test
    public void employeeChoiceWidensOrNarrowsTheTotals() throws Exception {
        StatisticsActivity screen = open();
        // Row 0 is the all-employees choice. Both of today's waybills count, so there are two
        // tickets, and 300000000002's 20 freight appears as destination payment.
        pickEmployee(screen, 0);
        assertEquals("全部", text(screen, R.id.tv_login_user));
        assertEquals("2票", text(screen, R.id.price_piao_shu));
        assertEquals("20.0元", text(screen, R.id.destpaymentFee));

        // Row 2 narrows the totals to one employee, with one entered ticket and no signed ones.
        pickEmployee(screen, 2);
        assertEquals("赵六", text(screen, R.id.tv_login_user));
        assertEquals("1票", text(screen, R.id.price_piao_shu));
        assertEquals("0票", text(screen, R.id.normalSum));
        assertEquals("0.0元", text(screen, R.id.wechatFee));
    }

    @Test
    public void unreachableServerIsShownAndEndsTheLoading() throws Exception {
        StatisticsActivity screen = open();
        // With the server stopped, the query fails. The test waits for the failure toast and
        // checks that the loading dialog was dismissed.
        server.stop();
        AppTestSupport.tap(screen.findViewById(R.id.query));
        AppTestSupport.await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A new server replaces the stopped one, so tearDown has a running server to stop.
        server = AppTestSupport.startServer();
    }
}
