/*
 * Turns each home-contact operation into an RxJava Observable that does its network and database
 * work only when subscribed. Plain calls go through request, which executes a clone of the
 * Retrofit call and errors on any return_code other than "0". Records and comments have their own
 * bodies because they also read or write the CACHE_MODEL table through the DAO from DataDbInit.
 * addComment saves a copy before sending, so a failed send leaves it behind. getRecords merges
 * those copies into the fetched records, and reAddComment and deleteComment act on them by native
 * id. Most exceptions are handed to ErrorParse.parse instead of going straight to onError.
 */
package com.telvavex.hbb.data.homecontact.repository.impl;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CacheModel;
import com.telvavex.hbb.data.greendaodb.CacheModelDao;
import com.telvavex.hbb.data.homecontact.event.AddCommentEvent;
import com.telvavex.hbb.data.homecontact.net.HomeContactApi;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;
import com.telvavex.hbb.data.homecontact.responseentity.CommentResponse;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 家园联系. A comment is kept on the device (a CACHE_MODEL row of cache_type 2, keyed by its
 * record, whose id is the comment's native id) until the server has it; one that could not be sent
 * stays there, shows among the record's comments without a comment_id, and can be sent again or
 * deleted.
 */
public class HomeContactRepositoryImpl {
    /**
     * cache_type that marks CACHE_MODEL rows holding unsent comments; saving, the reAddComment
     * check and the merge query all use it, so other kinds of cached rows in the table are not
     * picked up.
     */
    private static final int TYPE_UNSEND_COMMENT = 2;

    private HomeContactApi mApi;

    public HomeContactRepositoryImpl() {
        // The API proxy is built once per repository instance, and each use case creates a new
        // repository every time it builds its observable.
        mApi = RestAdapterBuilder.restAdapter().create(HomeContactApi.class);
    }

    /** Emits the ParentGetAllContactRespEn. */
    public Observable getTeacherContacts(TeacherGetContactsReq req) {
        // request receives the Call here but executes a clone on each subscription, so subscribing
        // twice sends two requests.
        return request(mApi.getStudentScores(req.getStudent_id(), req.getStart_date(), req.getEnd_date()));
    }

    /** Emits the TeacherGetAllContactResEn of the current class. */
    public Observable getAllStudentContacts() {
        // GlobalConstants.classId is read when this method is called, not when the observable is
        // subscribed.
        return request(mApi.getClassScores(GlobalConstants.classId));
    }

    /**
     * Emits the ResponseEntity as it is; its return_code tells the outcome.
     */
    public Observable deleteRecord(final String activityId) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // No return_code check here: an error reply is still emitted through onNext.
                    subscriber.onNext(OkHttpUtils.execute(mApi.deleteRecord(activityId)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Emits the ContactRecordsResponse, with the comments not sent yet added to their records.
     */
    public Observable getRecords(final int type, final FamilyContactParam param) {
        return Observable.create(new Observable.OnSubscribe<ContactRecordsResponse>() {
            @Override
            public void call(Subscriber<? super ContactRecordsResponse> subscriber) {
                try {
                    ContactRecordsResponse response = OkHttpUtils.execute(mApi.getRecords(type, param.getStudent_id(),
                            param.getStart_date(), param.getEnd_date()));
                    // A code other than "0" fails the stream before any device data is read.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // Null day lists and null record lists are skipped; every other record gets
                    // its unsent comments appended after the server's comments.
                    if (response.getData() != null) {
                        for (FamilyContactDateRecordEntity day : response.getData()) {
                            if (day.getDatas() == null) {
                                continue;
                            }
                            for (FamilyContactRecordEntity record : day.getDatas()) {
                                // Records without an _id, or fetched while no user database is
                                // open, come back unchanged.
                                addUnsentComments(record);
                            }
                        }
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Emits the AddContactResponse. */
    public Observable addRecord(ContactRecordParam param) {
        return request(mApi.addRecord(param));
    }

    /** Emits the GetTagListRespEn. */
    public Observable getTagList(int kidsType) {
        return request(mApi.getTags(kidsType));
    }

    /** Emits the CommonDataResponse. */
    public Observable addTag(TagParam param) {
        return request(mApi.addTag(param));
    }

    /** Emits the BaseResponse. */
    public Observable updateTag(TagParam param) {
        return request(mApi.updateTag(param));
    }

    /** Emits the BaseResponse. */
    public Observable deleteTag(String tagId) {
        return request(mApi.deleteTag(tagId));
    }

    /**
     * Keeps the comment on the device, then sends it; emits the CommentResponse, whose data
     * carries the native id it was kept under.
     */
    public Observable addComment(final CommentParam param) {
        return Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {
                    // Saving first means the comment survives a failed send, with its native id
                    // already written into param; if saving throws, nothing is sent.
                    saveUnsentComment(param);
                    // On success sendComment deletes the saved row. On failure it throws and the
                    // row stays, so the comment appears as unsent in later getRecords results.
                    subscriber.onNext(sendComment(param));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Sends again a comment kept on the device.
     */
    public Observable reAddComment(final long nativeId) {
        return Observable.create(new Observable.OnSubscribe<CommentResponse>() {
            @Override
            public void call(Subscriber<? super CommentResponse> subscriber) {
                try {
                    // When no user database is open, unsentCommentDao throws, and the catch hands
                    // the exception to ErrorParse.
                    CacheModel model = unsentCommentDao().load(nativeId);
                    // The type check stops a native id from resending some other kind of cached
                    // row.
                    if (model == null || model.getCache_type() != TYPE_UNSEND_COMMENT) {
                        subscriber.onError(new Exception("comment " + nativeId + " not kept"));
                        return;
                    }
                    // The stored JSON still carries native_id, so sendComment removes this row on
                    // success; for example, native id 7 is deleted and echoed back as "7" in the
                    // response data.
                    subscriber.onNext(sendComment(JsonParser.parse(model.getContent(), CommentParam.class)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Deletes a comment from the server when it has a comment_id, and from the device when it was
     * never sent; emits a BaseResponse.
     */
    public Observable deleteComment(final CommentParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Default reply for a comment that never reached the server, where no network
                    // call is made.
                    BaseResponse response = new BaseResponse();
                    response.setReturn_code("0");
                    // If the comment_id is empty and the native id is 0, nothing is deleted and
                    // this synthetic "0" reply is emitted.
                    if (!TextUtils.isEmpty(param.getComment_id())) {
                        response = OkHttpUtils.execute(mApi.deleteComment(param.getComment_id()));
                        // A server failure returns before the device copy is touched.
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                    }
                    // The open-database check lets a server-side delete succeed even when no user
                    // database is open.
                    if (param.getNative_id() != 0 && DataDbInit.getInstance().getDaoSession() != null) {
                        unsentCommentDao().deleteByKey(param.getNative_id());
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    private CommentResponse sendComment(CommentParam param) throws Exception {
        // Throws rather than calling onError, so each caller's single catch handles network and
        // server failures the same way.
        CommentResponse response = OkHttpUtils.execute(mApi.addComment(param));
        if (!"0".equals(response.getReturn_code())) {
            throw new Exception(response.getError_msg());
        }
        // A native id of 0 means no copy was kept, for example because saveUnsentComment found no
        // user database open.
        if (param.getNative_id() != 0) {
            unsentCommentDao().deleteByKey(param.getNative_id());
            if (response.getData() != null) {
                // The string native id in the reply tells the caller which unsent comment this
                // reply replaces.
                response.getData().setNativeId(String.valueOf(param.getNative_id()));
            }
        }
        // Only comments flagged as made from home post AddCommentEvent, and only after the saved
        // copy has been deleted.
        if (param.isCommentFromHome) {
            EventBus.getDefault().post(new AddCommentEvent());
        }
        return response;
    }

    /**
     * Keeps the comment and gives it its native id; nothing is kept while no user's database is
     * open.
     */
    private static void saveUnsentComment(CommentParam param) throws Exception {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return;
        }
        CacheModel model = new CacheModel();
        model.setCache_type(TYPE_UNSEND_COMMENT);
        // addUnsentComments matches this key against a record's _id.
        model.setCache_key(param.getActivity_id());
        // updated_at becomes the created_at of the comment shown from this row.
        model.setUpdated_at(System.currentTimeMillis());
        // The row is inserted before it has content because its generated id is the native id,
        // which must go inside the stored JSON; the update below then writes the full param.
        long nativeId = unsentCommentDao().insert(model);
        // param is changed in place, so the sendComment that follows sees the native id.
        param.setNative_id(nativeId);
        model.setContent(JsonParser.toJson(param));
        unsentCommentDao().update(model);
    }

    private static void addUnsentComments(FamilyContactRecordEntity record) throws Exception {
        if (DataDbInit.getInstance().getDaoSession() == null || record.get_id() == null) {
            return;
        }
        // Ordering by row id lists unsent comments in the order they were saved.
        List<CacheModel> models = unsentCommentDao().queryBuilder()
                .where(CacheModelDao.Properties.Cache_type.eq(TYPE_UNSEND_COMMENT),
                        CacheModelDao.Properties.Cache_key.eq(record.get_id()))
                .orderAsc(CacheModelDao.Properties.Cache_model_db_id)
                .list();
        if (models.isEmpty()) {
            return;
        }
        // A null list is replaced with a new one; a non-null list is appended to in place.
        List<CommentsEntity> comments = record.getComments() == null
                ? new ArrayList<CommentsEntity>() : record.getComments();
        for (CacheModel model : models) {
            CommentParam param = JsonParser.parse(model.getContent(), CommentParam.class);
            CommentsEntity comment = new CommentsEntity();
            // The row id becomes nativeTempId, which reAddComment and deleteComment later take as
            // the native id.
            comment.setNativeTempId(model.getCache_model_db_id());
            comment.setContent(param.getContent());
            // The creator id comes from the current global user, not from the stored param.
            comment.setCreator_id(GlobalConstants.userId);
            comment.setCreator_display_name(param.getUser_name());
            comment.setCreator_avatar(param.getUser_avatar());
            comment.setCreated_at(model.getUpdated_at());
            comments.add(comment);
        }
        record.setComments(comments);
    }

    private static CacheModelDao unsentCommentDao() throws Exception {
        // Callers get a checked exception instead of a null DAO when no user database is open.
        if (DataDbInit.getInstance().getDaoSession() == null) {
            throw new Exception("no user database open");
        }
        return DataDbInit.getCacheModelDao();
    }

    /**
     * Every subscription runs a fresh clone of the call. Only return_code "0" counts as success;
     * the whole reply is emitted.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // Retrofit allows each Call to be executed only once, so cloning lets every
                    // subscription run it.
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A failed reply ends the stream without onCompleted.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
