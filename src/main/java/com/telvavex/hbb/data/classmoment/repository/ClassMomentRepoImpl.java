/*
 * Each public Observable is built with Observable.create, so no network or storage work happens
 * until subscription, and every subscription repeats that work. Feed reads go through fetch, which
 * merges the caller's params, the paging keys and GlobalConstants.classId into one query and
 * throws on a non-"0" return_code. getMoments and updateMomentContent overwrite the kept page for
 * the class and label, and getLocalMoments only reads it. The static helpers edit a kept page
 * after a server success by loading, changing and saving the whole list. Unsent rows come from
 * ProcessingDbHelper, filtered by source, class and label.
 */
package com.telvavex.hbb.data.classmoment.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApi;
import com.telvavex.hbb.data.classmoment.requestentity.ApprovalParam;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.classmoment.taskqueue.ClassGroupTaskQueue;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 班级圈. The feed of a class is fetched from the server and its first page kept on the device per
 * class and label (CacheModelDBHelper), so it shows at once next time; moments not sent yet
 * (ProcessingDbHelper) lead the feed. Publishing goes through ClassGroupTaskQueue. Each Observable
 * does its work when subscribed, on the subscribing thread; a return_code other than "0" ends in
 * onError with the server's error_msg.
 */
public class ClassMomentRepoImpl implements ClassMomentRepo {
    /**
     * The unsent moments of the class moment screens; other screens keep theirs under another
     * source.
     */
    public static final int SOURCE_CLASS_MOMENT = 2;

    /**
     * cacheKey appends the class id and the label to this prefix: class "c1" with label "2" gives
     * "class_moment_c1_2", and a null or empty label becomes "0".
     */
    private static final String CACHE_KEY_PREFIX = "class_moment_";

    /**
     * Created from RestAdapterBuilder.restAdapter() in the constructor; the use cases build a new
     * repository for each run, so each run creates its own service here.
     */
    private ClassMomentApi mApi;

