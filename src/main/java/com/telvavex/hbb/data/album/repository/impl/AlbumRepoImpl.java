/*
 * Turns the Retrofit calls of AlbumApi into RxJava Observables through the request helper. Each
 * public method builds a Call and hands it to request. request runs the call when subscribed,
 * unwraps the DataResponse envelope and turns failures into onError. The album list reads the
 * class id from GlobalConstants, while getAlbumPhotos takes it from the param.
 */
package com.telvavex.hbb.data.album.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.album.net.AlbumApi;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;

import java.util.Collection;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 班级相册 of the current class.
 */
public class AlbumRepoImpl implements AlbumRepo {
    private AlbumApi mApi;

    public AlbumRepoImpl() {
        // One Retrofit proxy per repository instance, created from the shared adapter.
        mApi = RestAdapterBuilder.restAdapter().create(AlbumApi.class);
    }

    @Override
    public Observable getAlbumList() {
        // classId is read when this method runs, so after a class switch a newly built list uses
        // the new id.
        return request(mApi.getAlbumList(GlobalConstants.classId));
    }

    @Override
    public Observable getAlbumPhotos(AlbumPhotosListParam param) {
        return request(mApi.getAlbumPhotos(param.getClass_id(), param.getYear(), param.getMonth(), param.getMin_pos()));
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
                    // A Retrofit Call can be executed only once, so cloning lets a resubscription
                    // send the request again.
                    DataResponse<T> response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        // For example, data [] ends in EmptyException with no onNext, while null
                        // data fails this test and reaches onNext as null.
                        if (response.getData() instanceof Collection && ((Collection) response.getData()).isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // Any other return_code, null included, becomes a plain Exception carrying
                        // error_msg.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Network and parse errors, and anything thrown by the subscriber's own onNext
                    // inside the try, go to ErrorParse, which decides what the subscriber
                    // receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
