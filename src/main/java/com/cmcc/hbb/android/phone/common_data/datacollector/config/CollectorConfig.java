package com.cmcc.hbb.android.phone.common_data.datacollector.config;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;

/**
 * How the data collector works; made with {@link Buidler}.
 */
public class CollectorConfig {
    /** Each entry is sent at once. */
    public static final int TYPE_REALTIME = 1;
    /** Entries are kept in a file and sent every pollingTime. */
    public static final int TYPE_POLLING = 2;

    private boolean isShowLog;
    private int collectorType = TYPE_POLLING;
    private long pollingTime;
    private long limitFileSize;
    private IUpServer upServer;

    public boolean isShowLog() {
        return isShowLog;
    }

    public int getCollectorType() {
        return collectorType;
    }

    public long getPollingTime() {
        return pollingTime;
    }

    /** Once the file is this big, it is sent without waiting for the next poll. */
    public long getLimitFileSize() {
        return limitFileSize;
    }

    public IUpServer getUpServer() {
        return upServer;
    }

    public static class Buidler {
        private final CollectorConfig config = new CollectorConfig();

        public Buidler setIsShowLog(boolean isShowLog) {
            config.isShowLog = isShowLog;
            return this;
        }

        public Buidler setCollectorType(int collectorType) {
            config.collectorType = collectorType;
            return this;
        }

        public Buidler setPollingTime(long pollingTime) {
            config.pollingTime = pollingTime;
            return this;
        }

        public Buidler setLimitFileSize(long limitFileSize) {
            config.limitFileSize = limitFileSize;
            return this;
        }

        public Buidler setUpServer(IUpServer upServer) {
            config.upServer = upServer;
            return this;
        }

        public CollectorConfig Build() {
            return config;
        }
    }
}
