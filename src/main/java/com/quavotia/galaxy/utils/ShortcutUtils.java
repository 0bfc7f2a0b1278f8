/*
 * Asks the home-screen launcher, by the INSTALL_SHORTCUT broadcast, to add an icon with the given
 * icon and name resources that opens this app.
 */
package com.quavotia.galaxy.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Puts a launcher shortcut of the app on the home screen.
 */
public class ShortcutUtils {

    public static void createShortcut(Context context, int iconResId, int nameResId) {
        // This is null when the package declares no launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameResId));
        // False asks the launcher not to add a second icon with the same name.
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconResId));
        context.sendBroadcast(shortcut);
    }
}
