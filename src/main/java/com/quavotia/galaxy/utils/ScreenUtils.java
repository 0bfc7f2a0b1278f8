package com.quavotia.galaxy.utils;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Sizes of the screen's system bars.
 */
public class ScreenUtils {

    /** Height in pixels of the navigation bar (0 when the device has none). */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
