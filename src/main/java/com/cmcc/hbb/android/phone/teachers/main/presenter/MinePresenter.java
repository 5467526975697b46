/*
 * Runs profile operations for the current teacher: updating the avatar, updating profile info, and
 * fetching integral mall data. Each call creates its use case with one shared MineRepoImpl and the
 * transformer from the constructor, then maps FeedSubscriber outcomes onto a callback.
 */
package com.cmcc.hbb.android.phone.teachers.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ITeacherInfoUpdateCallback;
import com.telvavex.hbb.data.mine.interactors.IntegralMallGetUseCase;
import com.telvavex.hbb.data.mine.interactors.TeacherAvatarUpdateUseCase;
import com.telvavex.hbb.data.mine.interactors.TeacherInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.repository.MineRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;

import rx.Observable;

public class MinePresenter {
    private Observable.Transformer mTransformer;
    private MineRepo mRepo;

    public MinePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        // Created once and shared by all three use cases.
        mRepo = new MineRepoImpl();
    }

    public void updateTeacherAvatar(TeacherAvatarUpdateParam param, final ITeacherInfoUpdateCallback callback) {
        new TeacherAvatarUpdateUseCase(mRepo, param).execute(new FeedSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                // The String result is dropped; callers only learn of success or the error.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable t) {
                callback.onFailed(t);
            }
        }, mTransformer);
    }

    public void updateTeacherInfo(TeacherInfoUpdateParam param, final ITeacherInfoUpdateCallback callback) {
        new TeacherInfoUpdateUseCase(mRepo, param).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse o) {
                // As with the avatar update, the BaseResponse is not passed on; success is
                // signalled with no data.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable t) {
                callback.onFailed(t);
            }
        }, mTransformer);
    }

    public void getIntegralMall(final IIntegralMallCallback callback) {
        new IntegralMallGetUseCase(mRepo).execute(new FeedSubscriber<IntegralMallEntity>() {
            @Override
            public void onSuccess(IntegralMallEntity integralMallEntity) {
                callback.onSuccess(integralMallEntity);
            }

            @Override
            public void onEmpty() {
                // Only onEmpty calls super first; success and failure go straight to the callback
                // without base handling, so empty is the one case where FeedSubscriber's own logic
                // also runs.
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable t) {
                callback.onFailed(t);
            }
        }, mTransformer);
    }
}
