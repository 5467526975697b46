/*
 * Implements CollectionRepo on top of MineApi and CollectionDBHelper. Each method returns an
 * Observable whose work runs only on subscription. That work executes the request through
 * OkHttpUtils.execute, updates the kept list to match when the server reports success, and then
 * emits the result or an error. Exceptions thrown along the way go to ErrorParse.parse.
 */
package com.telvavex.hbb.data.mine.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.net.MineApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The first page of collections the server lists is kept locally, and adds and deletes follow on
 * it, so a page can tell whether it is collected without asking the server.
 */
public class CollectionRepoImpl implements CollectionRepo {
    private MineApi mApi;

    public CollectionRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MineApi.class);
    }

    @Override
    public Observable getCollections(final String userId, final String minPos, final int type) {
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    List<CollectionEntity> result;
                    // Only TYPE_LOCAL is tested, so 2 and any other value take the server path.
                    if (type == TYPE_LOCAL) {
                        // The kept list is only a first page, so a non-empty minPos yields null
                        // and ends in EmptyException. For example, minPos "abc" with type 1 never
                        // reads the cache.
                        result = TextUtils.isEmpty(minPos) ? CollectionDBHelper.getAll() : null;
                    } else {
                        // Retrofit leaves a null minPos out of the query string.
                        CollectionResponse response = OkHttpUtils.execute(mApi.getCollections(userId, minPos));
                        // Here return_code is compared with the string "0"; on any other value
                        // nothing is written locally.
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                        result = response.getData();
                        // Only a first-page fetch replaces the kept list, and it does so before
                        // the empty check below, so an empty first page also overwrites what was
                        // kept.
                        if (TextUtils.isEmpty(minPos)) {
                            CollectionDBHelper.saveAll(result);
                        }
                    }
                    // Null and empty results are treated alike, whichever source they came from.
                    if (result == null || result.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable addCollection(final AddCollectionReqEn param) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    ResponseEntity response = OkHttpUtils.execute(mApi.addCollection(param));
                    // ResponseEntity's return_code is an int, so it is compared with 0. On success
                    // the returned data becomes the new local entry's _id, with title and address
                    // taken from the request.
                    if (response.getReturn_code() == 0) {
                        CollectionDBHelper.add(response.getData(), param.getTitle(), param.getAddress());
                    }
                    // A non-zero return_code is not turned into an error; the response is emitted
                    // either way.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteCollection(final String collectionId) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteCollection(collectionId));
                    // The local entry is dropped only after the server confirms, so a failed
                    // delete leaves queryIsCollected answering as before.
                    if ("0".equals(response.getReturn_code())) {
                        CollectionDBHelper.delete(collectionId);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
