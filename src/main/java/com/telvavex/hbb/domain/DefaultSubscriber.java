package com.telvavex.hbb.domain;

import rx.Subscriber;

/**
 * Default subscriber base class to be used whenever you want default error handling. Every
 * callback does nothing, so a plain instance simply drops the result of a use case.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        // no-op by default.
    }

    @Override
    public void onError(Throwable e) {
        // no-op by default.
    }

    @Override
    public void onNext(T t) {
        // no-op by default.
    }
}
