/*
 * Installs a process-wide singleton as the default uncaught-exception handler and keeps the
 * handler it replaced. On a crash it builds a one-line title and a body of device info plus the
 * stack trace, overwrites the named file under files/crash, passes the result to the listener, and
 * then calls the previous handler. init must run before any crash, because it sets the context and
 * file name that handleException and saveLog use.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.IOUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 未捕获异常的处理：init 后成为默认的 UncaughtExceptionHandler。
 * 应用崩溃时把设备信息与异常堆栈写入日志文件（应用 files/crash 目录下，文件名为 init 给的名字），
 * 回调 OnLogSavedListener，再交给原来的处理器结束进程。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The instance is created lazily under the class lock, so every caller shares one handler.
     */
    private static CrashHandler sInstance;

    private Context mContext;
    private String mLogFileName;
    private OnLogSavedListener mOnLogSavedListener;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * 崩溃日志已保存：title 为一行摘要，content 为日志内容，savedFilePath 为日志文件（保存失败时为 null）
     */
    public interface OnLogSavedListener {
        void onLogSaved(String title, String content, String savedFilePath);
    }

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public void init(Context context, String logFileName, OnLogSavedListener listener) {
        // Only the application context is kept, so no activity is held for the life of the
        // process.
        mContext = context.getApplicationContext();
        mLogFileName = logFileName;
        mOnLogSavedListener = listener;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Calling init again only updates the file name and listener. Without this check, the
        // handler would record itself as the previous handler and call itself in a loop.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while building or saving the log is swallowed, so the previous handler still
        // runs.
        try {
            handleException(thread, ex);
        } catch (Throwable t) {
            // 记录日志本身出错时也要交给原来的处理器
        }
        // When no handler existed before init, this method simply returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    void handleException(Thread thread, Throwable ex) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The title has the form "<package> crash at <time> in thread <name>: <exception class>:
        // <message>", because it uses the exception's toString.
        String title = mContext.getPackageName() + " crash at " + time + " in thread " + thread.getName()
                + ": " + ex;
        StringBuilder content = new StringBuilder();
        // This writes one key=value line per entry, in the order DataCollector inserted them,
        // ahead of the stack trace.
        for (Map.Entry<String, String> entry : DataCollector.collectDeviceInfo(mContext).entrySet()) {
            content.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        StringWriter stackTrace = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTrace);
        ex.printStackTrace(printWriter);
        printWriter.close();
        content.append(stackTrace.toString());

        String savedFilePath = saveLog(title, content.toString());
        if (mOnLogSavedListener != null) {
            mOnLogSavedListener.onLogSaved(title, content.toString(), savedFilePath);
        }
    }

    /**
     * 写入日志文件（每次崩溃覆盖上一次），返回文件路径；失败时返回 null
     */
    private String saveLog(String title, String content) {
        // If the directory is missing and cannot be created, the log is not saved and the listener
        // receives a null path.
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, mLogFileName);
        FileOutputStream fos = null;
        try {
            // The stream opens in overwrite mode, so the file holds only the latest crash.
            fos = new FileOutputStream(file);
            fos.write((title + "\n" + content).getBytes("UTF-8"));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            IOUtil.closeQuietly(fos);
        }
    }
}
