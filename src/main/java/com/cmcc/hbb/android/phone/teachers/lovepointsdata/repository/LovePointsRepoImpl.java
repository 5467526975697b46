/*
 * Wraps each love-points API call in an RxJava Observable that runs the request synchronously when
 * subscribed, on whatever thread subscribes. Every method follows the same path: it executes the
 * call through OkHttpUtils and checks the server's return code. A code of "0" emits the payload
 * once and then completes. Any other code emits an error carrying the server's message, and a
 * thrown exception is passed to onError unchanged. All four methods share one API proxy, built in
 * the constructor.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.net.LovepointsApi;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class LovePointsRepoImpl implements LovepointsRepo {
    /**
     * Retrofit-style proxy created once per repository instance and never reassigned, so the four
     * Observables all issue their requests through it.
     */
    private LovepointsApi mApi;

    public LovePointsRepoImpl() {
        this.mApi = RestAdapterBuilder.restAdapter().create(LovepointsApi.class);
    }

    @Override
    public Observable getRankScore() {
        // Observable.create defers the work, so nothing is sent until subscription, and each new
        // subscription sends a fresh request; the raw return type means callers must cast the
        // emitted list.
        return Observable.create(new Observable.OnSubscribe<List<RankScoreEntity>>() {
            @Override
            public void call(Subscriber<? super List<RankScoreEntity>> subscriber) {
                try {
                    //同步网络请求
                    RankScoreResponse response = OkHttpUtils.execute(mApi.getRankScore());
                    // Only the exact string "0" counts as success; a null return code also takes
                    // the error branch because "0".equals(null) is false.
                    if ("0".equals(response.getReturn_code())) {
                        // The payload is emitted as returned with no null check, so a success
                        // response without data emits null before completing.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // If the server sent no error message, the Exception's message is null.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Catches anything thrown while executing or reading the response, including a
                    // NullPointerException if the response object itself is null; there is no
                    // retry.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getSignleteacherStatistics() {
        // Same pattern as the rank request, but emits a single statistics object rather than a
        // list.
        return Observable.create(new Observable.OnSubscribe<LovepointsSignleTeacherStatisticsEntity>() {
            @Override
            public void call(Subscriber<? super LovepointsSignleTeacherStatisticsEntity> subscriber) {

                try {
                    //同步网络请求
                    LovepointsSignleTeacherStatisticsResponse response = OkHttpUtils.execute(mApi.getSignleteacherStatistics());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getOldPoints(final Map<String, String> param) {
        return Observable.create(new Observable.OnSubscribe<List<LovePointsOldPointsEntity>>() {
            @Override
            public void call(Subscriber<? super List<LovePointsOldPointsEntity>> subscriber) {

                try {
                    //同步网络请求
                    LovePointsOldPointsResponse response = OkHttpUtils.execute(mApi.getOldPoints(param));
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getDynamicBroadcasts() {
        return Observable.create(new Observable.OnSubscribe<List<LovepointsDynamicBroadcastsEntity>>() {
            @Override
            public void call(Subscriber<? super List<LovepointsDynamicBroadcastsEntity>> subscriber) {

                try {
                    //同步网络请求
                    LovepointsDynamicBroadcastsResponse response = OkHttpUtils.execute(mApi.getDynamicBroadcasts());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
