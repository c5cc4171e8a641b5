/*
 * Downloads an APK through the system DownloadManager and opens the installer when it finishes.
 * onStartCommand reads the title, url, path and name extras and registers a receiver for the
 * download-complete broadcast. startDownload then asks for storage permission and enqueues the
 * request. While downloadId is above zero, ProgressPoller queries the download every 100 ms and
 * posts bytes so far and total size to AppManager. On completion the receiver opens the file and
 * stops the service, and onDestroy unregisters the receiver and cancels polling.
 */
package com.norrilor.fast.app.service;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;
import com.jess.arms.integration.AppManager;
import com.norrilor.component.commonsdk.core.AppManagerCode;

import java.io.File;

import app.core.PermissionManager;
import app.core.ToastUtil;

/**
 * @Description : Ps: 文件下载
 */
public class DownloadService extends Service {
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;
    /**
     * Id returned by enqueue; any value above zero keeps the poller rescheduling, and openApk and
     * cancelDownload reset it to 0, which ends the loop.
     */
    private long downloadId;
    private final Handler handler = new Handler();
    /**
     * Directory the file is written to and later opened from; set in onStartCommand, with
     * getDownloadDir used when the path extra is empty.
     */
    private String savePath;

    /**
     * Uses the public Downloads folder when external storage is mounted, otherwise a download
     * folder under the system root directory.
     */
    public String getDownloadDir() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();
        } else {
            return Environment.getRootDirectory() + "/download/";
        }
    }

    public void openApk(Context context, File apkFile) {
        context.startActivity(IntentUtils.getInstallAppIntent(apkFile).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        downloadId = 0;
    }

    public void startDownload(final String url, final String fileName, final String title) {
        PermissionManager.getInstance().requestPermission(Manifest.permission_group.STORAGE, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                // Only http: and https: URLs are enqueued; any other URL leaves nothing queued and
                // no poller running.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType("application/vnd.android.package-archive");
                    // The file lands at savePath/fileName, the same path the completion receiver
                    // later hands to openApk.
                    request.setDestinationUri(Uri.fromFile(new File(savePath, fileName)));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setTitle(title);
                    downloadId = downloadManager.enqueue(request);
                    // The first progress query runs on the handler right away; ProgressPoller
                    // schedules every later one.
                    handler.post(progressPoller);
                }
            }
        });

    }

    private final ProgressPoller progressPoller = new ProgressPoller();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        cancelDownload();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // Without extras nothing is started; START_REDELIVER_INTENT asks the system to redeliver
        // the last intent if the service is killed.
        if (intent.getExtras() != null) {
            String title = intent.getExtras().getString("title");
            String url = intent.getExtras().getString("url");
            savePath = intent.getExtras().getString("path");
            final String fileName = intent.getExtras().getString("name");
            if (TextUtils.isEmpty(savePath)) {
                savePath = getDownloadDir();
            }
            // A new start replaces the earlier receiver, so only one is registered at a time.
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    openApk(context, new File(savePath, fileName));
                    stopSelf();
                }
            };
            registerReceiver(downloadReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            startDownload(url, fileName, title);
        }
        return START_REDELIVER_INTENT;
    }

    private void queryProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // A missing cursor or no matching row counts as a failure: the user is told, the download
        // is removed and polling stops.
        if (cursor == null) {
            ToastUtil.showShortToastOnUi("download failed");
            cancelDownload();
            return;
        } else if (!cursor.moveToFirst()) {
            ToastUtil.showShortToastOnUi("download failed");
            cancelDownload();
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return;
        }
        int progress = cursor.getInt(cursor
                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int total = cursor.getInt(cursor
                .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        // arg1 carries the bytes downloaded so far and arg2 the total size, both read as int.
        Message msg = Message
                .obtain();
        msg.what = AppManagerCode.ON_DOWNLOAD_PROGRESS;
        msg.arg1 = progress;
        msg.arg2 = total;
        AppManager.post(msg);
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    private class ProgressPoller implements Runnable {
        @Override
        public void run() {
            queryProgress();
            if (downloadId > 0) {
                // Reschedules itself every 100 ms; once downloadId drops to 0 the chain ends.
                handler.postDelayed(progressPoller, 100);
            }
        }
    }

    /**
     * Removes the queued download only if the manager was set up, then drops any pending poller
     * run even when none is queued.
     */
    private void cancelDownload() {
        if (downloadManager != null) {
            downloadManager.remove(downloadId);
            downloadId = 0;
        }
        handler.removeCallbacks(progressPoller);
    }
}
