package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.net.MainApi;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationResponse;

import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * The first page the server sends for a class is kept locally, so the next visit can show it
 * before the server answers. Each entry's dataObj arrives as plain JSON and is turned into a
 * ClassGroupEntity.
 */
public class ClassroomAggregationRepoImpl implements ClassroomAggregationRepo, HomeAggregationRepo {
    private static final String CACHE_KEY = "classroom_";

    private MainApi mApi;

    public ClassroomAggregationRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MainApi.class);
    }

    @Override
    public Observable getClassroomDatas(final ClassroomParam param, final int dataType) {
        return Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    List<HomeAggregationEntity> result;
                    if (dataType == DATA_TYPE_LOCAL) {
                        result = CacheModelDBHelper.getCache(CACHE_KEY + param.unique_id,
                                new TypeToken<List<HomeAggregationEntity>>() {
                                }.getType());
                    } else {
                        HomeAggregationResponse response = OkHttpUtils.execute(mApi.getClassroomDatas(param.unique_id, param.getMin_pos()));
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                        result = response.getData();
                        // Only the newest page is kept, so the local copy mirrors what a refresh shows.
                        if (TextUtils.isEmpty(param.getMin_pos())) {
                            CacheModelDBHelper.saveCache(CACHE_KEY + param.unique_id, result);
                        }
                    }
                    if (result == null || result.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    for (HomeAggregationEntity entity : result) {
                        entity.setDataObj(toClassGroupEntity(entity.getDataObj()));
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable thumbups(ThumbupsParam param) {
        return request(mApi.thumbups(param));
    }

    @Override
    public Observable comments(CommentParam param) {
        return request(mApi.comments(param));
    }

    @Override
    public Observable deleteByBusinessId(HomeAggregationDelByBusinessIdParam param) {
        return request(mApi.deleteByBusinessId(param.getBusiness_id(), param.getBusiness_type()));
    }

    @Override
    public Observable deleteComment(String momentId, String commentId) {
        return request(mApi.deleteComment(momentId, commentId));
    }

    @Override
    public Observable findOne(final String momentId) {
        return Observable.create(new Observable.OnSubscribe<ClassGroupEntity>() {
            @Override
            public void call(Subscriber<? super ClassGroupEntity> subscriber) {
                try {
                    ClassGroupResponse response = OkHttpUtils.execute(mApi.findOne(momentId));
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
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

    private static ClassGroupEntity toClassGroupEntity(Object dataObj) {
        if (dataObj == null || dataObj instanceof ClassGroupEntity) {
            return (ClassGroupEntity) dataObj;
        }
        return JsonParser.parse(JsonParser.toJson(dataObj), ClassGroupEntity.class);
    }

    /**
     * Every subscription runs a fresh clone of the call on the subscribing thread.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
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
