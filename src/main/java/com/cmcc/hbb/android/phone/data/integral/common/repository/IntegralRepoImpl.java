/*
 * Wraps the integral API calls and the local tasks store in Observables that each emit one result
 * or an error when subscribed. OkHttpUtils.execute runs each Retrofit call. A server answer counts
 * as success only when return_code is "0"; any other code becomes an Exception carrying the
 * server's message, and a missing or empty payload becomes EmptyException. Thrown exceptions are
 * handed to ErrorParse together with the subscriber. The network tasks call saves what it receives
 * through IntegralDBHelper, and that stored copy is what the local tasks call reads back.
 */
package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBHelper;
import com.cmcc.hbb.android.phone.data.integral.common.net.IntegralApi;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.IntegralDetailParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTasksEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTasksResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class IntegralRepoImpl implements IntegralRepo {
    private IntegralApi mApi;

    public IntegralRepoImpl() {
        // The API proxy is built once per repository from the shared adapter; every use case
        // constructs its own repository and so its own proxy.
        this.mApi = RestAdapterBuilder.restAdapter().create(IntegralApi.class);
    }

    /**
     * 获取贝壳任务(本地). Nothing kept, or no database open yet, ends in an error, so that the
     * caller goes on to the network.
     */
    @Override
    public Observable getIntegralTasksL() {
        return Observable.create(new Observable.OnSubscribe<IntegralTasksEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTasksEntity> subscriber) {
                try {
                    IntegralTasksEntity result = IntegralDBHelper.getIntegralTasks();
                    if (result == null) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 获取贝壳任务(网络); what the server sends replaces the local copy.
     */
    @Override
    public Observable getIntegralTasksN() {
        return Observable.create(new Observable.OnSubscribe<IntegralTasksEntity>() {
            @Override
            public void call(Subscriber<? super IntegralTasksEntity> subscriber) {
                try {
                    IntegralTasksResponse response = OkHttpUtils.execute(mApi.getIntegralTasks());
                    // Comparing with "0".equals means a null return_code counts as failure instead
                    // of throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        IntegralTasksEntity result = response.getData();
                        if (result == null) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // The save runs before onNext, so a local read right after sees the
                            // new data. Its boolean is not checked: the fresh result is emitted
                            // even if storing failed, and the stored copy is then unchanged or, if
                            // only the insert failed, empty.
                            IntegralDBHelper.saveIntegralTasks(result);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 贝壳排行榜
     *
     * @param clientRole 0:老师 1:家长
     */
    @Override
    public Observable getIntegralRank(final String clientRole) {
        return Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {
                try {
                    IntegralRankResponse response = OkHttpUtils.execute(mApi.getIntegralRank(clientRole));
                    if ("0".equals(response.getReturn_code())) {
                        // An empty list is reported as EmptyException rather than emitted; the
                        // return keeps onNext and onCompleted from following the error.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 贝壳明细，按 max_pos / min_pos 分页
     */
    @Override
    public Observable getIntegralDetail(final IntegralDetailParam param) {
        return Observable.create(new Observable.OnSubscribe<List<IntegralDetailEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralDetailEntity>> subscriber) {
                try {
                    // The map is built inside call, so the param's values at subscription time are
                    // the ones sent.
                    Map<String, String> map = DataConvertorUtils.convertEntityToMap(param, true);
                    IntegralDetailResponse response = OkHttpUtils.execute(mApi.getIntegralDetail(map));
                    if ("0".equals(response.getReturn_code())) {
                        // A page with no rows arrives as EmptyException, which callers paging
                        // through details must handle as the end of data rather than a failure.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }
}
