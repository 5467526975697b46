package com.telvavex.hbb.data.yunpan.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.yunpan.net.YunPanApi;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;

import java.util.Collection;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 云盘 of the user's school.
 */
public class YunPanRepoImpl {
    private YunPanApi mApi;

    public YunPanRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(YunPanApi.class);
    }

    /** Emits a list of YunPanFolderEntity. */
    public Observable getFolders() {
        return request(mApi.getFolders());
    }

    /** Emits a list of YunPanFileEntity. */
    public Observable getFiles(String folderIds) {
        return request(mApi.getFiles(folderIds));
    }

    /** Emits the BaseResponse. */
    public Observable renameOrMoveFile(String folderId, String objectId, RenameOrMoveFileParam param) {
        return requestResponse(mApi.renameOrMoveFile(folderId, objectId, param));
    }

    /** Emits the BaseResponse. */
    public Observable deleteFile(String folderId, String objectId) {
        return requestResponse(mApi.deleteFile(folderId, objectId));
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
