/*
 * Process-wide thread pool behind the domain's ThreadExecutor. getInstance builds the single
 * instance lazily under the class lock. execute hands each non-null task to a ThreadPoolExecutor
 * that has an unbounded FIFO queue. Its threads come from a factory that names them in creation
 * order.
 */
package com.telvavex.hbb.data.executor;

import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Decorated {@link ThreadPoolExecutor}, one per process, that runs the use cases off the UI thread.
 */
public class JobExecutor implements ThreadExecutor {

    /**
     * Core threads are not timed out by default, so once started these three stay alive and the
     * keep-alive applies only above this size.
     */
    private static final int INITIAL_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;

    // Sets the amount of time an idle thread waits before terminating
    private static final int KEEP_ALIVE_TIME = 10;

    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private static JobExecutor sInstance;

    private final BlockingQueue<Runnable> workQueue;

    private final ThreadPoolExecutor threadPoolExecutor;

    private final ThreadFactory threadFactory;

    private JobExecutor() {
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new JobThreadFactory();
        this.threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, this.workQueue, this.threadFactory);
    }

    /**
     * synchronized makes the lazy check-and-create atomic, so concurrent first calls still get one
     * shared pool.
     */
    public static synchronized JobExecutor getInstance() {
        if (sInstance == null) {
            sInstance = new JobExecutor();
        }
        return sInstance;
    }

    @Override
    public void execute(Runnable runnable) {
        // Turns a null task into IllegalArgumentException before it reaches the pool's own null
        // check.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "android_";
        /**
         * The postfix increment names threads android_0, android_1 and so on.
         */
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, THREAD_NAME + counter++);
        }
    }
}
