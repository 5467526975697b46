package com.telvavex.hbb.data.teaching;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.teaching.net.TeachingApi;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 家庭活动 of the current class, and the school bus messages (push messages of service_type 1,
 * operate_type 8). A ResponseEntity reply is emitted as it is, since the callers read its return_code
 * themselves.
 */
public class TeachingRepoImpl {
    private static final int SERVICE_TYPE_PRINCIPAL = 1;
    private static final int OPERATE_TYPE_BUS_ATTENDANCE = 8;

    private TeachingApi mApi;

    public TeachingRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(TeachingApi.class);
    }

    /** Emits a list of FamilyActivityEntity. */
    public Observable getFamilyActivities(String maxPos, String minPos, int count) {
        return request(mApi.getFamilyActivities(GlobalConstants.classId, maxPos, minPos, count));
    }

    /** Emits an ActivityDetailEntity. */
    public Observable getFamilyActivityDetail(String id) {
        return request(mApi.getFamilyActivityDetail(id));
    }

    /** Emits the ResponseEntity; its data is the new activity's id. */
    public Observable addFamilyActivity(AddFamilyActivityReqEn param) {
        return reply(mApi.addFamilyActivity(param));
    }

    /** Emits the CommonEntity; its data carries the new exercise's _id. */
    public Observable addFamilyExercise(AddFamilyExerciseParam param) {
        return requestResponse(mApi.addFamilyExercise(GlobalConstants.classId, param));
    }

    /** Emits the ResponseEntity. */
    public Observable deleteFamilyActivity(String id) {
        return reply(mApi.deleteFamilyActivity(id));
    }

    /** Emits the ResponseEntity. */
    public Observable updateViewStatus(String id) {
        return reply(mApi.updateViewStatus(id));
    }

    /**
     * Emits whether an unread school bus message has come.
     */
    public Observable hasNewBusAttendanceMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(!unreadBusMessages().isEmpty());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Marks the school bus messages read; emits true.
     */
    public Observable clearBusAttendanceMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    List<PushMsgModel> models = unreadBusMessages();
                    for (PushMsgModel model : models) {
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
     * Empty while no user's database is open.
     */
    private static List<PushMsgModel> unreadBusMessages() {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return new ArrayList<>();
        }
        return DataDbInit.getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(SERVICE_TYPE_PRINCIPAL),
                        PushMsgModelDao.Properties.Operate_type.eq(OPERATE_TYPE_BUS_ATTENDANCE),
                        PushMsgModelDao.Properties.Is_readed.eq(0))
                .list();
    }

    private <T> Observable<T> reply(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(OkHttpUtils.execute(call.clone()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Every subscription runs a fresh clone of the call. Only return_code "0" counts as success;
     * the reply's data is emitted as it is, an empty list ending in EmptyException.
     */
    private <T> Observable<T> request(final Call<DataResponse<T>> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    DataResponse<T> response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        if (response.getData() instanceof Collection && ((Collection) response.getData()).isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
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
     * Every subscription runs a fresh clone of the call. Only return_code "0" counts as success;
     * the whole reply is emitted.
     */
    private <T extends BaseResponse> Observable<T> requestResponse(final Call<T> call) {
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
