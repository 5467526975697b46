/*
 * Turns AuthApi calls into Observables that do their work only when subscribed, and sends any
 * thrown exception through ErrorParse.parse. login and loadUserInfo both need return_code "0" and
 * non-null data before they store the teacher through AuthHelper, so a success code with no data
 * still counts as a failure. The five find-password methods share request, which runs a clone of
 * one prepared Call on each subscription.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.AuthApi;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.LoginParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.AuthTeacherResponse;
import com.telvavex.hbb.data.common.AuthHelper;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * Login keeps the teacher through AuthHelper before emitting it; a refused login ends in a
 * LoginException with the server's code. The find-password steps emit the server's reply once
 * return_code is "0".
 */
public class AuthRepoImpl implements AuthRepo {
    /**
     * "0" is the teacher client.
     */
    private static final String CLIENT_ROLE = "0";

    /**
     * Built once in the constructor from RestAdapterBuilder's adapter; every Call here comes from
     * it.
     */
    private AuthApi mApi;

    public AuthRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(AuthApi.class);
    }

    @Override
    public Observable login(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<AuthTeacherEntity>() {
            @Override
            public void call(Subscriber<? super AuthTeacherEntity> subscriber) {
                try {
                    // CLIENT_ROLE goes with every login, next to the username and password typed
                    // in.
                    AuthTeacherResponse response = OkHttpUtils.execute(mApi.login(new LoginParam(username, password, CLIENT_ROLE)));
                    if ("0".equals(response.getReturn_code()) && response.getData() != null) {
                        // The teacher is stored before onNext, so subscribers find it already
                        // kept. If saveLogin throws, the catch passes the error on and nothing is
                        // emitted.
                        AuthHelper.getInstance().saveLogin(username, response);
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // The code is the parsed return_code. Example: return_code "0" with null
                        // data gives LoginException code 0, and a non-numeric code gives -1.
                        subscriber.onError(new LoginException(parseCode(response.getReturn_code()), response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Emits true rather than the teacher, and stores the reply through updateTeacher instead of
     * saveLogin, so no username is involved.
     */
    @Override
    public Observable loadUserInfo() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    AuthTeacherResponse response = OkHttpUtils.execute(mApi.getUserInfo());
                    if ("0".equals(response.getReturn_code()) && response.getData() != null) {
                        AuthHelper.getInstance().updateTeacher(response.getData());
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } else {
                        // A plain Exception, not a LoginException, so a failed reload carries only
                        // error_msg and no code.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable checkPic(CheckPicParam param) {
        // The param is captured in the Call built here; nothing is sent until the returned
        // Observable is subscribed.
        return request(mApi.checkPic(param));
    }

    @Override
    public Observable checkPhone(CheckPhoneParam param) {
        return request(mApi.checkPhone(param));
    }

    @Override
    public Observable getSms(FindSmsParam param) {
        return request(mApi.getSms(param));
    }

    @Override
    public Observable checkSms(CheckSmsParam param) {
        return request(mApi.checkSms(param));
    }

    @Override
    public Observable modifyPwd(ModifyPwdParam param) {
        return request(mApi.modifyPwd(param));
    }

    /**
     * Every subscription runs a fresh clone of the call on the subscribing thread.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // Retrofit Calls execute only once, so each subscription runs a clone; reusing
                    // call itself would throw IllegalStateException on the second subscription.
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // Any return_code but "0" ends the stream with the server's error_msg; no
                        // reply is emitted.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, "" or text such as "abc", and each
     * of these becomes -1; "12" becomes 12.
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return -1;
        }
    }
}
