/*
 * Shows the update offer in a dialog set non-cancelable and, when its button is clicked, downloads
 * the package on a worker thread into the app's external files folder. The worker posts each
 * progress step, the finish and any failure to a main-thread Handler, because Android views may
 * only be touched on the UI thread. When the download finishes, the dialog closes and the
 * installer is started through a FileProvider URI.
 */
package com.quavotia.galaxy.yimimobile.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.ui.update.dialog.DownloadDialog;
import com.quavotia.galaxy.yimimobile.ui.update.model.AppUpdateBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a newer version as soon as it is made: its notes and an update button that downloads the
 * package with progress, then opens the installer.
 */
public class UpdateDialog {

    private final Context context;
    private final DownloadDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateDialog(Context context, final AppUpdateBean appUpdateBean) {
        this.context = context;
        dialog = DownloadDialog.getInstance().createDialog(context);
        dialog.setTitle("发现新版本 " + appUpdateBean.getData().getVersionName());
        dialog.setContent(appUpdateBean.getData().getContent());
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button keeps a second click from starting a parallel download while
                // one runs; a failure shows it again so the user can retry.
                dialog.setButtonVisibility(View.GONE);
                download(appUpdateBean.getData().getUrl());
            }
        });
        dialog.show();
    }

    private void download(final String url) {
        // A fixed file name in the app-specific external folder, so each download overwrites the
        // previous package.
        final File apk = new File(context.getExternalFilesDir(null), "yimimobile.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength returns -1 when the server sends no length; progress then
                    // stays at 0 until the download ends.
                    int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent from the bytes so far, computed in long so the multiplication
                        // cannot overflow an int: 500,000 of 2,000,000 bytes gives 25.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(progress);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            install(apk);
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setButtonVisibility(View.VISIBLE);
                            ToastUtils.show("下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void install(File apk) {
        // The authority must match the FileProvider declared in the app manifest; a content URI is
        // needed because Android 7 and later reject file URIs handed to other apps.
        Uri uri = FileProvider.getUriForFile(context, "com.quavotia.galaxy.yimimobile.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK lets startActivity run
        // even when the context is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
