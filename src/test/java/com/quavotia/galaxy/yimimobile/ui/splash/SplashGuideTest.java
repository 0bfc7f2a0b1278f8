/*
 * Checks launch routing from the first_start_app preferences. SplashActivity opens GuideActivity
 * on a first start or when the stored version code is 257 rather than the current 258, passing
 * both versions. When the stored version is 258, it opens LoginActivity. The guide's enter button
 * writes the flag and the new version back and passes the old version on to login.
 */
package com.quavotia.galaxy.yimimobile.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.guide.activity.GuideActivity;
import com.quavotia.galaxy.yimimobile.ui.login.activity.LoginActivity;
import com.quavotia.galaxy.yimimobile.ui.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Splash routes by the first-start flag and the stored version; the guide's enter opens login. */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {

    /**
     * Returns the activity the splash started, or null if it started none. The splash is built
     * with no extras.
     */
    private Intent splashOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Writes both keys with commit, so they are stored before the next splash reads them.
     */
    private void stored(boolean firstStart, int versionCode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_start_app", Context.MODE_PRIVATE).edit()
                .putBoolean("first_start_app", firstStart).putInt("last_version_code", versionCode).commit();
    }

    @Test
    public void firstStartOpensGuideWithBothVersions() {
        // With no stored preferences, the splash takes this as a first start and sends 258 as the
        // new version and -1 as the old one.
        Intent intent = splashOpens();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(258, intent.getIntExtra("newVersion", 0));
        assertEquals(-1, intent.getIntExtra("oldVersion", 0));
    }

    @Test
    public void sameVersionOpensLoginAndRaisedVersionOpensGuide() {
        // A stored 258 matches the current version and goes to login. A stored 257 goes to the
        // guide again.
        stored(false, 258);
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
        stored(false, 257);
        assertEquals(GuideActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void enterSavesTheFlagsAndOpensLogin() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("newVersion", 258).putExtra("oldVersion", 257);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, fromSplash).setup().get();
        ((BGABanner) guide.findViewById(R.id.banner_guide_foreground)).setCurrentItem(1);
        assertEquals(android.view.View.VISIBLE, guide.findViewById(R.id.btn_guide_enter).getVisibility());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The old version passes from the guide's extras to login. The saved version is the new
        // one, 258, and the first-start flag is now false.
        assertEquals(257, login.getIntExtra("oldVersion", 0));
        android.content.SharedPreferences prefs = guide.getSharedPreferences("first_start_app", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("first_start_app", true));
        assertEquals(258, prefs.getInt("last_version_code", 0));
    }
}