    public ClassMomentRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(ClassMomentApi.class);
    }

    @Override
    public Observable addMoment(final MomentRequestEntity entity) {
        // Saves the moment as unsent, queues it and emits its local id as a string right away;
        // that value means the moment is stored and queued, not that the server has it.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    ClassGroupEntity moment = new ClassGroupEntity();
                    // no moment id until the server has it
                    moment.setMoment_id("");
                    moment.user_id = entity.getUser_id();
                    moment.setSchool_id(entity.getSchool_id());
                    moment.setClass_id(entity.getClass_id());
                    moment.setCreator_id(entity.getCreator_id());
                    moment.setCreator_display_name(entity.getCreator_display_name());
                    moment.setCreator_avatar(entity.getCreator_avatar());
                    moment.setCreator_role(entity.getCreator_role());
                    moment.setRelation(entity.getRelation());
                    moment.setContent(entity.getContent());
                    moment.setLabel_type(entity.getLabel_type());
                    moment.setResource_type(entity.getResource_type());
                    moment.setCreated_at(entity.getCreated_at());
                    moment.setNative_images(entity.getImages());
                    moment.setVideo(entity.getVideo());
                    moment.setSource(SOURCE_CLASS_MOMENT);
                    moment.setFailed_count(-1);
                    // The local id links the stored row to the queue task and to later resend or
                    // delete calls; -1 means nothing was saved, and in that case nothing is
                    // queued.
                    long localId = ProcessingDbHelper.saveUnSendMoment(moment);
                    if (localId == -1) {
                        subscriber.onError(new Exception("no user database open"));
                        return;
                    }
                    // The moment is queued only after the save returned a real id, because that id
                    // is all the queue receives; the resend flag is false here and true in
                    // resendMoment.
                    ClassGroupTaskQueue.add(localId, false, entity.getNeed_send_sms());
                    subscriber.onNext(String.valueOf(localId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable resendMoment(final long localId) {
        // Requeues an existing local id with the resend flag set and no SMS choice; the emitted
        // Boolean is the result of the queue's future.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // waits for the queue, so success means the server has the moment
                    boolean sent = ClassGroupTaskQueue.add(localId, true, null).get();
                    subscriber.onNext(sent);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Future.get wraps a failure of the task in an ExecutionException, so the
                    // cause is unwrapped and the queue's own error is reported; an exception
                    // without a cause is passed on as it is.
                    ErrorParse.parse(subscriber, e.getCause() != null ? e.getCause() : e);
                }
            }
        });
    }

    @Override
    public Observable deleteUnsentMoment(final long localId) {
        // Deletes only the stored row for the local id, touching neither the queue nor the kept
        // feed, and emits true whenever the helper does not throw.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    ProcessingDbHelper.deleteUnSendMoment(localId);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getLocalMoments(final Map<String, String> param, final long beginTime, final long endTime) {
        // Builds the feed without the network: the unsent rows of the current class and label come
        // first, followed by the kept page filtered to the time window.
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                try {
                    // If label_type is missing or not a number, parseLabel returns 0 and every
                    // unsent label is let in, while cacheKey reads a null or empty label as the
                    // "0" page.
                    String labelType = param.get("label_type");
                    List<MomentEntity> moments = getUnsentMoments(GlobalConstants.classId, parseLabel(labelType));
                    List<MomentEntity> cached = getCache(GlobalConstants.classId, labelType);
                    if (cached != null) {
                        for (MomentEntity moment : cached) {
                            // An approved moment is placed by its approval time, any other by its
                            // creation time, and a bound below 0 leaves that side open. With
                            // beginTime 100 and endTime -1, times of 100 or later are kept;
                            // endTime is exclusive, so a time of 200 with endTime 200 is dropped.
                            long time = moment.getApproval_at() > 0 ? moment.getApproval_at() : moment.getCreated_at();
                            if ((beginTime < 0 || time >= beginTime) && (endTime < 0 || time < endTime)) {
                                moments.add(moment);
                            }
                        }
                    }
                    // collection reports return_code 0 even when both lists are empty.
                    subscriber.onNext(collection(moments));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getMoments(final Map<String, String> param, List<MomentEntity> current, final boolean filter) {
        // Fetches the first page, overwrites the kept page with it before merging, then emits the
        // unsent rows followed by the server rows.
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                try {
                    String labelType = param.get("label_type");
                    List<MomentEntity> fresh = fetch(param, null);
                    // The kept page is replaced rather than merged, so moments the server no
                    // longer returns vanish from it, and an empty reply leaves an empty kept page.
                    saveCache(GlobalConstants.classId, labelType, fresh);
                    // after a change of label only the unsent moments of that label lead the feed
                    List<MomentEntity> moments = getUnsentMoments(GlobalConstants.classId, filter ? parseLabel(labelType) : 0);
                    // Server rows follow the unsent ones with no de-duplication, since unsent rows
                    // carry an empty moment_id and cannot match a server row.
                    moments.addAll(fresh);
                    subscriber.onNext(collection(moments));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getHistoryMoments(final Map<String, String> param, final long beginPos, final long endTime) {
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                try {
                    Map<String, String> page = new HashMap<>();
                    // fetch adds these keys after the caller's params, so they override any
                    // min_pos or min_time already present in param.
                    page.put("min_pos", String.valueOf(beginPos));
                    page.put("min_time", String.valueOf(endTime));
                    subscriber.onNext(collection(fetch(param, page)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable updateMomentContent(final Map<String, String> param, final List<MomentEntity> current, boolean filter) {
        // Refreshes the moments already on screen from a new first page, changing the caller's
        // list in place, and emits whether any of them matched.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    List<MomentEntity> fresh = fetch(param, null);
                    saveCache(GlobalConstants.classId, param.get("label_type"), fresh);
                    boolean changed = false;
                    for (MomentEntity moment : current) {
                        // Unsent rows have an empty moment_id and no server copy yet, so they are
                        // skipped.
                        if (TextUtils.isEmpty(moment.getMoment_id())) {
                            continue;
                        }
                        for (MomentEntity update : fresh) {
                            if (moment.getMoment_id().equals(update.getMoment_id())) {
                                // Only the interactive state is copied, while content, media and
                                // creator stay as shown; a moment missing from the fresh page
                                // keeps its old values.
                                moment.setStatus(update.getStatus());
                                moment.setComments(update.getComments());
                                moment.setThumbups(update.getThumbups());
                                moment.setAlready_thumbup(update.isAlready_thumbup());
                                moment.setReaders_count(update.getReaders_count());
                                moment.setUnreaders_count(update.getUnreaders_count());
                                moment.setAlready_read(update.getAlready_read());
                                // changed turns true on any match, even when every copied value
                                // was already equal.
                                changed = true;
                                break;
                            }
                        }
                    }
                    subscriber.onNext(changed);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getMomentDetail(String userId, String schoolId, final String momentId, GET_DATA_MODE mode) {
        // Asks the server first and falls back to the kept "all" page of the current class only
        // when the request throws; a reply with a non-"0" return_code ends in onError without the
        // fallback.
        return Observable.create(new Observable.OnSubscribe<MomentEntity>() {
            @Override
            public void call(Subscriber<? super MomentEntity> subscriber) {
                try {
                    DataResponse<MomentEntity> response = OkHttpUtils.execute(mApi.getMomentDetail(momentId));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response.getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // PRIOR_NEWWORK: the copy on the device when the server cannot be reached
                    MomentEntity cached = findCached(GlobalConstants.classId, momentId);
                    if (cached != null) {
                        subscriber.onNext(cached);
                        subscriber.onCompleted();
                    } else {
                        ErrorParse.parse(subscriber, e);
                    }
                }
            }
        });
    }

    @Override
    public Observable deleteMoment(String userId, String schoolId, final String momentId) {
        // Parses the raw reply and, only on return_code "0", removes the moment from the kept
        // pages it is found in, so a later local load no longer shows it; the JSON itself is
        // emitted.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    // optString returns "" for a missing return_code, which fails the "0" test.
                    JSONObject json = new JSONObject(OkHttpUtils.execute(mApi.deleteMoment(momentId)).string());
                    if (!"0".equals(json.optString("return_code"))) {
                        subscriber.onError(new Exception(json.optString("error_msg")));
                        return;
                    }
                    removeCached(GlobalConstants.classId, momentId);
                    subscriber.onNext(json);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable addComment(final CommentRequestEntity entity) {
        // Posts the comment and, on success, posts a CommentEvent on the default EventBus from the
        // subscribing thread before the JSON is emitted.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    ResponseBody body = OkHttpUtils.execute(mApi.addComment(entity));
                    JSONObject json = new JSONObject(body.string());
                    if (!"0".equals(json.optString("return_code"))) {
                        subscriber.onError(new Exception(json.optString("error_msg")));
                        return;
                    }
                    // the comment shown at once takes the id the server gave it
                    JSONObject data = json.optJSONObject("data");
                    CommentEvent event = new CommentEvent();
                    // A reply without a data object still posts the event, with a null _id; if
                    // data is present but has no _id, optString gives an empty string.
                    event._id = data == null ? null : data.optString("_id");
                    EventBus.getDefault().post(event);
                    subscriber.onNext(json);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable addThumbup(final ThumbupRequestEntity entity) {
        // The kept pages are updated only after the server accepts the thumb-up; a failure leaves
        // them as they were.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    JSONObject json = new JSONObject(OkHttpUtils.execute(mApi.addThumbup(entity)).string());
                    if (!"0".equals(json.optString("return_code"))) {
                        subscriber.onError(new Exception(json.optString("error_msg")));
                        return;
                    }
                    thumbupCached(GlobalConstants.classId, entity);
                    subscriber.onNext(json);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 删除评论
     */
    public Observable deleteComment(String commentId) {
        // request clones the call for each subscription, so resubscribing sends the DELETE again
        // instead of failing on a Retrofit call that has already run.
        return request(mApi.deleteComment(commentId));
    }

    /**
     * 提醒审核
     */
    public Observable sendCheckNotification(String momentId) {
        // Goes through request, so the emitted value is the BaseResponse itself.
        return request(mApi.sendCheckNotification(momentId));
    }

    /**
     * 通知再次提醒
     */
    public Observable notifyAgain(MomentParam param) {
        return request(mApi.notifyAgain(param));
    }

    /**
     * Emits the readers and unreaders of a notice moment.
     */
    public Observable getReaders(int type, String momentId) {
        // requestData unwraps the DataResponse, so subscribers get a ReadedAndUnReadDataEntity,
        // which is null if the reply carried no data.
        return requestData(mApi.getReaders(type, momentId));
    }

    /**
     * Emits an ApprovalDataResponse.
     */
    public Observable getApprovals(ApprovalParam param) {
        // Only min_pos is read from the param; Retrofit omits a @Query whose value is null, so the
        // first page is asked for without it.
        return request(mApi.getApprovals(param.getMin_pos()));
    }

    /**
     * Builds the query from the caller's params, then the paging keys, then the current class id,
     * with later entries winning. It returns the reply's data or an empty list, and throws with
     * error_msg on a non-"0" return_code, which the callers turn into onError.
     */
    private List<MomentEntity> fetch(Map<String, String> param, Map<String, String> page) throws Exception {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            // Retrofit rejects null values, and an empty count means the server's default
            if (!TextUtils.isEmpty(entry.getValue())) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        if (page != null) {
            query.putAll(page);
        }
        // A null class id is left out rather than sent, so any class_id the caller put in param
        // stays.
        if (GlobalConstants.classId != null) {
            query.put("class_id", GlobalConstants.classId);
        }
        DataResponse<List<MomentEntity>> response = OkHttpUtils.execute(mApi.getMoments(query));
        if (!"0".equals(response.getReturn_code())) {
            throw new Exception(response.getError_msg());
        }
        // Never returns null, so callers can addAll and save the result without a check.
        return response.getData() == null ? new ArrayList<MomentEntity>() : response.getData();
    }

    /**
     * Wraps a local or merged list as a successful result with return_code 0, since it carries no
     * status from the server.
     */
    private static ClassMomentCollection collection(List<MomentEntity> moments) {
        ClassMomentCollection collection = new ClassMomentCollection();
        collection.setReturn_code(0);
        collection.setMoments(moments);
        return collection;
    }

    /**
     * "3" gives 3, while "abc", "" or null throw and give 0, which callers read as no label
     * filter.
     */
    private static int parseLabel(String labelType) {
        try {
            return Integer.parseInt(labelType);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The unsent moments of the class as feed rows, newest first: _id is the native_id and
     * moment_id stays empty. Label 0 (or below) takes every label.
     */
    public static List<MomentEntity> getUnsentMoments(String classId, int labelType) {
        List<MomentEntity> moments = new ArrayList<>();
        // Reads every stored unsent row and filters them in memory, keeping the order the helper
        // returns.
        for (ClassGroupEntity entity : ProcessingDbHelper.getUnSendMoments()) {
            // A row is kept only if it has this screen's source, the given class, and, when
            // labelType is above 0, that label: labelType 2 keeps label-2 rows, and 0 or -1 keeps
            // every label.
            if (entity.getSource() != SOURCE_CLASS_MOMENT || !TextUtils.equals(classId, entity.getClass_id())
                    || (labelType > 0 && entity.getLabel_type() != labelType)) {
                continue;
            }
            MomentEntity moment = new MomentEntity();
            moment.set_id(entity.getNative_id());
            moment.setClass_id(entity.getClass_id());
            moment.setContent(entity.getContent());
            moment.setCreator_id(entity.getCreator_id());
            moment.setCreator_display_name(entity.getCreator_display_name());
            moment.setCreator_avatar(entity.getCreator_avatar());
            moment.setCreator_role(entity.getCreator_role());
            moment.setLabel_type(entity.getLabel_type());
            moment.setResource_type(entity.getResource_type());
            moment.setCreated_at(entity.getCreated_at());
            // The device paths fill images, images_source and nativeImages alike, because the row
            // has no server copies of its pictures.
            moment.setImages(entity.getNative_images());
            moment.setImages_source(entity.getNative_images());
            moment.setNativeImages(entity.getNative_images());
            moment.setVideo(entity.getVideo());
            moment.setIs_owner(true);
            moments.add(moment);
        }
        return moments;
    }

    private static String cacheKey(String classId, String labelType) {
        // A null classId becomes the text "null" inside the key through string concatenation.
        return CACHE_KEY_PREFIX + classId + "_" + (TextUtils.isEmpty(labelType) ? "0" : labelType);
    }

    private static List<MomentEntity> getCache(String classId, String labelType) {
        // The TypeToken keeps the generic element type, so the stored list comes back as
        // MomentEntity objects; callers treat null as nothing kept.
        return CacheModelDBHelper.getCache(cacheKey(classId, labelType), new TypeToken<List<MomentEntity>>() {
        }.getType());
    }

    private static void saveCache(String classId, String labelType, List<MomentEntity> moments) {
        CacheModelDBHelper.saveCache(cacheKey(classId, labelType), moments);
    }

    /**
     * Puts a moment the server has just taken on top of the kept feed of its class, under "all"
     * and under its own label.
     */
    public static void addToCache(String classId, MomentEntity moment) {
        // Inserts at the front without looking for an existing copy, so two calls for one moment
        // leave two entries; a label-0 moment changes only the "0" page.
        for (String labelType : labels(moment)) {
            List<MomentEntity> cached = getCache(classId, labelType);
            if (cached == null) {
                cached = new ArrayList<>();
            }
            cached.add(0, moment);
            saveCache(classId, labelType, cached);
        }
    }

    /**
     * The kept feeds a moment is in: "all", and its own label.
     */
    private static List<String> labels(MomentEntity moment) {
        List<String> labels = new ArrayList<>();
        labels.add("0");
        // Label 0 is the "all" page itself, so it is not listed twice: label 3 gives "0" and "3",
        // and label 0 gives only "0".
        if (moment.getLabel_type() != 0) {
            labels.add(String.valueOf(moment.getLabel_type()));
        }
        return labels;
    }

    private static MomentEntity findCached(String classId, String momentId) {
        // Searches only the "all" page, so a moment kept only on a label page is not found, and
        // the callers then change nothing.
        List<MomentEntity> cached = getCache(classId, "0");
        if (cached != null) {
            for (MomentEntity moment : cached) {
                if (TextUtils.equals(momentId, moment.getMoment_id())) {
                    return moment;
                }
            }
        }
        return null;
    }

    private static void removeCached(String classId, String momentId) {
        MomentEntity found = findCached(classId, momentId);
        if (found == null) {
            return;
        }
        for (String labelType : labels(found)) {
            List<MomentEntity> cached = getCache(classId, labelType);
            if (cached == null) {
                continue;
            }
            // Walks backwards so that removing an entry does not shift the ones still to be
            // checked; every copy with the id is removed.
            for (int i = cached.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(momentId, cached.get(i).getMoment_id())) {
                    cached.remove(i);
                }
            }
            // The page is saved even when nothing matched, rewriting it unchanged.
            saveCache(classId, labelType, cached);
        }
    }

    /**
     * Marks the kept copies of the moment as thumbed up by the user, so that a reload from the
     * device shows it.
     */
    private static void thumbupCached(String classId, ThumbupRequestEntity entity) {
        // The pages to edit come from the labels of the copy found in the "all" page.
        MomentEntity found = findCached(classId, entity.getMoment_id());
        if (found == null) {
            return;
        }
        for (String labelType : labels(found)) {
            List<MomentEntity> cached = getCache(classId, labelType);
            if (cached == null) {
                continue;
            }
            for (MomentEntity moment : cached) {
                // already_thumbup stops the user being added twice: it is set after adding, so a
                // second call changes nothing.
                if (TextUtils.equals(entity.getMoment_id(), moment.getMoment_id()) && !moment.isAlready_thumbup()) {
                    ThumbupEntity thumbup = new ThumbupEntity();
                    thumbup.setUser_id(entity.getUser_id());
                    thumbup.setUser_display_name(entity.getUser_display_name());
                    thumbup.setUser_avatar(entity.getUser_avatar());
                    // The time recorded is the device clock at caching, not a time from the
                    // server.
                    thumbup.setCreated_at(new Date());
                    if (moment.getThumbups() == null) {
                        moment.setThumbups(new ArrayList<ThumbupEntity>());
                    }
                    moment.getThumbups().add(thumbup);
                    moment.setAlready_thumbup(true);
                }
            }
            saveCache(classId, labelType, cached);
        }
    }

    /**
     * Every subscription runs a fresh clone of the call; emits the reply.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        // Success requires return_code "0"; otherwise onError carries error_msg, and transport or
        // parsing failures go through ErrorParse.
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

    /**
     * Like request, but emits the reply's data.
     */
    private <T> Observable<T> requestData(final Call<DataResponse<T>> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // Same flow as request, except that the emitted value is the data inside the
                    // DataResponse.
                    DataResponse<T> response = OkHttpUtils.execute(call.clone());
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
}
