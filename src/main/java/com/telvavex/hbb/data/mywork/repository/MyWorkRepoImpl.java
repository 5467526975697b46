/*
 * Fetches pages of the user's work from the server. getMyWork builds a Retrofit call from the
 * MyWorkParam fields, and requestResponse turns that call into an observable that runs the request
 * on each subscription and checks return_code.
 */
package com.telvavex.hbb.data.mywork.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.mywork.net.MyWorkApi;
import com.telvavex.hbb.data.mywork.requestentity.MyWorkParam;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class MyWorkRepoImpl {
    private MyWorkApi mApi;

    public MyWorkRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MyWorkApi.class);
    }

    /**
     * Emits the MyWorkResponse.
     */
    public Observable getMyWork(MyWorkParam param) {
        // The Call is created once here, when getMyWork runs, and is only cloned after that.
        return requestResponse(mApi.getMyWork(param.getClass_id(), param.getLabel(), param.getClient_role(), param.getMin_pos()));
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
                    // Retrofit runs a Call only once, so the clone lets the observable be
                    // subscribed again.
                    T response = OkHttpUtils.execute(call.clone());
                    // Comparing from the constant side keeps a null return_code from throwing; it
                    // then goes to onError like any code other than "0".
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
