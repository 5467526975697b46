/*
 * Implements OpenRegistrationRepo by wrapping each call on one shared OpenRegistrationApi in an
 * Observable.create body, so no request is made until something subscribes, and the request runs
 * on the subscribing thread. Each body runs the API call through OkHttpUtils.execute, then
 * compares the response's return code with the string "0" to choose the event it sends. getExamine
 * emits a non-empty list or an error, getInvitationCode emits the whole response, and
 * getStudentExamine emits true or false instead of erroring on a non-zero code.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.repository;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.net.OpenRegistrationApi;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity.StudentExamineRequestParam;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineResponse;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationInvitationCodeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OpenRegistrationRepoImpl implements OpenRegistrationRepo {

    /**
     * The API instance is created once per repository object, from
     * RestAdapterBuilder.restAdapter(), and all three methods use it.
     */
    private OpenRegistrationApi mOpenRegistrationApi =
            RestAdapterBuilder.restAdapter().create(OpenRegistrationApi.class);


    @Override
    public Observable getExamine(final String status) {

        return Observable.create(new Observable.OnSubscribe<List<OpenRegistrationExamineEntity>>() {
            @Override
            public void call(Subscriber<? super List<OpenRegistrationExamineEntity>> subscriber) {
                try {

                    // OkHttpUtils.execute returns the parsed response directly, so the
                    // subscription blocks here; anything it throws goes to the catch block.
                    OpenRegistrationExamineResponse rsp = OkHttpUtils.execute(mOpenRegistrationApi.getExamine(status));

                    // Only the exact string "0" counts as success; any other code, null included,
                    // sends an error carrying the server's error_msg and stops.
                    if (!"0".equals(rsp.getReturn_code())) {
                        subscriber.onError(new Exception(rsp.getError_msg()));
                        return;
                    }

                    List<OpenRegistrationExamineEntity> datas = rsp.getData();


                    // A successful response whose list is null or empty is still reported as
                    // EmptyException, so subscribers see either a non-empty list or an error.
                    if (datas == null || datas.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    subscriber.onNext(datas);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    // A null response makes rsp.getReturn_code() throw, so it arrives here too;
                    // this method hands exceptions to ErrorParse.parse, while the other two call
                    // onError directly.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


    @Override
    public Observable getInvitationCode(final String regenerate) {

        return Observable.create(new Observable.OnSubscribe<OpenRegistrationInvitationCodeResponse>() {
            @Override
            public void call(Subscriber<? super OpenRegistrationInvitationCodeResponse> subscriber) {
                try {
                    // The request carries the caller's regenerate value plus the school and class
                    // names read from GlobalConstants at subscription time, not when the
                    // Observable was built.
                    Map params = new HashMap<>();
                    params.put("regenerate", regenerate);
                    params.put("school_name", GlobalConstants.school_name);
                    params.put("class_name", GlobalConstants.className);

                    OpenRegistrationInvitationCodeResponse rsp = (OpenRegistrationInvitationCodeResponse) OkHttpUtils.execute(mOpenRegistrationApi.getInvitationCode(params));
                    // Unlike getExamine, a null response is checked before the return code is read
                    // and becomes a plain "empty response" error.
                    if (rsp == null) {

                        subscriber.onError(new Exception("empty response"));

                        return;
                    }
                    if (!"0".equals(rsp.getReturn_code())) {
                        subscriber.onError(new Exception(rsp.getError_msg()));
                        return;
                    }
                    subscriber.onNext(rsp);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    // Exceptions go straight to onError without ErrorParse.
                    subscriber.onError(e);
                }
            }
        });
    }


    @Override
    public Observable getStudentExamine(final StudentExamineRequestParam param) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {

                    BaseResponse rsp = OkHttpUtils.execute(mOpenRegistrationApi.passStudentExamine(param));

                    if (rsp == null) {

                        subscriber.onError(new Exception("empty response"));

                        return;
                    }

                    // A non-zero return code is not an error here: it emits false, "0" emits true,
                    // and both paths complete, so onError is left for null responses and
                    // exceptions.
                    if (!"0".equals(rsp.getReturn_code())) {
                        subscriber.onNext(false);
                    } else {
                        subscriber.onNext(true);
                    }

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
