/*
 * Starts the help screen with no intent extras and checks its title, that its WebView loaded the
 * help page bundled in the app's assets, and that the left title icon closes it.
 */
package com.quavotia.galaxy.yimimobile.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update help page (declared, started by nothing in the tree): the bundled page and back. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelpActivityTest {

    @Test
    public void showsTheBundledHelpPageAndBackCloses() {
        DownloadHelpActivity help = Robolectric.buildActivity(DownloadHelpActivity.class).setup().get();
        assertEquals("APP升级", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/updatahelp/help.html",
                shadowOf((WebView) help.findViewById(R.id.wb_help_content)).getLastLoadedUrl());
        // performClick runs the listener synchronously and finish() sets the finishing flag at
        // once, so no looper idling is needed before the check.
        help.findViewById(R.id.iv_left).performClick();
        assertTrue(help.isFinishing());
    }
}
