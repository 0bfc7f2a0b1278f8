package com.quavotia.galaxy.yimimobile.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.service.basicdata.DownBaseDataService;

/**
 * Shows the progress of a basic-data download (DOWN_BROADCAST) over the screen that registered
 * it: a progress dialog while a visible download runs (the user's or the first one), and a toast
 * at its end. Background refreshes stay silent.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownBaseDataService.DOWN_BROADCAST.equals(intent.getAction())
                || !intent.getBooleanExtra(DownBaseDataService.EXTRA_VISIBLE, false)) {
            return;
        }
        String state = intent.getStringExtra(DownBaseDataService.EXTRA_STATE);
        String message = intent.getStringExtra(DownBaseDataService.EXTRA_MESSAGE);
        if (DownBaseDataService.STATE_PROGRESS.equals(state)) {
            int progress = intent.getIntExtra(DownBaseDataService.EXTRA_PROGRESS, 0);
            LoadingDialog.show(message + " " + progress + "%", context);
        } else {
            LoadingDialog.dismiss(context);
            ToastUtils.show(message);
        }
    }
}
