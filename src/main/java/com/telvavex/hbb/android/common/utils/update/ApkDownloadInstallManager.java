/*
 * Downloads an APK through the system DownloadManager and then opens the installer. beginDown
 * queues the download, registers a one-shot receiver for completion, and starts polling. Polling
 * reposts itself on the handler every 500 ms and sends a what-0 message carrying the percentage
 * each time a new tens step is passed. It stops on success or failure, or when the row or cursor
 * is missing. The receiver unregisters itself and passes the downloaded file's URI to install.
 */
package com.telvavex.hbb.android.common.utils.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

/**
 * 下载新版本的安装包并打开安装界面。
 * 用系统 DownloadManager 下载（通知栏显示进度），每增加 10% 向 handler 发一条 what 为 0、arg1 为进度百分比的消息；
 * 下载完成后打开安装界面。
 */
public class ApkDownloadInstallManager {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Polling delay in milliseconds.
     */
    private static final long POLL_INTERVAL = 500;

    /**
     * Receives the progress messages; the polling runnables also run on its looper.
     */
    private final Handler mHandler;
    private final Context mContext;

    public ApkDownloadInstallManager(Handler handler, Context context) {
        mHandler = handler;
        // The application context is kept so the receiver and the installer launch do not depend
        // on the caller's lifetime.
        mContext = context.getApplicationContext();
    }

    public void beginDown(String url) {
        final DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null || url == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The timestamp makes each file name unique, so repeated updates never overwrite each
        // other.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                "update_" + System.currentTimeMillis() + ".apk");
        final long downloadId = dm.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion broadcasts for other downloads are ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered on its own download's completion, so it handles that download only
                // once.
                mContext.unregisterReceiver(this);
                // getUriForDownloadedFile returns null for an unsuccessful download, and install
                // then does nothing.
                install(dm.getUriForDownloadedFile(downloadId));
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 an export flag is passed explicitly; exported lets the system's
        // download-complete broadcast reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
        // Starting from step 0 means the first message comes at 10%.
        pollProgress(dm, downloadId, 0);
    }

    /**
     * 定时查询下载进度，越过一个 10% 时通知 handler，直到下载结束
     */
    private void pollProgress(final DownloadManager dm, final long downloadId, final int lastStep) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor == null) {
                    // A null cursor or a missing row ends polling for good; no further runnable is
                    // posted.
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int step = lastStep;
                    // An unknown total (0 or -1) sends nothing, but polling continues.
                    if (total > 0) {
                        // For example, 3,500,000 of 10,000,000 bytes gives 35, step 3; if lastStep
                        // was 1, one message with arg1 35 is sent, even though two tens were
                        // crossed.
                        int percent = (int) (done * 100 / total);
                        if (percent / 10 > lastStep) {
                            step = percent / 10;
                            Message message = mHandler.obtainMessage(0);
                            message.arg1 = percent;
                            mHandler.sendMessage(message);
                        }
                    }
                    // Pending, running and paused states keep polling; only success or failure
                    // stops it.
                    if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                        pollProgress(dm, downloadId, step);
                    }
                } finally {
                    // Closed in finally, so the early return on an empty cursor also releases it.
                    cursor.close();
                }
            }
        }, POLL_INTERVAL);
    }

    private void install(Uri apkUri) {
        if (apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME_TYPE);
        // A new task is needed because the context is the application; read permission lets the
        // installer open the download's content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有安装器时只留下通知栏里的下载
        }
    }
}
