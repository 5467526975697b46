/*
 * Entries are appended under mLock to collector.log. An upload first renames that file to
 * collector.sending, so later commits start a fresh log while the batch is in flight, and then
 * sends the whole sending file as one message. The sending file is deleted only from the server's
 * success callback. While it exists, each upload resends it instead of taking new lines, so a
 * failed batch is retried before newer entries. initCollector must run before commit or upload do
 * anything, and start must run before any upload can be triggered, whether by the poll or by
 * commit.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.content.Context;
import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The data collector: entries are written, one JSON line each, to a file in the app's files
 * folder and sent through the config's IUpServer, at once (TYPE_REALTIME) or every pollingTime
 * (TYPE_POLLING, and whenever the file reaches limitFileSize). Lines that could not be sent are
 * kept for the next try.
 */
public class CollectorUtil {
    private static final String TAG = "CollectorUtil";
    private static final String LOG_FILE = "collector.log";
    private static final String SENDING_FILE = "collector.sending";
    private static final CollectorUtil INSTANCE = new CollectorUtil();

    /**
     * Guards both files and mSendingGeneration, since commit and upload may run on the caller's
     * thread, the collector thread or the thread the server calls back on.
     */
    private final Object mLock = new Object();
    private CollectorConfig mConfig;
    private File mDir;
    private ScheduledExecutorService mExecutor;
    /**
     * Counts renames of the log into the sending file, so a success callback can tell whether the
     * batch it sent is still the one on disk.
     */
    private long mSendingGeneration;

    public static CollectorUtil getInstance() {
        return INSTANCE;
    }

    public CollectorUtil initCollector(Context context, CollectorConfig config) {
        this.mConfig = config;
        // The application context's files folder is taken, so no activity is held by the
        // singleton.
        this.mDir = context.getApplicationContext().getFilesDir();
        return this;
    }

    /** Starts the polling upload; does nothing before initCollector or when already started. */
    public synchronized void start() {
        if (mConfig == null || mExecutor != null) {
            return;
        }
        mExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, TAG);
                // Daemon, so the collector thread never keeps the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Realtime mode, or a pollingTime of 0 or less, gets the executor but no schedule, and
        // uploads then come only from commit.
        if (mConfig.getCollectorType() == CollectorConfig.TYPE_POLLING && mConfig.getPollingTime() > 0) {
            // Fixed delay: each next poll is counted from the end of the previous upload call, not
            // from its start.
            mExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    upload();
                }
            }, mConfig.getPollingTime(), mConfig.getPollingTime(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stores the entry; result, when given, is told once it is stored.
     */
    public void commitError(ErrorEntity entity, IResult result) {
        commit(entity, result);
    }

    private void commit(ALogEntity entity, IResult result) {
        if (mConfig == null) {
            return;
        }
        // Stamped at commit time; page is null when no page is in front.
        entity.teacher_id = ALogEntity.tId;
        entity.time = System.currentTimeMillis();
        entity.page = AppLifecycleCallBacks.getInstance().getCurrentPage();
        long size;
        // Writing and measuring under the lock keeps an upload from renaming the file between the
        // write and the length read.
        synchronized (mLock) {
            try {
                OutputStream out = new FileOutputStream(new File(mDir, LOG_FILE), true);
                try {
                    out.write((JsonParser.toJson(entity) + "\n").getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // A failed write drops the entry, and result is not told.
                log("entry not stored: " + e);
                return;
            }
            size = new File(mDir, LOG_FILE).length();
        }
        if (result != null) {
            result.success();
        }
        // With limitFileSize 1024 and a file of 1100 bytes after the write, sendNow is true even
        // in polling mode; a limit of 0 turns the size check off.
        boolean sendNow = mConfig.getCollectorType() == CollectorConfig.TYPE_REALTIME
                || (mConfig.getLimitFileSize() > 0 && size >= mConfig.getLimitFileSize());
        // Before start there is no executor, so the entry just waits in the file for a later
        // upload.
        if (sendNow && mExecutor != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    upload();
                }
            });
        }
    }

    /** Sends what was collected; the lines are deleted only once the server has taken them. */
    void upload() {
        if (mConfig == null || mConfig.getUpServer() == null) {
            return;
        }
        final File sending = new File(mDir, SENDING_FILE);
        String message;
        final long generation;
        synchronized (mLock) {
            File logFile = new File(mDir, LOG_FILE);
            // A sending file left from an unconfirmed send is resent first, and the log is renamed
            // only once that file has been deleted.
            if (!sending.exists() && logFile.exists()) {
                if (!logFile.renameTo(sending)) {
                    return;
                }
                mSendingGeneration++;
            }
            generation = mSendingGeneration;
            if (!sending.exists()) {
                return;
            }
            try {
                message = read(sending);
            } catch (IOException e) {
                log("entries not readable: " + e);
                return;
            }
        }
        // An empty batch is removed without calling the server.
        if (message.length() == 0) {
            sending.delete();
            return;
        }
        mConfig.getUpServer().upServer(message, new IResult() {
            @Override
            public void success() {
                synchronized (mLock) {
                    // A late callback for an older batch must not delete a newer batch that has
                    // since replaced the sending file.
                    if (generation == mSendingGeneration) {
                        sending.delete();
                    }
                }
            }
        });
    }

    private static String read(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            // The whole file is read at once, with its length cast to int.
            byte[] bytes = new byte[(int) raf.length()];
            raf.readFully(bytes);
            return new String(bytes, "UTF-8");
        } finally {
            raf.close();
        }
    }

    private void log(String msg) {
        if (mConfig != null && mConfig.isShowLog()) {
            Log.d(TAG, msg);
        }
    }
}
