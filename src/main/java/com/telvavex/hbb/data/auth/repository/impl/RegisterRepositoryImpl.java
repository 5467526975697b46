/*
 * Sends the three register steps through RegisterApi. Each Observable does its request only when
 * subscribed, and any thrown exception is handed to ErrorParse.parse. The three public methods
 * only build a Call from their param; the shared request method does the running and checks
 * return_code.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.RegisterApi;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * Each step posts its param and emits the whole reply when return_code is "0"; any other code
 * ends in an error carrying error_msg.
 */
public class RegisterRepositoryImpl implements RegisterRepository {
    /**
     * Made once in the constructor from RestAdapterBuilder's adapter; all three steps build their
     * Calls from it.
     */
    private RegisterApi mApi;

    public RegisterRepositoryImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(RegisterApi.class);
    }

    @Override
    public Observable getSms(RegisterGetSmsParam param) {
        // The Call is built here with the param fixed in it; resubscribing sends the same SMS
        // request again.
        return request(mApi.getSms(param));
    }

    @Override
    public Observable register(RegisterParam param) {
        // Emits the RegisterResponse as a whole, since request passes on the typed reply rather
        // than only its data.
        return request(mApi.register(param));
    }

    @Override
    public Observable setPwd(RegisterPwdParam param) {
        return request(mApi.setPwd(param));
    }

    /**
     * Every subscription runs a fresh clone of the call on the subscribing thread.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // Each subscription executes a clone, because a Retrofit Call runs only once
                    // and the original would throw IllegalStateException when reused.
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A non-"0" return_code yields a plain Exception carrying error_msg, and
                        // onNext is never called.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
