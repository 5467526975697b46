package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A request that succeeded but brought no data. FeedSubscriber turns it into onEmpty.
 */
public class EmptyException extends Exception {
    public EmptyException() {
        super("暂无数据");
    }
}
