package com.quavotia.galaxy.yimimobile.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavotia.galaxy.yimimobile.service.update.AlarmService;

/**
 * Receives the 10-minute alarm that AlarmService arms and starts AlarmService, which refreshes
 * the basic data, checks the app version and arms the next alarm.
 */
public class AlarmReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, AlarmService.class);
        service.putExtra("flag", "AlarmReceive");
        context.startService(service);
    }
}
