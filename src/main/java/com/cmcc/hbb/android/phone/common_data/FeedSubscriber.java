package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import rx.Subscriber;

/**
 * Subscriber that sorts a use case's outcome into three callbacks: onSuccess for data (an empty
 * list included: the caller decides what it shows), onEmpty for a null value or an EmptyException,
 * and onFailed for any other error.
 */
public class FeedSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "FeedSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof EmptyException) {
            onEmpty();
        } else {
            onFailed(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            onEmpty();
        } else {
            onSuccess(t);
        }
    }

    public void onSuccess(T t) {
    }

    public void onEmpty() {
    }

    public void onFailed(Throwable e) {
        KLog.d(TAG, "onFailed: " + e);
    }
}
