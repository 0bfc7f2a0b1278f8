/*
 * Checks that the bill settings screens remember their switches. Each test toggles switches, saves
 * where the screen has a save button, then builds a fresh copy of the same screen and reads the
 * switches back. The manual waybill switch is written to the user SharedPrefs at the tap itself.
 * The print stub and value-added service choices live in the database tables that setUp empties,
 * so every test starts from the screens' defaults.
 */
package com.quavotia.galaxy.yimimobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.BillSettingActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.ExpandSettingActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.activity.PrintSettingActivity;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Bill settings opened from the settings tab: manual waybill, print stubs, value-added services. */
@RunWith(RobolectricTestRunner.class)
public class BillSettingsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // Emptying both config tables makes the screens fall back to their defaults. This is why
        // the tests can assert that their starting switches are on.
        DbHelper.dao(StubPrintConfigBean.class).deleteBuilder().delete();
        DbHelper.dao(ServiceConfigBean.class).deleteBuilder().delete();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen through create, start and resume with an explicit intent. Each call gives
     * a new instance, which is how the tests check what was persisted.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Every id passed here must belong to a CompoundButton, or the cast throws a
     * ClassCastException.
     */
    private static CompoundButton sw(Activity screen, int id) {
        return (CompoundButton) screen.findViewById(id);
    }

    @Test
    public void manualWaybillSwitchIsKeptAndTheEntriesOpenTheirScreens() {
        BillSettingActivity bill = open(BillSettingActivity.class);
        // The starting state is read rather than assumed, so the test holds whichever way the
        // stored preference begins. The expected toast is picked from the state the tap leads to.
        boolean before = sw(bill, R.id.handwork_switch).isChecked();
        AppTestSupport.tap(sw(bill, R.id.handwork_switch));
        assertEquals(bill.getString(before ? R.string.hand_waybill_close : R.string.hand_waybill_open), ShadowToast.getTextOfLatestToast());
        // The default passed to getBoolean is the old state, so a value that was never written
        // fails the check instead of passing by default.
        assertEquals(!before, new SharedPrefs.Builder().name("user").build(bill).getBoolean("handwork_switch", before));
        assertEquals(!before, sw(open(BillSettingActivity.class), R.id.handwork_switch).isChecked());

        // Each entry button only starts its screen. getNextStartedActivity takes that intent off
        // the queue, so the second check sees only the second tap's intent.
        AppTestSupport.tap(bill.findViewById(R.id.btn_print_setting));
        assertEquals(PrintSettingActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(bill.findViewById(R.id.btn_vas_setting));
        assertEquals(ExpandSettingActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printStubChoiceIsSavedAndShownAgain() {
        PrintSettingActivity print = open(PrintSettingActivity.class);
        assertTrue(sw(print, R.id.sw_tag_stub).isChecked() && sw(print, R.id.sw_bill_stub).isChecked());
        // Only the tag stub is turned off before saving. After reopening it stays off, while the
        // bill and single stubs are still on, which shows the untouched switches kept their
        // values.
        AppTestSupport.tap(sw(print, R.id.sw_tag_stub));
        AppTestSupport.tap(print.findViewById(R.id.btn_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        PrintSettingActivity again = open(PrintSettingActivity.class);
        assertFalse(sw(again, R.id.sw_tag_stub).isChecked());
        assertTrue(sw(again, R.id.sw_bill_stub).isChecked() && sw(again, R.id.sw_single_stub).isChecked());
    }

    @Test
    public void valueAddedServiceChoiceIsSavedAndShownAgain() {
        ExpandSettingActivity expand = open(ExpandSettingActivity.class);
        assertTrue(sw(expand, R.id.sw_collecting).isChecked() && sw(expand, R.id.sw_sms).isChecked());
        // Two switches are turned off together and saved once. Reopening must show both off, while
        // worth and upstairs, never touched, are still on.
        AppTestSupport.tap(sw(expand, R.id.sw_collecting));
        AppTestSupport.tap(sw(expand, R.id.sw_sms));
        AppTestSupport.tap(expand.findViewById(R.id.btn_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ExpandSettingActivity again = open(ExpandSettingActivity.class);
        assertFalse(sw(again, R.id.sw_collecting).isChecked() || sw(again, R.id.sw_sms).isChecked());
        assertTrue(sw(again, R.id.sw_worth).isChecked() && sw(again, R.id.sw_upstairs).isChecked());
    }
}
