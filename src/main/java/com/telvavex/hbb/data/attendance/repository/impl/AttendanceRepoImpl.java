/*
 * Wraps the attendance and school bus endpoints and the leave notes kept on the device in RxJava
 * Observables that do their work only when subscribed. Any exception thrown inside an Observable
 * goes to ErrorParse.parse instead of straight to onError. getLeavingNotes and clearLeavingNotes
 * share one cache entry per class: a refresh merges new server notes into it, and paging reads
 * only from it. So paging finds nothing until a refresh has filled the entry, and nothing again
 * after a clear. hasNewPushMessage and clearLeavingNotesPushMessage read the same unread query, so
 * messages marked read by the second stop counting for the first.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.attendance.net.AttendanceApi;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.data.attendance.requestentity.GetSafeCarParam;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;
import com.telvavex.hbb.domain.attendance.responseentity.StudentAttendanceListRespEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 考勤. The leave notes fetched from the server are kept on the device per class (newest first),
 * and pages of older ones are read from there; an empty page of notes ends in EmptyException.
 * Leave note messages are the push messages of service_type 2.
 */
public class AttendanceRepoImpl implements AttendanceRepo {
    /**
     * The error_code of a day without classes.
     */
    private static final int ERROR_CODE_HOLIDAY = 13100001;
    /**
     * Used only in unreadLeaveMessages, as the Service_type each leave message must match.
     */
    private static final int SERVICE_TYPE_ATTENDANCE = 2;
    /**
     * Largest page read from the cache; a server refresh is not limited by it and emits every note
     * the reply holds.
     */
    private static final int LEAVING_NOTES_PAGE = 20;
    /**
     * Prefix of the cache key. The class id is appended, so each class keeps its own list, e.g.
     * class "c1" uses "leaving_notes_c1".
     */
    private static final String CACHE_KEY_LEAVING_NOTES = "leaving_notes_";

    /**
     * Retrofit proxy made once in the constructor from RestAdapterBuilder's adapter; every request
     * in this class is built from it.
     */
    private AttendanceApi mApi;

