package com.cmcc.hbb.android.phone.common_data.interactors;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base of the data-layer use cases. A subclass builds its Observable; execute runs it on the io
 * scheduler and delivers on the main thread. The last subscription is kept so that unsubscribe can
 * cancel it.
 */
public abstract class BaseUseCase {

    private Subscription subscription = Subscriptions.empty();

    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber subscriber) {
        execute(subscriber, null);
    }

    /**
     * @param transformer applied after the schedulers, e.g. a lifecycle binding; may be null
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber, Observable.Transformer transformer) {
        Observable observable = buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        subscription = observable.subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
