// Plain stand-in for the JPush push SDK (not served): keeps the alias, tags and shown notifications, and lets a run deliver a message as the push service would (notification plus the SDK's broadcast).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push service's client side. The service is not rebuilt: {@link #deliver} stands for a message
 * the server pushes to this device.
 */
public class JPushInterface {

    /** Broadcast the SDK sends to the app after it has shown a pushed notification. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** The message's custom fields as a JSON object text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String CHANNEL_ID = "jpush";

    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static final Set<Integer> shownIds = new LinkedHashSet<>();
    private static int nextNotificationId = 1000;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** Binds this device to an alias; the sequence only pairs the call with its result. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
    }

    public static synchronized void clearNotificationById(Context context, int notificationId) {
        shownIds.remove(notificationId);
        manager(context).cancel(notificationId);
    }

    public static synchronized void clearAllNotifications(Context context) {
        NotificationManager manager = manager(context);
        for (Integer id : shownIds) {
            manager.cancel(id);
        }
        shownIds.clear();
    }

    /** The alias last set (null before any). */
    public static synchronized String getAlias() {
        return alias;
    }

    /** The tags last set. */
    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }

    /** Ids of the notifications still shown. */
    public static synchronized Set<Integer> getShownNotificationIds() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(shownIds));
    }

    /**
     * A message pushed by the server to this device, as the service hands it over: it shows a
     * notification and sends {@link #ACTION_NOTIFICATION_RECEIVED} to the app with the title, the
     * text and the custom fields (JSON object text, may be null). Nothing arrives before
     * {@link #init} or while push is stopped.
     *
     * @return the notification id, or -1 when the message was not delivered
     */
    public static int deliver(Context context, String title, String alert, String extrasJson) {
        int id;
        synchronized (JPushInterface.class) {
            if (!initialized || stopped) {
                return -1;
            }
            id = nextNotificationId++;
            shownIds.add(id);
        }
        NotificationManager manager = manager(context);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(alert);
        manager.notify(id, builder.build());

        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        context.sendBroadcast(intent);
        return id;
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