    public AttendanceRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(AttendanceApi.class);
    }

    /**
     * Emits the reply of addAttendances as it comes back; no return_code check is made here, so a
     * reply with a non-"0" code still arrives through onNext.
     */
    @Override
    public Observable addAttendanceList(final AddAttendanceListRqEn param) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    subscriber.onNext(OkHttpUtils.execute(mApi.addAttendances(param)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * A holiday is a reply too: it carries the error_code the callers check.
     */
    @Override
    public Observable getOneDayAllAttendance(final String date) {
        return Observable.create(new Observable.OnSubscribe<StudentAttendanceListRespEn>() {
            @Override
            public void call(Subscriber<? super StudentAttendanceListRespEn> subscriber) {
                try {
                    // The class comes from GlobalConstants.classId as it stands at subscribe time,
                    // not from a parameter.
                    StudentAttendanceListRespEn response = OkHttpUtils.execute(mApi.getAttendances(GlobalConstants.classId, date));
                    // Any reply whose return_code is not "0" and whose error_code is not the
                    // holiday code ends in onError with the server's error_msg.
                    if ("0".equals(response.getReturn_code()) || response.getError_code() == ERROR_CODE_HOLIDAY) {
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
     * The mode is chosen by maxPos. A non-empty maxPos fetches from the server and emits the whole
     * server list. An empty maxPos pages through the cache below minPos. Either mode ends in
     * EmptyException when it finds no notes.
     */
    @Override
    public Observable getLeavingNotes(final String minPos, final String maxPos, final String classId) {
        return Observable.create(new Observable.OnSubscribe<List<LeavingNotesEntity>>() {
            @Override
            public void call(Subscriber<? super List<LeavingNotesEntity>> subscriber) {
                try {
                    // Read in both modes; a missing entry comes back as null and is replaced by an
                    // empty list, so the merge and the paging loop need no null checks.
                    List<LeavingNotesEntity> kept = CacheModelDBHelper.getCache(CACHE_KEY_LEAVING_NOTES + classId,
                            new TypeToken<List<LeavingNotesEntity>>() {
                            }.getType());
                    if (kept == null) {
                        kept = new ArrayList<>();
                    }
                    List<LeavingNotesEntity> result = new ArrayList<>();
                    if (!TextUtils.isEmpty(maxPos)) {
                        // A non-"0" return_code returns before the cache is written, so a failed
                        // refresh leaves the kept notes as they were.
                        DataResponse<List<LeavingNotesEntity>> response = OkHttpUtils.execute(mApi.getLeavingNotes(classId, maxPos));
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                        // Null data counts as an empty page: nothing is merged, the unchanged list
                        // is saved again, and the call ends in EmptyException.
                        if (response.getData() != null) {
                            result.addAll(response.getData());
                        }
                        // The cutoff is the created_at of the head of the cache, or 0 when the
                        // cache is empty, so that every server note is let in. Example: head at
                        // 500, server returns 600, 500 and 400; only 600 passes, so 500 and 400
                        // are not stored twice.
                        long newest = kept.isEmpty() ? 0 : kept.get(0).getCreated_at();
                        List<LeavingNotesEntity> newer = new ArrayList<>();
                        for (LeavingNotesEntity note : result) {
                            if (note.getCreated_at() > newest) {
                                newer.add(note);
                            }
                        }
                        // New notes go in front in the order the server sent them; the next
                        // refresh compares against whichever of them ends up at index 0.
                        kept.addAll(0, newer);
                        // The whole list is written back on each successful refresh, even when no
                        // note was newer.
                        CacheModelDBHelper.saveCache(CACHE_KEY_LEAVING_NOTES + classId, kept);
                    } else {
                        // minPos is read as a created_at. Empty means start from the newest note,
                        // and a non-numeric value throws NumberFormatException, which the catch
                        // hands to ErrorParse. Example: minPos "500" gives up to 20 kept notes
                        // with created_at below 500.
                        long before = TextUtils.isEmpty(minPos) ? Long.MAX_VALUE : Long.parseLong(minPos);
                        for (LeavingNotesEntity note : kept) {
                            // The comparison is strict, so the note at minPos itself is not
                            // repeated; once 20 notes are taken, the loop still runs to the end
                            // but adds nothing.
                            if (note.getCreated_at() < before && result.size() < LEAVING_NOTES_PAGE) {
                                result.add(note);
                            }
                        }
                    }
                    // In both modes an empty result, whether no notes from the server or no older
                    // kept notes, is an error rather than an empty list.
                    if (result.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Saves an empty list under the class's key instead of removing the entry. Paging then ends in
     * EmptyException, and the next refresh treats every server note as new because the cutoff
     * falls back to 0. Emits true.
     */
    @Override
    public Observable clearLeavingNotes(final String classId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    CacheModelDBHelper.saveCache(CACHE_KEY_LEAVING_NOTES + classId, new ArrayList<LeavingNotesEntity>());
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Emits whether the current GlobalConstants class has any unread leave message; emits false
     * when no database is open or the class id is null.
     */
    @Override
    public Observable hasNewPushMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(!unreadLeaveMessages(GlobalConstants.classId).isEmpty());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Marks each unread leave message of the class as read and writes them all back in one
     * transaction. The database write is skipped when there are none, and true is emitted in both
     * cases.
     */
    @Override
    public Observable clearLeavingNotesPushMessage(final String classId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    List<PushMsgModel> models = unreadLeaveMessages(classId);
                    for (PushMsgModel model : models) {
                        // unreadLeaveMessages selects Is_readed 0, so once these rows are written
                        // with 1 they no longer count for hasNewPushMessage.
                        model.setIs_readed(1);
                    }
                    if (!models.isEmpty()) {
                        DataDbInit.getPushMsgModelDao().updateInTx(models);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 校车考勤: emits a list of GetSafeCarEntity.
     */
    public Observable getSafeCarInfo(GetSafeCarParam param) {
        // The Call is built now from the param's three fields; request clones it on each
        // subscription, so subscribing again repeats the same query.
        return request(mApi.getSafeCarInfo(param.getClass_ids(), param.getBus_name(), param.getMin_pos()));
    }

    /**
     * 确认上车: emits the BaseResponse.
     */
    public Observable updateSafeCarInfo(final UpdateSafeCarParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.updateSafeCarInfo(param));
                    // Any return_code other than "0" ends in onError with the server's error_msg,
                    // and nothing is emitted.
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
     * Empty while no user's database is open.
     */
    private static List<PushMsgModel> unreadLeaveMessages(String classId) {
        // A null classId also yields an empty list, which is what hasNewPushMessage sees while
        // GlobalConstants.classId is unset.
        if (DataDbInit.getInstance().getDaoSession() == null || classId == null) {
            return new ArrayList<>();
        }
        // greenDAO joins the three conditions with AND: leave message type, this class, and the
        // unread flag 0.
        return DataDbInit.getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(SERVICE_TYPE_ATTENDANCE),
                        PushMsgModelDao.Properties.Class_id.eq(classId),
                        PushMsgModelDao.Properties.Is_readed.eq(0))
                .list();
    }

    /**
     * Every subscription runs a fresh clone of the call. Only return_code "0" counts as success;
     * the reply's data is emitted as it is.
     */
    private <T> Observable<T> request(final Call<DataResponse<T>> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // A Retrofit Call can be executed only once. The clone lets each subscription
                    // run its own copy; without it a second subscription would fail with
                    // IllegalStateException.
                    DataResponse<T> response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        // RxJava 1 accepts null in onNext, so a success reply with no data arrives
                        // as null rather than as an error.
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
