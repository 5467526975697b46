package com.telvavex.hbb.data.homecontactbook.repository;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.homecontactbook.net.HomeContactBookApi;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.GetOneContactParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 家园联系册 of the current class.
 */
public class HomeContactBookRepoImpl {
    private HomeContactBookApi mApi;

    public HomeContactBookRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(HomeContactBookApi.class);
    }

    /** Emits the HomeContactBookResponse. */
    public Observable getContactBooks(String date, boolean needTemplate) {
        return requestResponse(mApi.getContactBooks(GlobalConstants.classId, date, needTemplate ? "1" : "0"));
    }

    /** Emits the students' cards. */
    public Observable createContactBook(CreateContactBookParam param) {
        return request(mApi.createContactBook(param));
    }

    /** Emits true once the cards of the date are deleted. */
    public Observable deleteContactBook(String date) {
        return done(mApi.deleteContactBook(GlobalConstants.classId, date));
    }

    /** Emits the students' cards of the date. */
    public Observable getStudents(String date) {
        return request(mApi.getStudents(GlobalConstants.classId, date));
    }

    /** Emits the student's card as a one-entry list. */
    public Observable getStudent(GetOneContactParam param) {
        return request(mApi.getStudent(param.getClass_id(), param.getStudent_id(), param.getDate()));
    }

    /** Emits true once the cards are saved or published. */
    public Observable sendOrSaveCards(SendOrSaveHomeContactBookEntity entity) {
        return done(mApi.sendOrSaveCards(entity));
    }

    /** Emits true once the saved cards are published. */
    public Observable publishSaved(SendReadySaveHomeContactParams params) {
        return done(mApi.publishSaved(params));
    }

    private Observable<Boolean> done(Call<BaseResponse> call) {
        return requestResponse(call).map(new Func1<BaseResponse, Boolean>() {
            @Override
            public Boolean call(BaseResponse response) {
                return true;
            }
        });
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
