/*
 * Sends the teacher's setting changes to the server through SettingApi. Each method returns an
 * Observable.create that does its work when subscribed, treats only return_code "0" as success and
 * routes any thrown exception to ErrorParse.parse. Person info and avatar are written to
 * AuthHelper only after that success and before onNext, so subscribers already see the new values.
 */
package com.telvavex.hbb.data.setting.repository;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;
import com.telvavex.hbb.data.setting.net.SettingApi;
import com.telvavex.hbb.domain.setting.repository.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * A changed name, birthday, gender or avatar is kept through AuthHelper once the server took it,
 * so GlobalConstants and the active teacher show the new values.
 */
public class SettingRepoImpl implements SettingRepo {
    private SettingApi mApi;

    public SettingRepoImpl() {
        // Each instance makes its own API proxy from RestAdapterBuilder.
        mApi = RestAdapterBuilder.restAdapter().create(SettingApi.class);
    }

    @Override
    public Observable updatePassword(final PwdRequestEntity entity) {
        return Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    // The Call is made inside call(), so each subscription sends the request
                    // again.
                    ResponseInfo response = OkHttpUtils.execute(mApi.updatePassword(entity));
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // Only this method keeps the server's code, as a CommonException; a
                        // non-numeric or null code makes parseInt throw, and the catch below hands
                        // that to ErrorParse instead.
                        subscriber.onError(new CommonException(Integer.parseInt(response.getReturn_code()), response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable updatePersonInfo(final UpdatePersonInfoParam param) {
        return Observable.create(new Observable.OnSubscribe<UpdatePersonInfoResponse>() {
            @Override
            public void call(Subscriber<? super UpdatePersonInfoResponse> subscriber) {
                try {
                    UpdatePersonInfoResponse response = OkHttpUtils.execute(mApi.updatePersonInfo(param));
                    if ("0".equals(response.getReturn_code())) {
                        // Runs only on success, so a rejected change leaves AuthHelper as it was;
                        // all four values come from the request, not from the reply.
                        AuthHelper.getInstance().updateTeacherInfo(param.getUser_name(), param.getGender(),
                                param.getBirthday(), param.getAvatar());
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
    public Observable updatePhoto(final String photoPath) {
        return Observable.create(new Observable.OnSubscribe<ResponseInfo>() {
            @Override
            public void call(Subscriber<? super ResponseInfo> subscriber) {
                try {
                    // The upload runs first because the server is sent the uploaded value, not the
                    // local path; if it throws, no PUT is sent.
                    String avatar = CommonRepoImpl.uploadImage(photoPath);
                    ResponseInfo response = OkHttpUtils.execute(mApi.updateAvatar(avatar));
                    if ("0".equals(response.getReturn_code())) {
                        // Only the avatar is passed, with null for name, gender and birthday.
                        AuthHelper.getInstance().updateTeacherInfo(null, null, null, avatar);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A rejected avatar gives a plain Exception with error_msg, without the
                        // code that updatePassword keeps.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
