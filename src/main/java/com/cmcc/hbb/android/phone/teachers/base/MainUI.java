package com.cmcc.hbb.android.phone.teachers.base;

import com.telvavex.hbb.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A MainUI class for Running the RxJava subscriber code in UI thread.
 *
 */
public class MainUI implements PostExecutionThread {

    private static final String TAG = MainUI.class.getSimpleName();

    /**
     * Work observed on this scheduler runs on the Android main thread, so it may touch views.
     */
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
