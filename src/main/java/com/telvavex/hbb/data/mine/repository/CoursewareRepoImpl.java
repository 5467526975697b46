/*
 * Fetches, adds, deletes and moves courseware through MineApi, and copies each server success into
 * the local CoursewareDBHelper store (a move also goes into CollectionDBHelper). Each method
 * returns an Observable whose call sends the request when subscribed and reads return_code. It
 * updates the local store only on success, then emits the response or an error. A request or store
 * failure is handed with the subscriber to ErrorParse.parse instead of escaping call.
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
import com.telvavex.hbb.data.mine.db.CoursewareDBHelper;
import com.telvavex.hbb.data.mine.net.MineApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The courseware the server lists is kept locally, and adds, deletes and moves to the collection
 * follow on it, so a page can tell whether it is already in the courseware without asking the
 * server.
 */
public class CoursewareRepoImpl implements CoursewareRepo {
    /**
     * Built once per repository instance from the shared rest adapter; all four methods send
     * through it.
     */
    private MineApi mApi;

    public CoursewareRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MineApi.class);
    }

    @Override
    public Observable getCoursewares(final String userId, final String msgId, final int groupId) {
        // The request is sent only when the Observable is subscribed, and again for each new
        // subscriber.
        return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    CollectionResponse response = OkHttpUtils.execute(mApi.getCoursewares(userId, msgId, groupId));
                    // Here return_code is a string; anything but "0" ends the stream with the
                    // server's error_msg and leaves the local store untouched.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    List<CollectionEntity> result = response.getData();
                    // Only a request without a msgId (null or empty) hands the list to
                    // CoursewareDBHelper.saveAll; a request carrying a msgId is not stored. The
                    // save comes before the empty check, so an empty list from such a request is
                    // still passed on.
                    if (TextUtils.isEmpty(msgId)) {
                        CoursewareDBHelper.saveAll(result);
                    }
                    // A null or empty list becomes EmptyException instead of an empty emission, so
                    // the subscriber gets onError rather than onNext.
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
    public Observable addCourseware(final AddCollectionReqEn param) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    ResponseEntity response = OkHttpUtils.execute(mApi.addCourseware(param));
                    // Here return_code is compared as a number; on 0 the local row is built from
                    // the response data plus the title and address the caller sent.
                    if (response.getReturn_code() == 0) {
                        CoursewareDBHelper.add(response.getData(), param.getTitle(), param.getAddress());
                    }
                    // The response is emitted even when return_code is not 0, so the caller must
                    // check it; only a thrown exception ends in an error.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteCourseware(final String msgId) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteCourseware(msgId));
                    // The local row is removed only after the server confirmed, so the store
                    // follows the server.
                    if ("0".equals(response.getReturn_code())) {
                        CoursewareDBHelper.delete(msgId);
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

    @Override
    public Observable moveToCollection(final CollectionEntity entity) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.moveToCollection(entity));
                    if ("0".equals(response.getReturn_code())) {
                        // The same _id leaves the courseware store and enters the collection store
                        // with the entity's title and address, in that order.
                        CoursewareDBHelper.delete(entity.get_id());
                        CollectionDBHelper.add(entity.get_id(), entity.getTitle(), entity.getAddress());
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
