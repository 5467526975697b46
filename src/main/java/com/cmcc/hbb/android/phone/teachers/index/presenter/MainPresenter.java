/*
 * Sends a chosen avatar id to the server through UpdatePhotoUseCase and reports the outcome to the
 * IMainView given at construction. The transformer given at construction is applied to each call.
 * Failure and success each map to one view callback.
 */
package com.cmcc.hbb.android.phone.teachers.index.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.index.IMainView;
import com.telvavex.hbb.data.setting.repository.SettingRepoImpl;
import com.telvavex.hbb.domain.setting.interactors.UpdatePhotoUseCase;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;

import rx.Observable;

public class MainPresenter {

    private Observable.Transformer mTransformer;
    IMainView viewInterface;

    public MainPresenter(IMainView viewInterface, Observable.Transformer mTransformer) {
        this.viewInterface = viewInterface;
        this.mTransformer = mTransformer;
    }

    public void updateUserAvatar(String avatartId) {
        // A new use case and SettingRepoImpl are built on every call, so calls share no state with
        // each other.
        UpdatePhotoUseCase useCase = new UpdatePhotoUseCase(avatartId, new SettingRepoImpl());
        useCase.execute(new FeedSubscriber<ResponseInfo>() {
            @Override
            public void onFailed(Throwable e) {
                viewInterface.onUpdateAvatarFail();
            }

            @Override
            public void onSuccess(ResponseInfo data) {
                viewInterface.onUpdateAvatarSuccess();
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }
}
