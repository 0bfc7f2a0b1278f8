/*
 * Exercises the login screen against a stub server on port 8090. Tests pick a company from the
 * dialog, type a work number and password, and tap login. They then check which screen was
 * started, which toast appeared and what the "user" preferences hold. Validation order, server
 * errors, the remember and show-password boxes, and the update dialog are each covered by one
 * test.
 */
package com.quavotia.galaxy.yimimobile.ui.login;

import static com.quavotia.galaxy.yimimobile.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;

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

/** Login from its screen against the stub server on the address of res/raw/server_config.json. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Started before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8090);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops started intents until one names the given class, and skips implicit intents that have
     * no component. Returns false once the queue is empty. Checked intents are consumed, so a
     * later call sees only newer starts.
     */
    private static boolean opened(LoginActivity login, Class<?> screen) {
        for (android.content.Intent intent; (intent = shadowOf(login).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the login screen and runs it through create, start and resume.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String workNum, String password) {
        ((EditText) login.findViewById(R.id.user_name)).setText(workNum);
        ((EditText) login.findViewById(R.id.password)).setText(password);
    }

    /**
     * Taps the company row and waits for the MaterialDialog list. It then lays out the list's
     * RecyclerView so row 0 exists as a child, and clicks that row.
     */
    private static void pickFirstCompany(final LoginActivity login) throws Exception {
        tap(login.findViewById(R.id.layout_company));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().measure(0, 0);
        dialog.getRecyclerView().layout(0, 0, 500, 1000);
        dialog.getRecyclerView().getChildAt(0).performClick();
    }

    /**
     * The remember box is left as it starts, and the password is stored, so it starts checked.
     * user_code joins the work number and company code with "@".
     */
    @Test
    public void loginWithCompanyAndPasswordOpensMainAndKeepsTheUser() throws Exception {
        final LoginActivity login = open();
        pickFirstCompany(login);
        assertEquals("一米快运", ((TextView) login.findViewById(R.id.company_name)).getText().toString());
        type(login, "1001", "123456");
        tap(login.findViewById(R.id.button_login));
        // Login answers asynchronously, and the screen finishes when it opens the main screen.
        await(login::isFinishing);
        assertTrue(opened(login, MainActivity.class));
        SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(login);
        assertEquals("1001@YM001", prefs.getString("user_code", ""));
        assertEquals("123456", prefs.getString("password", ""));
    }

    /**
     * Checks run company first, then work number, then password; setting the company label
     * directly passes the first check without the dialog.
     */
    @Test
    public void missingInputIsRefusedBeforeAnyRequest() {
        LoginActivity login = open();
        tap(login.findViewById(R.id.button_login));
        assertEquals(login.getString(R.string.company_not_input), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.company_name)).setText("一米快运");
        tap(login.findViewById(R.id.button_login));
        assertEquals(login.getString(R.string.user_not_input), ShadowToast.getTextOfLatestToast());
        type(login, "1001", "");
        tap(login.findViewById(R.id.button_login));
        assertEquals(login.getString(R.string.pasward_not_input), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The stub server's error text becomes the toast, and the screen neither finishes nor starts
     * the main screen.
     */
    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        LoginActivity login = open();
        pickFirstCompany(login);
        type(login, "1001", "654321");
        tap(login.findViewById(R.id.button_login));
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing() && !opened(login, MainActivity.class));
    }

    @Test
    public void uncheckedRememberKeepsNoPasswordAndShowPasswordReveals() throws Exception {
        final LoginActivity login = open();
        CheckBox show = (CheckBox) login.findViewById(R.id.show_password);
        // Checking show password removes the PasswordTransformationMethod, so the field shows
        // plain text.
        show.setChecked(true);
        assertTrue(!(((EditText) login.findViewById(R.id.password)).getTransformationMethod() instanceof PasswordTransformationMethod));
        pickFirstCompany(login);
        ((CheckBox) login.findViewById(R.id.remember_password)).setChecked(false);
        type(login, "1001", "123456");
        tap(login.findViewById(R.id.button_login));
        await(login::isFinishing);
        // The default "x" tells a missing key from an empty one: with remember unchecked, the
        // password key is written as "".
        assertEquals("", new SharedPrefs.Builder().name("user").build(login).getString("password", "x"));
    }

    @Test
    public void newerServerVersionOffersTheUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        ((JsonObject) server.store().get("appVersion")).addProperty("version", 300);
        // With the reported version raised to 300, opening the screen is enough to show a dialog
        // containing btn_dialog; no tap is needed.
        open();
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_dialog) != null;
        });
    }
}
