package com.telvavex.hbb.data.exercise.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.exercise.net.ExerciseApi;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * The exercise entry of the user the key names.
 */
public class ExerciseRepoImpl {
    private ExerciseApi mApi;
    private String mUserKey;

    public ExerciseRepoImpl(String userKey) {
        mUserKey = userKey;
        mApi = RestAdapterBuilder.restAdapter().create(ExerciseApi.class);
    }

    /**
     * Emits an ExerciseEntity.
     */
    public Observable getExercise() {
        return request(mApi.getExercise(mUserKey));
    }

    /**
     * Every subscription runs a fresh clone of the call. Only return_code "0" counts as success;
     * the reply's data is emitted as it is, even when null or empty.
     */
    private <T> Observable<T> request(final Call<DataResponse<T>> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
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
