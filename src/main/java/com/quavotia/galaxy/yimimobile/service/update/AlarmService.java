/*
 * Keeps a ten-minute wake-up alarm running and, on each start, triggers base-data download and an
 * app version check. Every start and every bind calls scheduleAlarm, which arms a single one-shot
 * alarm that broadcasts to AlarmReceive; onUnbind cancels it. When the "need_remove" preference is
 * 0 and a start intent is present, onStartCommand starts DownBaseDataService with the "flag" extra
 * and sends one Volley request to the version URL. If the server reports a higher version code
 * than the installed one, it broadcasts a toast notice, records the flag through VersionChecker,
 * then broadcasts the update notice. The request queue is created lazily and stopped in onDestroy.
 */
package com.quavotia.galaxy.yimimobile.service.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.AppVersionHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.broadcast.AlarmReceive;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;
import com.quavotia.galaxy.yimimobile.service.update.version.VersionChecker;
import com.quavotia.galaxy.yimimobile.ui.update.model.AppUpdateBean;

/**
 * description:闹钟服务
 */
public class AlarmService extends Service {

    /**
     * Handed to clients in onBind so they can reach this instance through AlarmBinder.getService.
     */
    private final IBinder binder = new AlarmBinder();

    private final String tag = "AlarmService";

    /**
     * Set in onCreate, which the system runs before onStartCommand, so it is non-null when the
     * start branch reads it.
     */
    private SharedPrefs preferences;

    /**
     * Built on the first version check and reused by later start commands; onDestroy stops it and
     * sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * 定时任务
     */
    public void scheduleAlarm() {
        // Request code 1, the AlarmReceive component and the fixed action together identify the
        // alarm. onUnbind builds the same triple so its lookup finds this PendingIntent.
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setClass(this, AlarmReceive.class);
        intent.setAction("com.quavotia.galaxy.yimimobile.service.update.AlarmService");
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same identity, so
        // repeated calls leave only one pending alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // One-shot alarm 10 * 60 * 1000 = 600000 ms after now on the elapsed-time clock, waking
        // the device. It does not repeat, so the cycle continues only while each start calls
        // scheduleAlarm again.
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10 * 60 * 1000, pendingIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also arms the alarm, so a bound-only service still gets its periodic broadcast.
        scheduleAlarm();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the "user" preference file, the same file requestVersionCheck reads account data
        // from.
        preferences = new SharedPrefs.Builder().name("user").build(this);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        //判断是否务需要清除数据
        if (preferences.getInt("need_remove", 4) == 0) {
            // A null intent skips the download and version check, but the alarm is still
            // rescheduled below.
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                // Defaults to an empty string, so DownBaseDataService always receives a "flag"
                // extra even when the intent has no extras.
                String purserId = "";
                if (bundle != null) {
                    purserId = bundle.getString("flag", "");
                }
                Intent service = new Intent(this, DownBaseDataService.class);
                Bundle extras = new Bundle();
                extras.putString("flag", purserId);
                service.putExtras(extras);
                startService(service);
                //判断APP是否需要更新
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(this);
                }
                // The listener is raw-typed, so onResponse receives an Object and casts it to
                // String before delegating to handleResponse.
                StringRequest request = new StringRequest(UrlConfig.checkVersionUrl, new Response.Listener() {

                    public void handleResponse(String response) {
                        AppUpdateBean appUpdateBean = JsonParser.parse(response, AppUpdateBean.class);
                        if (appUpdateBean != null) {
                            int version = appUpdateBean.getData().getVersion();
                            // Only a strictly newer server version acts. Installed 5 and server 6
                            // sends both broadcasts; server 5 does nothing.
                            if (AppVersionHelper.getInstance(AlarmService.this).getVersionCode() < version) {
                                // The toast broadcast goes first, then the version flag is
                                // reported, then the update broadcast.
                                sendMessageBroadcast("com.quavotia.galaxy.yimimobile.constant.TOAST_BROADCAST");
                                requestVersionCheck();
                                sendMessageBroadcast("com.quavotia.galaxy.yimimobile.constant.UPDATE_BROADCAST");
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }
                }, new Response.ErrorListener() {
                    // Request failures are ignored. The alarm rescheduled after this block makes
                    // the check run again on the next start.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                requestQueue.add(request);
            }
        }
        // Runs on every start, whichever branch was taken, keeping the alarm chain alive.
        scheduleAlarm();
        // The system will not recreate the service after killing it; the next alarm broadcast is
        // what starts it again.
        return Service.START_NOT_STICKY;
    }

    /**
     * 发送广播
     * @param flag 广播标记
     */
    private void sendMessageBroadcast(String flag) {
        // The intent action is the flag itself. The toast action carries "版本更新"; any other action
        // carries "版本更新_1".
        String message = "";
        if (!"com.quavotia.galaxy.yimimobile.constant.TOAST_BROADCAST".equals(flag)) {
            message = "版本更新_1";
        } else {
            message = "版本更新";
        }
        Intent intent = new Intent(flag);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent1 = new Intent();
        intent1.setClass(this, AlarmReceive.class);
        intent1.setAction("com.quavotia.galaxy.yimimobile.service.update.AlarmService");
        // FLAG_NO_CREATE returns null when no matching alarm intent exists, so cancel runs only if
        // one is pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent1, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && manager != null)
            manager.cancel(pendingIntent);
        return super.onUnbind(intent);
    }

    /**
     * 请求记录版本号
     */
    private void requestVersionCheck() {
        // Reads account and company code from prefs, each defaulting to empty, and reports key
        // "app_version" with value "1" for them.
        VersionChecker versionChecker = new VersionChecker();
        SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(this);
        String userId = prefs.getString("user_account", "");
        String comCode = prefs.getString("company_code", "");
        versionChecker.updateFlag(userId, comCode, "app_version", "1");
    }

    /**
     * 定义绑定
     */
    public class AlarmBinder extends Binder {
        /**
         * Returns the enclosing service so a bound client can call scheduleAlarm directly.
         */
        public AlarmService getService() {
            return AlarmService.this;
        }
    }
}
