/*
 * Saves each received push notification as a MyMessageBean for the logged-in user. It then tells
 * two screens about it: the messages tab through a static handler, and MainActivity through
 * message 101. The database write comes first, so a message is kept even when neither screen is
 * alive. A failing write stops the delivery.
 */
package com.quavotia.galaxy.yimimobile.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.AppManager;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.main.fragment.MessageFragment;

import java.sql.SQLException;

/**
 * Takes the messages the push service delivers: keeps each one (table my_message, marked as still
 * in the notification bar), hands it to the messages tab and refreshes the home screen's unread
 * mark (message 101).
 */
public class PushReceiver extends BroadcastReceiver {

    /** The custom fields the server sends with a message. */
    static class PushExtras {
        /** Where the message comes from; "7" is an order. */
        String msgSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other push actions, such as clicks and registrations, are ignored.
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            return;
        }
        MyMessageBean message = new MyMessageBean();
        // A missing notification id is stored as "0".
        message.setNotificationId(String.valueOf(intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0)));
        message.setTitle(intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        message.setContent(intent.getStringExtra(JPushInterface.EXTRA_ALERT));
        message.setPushTime(DateUtils.getCurrentTime());
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // Missing extras, or a null parse result, leave msgSource null.
        PushExtras pushExtras = extras == null ? null : JsonParser.parse(extras, PushExtras.class);
        message.setMsgSource(pushExtras == null ? null : pushExtras.msgSource);
        // Reads user_code from the "user" preferences; it is "" when none is stored.
        message.setUserCode(new SharedPrefs.Builder().name("user").build(context).getString("user_code", ""));
        message.setNotified(1);
        try {
            Dao<MyMessageBean, String> dao = DbHelper.dao(MyMessageBean.class);
            // createOrUpdate replaces a stored row that has the same id instead of adding a
            // duplicate.
            dao.createOrUpdate(message);
        } catch (SQLException e) {
            // The SQLException is rethrown unchecked, so a failing save skips both screen updates.
            throw new IllegalStateException(e);
        }

        // This handler is null when the messages tab does not exist; the message then reaches the
        // tab only from the table.
        Handler messageHandler = MessageFragment.handler;
        if (messageHandler != null) {
            Message received = messageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", message);
            received.setData(bundle);
            messageHandler.sendMessage(received);
        }
        // Message 101 goes out only when MainActivity is the current activity that AppManager
        // reports.
        Activity current = AppManager.getInstance().currentActivity();
        if (current instanceof MainActivity) {
            ((MainActivity) current).handler.sendEmptyMessage(101);
        }
    }
}
