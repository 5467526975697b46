/*
 * Sends teacher profile changes and the points-mall lookup through MineApi. Each Observable does
 * its work when subscribed and treats return_code "0" as success. On success it hands the changed
 * fields to AuthHelper before emitting. Any other code ends in an Exception carrying error_msg,
 * and a thrown exception goes to ErrorParse.parse.
 */
package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;
import com.telvavex.hbb.data.mine.net.MineApi;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * A changed name, gender, birthday or avatar is kept through AuthHelper once the server took it.
 */
public class MineRepoImpl implements MineRepo {
    /**
     * Built in the constructor from the shared rest adapter.
     */
    private MineApi mApi;

    public MineRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MineApi.class);
    }

    @Override
    public Observable updateTeacherAvatar(final TeacherAvatarUpdateParam param) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The photo is uploaded first, and the path that comes back is what the server
                    // is asked to set; if the upload throws, updateAvatar is not sent.
                    String avatar = CommonRepoImpl.uploadImage(param.photoFileUrl);
                    BaseResponse response = OkHttpUtils.execute(mApi.updateAvatar(avatar));
                    if ("0".equals(response.getReturn_code())) {
                        // Only the avatar argument is given; name, gender and birthday are passed
                        // as null.
                        AuthHelper.getInstance().updateTeacherInfo(null, null, null, avatar);
                        // Emits the uploaded path rather than the server response, so the caller
                        // gets the new avatar's location directly.
                        subscriber.onNext(avatar);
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
    public Observable updateTeacherInfo(final TeacherInfoUpdateParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.updateInfo(param));
                    if ("0".equals(response.getReturn_code())) {
                        // The fields passed are the ones just sent to the server; the avatar
                        // argument is null.
                        AuthHelper.getInstance().updateTeacherInfo(param.getUser_name(), param.getGender(), param.getBirthday(), null);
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
    public Observable getIntegralMall() {
        return Observable.create(new Observable.OnSubscribe<IntegralMallEntity>() {
            @Override
            public void call(Subscriber<? super IntegralMallEntity> subscriber) {
                try {
                    IntegralMallResponse response = OkHttpUtils.execute(mApi.getIntegralMall());
                    if ("0".equals(response.getReturn_code())) {
                        // Only the data part is emitted, so the caller does not see return_code on
                        // success.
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
