/*
 * Serves the class home page list from either the local copy or the server, and carries out the
 * per-entry actions: likes, comments, deletes and loading one moment. getClassroomDatas reads the
 * list, keeps a fresh newest page, merges local unsent moments in front and converts every dataObj
 * before emitting. addToCache writes into the same kept list under the same key. The four write
 * actions share request, which turns a non-zero return code into a TipException, while
 * getClassroomDatas and findOne report it as a plain Exception. All work runs inside
 * Observable.create, so nothing reaches the network or the database until subscription.
 */
package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * The first page the server sends for a class is kept locally, so the next visit can show it
 * before the server answers; the moments of the class not sent yet (ProcessingDbHelper) lead the
 * first page, and a moment once published joins the kept page. Each entry's dataObj arrives as
 * plain JSON and is turned into a ClassGroupEntity.
 */
public class ClassroomAggregationRepoImpl implements ClassroomAggregationRepo, HomeAggregationRepo {
    /**
     * The key is this prefix plus the class id, so class "88" is kept as "classroom_88".
     * getClassroomDatas builds it from unique_id and addToCache from the moment's class_id, so
     * both must carry the same id to reach one entry.
     */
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
                    // A local read returns null when nothing is kept or no user database is open;
                    // that null falls through to the merge and the empty check below instead of
                    // failing here.
                    if (dataType == DATA_TYPE_LOCAL) {
                        result = CacheModelDBHelper.getCache(CACHE_KEY + param.unique_id,
                                new TypeToken<List<HomeAggregationEntity>>() {
                                }.getType());
                    } else {
                        // min_pos is passed as it is; Retrofit leaves a null query value out, so
                        // the server then sends its newest page.
                        HomeAggregationResponse response = OkHttpUtils.execute(mApi.getClassroomDatas(param.unique_id, param.getMin_pos()));
                        if (!"0".equals(response.getReturn_code())) {
                            // A refused request ends here with the server's message, before
                            // anything is kept or merged.
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                        result = response.getData();
                        // Only the newest page is kept, so the local copy mirrors what a refresh shows.
                        if (TextUtils.isEmpty(param.getMin_pos())) {
                            CacheModelDBHelper.saveCache(CACHE_KEY + param.unique_id, result);
                        }
                    }
                    // Runs for local and server reads alike, but only on the newest page; older
                    // pages come through without unsent moments. saveCache ran before this merge,
                    // so the kept copy holds server entries only and unsent moments are added anew
                    // on each read. Example: server entries [A, B] plus one unsent moment U of the
                    // class give [U, A, B].
                    if (TextUtils.isEmpty(param.getMin_pos())) {
                        List<HomeAggregationEntity> page = getUnsentMoments(param.unique_id);
                        if (result != null) {
                            page.addAll(result);
                        }
                        result = page;
                    }
                    // Emptiness is judged after the merge, so a class with an empty server list
                    // but one unsent moment still emits that moment, while an older page with no
                    // entries ends in EmptyException.
                    if (result == null || result.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // After this loop every dataObj is a ClassGroupEntity or null, whichever
                    // source the entry came from.
                    for (HomeAggregationEntity entity : result) {
                        entity.setDataObj(toClassGroupEntity(entity.getDataObj()));
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Network and parse failures go to ErrorParse; a refused code was already
                    // reported above before returning.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable thumbups(ThumbupsParam param) {
        // The Retrofit call is created now but runs only when the returned Observable is
        // subscribed, through request.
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
                    // Unlike request, a refusal here becomes a plain Exception with the server's
                    // message, so the return code is not kept.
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

    /**
     * Puts a moment the server has just taken on top of the kept page of its class.
     */
    public static void addToCache(ClassGroupEntity entity) {
        // business_type is the label type, as in the unsent rows; unlike those rows, this one also
        // gets business_id from the moment's id.
        HomeAggregationEntity row = new HomeAggregationEntity();
        row.setBusiness_id(entity.getMoment_id());
        row.setBusiness_type(entity.getLabel_type());
        row.setCreated_at(entity.getCreated_at());
        row.setDataObj(entity);
        List<HomeAggregationEntity> cached = CacheModelDBHelper.getCache(CACHE_KEY + entity.getClass_id(),
                new TypeToken<List<HomeAggregationEntity>>() {
                }.getType());
        // With nothing kept, or no user database open, the list starts empty; with no database
        // open, saveCache then keeps nothing either.
        if (cached == null) {
            cached = new ArrayList<>();
        }
        // Index 0 puts the moment ahead of the kept entries, so kept [A, B] becomes [N, A, B]. No
        // row with the same business_id is removed, so adding the same moment twice keeps it
        // twice.
        cached.add(0, row);
        CacheModelDBHelper.saveCache(CACHE_KEY + entity.getClass_id(), cached);
    }

    /**
     * The class moments of the class not on the server yet, newest first; the business type of a
     * class moment is its label type.
     */
    private static List<HomeAggregationEntity> getUnsentMoments(String classId) {
        List<HomeAggregationEntity> rows = new ArrayList<>();
        for (ClassGroupEntity moment : ProcessingDbHelper.getUnSendMoments()) {
            // The source check drops unsent moments of other sources. TextUtils.equals compares
            // the ids null-safely, so a null classId matches only moments whose class id is also
            // null.
            if (moment.getSource() == ClassMomentRepoImpl.SOURCE_CLASS_MOMENT && TextUtils.equals(classId, moment.getClass_id())) {
                // Only the label type, creation time and the moment itself are copied; business_id
                // stays unset.
                HomeAggregationEntity row = new HomeAggregationEntity();
                row.setBusiness_type(moment.getLabel_type());
                row.setCreated_at(moment.getCreated_at());
                row.setDataObj(moment);
                rows.add(row);
            }
        }
        return rows;
    }

    private static ClassGroupEntity toClassGroupEntity(Object dataObj) {
        // Null values and values already converted pass through unchanged, so running this again
        // on a converted list does no harm.
        if (dataObj == null || dataObj instanceof ClassGroupEntity) {
            return (ClassGroupEntity) dataObj;
        }
        // Round-trips through JSON: the generic value is written out and parsed back as a
        // ClassGroupEntity.
        return JsonParser.parse(JsonParser.toJson(dataObj), ClassGroupEntity.class);
    }

    /**
     * Every subscription runs a fresh clone of the call on the subscribing thread. A refusal keeps
     * the server's code (e.g. 10200009, the moment is gone) in a TipException.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // A Retrofit Call can execute only once, so without the clone a second
                    // subscription to the same Observable would fail instead of sending the
                    // request again.
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // The return code becomes the TipException's number. A code that is not a
                        // number makes parseInt throw, and the catch below hands that to
                        // ErrorParse.
                        subscriber.onError(new TipException(Integer.parseInt(response.getReturn_code()), response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
